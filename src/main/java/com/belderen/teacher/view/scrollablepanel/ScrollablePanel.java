/*
 * A table that scrolls both ways, built from nested RecyclerViews: a header row (the corner cell
 * plus a horizontal list of row 0's cells) sits above a vertical body list, and each body row
 * holds a first-column cell and its own horizontal list. Every cell comes from one
 * ScrollablePanelAdapter, addressed by row and column. CellAdapter shifts list positions by one
 * column and RowAdapter by one row, because row 0 and column 0 sit outside the lists. A shared
 * scroll listener keeps all horizontal lists in step, and rows coming on screen are snapped to the
 * header's position. notifyDataSetChanged does nothing until setPanelAdapter has been called.
 */
package com.belderen.teacher.view.scrollablepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * The frame of the report tables: a fixed header row and first column around a body of cells
 * that scrolls both ways. The header row and every body row scroll sideways together.
 */
public class ScrollablePanel extends FrameLayout {
    /**
     * Holds the (0, 0) cell, which bindCorner rebuilds whenever the data changes.
     */
    private final FrameLayout corner;
    private final RecyclerView header;
    private final RecyclerView body;
    /**
     * The horizontal lists of the body rows currently attached to the window. The scroll listener
     * scrolls exactly these, and the attach and detach callbacks keep the set current.
     */
    private final Set<RecyclerView> rowLists = new HashSet<>();
    private ScrollablePanelAdapter panelAdapter;
    /**
     * Set while one list's scroll is being copied to the others. Their scrollBy calls fire this
     * same listener, and without the flag each of them would scroll the rest again, over and over.
     */
    private boolean syncing;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        LinearLayout headerRow = new LinearLayout(context);
        corner = new FrameLayout(context);
        header = horizontalList(context);
        headerRow.addView(corner, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 lets the header list take the width left after the corner,
        // the same way each body row sizes its cell list.
        headerRow.addView(header, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        body = new RecyclerView(context);
        body.setLayoutManager(new LinearLayoutManager(context));
        frame.addView(headerRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        frame.addView(body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(ScrollablePanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        header.setAdapter(new CellAdapter(0));
        body.setAdapter(new RowAdapter());
        bindCorner();
    }

    public void notifyDataSetChanged() {
        if (panelAdapter == null) {
            return;
        }
        bindCorner();
        // getAdapter() is non-null here because setPanelAdapter set both adapters when it set
        // panelAdapter.
        header.getAdapter().notifyDataSetChanged();
        body.getAdapter().notifyDataSetChanged();
    }

    public void setRecyclerViewNestedScrollingEnabled(boolean enabled) {
        body.setNestedScrollingEnabled(enabled);
    }

    public RecyclerView getRecyclerView() {
        return body;
    }

    private void bindCorner() {
        corner.removeAllViews();
        // The corner needs at least one row and one column, otherwise it stays empty. A new holder
        // is created on every call, because the corner is never recycled.
        if (panelAdapter.getRowCount() > 0 && panelAdapter.getColumnCount() > 0) {
            RecyclerView.ViewHolder holder = panelAdapter.onCreateViewHolder(corner, panelAdapter.getItemViewType(0, 0));
            panelAdapter.onBindViewHolder(holder, 0, 0);
            corner.addView(holder.itemView);
        }
    }

    private RecyclerView horizontalList(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dx == 0 filters out vertical and zero scrolls, so the body's vertical movement
                // never reaches the horizontal lists.
                if (syncing || dx == 0) {
                    return;
                }
                syncing = true;
                // The header is not in rowLists, so it is scrolled here on its own, unless it is
                // the list the scroll came from.
                if (recyclerView != header) {
                    header.scrollBy(dx, 0);
                }
                for (RecyclerView other : rowLists) {
                    if (other != recyclerView) {
                        other.scrollBy(dx, 0);
                    }
                }
                syncing = false;
            }
        });
        return list;
    }

    /** Lines a row's cells up with the header row's scroll position. */
    private void alignWithHeader(RecyclerView rowList) {
        LinearLayoutManager headerManager = (LinearLayoutManager) header.getLayoutManager();
        int first = headerManager.findFirstVisibleItemPosition();
        View firstView = headerManager.findViewByPosition(first);
        // The row scrolls to the header's first visible column at that column's left edge, which
        // is 0 or negative when the column is partly scrolled off. If the header has no visible
        // item yet, the row is left as it is. Cells line up only when each column's cells are as
        // wide as the header cell.
        if (first != RecyclerView.NO_POSITION && firstView != null) {
            ((LinearLayoutManager) rowList.getLayoutManager()).scrollToPositionWithOffset(first, firstView.getLeft());
        }
    }

    /** The cells of one row from column 1 on. */
    private class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Not final, because RowAdapter reuses a CellAdapter for another row by changing this
         * field and refreshing.
         */
        private int row;

        CellAdapter(int row) {
            this.row = row;
        }

        @Override
        public int getItemViewType(int position) {
            // List position p maps to column p + 1, since column 0 is the fixed first cell.
            return panelAdapter.getItemViewType(row, position + 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return panelAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            panelAdapter.onBindViewHolder(holder, row, position + 1);
        }

        @Override
        public int getItemCount() {
            // Gives columns 1 to getColumnCount() - 1, or nothing if the row does not exist (for
            // example the header row when getRowCount() is 0). The max keeps a column count of 0
            // from producing -1.
            return panelAdapter.getRowCount() > row ? Math.max(panelAdapter.getColumnCount() - 1, 0) : 0;
        }
    }

    /** The body rows, row 1 on: a first-column cell and the row's cells. */
    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout rowView = new LinearLayout(parent.getContext());
            rowView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            FrameLayout first = new FrameLayout(parent.getContext());
            RecyclerView cells = horizontalList(parent.getContext());
            rowView.addView(first, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            rowView.addView(cells, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return new RowHolder(rowView, first, cells);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // Body position p maps to row p + 1, since row 0 is the header.
            int row = position + 1;
            int type = panelAdapter.getItemViewType(row, 0);
            // The first-column holder is rebuilt only when this row's view type differs from the
            // cached one; otherwise it is rebound in place.
            if (holder.firstCell == null || holder.firstType != type) {
                holder.first.removeAllViews();
                holder.firstCell = panelAdapter.onCreateViewHolder(holder.first, type);
                holder.firstType = type;
                holder.first.addView(holder.firstCell.itemView);
            }
            panelAdapter.onBindViewHolder(holder.firstCell, row, 0);
            // A holder's first bind gives its cell list a CellAdapter; later binds point that
            // adapter at the new row and refresh it.
            if (holder.cells.getAdapter() == null) {
                holder.cells.setAdapter(new CellAdapter(row));
            } else {
                ((CellAdapter) holder.cells.getAdapter()).row = row;
                holder.cells.getAdapter().notifyDataSetChanged();
            }
            // A recycled row keeps the scroll offset of the row it last showed, so it is realigned
            // on every bind.
            alignWithHeader(holder.cells);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RowHolder holder) {
            rowLists.add(holder.cells);
            // Also realigned here, because a row can be reattached from RecyclerView's cache
            // without a new bind while the header has moved.
            alignWithHeader(holder.cells);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RowHolder holder) {
            // Removing detached rows keeps the listener from scrolling lists that are off screen
            // or waiting to be recycled.
            rowLists.remove(holder.cells);
        }

        @Override
        public int getItemCount() {
            return Math.max(panelAdapter.getRowCount() - 1, 0);
        }
    }

    /**
     * firstCell and firstType cache the panel adapter's holder for column 0 and its view type, so
     * onBindViewHolder can reuse it.
     */
    private static class RowHolder extends RecyclerView.ViewHolder {
        final FrameLayout first;
        final RecyclerView cells;
        RecyclerView.ViewHolder firstCell;
        int firstType;

        RowHolder(View itemView, FrameLayout first, RecyclerView cells) {
            super(itemView);
            this.first = first;
            this.cells = cells;
        }
    }
}
