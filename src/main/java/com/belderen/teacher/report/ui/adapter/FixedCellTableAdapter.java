/*
 * Base for tables whose cells are all the same single-text view at one fixed size. It creates
 * every kind of holder from the same layout and reports the same width for every column and the
 * same height for every row. The size is worked out once from the context. Subclasses only supply
 * the counts and the binding.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.DensityUtils;
import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;

/**
 * A table whose cells are all one row header view of the same width and height.
 */
public abstract class FixedCellTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {
    /**
     * Protected so that subclasses can read strings and colours through it while binding.
     */
    protected final Context context;
    private final int cellWidth;
    private final int cellHeight;

    protected FixedCellTableAdapter(Context context) {
        this.context = context;
        // Converted once in the constructor from 80 by 40 dp using the given context.
        cellWidth = DensityUtils.dp2px(context, 80);
        cellHeight = DensityUtils.dp2px(context, 40);
    }

    private ViewHolderImpl create(ViewGroup parent) {
        // Inflated against the parent for its layout params, but not attached, since the table
        // adds the view itself.
        return new ViewHolderImpl(LayoutInflater.from(context).inflate(R.layout.item_row_header, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateItemViewHolder(ViewGroup parent) {
        return create(parent);
    }

    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        return create(parent);
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        return create(parent);
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        return create(parent);
    }

    @Override
    public int getColumnWidth(int column) {
        // The column index is ignored; every column, like every row, has the fixed size.
        return cellWidth;
    }

    @Override
    public int getHeaderColumnHeight() {
        return cellHeight;
    }

    @Override
    public int getRowHeight(int row) {
        return cellHeight;
    }

    @Override
    public int getHeaderRowWidth() {
        return cellWidth;
    }
}
