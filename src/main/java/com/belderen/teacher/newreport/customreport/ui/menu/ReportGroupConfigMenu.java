/*
 * A pop-up side menu for choosing report options, with an optional row of grades above a list of
 * options. show() builds a PopupWindow, binds the layout with ButterKnife and calls
 * refreshViews(). That fills the grade row from the helper's control ids 21–24 and the option list
 * from control ids 31–36. In single mode (controlMode 1), tapping an option reports it through
 * onGroupSelected and closes the menu. In multi mode, options, group checkboxes and grades are
 * toggled, and the OK button sends everything through onConfirm. Selection state lives in the
 * check flags of ConfigOptionInfo objects and in the grade CheckBox views, and collectSelection()
 * turns those views back into id lists.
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
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.customreport.entity.ConfigDetailInfo;
import com.belderen.teacher.newreport.customreport.entity.ConfigOptionInfo;
import com.belderen.teacher.report.util.ReportConfigHelper;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.LogUtils;
import com.belderen.teacher.view.AutoNextLineLinearLayout;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Notified when the PopupWindow closes, so it can pass the dismissal on and release the adapter
 * and the view bindings.
 */
public class ReportGroupConfigMenu implements PopupWindow.OnDismissListener {

    private Activity activity;
    private PopupWindow popupWindow;
    private int screenHeight;
    private int anchorHeight;
    private int toolbarHeight;
    private Unbinder unbinder;
    private ConfigMenuCallback callback;
    private Adapter adapter;
    /**
     * Child ids of every checked grade; collectSelection() clears and refills it in place.
     */
    private List<Long> selectedChildIds = new ArrayList<>();
    /**
     * Starts as the caller's gradeInitialIds list, kept by reference. buildGrades reads it to
     * pre-check grades, and collectSelection later clears and refills that same list.
     */
    private List<Long> selectedGradeIds;
    private int type;
    /**
     * Option ids to pre-select. In single mode one id matches an option's own id, while several
     * ids must equal an option's whole children list.
     */
    private List<Long> initialIds;
    private String address;
    /**
     * Grade options keyed by id, rebuilt by buildGrades. The grade views are added in this map's
     * iteration order, and collectSelection pairs them back by index.
     */
    private Map<Long, ConfigOptionInfo> gradeOptions;
    private int optionKind; // 1 单选; 2 多选
    private int controlMode; // 1 单选模式: 控件 31, 33; 2 分组多选模式: 控件 32, 34, 35, 36

    //分组选择的类型: 为了实现多选框的checkbox的联动
    private Map<Long, ConfigOptionInfo> groupOptions;

