// Stand-in for AdaptiveTableLayout 1.2 (Cleveroad) (ViewHolderImpl).
package com.cleveroad.adaptivetablelayout;

import android.view.View;

public class ViewHolderImpl implements ViewHolder {
    private final View mItemView;
    private int mRowIndex;
    private int mColumnIndex;
    private int mItemType;

    public ViewHolderImpl(View itemView) {
        mItemView = itemView;
    }

    @Override
    public View getItemView() {
        return mItemView;
    }

    @Override
    public int getRowIndex() {
        return mRowIndex;
    }

    @Override
    public void setRowIndex(int rowIndex) {
        mRowIndex = rowIndex;
    }

    @Override
    public int getColumnIndex() {
        return mColumnIndex;
    }

    @Override
    public void setColumnIndex(int columnIndex) {
        mColumnIndex = columnIndex;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    @Override
    public void setItemType(int itemType) {
        mItemType = itemType;
    }
}
