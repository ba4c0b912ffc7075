/*
 * Shows a drop-down list of ConfigOptionInfo items in a RecyclerView and reports the choice
 * through OptionCallback; type and isSingle select the mode. show binds the layout and opens the
 * window under the anchor. Only then does initView lay out the list, mark items whose ids appear
 * in selectedIds and install the item click handler. In single mode a tap reports one item and
 * closes. Otherwise taps toggle check flags held on the items, and OK collects checked ids and
 * names in list order. Every close runs onDismiss, which notifies the callback and releases the
 * bindings.
 */
package com.belderen.teacher.report.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ConfigOptionInfo;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：列表式单选或多选菜单选项
 *
 */

public class ChooseOptionMenu implements PopupWindow.OnDismissListener {
    // 菜单类型
    public static final int TYPE_SINGLE = 1;
    /**
     * type is used separately from isSingle: TYPE_SINGLE chooses which confirm callback runs, but
     * a tap reports at once only when isSingle is also true.
     */
    public static final int TYPE_MULTI = 2;
    /**
     * With isSingle true, this mode replaces the caller's options with two built-in items, ids 0
     * and 1. Any tap reports at once through onItemPicked.
     */
    public static final int TYPE_SCORE_RANK = 3;

    @BindView(R.id.ll_top_container)
    LinearLayout mLlTopContainer;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    private PopupWindow popupWindow;
    private Activity activity;
    /**
     * Built afresh in each initView; null before the first show, so every handler that reads it
     * checks for null.
     */
    private Adapter adapter;
    private OptionCallback callback;
    private Unbinder unbinder;

    // 已选项的 ids
    private List<Long> selectedIds;
    private int type;
    private List<ConfigOptionInfo> optionInfos;
    // 控制是否是单选
    private boolean isSingle = false;

