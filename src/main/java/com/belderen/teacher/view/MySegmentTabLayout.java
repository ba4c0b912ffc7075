/*
 * Forwards its two constructors to SegmentTabLayoutFB, so it inherits getTabView and all segment
 * behaviour unchanged.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The segmented tabs of the landscape marking panel: SegmentTabLayoutFB under the name its layout
 * uses.
 */
public class MySegmentTabLayout extends SegmentTabLayoutFB {

    public MySegmentTabLayout(Context context) {
        super(context);
    }

    public MySegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
