/*
 * Horizontal divider for vertical lists. The base class decides which items get a divider; this
 * class reserves size pixels below each of them and places the divider band directly under the
 * child. The band spans the list's inner width, narrowed by the left and right margins.
 */
package com.belderen.teacher.view.recyclerviewflexibledivider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line under each item of a vertical list, inset by a left and a right margin.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int marginLeft;
    private final int marginRight;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
    }

    @Override
    protected Rect getDividerBound(RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The band starts below the child's bottom margin and adds its translationY, so it moves
        // with items while they animate.
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        // For example, a width of 1080, no padding and margins of 16 give a band from x 16 to x
        // 1064, size pixels tall.
        return new Rect(parent.getPaddingLeft() + marginLeft, top,
                parent.getWidth() - parent.getPaddingRight() - marginRight, top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        outRect.set(0, 0, 0, size);
    }

    /**
     * Adds margins, which default to 0, to the base builder's colour, drawable and size; build
     * passes the whole builder to the decoration's constructor.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int marginLeft;
        private int marginRight;

        public Builder(android.content.Context context) {
            super(context);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            marginLeft = leftMargin;
            marginRight = rightMargin;
            return this;
        }

        public Builder margin(int horizontalMargin) {
            return margin(horizontalMargin, horizontalMargin);
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            return margin(context.getResources().getDimensionPixelSize(leftMarginId),
                    context.getResources().getDimensionPixelSize(rightMarginId));
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
