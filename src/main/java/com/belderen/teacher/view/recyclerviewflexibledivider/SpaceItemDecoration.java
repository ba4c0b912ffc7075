/*
 * Adds space pixels of bottom offset to every item whose adapter position comes before the last,
 * and none to the last item. Nothing is drawn, so the list's own background shows through the gap.
 * A view with position -1 still gets the space whenever the adapter has at least one item.
 */
package com.belderen.teacher.view.recyclerviewflexibledivider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size after every item but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(0, 0, 0, position < count - 1 ? space : 0);
    }
}
