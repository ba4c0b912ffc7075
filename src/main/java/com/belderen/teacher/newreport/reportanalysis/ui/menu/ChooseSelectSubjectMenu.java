/*
 * Shows a popup beside an anchor view that lists subjects for a single choice or for several.
 * show() stores its arguments, binds the views, sizes and opens the popup, then buildSubjectGroups
 * forms an all group and two direction groups and makes check-carrying copies that become the
 * adapter's data. In multi mode, item clicks and group-row clicks change check flags on those
 * copies, then syncGroupCheckBoxes recomputes each group box and the OK button is enabled only
 * while something is checked. Results leave through SubjectSelectListener, and each dismissal
 * drops the adapter and unbinds the views, so every show() rebuilds its state.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.belderen.teacher.newreport.reportanalysis.entity.SelectSubjectEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.AutoNextLineLinearLayout;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选或者多选科目菜单
 */
public class ChooseSelectSubjectMenu implements PopupWindow.OnDismissListener {
    /**
     * 单选
     */
    public static final int TYPE_SINGLE = 1;
    /**
     * 多选
     */
    public static final int TYPE_MULTI = 2;

    /**
     * 添加组编号，全选，历史方向，物理方向
     */
    private static final int CODE_ALL = -10010;
    /**
     * CODE_ALL, CODE_HISTORY and CODE_PHYSICS are only used as codes of the group rows built in
     * buildSubjectGroups; the group click handler tests for CODE_ALL to check or uncheck every
     * item.
     */
    private static final int CODE_HISTORY = -10012;
    private static final int CODE_PHYSICS = -10013;

    /**
     * These four views are filled by ButterKnife.bind in show() and set back to null on unbind, so
     * they are usable only while the popup is open.
     */
    @BindView(R.id.ll_top_container)
    AutoNextLineLinearLayout mLlTopContainer;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    private Unbinder unbinder;
    /**
     * Created by showSubjects only for a non-empty list and nulled in onDismiss; the OK handler,
     * the group click handler and the check helpers test it for null first.
     */
    private Adapter adapter;
    private PopupWindow popupWindow;
    private Activity activity;
    /**
     * TYPE_SINGLE or TYPE_MULTI; any other value follows the multi-select paths in showSubjects
     * and the adapter, while buildSubjectGroups and show() add no group rows for it.
     */
    private int chooseType;
    /**
     * 所有组的数据list
     */
    private List<SelectSubjectEntity.SelectSubjectInfo> groupInfoList;
    /**
     * Copies of the caller's subjects holding only check, code and name; this list is the
     * adapter's data and also the children of the all group, so both see the same objects.
     */
    private List<SelectSubjectEntity.SelectSubjectInfo> allInfoList;
    /**
     * Codes to show as checked when the menu opens; may be null.
     */
    private List<Integer> selectedIds;
    /**
     * The caller's original list, replaced by an empty list when null; direction groups keep
     * references to these originals.
     */
    private List<SelectSubjectEntity.SelectSubjectInfo> selectSubjectInfos;
    private SubjectSelectListener callback;

