/*
 * Wraps a PopupWindow holding a RecyclerView list of PopupItem rows, bound by
 * RecyclerPopupWindowAdapter. A row tap goes from the adapter's click listener to
 * ItemSelectListener with the row's contentStr and position, and then the popup is dismissed. The
 * selected position is stored in the adapter and applied when the popup is shown; the rows are
 * refreshed only if it changed.
 */
package com.belderen.teacher.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;

import java.util.List;

/**
 * 用来实现使用RecyclerView的PopupWindow
 */
public class RecyclerPopupWindow {

    private ItemSelectListener itemSelectListener;
    private PopupWindow popupWindow;

    private RecyclerView recyclerView;
    private RecyclerPopupWindowAdapter adapter;
    /**
     * Kept alongside the adapter's reference because the click handler reads contentStr from this
     * list by position; setItems updates both.
     */
    private List<? extends PopupItem> items;

    /** 条目选择监听，选中后PopupWindow会消失 */
    public interface ItemSelectListener {
        void onItemSelected(String content, int position);
    }

    public RecyclerPopupWindow(Context context, List<? extends PopupItem> items){
        this(context, items, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public RecyclerPopupWindow(Context context, List<? extends PopupItem> items, int width, int height){
        View popupView = LayoutInflater.from(context).inflate(R.layout.recycler_popup_window, null);
        // A focusable popup with a transparent background, so only the inflated layout shows, and
        // taps outside it close it.
        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);

        recyclerView = (RecyclerView)popupView.findViewById(R.id.rv_popup_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        this.items = items;
        adapter = new RecyclerPopupWindowAdapter(context, false);
        adapter.setItems(this.items);
        adapter.setOnItemClickListener(new RecyclerPopupWindowAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                if(null != itemSelectListener){
                    // Passes contentStr as stored, not the text of contentRes.
                    itemSelectListener.onItemSelected(RecyclerPopupWindow.this.items.get(position).contentStr, position);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * -1 means there is no adapter; otherwise this is the adapter's value, which is 0 until set.
     */
    public int getSelectedPosition() {
        if(null != adapter){
            return adapter.getSelectedPosition();
        }
        return -1;
    }

    public boolean isShowing(){
        if(popupWindow != null){
            return popupWindow.isShowing();
        }
        return false;
    }

    public void setItems(List<? extends PopupItem> items){
        this.items = items;
        adapter.setItems(this.items);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
        if(popupWindow != null){
            popupWindow.setOnDismissListener(onDismissListener);
        }
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setSelectedPosition(int position) {
        if(null != adapter){
            adapter.setSelectedPosition(position);
        }
    }

    public void setShowItemDivider(boolean needShow) {
        if(null != adapter){
            adapter.setShowDivider(needShow);
            // Rebinds all rows so the divider change appears on the visible rows at once.
            adapter.notifyDataSetChanged();
        }
    }

    public void showDropDown(android.view.View anchor, int selectedPosition) {
        showDropDownWithOffset(anchor, 0, 0, selectedPosition);
    }

    /**
     * must call this method to set selected position then show the popup
     */
    public void showDropDownWithOffset(android.view.View anchor, int xoff, int yoff, int selectedPosition) {
        // Rows are rebound only when the selection actually changes, because the adapter's setter
        // does not notify.
        if(adapter.getSelectedPosition() != selectedPosition) {
            setSelectedPosition(selectedPosition);
            adapter.notifyDataSetChanged();
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
