/*
 * A LinearLayout that the user can drag around inside its parent while its children still get
 * taps. onInterceptTouchEvent records where the finger went down and, on the first down, caches
 * the parent's measured size. Once a move passes the touch slop, it takes over the gesture.
 * onTouchEvent then shifts the view by the finger's offset from that down point, clamped to stay
 * inside the parent.
 */
package com.belderen.teacher.view.dragviewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <可在父布局内拖动的 LinearLayout>
 */
public class DragViewGroup extends LinearLayout {
    private Context context;
    /**
     * Finger position at ACTION_DOWN in this view's own coordinates; both touch methods measure
     * movement from it.
     */
    private float downX, downY;
    private int parentTop = 0;
    private int parentWidth = 0;
    private int parentHeight = 0;
    /**
     * The parent's size is read only on the first down that finds a parent, so later parent size
     * changes are not picked up.
     */
    private boolean initialized;
    private int touchSlop;

    public DragViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public DragViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        /** 在拦截中使用，手指移动的距离大于此值时开始拦截*/
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (!initialized) {
                    ViewGroup vg = (ViewGroup) getParent();
                    if (vg != null) {
                        parentHeight = vg.getMeasuredHeight();
                        parentWidth = vg.getMeasuredWidth();
                        vg.getTop();
                        parentTop = vg.getTop();
                        initialized = true;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();
                final float dx = x - downX;
                final float dy = y - downY;
                // Past the slop on either axis, e.g. 10 px against a slop of 8 px, returning true
                // cancels the child's gesture and sends the rest of it to onTouchEvent.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.d("TAG", "action_down");
                break;
            case MotionEvent.ACTION_MOVE:
                // A recorded down point outside the range from zero to the cached parent size
                // leaves the view where it is for this move.
                if (downX < 0 || downY < 0 || downX > parentWidth || downY > parentHeight) {
                    break;
                }
                final float x = event.getX();
                final float y = event.getY();
                // Event coordinates are relative to this view, which follows the finger, so dx and
                // dy hold only the movement since the last setX and setY, and the grabbed spot
                // stays under the finger.
                final float dx = x - downX;
                final float dy = y - downY;

                float rawX = this.getX();
                float rawY = this.getY();

                float targetX = (rawX + dx);
                float targetY = (rawY + dy);

                // Largest position that keeps the view inside the parent: a 1080 px parent and a
                // 300 px view give maxX 780, so a target of 900 becomes 780 and -20 becomes 0.
                float maxX = parentWidth - getWidth();
                float maxY = parentHeight - getHeight();

                if (targetX < 0) {
                    targetX = 0;
                } else if (targetX > maxX) {
                    targetX = maxX;
                }
                if (targetY < 0) {
                    targetY = 0;
                } else if (targetY > maxY) {
                    targetY = maxY;
                }
                this.setX(targetX);
                this.setY(targetY);
                break;
            case MotionEvent.ACTION_UP:
                Log.d("TAG", "action_up");
                break;
        }
        // Returning true on every action, down included, keeps the whole gesture coming here;
        // super still runs for the usual press handling.
        super.onTouchEvent(event);
        return true;
    }
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