    /**
     * True as soon as one item in the adapter is checked. False when there is no adapter, no data
     * or no checked item.
     */
    private boolean hasCheckedItem() {
        if (adapter != null) {
            List<ConfigOptionInfo> data = adapter.getData();
            if (data != null) {
                for (ConfigOptionInfo info : data) {
                    if (info.isCheck()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs after show has bound the views and opened the window, so it fills the list of an
     * already visible window.
     */
    private void initView() {
        if (isSingle) {
            mLlTopContainer.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);
            // This list is sized to its two rows, while the grid branches below use a fixed 138 dp
            // height with two columns.
            if (type == TYPE_SCORE_RANK) { // 成绩、排名两项
                optionInfos = new ArrayList<>();
                ConfigOptionInfo optionInfo = new ConfigOptionInfo();
                optionInfo.setId(0);
                optionInfo.setName(activity.getString(R.string.text_score_prefix));
                optionInfos.add(optionInfo);
                optionInfo = new ConfigOptionInfo();
                optionInfo.setId(1);
                optionInfo.setName(activity.getString(R.string.text_rank_prefix));
                optionInfos.add(optionInfo);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mRecyclerView.setLayoutParams(params);
                mRecyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                mRecyclerView.setLayoutManager(layoutManager);

            } else {
                int itemHeight = DensityUtils.dp2px(activity, 138.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                mRecyclerView.setLayoutParams(params);
                mRecyclerView.setHasFixedSize(true);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            }
        } else {
            int itemHeight = DensityUtils.dp2px(activity, 138.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            mRecyclerView.setLayoutParams(params);
            mLlTopContainer.setVisibility(View.VISIBLE);
            mLlBottomContainer.setVisibility(View.VISIBLE);
            mRecyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);

        }
        // Only sets flags to true, on the objects the caller passed in. Flags already true stay
        // true, and a null selectedIds marks nothing. The primitive id is boxed to Long, so
        // contains matches by value.
        for (ConfigOptionInfo info : optionInfos) {
            long id = info.getId();
            if (selectedIds != null && selectedIds.contains(id)) {
                info.setCheck(true);
            }
        }

        // Each initView adds a divider to a RecyclerView freshly bound in show.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        adapter = new Adapter(optionInfos);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (callback != null) {
                    ConfigOptionInfo item = ChooseOptionMenu.this.adapter.getItem(i);
                    long optionId = item.getId();
                    String optionName = item.getName();
                    if (type == TYPE_SCORE_RANK) { // 直接回调所选项并关闭
                        callback.onItemPicked(optionId, optionName);
                        dismiss();
                    } else if (type == TYPE_SINGLE && isSingle) {
                        callback.onSingleItemPicked(optionId, optionName);
                        dismiss();
                    } else {
                        item.setCheck(!item.isCheck());
                        ChooseOptionMenu.this.adapter.notifyItemChanged(i);
                        // 重置确定状态
                        mTvOk.setEnabled(hasCheckedItem());
                    }

                }
            }
        });
        // In single mode OK is left as the layout sets it, since taps report directly.
        if (!isSingle) {
            mTvOk.setEnabled(hasCheckedItem());
        }
    }

    /**
     * popupWindow.dismiss() fires onDismiss through the listener set in show, releasing the
     * bindings. Clearing the field makes a second call a no-op.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else {
            return false;
        }
    }


    /**
     * @param selectedIds 已选项的 id
     */
    public void show(Activity activity, View anchorView, int type, List<Long> selectedIds,
                     boolean isSingle, List<ConfigOptionInfo> optionInfos, OptionCallback callback) {
        this.activity = activity;
        this.isSingle = isSingle;
        this.optionInfos = optionInfos;
        this.callback = callback;
        this.type = type;
        this.selectedIds = selectedIds;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.menu_choose_option_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        // 初始化一个PopupWindow
        int width = DensityUtils.getScreenWidth(activity);
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);

        //设置外部点击即可关闭pop
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        //设置进入退出动画
        popupWindow.setAnimationStyle(R.style.popup_window_alpha);

        // From API 24, the height is set to what lies below the anchor. Example: display height
        // 1920 and anchor bottom 400 give a 1520 px window. Older versions keep the wrapped
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 高度设为锚点视图下方的剩余屏幕高度
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            int height = anchorView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchorView);
        } else {
            popupWindow.showAsDropDown(anchorView);
        }

        initView();
    }

    public void update(int width, int height) {
        if (popupWindow != null) {
            popupWindow.update(width, height);
        }
    }

    /**
     * Runs for every close path. The binding's unbind throws IllegalStateException on a second
     * call, which is caught and logged here.
     */
    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ChooseOptionMenu:", "Bindings already cleared.");
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_all_not, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Select-all and clear-all rewrite every flag, redraw the whole list and set OK
            // without calling hasCheckedItem. Select-all enables OK even when the list is empty.
            case R.id.tv_all:
                if (adapter != null) {
                    List<ConfigOptionInfo> data = adapter.getData();
                    if (data != null) {
                        for (ConfigOptionInfo info : data) {
                            info.setCheck(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    mTvOk.setEnabled(true);
                }
                break;
            case R.id.tv_all_not:
                if (adapter != null) {
                    List<ConfigOptionInfo> data = adapter.getData();
                    if (data != null) {
                        for (ConfigOptionInfo info : data) {
                            info.setCheck(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    mTvOk.setEnabled(false);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // 点击确定时，如果没有选中任何指标项，不能关闭popwindow窗口
                if (hasCheckedItem()) {
                    if (adapter != null && callback != null) {
                        List<ConfigOptionInfo> data = adapter.getData();
                        if (data != null) {
                            // ids and names are parallel lists in adapter order, so index i of
                            // each refers to the same item.
                            List<Long> ids = new ArrayList<>();
                            List<String> names = new ArrayList<>();
                            for (ConfigOptionInfo info : data) {
                                if (info.isCheck()) {
                                    long id = info.getId();
                                    String name = info.getName();

                                    ids.add(id);
                                    names.add(name);
                                }
                            }
                            // Only TYPE_SINGLE uses onSingleConfirmed; TYPE_MULTI and
                            // TYPE_SCORE_RANK both go to onMultiConfirmed.
                            if (type == TYPE_SINGLE) {
                                callback.onSingleConfirmed(ids, names);
                            } else {
                                callback.onMultiConfirmed(ids, names);
                            }
                            // Closing happens only after the callback, because dismiss() releases
                            // the bound views.
                            dismiss();
                        }
                    }
                } else {
                    String text = activity.getString(R.string.text_choose_tips);
                    ToastUtils.show(activity, text);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An inner class, so convert reads the outer isSingle to choose how a row shows its state.
     */
    public class Adapter extends BaseQuickAdapter<ConfigOptionInfo, BaseViewHolder> {

        public Adapter(List<ConfigOptionInfo> data) {
            super(R.layout.item_config_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConfigOptionInfo item) {
            helper.setText(R.id.tv_name, item.getName());
            // Single mode hides the check box and shows selection by text color alone: blue when
            // checked, dark gray otherwise.
            if (isSingle) {
                helper.setVisible(R.id.cb_icon, false);
                if (item.isCheck()) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
                }
            } else {
                helper.setVisible(R.id.cb_icon, true);
                helper.setChecked(R.id.cb_icon, item.isCheck());
            }
        }
    }

    /**
     * A tap in single mode yields onItemPicked or onSingleItemPicked followed by onDismiss. OK
     * yields one confirm method, then onDismiss.
     */
    public interface OptionCallback {
        /**
         * 多选回调指标项
         *
         * @param ids   上传的ids
         * @param names 显示的名字
         */
        void onMultiConfirmed(List<Long> ids, List<String> names);

        /**
         * 单选回调指标项
         *
         * @param ids   上传的ids
         * @param names 显示的名字
         */
        void onSingleConfirmed(List<Long> ids, List<String> names);

        void onSingleItemPicked(long id, String name);

        void onItemPicked(long id, String name);

        void onDismiss();
    }
}
