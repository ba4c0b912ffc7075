/*
 * Forwards both constructors to LinearLayout and adds no behaviour; orientation and weights come
 * from its layout attributes.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container of an exercise's content and its comment part (a plain linear layout).
 */
public class SplitLinearLayout extends LinearLayout {

    public SplitLinearLayout(Context context) {
        super(context);
    }

    public SplitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