    /**
     * 将全部科目和分组科目拼接成一个集合
     */
    private void buildSubjectGroups(int chooseType, List<SelectSubjectEntity.SelectSubjectInfo> allSelectSubjectInfoList) {
        // Multi mode only: subjects with direction -1 go to the history group and -2 to the
        // physics group, and any other direction joins neither.
        if (chooseType == TYPE_MULTI) {
            SelectSubjectEntity.SelectSubjectInfo historyGroup = new SelectSubjectEntity.SelectSubjectInfo();
            historyGroup.setSelectSubjectCode(CODE_HISTORY);
            historyGroup.setSelectSubjectName("历史方向");
            historyGroup.setChildren(new ArrayList<SelectSubjectEntity.SelectSubjectInfo>());
            SelectSubjectEntity.SelectSubjectInfo physicsGroup = new SelectSubjectEntity.SelectSubjectInfo();
            physicsGroup.setSelectSubjectCode(CODE_PHYSICS);
            physicsGroup.setSelectSubjectName("物理方向");
            physicsGroup.setChildren(new ArrayList<SelectSubjectEntity.SelectSubjectInfo>());
            for (SelectSubjectEntity.SelectSubjectInfo info : allSelectSubjectInfoList) {
                int selectDirection = info.getSelectDirection();
                if (selectDirection == -1) {
                    historyGroup.getChildren().add(info);
                } else if (selectDirection == -2) {
                    physicsGroup.getChildren().add(info);
                }
            }
            // A direction group is added only when it has at least one subject, so in multi mode
            // groupInfoList ends up with one, two or three rows.
            if (!historyGroup.getChildren().isEmpty()) {
                groupInfoList.add(historyGroup);
            }
            if (!physicsGroup.getChildren().isEmpty()) {
                groupInfoList.add(physicsGroup);
            }
        }
        // 所有科目的数据副本
        for (SelectSubjectEntity.SelectSubjectInfo info : allSelectSubjectInfoList) {
            // Only check, code and name are copied; children, groupList and direction stay unset,
            // and toggling a copy leaves the caller's object unchanged.
            SelectSubjectEntity.SelectSubjectInfo temp = new SelectSubjectEntity.SelectSubjectInfo();
            temp.setCheck(info.isCheck());
            temp.setSelectSubjectCode(info.getSelectSubjectCode());
            temp.setSelectSubjectName(info.getSelectSubjectName());
            allInfoList.add(temp);
        }
        // 将全选添加进分组的list, 便于遍历
        if (chooseType == TYPE_MULTI) {
            SelectSubjectEntity.SelectSubjectInfo allSelectSubjectInfo = new SelectSubjectEntity.SelectSubjectInfo();
            allSelectSubjectInfo.setSelectSubjectCode(CODE_ALL);
            allSelectSubjectInfo.setSelectSubjectName(activity.getString(R.string.text_all_choose));
            allSelectSubjectInfo.setChildren(allInfoList);
            // Inserted at index 0 after the direction groups, so rows run all, history, physics;
            // syncGroupCheckBoxes matches group i to top-container child i by this order.
            groupInfoList.add(0, allSelectSubjectInfo);
        }
    }


