package com.belderen.teacher.view.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's scrollable header layout: the ScrollableLayout widget (stand-in in
 * stubs/scrollablelayout) under the name the layouts use; its OnScrollListener is inherited.
 */
public class ScrollableLayout extends com.cpoopc.scrollablelayoutlib.ScrollableLayout {

    public ScrollableLayout(Context context) {
        super(context);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
