/*
 * An image view that scales itself during a two-finger pinch and keeps single-finger events on the
 * normal path. The detector's listener updates the shared scale field and applies it to the view's
 * own scale and pivot, not to the image matrix.
 */
package com.belderen.teacher.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms with two fingers (1x to 4x, around the fingers' focus) and still
 * passes single taps to its click listener.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    /**
     * The current zoom, carried from one pinch to the next and kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The frame's factor is multiplied in and then clamped. At 3.5 with a factor of
                // 1.5 the result is 5.25, which is cut to 4. At 1.2 with a factor of 0.5 the
                // result is 0.6, which is raised to 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // The pivot follows the fingers' focus on every frame, so the zoom centres where
                // the fingers are.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The detector must see every event first so it can track a pinch.
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            // During a pinch or any multi-finger touch, the parent (such as a pager) is told not
            // to take the gesture. One-finger events go to super, so clicks still fire and the
            // parent can still swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
