// Stand-in for AdaptiveTableLayout 1.2 (Cleveroad) (AdaptiveTableAdapter): the table's data. Row 0 is the column-header row and
// column 0 the row-header column, so getRowCount()/getColumnCount() include them and item cells run
// from row 1 and column 1.
package com.cleveroad.adaptivetablelayout;

import android.view.ViewGroup;

public interface AdaptiveTableAdapter<VH extends ViewHolder> {
    int getRowCount();

    int getColumnCount();

    VH onCreateItemViewHolder(ViewGroup parent);

    VH onCreateColumnHeaderViewHolder(ViewGroup parent);

    VH onCreateRowHeaderViewHolder(ViewGroup parent);

    VH onCreateLeftTopHeaderViewHolder(ViewGroup parent);

    void onBindViewHolder(VH viewHolder, int row, int column);

    void onBindHeaderColumnViewHolder(VH viewHolder, int column);

    void onBindHeaderRowViewHolder(VH viewHolder, int row);

    void onBindLeftTopHeaderViewHolder(VH viewHolder);

    int getColumnWidth(int column);

    int getHeaderColumnHeight();

    int getRowHeight(int row);

    int getHeaderRowWidth();

    OnItemClickListener getOnItemClickListener();

    void setOnItemClickListener(OnItemClickListener onItemClickListener);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

    void notifyDataSetChanged();
}
