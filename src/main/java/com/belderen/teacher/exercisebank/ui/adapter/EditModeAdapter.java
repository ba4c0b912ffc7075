/*
 * Implements CustomItemTouchHelperCallback.ItemMoveListener with empty onItemMoved and
 * onItemRemoved methods, so subclasses override only the events they handle.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.exercisebank.ui.adapter.itemhelper.CustomItemTouchHelperCallback;

public abstract class EditModeAdapter extends RecyclerView.Adapter implements CustomItemTouchHelperCallback.ItemMoveListener {

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
    }

    @Override
    public void onItemRemoved(int position) {
    }
}
