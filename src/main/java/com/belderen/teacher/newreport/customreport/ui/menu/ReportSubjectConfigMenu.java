/*
 * Shows a left-anchored popup that lists subject options for a report configuration and reports
 * what the user picks through SubjectSelectListener. show stores its arguments, inflates and binds
 * the layout, opens the PopupWindow and only then calls setupRecyclerView, which loads options via
 * loadOptions. That call sets selectMode as a side effect, and the adapter, the click handlers and
 * the visibility of the "choose all" row all read it afterwards. In mode 1 a tap picks one option
 * and closes the popup; in any other mode taps toggle checkboxes and the OK button sends every
 * checked id and name. Dismissal runs onDismiss, which notifies the listener, drops the adapter
 * and unbinds the views.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.belderen.teacher.report.util.ReportConfigHelper;
import com.belderen.teacher.newreport.customreport.entity.ConfigDetailInfo;
import com.belderen.teacher.newreport.customreport.entity.ConfigOptionInfo;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.LogUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表科目配置弹出菜单，支持单选和多选模式
 */
public class ReportSubjectConfigMenu implements PopupWindow.OnDismissListener {
    /**
     * Null whenever no popup is open; dismissPopup resets it, so isShowing and updatePopupSize
     * become no-ops afterwards.
     */
    private PopupWindow popupWindow;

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

    private SubjectSelectListener callback;

    private Activity activity;

    /**
     * Config type passed from show to loadOptions; it and address pick which option set the helper
     * returns.
     */
    private int type;
    /**
     * 选项数据加载的地址
     */
    private String address;

    /**
     * Ids to preselect: in mode 1 only the first entry is used, in other modes every listed id is
     * checked.
     */
    private List<Long> subjectIds;

    private Adapter adapter;

    /**
     * Cached by show; the popup height is screen height minus anchor and toolbar heights.
     */
    private int screenHeight;
    private int anchorHeight;

    private int toolbarHeight;

    /**
     * Set by buildOptions: 1 for single pick, 2 for multi pick; it stays at its previous value (0
     * at first) when no control id matches, which every reader treats like multi pick.
     */
    private int selectMode;

    public interface SubjectSelectListener {
        /**
         * 多选模式确定事件
         */
        void onConfirm(List<Long> subjectIds, List<String> subjectNames);

        /**
         * 单选模式选择一个事件
         */
        void onSubjectSelected(long subjectId, String subjectName);

        /**
         * 关闭popup callback
         */
        void onDismiss();
    }

