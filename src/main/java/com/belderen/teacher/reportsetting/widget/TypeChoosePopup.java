/*
 * Shows a drop-down list of choices under an anchor view and reports the chosen item's id and name
 * to a ChooseCallback. Two fixed menus are built in code, one with ids 1 to 3 and one with ids 1
 * and 2, or callers can pass their own list to showMenu. Each showMenu call inflates a new layout,
 * gives the popup the anchor's width and fills a RecyclerView whose adapter highlights the item
 * whose id equals selectedId. Tapping an item dismisses the popup and then calls onItemSelected.
 * Every dismissal, whether from a tap or an outside touch, reaches the callback's onDismiss
 * through the PopupWindow listener.
 */
package com.belderen.teacher.reportsetting.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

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

/**
 * 功能描述：类型选择弹窗
 */

public class TypeChoosePopup implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * This is the Context from the latest showMenu call, and the RecyclerView setup uses it.
     */
    private Context context;
    /**
     * Replaced on each showMenu call and set to null by dismissPopup.
     */
    private PopupWindow popupWindow;
    private MenuItemAdapter adapter;
    /**
     * Holds an item id, not a list position; the adapter compares it with each MenuItemInfo id.
     */
    private int selectedId;
    private ChooseCallback callback;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the list passed to showMenu.
     */
    private List<MenuItemInfo> menuItems = new ArrayList<>();

    public void setCallback(ChooseCallback callBack) {
        this.callback = callBack;
    }

    public interface ChooseCallback {
        /**
         * Receives the chosen item's id and name; onDismiss has already run by the time this is
         * called after a tap.
         */
        void onItemSelected(int id, String name);

        void onDismiss();
    }

    public void showTypeMenu(Context context, View anchor, int selectedType) {
        // selectedType is matched against the ids 1, 2 and 3 of the built-in type menu.
        showMenu(context, anchor, selectedType, createTypeMenuItems());
    }

    public void showScoreMenu(Context context, View view, int selectedType) {
        showMenu(context, view, selectedType, createScoreMenuItems());
    }

    public void showMenu(Context context, View anchor, int selectedId, List<MenuItemInfo> menuItems) {
        this.context = context;
        this.selectedId = selectedId;
        this.menuItems = menuItems;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and measured with unspecified specs; the popup's
        // actual size comes from the constructor below.
        View rootView = layoutInflater.inflate(R.layout.menu_choose_type_layout, null);
        rootView.measure(View.MeasureSpec.makeMeasureSpec
                (0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // With more than five items the list is given a fixed height of 210dp so it scrolls; five
        // or fewer items keep the layout's own height.
        if (this.menuItems.size() > 5) {
            int maxHeight = ScreenUtils.dp2px(this.context, 210);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, maxHeight);
            recyclerView.setLayoutParams(layoutParams);
        }
        // The popup takes the anchor's current width, so an anchor that has not been laid out yet
        // gives a width of 0.
        int screenWidth = anchor.getWidth();//定义宽度
        int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;//定义高度
        // Passing true makes the popup focusable, so it takes touch and key focus while it is
        // open.
        popupWindow = new PopupWindow(rootView, screenWidth, screenHeight, true);
        // 设置点击区域背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击外部区域是否可用
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, including the one from dismissPopup, runs onDismiss below.
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);
        setupRecyclerView();
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Nulling the window after dismissing makes a second call do nothing.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * onItemSelected reports the ids 1, 2 and 3 for these entries in this order.
     */
    private List<MenuItemInfo> createTypeMenuItems() {
        List<MenuItemInfo> menus = new ArrayList<>();
        MenuItemInfo menuItemInfo1 = new MenuItemInfo();
        menuItemInfo1.setId(1);
        menuItemInfo1.setName("总排名比例");
        menus.add(menuItemInfo1);

        MenuItemInfo menuItemInfo2 = new MenuItemInfo();
        menuItemInfo2.setId(2);
        menuItemInfo2.setName("具体名次");
        menus.add(menuItemInfo2);

        MenuItemInfo menuItemInfo3 = new MenuItemInfo();
        menuItemInfo3.setId(3);
        menuItemInfo3.setName("具体分数");
        menus.add(menuItemInfo3);
        return menus;
    }

    /**
     * This two-entry menu reuses ids 1 and 2, so the caller has to know which menu it opened to
     * read the id.
     */
    private List<MenuItemInfo> createScoreMenuItems() {
        List<MenuItemInfo> menus = new ArrayList<>();
        MenuItemInfo menuItemInfo1 = new MenuItemInfo();
        menuItemInfo1.setId(1);
        menuItemInfo1.setName("分值区间");
        menus.add(menuItemInfo1);

        MenuItemInfo menuItemInfo2 = new MenuItemInfo();
        menuItemInfo2.setId(2);
        menuItemInfo2.setName("固定分值");
        menus.add(menuItemInfo2);
        return menus;
    }

    private void setupRecyclerView() {
        if (menuItems == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.line_shape_divider).marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal).build();
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter gets selectedId before it is attached, so the first bind already highlights
        // the right row.
        adapter = new MenuItemAdapter(menuItems);
        adapter.setSelectedId(selectedId);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissing first triggers onDismiss through the window listener, and
                // onItemSelected runs after that.
                dismissPopup();
                if (callback != null) {
                    // The position indexes the popup's own adapter, which is reached through the
                    // outer-class reference rather than the listener's parameter.
                    MenuItemInfo mi = TypeChoosePopup.this.adapter.getItem(position);
                    callback.onItemSelected(mi.getId(), mi.getName());
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Only a view with the tv_bg id closes the popup; other ids are ignored.
        switch (id) {
            case R.id.tv_bg:
                dismissPopup();
                break;
        }
    }

    /**
     * Binds each MenuItemInfo into the item_type2_menu row layout and colours the row whose id
     * matches selectedId.
     */
    static class MenuItemAdapter extends BaseQuickAdapter<MenuItemInfo, BaseViewHolder> {

        private int selectedId;

        public MenuItemAdapter(List<MenuItemInfo> menuItems) {
            super(R.layout.item_type2_menu, menuItems);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuItemInfo item) {
            helper.setText(R.id.tv_name, item.getName());
            // The match is by id, so with selectedId 2 the second entry of either built-in menu is
            // drawn blue and the others gray.
            if (item.getId() == selectedId) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
        }
    }
}
