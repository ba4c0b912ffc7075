/*
 * Forwards both constructors to ViewPager and changes nothing: the one-argument form serves code
 * and the two-argument form serves layout inflation.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the landscape marking screen: a plain ViewPager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
