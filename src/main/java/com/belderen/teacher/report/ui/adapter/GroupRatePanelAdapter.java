/*
 * Lays out a grid of group score rates for a scrollable panel: row 0 holds the group names, column
 * 0 holds each item's name, and every other cell holds that item's rate in that group. Subclasses
 * supply the item type T and the rate type G by turning them into a name, related names, related
 * ids and a rate. The setters only store data, which onBindViewHolder then reads by row and
 * column. Callers must keep items, rows and the column count in step, because each body cell reads
 * rows.get(row - 1).get(column - 1).
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The score rate of each item per group: one row per item, one column per group. With related
 * questions shown, an item lists them and a tap on it hands their ids on.
 */
public abstract class GroupRatePanelAdapter<T, G> extends ScrollablePanelAdapter {
    private final boolean showRelates;
    protected List<T> items = new ArrayList<>();
    private List<String> groupNames = new ArrayList<>();
    /**
     * Number of group columns, set apart from groupNames; the header row reads groupNames by
     * column, so the list needs at least this many names.
     */
    private int columnCount;
    private List<List<G>> rows = new ArrayList<>();
    private OnRelateClickListener onRelateClickListener;

    public interface OnRelateClickListener {
        void onRelateClick(List<Long> relates);
    }

    protected GroupRatePanelAdapter(boolean showRelates) {
        this.showRelates = showRelates;
    }

    protected abstract String getName(T item);

    /**
     * The default null means no related names, so the item cell shows only the name.
     */
    protected List<String> getRelateNames(T item) {
        return null;
    }

    /**
     * The default null means no related ids, so no tap is wired for the item.
     */
    protected List<Long> getRelateIds(T item) {
        return null;
    }

    protected abstract double getGroupRate(G rate);

    public void setGroupNames(List<String> groupNames) {
        this.groupNames = groupNames;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRows(List<List<G>> rows) {
        this.rows = rows;
    }

    public void setOnRelateClickListener(OnRelateClickListener onRelateClickListener) {
        this.onRelateClickListener = onRelateClickListener;
    }

    @Override
    public int getRowCount() {
        // One extra row for the header, so an empty item list still shows the group-name row.
        return items.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return columnCount + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        TextView text = holder.itemView.findViewById(R.id.tv_name);
        if (showRelates) {
            // A recycled holder may still carry a tap from an earlier item cell, so the tap is
            // cleared before rebinding. Without showRelates no tap is ever set, so nothing needs
            // clearing.
            holder.itemView.setOnClickListener(null);
        }
        if (row == 0) {
            text.setText(column == 0 ? "" : groupNames.get(column - 1));
        } else if (column == 0) {
            final T item = items.get(row - 1);
            if (showRelates && getRelateNames(item) != null) {
                text.setText(getName(item) + "\n" + TextUtils.join(",", getRelateNames(item)));
            } else {
                text.setText(getName(item));
            }
            // A tap is wired only for item-name cells, and only when relates are shown, a listener
            // is already set at bind time and the item has ids.
            if (showRelates && onRelateClickListener != null && getRelateIds(item) != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ids are read again from the captured item when the tap happens, not
                        // when the cell is bound.
                        onRelateClickListener.onRelateClick(getRelateIds(item));
                    }
                });
            }
        } else {
            // Rates are fractions: 0.75 becomes 75 before ScoreUtils formats it, and "%" is then
            // appended.
            text.setText(ScoreUtils.formatRate(getGroupRate(rows.get(row - 1).get(column - 1)) * 100) + "%");
        }
    }
}
