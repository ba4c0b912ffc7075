/*
 * Shows a bitmap that can be zoomed and panned, drawn on with freehand strokes, and overlaid with
 * a block of text that can be moved, rotated and scaled, then bakes that text into a copy of the
 * painted bitmap. onTouchEvent passes each event to a ScaleGestureDetector. It then routes
 * ACTION_DOWN by hit-testing the rotate handle, the delete icon, the text rectangle and finally
 * the image, and stores the result in a State that later MOVE and UP events act on. Strokes are
 * kept as PaintTool objects in image coordinates and rendered onto paintBitmap, a mutable copy of
 * sourceBitmap; undo and redo rebuild that copy and replay the kept strokes. onDraw draws the
 * painted image first, then the text, and that text pass also lays out textRect and the handle
 * rectangles that the next touch tests against.
 */
package com.belderen.teacher.view.sticker;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;

public class StickerView extends View {

    /**
     * Doubled, this gives both the handle side length and the text size, 80 pixels each.
     */
    private static final int ICON_SIZE = 40;
    private static final int BORDER_PADDING = 32;
    /**
     * Side of the square delete and rotate handle rectangles, 40 * 2 = 80 pixels.
     */
    private static final float HANDLE_SIZE = ICON_SIZE * 2f;

    /**
     * Vertical gap between text lines, used both when measuring lines in unionRect and when
     * stepping baselines in drawText.
     */
    private static final int LINE_PADDING = 10;
    /**
     * Each text line takes at least 60 pixels of height even when its measured glyph bounds are
     * shorter or empty.
     */
    private static final int MIN_LINE_HEIGHT = 60;

    /**
     * 绘制图片的Bitmap
     */
    private Bitmap sourceBitmap;
    /**
     * 涂鸦后生成的Bitmap
     */
    private Bitmap paintBitmap;

    /**
     * Maps bitmap pixels to view pixels; its scale factor is baseScale * scale and its translation
     * is the image's top-left corner on screen.
     */
    private Matrix imageMatrix;
    private Paint borderPaint;
    /**
     * 文字画笔
     */
    private TextPaint textPaint;
    private Context context;


    // 基本缩放比例
    private float baseScale;
    // 图片缩放的最小比例
    private float minScale;
    // 图片缩放的最大比例
    private float maxScale;


    /**
     * Decides whether a touch outside the text starts a stroke (PAINT) or drags the image
     * (NORMAL).
     */
    private Mode mode;
    /**
     * Set on ACTION_DOWN or at pinch start, read by MOVE and UP, and returned to IDLE on UP,
     * CANCEL and pinch end.
     */
    private State state;

    /**
     * 涂鸦画布
     */
    private Canvas paintCanvas;

    // 根据视图的尺寸来缩放和适合图片
    // We need this scale to know how to convert from screen to image
    // coordinates.
    private float scale;

    // 图片最初适合视图的宽度和高度
    // The initial width and height of the image when it's fitted to the view
    private float fitWidth, fitHeight;

    // Image matrix values
    private float[] matrixValues;

    // Store the last used values of translate
    private float transX;
    private float transY;

    /** screen related */
    private float lastTouchX, lastTouchY;

    /** PAINT mode */
    private PaintTool currentPaintTool;
    /**
     * Strokes currently applied, oldest first; addPaintTool keeps at most 50 here.
     */
    private ArrayList<PaintTool> undoStack = new ArrayList<>();
    /**
     * Strokes taken back by undo, most recent last; emptied when a new stroke starts on
     * ACTION_DOWN.
     */
    private ArrayList<PaintTool> redoStack = new ArrayList<>();
    /**
     * Strokes pushed out of the full undo stack; they are replayed first on every rebuild and can
     * no longer be undone.
     */
    private ArrayList<PaintTool> discardedTools = new ArrayList<>();

    private Rect textBounds = new Rect();
    /**
     * Screen rectangle around the text, padded and scaled by textScale but not rotated; drawText
     * refreshes it and touch handling hit-tests against it.
     */
    private RectF textRect = new RectF();
    // 操作图标渲染时的图片源抠图区域
    private Rect deleteIconSrc = new Rect();
    private Rect rotateIconSrc = new Rect();
    // 操作图标渲染时的位置矩形
    private RectF deleteIconRect = new RectF();
    /**
     * Both handle rectangles get their size once in initView, then drawTextHandles moves them to
     * the text corners on every draw.
     */
    private RectF rotateHandleRect = new RectF();
    // 操作图标贴图
    private Bitmap deleteIcon;
    private Bitmap rotateIcon;
    /**
     * When false, the border and handles are not drawn; flattenText clears it, and so does
     * drawText when there is no text.
     */
    private boolean showText;
    // 图片展示区域
    private RectF imageRect = new RectF();

