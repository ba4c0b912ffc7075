/*
 * Forwards its constructors to FlycoTabLayout's SlidingTabLayout and adds setupWithViewPager as
 * another name for setViewPager with titles.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The app's sliding tab strip (FlycoTabLayout's SlidingTabLayout) bound to a ViewPager.
 */
public class SlidingTabLayoutFB extends SlidingTabLayout {

    public SlidingTabLayoutFB(Context context) {
        super(context);
    }

    public SlidingTabLayoutFB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayoutFB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only delegates: the pager and titles go to setViewPager unchanged, one title per tab.
     */
    public void setupWithViewPager(ViewPager viewPager, String[] titles) {
        setViewPager(viewPager, titles);
    }
}