    /**
     * 是否有选中科目
     */
    private boolean hasAnyChecked() {
        // Returns true at the first checked item; a null adapter, as when the subject list was
        // empty, counts as nothing checked.
        if (adapter != null) {
            List<SelectSubjectEntity.SelectSubjectInfo> data = adapter.getData();
            if (data != null) {
                for (SelectSubjectEntity.SelectSubjectInfo info : data) {
                    if (info.isCheck()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 更新分组勾选状态
     */
    private void syncGroupCheckBoxes() {
        // 如果分组不为空
        if (groupInfoList.size() > 0) {
            // Runs only when the number of inflated rows equals the number of groups, so index i
            // of the container and of groupInfoList name the same group; otherwise it changes
            // nothing.
            int groupSize = mLlTopContainer.getChildCount();
            // 如果分组个数一致, 联动勾选状态.
            if (groupSize == groupInfoList.size()) {
                for (int i = 0; i < groupSize; i++) {
                    SelectSubjectEntity.SelectSubjectInfo selectSubjectInfo = groupInfoList.get(i);
                    LinearLayout linearLayout = (LinearLayout) mLlTopContainer.getChildAt(i);
                    CheckBox checkBoxGroup = linearLayout.findViewById(R.id.cb_check);
                    List<SelectSubjectEntity.SelectSubjectInfo> selectSubjectInfoList =
                            selectSubjectInfo.getChildren();
                    updateGroupCheckBox(checkBoxGroup, selectSubjectInfoList);
                }
            }
        }
    }

    /**
     * 更新指定组联动的CheckBox
     */
    private void updateGroupCheckBox(CheckBox checkBox,
                                     List<SelectSubjectEntity.SelectSubjectInfo> childSelectSubjectInfos) {
        boolean hasContain = false;
        boolean isAllCheck = true;
        // 判断分组列表数据是否有效
        if (!(adapter != null && adapter.getData() != null && childSelectSubjectInfos != null)) {
            // Without adapter data or children, for example when the subject list was empty, the
            // group box is shown unchecked.
            checkBox.setChecked(false);
            return;
        }
        List<SelectSubjectEntity.SelectSubjectInfo> allChildren = adapter.getData();
        // 判断列表中属于该组的科目是否全部选中
        for (SelectSubjectEntity.SelectSubjectInfo allSubjectInfo : allChildren) {
            // Membership uses SelectSubjectInfo.equals, which compares codes only, so the
            // adapter's copies match the originals held by direction groups.
            if (childSelectSubjectInfos.contains(allSubjectInfo)) {
                hasContain = true;
                if (!allSubjectInfo.isCheck()) {
                    isAllCheck = false;
                    break;
                }
            }
        }

        // Checked only if at least one list item belongs to the group and none of them is
        // unchecked: with history codes {3, 4}, item 3 checked and 4 unchecked gives false, both
        // checked gives true, and a group whose codes are absent from the list gives false.
        checkBox.setChecked(hasContain && isAllCheck);
    }

    /**
     * 渲染分组全选框
     */
    private void renderTopContainer(List<SelectSubjectEntity.SelectSubjectInfo> packSelectSubjectInfoList) {
        // region 如果分组不为空, 显示分组容器, 否则隐藏
        if (packSelectSubjectInfoList.size() > 0) {
            // Old rows are removed before new ones are added; an empty list only hides the
            // container.
            mLlTopContainer.setVisibility(View.VISIBLE);
            mLlTopContainer.removeAllViews();
        } else {
            mLlTopContainer.setVisibility(View.GONE);
        }
        //endregion
        // 遍历分组
        for (SelectSubjectEntity.SelectSubjectInfo selectSubjectInfo : packSelectSubjectInfoList) {
            final int code = selectSubjectInfo.getSelectSubjectCode();
            String name = selectSubjectInfo.getSelectSubjectName();
            final List<SelectSubjectEntity.SelectSubjectInfo> children = selectSubjectInfo.getChildren();
            // Each row uses the same layout with a cb_check box and tv_name label, and is added in
            // list order so its index matches the group's index.
            final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.item_config_layout, null);
            // region 添加单个分组的组名 Begin
            mLlTopContainer.addView(linearLayout);
            final CheckBox checkBox = linearLayout.findViewById(R.id.cb_check);
            TextView tvName = linearLayout.findViewById(R.id.tv_name);
            tvName.setText(name);
            // endregion
            // region 单个分组的Click事件 Begin
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        // Read before any change: clicking an unchecked or partly checked group
                        // checks all its members, clicking a fully checked group unchecks them.
                        // The box itself is not toggled here; syncGroupCheckBoxes recomputes it
                        // afterwards.
                        boolean isAlreadyChecked = checkBox.isChecked();
                        // 获取所有科目信息
                        List<SelectSubjectEntity.SelectSubjectInfo> allChildren = adapter.getData();
                        if (allChildren != null) {
                            // 遍历集合, 取交集或者全选
                            for (SelectSubjectEntity.SelectSubjectInfo subjectInfo : allChildren) {
                                // 是否全选
                                if (code == CODE_ALL) {
                                    // The all group sets every list item without consulting its
                                    // children.
                                    subjectInfo.setCheck(!isAlreadyChecked);
                                } else {
                                    // 单个组点击事件
                                    if (children != null && children.contains(subjectInfo)) {
                                        // Other groups touch only their members, so items outside
                                        // the group keep their state; the all box is then
                                        // recomputed from the whole list.
                                        subjectInfo.setCheck(!isAlreadyChecked);
                                    }
                                }
                            }
                        }
                        // UI数据同步, 更新adapter
                        adapter.notifyDataSetChanged();
                        // 将分组的全选, 单选同步
                        syncGroupCheckBoxes();
                        // 更新确定按钮的状态
                        mTvOk.setEnabled(hasAnyChecked());
                    }
                }
            });
            // endregion End
        }
        // 同步分组, 联动处理
        syncGroupCheckBoxes();
    }

