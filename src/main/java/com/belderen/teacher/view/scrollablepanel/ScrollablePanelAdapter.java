/*
 * The contract through which ScrollablePanel reads cells. The panel asks for the row and column
 * counts and a view type for each cell (0 unless overridden), then creates holders by type and
 * binds each one with its cell's row and column.
 */
package com.belderen.teacher.view.scrollablepanel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The cells of a ScrollablePanel: row 0 is the fixed header row, column 0 the fixed first column,
 * (0, 0) the corner; each cell gets a view holder of its view type.
 */
public abstract class ScrollablePanelAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
