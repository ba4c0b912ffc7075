/*
 * Lays children out left to right in rows and starts a new row when the running width would pass
 * the available width. onMeasure and onLayout repeat the same wrapping walk, so the measured
 * height and the placed positions agree. Each row's height is taken from the child being placed,
 * so rows line up only when the children share one height.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class BamAutoLineList extends ViewGroup {

    public BamAutoLineList(Context context) {
        super(context);
    }

    public BamAutoLineList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int lines = 0;
        int xPos = 0;
        int line_max = 0;
        int lineHeight = 0;

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != GONE) {
                // Children are measured unconstrained, so each takes its natural size, and one
                // wider than the row is not shrunk.
                v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                final int childWidth = v.getMeasuredWidth();
                lineHeight = v.getMeasuredHeight();
                // Height grows as (rows so far + 1) times this child's height; with no visible
                // children it stays 0.
                line_max = lineHeight + lineHeight * lines;
                xPos += childWidth;
                // Example: width 300 with children 120 wide: xPos goes 120, then 240, then 360 >
                // 300, so the third child opens row two at xPos 120 and the height becomes 2 × its
                // height.
                if (xPos > width) {
                    lines++;
                    //有几行，就占几个整数的LineHeight宽了
                    line_max = lineHeight + lineHeight * lines;
                    xPos = childWidth;
                }

            }
        }
        //宽度占满父控件给定的宽度
        setMeasuredDimension(width, line_max);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        int xPos = 0;
        int yPos = 0;
        int lines = 0;

        for (int i = 0; i < count; i++) {
            final View view = getChildAt(i);
            if (view.getVisibility() != View.GONE) {

                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();

                xPos += childWidth;
                yPos = lines * childHeight + childHeight;
                //换行
                if (xPos > (r - l)) {
                    lines++;
                    yPos = lines * childHeight + childHeight;
                    xPos = childWidth;
                }
                // xPos is the child's right edge and yPos its bottom edge, so its left and top are
                // found by subtracting its size.
                view.layout(xPos - childWidth, yPos - childHeight, xPos, yPos);
                view.measure(childWidth, childHeight);
            }

        }

    }
}
