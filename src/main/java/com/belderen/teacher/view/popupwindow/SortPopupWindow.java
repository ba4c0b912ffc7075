/*
 * Shows a list of SortOptions as a vertical column of TextViews below an anchor view. The rows are
 * rebuilt on every show(), so the list given to the constructor is read at show time and changes
 * to it appear on the next show. A row tap closes the popup and then tells the listener the row's
 * text and index.
 */
package com.belderen.teacher.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down list of sort orders under an anchor; the current one is highlighted, a tap picks one
 * and closes the popup.
 */
public class SortPopupWindow extends PopupWindow {

    /**
     * Told of the picked entry's text and position.
     */
    public interface OnSortSelectedListener {
        void onSortSelected(String content, int position);
    }

    private final Context context;
    private final List<SortOption> options;
    private final LinearLayout list;
    private OnSortSelectedListener listener;

    public SortPopupWindow(Context context, List<SortOption> options) {
        super(context);
        this.context = context;
        this.options = options;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }

    /**
     * Whether a tap outside closes the popup.
     */
    public void setCancelable(boolean cancelable) {
        setOutsideTouchable(cancelable);
    }

    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, int selectedPosition) {
        list.removeAllViews();
        // 12dp in pixels: rows get twice that at the sides and once that at top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (int i = 0; i < options.size(); i++) {
            // Copied into a final local so each click handler reports its own row.
            final int position = i;
            final TextView item = new TextView(context);
            item.setText(options.get(i).contentStr);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // Only the row at selectedPosition is highlighted; a position outside the list
            // highlights none.
            item.setTextColor(i == selectedPosition ? Color.parseColor("#0288ce") : Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the listener runs, so the listener may show it
                    // again.
                    dismiss();
                    if (listener != null) {
                        listener.onSortSelected(options.get(position).contentStr, position);
                    }
                }
            });
            list.addView(item);
        }
        // Shown below the anchor, sized to its content.
        showAsDropDown(anchor);
    }
}
