// Stand-in for AdaptiveTableLayout 1.2 (Cleveroad) (ViewHolder): one cell view of the table.
package com.cleveroad.adaptivetablelayout;

import android.view.View;

public interface ViewHolder {
    View getItemView();

    int getRowIndex();

    void setRowIndex(int rowIndex);

    int getColumnIndex();

    void setColumnIndex(int columnIndex);

    int getItemType();

    void setItemType(int itemType);
}
