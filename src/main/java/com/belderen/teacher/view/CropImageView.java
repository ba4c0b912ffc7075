/*
 * Keeps two rectangles in view coordinates: image, where FIT_CENTER draws the bitmap, and frame,
 * the crop area within it. resetFrame rebuilds both whenever the bitmap, the mode or the view size
 * changes. Touches then move frame or drag its lower-right corner within image, and onDraw shades
 * the part of image outside frame. getCroppedBitmap maps frame back to bitmap pixels by the ratio
 * of the bitmap's width to image's width.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture with a crop frame over it: a square frame (RATIO_1_1) or one as large as the
 * picture (RATIO_FREE). Dragging moves the frame, dragging its lower-right corner resizes it (the
 * square stays square); getCroppedBitmap returns the part of the picture inside the frame.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        RATIO_1_1, RATIO_FREE
    }

    /**
     * Smallest frame side in dp when resizing; half of it, in pixels, is also how near the corner
     * a touch must start to resize.
     */
    private static final float MIN_FRAME_DP = 48;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF frame = new RectF();
    private final RectF image = new RectF();
    private CropMode cropMode = CropMode.RATIO_FREE;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;
    private boolean resizing;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // resetFrame computes the fit-center rectangle itself, so frame and picture line up only
        // while the scale type stays FIT_CENTER.
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(Color.argb(128, 0, 0, 0));
    }

    public void setCropMode(CropMode mode) {
        // null falls back to RATIO_FREE, and any mode change discards the current frame.
        cropMode = mode == null ? CropMode.RATIO_FREE : mode;
        resetFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    /** The picture's place on screen (fit-center) and the starting frame inside it. */
    private void resetFrame() {
        // Before layout the view is 0 wide; onSizeChanged calls again once it has a size.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // e.g. a 2000x1000 bitmap in a 1000x1000 view: scale 0.5, image spans (0, 250) to (1000,
        // 750), and the square frame is (250, 250) to (750, 750).
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        if (cropMode == CropMode.RATIO_1_1) {
            float side = Math.min(w, h);
            frame.set(image.centerX() - side / 2, image.centerY() - side / 2, image.centerX() + side / 2, image.centerY() + side / 2);
        } else {
            frame.set(image);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Four strips, above and below the frame across the full picture width, then left and
        // right beside it, so no area is shaded twice.
        canvas.drawRect(image.left, image.top, image.right, frame.top, shadePaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // e.g. 24 px at density 1: a touch within 24 px of the lower-right corner on both axes
        // resizes.
        float corner = MIN_FRAME_DP * getResources().getDisplayMetrics().density / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Move or resize is chosen once per gesture, at ACTION_DOWN.
                resizing = Math.abs(x - frame.right) < corner && Math.abs(y - frame.bottom) < corner;
                lastX = x;
                lastY = y;
                // Returning true for ACTION_DOWN is what makes the MOVE events of the gesture
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (resizing) {
                    resize(dx, dy, corner * 2);
                } else {
                    // Clamps the step so the frame stops at the picture's edges; e.g. with
                    // frame.left 10 px right of image.left, a leftward step is cut to -10.
                    dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, dx));
                    dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, dy));
                    frame.offset(dx, dy);
                }
                // Steps are measured from the previous event, not the first touch, so each move
                // adds only what changed.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void resize(float dx, float dy, float min) {
        // right lies between frame.left + min and image.right, and bottom likewise, so a drag
        // keeps the frame at least min in size and within the picture where both fit.
        float right = Math.max(frame.left + min, Math.min(image.right, frame.right + dx));
        float bottom = Math.max(frame.top + min, Math.min(image.bottom, frame.bottom + dy));
        if (cropMode == CropMode.RATIO_1_1) {
            // The square keeps the shorter side; e.g. 300 wide and 260 high become 260 by 260.
            float side = Math.min(right - frame.left, bottom - frame.top);
            right = frame.left + side;
            bottom = frame.top + side;
        }
        frame.right = right;
        frame.bottom = bottom;
    }

    /**
     * The part of the picture inside the frame, in the picture's own pixels; null without a picture.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || image.width() == 0) {
            return null;
        }
        // One scale serves both axes because fit-center keeps the aspect ratio; e.g. a
        // 2000-pixel-wide bitmap shown 1000 wide gives 2, so a frame 250 from image.left starts at
        // pixel 500.
        float scale = bitmap.getWidth() / image.width();
        int left = Math.max(0, Math.round((frame.left - image.left) * scale));
        int top = Math.max(0, Math.round((frame.top - image.top) * scale));
        // Width and height are cut to what remains of the bitmap from left and top, so rounding
        // cannot reach past its edge.
        int width = Math.min(bitmap.getWidth() - left, Math.round(frame.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(frame.height() * scale));
        // When no area remains, the whole picture is returned uncropped.
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