    /**
     * 是否选中全部
     */
    private boolean isAllChecked() {
        // An empty list or a missing adapter counts as all checked, so the "choose all" box shows
        // ticked when there is nothing to choose.
        if (adapter != null) {
            List<ConfigOptionInfo> options = adapter.getData();
            if (options != null) {
                for (ConfigOptionInfo option : options) {
                    if (!option.isCheck()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 更新popup组件的size
     */
    public void updatePopupSize(int upadteWidth, int upadteHeight) {
        if (popupWindow != null) {
            popupWindow.update(upadteWidth, upadteHeight);
        }
    }

    /**
     * 复制选项集合
     */
    @NonNull
    private List<ConfigOptionInfo> copyOptions(List<ConfigOptionInfo> originOptions) {
        // Each option is copied as a new object so toggling checks does not alter the objects
        // returned by loadOptions; the children reference is handed to the copy as is.
        List<ConfigOptionInfo> copys = new ArrayList<>();
        for (ConfigOptionInfo info : originOptions) {
            ConfigOptionInfo copy = new ConfigOptionInfo();
            copy.setCheck(info.isCheck());
            copy.setId(info.getId());
            copy.setName(info.getName());
            copy.setOptionType(info.getOptionType());
            copy.setChildren(info.getChildren());
            copys.add(copy);
        }
        return copys;
    }

    /**
     * 是否有选中项
     */
    private boolean hasAnyChecked() {
        // Opposite empty case to isAllChecked: with no options or no adapter this is false, which
        // keeps OK disabled.
        if (adapter != null) {
            List<ConfigOptionInfo> options = adapter.getData();
            if (options != null) {
                for (ConfigOptionInfo option : options) {
                    if (option.isCheck()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @OnClick({
            R.id.ll_choose,
            R.id.tv_cancel,
            R.id.tv_ok
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
                if (adapter != null) {
                    // The box state is read before it is flipped, so every option becomes the
                    // inverse of what the box showed; a ticked box unticks all and disables OK, an
                    // unticked one ticks all and enables OK.
                    boolean isChecked = mCbChoose.isChecked();
                    List<ConfigOptionInfo> options = adapter.getData();
                    if (options != null) {
                        for (ConfigOptionInfo option : options) {
                            option.setCheck(!isChecked);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    mTvOk.setEnabled(!isChecked);
                    mCbChoose.setChecked(!isChecked);
                }
                break;
            case R.id.tv_cancel:
                dismissPopup();
                break;
            case R.id.tv_ok:
                // Tapping OK with nothing checked does nothing and keeps the popup open.
                if (!hasAnyChecked()) {
                    return;
                }
                // Ids and names are collected in adapter order, so the two lists line up index by
                // index; with no callback the popup is not closed.
                if (adapter != null && callback != null) {
                    List<ConfigOptionInfo> options = adapter.getData();
                    if (options != null) {
                        List<Long> targetIds = new ArrayList<>();
                        List<String> targetNames = new ArrayList<>();
                        for (ConfigOptionInfo option : options) {
                            if (option.isCheck()) {
                                targetIds.add(option.getId());
                                targetNames.add(option.getName());
                            }
                        }
                        callback.onConfirm(targetIds, targetNames);
                        dismissPopup();
                    }
                }
                break;
        }

    }

    /**
     * 设置内容区
     */
    private void setupRecyclerView() {
        // loadOptions must run before any selectMode check below, because it is what sets
        // selectMode for this showing.
        List<ConfigOptionInfo> options = copyOptions(loadOptions(type, address));
        if (selectMode == 1) {
            // Compares the long option id with the unboxed first preselected id, so only that one
            // option ends up checked and all others are cleared; with no ids the flags from the
            // loaded data stay as they are.
            if (subjectIds != null && subjectIds.size() > 0) {
                for (ConfigOptionInfo subjectOption : options) {
                    if (subjectOption.getId() == subjectIds.get(0)) {
                        subjectOption.setCheck(true);
                    } else {
                        subjectOption.setCheck(false);
                    }
                }
            }
            mLlChoose.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);
        } else {
            // Only adds checks: options already checked in the loaded data stay checked even if
            // their ids are not in subjectIds.
            if (subjectIds != null && subjectIds.size() > 0) {
                for (ConfigOptionInfo subjectOption : options) {
                    long optionId = subjectOption.getId();
                    if (subjectIds.contains(optionId)) {
                        subjectOption.setCheck(true);
                    }

                }
            }
            mLlChoose.setVisibility(View.VISIBLE);
            mLlBottomContainer.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        adapter = new Adapter(options);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is used instead of the callback parameter to fetch the
                // tapped option.
                ConfigOptionInfo option = ReportSubjectConfigMenu.this.adapter.getItem(position);
                long targetId = option.getId();
                String targetName = option.getName();
                if (selectMode == 1) {
                    // 单选模式
                    if (callback != null) {
                        // Id and name are read before dismissing, because dismissal runs
                        // onDismiss, which sets the adapter field to null; without a callback a
                        // tap in this mode does nothing.
                        dismissPopup();
                        callback.onSubjectSelected(targetId, targetName);
                    }
                } else {
                    // 多选模式
                    option.setCheck(!option.isCheck());
                    // Only the tapped row is redrawn, then OK and the "choose all" box are
                    // recomputed from all options, e.g. unchecking the last checked item disables
                    // OK and unticks the box.
                    ReportSubjectConfigMenu.this.adapter.notifyItemChanged(position);
                    mTvOk.setEnabled(hasAnyChecked());
                    mCbChoose.setChecked(isAllChecked());
                }
            }
        });
        // Brings OK and the "choose all" box in line with the preselection before the user
        // interacts.
        mTvOk.setEnabled(hasAnyChecked());
        mCbChoose.setChecked(isAllChecked());
    }

    /**
     * 关闭弹层
     */
    public void dismissPopup() {
        // Setting the field to null makes repeated calls harmless and lets show create a fresh
        // popup next time.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 加载组件的选项数据，内部会根据不同类型选项数据来设置selectMode选项模式
     */
    public List<ConfigOptionInfo> loadOptions(int configType, String addr) {
        // Fetches the config details for the type and address and hands them to buildOptions,
        // which also sets selectMode.
        List<ConfigDetailInfo> configDetails = ReportConfigHelper.getConfigDetails(configType, addr);
        List<ConfigOptionInfo> options = buildOptions(configType, addr, configDetails);
        return options;
    }

    /**
     * 根据第一个匹配的控件id决定选择模式并加载对应选项，无匹配时返回空集合
     */
    public List<ConfigOptionInfo> buildOptions(int configType, String addr, List<ConfigDetailInfo> configDetails) {
        // Details are scanned in order and the first one whose control id falls in either group
        // decides both the mode and which helper method supplies the options; later details are
        // ignored.
        List<ConfigOptionInfo> options = new ArrayList<>();
        for (ConfigDetailInfo detail : configDetails) {
            int controlId = detail.getControlId();
            if (controlId == 11
                    || controlId == 12
                    || controlId == 13
                    || controlId == 14
                    || controlId == 110
                    || controlId == 120
                    || controlId == 130
                    || controlId == 140) {
                selectMode = 1;
                options = ReportConfigHelper.getMultiChoiceOptions(configType, addr);
                break;
            } else if (controlId == 15
                    || controlId == 16
                    || controlId == 17
                    || controlId == 18
                    || controlId == 150
                    || controlId == 160
                    || controlId == 170
                    || controlId == 180) {
                selectMode = 2;
                options = ReportConfigHelper.getInputOptions(configType, addr);
                break;
            }
        }
        return options;
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal, including outside taps and cancel, so the listener hears about
        // closings that produce no selection.
        if (callback != null) {
            callback.onDismiss();
        }

        if (adapter != null) {
            adapter = null;
        }

        // The binding throws if it was already cleared, so a second dismissal is logged instead of
        // crashing.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            LogUtils.d("reportSubjectConfigMenu", "Bindings already cleared.");
        }
    }

    /**
     * Reads the outer selectMode on every bind, so it must be set before the adapter draws rows.
     */
    public class Adapter extends BaseQuickAdapter<ConfigOptionInfo, BaseViewHolder> {

        public Adapter(List<ConfigOptionInfo> data) {
            super(R.layout.item_config_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConfigOptionInfo item) {
            helper.setText(R.id.tv_name, item.getName());
            // Single pick shows no checkbox and marks the current choice by coloring its name
            // blue; other modes show a checkbox that mirrors the item's check flag.
            if (selectMode == 1) {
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
     * 是否正在显示中
     */
    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * 在屏幕左侧、锚点view与工具栏高度之下显示
     */
    public void show(Activity activity, int configType, List<Long> subjectIds, String address, View anchorView, View toolbar, SubjectSelectListener callback) {
        // These fields are read later by setupRecyclerView and the click handlers, so they are
        // assigned before binding and setup.
        this.activity = activity;
        this.type = configType;
        this.subjectIds = subjectIds;
        this.address = address;
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.menu_report_subject_config_layout, null);
        unbinder = ButterKnife.bind(this, view);

        int width = ScreenUtils.dp2px(activity, 240.0F);

        screenHeight = ScreenUtils.getRealScreenHeight(activity);
        anchorHeight = anchorView.getHeight();
        toolbarHeight = toolbar.getHeight();

        // Example: a 1920 px screen, a 100 px anchor and a 150 px toolbar give a 1670 px tall
        // popup placed at y = 250, so it reaches the bottom of the screen.
        int height = screenHeight - anchorHeight - toolbarHeight;
        // The true flag makes the popup focusable so it receives key and touch input while open.
        popupWindow = new PopupWindow(view, width, height, true);
        //设置白色背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置点击弹框外部，弹框消失
        popupWindow.setOutsideTouchable(true);
        // Routes every dismissal to this class's onDismiss for callback and cleanup.
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, 0, anchorHeight + toolbarHeight);
        // Filled after the popup is shown, on the freshly bound views of this showing.
        setupRecyclerView();
    }
}
