// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (listener.OnItemSwipeListener), reduced to the swipe result.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemSwipeListener {
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
}
