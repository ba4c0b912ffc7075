/*
 * Turns a horizontal ViewPager vertical in two halves. A page transformer cancels the horizontal
 * slide and replaces it with a vertical one. Every touch is mapped by swapping its axes, scaled to
 * the view's size, before ViewPager sees it.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down: pages are laid over each other and moved vertically, and
 * vertical swipes are handed to the pager as horizontal ones.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Translation X cancels ViewPager's own offset of position times width, and
                // translation Y moves the page that far vertically; position -1 puts a page one
                // height above.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // The axes are scaled, not just swapped: on a 1000x2000 view, touch (200, 500) becomes
        // (250, 400).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the event's original coordinates (250, 400 maps back to
        // 200, 500), so children that receive the event after an unintercepted pass see true
        // positions.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
