/*
 * When its horizontal scroll changes, scrolls the view set by setScrollView to the same position.
 * Linking two views to each other makes either one follow the other.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that moves a second one with it (a table's header row and its body).
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private SyncHorizontalScrollView scrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(SyncHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The getScrollX check ends the echo when two views point at each other: the follower's
        // own onScrollChanged finds the leader already at l and does nothing.
        if (scrollView != null && scrollView.getScrollX() != l) {
            scrollView.scrollTo(l, t);
        }
    }
}
