/*
 * Forwards its three constructors to LinearLayout and adds nothing, so it lays out children
 * exactly as a LinearLayout with the same orientation and attributes would.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The linear layout that holds the marking panel of the landscape marking screens.
 */
public class DragLinearLayout extends LinearLayout {

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