    /**
     * Key of the synthesized "all" group; renderGroupOptions treats a group with this id as
     * covering every list item, not just listed children.
     */
    private static final long ALL_OPTION_ID = -10010;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.ll_grade_container)
    LinearLayout mLlGradeContainer;
    @BindView(R.id.ll_grade_group_container)
    AutoNextLineLinearLayout mLlGradeGroupContainer;

    /**
     * 用于显示"分组选择"控件,
     * 与"常规单选","常规多选"两种控件的区分方式是: 没有二级列表
     */
    @BindView(R.id.ll_top_container)
    AutoNextLineLinearLayout mLlTopContainer;
    @BindView(R.id.tv_group_title)
    TextView mTvGroupTitle;

    private void renderGrades() {
        //加载年级信息
        loadGrades(type, address);
        // loadGrades is called only for its side effects: filling gradeOptions and setting
        // optionKind. Its returned list is ignored.
        if (gradeOptions.size() > 0) {
            mLlGradeContainer.setVisibility(View.VISIBLE);
            mLlGradeGroupContainer.removeAllViews();
            for (Map.Entry<Long, ConfigOptionInfo> entry : gradeOptions.entrySet()) {
                ConfigOptionInfo gradeOption = entry.getValue();
                String gradeName = gradeOption.getName();
                final boolean isCheck = gradeOption.isCheck();
                // Each grade gets its own row view holding a checkbox and a name, appended in map
                // order so index i matches the i-th map entry.
                LinearLayout checkItem = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_config_layout, null);
                final CheckBox checkBox = (CheckBox) checkItem.findViewById(R.id.cb_check);
                final TextView nameText = (TextView) checkItem.findViewById(R.id.tv_name);
                nameText.setText(gradeName);
                checkBox.setChecked(isCheck);
                // In single-choice grades the checkbox is hidden but still holds the checked state
                // that collectSelection reads; the blue text colour is only the visible cue.
                if (optionKind == 1) {//optionKind等于1的是一些单选项
                    checkBox.setVisibility(View.GONE);
                    if (isCheck) {
                        nameText.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                    } else {
                        nameText.setTextColor(ContextCompat.getColor(activity, R.color.gray_dark_text));
                    }
                } else {
                    checkBox.setVisibility(View.VISIBLE);
                }
                checkItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is read before anything is cleared, because the loop below
                        // resets this row's own checkbox too.
                        final boolean isChecked = checkBox.isChecked();
                        // 如果是单选操作, 的外层按钮的联动关系
                        if (optionKind == 1) {
                            // Every grade row is unchecked and greyed first, then this row takes
                            // the inverse of its old state. Tapping the already selected grade
                            // therefore leaves no grade selected.
                            int gradeContainerChildCount = mLlGradeGroupContainer.getChildCount();
                            for (int i = 0; i < gradeContainerChildCount; i++) {
                                CheckBox eachCheckBox = (CheckBox) (mLlGradeGroupContainer.getChildAt(i).findViewById(R.id.cb_check));
                                //they own the same parent
                                TextView eachText = (TextView) (mLlGradeGroupContainer.getChildAt(i).findViewById(R.id.tv_name));
                                eachCheckBox.setChecked(false);
                                //设置字体恢复初始颜色
                                eachText.setTextColor(ContextCompat.getColor(activity, R.color.gray_dark_text));
                            }
                            // Example: this row was checked. The loop unchecks it and
                            // setChecked(!true) keeps it unchecked, so it turns grey.
                            checkBox.setChecked(!isChecked);
                            if (!isChecked) {
                                nameText.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                            } else {
                                nameText.setTextColor(ContextCompat.getColor(activity, R.color.gray_dark_text));
                            }
                        } else {
                            checkBox.setChecked(!isChecked);
                        }
                        //其他按钮联动
                        mTvOk.setEnabled(isConfirmEnabled());
                    }
                });
                // After a click the OK button is re-evaluated. isConfirmEnabled runs
                // collectSelection, which rebuilds selectedGradeIds from these rows.
                mLlGradeGroupContainer.addView(checkItem);
            }
        } else {
            mLlGradeContainer.setVisibility(View.GONE);
        }
    }

    private void renderOptionList() {
        // loadOptions also sets controlMode and fills groupOptions as side effects, so every
        // controlMode check below depends on this call coming first.
        List<ConfigOptionInfo> optionInfoList = loadOptions(type, address);
        // Check flags are then set on fresh ConfigOptionInfo objects, not on the ones loadOptions
        // returned.
        optionInfoList = copyOptions(optionInfoList);
        if (optionInfoList.size() > 0) {
            if (controlMode == 1) {
                // Single mode sets flags only when initial ids exist; otherwise each copy keeps
                // the flag it had.
                if (initialIds != null && initialIds.size() > 0) {
                    for (ConfigOptionInfo configOptionInfo : optionInfoList) {
                        // With several initial ids, an option is checked only if its children list
                        // has the same size and each child is among them. Example: initial [5,7]
                        // checks children [7,5] but not [5,7,9].
                        if (initialIds != null && initialIds.size() > 1) {
                            boolean hasInitialCheckeds = allIdsSelected(configOptionInfo.getChildren(), initialIds);
                            if (hasInitialCheckeds) {
                                configOptionInfo.setCheck(true);
                            } else {
                                configOptionInfo.setCheck(false);
                            }
                        } else if (initialIds != null && initialIds.size() == 1) {
                            // With exactly one initial id, only the option whose own id equals it
                            // is highlighted.
                            if (configOptionInfo.getId() == initialIds.get(0)) {
                                configOptionInfo.setCheck(true);
                            } else {
                                configOptionInfo.setCheck(false);
                            }
                        }
                    }
                }
                mLlTopContainer.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);
            } else {
                // Multi mode only adds checks for ids in initialIds and never clears the flags
                // already copied in.
                if (initialIds != null && initialIds.size() > 0) {
                    for (ConfigOptionInfo configOptionInfo : optionInfoList) {
                        long optionId = configOptionInfo.getId();
                        if (initialIds.contains(optionId)) {
                            configOptionInfo.setCheck(true);
                        }
                    }
                }
                mLlTopContainer.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
            }
            // The list, its divider and its click listener are set up once per show(), because
            // each show() inflates a new view.
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(activity)
                            .drawable(R.drawable.line_shape_divider)
                            .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal).build());
            adapter = new Adapter(optionInfoList);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The position indexes adapter data, which is the copied option list.
                    ConfigOptionInfo configOptionInfo = adapter.getItem(position);
                    if (controlMode == 1) {
                        if (callback != null) {
                            // A fresh list replaces selectedGradeIds, so the caller's initial
                            // grade list is not modified here. collectSelection then fills it from
                            // the grade rows.
                            selectedGradeIds = new ArrayList<>();
                            collectSelection();
                            String groupTitle = configOptionInfo.getName();
                            //接着向回调传递ConfigOptionInfo的id数据
                            List<Long> ids = configOptionInfo.getChildren();
                            // A group option reports its children; a leaf option with no children
                            // reports a one-element list of its own id.
                            if (ids != null && ids.size() > 0) {
                                callback.onGroupSelected(ids, selectedGradeIds, selectedChildIds, groupTitle);
                            } else {
                                List<Long> idss = new ArrayList<>();
                                idss.add(configOptionInfo.getId());
                                callback.onGroupSelected(idss, selectedGradeIds, selectedChildIds, groupTitle);
                            }
                            dismiss();
                        }
                    } else {
                        // Multi mode toggles the item's flag and redraws only that row. The group
                        // checkboxes are then recomputed, because a group's state depends on its
                        // children.
                        configOptionInfo.setCheck(!configOptionInfo.isCheck());
                        adapter.notifyItemChanged(position);
                        mTvOk.setEnabled(isConfirmEnabled());
                        //更新其他checkbox状态
                        refreshGroupCheckBoxes();
                    }
                }
            });

            // 分组选择控件, 二级listview
            if (controlMode == 2) {
                // Groups are rendered only after the adapter exists, because their click handlers
                // and syncCheckBox read adapter data.
                renderGroupOptions();
                refreshGroupCheckBoxes();
            }

            // Sets the initial enabled state of OK; collectSelection runs here for the first time,
            // after buildGrades has already read the initial grade ids.
            mTvOk.setEnabled(isConfirmEnabled());
        }
        // The group title shows only when there are both grades and options, to separate the two
        // sections.
        if (gradeOptions.size() > 0 && optionInfoList.size() > 0) {
            mTvGroupTitle.setVisibility(View.VISIBLE);
        } else {
            mTvGroupTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 渲染二级自定义树列表
     */
    private void renderGroupOptions() {
        // Each group row is drawn in groupOptions iteration order, which refreshGroupCheckBoxes
        // depends on when it matches rows to groups by index.
        if (groupOptions.size() > 0) {
            mLlTopContainer.setVisibility(View.VISIBLE);
            mLlTopContainer.removeAllViews();
            for (Map.Entry<Long, ConfigOptionInfo> entry : groupOptions.entrySet()) {
                ConfigOptionInfo groupOption = entry.getValue();
                final long optionId = groupOption.getId();
                String gradeName = groupOption.getName();
                final List<Long> children = groupOption.getChildren();
                LinearLayout checkItem = (LinearLayout) LayoutInflater.from(
                        activity).inflate(R.layout.item_config_layout, null);
                final CheckBox checkBox = (CheckBox) checkItem.findViewById(R.id.cb_check);
                TextView nameText = (TextView) checkItem.findViewById(R.id.tv_name);
                nameText.setText(gradeName);
                checkItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter != null) {
                            // The group checkbox is never toggled directly. Its old state decides
                            // the new flag for the matching items, and refreshGroupCheckBoxes then
                            // recomputes it from those items.
                            final boolean isChecked = checkBox.isChecked();

                            List<ConfigOptionInfo> dataList = adapter.getData();
                            if (dataList != null) {

                                for (ConfigOptionInfo child : dataList) {
                                    // The "all" group sets every item, while other groups only
                                    // touch items whose id is in their children. Example: children
                                    // [3,4] with item 3 checked and item 4 unchecked show the box
                                    // unchecked, so a tap checks both.
                                    if (optionId == ALL_OPTION_ID) {
                                        child.setCheck(!isChecked);
                                    } else {
                                        long childId = child.getId();
                                        if (children != null && children.contains(childId)) {
                                            child.setCheck(!isChecked); //把对应的子类勾上
                                        }
                                    }
                                }
                            }
                            // The whole list is redrawn because any number of rows may have
                            // changed.
                            adapter.notifyDataSetChanged();
                            mTvOk.setEnabled(isConfirmEnabled());
                            refreshGroupCheckBoxes();
                        }

                    }
                });
                mLlTopContainer.addView(checkItem);
            }
        } else {
            mLlTopContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters: renderGrades must fill gradeOptions first, because renderOptionList reads
     * its size for the title and collectSelection pairs the rows with it.
     */
    private void refreshViews() {
        renderGrades();
        renderOptionList();
    }

    //将gradeOptions拿出来，更新一些数据
    private void collectSelection() {
        // With no grades the method returns without touching selectedGradeIds, so it keeps
        // whatever list it held before.
        if (gradeOptions != null && gradeOptions.size() > 0) {
            int gradeGroupCount;
            gradeGroupCount = mLlGradeGroupContainer.getChildCount();
            // Views are matched to map entries by position only when the counts agree; otherwise
            // both selection lists keep their previous contents.
            if (gradeGroupCount == gradeOptions.size()) {
                List<ConfigOptionInfo> gradeOptionList = new ArrayList<>();
                for (Map.Entry<Long, ConfigOptionInfo> entry : gradeOptions.entrySet()) {
                    ConfigOptionInfo configOptionInfo = entry.getValue();
                    gradeOptionList.add(configOptionInfo);
                }
                // The existing lists are reused and cleared rather than replaced, so a list the
                // caller passed in is refilled in place.
                if (selectedGradeIds == null) {
                    selectedGradeIds = new ArrayList<>();
                } else {
                    selectedGradeIds.clear();
                }
                if (selectedChildIds == null) {
                    selectedChildIds = new ArrayList<>();
                } else {
                    selectedChildIds.clear();
                }
                // Example: the rows hold grades A (children [11,12]) and B, and only A is checked.
                // The result is selectedGradeIds [A] and selectedChildIds [11,12].
                for (int i = 0; i < gradeGroupCount; i++) {
                    LinearLayout groupView = (LinearLayout) mLlGradeGroupContainer.getChildAt(i);
                    ConfigOptionInfo gradeConfigOptionInfo = gradeOptionList.get(i);
                    final CheckBox checkBox = (CheckBox) groupView.findViewById(R.id.cb_check);
                    long gradeId = gradeConfigOptionInfo.getId();
                    List<Long> childIds = gradeConfigOptionInfo.getChildren();
                    if (checkBox.isChecked()) {
                        selectedGradeIds.add(gradeId);
                        if (childIds != null && childIds.size() > 0) {
                            selectedChildIds.addAll(childIds);
                        }
                    }
                }
            }
        } else {
            return;
        }
    }

    /**
     * 用于同一个controlid，但是显示为checkbox的方式，一个选项的联动更新
     */
    private void syncCheckBox(CheckBox checkBox, List<Long> ids) {
        // Starts true, so a group whose ids match no list item, or a null adapter, gives a checked
        // box.
        boolean itemsChecked = true;
        if (adapter != null) {
            List<ConfigOptionInfo> optionInfoList = adapter.getData();
            if (optionInfoList != null) {
                for (ConfigOptionInfo optionInfo : optionInfoList) {
                    long id = optionInfo.getId();
                    if (ids != null && ids.contains(id)) {
                        if (!optionInfo.isCheck()) {
                            itemsChecked = false;
                            break;
                        }
                    }
                }
            }
        }
        // Checked only when every adapter item whose id is in ids is checked. Example: ids [3,4]
        // with 3 checked and 4 unchecked gives an unchecked box.
        checkBox.setChecked(itemsChecked);
    }

    /**
     * Builds new option objects carrying check, id, name, type and children, so later setCheck
     * calls affect only the copies.
     */
    @NonNull
    private List<ConfigOptionInfo> copyOptions(List<ConfigOptionInfo> optionInfoList) {
        List<ConfigOptionInfo> newList = new ArrayList<>();
        for (ConfigOptionInfo option : optionInfoList) {
            ConfigOptionInfo configOptionInfo = new ConfigOptionInfo();
            configOptionInfo.setCheck(option.isCheck());
            configOptionInfo.setId(option.getId());
            configOptionInfo.setName(option.getName());
            configOptionInfo.setOptionType(option.getOptionType());
            configOptionInfo.setChildren(option.getChildren());
            newList.add(configOptionInfo);
        }
        return newList;
    }

    /**
     * OK is enabled when any list item is checked or any grade is selected.
     */
    private boolean isConfirmEnabled() {
        return hasCheckedOption() || hasSelectedGrades();
    }

    /**
     * This has a side effect: collectSelection rewrites selectedGradeIds and selectedChildIds from
     * the grade rows each time it is asked.
     */
    private boolean hasSelectedGrades() {
        collectSelection();
        return selectedGradeIds != null && selectedGradeIds.size() > 0;
    }

    /**
     * Returns on the first checked item; it is false when there is no adapter or no data.
     */
    private boolean hasCheckedOption() {
        if (adapter != null) {
            List<ConfigOptionInfo> dataList = adapter.getData();
            if (dataList != null) {
                for (ConfigOptionInfo info : dataList) {
                    if (info.isCheck()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Recomputes each group checkbox from the list items it covers, pairing row i with the i-th
     * groupOptions entry.
     */
    private void refreshGroupCheckBoxes() {
        if (groupOptions != null && groupOptions.size() > 0) {
            int groupCount = mLlTopContainer.getChildCount();
            // The rows are paired with the groups only when the row count equals the group count,
            // so each index refers to the same group.
            if (groupCount == groupOptions.size()) {
                List<ConfigOptionInfo> groupOptionList = new ArrayList<>();
                for (Map.Entry<Long, ConfigOptionInfo> entry : groupOptions.entrySet()) {
                    ConfigOptionInfo configOptionInfo = entry.getValue();
                    groupOptionList.add(configOptionInfo);
                }
                for (int i = 0; i < groupCount; i++) {
                    LinearLayout checkItem = (LinearLayout) mLlTopContainer.getChildAt(i);
                    ConfigOptionInfo groupConfigOptionInfo = groupOptionList.get(i);
                    final CheckBox checkBox = (CheckBox) checkItem.findViewById(R.id.cb_check);
                    syncCheckBox(checkBox, groupConfigOptionInfo.getChildren());
                }
            }
        } else {
            return;
        }
    }

    /**
     * Requires selectedGroupIds to be non-null. The result is true only when both lists are the
     * same size and each item id is contained in selectedGroupIds.
     */
    private boolean allIdsSelected(List<Long> itemGgroupIds, List<Long> selectedGroupIds) {
        boolean hasSelected = false;
        // A null or differently sized list fails at once. Example: [1,2] against [1,2,3] is false
        // without comparing any elements.
        if (itemGgroupIds != null && itemGgroupIds.size() == selectedGroupIds.size()) {
            int initialIdsCount = itemGgroupIds.size();
            for (int i = 0; i < initialIdsCount; i++) {
                if (!selectedGroupIds.contains(itemGgroupIds.get(i))) {
                    return hasSelected;
                }
            }
            hasSelected = true;
        }

        return hasSelected;
    }

    /**
     * This must run before any other method that touches views or activity. It resets both option
     * maps, binds this object to a newly inflated layout and then renders.
     */
    public void show(Activity activity, int type, List<Long> groupInitialIds, List<Long> gradeInitialIds, String address, View anchor, View toolbar, ConfigMenuCallback callBack) {
        this.activity = activity;
        this.type = type;
        this.initialIds = groupInitialIds;
        // selectedGradeIds must be set before refreshViews, because buildGrades reads it to decide
        // which grades start checked.
        this.selectedGradeIds = gradeInitialIds;
        this.groupOptions = new HashMap<>();
        this.gradeOptions = new HashMap<>();
        this.address = address;
        this.callback = callBack;
        View popupMenuView = LayoutInflater.from(this.activity).inflate(R.layout.menu_report_group_config_layout, null);
        unbinder = ButterKnife.bind(this, popupMenuView);
        int menuWidth = ScreenUtils.dp2px(this.activity, 240.0F);
        int menuHeight;
        screenHeight = ScreenUtils.getRealScreenHeight(this.activity);
        anchorHeight = anchor.getHeight();
        toolbarHeight = toolbar.getHeight();
        // The height fills the screen below the toolbar and the anchor. Example: screen 1920,
        // anchor 120 and toolbar 168 give a menu height of 1632 px.
        menuHeight = screenHeight - anchorHeight - toolbarHeight;//满足不超出范围的边界
        popupWindow = new PopupWindow(popupMenuView, menuWidth, menuHeight, true);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        // The menu is placed at the left edge, directly below the toolbar and the anchor.
        popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, 0, anchorHeight + toolbarHeight);
        // Views are filled only after the window is shown and the bindings exist.
        refreshViews();
    }

    /**
     * Does nothing once dismiss() has cleared the window.
     */
    public void updateSize(int width, int height) {
        if (popupWindow != null) {
            popupWindow.update(width, height);
        }
    }

    /**
     * Copies each detail's control id, name and type. Options are copied only when present, so a
     * detail with none keeps whatever its new object holds.
     */
    @NonNull
    public List<ConfigDetailInfo> copyDetailInfos(List<ConfigDetailInfo> detailInfos) {
        List<ConfigDetailInfo> newList = new ArrayList<>();
        ConfigDetailInfo configDetailInfo;
        for (ConfigDetailInfo detailInfo : detailInfos) {
            configDetailInfo = new ConfigDetailInfo();
            configDetailInfo.setControlId(detailInfo.getControlId());
            configDetailInfo.setControlName(detailInfo.getControlName());
            configDetailInfo.setControlType(detailInfo.getControlType());
            if (detailInfo.getControlOptions() != null) {
                configDetailInfo.setControlOptions(copyOptions(detailInfo.getControlOptions()));
            }
            newList.add(configDetailInfo);
        }
        return newList;
    }

    //接口回调，这些参数还应传递回父类
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        // Cancel just closes the menu; the callback then hears only onDismiss.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The same enabled test is repeated here before confirming.
                if (isConfirmEnabled()) {
                    if (callback != null) {
                        // The ids and names of the checked items are collected in list order and
                        // stay paired by index. collectSelection runs last, so the grade lists
                        // reflect the rows at the moment OK is tapped.
                        if (adapter != null) {
                            List<ConfigOptionInfo> dataList = adapter.getData();
                            if (dataList != null) {
                                List<Long> optionIds = new ArrayList<>();
                                List<String> optionNames = new ArrayList<>();
                                for (ConfigOptionInfo info : dataList) {
                                    if (info.isCheck()) {
                                        optionIds.add(info.getId());
                                        optionNames.add(info.getName());
                                    }
                                }
                                collectSelection();
                                callback.onConfirm(optionIds, selectedGradeIds, selectedChildIds, optionNames);
                                dismiss();
                            }
                        } else {
                            // With no list there are no option ids or names, so null is passed for
                            // both and only the grade selection is reported.
                            collectSelection();
                            callback.onConfirm(null, selectedGradeIds, selectedChildIds, null);
                            dismiss();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs however the window closes, whether by dismiss(), an outside touch or the back key.
     */
    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        // The adapter is dropped, so hasCheckedOption and group clicks see no data after closing.
        if (adapter != null) {
            adapter = null;
        }
        // A second unbind throws; the exception is caught and logged instead.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            LogUtils.d("reportGroupConfigMenu:", "Bindings already cleared.");
        }
    }

    /**
     * Nulls the window so that later dismiss, updateSize and isShowing calls do nothing or return
     * false.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * The details are copied before building grades, although buildGrades reads only their control
     * ids.
     */
    public List<ConfigOptionInfo> loadGrades(int type, String address) {
        List<ConfigDetailInfo> configDetails = ReportConfigHelper.getConfigDetails(type, address);
        configDetails = copyDetailInfos(configDetails);
        return buildGrades(type, address, configDetails);
    }

    /**
     * 存放年级和部分高校定义的专业选项
     * 控件 21, 22, 23, 24
     */
    public List<ConfigOptionInfo> buildGrades(int type, String address, List<ConfigDetailInfo> detailInfos) {
        List<ConfigOptionInfo> optionList = new ArrayList<>();
        int controlId;
        // The loop does not break, so the last detail with control id 21–24 decides optionKind and
        // the option source. If none match, the list stays empty.
        for (ConfigDetailInfo detailInfo : detailInfos) {
            controlId = detailInfo.getControlId();
            // Controls 21 and 22 give single-choice grades, and controls 23 and 24 give checkbox
            // grades.
            if (controlId == 21 || controlId == 22) {
                optionKind = 1;
                optionList = ReportConfigHelper.getSingleChoiceOptions(type, address);
            } else if (controlId == 23 || controlId == 24) {
                optionKind = 2;
                optionList = ReportConfigHelper.getCheckboxOptions(type, address);
            }
        }
        //年级联动
        gradeOptions.clear();
        // Each grade's check flag is reset from selectedGradeIds, replacing any flag the helper
        // returned, and the grade is stored by id.
        for (ConfigOptionInfo info : optionList) {
            long optionId = info.getId();
            if (selectedGradeIds != null && selectedGradeIds.contains(optionId)) {
                info.setCheck(true);
            } else {
                info.setCheck(false);
            }
            gradeOptions.put(optionId, info);
        }
        return optionList;
    }

    /**
     * Unlike loadGrades, this does not copy the details; renderOptionList copies the resulting
     * options instead.
     */
    public List<ConfigOptionInfo> loadOptions(int type, String address) {
        List<ConfigDetailInfo> configDetails = ReportConfigHelper.getConfigDetails(type, address);
        return buildOptions(type, address, configDetails);
    }


    /**
     * Sets controlMode and fills groupOptions as side effects, and returns only the leaf options
     * that the list shows.
     */
    public List<ConfigOptionInfo> buildOptions(int type, String address, List<ConfigDetailInfo> detailInfos) {
        List<ConfigOptionInfo> optionList = new ArrayList<>();
        int controlId;
        for (ConfigDetailInfo detailInfo : detailInfos) {
            controlId = detailInfo.getControlId();
            // Controls 31 and 33 give single mode, and the loop stops at the first such detail.
            if (controlId == 31 || controlId == 33) {
                controlMode = 1;
                optionList = ReportConfigHelper.getGroupChoiceOptions(type, address);
                // The break means a later multi-mode detail cannot override single mode once one
                // is found.
                break;
            } else if (controlId == 32
                    || controlId == 34
                    || controlId == 35
                    || controlId == 36) {
                // Multi mode has no break, so a later matching detail rebuilds optionList and
                // replaces the "all" group.
                controlMode = 2;
                List<ConfigOptionInfo> multiLevelInfos = ReportConfigHelper.getMultiLevelOptions(type, address);
                optionList = new ArrayList<>();
                List<Long> allOptionChildren = new ArrayList<>();
                if (multiLevelInfos != null) {
                    for (int i = 0, size = multiLevelInfos.size(); i < size; i++) {
                        ConfigOptionInfo item = multiLevelInfos.get(i);
                        List<Long> children = item.getChildren();
                        long optionId = item.getId();
                        // Items with children become group checkboxes, and items without children
                        // become list rows. Example: [A(1, children [3,4]), 3, 4] gives list [3,4]
                        // and groups {1: A, all: [3,4]}.
                        if (children != null && children.size() > 0) {//分组
                            // The first group seen for an id is kept; later duplicates are
                            // skipped.
                            if (groupOptions != null && !groupOptions.containsKey(optionId)) {
                                groupOptions.put(optionId, item);
                            }
                        } else {//每一个主要选项
                            optionList.add(multiLevelInfos.get(i));
                            allOptionChildren.add(optionId);  //保存全部子选项的id
                        }
                    }
                }
                // The "all" group covers every leaf id found here.
                addAllOption(allOptionChildren);
            }
        }
        return optionList;
    }

    /**
     * False before show() and after dismiss().
     */
    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else {
            return false;
        }
    }

    /**
     * activity must already be set by show(), because the name comes from a string resource. The
     * group replaces any earlier one stored under ALL_OPTION_ID.
     */
    public void addAllOption(List<Long> allOptionChildren) {
        ConfigOptionInfo item = new ConfigOptionInfo();
        item.setId(ALL_OPTION_ID);
        item.setName(activity.getString(R.string.text_all_choose));
        item.setChildren(allOptionChildren); //　设置全部所包含的
        groupOptions.put(ALL_OPTION_ID, item);
    }

    /**
     * Draws the options from the outer menu's current controlMode, so controlMode must be set
     * before rows are bound.
     */
    public class Adapter extends BaseQuickAdapter<ConfigOptionInfo, BaseViewHolder> {

        public Adapter(List<ConfigOptionInfo> data) {
            super(R.layout.item_config_menu, data);
        }

        /**
         * Single mode hides the checkbox and marks the selection in blue, while multi mode shows
         * the checkbox with the item's flag.
         */
        @Override
        protected void convert(BaseViewHolder helper, ConfigOptionInfo item) {
            helper.setText(R.id.tv_name, item.getName());
            if (controlMode == 1) {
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
     * The menu reports its results to the caller through these callbacks.
     */
    public interface ConfigMenuCallback {
        /**
         * Called from OK. The optionIds and option names are parallel lists and are both null when
         * there is no list. The grade and child lists are the menu's own lists.
         */
        void onConfirm(List<Long> optionIds, List<Long> gradeIds, List<Long> childIds, List<String> groupTitles);

        // 单选条件改变时返回
        void onGroupSelected(List<Long> groupChildIds, List<Long> gradeIds, List<Long> childIds, String title);

        /**
         * Called on every close, including after onConfirm or onGroupSelected.
         */
        void onDismiss();
    }

}
