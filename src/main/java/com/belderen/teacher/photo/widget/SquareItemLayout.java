/*
 * Makes a RelativeLayout whose height follows its width, for square grid cells.
 */
package com.belderen.teacher.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A grid cell for a picture: as tall as it is wide.
 */
public class SquareItemLayout extends RelativeLayout {

    public SquareItemLayout(Context context) {
        super(context);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec in place of the height spec measures the height under the width's
        // constraint. With an exact width of 120px, the cell is also measured 120px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
