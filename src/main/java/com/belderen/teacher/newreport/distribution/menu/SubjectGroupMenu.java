/*
 * Shows a right-anchored popup where the user picks subjects and groups from a list of
 * SubjectAndMajorEntity records, then reports the picks through SelectCallBack. show() stores the
 * caller's selected-id lists and data, sizes and places the PopupWindow, then calls initViews().
 * initViews() builds checkable copies of the subjects and groups as data for two BaseQuickAdapter
 * lists. In multi-choose mode an extra row of parent checkboxes (all, plus groups bucketed by
 * majorId) toggles sets of group rows and is kept in step by updateGroupCheckBoxes(). Every toggle
 * recomputes whether OK is enabled, and OK writes the checked items back into the shared id and
 * name lists before calling onConfirm and dismissing.
 */
package com.belderen.teacher.newreport.distribution.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.databinding.MenuChooseSubjectGroupLayoutBinding;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubjectGroupMenu implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Values for chooseType. With SINGLE_CHOOSE, a group-row click replaces the selection with
     * that one group and no parent checkbox row is built. With MULTI_CHOOSE, group rows get
     * checkboxes and the parent row is shown.
     */
    public static final int SINGLE_CHOOSE = 1;
    public static final int MULTI_CHOOSE = 2;

    /**
     * Ids for the synthetic parent entries built in buildGroups. The other three are derived from
     * ALL_GROUP_ID by subtracting 1, 2 and 3, so all four differ from each other.
     */
    private static final long ALL_GROUP_ID = -10010;
    private static final long NONE_GROUP_ID = ALL_GROUP_ID - 1;
    private static final long ART_GROUP_ID = ALL_GROUP_ID - 2;
    private static final long SCIENCE_GROUP_ID = ALL_GROUP_ID - 3;

    /**
     * Set by show() and cleared by dismissPopup(). isShowing() and updateSize() do nothing while
     * it is null.
     */
    private PopupWindow popupWindow;
    private Context context;

    private MenuChooseSubjectGroupLayoutBinding binding;


    //已选中数据
    private List<Integer> subjectIdList = new ArrayList<>();
    /**
     * show() replaces subjectIdList and groupIdList with the caller's own list objects, so
     * clearing and refilling them on OK, or on a single-choose group click, changes the caller's
     * lists in place. Each name list is filled alongside its id list in the same order.
     */
    private List<String> subjectNames = new ArrayList<>();
    private List<Long> groupIdList = new ArrayList<>();
    private List<String> groupNames = new ArrayList<>();

    /** 组合的选项 */
    private List<SubjectAndMajorEntity.GroupEntity> parentGroups = new ArrayList<>();
    /** 班级的选项 */
    private List<SubjectAndMajorEntity.GroupEntity> childGroups = new ArrayList<>();
    /**
     * subjectItems holds the checkable copies of allSubjects that serve as SubjectAdapter data.
     * allSubjects holds the records passed to show() and is read for both the subjects and their
     * group lists.
     */
    private List<SubjectAndMajorEntity> subjectItems = new ArrayList<>();
    private List<SubjectAndMajorEntity> allSubjects = new ArrayList<>();

    private SelectCallBack callBack;
    private SubjectAdapter subjectAdapter;
    private GroupAdapter groupAdapter;
    /** 单选或者多选 */
    private int chooseType;

    /** 判断科目是否全部选中 */
    private boolean isAllSubjectsChecked() {
        // Vacuously true when there is no adapter, no data or an empty list, so the select-all
        // checkbox shows checked when nothing is listed. With three subjects and one unchecked,
        // the loop returns false at that item.
        if (subjectAdapter != null) {
            List<SubjectAndMajorEntity> list = subjectAdapter.getData();
            if (list != null) {
                for (SubjectAndMajorEntity item : list) {
                    if (!item.isCheck()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * list 合并成组合班和班
     *
     * @param chooseType             单选或者多选，  单选只需要挑选班级，多选需要选择组合班
     * @param allGroupInfoList       全部的
     */
    private void buildGroups(int chooseType, List<SubjectAndMajorEntity.GroupEntity> allGroupInfoList) {
        // Both lists are cleared first because the method refills them from scratch. In multi mode
        // groups are bucketed by majorId: 0 into the none entry, 1 into art, 2 into science. Other
        // majorIds join no bucket but still reach childGroups and the all entry. Buckets hold the
        // original entities, and only non-empty buckets are added, in that order.
        parentGroups.clear();
        childGroups.clear();
        if (chooseType == MULTI_CHOOSE) {
            // 无组合班
            SubjectAndMajorEntity.GroupEntity noneGroup = new SubjectAndMajorEntity.GroupEntity();
            noneGroup.setGroupId(NONE_GROUP_ID);
            noneGroup.setGroupName(context.getString(R.string.text_none_group));
            noneGroup.setChildren(new ArrayList<>());
            // 文科
            SubjectAndMajorEntity.GroupEntity artGroup = new SubjectAndMajorEntity.GroupEntity();
            artGroup.setGroupId(ART_GROUP_ID);
            artGroup.setGroupName(context.getString(R.string.text_art_group));
            artGroup.setChildren(new ArrayList<>());
            // 理科
            SubjectAndMajorEntity.GroupEntity scienceGroup = new SubjectAndMajorEntity.GroupEntity();
            scienceGroup.setGroupId(SCIENCE_GROUP_ID);
            scienceGroup.setGroupName(context.getString(R.string.text_science_group));
            scienceGroup.setChildren(new ArrayList<>());
            for (SubjectAndMajorEntity.GroupEntity groupInfo : allGroupInfoList) {
                int majorId = groupInfo.getMajorId();
                if (majorId == 0) {
                    noneGroup.getChildren().add(groupInfo);
                } else if (majorId == 1){
                    artGroup.getChildren().add(groupInfo);
                } else if (majorId == 2) {
                    scienceGroup.getChildren().add(groupInfo);
                }
            }
            if (!noneGroup.getChildren().isEmpty()) {
                parentGroups.add(noneGroup);
            }
            if (!artGroup.getChildren().isEmpty()) {
                parentGroups.add(artGroup);
            }
            if (!scienceGroup.getChildren().isEmpty()) {
                parentGroups.add(scienceGroup);
            }
        }

        // Every entity without children becomes a fresh copy in childGroups, checked when its id
        // is in groupIdList; entities carrying children are skipped. The group adapter edits these
        // copies, not the originals.
        for (SubjectAndMajorEntity.GroupEntity groupInfo : allGroupInfoList) {
            if (groupInfo.getChildren() != null && groupInfo.getChildren().size() != 0) {
                continue;
            }
            SubjectAndMajorEntity.GroupEntity group = new SubjectAndMajorEntity.GroupEntity();
            if (groupIdList.contains(groupInfo.getGroupId())) {
                group.setCheck(true);
            } else {
                group.setCheck(false);
            }
            group.setGroupId(groupInfo.getGroupId());
            group.setGroupName(groupInfo.getGroupName());
            group.setTaskId(groupInfo.getTaskId());
            group.setMajorId(groupInfo.getMajorId());
            childGroups.add(group);
        }
        // The all entry's children is the childGroups list object itself. Inserting it at index 0
        // makes it the first parent checkbox, and it is added even when childGroups is empty.
        if (this.chooseType == MULTI_CHOOSE) {
            SubjectAndMajorEntity.GroupEntity allGroup = new SubjectAndMajorEntity.GroupEntity();
            allGroup.setGroupId(ALL_GROUP_ID);
            allGroup.setGroupName(context.getString(R.string.text_all_choose));
            allGroup.setChildren(childGroups);
            parentGroups.add(0, allGroup);
        }
    }


    /** 判断是否可点击确定 */
    private boolean canConfirm() {
        // OK is allowed only when at least one subject row and at least one group row are checked.
        // A null adapter or list counts as nothing checked, so two subjects checked with no groups
        // gives false.
        boolean hasSubject = false;
        if (subjectAdapter != null) {
            List<SubjectAndMajorEntity> subjectList = subjectAdapter.getData();
            if (subjectList != null) {
                for (SubjectAndMajorEntity item : subjectList) {
                    if (item.isCheck()) {
                        hasSubject = true;
                        break;
                    }
                }
            }
        }
        boolean hasGroupInfo = false;
        if (groupAdapter != null) {
            List<SubjectAndMajorEntity.GroupEntity> groupList = groupAdapter.getData();
            if (groupList != null) {
                for (SubjectAndMajorEntity.GroupEntity item : groupList) {
                    if (item.isCheck()) {
                        hasGroupInfo = true;
                        break;
                    }
                }
            }
        }
        return hasSubject && hasGroupInfo;
    }
    /**
     * 把所有组合找出来
     */
    private void collectGroups() {
        //收集所有班级
        List<SubjectAndMajorEntity.GroupEntity> allGroupInfoList = new ArrayList<>();
        // Merges every subject's group list into one list, skipping entries already present by
        // List.contains. A group shared by several subjects therefore appears once when
        // GroupEntity equality treats those entries as equal. Null group lists are ignored.
        for (SubjectAndMajorEntity subjectInfo : allSubjects) {
            List<SubjectAndMajorEntity.GroupEntity> groupInfoList = subjectInfo.getGroupList();
            if (groupInfoList != null) {
                for (SubjectAndMajorEntity.GroupEntity group : groupInfoList) {
                    if (!allGroupInfoList.contains(group)) {
                        allGroupInfoList.add(group);
                    }
                }
            }
        }
        // Sorts ascending by groupId using the long difference cast to int: ids 7 and 3 give 4, so
        // 3 is placed before 7.
        Collections.sort(allGroupInfoList, (o1, o2) -> (int) (o1.getGroupId() - o2.getGroupId()));
        buildGroups(chooseType, allGroupInfoList);
    }

    /** 构造科目界面 */
    private void buildSubjectItems() {
        // Rebuilds subjectItems as copies of allSubjects, each checked when its subject id is in
        // subjectIdList. Names of preselected subjects are appended to subjectNames, which is not
        // cleared here; the OK handler clears and refills it before the callback.
        subjectItems.clear();
        for (SubjectAndMajorEntity subjectInfo : allSubjects) {
            SubjectAndMajorEntity subjectItem = new SubjectAndMajorEntity();
            if (subjectIdList.contains(subjectInfo.getSubjectId())) {
                subjectItem.setCheck(true);
                subjectNames.add(subjectInfo.getSubjectName());
            } else {
                subjectItem.setCheck(false);
            }
            subjectItem.setSubjectId(subjectInfo.getSubjectId());
            subjectItem.setSubjectName(subjectInfo.getSubjectName());
            subjectItems.add(subjectItem);
        }
    }

    /** 构造界面 */
    private void initViews() {
        // With null data no listeners are set and both adapters stay null. The null checks
        // elsewhere then make the checkbox helpers and the OK path do nothing.
        if (allSubjects == null) {
            return;
        }

        binding.tvOk.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);

        binding.llChoose.setOnClickListener(this);
        buildSubjectItems();
        binding.recyclerViewSubject.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewSubject.setHasFixedSize(true);
        binding.recyclerViewSubject.setNestedScrollingEnabled(false);
        subjectAdapter = new SubjectAdapter(subjectItems);
        // A blank 32 dp footer from createFooterView pads the end of each list.
        subjectAdapter.addFooterView(createFooterView());
        binding.recyclerViewSubject.setAdapter(subjectAdapter);
        // Toggling a subject row redraws that row, then recomputes the select-all checkbox and the
        // OK state from all rows.
        binding.recyclerViewSubject.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectAndMajorEntity item = subjectAdapter.getItem(position);
                item.setCheck(!item.isCheck());
                subjectAdapter.notifyItemChanged(position);
                binding.cbChoose.setChecked(isAllSubjectsChecked());
                binding.tvOk.setEnabled(canConfirm());
            }
        });
        binding.cbChoose.setChecked(isAllSubjectsChecked());

        // 创建班级菜单
        collectGroups();
        // collectGroups must run before the adapter is built, because it fills childGroups.
        // childGroups becomes the group adapter's data list by reference, and the all entry in
        // parentGroups points at that same list.
        binding.recyclerViewGroup.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewGroup.setHasFixedSize(true);
        binding.recyclerViewGroup.setNestedScrollingEnabled(false);
        groupAdapter = new GroupAdapter(childGroups);
        groupAdapter.setChooseType(chooseType);
        // Only multi mode builds the parent checkbox row and sets OK's initial state. In single
        // mode the top container is left as inflated.
        if (chooseType == MULTI_CHOOSE) {
            addGroupItems(parentGroups);
            binding.tvOk.setEnabled(canConfirm());
        }
        groupAdapter.addFooterView(createFooterView());
        binding.recyclerViewGroup.setAdapter(groupAdapter);
        // In single mode a click makes the clicked group the only entry in groupIdList at once,
        // before OK, then re-marks every row by that id and redraws the whole list. In multi mode
        // it toggles only the clicked row, then re-derives the parent checkboxes.
        binding.recyclerViewGroup.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectAndMajorEntity.GroupEntity group = groupAdapter.getItem(position);
                if (chooseType == SINGLE_CHOOSE) {
                    long groupId = groupAdapter.getItem(position).getGroupId();
                    groupIdList.clear();
                    groupIdList.add(groupId);
                    for (SubjectAndMajorEntity.GroupEntity item : childGroups) {
                        if (groupIdList.contains(item.getGroupId())) {
                            item.setCheck(true);
                        } else {
                            item.setCheck(false);
                        }
                    }
                    groupAdapter.notifyDataSetChanged();
                    binding.tvOk.setEnabled(canConfirm());
                } else {
                    group.setCheck(!group.isCheck());
                    groupAdapter.notifyItemChanged(position);
                    updateGroupCheckBoxes();
                    binding.tvOk.setEnabled(canConfirm());
                }
            }
        });
    }

    private void updateGroupCheckBoxes() {
        // Index i of the top container is assumed to match parentGroups.get(i), which holds
        // because addGroupItems adds views in list order. If the counts differ, no checkbox is
        // touched.
        if (parentGroups.size() > 0) {
            int count = binding.llTopContainer.getChildCount();
            if (count != parentGroups.size()) {
                return;
            }
            for (int i = 0; i < count; i++) {
                SubjectAndMajorEntity.GroupEntity groupInfo = parentGroups.get(i);
                View view = binding.llTopContainer.getChildAt(i);
                CheckBox checkBox = view.findViewById(R.id.cb_check);
                updateGroupCheckBox(checkBox, groupInfo.getChildren());
            }
        }
    }

    private void updateGroupCheckBox(CheckBox checkBox, List<SubjectAndMajorEntity.GroupEntity> childGroupInfos) {
        // A parent box is checked only when at least one adapter row belongs to its children and
        // every such row is checked. Membership uses List.contains, so it rests on GroupEntity
        // equality between the adapter's copies and the original children. The exception is the
        // all entry, whose children are the adapter rows themselves. Children {A, B} with A
        // checked and B not gives unchecked, and no matching rows also gives unchecked.
        boolean isCheck = false;
        boolean hasGroup = false;
        if (groupAdapter != null) {
            List<SubjectAndMajorEntity.GroupEntity> list = groupAdapter.getData();
            if (list != null && childGroupInfos != null) {
                isCheck = true;
                for (SubjectAndMajorEntity.GroupEntity item : list) {
                    if (childGroupInfos.contains(item)) {
                        hasGroup = true;
                        if (!item.isCheck()) {
                            isCheck = false;
                            break;
                        }
                    }
                }
            }
        }
        checkBox.setChecked(hasGroup ? isCheck : false);
    }

    private void addGroupItems(List<SubjectAndMajorEntity.GroupEntity> packGroupInfoList) {
        // An empty list hides the row without removing old views. Otherwise old views are removed
        // before new ones are added, so repeated calls don't stack rows.
        if (packGroupInfoList.size() > 0) {
            binding.llTopContainer.setVisibility(View.VISIBLE);
            binding.llTopContainer.removeAllViews();
        } else {
            binding.llTopContainer.setVisibility(View.GONE);
        }
        for (SubjectAndMajorEntity.GroupEntity groupInfo : packGroupInfoList) {
            long groupId = groupInfo.getGroupId();
            String groupName = groupInfo.getGroupName();
            List<SubjectAndMajorEntity.GroupEntity> children = groupInfo.getChildren();
            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_config_layout, null);
            binding.llTopContainer.addView(view);
            CheckBox checkBox = view.findViewById(R.id.cb_check);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(groupName);
            // A parent click reads its checkbox before changing anything and sets every member row
            // to the opposite state. The all entry flips every row; the others flip only rows
            // contained in their children. The list and all parent boxes are then refreshed, so
            // clearing a checked art box also leaves the all box unchecked.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupAdapter != null) {
                        boolean isChecked = checkBox.isChecked();
                        List<SubjectAndMajorEntity.GroupEntity> list = groupAdapter.getData();
                        if (list != null) {
                            for (SubjectAndMajorEntity.GroupEntity item : list) {
                                if (groupId == ALL_GROUP_ID) {
                                    item.setCheck(!isChecked);
                                } else if (children != null) {
                                    if (children.contains(item)) {
                                        item.setCheck(!isChecked);
                                    }
                                }
                            }
                        }
                        groupAdapter.notifyDataSetChanged();
                        updateGroupCheckBoxes();
                        binding.tvOk.setEnabled(canConfirm());
                    }
                }
            });
        }
        // Sets the initial checked state of the freshly added boxes from the current row checks.
        updateGroupCheckBoxes();
    }

    private View createFooterView() {
        View footerView = new View(context);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 32)));
        return footerView;
    }

    /**
     * Nulling popupWindow afterwards makes isShowing() return false and turns a second call into a
     * no-op.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The select-all row sets every subject to the opposite of the checkbox's current state.
        // Here OK follows only the new subject state, not canConfirm. The OK handler still
        // requires both lists to be non-empty before calling back.
        if (id == R.id.ll_choose) {
            if (subjectAdapter != null) {
                boolean isCheck = binding.cbChoose.isChecked();
                List<SubjectAndMajorEntity> list = subjectAdapter.getData();
                if (list != null) {
                    for (SubjectAndMajorEntity item : list) {
                        item.setCheck(!isCheck);
                    }
                }
                subjectAdapter.notifyDataSetChanged();
                binding.tvOk.setEnabled(!isCheck);
                binding.cbChoose.setChecked(!isCheck);
            }
        } else if (id == R.id.tv_cancel) {
            dismissPopup();
        } else if (id == R.id.tv_ok) {
            // OK rebuilds the id and name lists from the checked rows, in list order, into the
            // shared lists. The callback and dismissal happen only when both a subject and a group
            // are checked. Otherwise the popup stays open with the lists already rewritten.
            if (callBack != null && subjectAdapter != null && groupAdapter != null) {
                List<SubjectAndMajorEntity> list = subjectAdapter.getData();
                if (list != null) {
                    subjectIdList.clear();
                    subjectNames.clear();
                    for (SubjectAndMajorEntity item : list) {
                        if (item.isCheck()) {
                            subjectIdList.add(item.getSubjectId());
                            subjectNames.add(item.getSubjectName());
                        }
                    }
                }
                List<SubjectAndMajorEntity.GroupEntity> groups = groupAdapter.getData();
                if (groups != null) {
                    groupIdList.clear();
                    groupNames.clear();
                    for (SubjectAndMajorEntity.GroupEntity item : groups) {
                        if (item.isCheck()) {
                            groupIdList.add(item.getGroupId());
                            groupNames.add(item.getGroupName());
                        }
                    }
                }

                if (subjectIdList.size() > 0 && groupIdList.size() > 0) {
                    callBack.onConfirm(subjectIdList, subjectNames, groupIdList, groupNames);
                    dismissPopup();
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        // Runs on any dismissal of the window, including outside touches and dismissPopup().
        // binding is dropped afterwards, so any further view work needs a new show().
        if (callBack != null) {
            callBack.onDismiss();
        }
        binding = null;
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public void setCallBack(SelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Stores the context, mode, caller's lists and data, then inflates the layout. initViews is
     * called only after the window is shown, since it relies on all of those fields being set.
     */
    public void show(Context context, int chooseType, View anchorView,
                     List<Integer> subjectIdList,
                     List<Long> groupIdList,
                     List<SubjectAndMajorEntity> allGroupsAndTasks) {
        this.context = context;
        this.chooseType = chooseType;
        this.subjectIdList = subjectIdList;
        this.groupIdList = groupIdList;
        this.allSubjects = allGroupsAndTasks;

        binding = MenuChooseSubjectGroupLayoutBinding.inflate(LayoutInflater.from(context));

        // Height and offsetY use the same four amounts (status bar, action bar, 40 dp and anchor
        // height), subtracted for height and added for offsetY. The window therefore starts below
        // that area and reaches the screen bottom. On a 2000 px screen with 60, 150, 120 and 100
        // px, offsetY is 430 and height is 1570.
        int width = ScreenUtils.dp2px(this.context, 300);
        int height = ScreenUtils.getRealScreenHeight(this.context) - ScreenUtils.getStatusBarHeight(this.context)
                - ScreenUtils.getActionBarHeight(this.context)
                - ScreenUtils.dp2px(this.context, 40)
                - anchorView.getHeight();

        // Focusable true, together with a non-null background and setOutsideTouchable, lets a
        // touch outside dismiss the window, which routes to onDismiss.
        popupWindow = new PopupWindow(binding.getRoot(), width, height, true);
        //设置背景
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        //设置监听
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        int offsetX = 0;
        int offsetY = ScreenUtils.getStatusBarHeight(this.context)
                + ScreenUtils.getActionBarHeight(this.context)
                + ScreenUtils.dp2px(this.context, 40)
                + anchorView.getHeight();
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, offsetX, offsetY);
        initViews();
    }

    /**
     * Single-choose shortcut that wraps the one preselected groupId in a fresh list, so group
     * clicks change no caller list for groups. subjectIdList is still the caller's own list.
     */
    public void showForGroup(Context context, View anchorView,
                             List<Integer> subjectIdList,
                             long groupId,
                             List<SubjectAndMajorEntity> allGroupsAndTasks) {
        List<Long> groupIdList = new ArrayList<>();
        groupIdList.add(groupId);
        show(context, SINGLE_CHOOSE, anchorView, subjectIdList, groupIdList, allGroupsAndTasks);
    }

    /**
     * Resizes the window while it exists; does nothing before show() or after dismissPopup().
     */
    public void updateSize(int newWidth, int newHeight) {
        if (popupWindow != null) {
            popupWindow.update(newWidth, newHeight);
        }
    }

    /**
     * Subject rows always show the checkbox, mirroring isCheck. Toggling is done by the click
     * listener in initViews, which flips the entity and redraws the row.
     */
    static class SubjectAdapter extends BaseQuickAdapter<SubjectAndMajorEntity, BaseViewHolder> {

        public SubjectAdapter(List<SubjectAndMajorEntity> data) {
            super(R.layout.item_config_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubjectAndMajorEntity subjectInfo) {
            helper.setText(R.id.tv_name, subjectInfo.getSubjectName());
            helper.setVisible(R.id.cb_icon, true);
            helper.setChecked(R.id.cb_icon, subjectInfo.isCheck());
        }
    }

    /**
     * chooseType must be set through setChooseType before rows bind. The default 0 matches neither
     * mode and falls into the checkbox branch.
     */
    static class GroupAdapter extends BaseQuickAdapter<SubjectAndMajorEntity.GroupEntity, BaseViewHolder> {

        private int chooseType;

        public GroupAdapter(List<SubjectAndMajorEntity.GroupEntity> data) {
            super(R.layout.item_config_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubjectAndMajorEntity.GroupEntity groupInfo) {
            helper.setText(R.id.tv_name, groupInfo.getGroupName());
            // Single mode hides the checkbox and marks the selection by text color: blue when
            // checked, dark gray otherwise.
            if (chooseType == SINGLE_CHOOSE) {
                helper.setVisible(R.id.cb_icon, false);
                if (groupInfo.isCheck()) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
                }
            } else {
                helper.setVisible(R.id.cb_icon, true);
                helper.setChecked(R.id.cb_icon, groupInfo.isCheck());
            }
        }

        public void setChooseType(int chooseType) {
            this.chooseType = chooseType;
        }
    }

    /**
     * onConfirm receives the shared list objects themselves, rewritten just before the call.
     * onDismiss fires for every dismissal, including the one that follows a confirm.
     */
    public interface SelectCallBack {
        void onConfirm(List<Integer> subjectIdList, List<String> subjectNames,
                       List<Long> groupIdList, List<String> groupNames);

        void onDismiss();
    }

}
