/*
 * Keeps a vertical LinearLayout of equal-height text rows inside the scroll view: offset empty
 * rows, then the items, then offset empty rows again. Item i sits at scroll position i times the
 * row height, which is how snap turns a scroll offset back into an index. selectedIndex counts
 * items only, so markSelected adds offset to find the item's row. Any call that rebuilds the rows
 * (setOffset, setItems) repaints that highlight.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: offset blank rows above and below keep the selected item in the
 * middle, a scroll snaps to the nearest item, and the listener hears of each new selection.
 */
public class WheelView extends ScrollView {

    /**
     * Told of the item that stands in the middle once the wheel stops.
     */
    public interface OnWheelSelectedListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * The number of blank rows above and below the items; setOffset rebuilds the rows at once.
     */
    private int offset = 1;
    private int selectedIndex;
    private OnWheelSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        refill();
    }

    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        selectedIndex = 0;
        refill();
        // The scroll returns to the top so that item 0 lines up with the reset selection.
        scrollTo(0, 0);
    }

    public void setSelection(final int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        // Posted so the scroll runs after layout, when the rows have their height; the highlight
        // changes at once.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight());
            }
        });
        markSelected();
    }

    public void setOnWheelViewListener(OnWheelSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super handles the scroll and the fling first; the snap is only queued afterwards.
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // The snap runs 150 ms after the finger lifts and reads the scroll position at that
            // moment; the listener fires from snap, not from the touch.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    snap();
                }
            }, 150);
        }
        return handled;
    }

    /**
     * Scrolls to the item nearest the middle and reports it when it changed.
     */
    private void snap() {
        if (items.isEmpty()) {
            return;
        }
        int height = itemHeight();
        // Rounding picks the nearest item. With 80-pixel rows, scroll 190 gives 2.375 and item 2,
        // while scroll 205 gives 2.56 and item 3.
        int index = Math.round(getScrollY() / (float) height);
        // Clamped to valid items so that an overscroll never selects a blank row.
        index = Math.max(0, Math.min(items.size() - 1, index));
        smoothScrollTo(0, index * height);
        // The view always snaps, but the listener fires only when the index changed, so releasing
        // again on the same item is silent.
        if (index != selectedIndex) {
            selectedIndex = index;
            markSelected();
            if (listener != null) {
                listener.onSelected(index, items.get(index));
            }
        }
    }

    private void refill() {
        container.removeAllViews();
        // Blank rows go in first so that child index and item index differ by exactly offset.
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        for (String item : items) {
            container.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        markSelected();
    }

    private void markSelected() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView row = (TextView) container.getChildAt(i);
            // Child index equals item index plus offset; with offset 1, item 0 is row 1 and row 0
            // is blank.
            row.setTextColor(i == selectedIndex + offset ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setText(text);
        return view;
    }

    private int itemHeight() {
        // 40 dp converted to pixels and truncated, so a density of 1.5 gives 60 pixels.
        return (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }
}