    /**
     * 输入的文字种类有可能有多行
     */
    private String text = "";
    /**
     * 输入文字使用换行符来分割的数组
     */
    private ArrayList<String> lines = new ArrayList<>(2);
    /**
     * textScale multiplies the text size about textRect's center; rotation is in degrees as passed
     * to Canvas.rotate and grows with clockwise drags on screen.
     */
    private float textScale = 1;
    private float rotation = 0;

    private Callback2 callback;

    /**
     * Screen anchor of the text: its horizontal center and the baseline of the first line. (0,0)
     * means not placed yet, and onMeasure or onSizeChanged then move it to the view center.
     */
    private int textCenterX;
    private int textCenterY;

    private ScaleGestureDetector gestureDetector;

    /**
     * True while the current gesture began on the text or its handles; it stops the pinch detector
     * from zooming the image.
     */
    private boolean textTouched;

    /**
     * 分发Text操作类型
     */
    private enum State {
        IDLE,
        HIT_TEXT_RZ,
        HIT_TEXT_DEL,
        HIT_TEXT,
        HIT_IMG,
        RZ_TEXT,
        DRAG_TEXT,
        DEL_TEXT,
        DRAG_IMG,
        ZOOM_IMG
    }

    public enum Mode {
        NORMAL,
        PAINT
    }


    /**
     * onPaintAdded fires after a valid stroke is committed on finger-up; onTextTapped fires on
     * finger-up when a touch on the text body never became a drag.
     */
    public interface Callback2 {
        void onPaintAdded();

