/*
 * Shows a right-side popup that lists four fixed result categories as checkable rows, preselects
 * those whose ids the caller passes in, and reports the checked ids and names back through
 * SelectCallback. show inflates the layout, binds the views, sizes and displays the window, then
 * builds the list, which creates the adapter that the all-checked and any-checked helpers read.
 * The select-all row and taps on single rows both change the shared item check flags, and both
 * keep the select-all box and OK button in step with them. Any dismissal notifies the callback,
 * drops the adapter and unbinds the views.
 */
package com.belderen.teacher.report.ui.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优秀、良好、及格、不及格状况
 */

public class ChooseExcellentStatusMenu implements PopupWindow.OnDismissListener {
    /**
     * Bound views are filled by ButterKnife.bind in show and set back to null on dismissal, so
     * they are usable only while the popup is open.
     */
    @BindView(R.id.ll_choose)
    LinearLayout mLlChoose;
    @BindView(R.id.cb_choose)
    CheckBox mCbChoose;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    private Unbinder unbinder;
    private Activity activity;
    private PopupWindow popupWindow;
    private SelectCallback callback;
    private Adapter adapter;
    /**
     * Ids passed to show and read once by markSelected; the field holds the caller's list by
     * reference.
     */
    private List<Integer> selectedList; //已经选择的优秀，不及格状况

    /**
     * 关闭弹窗
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            // dismiss triggers onDismiss, which unbinds the views; clearing the field then makes
            // isPopupShowing return false and turns later dismissPopup and updateSize calls into
            // no-ops.
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Popup是否在显示
     */
    public boolean isPopupShowing() {
        boolean isShowing = false;
        if (popupWindow != null) {
            isShowing = popupWindow.isShowing();
        }
        return isShowing;
    }

