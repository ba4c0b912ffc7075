// Stand-in for AdaptiveTableLayout 1.2 (Cleveroad) (AdaptiveTableLayout): shows an AdaptiveTableAdapter as a grid
// that scrolls both ways, cells sized by the adapter, taps reported to its OnItemClickListener.
package com.cleveroad.adaptivetablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Every cell is built at once inside plain nested scroll views, so the header row and header
 * column scroll away with the items, unlike the library, which recycles cell views and keeps its
 * headers fixed while the items scroll.
 */
public class AdaptiveTableLayout extends FrameLayout implements DataSetObserver {

    private final NestedScrollView mVerticalScroll;
    private final HorizontalScrollView mHorizontalScroll;
    private final LinearLayout mRows;
    private AdaptiveTableAdapter mAdapter;

    public AdaptiveTableLayout(Context context) {
        this(context, null);
    }

    public AdaptiveTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVerticalScroll = new NestedScrollView(context);
        mHorizontalScroll = new HorizontalScrollView(context);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        mHorizontalScroll.addView(mRows);
        mVerticalScroll.addView(mHorizontalScroll);
        addView(mVerticalScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AdaptiveTableAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(this);
        }
        notifyDataSetChanged();
    }

    public AdaptiveTableAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (mHorizontalScroll == null) {
            super.scrollTo(x, y);
            return;
        }
        mHorizontalScroll.scrollTo(x, 0);
        mVerticalScroll.scrollTo(0, y);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void notifyDataSetChanged() {
        mRows.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int row = 0; row < mAdapter.getRowCount(); row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            int height = row == 0 ? mAdapter.getHeaderColumnHeight() : mAdapter.getRowHeight(row);
            for (int column = 0; column < mAdapter.getColumnCount(); column++) {
                ViewHolder holder;
                if (row == 0 && column == 0) {
                    holder = mAdapter.onCreateLeftTopHeaderViewHolder(rowLayout);
                    mAdapter.onBindLeftTopHeaderViewHolder(holder);
                } else if (row == 0) {
                    holder = mAdapter.onCreateColumnHeaderViewHolder(rowLayout);
                    mAdapter.onBindHeaderColumnViewHolder(holder, column);
                } else if (column == 0) {
                    holder = mAdapter.onCreateRowHeaderViewHolder(rowLayout);
                    mAdapter.onBindHeaderRowViewHolder(holder, row);
                } else {
                    holder = mAdapter.onCreateItemViewHolder(rowLayout);
                    mAdapter.onBindViewHolder(holder, row, column);
                }
                holder.setRowIndex(row);
                holder.setColumnIndex(column);
                int width = column == 0 ? mAdapter.getHeaderRowWidth() : mAdapter.getColumnWidth(column);
                View cell = holder.getItemView();
                if (cell.getParent() != null) {
                    ((android.view.ViewGroup) cell.getParent()).removeView(cell);
                }
                rowLayout.addView(cell, new LinearLayout.LayoutParams(width, height));
                bindClick(cell, row, column);
            }
            mRows.addView(rowLayout);
        }
    }

    private void bindClick(View cell, final int row, final int column) {
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickListener listener = mAdapter == null ? null : mAdapter.getOnItemClickListener();
                if (listener == null) {
                    return;
                }
                if (row == 0 && column == 0) {
                    listener.onLeftTopHeaderClick();
                } else if (row == 0) {
                    listener.onColumnHeaderClick(column);
                } else if (column == 0) {
                    listener.onRowHeaderClick(row);
                } else {
                    listener.onItemClick(row, column);
                }
            }
        });
    }
}
