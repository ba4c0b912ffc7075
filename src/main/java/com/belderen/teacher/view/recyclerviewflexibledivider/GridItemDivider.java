/*
 * Reserves a one-pixel gap to the right of and below grid cells in getItemOffsets, and paints
 * one-pixel strips along every visible child's right and bottom edges in onDraw.
 */
package com.belderen.teacher.view.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel lines between the cells of a grid of spanCount columns: no line after the last column
 * or below the last row.
 */
public class GridItemDivider extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final Paint paint = new Paint();

    public GridItemDivider(int spanCount, int color) {
        this.spanCount = spanCount;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A cell whose 1-based position is a multiple of spanCount is in the last column; with
        // spanCount 3, positions 2, 5 and 8 get no right gap.
        int right = (position + 1) % spanCount == 0 ? 0 : 1;
        // First position of the last row. With count 7 and spanCount 3 it is 7 - (6 % 3) - 1 = 6,
        // so only position 6 lacks a bottom gap; with count 6 it is 6 - 2 - 1 = 3, covering
        // positions 3 to 5.
        int lastRowStart = count - ((count - 1) % spanCount) - 1;
        int bottom = position >= lastRowStart ? 0 : 1;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + 1, child.getBottom() + 1, paint);
        }
    }
}