    /**
     * The order matters: views are bound before any field is used, and setupList creates the
     * adapter before isAllChecked and isAnyChecked read it, since with a null adapter those
     * helpers return true and false.
     */
    public void show(Activity activity, View anchorView, List<Integer> selectedList, SelectCallback callBack) {
        this.activity = activity;
        this.selectedList = selectedList;
        this.callback = callBack;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.menu_choose_subject_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // 创建PopupWindow对象
        int width = DensityUtils.dp2px(this.activity, 240.0F);
        int screenHeight = DensityUtils.getScreenHeight(this.activity);
        int softwareHeight = DensityUtils.getSoftwareHeight(this.activity);
        int toolBarHeight = DensityUtils.dp2px(this.activity, 40.0F);
        int anchorHeight = anchorView.getHeight();
        // Height fills the screen below the anchor: a 1920 px screen with softwareHeight 96, a 40
        // dp toolbar at 3x density (120 px) and a 100 px anchor gives 1920 - 96 - 120 - 100 = 1604
        // px, and the popup is shown at y offset 96 + 120 + 100 = 316.
        int height = screenHeight - softwareHeight - toolBarHeight - anchorHeight;
        popupWindow = new PopupWindow(view, width, height, true);
        // 设置PopupWindow显示样式
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // Registering this object makes every dismissal, including taps outside the window, run
        // onDismiss.
        popupWindow.setOnDismissListener(this);
        // 从右向左进入
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT, 0, softwareHeight + toolBarHeight + anchorHeight);
        setupList(createItems());
        // With selectedList [0, 2] the select-all box starts unchecked and OK enabled; with an
        // empty or null list OK starts disabled.
        mCbChoose.setChecked(isAllChecked());
        mTvOk.setEnabled(isAnyChecked());
    }

    /**
     * Passes the given values straight to PopupWindow.update as the new width and height.
     */
    public void updateSize(int screenWidth, int screenHeight) {
        if (popupWindow != null) {
            popupWindow.update(screenWidth, screenHeight);
        }
    }

    @OnClick({R.id.ll_choose, R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // The box state read before toggling sets the direction: if it was checked, every row
            // is cleared and OK disabled; otherwise every row is checked and OK enabled, so a
            // partial selection becomes a full one.
            case R.id.ll_choose://全选或全不选
                if (adapter != null) {
                    boolean isChecked = mCbChoose.isChecked();
                    List<StatusItem> dataList = adapter.getData();
                    if (dataList != null) {
                        for (StatusItem item : dataList) {
                            item.setChecked(!isChecked);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    mTvOk.setEnabled(!isChecked);
                    mCbChoose.setChecked(!isChecked);
                }
                break;
            // Ids and names of checked rows are collected in list order, so the two lists stay
            // index-aligned; checking rows with ids 1 and 3 sends [1, 3] and their two names. The
            // popup closes only after the callback returns.
            case R.id.tv_ok:
                if (callback != null && adapter != null) {
                    List<StatusItem> dataList = adapter.getData();
                    if (dataList != null) {
                        List<Integer> selectedList = new ArrayList<>();
                        List<String> nameList = new ArrayList<>();
                        for (StatusItem item : dataList) {
                            if (item.isChecked()) {
                                selectedList.add(item.getId());
                                nameList.add(item.getName());
                            }
                        }
                        callback.onSelected(selectedList, nameList);
                        dismissPopup();
                    }
                }
                break;
            case R.id.tv_cancel:
                dismissPopup();
                break;
        }
    }

    //是否是全选状态
    private boolean isAllChecked() {
        // Starts true, so a missing adapter or an empty list counts as all checked.
        boolean isAllChecked = true;
        if (adapter != null) {
            List<StatusItem> dataList = adapter.getData();
            if (dataList != null) {
                for (ChooseExcellentStatusMenu.StatusItem item : dataList) {
                    if (!item.isChecked()) {
                        isAllChecked = false;
                        break;
                    }
                }
            }
        }
        return isAllChecked;
    }

    /**
     * Ids 0 to 3 are the values callers pass in and get back, and the list order is the display
     * order.
     */
    private List<StatusItem> createItems() {
        List<StatusItem> dataList = new ArrayList<>();
        StatusItem item1 = new StatusItem(0, "优秀情况");
        StatusItem item2 = new StatusItem(1, "良好情况");
        StatusItem item3 = new StatusItem(2, "及格情况");
        StatusItem item4 = new StatusItem(3, "不及格情况");
        dataList.add(item1);
        dataList.add(item2);
        dataList.add(item3);
        dataList.add(item4);
        return dataList;
    }

    //有一项被选中
    private boolean isAnyChecked() {
        // Starts false, so a missing adapter or an empty list counts as nothing checked, which
        // leaves OK disabled.
        boolean anyChecked = false;
        if (adapter != null) {
            List<StatusItem> dataList = adapter.getData();
            if (dataList != null) {
                for (StatusItem itemInfo : dataList) {
                    if (itemInfo.isChecked()) {
                        anyChecked = true;
                        break;
                    }
                }
            }
        }
        return anyChecked;
    }

    private void setupList(List<StatusItem> dataList) {
        // createItems returns four items, so this branch runs on each call from show.
        if (dataList.size() > 0) {
            mLlChoose.setVisibility(View.VISIBLE);
            mLlBottomContainer.setVisibility(View.VISIBLE);
            // Preselection is applied before the items reach the adapter, so the first bind
            // already shows the checks.
            markSelected(dataList);
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            final RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(activity).drawable(R.drawable.line_shape_divider)
                    .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                    .build();
            mRecyclerView.addItemDecoration(itemDecoration);
            adapter = new Adapter(dataList);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read through the outer adapter field, not the listener's
                    // parameter; after the flag flips, only that row is refreshed and both the
                    // select-all box and the OK button are recomputed.
                    StatusItem item = ChooseExcellentStatusMenu.this.adapter.getItem(position);
                    item.setChecked(!item.isChecked());
                    ChooseExcellentStatusMenu.this.adapter.notifyItemChanged(position);
                    mCbChoose.setChecked(isAllChecked());
                    mTvOk.setEnabled(isAnyChecked());
                }
            });
        }
    }

    //选中已经被选中的成员
    private void markSelected(List<StatusItem> dataList) {
        if (selectedList != null && selectedList.size() > 0) {
            for (StatusItem itemInfo : dataList) {
                int id = itemInfo.getId();
                // The int id is boxed to Integer, so contains compares it by value with the
                // caller's ids.
                if (selectedList.contains(id)) {
                    itemInfo.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        if (adapter != null) {
            adapter = null;
        }
        try {
            // unbind throws IllegalStateException when the bindings are already cleared; the
            // exception is caught and only logged, so a repeated dismissal does not crash.
            unbinder.unbind();
        } catch (Exception ex) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
    }

    /**
     * 对应Model
     */
    public static class StatusItem {
        private int id;
        private String name;
        private boolean isChecked;

        public StatusItem(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class Adapter extends BaseQuickAdapter<StatusItem, BaseViewHolder> {

        public Adapter(List<StatusItem> data) {
            super(R.layout.item_config_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StatusItem item) {
            // The checkbox is forced visible and mirrors the item's flag each time the row is
            // bound.
            helper.setText(R.id.tv_name, item.getName());
            helper.setVisible(R.id.cb_icon, true);
            helper.setChecked(R.id.cb_icon, item.isChecked());
        }

    }

    /**
     * 回调
     */
    public interface SelectCallback {
        void onSelected(List<Integer> selectedList, List<String> nameList);

        /**
         * Called on every dismissal, including the one that follows onSelected.
         */
        void onDismiss();
    }


}
