// Stand-in for AdaptiveTableLayout 1.2 (Cleveroad) (OnItemClickListener): taps on cells and headers.
package com.cleveroad.adaptivetablelayout;

public interface OnItemClickListener {
    void onItemClick(int row, int column);

    void onRowHeaderClick(int row);

    void onColumnHeaderClick(int column);

    void onLeftTopHeaderClick();
}
