/*
 * Forwards its constructors to FlycoTabLayout's SegmentTabLayout and adds getTabView for reaching
 * the view of a single tab.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * The app's segmented tab control (FlycoTabLayout's SegmentTabLayout).
 */
public class SegmentTabLayoutFB extends SegmentTabLayout {

    public SegmentTabLayoutFB(Context context) {
        super(context);
    }

    public SegmentTabLayoutFB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabLayoutFB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view of the tab at position (the tabs sit in the layout's first child).
     */
    public View getTabView(int position) {
        // Expects the first child to be the ViewGroup holding the tabs; getChildAt returns null
        // for a position out of range, and the cast throws if the first child is not a ViewGroup.
        return ((ViewGroup) getChildAt(0)).getChildAt(position);
    }
}