    /**
     * 展示科目列表
     */
    private void showSubjects(List<SelectSubjectEntity.SelectSubjectInfo> selectSubjectInfoList) {
        // With an empty list the adapter stays null and no item click handling is registered.
        if (selectSubjectInfoList.size() > 0) {
            // 如果是单选菜单
            if (chooseType == TYPE_SINGLE) {
                // Single mode hides both the group rows and the bottom container and marks at most
                // one preselected item.
                mLlTopContainer.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);
                preselectSingle(selectSubjectInfoList);
            } else {
                mLlTopContainer.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
                markPreselected(selectSubjectInfoList);
            }
            // Reached after preselection, so the adapter created below binds the items with their
            // check flags already set.
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            // recycler view item 之间的分割线
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                                                    .drawable(R.drawable.line_shape_divider)
                                                    .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                                                    .build());
            adapter = new Adapter(selectSubjectInfoList);
            mRecyclerView.setAdapter(adapter);
            // RecyclerView item点击事件处理
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectSubjectEntity.SelectSubjectInfo selectSubjectInfo =
                            ChooseSelectSubjectMenu.this.adapter.getItem(position);
                    // 如果是单选
                    if (chooseType == TYPE_SINGLE) {
                        // In single mode a click reports that item's code and name and closes the
                        // popup; with no callback the click does nothing and the popup stays open.
                        if (callback != null) {
                            int code = selectSubjectInfo.getSelectSubjectCode();
                            String name = selectSubjectInfo.getSelectSubjectName();
                            callback.onSubjectChosen(code, name);
                            dismiss();
                        }
                    } else {
                        // 改变CheckBox状态
                        selectSubjectInfo.setCheck(!selectSubjectInfo.isCheck());
                        // Only the clicked row is redrawn; group boxes and the OK button are then
                        // recomputed from the whole list.
                        ChooseSelectSubjectMenu.this.adapter.notifyItemChanged(position);
                        // 同步分组CheckBox
                        syncGroupCheckBoxes();
                        // 根据选中情况更新确定按钮的状态
                        mTvOk.setEnabled(hasAnyChecked());
                    }
                }
            });
        }
    }

    /**
     * 初始化时显示预选的科目
     */
    private void markPreselected(List<SelectSubjectEntity.SelectSubjectInfo> selectSubjectInfoList) {
        // Checks every item whose code appears in selectedIds; unmatched ids are ignored and
        // duplicate ids have no extra effect.
        if (selectedIds != null && selectedIds.size() > 0) {
            for (SelectSubjectEntity.SelectSubjectInfo info : selectSubjectInfoList) {
                int groupId = info.getSelectSubjectCode();
                if (selectedIds.contains(groupId)) {
                    info.setCheck(true);
                }
            }
        }
    }

    /**
     * PopupWindow.dismiss triggers onDismiss through the listener set in show(); clearing the
     * field makes a repeated call a no-op and isShowing false.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * 预选科目
     */
    public void preselectSingle(List<SelectSubjectEntity.SelectSubjectInfo> selectSubjectInfoList) {
        // Acts only when exactly one id was given: [7] checks the first item with code 7, while
        // [7, 8] or an empty list checks nothing.
        if (selectedIds != null && selectedIds.size() == 1) {
            int id = selectedIds.get(0);
            for (SelectSubjectEntity.SelectSubjectInfo info : selectSubjectInfoList) {
                if (info.getSelectSubjectCode() == id) {
                    info.setCheck(true);
                    break;
                }
            }
        }
    }

    @OnClick({
            R.id.tv_ok,
            R.id.tv_cancel,
    })
    public void onClick(View view) {
        // Cancel closes without reporting a choice; the callback still hears onDismiss.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Without a callback or adapter, OK does nothing and the popup stays open.
                if (callback != null) {
                    if (adapter != null) {
                        List<SelectSubjectEntity.SelectSubjectInfo> data = adapter.getData();
                        if (data != null) {
                            // Codes and names are collected in list order into parallel lists, so
                            // checkedNames.get(i) names checkedIds.get(i).
                            List<Integer> checkedIds = new ArrayList<>();
                            List<String> checkedNames = new ArrayList<>();
                            // 收集所有选中科目的code和name
                            for (SelectSubjectEntity.SelectSubjectInfo info : data) {
                                if (info.isCheck()) {
                                    checkedIds.add(info.getSelectSubjectCode());
                                    checkedNames.add(info.getSelectSubjectName());
                                }
                            }
                            callback.onConfirm(checkedIds, checkedNames);
                            dismiss();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, whether by OK, cancel, an item choice or a touch outside the
        // popup.
        if (callback != null) {
            callback.onDismiss();
        }
        if (adapter != null) {
            adapter = null;
        }
        // unbind throws IllegalStateException when the bindings were already cleared; that is
        // caught and only logged.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
    }

    /**
     * Each call starts with fresh group and copy lists and rebinds a newly inflated layout, so the
     * same menu object can be shown again after dismissal.
     */
    public void show(Activity activity,
                     int chooseType,
                     List<SelectSubjectEntity.SelectSubjectInfo> selectSubjectInfoList,
                     List<Integer> selectedIds,
                     View anchorView,
                     SubjectSelectListener callback) {
        this.activity = activity;
        this.chooseType = chooseType;
        this.selectSubjectInfos = selectSubjectInfoList;
        this.selectedIds = selectedIds;
        this.callback = callback;
        groupInfoList = new ArrayList<>();
        allInfoList = new ArrayList<>();

        View view = LayoutInflater.from(this.activity).inflate(R.layout.menu_choose_group_layout, null);
        // Must run before any use of the bound fields below; the returned Unbinder is released in
        // onDismiss.
        unbinder = ButterKnife.bind(this, view);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int y = location[1];
        int width = DensityUtils.dp2px(this.activity, 240);
        int screenHeight = DensityUtils.getScreenHeight(this.activity);
        int statusBarHeight = DensityUtils.getStatusBarHeight(this.activity);
        // Height covers the space from the anchor's bottom edge to the screen bottom, minus the
        // status bar: with a 1920 screen, anchor at y 300, anchor height 100 and status bar 60,
        // height is 1920 - 300 - 100 - 60 = 1460.
        int height = screenHeight - y - anchorView.getHeight() - statusBarHeight;
        // Width is a fixed 240 dp; passing true makes the popup focusable so it takes input.
        popupWindow = new PopupWindow(view, width, height, true);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        // Touches outside the popup dismiss it, which also ends in onDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // Placed against the screen's top-right corner and pushed down to the anchor's bottom
        // edge: y 300 plus height 100 gives 400.
        int yOffset = y + anchorView.getHeight();
        int xOffset = 0;
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, xOffset, yOffset);

        // A null list is treated as empty so buildSubjectGroups can iterate it.
        if (selectSubjectInfos == null) {
            selectSubjectInfos = new ArrayList<>();
        }
        // Groups and copies must be built first: showSubjects is handed the copies, and
        // renderTopContainer needs the adapter it creates to compute group boxes.
        buildSubjectGroups(this.chooseType, selectSubjectInfos);
        // region 展示科目列表
        showSubjects(allInfoList);
        // endregion
        if (this.chooseType == TYPE_MULTI) {
            // 显示分组
            renderTopContainer(groupInfoList);
            // 并且判断确认按钮是否可点击
            mTvOk.setEnabled(hasAnyChecked());
        }
    }

    /**
     * Only resizes a popup that has not been cleared by dismiss().
     */
    public void updateSize(int width, int height) {
        if (popupWindow != null) {
            popupWindow.update(width, height);
        }
    }

    /**
     * An inner class so convert can read the menu's chooseType.
     */
    public class Adapter extends BaseQuickAdapter<SelectSubjectEntity.SelectSubjectInfo, BaseViewHolder> {

        public Adapter(List<SelectSubjectEntity.SelectSubjectInfo> selectSubjectInfoList) {
            super(R.layout.item_config_menu, selectSubjectInfoList);
        }

        /**
         * Called for each bound row on every bind or notify; it only reflects the item's check
         * flag and never changes it.
         */
        @Override
        protected void convert(BaseViewHolder helper, SelectSubjectEntity.SelectSubjectInfo info) {
            helper.setText(R.id.tv_name, info.getSelectSubjectName());
            // 多选还是单选
            if (chooseType == TYPE_SINGLE) {
                // 勾选不可见
                helper.setVisible(R.id.cb_icon, false);
                // 根据勾选改变文字颜色
                if (info.isCheck()) {
                    // Single mode marks the preselected item by colouring its name, since no box
                    // is shown.
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
                }
            } else {
                // 勾选可见
                helper.setVisible(R.id.cb_icon, true);
                // 根据勾选改变CheckBox状态
                helper.setChecked(R.id.cb_icon, info.isCheck());
            }
        }
    }

    /**
     * onSubjectChosen fires on an item click in single mode, onConfirm from the OK button with
     * parallel code and name lists, and onDismiss on each dismissal.
     */
    public interface SubjectSelectListener {
        void onSubjectChosen(int selectSubjectCode, String selectSubjectName);

        void onConfirm(List<Integer> checkedIds, List<String> checkedNames);

        void onDismiss();
    }
}
