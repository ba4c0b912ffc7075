/*
 * Caps its measured height at 120dp while collapsed and measures normally once expanded; toggle()
 * flips the state, asks for a new layout pass and notifies the callback.
 */
package com.belderen.teacher.view.expandrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical layout shown cut to a fixed height until it is expanded; toggle() switches between
 * the two and tells the listener.
 */
public class ExpandLinearLayout extends LinearLayout {

    public interface ExpandListener {
        void onStateChanged();
    }

    private static final int COLLAPSED_HEIGHT_DP = 120;

    /**
     * Starts false, so the layout is collapsed until the first toggle().
     */
    private boolean expanded;
    private ExpandListener callback;

    public ExpandLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCallback(ExpandListener callback) {
        this.callback = callback;
    }

    /**
     * Expands a collapsed layout or collapses an expanded one; returns true when now expanded.
     */
    public boolean toggle() {
        expanded = !expanded;
        // The new height only takes effect on the next measure pass, which requestLayout()
        // schedules.
        requestLayout();
        if (callback != null) {
            callback.onStateChanged();
        }
        return expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 120dp at density 3 is 360px; content shorter than that keeps its own height, since the
        // cap only shrinks.
        int collapsed = (int) (COLLAPSED_HEIGHT_DP * getResources().getDisplayMetrics().density);
        if (!expanded && getMeasuredHeight() > collapsed) {
            setMeasuredDimension(getMeasuredWidth(), collapsed);
        }
    }
}
