/*
 * Posts a TouchActionEvent through EventBus at the start of each touch gesture inside this layout.
 * Touch interception is left to RelativeLayout, so child views still get the gesture unchanged.
 */
package com.belderen.teacher.correct.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.correct.event.TouchActionEvent;

/**
 * @desc 自定义RelativeLayout，重写onInterceptTouchEvent，按下时通过EventBus发送触摸事件
 */
public class TouchRelativeLayout extends RelativeLayout {
    public TouchRelativeLayout(Context context) {
        super(context);
    }

    public TouchRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            EventBusManager.getInstance().post(new TouchActionEvent(ev.getAction()));
        }
        // Returning the parent's result means posting the event never changes which view handles
        // the gesture.
        return super.onInterceptTouchEvent(ev);
    }
}
