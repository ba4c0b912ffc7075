/*
 * ViewPager that keeps its offset as right padding: setOffset stores the value and replaces only
 * the right padding, leaving the other three sides as they are, so the pager lays pages out that
 * many pixels narrower.
 */
package com.belderen.teacher.view.stretchviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the marking screen: its pages leave room on the right for the score panel, whose
 * width the marking screen sets as the offset.
 */
public class StretchPager extends ViewPager {

    private int offset;

    public StretchPager(Context context) {
        super(context);
    }

    public StretchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        setPadding(getPaddingLeft(), getPaddingTop(), offset, getPaddingBottom());
    }

    public int getOffset() {
        return offset;
    }
}
