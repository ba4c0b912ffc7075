package com.belderen.teacher.view.scrollablepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the report tables (a fixed header row and column around a scrolling body); the
 * screens that fill it hand it its cells.
 */
public class ScrollablePanel extends FrameLayout {

    public ScrollablePanel(Context context) {
        super(context);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
