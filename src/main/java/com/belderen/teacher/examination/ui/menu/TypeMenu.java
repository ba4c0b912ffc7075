/*
 * Shows a full-width drop-down popup below an anchor with one single-choice list. It serves fixed
 * date, period, model, exam type and status menus, or any list passed to show. Each show* method
 * builds its MenuItemInfo list with fixed ids and hands it to show, which creates the popup, sets
 * up the list and displays it under the anchor. The row whose id equals the selected id is drawn
 * blue; tapping a row dismisses the popup and reports that row's id and name. Any dismissal fades
 * the background and calls the listener's onDismiss.
 */
package com.belderen.teacher.examination.ui.menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.MenuItemInfo;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TypeMenu implements PopupWindow.OnDismissListener, View.OnClickListener {

    private PopupWindow popupWindow;
    /**
     * Must be set before show: onDismiss calls it without a null check, while row clicks check for
     * null.
     */
    private OnMenuSelectListener listener;
    private Context context;
    private RecyclerView recyclerView;
    private List<MenuItemInfo> menuItems = new ArrayList<>();
    private TextView backgroundView;
    private MenuAdapter adapter;
    /**
     * Compared with item ids, not row positions, so only a value that is one of the shown menu's
     * ids highlights a row.
     */
    private int selectedId;

    /**
     * Nulling the field makes repeat calls no-ops; PopupWindow.dismiss leads to onDismiss.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * The ids are what onMenuItemSelected receives. Custom month uses 4 here and in the period menu,
     * so one id means the same choice in both menus.
     */
    private List<MenuItemInfo> buildDateMenu(Context context) {
        List<MenuItemInfo> menuItemInfoList = new ArrayList<>();

        MenuItemInfo menuItemInfo = new MenuItemInfo();
        menuItemInfo.setId(-1);
        menuItemInfo.setName(context.getString(R.string.text_all_date));
        MenuItemInfo menuItemInfo2 = new MenuItemInfo();
        menuItemInfo2.setId(4);
        menuItemInfo2.setName(context.getString(R.string.text_custom_month));
        menuItemInfoList.add(menuItemInfo);
        menuItemInfoList.add(menuItemInfo2);
        return menuItemInfoList;
    }

    /**
     * Ids 0 to 4 follow display order, ending with the custom month entry.
     */
    private List<MenuItemInfo> buildPeriodMenu(Context context) {
        List<MenuItemInfo> menuItemInfoList = new ArrayList<>();

        MenuItemInfo menuItemInfo = new MenuItemInfo();
        menuItemInfo.setId(0);
        menuItemInfo.setName(context.getString(R.string.text_half_year));
        MenuItemInfo menuItemInfo2 = new MenuItemInfo();
        menuItemInfo2.setId(1);
        menuItemInfo2.setName(context.getString(R.string.text_three_month));
        MenuItemInfo menuItemInfo3 = new MenuItemInfo();
        menuItemInfo3.setId(2);
        menuItemInfo3.setName(context.getString(R.string.text_last_month));
        MenuItemInfo menuItemInfo4 = new MenuItemInfo();
        menuItemInfo4.setId(3);
        menuItemInfo4.setName(context.getString(R.string.text_this_month));
        MenuItemInfo menuItemInfo5 = new MenuItemInfo();
        menuItemInfo5.setId(4);
        menuItemInfo5.setName(context.getString(R.string.text_custom_month));
        menuItemInfoList.add(menuItemInfo);
        menuItemInfoList.add(menuItemInfo2);
        menuItemInfoList.add(menuItemInfo3);
        menuItemInfoList.add(menuItemInfo4);
        menuItemInfoList.add(menuItemInfo5);
        return menuItemInfoList;
    }

    /**
     * Two entries with ids 0 and 1.
     */
    private List<MenuItemInfo> buildModelMenu(Context context) {
        List<MenuItemInfo> menuItemInfoList = new ArrayList<>();

        MenuItemInfo menuItem1 = new MenuItemInfo();
        menuItem1.setId(0);
        menuItem1.setName(context.getString(R.string.text_inter_school_model));

        MenuItemInfo menuItem2 = new MenuItemInfo();
        menuItem2.setId(1);
        menuItem2.setName(context.getString(R.string.text_union_school_model));
        menuItemInfoList.add(menuItem1);
        menuItemInfoList.add(menuItem2);
        return menuItemInfoList;
    }

    /**
     * The ids skip values (-1, 1, 2, 3, 5, 10), so selectedId and the listener work with these ids
     * rather than row indexes; -1 is the all-types row.
     */
    private List<MenuItemInfo> buildExamTypeMenu(Context context) {
        List<MenuItemInfo> menuItemInfoList = new ArrayList<>();
        MenuItemInfo menuItemInfo = new MenuItemInfo();
        menuItemInfo.setId(-1);
        menuItemInfo.setName(context.getString(R.string.text_all_type));
        MenuItemInfo menuItemInfo2 = new MenuItemInfo();
        menuItemInfo2.setId(1);
        menuItemInfo2.setName(context.getString(R.string.text_mid_exam));
        MenuItemInfo menuItemInfo3 = new MenuItemInfo();
        menuItemInfo3.setId(2);
        menuItemInfo3.setName(context.getString(R.string.text_final_exam));
        MenuItemInfo menuItemInfo4 = new MenuItemInfo();
        menuItemInfo4.setId(3);
        menuItemInfo4.setName(context.getString(R.string.text_month_exam));
        MenuItemInfo menuItemInfo5 = new MenuItemInfo();
        menuItemInfo5.setId(5);
        menuItemInfo5.setName(context.getString(R.string.text_mock_exam));
        MenuItemInfo menuItemInfo6 = new MenuItemInfo();
        menuItemInfo6.setId(10);
        menuItemInfo6.setName(context.getString(R.string.text_week_exam));
        menuItemInfoList.add(menuItemInfo);
        menuItemInfoList.add(menuItemInfo2);
        menuItemInfoList.add(menuItemInfo3);
        menuItemInfoList.add(menuItemInfo4);
        menuItemInfoList.add(menuItemInfo5);
        menuItemInfoList.add(menuItemInfo6);
        return menuItemInfoList;
    }

    /**
     * Ids 0 and 1, with no "all" row.
     */
    private List<MenuItemInfo> buildStatusMenu(Context context) {
        List<MenuItemInfo> menuItemInfoList = new ArrayList<>();

        MenuItemInfo menuItemInfo = new MenuItemInfo();
        menuItemInfo.setId(0);
        menuItemInfo.setName(context.getString(R.string.text_in_school));
        MenuItemInfo menuItemInfo2 = new MenuItemInfo();
        menuItemInfo2.setId(1);
        menuItemInfo2.setName(context.getString(R.string.text_graduated));
        menuItemInfoList.add(menuItemInfo);
        menuItemInfoList.add(menuItemInfo2);
        return menuItemInfoList;
    }

    /**
     * Runs on the recycler just inflated by show, so the divider decoration is added once per
     * recycler. Dividers use line_shape_divider inset by spacing_normal on both sides.
     */
    private void setupRecycler() {
        if (menuItems == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .drawable(R.drawable.line_shape_divider)
                        .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal).build()
        );

        adapter = new MenuAdapter(menuItems);
        adapter.setSelectedId(selectedId);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed even when no listener is set.
                dismissPopup();
                if (listener != null) {
                    // TypeMenu.this is needed because the callback parameter named adapter hides
                    // the field.
                    MenuItemInfo menuItemInfo = TypeMenu.this.adapter.getItem(position);
                    listener.onMenuItemSelected(menuItemInfo.getId(), menuItemInfo.getName());
                }
            }
        });
    }

    public void setCallBack(OnMenuSelectListener callBack) {
        listener = callBack;
    }

    /**
     * Date menu: all dates (-1) or custom month (4).
     */
    public void showDateMenu(Context context, View view, int selectedId) {
        show(context, view, selectedId, buildDateMenu(context));
    }


    public void showPeriodMenu(Context context, View view, int selectedId) {
        show(context, view, selectedId, buildPeriodMenu(context));
    }

    public void showModelMenu(Context context, View view, int selectedId) {
        show(context, view, selectedId, buildModelMenu(context));
    }

    public void showExamTypeMenu(Context context, View view, int selectedId) {
        show(context, view, selectedId, buildExamTypeMenu(context));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_bg) {
            dismissPopup();
        }
    }

    @Override
    public void onDismiss() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        backgroundView.startAnimation(animation);
        listener.onDismiss();
    }

    public interface OnMenuSelectListener {
        void onMenuItemSelected(int id, String name);

        void onDismiss();
    }

    public void showStatusMenu(Context context, View view, int selectedId) {
        show(context, view, selectedId, buildStatusMenu(context));
    }

    /**
     * Shared entry for every show* method and usable with any list. The list is kept by reference
     * and must not be null, since its size is read below.
     */
    public void show(Context context, View anchor, int selectedId, List<MenuItemInfo> menuItems) {
        this.context = context;
        this.selectedId = selectedId;
        this.menuItems = menuItems;
        View layout = LayoutInflater.from(context).inflate(R.layout.menu_type_layout, null);
        recyclerView = layout.findViewById(R.id.recycler_view);
        // Lists longer than five rows get a fixed 210dp list height; the six-item exam type menu
        // is capped, while the five-item period menu keeps the layout's own height.
        if (this.menuItems.size() > 5) {
            int height = ScreenUtils.dp2px(this.context, 210f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    height);
            recyclerView.setLayoutParams(layoutParams);
        }

        backgroundView = layout.findViewById(R.id.tv_bg);
        backgroundView.setOnClickListener(this);
        int width = ScreenUtils.getScreenWidth(this.context);
        int height = ScreenUtils.getScreenHeight(this.context);
        int statusBar = ScreenUtils.getStatusBarHeight(this.context);

        // Focusable popup as wide as the screen and as tall as the screen less the status bar; on
        // N and above the height is replaced below.
        popupWindow = new PopupWindow(layout, width, height - statusBar, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        /*picker popupwindow click outside dismiss*/
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);
        setupRecycler();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // limit the popup to the space below the anchor
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Space from the anchor's visible bottom edge to the bottom of the display; a 1920 px
            // display with the anchor ending at 300 gives 1620.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(anchor);
        } else {
            popupWindow.showAsDropDown(anchor);
        }

        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        backgroundView.startAnimation(animation);
    }

    /**
     * Draws each item name in blue when its id equals selectedId and gray otherwise; selectedId is
     * 0 until setSelectedId runs.
     */
    static class MenuAdapter extends BaseQuickAdapter<MenuItemInfo, BaseViewHolder> {

        private int selectedId;

        public MenuAdapter(List<MenuItemInfo> data) {
            super(R.layout.item_type2_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MenuItemInfo item) {
            holder.setText(R.id.tv_name, item.getName());
            if (item.getId() == selectedId) {
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));

            } else {
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
        }
    }
}
