/*
 * The ScrollableLayout widget with an on/off switch for scrolling. setScrollable(false) clears the
 * flag and jumps back to the top. From then on, the scrollTo override forces every vertical
 * position to 0, while the horizontal x value passes through unchanged.
 */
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

    /**
     * Starts as true, so the layout scrolls normally until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    /** Whether the header may scroll away; when not, the layout stays at its top. */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        if (!scrollable) {
            scrollTo(0, 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, scrollable ? y : 0);
    }
}