        void onTextTapped();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Declining the scale keeps a second finger from zooming the image while the text is
            // being moved or resized.
            if (textTouched) {
                return false;
            }
            scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(),
                    false);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (textTouched) {
                return false;
            }
            // Once the state leaves HIT_IMG or DRAG_IMG, MOVE neither extends a stroke nor pans,
            // and UP does not commit the stroke begun by the first finger.
            setState(State.ZOOM_IMG);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            // After the pinch, remaining MOVE events until finger-up match no branch, so nothing
            // moves.
            setState(State.IDLE);
        }
    }

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        this.sourceBitmap = bitmap;
        initPaintBitmap();
        initView(context);
    }

    /**
     * Moves the rectangle so its center turns by angle degrees about (px, py), keeping its size
     * and axis alignment. For example, center (10,0) turned 90 degrees about (0,0) goes to (0,10).
     */
    private void rotateRect(RectF rectF, float px, float py, float angle) {
        double radian = Math.toRadians(angle);
        float cx = rectF.centerX();
        float cy = rectF.centerY();
        final float sin = (float) Math.sin(radian);
        final float cos = (float) Math.cos(radian);
        final float tx = px + (cx - px) * cos - (cy - py) * sin;
        final float ty = py + (cy - py) * cos + (cx - px) * sin;
        rectF.offset(tx - cx, ty - cy);
    }

    /**
     * Multiplies scale by deltaScale, clamped to [minScale, maxScale]. On clamping, deltaScale is
     * recomputed so the matrix lands exactly on the limit: scale 1.8 with delta 1.5 gives 2.7,
     * clamped to 2, so the delta becomes 2/1.8 ≈ 1.11. The matrix is then scaled about the pinch
     * focus and recentred.
     */
    private void scaleImage(double deltaScale, float centerX, float centerY, boolean stretchImageToSuper) {
        Logger.logNoOp("civ", "scale image: " + deltaScale);
        float lowerScale;
        float upperScale;

        if (stretchImageToSuper) {
            lowerScale = minScale;
            upperScale = maxScale;

        } else {
            lowerScale = minScale;
            upperScale = maxScale;
        }

        float origScale = scale;
        scale *= deltaScale;
        if (scale > upperScale) {
            scale = upperScale;
            deltaScale = upperScale / origScale;
        } else if (scale < lowerScale) {
            scale = lowerScale;
            deltaScale = lowerScale / origScale;
        }

        Logger.logNoOp("civ", "scale image: " + deltaScale + ", " + scale + ", " +
                centerX + ", " + centerY);
        imageMatrix.postScale((float) deltaScale, (float) deltaScale, centerX, centerY);
        centerSmallImage();
    }

    /**
     * Grows the rectangle about its center by the factor amount; a 100-wide rect with amount 1.5
     * loses 25 on the left and gains 25 on the right, becoming 150 wide.
     */
    private void expandRect(RectF rect, float amount) {
        final float width = rect.width();
        final float height = rect.height();
        final float ew = (width * amount - width) / 2;
        final float eh = (height * amount - height) / 2;
        rect.left -= ew;
        rect.top -= eh;
        rect.right += ew;
        rect.bottom += eh;
    }

    /**
     * Scales width and height by amount while keeping the top-left corner fixed.
     */
    private void resizeRect(RectF rect, float amount) {
        final float width = rect.width();
        final float height = rect.height();
        final float x = rect.left;
        final float y = rect.top;
        final float newWidth = width * amount;
        final float newHeight = height * amount;
        rect.right = x + newWidth;
        rect.bottom = y + newHeight;
    }

    /**
     * 根据旋转手柄的拖动距离缩放文字
     */
    private void rotateAndScaleText(float tx, float ty) {
        // Vector A runs from the text center to the rotate handle, and vector B to where the
        // handle is dragged. Their length ratio scales the text and the signed angle between them
        // adds to rotation. Example: A=(100,0) and a drag of (0,100) give B=(100,100), a ratio of
        // about 1.414, cos 0.707, so 45 degrees, and a positive cross product makes it +45.
        float midX = textRect.centerX();
        float midY = textRect.centerY();
        float x = rotateHandleRect.centerX();
        float y = rotateHandleRect.centerY();

        float vAx = x - midX;
        float vAy = y - midY;

        float vBx = x + tx - midX;
        float vBy = y + ty - midY;

        float lenA = (float) Math.sqrt(vAx * vAx + vAy * vAy);
        float lenB = (float) Math.sqrt(vBx * vBx + vBy * vBy);

        float scale = lenB / lenA;
        textScale *= scale;
        // If the scaled width drops under 70 pixels, the scale step is undone and rotation is left
        // unchanged for this event too.
        if (textRect.width() * textScale < 70) {
            textScale /= scale;
            return;
        }

        double cosb = (vAx * vBx + vAy * vBy) / (lenA * lenB);
        // Rounding can push the cosine just outside [-1, 1], where acos has no real result, so
        // that step is skipped.
        if (cosb > 1.0 || cosb < -1.0) return;

        double angleB = Math.toDegrees(Math.acos(cosb));
        float crossProduct = vAx * vBy - vBx * vAy;
        // In y-down screen coordinates a positive cross product means a clockwise turn, which
        // matches positive Canvas.rotate angles.
        float direction = crossProduct > 0 ? 1 : (crossProduct == 0 ? 0 : -1);
        rotation += (float) (direction * angleB);
    }

    // -------------------- private methods --------------------- //

    private void clearRedoStack() {
        redoStack.clear();
    }

    /**
     * On-screen image size: the fitted size times the user's zoom.
     */
    private float getImageWidth() {
        return fitWidth * scale;
    }

    private float getImageHeight() {
        return fitHeight * scale;
    }

    /**
     * 先缩放，再平移。得到RectF
     */
    private void getImgHitRect() {
        // Rebuilds imageRect as the image's on-screen rectangle: bitmap size times MSCALE_X for
        // both axes, since scaling is uniform, then offset by the translation. A new RectF is
        // allocated on each call.
        imageMatrix.getValues(matrixValues);
        final float tx = matrixValues[Matrix.MTRANS_X];
        final float ty = matrixValues[Matrix.MTRANS_Y];
        imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        resizeRect(imageRect, matrixValues[Matrix.MSCALE_X]);
        imageRect.offset(tx, ty);
    }

    /**
     * Inverts the matrix mapping for x. For example, translation 20, baseScale 0.5 and scale 2
     * turn screen x 120 into (120 - 20) / 1 = 100 bitmap pixels. toImageY does the same for y.
     */
    public final float toImageX(float screenX) {
        imageMatrix.getValues(matrixValues);
        return (screenX - matrixValues[Matrix.MTRANS_X]) / (baseScale * scale);
    }

    public final float toImageY(float screenY) {
        imageMatrix.getValues(matrixValues);
        return (screenY - matrixValues[Matrix.MTRANS_Y]) / (baseScale * scale);
    }

    private void newPaintTool() {
        currentPaintTool = new PaintTool();
    }

    private void drawTextHandles(Canvas canvas) {
        // Text is laid out and drawn first because that refreshes textRect, which the handles are
        // placed against.
        splitText();
        drawText(canvas);
        // Half the handle width, 80 >> 1 = 40, centers each handle on its corner of the unrotated
        // textRect: delete at top-left, rotate at bottom-right.
        int w = (int) deleteIconRect.width() >> 1;
        deleteIconRect.offsetTo(textRect.left - w, textRect.top - w);
        rotateHandleRect.offsetTo(textRect.right - w, textRect.bottom - w);

        // The handle centers are then turned about the text center to follow the drawn rotation.
        // This runs before the showText check, so the rectangles are updated even when hidden.
        rotateRect(deleteIconRect, textRect.centerX(), textRect.centerY(), rotation);
        rotateRect(rotateHandleRect, textRect.centerX(), textRect.centerY(), rotation);

        if (!showText) return;

        // Only the border is drawn under the rotation; the icons are drawn after restore, so they
        // stay upright at their already rotated positions.
        canvas.save();
        canvas.rotate(rotation, textRect.centerX(), textRect.centerY());
        canvas.drawRoundRect(textRect, 10, 10, borderPaint);
        canvas.restore();
        canvas.drawBitmap(deleteIcon, deleteIconSrc, deleteIconRect, null);
        canvas.drawBitmap(rotateIcon, rotateIconSrc, rotateHandleRect, null);
    }

    /**
     * 绘制图片区域的边框
     */
    private void drawImageBounds(Canvas canvas) {
        canvas.save();
        canvas.drawRect(imageRect, borderPaint);
        canvas.restore();
    }

    /**
     * 绘制涂鸦后生成的图片
     */
    private void drawImage(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // Translation is applied after scaling, so it is divided by the same factor: tx 30 with
        // factor 1.5 becomes 20 scaled units, which is 30 screen pixels again.
        imageMatrix.getValues(matrixValues);
        float tx = matrixValues[Matrix.MTRANS_X];
        float ty = matrixValues[Matrix.MTRANS_Y];
        float tx2 = tx / (baseScale * scale);
        float ty2 = ty / (baseScale * scale);

        canvas.save();
        canvas.scale(baseScale * scale, baseScale * scale);
        canvas.translate(tx2, ty2);
        canvas.drawBitmap(paintBitmap, 0, 0, null);
        canvas.restore();
    }

    /**
     * 绘制涂鸦轨迹
     */
    private void drawPaintTools(Canvas canvas) {
        // Discarded strokes go first, then the undo stack oldest to newest, so later strokes cover
        // earlier ones; entries with no path are skipped.
        for (PaintTool paintTool : discardedTools) {
            if (paintTool != null && paintTool.getPath() != null) {
                paintTool.draw(canvas);
            }
        }

        for (PaintTool paintTool : undoStack) {
            if (paintTool != null && paintTool.getPath() != null) {
                paintTool.draw(canvas);
            }
        }
    }

    private void drawText(Canvas canvas) {
        // Empty text or no split lines hides the border and handles and leaves textRect as it was.
        if (TextUtils.isEmpty(text) || CommonUtils.isListEmpty(lines)) {
            showText = false;
            return;
        }

        final int startX = textCenterX;
        int startY = textCenterY;
        textBounds.set(0, 0, 0, 0);

        Rect tmpRect = new Rect();
        int textHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            textPaint.getTextBounds(line, 0, line.length(), tmpRect);
            //noinspection SuspiciousNameCombination
            textHeight = Math.max(MIN_LINE_HEIGHT, tmpRect.height());

            if (tmpRect.height() <= 0) {
                //noinspection SuspiciousNameCombination
                tmpRect.set(0, 0, 0, textHeight);
            }
            unionRect(textBounds, tmpRect, LINE_PADDING);
        }

        // Centers the block on textCenterX and puts its top one line height above textCenterY, the
        // first baseline; textHeight here is the last line's height.
        textBounds.offset(startX - textBounds.width() / 2, startY - textHeight);
        // Adds the 32-pixel border padding, then grows the box by textScale about its center so it
        // matches the scaled drawing below.
        textRect.set(textBounds.left - BORDER_PADDING, textBounds.top - BORDER_PADDING,
                textBounds.right + BORDER_PADDING, textBounds.bottom + BORDER_PADDING);
        expandRect(textRect, textScale);
        canvas.save();
        // imageRect is refreshed because the image may have moved since the last draw; the clip
        // hides any text outside the image.
        getImgHitRect();
        canvas.clipRect(imageRect);

        // Scaling and rotating about textRect's center keeps the enlarged, turned text inside its
        // border.
        canvas.scale(textScale, textScale, textRect.centerX(), textRect.centerY());
        canvas.rotate(rotation, textRect.centerX(), textRect.centerY());
        for (int i = 0; i < lines.size(); i++) {
            canvas.drawText(lines.get(i), startX - (textBounds.width() / 2), startY, textPaint);
            startY += textHeight + LINE_PADDING;
        }
        canvas.restore();
    }

    /**
     * Resize the image to fit the view
     *
     */
    private void fitImageToView() {
        if (imageMatrix == null) {
            return;
        }
        // baseScale is the smaller view-to-bitmap ratio, so the whole bitmap fits. Example: a
        // 2000x1000 bitmap in a 1080x1920 view gives min(0.54, 1.92) = 0.54, a fit of 1080x540 and
        // transY 690.
        final int drawableWidth = sourceBitmap.getWidth();
        final int drawableHeight = sourceBitmap.getHeight();
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();

        float widthScale = viewWidth / (float)drawableWidth;
        float heightScale = viewHeight / (float)drawableHeight;
        baseScale = Math.min(widthScale, heightScale);
        Logger.logNoOp("civ", "[fitImageToView] view w/h: " + viewWidth
                + ", " + viewHeight);
        Logger.logNoOp("civ", "[fitImageToView] normalized scale: "
                + baseScale);

        // image better fit in the center of the view dimension.
        fitWidth = drawableWidth * baseScale;
        fitHeight = drawableHeight * baseScale;
        transX = (viewWidth - fitWidth) / 2;
        transY = (viewHeight - fitHeight) / 2;
        Logger.logNoOp("civ", "[fitImageToView] center trans: " + transX + ", " +
                transY);

        // The matrix is reset to the centered fit only when the user has not zoomed; otherwise
        // baseScale and the fit size are updated but the current transform is kept and only
        // clamped.
        if (!isScaled()) {
            imageMatrix.setScale(baseScale, baseScale);
            imageMatrix.postTranslate(transX, transY);
            scale = 1;
        }

        clampImagePos();
        invalidate();
    }

    /**
     * 中心放置这种图片
     */
    private void centerSmallImage() {
        // After clamping, any axis where the image is smaller than the view gets its translation
        // overwritten to center it.
        clampImagePos();
        imageMatrix.getValues(matrixValues);

        if (getImageWidth() < getWidth()) {
            matrixValues[Matrix.MTRANS_X] = (getWidth() - getImageWidth()) / 2;
        }
        if (getImageHeight() < getHeight()) {
            matrixValues[Matrix.MTRANS_Y] = (getHeight() - getImageHeight()) / 2;
        }
        imageMatrix.setValues(matrixValues);
    }

    /**
     * 修复文字文字置位所在的矩形
     */
    private void fixTextPos() {
        Logger.logNoOp("civ", "[fixTextPos]...");
        // Uses textRect from the last draw. When the center has left imageRect on an axis, the
        // anchor moves back by the overshoot plus half the text size plus the 80-pixel handle
        // size. Example: center x 50, left edge 100, width 200 gives textCenterX += 50 + 100 + 80
        // = 230.
        float centerX = textRect.centerX();
        float centerY = textRect.centerY();
        getImgHitRect();

        if (centerX < imageRect.left) {
            textCenterX += imageRect.left - centerX + textRect.width() / 2+HANDLE_SIZE;
        }
        else if (centerX > imageRect.right) {
            textCenterX -= centerX - imageRect.right + textRect.width() / 2+HANDLE_SIZE;
        }
        if (centerY < imageRect.top) {
            textCenterY += imageRect.top - centerY + textRect.height() / 2+HANDLE_SIZE;
        } else if (centerY > imageRect.bottom) {
            textCenterY -= centerY - imageRect.bottom + textRect.height() / 2+HANDLE_SIZE;
        }
    }

    private void clampImagePos() {
        // Pushes the image back by whatever edgeOffset reports on each axis, and posts a
        // translation only when a correction is needed.
        imageMatrix.getValues(matrixValues);
        final float tx = matrixValues[Matrix.MTRANS_X];
        final float ty = matrixValues[Matrix.MTRANS_Y];
        float deltaX = edgeOffset(tx, getWidth(), getImageWidth());
        float deltaY = edgeOffset(ty, getHeight(), getImageHeight());

        if(deltaX != 0 || deltaY != 0) {
            imageMatrix.postTranslate(deltaX, deltaY);
        }
    }

    /**
     * Panning along an axis is ignored when the image fits within the view there.
     */
    private float dragDelta(float delta, float screenRange, float imgRange) {
        return imgRange <= screenRange ? 0 : delta;
    }

    /**
     * Allowed translation range: [0, screen - image] when the image is smaller, keeping it fully
     * visible, and [screen - image, 0] when larger, keeping the view covered. Returns the
     * correction back into range; screen 1000, image 1500 and trans 100 give -100.
     */
    private float edgeOffset(float trans, float screenRange, float imgRange) {
        float upper, lower;
        if(imgRange <= screenRange) {
            upper = screenRange - imgRange;
            lower = 0;
        } else {
            upper = 0;
            lower = screenRange - imgRange;
        }

        if(trans < lower) {
            return -trans + lower;
        } else if(trans > upper) {
            return -trans + upper;
        }
        return 0;
    }

    private void setState(State state) {
        this.state = state;
    }

    private void initView(Context context) {
        this.context = context;
        gestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        baseScale = 1f;
        scale = 1f;
        // Zoom limits are relative to the fitted size: from the fit itself up to twice it.
        minScale = 1f;
        maxScale = 2.0f;
        imageMatrix = new Matrix();
        matrixValues = new float[9];
        showText = true;
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_delete);
        rotateIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_rotate);
        deleteIconSrc.set(0, 0, deleteIcon.getWidth(), deleteIcon.getHeight());
        rotateIconSrc.set(0, 0, rotateIcon.getWidth(), rotateIcon.getHeight());
        deleteIconRect = new RectF(0, 0, HANDLE_SIZE, HANDLE_SIZE);
        rotateHandleRect = new RectF(0, 0, HANDLE_SIZE, HANDLE_SIZE);
        textPaint = new TextPaint();
        //文字颜色为红色
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ICON_SIZE * 2);
        textPaint.setAntiAlias(true);
        // 设置正确的文本对齐
        textPaint.setTextAlign(Paint.Align.LEFT);

        borderPaint = new Paint();
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(4);

        // New views start in PAINT mode, while reset switches to NORMAL.
        setMode(Mode.PAINT);
        setState(State.IDLE);
    }

    /**
     * 初始化或重描图像
     */
    private void initPaintBitmap() {
        // Each rebuild drops the previous painted copy and starts from a fresh mutable ARGB_8888
        // copy of the source, discarding all drawn strokes, so callers replay the ones they keep.
        if (paintBitmap != null) {
            paintBitmap.recycle();
        }
        paintBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888,true);
        paintCanvas = new Canvas(paintBitmap);
        Logger.logNoOp("civ", "[initPaintBitmap]..." + sourceBitmap.getWidth()
                + ", " + sourceBitmap.getHeight());
    }

    private boolean isTextInBounds() {
        // Empty text counts as in bounds, so finger-up never repositions it.
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        getImgHitRect();
        return imageRect.contains(textRect.centerX(), textRect.centerY());
    }

    /**
     * 讲输入的文字按照比画的宽度来做一个换行
     */
    private void splitText() {
        // Empty text returns before lines is cleared, so old lines remain; drawText still stops on
        // the empty text itself.
        if (TextUtils.isEmpty(text)) return;
        lines.clear();

        String[] array = text.split("\n");
        // Characters per line: (fitWidth - 64 - 80) / 80. A fitted width of 1080 gives 11, so a
        // 25-character text without newlines becomes lines of 11, 11 and 3; every line but the
        // last keeps a trailing newline. Text with explicit newlines is split only there.
        int length = (int) ((fitWidth - 2 * BORDER_PADDING - ICON_SIZE * 2) / (ICON_SIZE * 2));
        Logger.logNoOp("civ", "text length one line: " + length + " | " + array.length);

        if (array.length == 1 && length > 0 && text.length() > length) {
            int lineCnt = text.length() / length + (text.length() % length == 0 ? 0 : 1);
            for (int i = 0; i < lineCnt; i++) {
                if (i < lineCnt - 1) {
                    lines.add(text.substring(i * length, (i + 1) * length) + "\n");
                } else {
                    lines.add(text.substring(i * length, text.length()));
                }
            }
        } else {
            lines.addAll(Arrays.asList(array));
        }
    }

    /**
     * 添加操作轨迹
     */
    public void addPaintTool(PaintTool paintTool) {
        // Null is ignored. At 50 entries the oldest stroke moves to discardedTools, so it keeps
        // being drawn but leaves the undo history.
        if (paintTool != null) {
            if (undoStack.size() == 50) {
                PaintTool tool = undoStack.get(0);
                discardedTools.add(tool);
                undoStack.remove(0);
            }
            undoStack.add(paintTool);
        }
    }

    /**
     * Extends rect downward by one line: its width becomes the larger of the two widths, its
     * height grows by padding plus max(line height, 60), and left and top never change.
     */
    public void unionRect(final Rect rect, final Rect rect1, int padding) {
        if (rect != null && rect1 != null) {
            final int left = rect.left;
            final int top = rect.top;
            int right = rect.right;
            final int bottom = rect.bottom;
            if (rect.width() <= rect1.width()) {
                right = left + rect1.width();
            }
            int dltH = Math.max(rect1.height(), MIN_LINE_HEIGHT);
            rect.set(left, top, right, bottom + padding + dltH);
        }
    }

    public void redo() {
        if (canRedo()) {
            // Moves the newest undone stroke back, then rebuilds the painted bitmap from the
            // source and replays every kept stroke.
            PaintTool tool = redoStack.get(redoStack.size() - 1);
            undoStack.add(tool);

            redoStack.remove(redoStack.size() - 1);

            initPaintBitmap();
            drawPaintTools(paintCanvas);
            invalidate();
        }
    }

    public void reset() {
        // Drops all strokes and restores a plain copy; the fresh matrix with scale 1 lets
        // fitImageToView apply a new centered fit.
        clearAll();
        initPaintBitmap();
        imageMatrix = new Matrix();
        scale = 1.0f;
        textCenterX = getWidth() / 2;
        textCenterY = getHeight() / 2;
        textScale = 1.0f;
        rotation = 0.0f;
        setMode(Mode.NORMAL);
        setState(State.IDLE);
        fitImageToView();
    }

    public Bitmap flattenText() {
        // Hides the border and handles on screen. The inverse image matrix maps screen space back
        // to bitmap pixels, so the text lands where it is shown. Only its translation, truncated
        // to int, and its scale are applied, in the order translate then scale.
        showText = false;

        float[] tfValues = new float[9];
        imageMatrix.getValues(tfValues);
        TransformMatrix tfMatrix = new TransformMatrix(tfValues).invert();
        Matrix inverseMatrix = new Matrix();
        inverseMatrix.setValues(tfMatrix.getValues());
        float[] inverseValues = new float[9];
        inverseMatrix.getValues(inverseValues);
        int x = (int) inverseValues[Matrix.MTRANS_X];
        int y = (int) inverseValues[Matrix.MTRANS_Y];
        float sx = inverseValues[Matrix.MSCALE_X];
        float sy = inverseValues[Matrix.MSCALE_Y];

        // The text is baked into a copy, so the live paint bitmap and the text stay as they are:
        // undo and redo rebuild the paint bitmap, which would drop baked text and recycle it.
        Bitmap flattened = paintBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas flattenedCanvas = new Canvas(flattened);
        flattenedCanvas.translate(x, y);
        flattenedCanvas.scale(sx, sy);
        drawText(flattenedCanvas);
        invalidate();
        return flattened;
    }

    /**
     * Moves the newest stroke to the redo stack, then rebuilds from the source and replays the
     * rest, so the stroke disappears from the bitmap.
     */
    public void undo() {
        if (canUndo()) {
            PaintTool tool = undoStack.get(undoStack.size() - 1);
            redoStack.add(tool);

            undoStack.remove(undoStack.size() - 1);
            initPaintBitmap();

            drawPaintTools(paintCanvas);
            invalidate();
        }
    }

    public boolean canRedo() {
        return redoStack != null && redoStack.size() > 0;
    }

    public boolean canUndo() {
        return undoStack != null && undoStack.size() > 0;
    }

    // -------------------- getter & setter --------------------- //

    public void clearAll() {
        // Only the stroke lists are emptied; paintBitmap still holds the drawn strokes until
        // initPaintBitmap runs, as reset does next.
        undoStack.clear();
        redoStack.clear();
        discardedTools.clear();
    }

    public Mode getMode() {
        return mode;
    }

    public State getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public void recycleBitmaps() {
        // onDraw reads both bitmaps, so the view should not be drawn again after this.
        if (paintBitmap != null) {
            if (!paintBitmap.isRecycled()) {
                paintBitmap.recycle();
            }
        }
        if (sourceBitmap != null) {
            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }
        }
    }

    // -------------------- on events --------------------- //

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.logNoOp("civ", "[onConfigurationChanged]...");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.logNoOp("civ", "[onDraw]...display canvas: "
                + canvas.getWidth() + ", " + canvas.getHeight());
        Logger.logNoOp("civ", "[onDraw]...paint canvas  : " +
                paintCanvas.getWidth() + ", " + paintCanvas.getHeight());
        Logger.logNoOp("civ", "[onDraw]...view w/h      : " + getWidth() +
                ", " + getHeight());
        Logger.logNoOp("civ", "[onDraw]...bitmap w/h    : " + sourceBitmap.getWidth()
                + ", " + sourceBitmap.getHeight());
        // The painted image goes first so the text and handles are drawn over it.
        drawImage(canvas);
        drawTextHandles(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Logger.logNoOp("civ", "[onMeasure]...");

        // The text is placed at the view center only while still unplaced; the image is refitted
        // on every measure.
        if (textCenterX == 0 && textCenterY == 0) {
            textCenterX = getWidth() / 2;
            textCenterY = getHeight() / 2;
        }
        fitImageToView();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        Logger.logNoOp("civ", "[onRestoreInstanceState]...");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Logger.logNoOp("civ", "[onSaveInstanceState]...");
        return super.onSaveInstanceState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Logger.logNoOp("civ", "[onSizeChanged]...");
        // Same first placement and refit as onMeasure, for size changes.
        if (textCenterX == 0 && textCenterY == 0) {
            textCenterX = getWidth() / 2;
            textCenterY = getHeight() / 2;
        }
        Logger.logNoOp("civ", "[onSizeChanged]..." + textCenterX + ", " + textCenterY);
        fitImageToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pinch detector sees every event before the single-finger handling below.
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        Logger.logNoOp("civ", "[onTouchEvent] action : " + event.getAction());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;

                // 分发点击事件,是点击图片还是涂鸦
                if (rotateHandleRect.contains(x, y)) {
                    setState(State.HIT_TEXT_RZ);
                    textTouched = true;
                } else if (deleteIconRect.contains(x, y)) {
                    setState(State.HIT_TEXT_DEL);
                    textTouched = true;
                } else if (textRect.contains(x, y)) {
                    setState(State.HIT_TEXT);
                    textTouched = true;
                } else if (mode == Mode.PAINT) {
                    setState(State.HIT_IMG);
                    newPaintTool();
                    // Stroke points are stored in bitmap coordinates so they stay attached to the
                    // image through zoom and pan.
                    currentPaintTool.touchDown(toImageX(x), toImageY(y));
                    clearRedoStack();
                    textTouched = false;
                } else {
                    setState(State.DRAG_IMG);
                    textTouched = false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (state == State.HIT_TEXT_DEL) {
                    // Finger-up on the delete icon clears the text and returns its position, scale
                    // and rotation to their defaults.
                    text = "";
                    textCenterX = getWidth() / 2;
                    textCenterY = getHeight() / 2;
                    textScale = 1f;
                    rotation = 0;
                } else if (state == State.HIT_TEXT) {
                    if(callback != null)
                        callback.onTextTapped();
                } else if (mode == Mode.PAINT) {
                    // A stroke is committed only if the gesture stayed HIT_IMG, so a pinch that
                    // began with one finger is dropped; valid strokes are added, reported,
                    // finished and drawn onto the painted bitmap.
                    if (currentPaintTool != null && state == State.HIT_IMG) {
                        if (currentPaintTool.isValid()) {
                            addPaintTool(currentPaintTool);
                            if(callback != null)
                                callback.onPaintAdded();
                            currentPaintTool.touchUp(toImageX(x), toImageY(y));
                            currentPaintTool.draw(paintCanvas);
                        }
                    }
                }
                // 文字中心不在图片区域内时,要移到安全的区域
                if (!isTextInBounds()) {
                    fixTextPos();
                }
                textTouched = false;
                setState(State.IDLE);
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas are taken from the previous event, and lastTouch is updated on every
                // move.
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                if (state == State.HIT_TEXT_RZ || state == State.RZ_TEXT) {
                    setState(State.RZ_TEXT);
                    rotateAndScaleText(dx, dy);
                } else if (state == State.HIT_TEXT || state == State.DRAG_TEXT) {
                    // Each move must reach 2 pixels on one axis to drag the text. Smaller jitter
                    // leaves HIT_TEXT in place, so finger-up still counts as a tap, and
                    // sub-2-pixel steps are dropped even mid-drag.
                    if (Math.abs(dx) >= 2 ||
                            Math.abs(dy) >= 2) {
                        setState(State.DRAG_TEXT);
                        textCenterX += dx;
                        textCenterY += dy;
                    }
                } else if (mode == Mode.PAINT && state == State.HIT_IMG) {
                    if (currentPaintTool != null) {
                        // 实时更新涂鸦轨迹点的坐标
                        currentPaintTool.touchMove(toImageX(x), toImageY(y));
                        // 将轨迹绘制到涂鸦画布上
                        currentPaintTool.draw(paintCanvas);
                    }
                } else if (state == State.DRAG_IMG) {
                    setState(State.DRAG_IMG);
                    // 移动轨迹的x/y值
                    dx = dragDelta(dx, getWidth(), getImageWidth());
                    dy = dragDelta(dy, getHeight(), getImageHeight());
                    imageMatrix.postTranslate(dx, dy);
                    clampImagePos();
                }

                lastTouchX = x;
                lastTouchY = y;
                invalidate();
                break;
        }
        return true;
    }

    // -------------------- API --------------------- //

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setText(String text) {
        // Clearing text that was set resets its scale, rotation and position; null is stored as an
        // empty string.
        if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(this.text)) {
            textScale = 1;
            rotation = 0;
            textCenterX = getWidth() / 2;
            textCenterY = getHeight() / 2;
        }
        this.text = text;
        if (this.text == null) {
            this.text = "";
        }
        if (!TextUtils.isEmpty(this.text)) {
            showText = true;
        }
        Logger.logNoOp("civ", "[setText] " + this.text);
        invalidate();
    }

    // If there is anything to save
    public boolean hasContent() {
        return canUndo() || !TextUtils.isEmpty(text);
    }

    public boolean isScaled() {
        // Any zoom away from the fit; fitImageToView keeps the current transform while this is
        // true.
        return scale != 1;
    }
}
