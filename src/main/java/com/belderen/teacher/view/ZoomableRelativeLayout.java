/*
 * Wraps a single child view in a layout that lets the user pinch-zoom it between 1x and 2x and
 * drag it once enlarged. On measure, computeFit sizes the child to fit inside the layout.
 * baseWidth and baseHeight hold that fitted size, and the touch listener later compares it against
 * the layout. A ScaleGestureDetector adjusts scale, a touch-mode state machine tracks the drag
 * offset, and applyTransform writes both onto the child. onInterceptTouchEvent decides whether
 * touches reach the child or this zoom handling.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.OnScaleGestureListener;
import android.view.View;
import android.widget.RelativeLayout;

import com.belderen.teacher.utils.log.Logger;

/**
 * 可缩放的RelativeLayout
 * 可通过setEdit()控制View是否用于编辑（主要作用：控制当只有一个触摸点时，是要缩放还是要传递点击事件）
 */
public class ZoomableRelativeLayout extends RelativeLayout implements
        OnScaleGestureListener {

    private static final String TAG = "ZoomableRelativeLayout";

    private enum TouchMode {
        NONE, DRAG, ZOOM
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 2f;


    /**
     * Only DRAG and ZOOM cause the offset clamp and transform to be applied after an event.
     */
    private TouchMode mode = TouchMode.NONE;
    /**
     * The user zoom, kept within MIN_SCALE to MAX_SCALE and multiplied by fitScale when applied.
     */
    private float scale = 1f;
    /**
     * Zero means there is no previous factor, so the next onScale event is applied
     * unconditionally.
     */
    private float lastScaleFactor = 0f;

    // Where the finger first  touches the screen
    private float startX = 0f;
    private float startY = 0f;

    // How much to translate the canvas
    private float dx = 0f;
    private float dy = 0f;
    /**
     * The offset at the end of the previous gesture, so a new drag continues from where the last
     * one stopped.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;


    private boolean edit;
    /**
     * The child's fitted size at zoom 1. It is multiplied by scale to get the zoomed size used for
     * drag limits.
     */
    private float baseWidth;
    private float baseHeight;
    private float fitScale;

    public ZoomableRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableRelativeLayout(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        final ScaleGestureDetector detector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event, including those that also drive the drag logic
                // below.
                detector.onTouchEvent(event);
                Log.d(TAG, "onTouch is edit: " + edit);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i(TAG, "DOWN");
                        if (scale > MIN_SCALE) {
                            mode = TouchMode.DRAG;
                            // Subtracting the saved offset makes the first MOVE reproduce prevDx
                            // instead of jumping back to zero.
                            startX = event.getX() - prevDx;
                            startY = event.getY() - prevDy;
                            //调节点位在缩放后对图片点位的影响
                            startX = limitOffset(startX, getWidth(), getChildWidth());
                            startY = limitOffset(startY, getHeight(), getChildHeight());
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == TouchMode.DRAG) {
                            dx = event.getX() - startX;
                            dy = event.getY() - startY;
                            dx = limitOffset(dx, getWidth(), getChildWidth());
                            dy = limitOffset(dy, getHeight(), getChildHeight());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "UP");
                        mode = TouchMode.NONE;
                        // Saving the offset on the last finger up lets the next ACTION_DOWN resume
                        // from it.
                        prevDx = dx;
                        prevDy = dy;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = TouchMode.ZOOM;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = TouchMode.DRAG;
                        // The lifted pointer's index is excluded: if pointer 0 lifts, pointer 1
                        // stays, otherwise pointer 0. Rebasing start on the remaining finger keeps
                        // dx unchanged, so the child does not jump.
                        int remaining = event.getActionIndex() == 0 ? 1 : 0;
                        startX = event.getX(remaining) - dx;
                        startY = event.getY(remaining) - dy;
                        break;
                }


                if ((mode == TouchMode.DRAG && scale >= MIN_SCALE) || mode == TouchMode.ZOOM) {
                    // Keeps an enclosing parent from taking over the gesture while dragging or
                    // zooming.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Half the overflow is the limit on each side. For example, baseWidth 1000,
                    // scale 1.5 and width 1000 give 1500 - 1000 = 500, so dx is clamped to ±250.
                    float maxDx = (getChildWidth() - (getWidth())) / 2;
                    float maxDy = (getChildHeight() - (getHeight())) / 2;
                    dx = Math.min(Math.max(dx, -maxDx), maxDx);
                    dy = Math.min(Math.max(dy, -maxDy), maxDy);
                    // When the zoomed child is no wider than the layout, the offset is forced to
                    // 0.
                    dx = limitOffset(dx, getWidth(), getChildWidth());
                    dy = limitOffset(dy, getHeight(), getChildHeight());
                    Log.i(TAG, "Width: " + baseWidth + ", scale " + scale + ", dx "
                            + dx + ", maxDx " + maxDx);
                    Log.i(TAG, "height: " + baseHeight + ", scale " + scale
                            + ", dy " + dy + ", maxDy " + maxDy);
                    applyTransform();
                }
                // Every event is consumed here.
                return true;
            }
        });
    }

    private float getChildHeight() {
        return baseHeight * scale;
    }

    private float getChildWidth() {
        return baseWidth * scale;
    }

    private void applyTransform() {
        // The user zoom is layered on top of the fit scale, so scale 1 shows the child exactly
        // fitted.
        getChildView().setScaleX(scale * fitScale);
        getChildView().setScaleY(scale * fitScale);
        getChildView().setTranslationX(dx);
        getChildView().setTranslationY(dy);
    }

    private View getChildView() {
        return getChildAt(0);
    }


    private void computeFit() {
        // Nothing is fitted before a child exists or before it has a measured size.
        if (getChildView() == null) {
            return;
        }

        int w = getChildView().getMeasuredWidth();
        int h = getChildView().getMeasuredHeight();
        if (w == 0 || h == 0) {
            return;
        }

        float scalex = getMeasuredWidth() / (float) w;
        float scaley = getMeasuredHeight() / (float) h;

        // The smaller ratio keeps the whole child visible. For a 1080x1920 layout and a 540x1200
        // child, the ratios are 2 and 1.6, so fitScale is 1.6.
        fitScale = Math.min(scalex, scaley);

        // compute scaled dimensions
        float scaledw = w * fitScale;
        float scaledh = h * fitScale;

        float left_over_h = getMeasuredWidth() - scaledw;
        float left_over_v = getMeasuredHeight() - scaledh;

        // This works out to w * fitScale. In the example it gives a base of 864x1920.
        baseWidth = getMeasuredWidth() - left_over_h;
        baseHeight = getMeasuredHeight() - left_over_v;

        Logger.logDebug("c w: " + w + ", c h: " + h + ", wh: " + getWidth() + ", " + getHeight());
        Logger.logDebug("fix parent scale: " + fitScale);
        Logger.logDebug("c w, h: " + getChildView().getWidth() + ", " + getChildView().getHeight());
        applyTransform();
    }

    /**
     * 只有是edit状态，并且是单点时，才按默认方式处理（事件可传给子View）；
     * 否则拦截事件，用于缩放和拖动。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only an edit-mode, one-finger touch gets default handling, so taps can reach children.
        // Every other event is taken by this layout for zooming and dragging.
        boolean shouldIntercept = edit && ev.getPointerCount() == 1;
        if (shouldIntercept) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refitting after each measure keeps fitScale and the base size in step with the current
        // layout size.
        computeFit();
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Log.i(TAG, "onScale" + scaleFactor);

        // A factor whose sign differs from the last one is dropped, and the reset lets the
        // following event apply.
        if (lastScaleFactor == 0
                || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            // The zoom is clamped to the allowed range. For example, 1.8 * 1.2 = 2.16 becomes 2.
            scale = Math.max(MIN_SCALE, Math.min(scale, MAX_SCALE));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i(TAG, "onScaleBegin");
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.i(TAG, "onScaleEnd");
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    private float limitOffset(float offset, float maxDx, float maxDy) {
        // Returns 0 when the third argument does not exceed the second, and otherwise returns
        // offset unchanged. Callers pass the layout size second and the zoomed child size third.
        return maxDy <= maxDx ? 0 : offset;
    }
}
