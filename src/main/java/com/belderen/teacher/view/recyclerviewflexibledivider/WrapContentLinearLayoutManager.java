/*
 * Linear layout manager whose layout pass catches an IndexOutOfBoundsException thrown by
 * LinearLayoutManager.onLayoutChildren and drops it, so the list keeps running instead of crashing
 * the app.
 */
package com.belderen.teacher.view.recyclerviewflexibledivider;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives an adapter changed under it without notice: the
 * inconsistency RecyclerView reports during layout is dropped instead of crashing.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // propagates to the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed during layout; the next layout pass shows the new data
        }
    }
}
