/*
 * Builds a right-side popup with two lists, subjects and the groups of the selected subject, and
 * lets the user pick one group (single mode) or several (multi mode), reporting the choice through
 * OnSelectListener. showMenuWithAllGrade stores the inputs, inflates the binding, sizes and shows
 * the window, then setupViews wires both lists. When the subject changes, refreshGroups and
 * buildGroups rebuild the shared groupItems and headerGroups lists. In multi mode a row of header
 * checkboxes above the group list toggles whole buckets, and syncHeaderChecks keeps those boxes in
 * step with the per-row checks, which also enable the OK button. setupViews relies on the binding,
 * context and subjects set by showMenuWithAllGrade.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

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
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubjectGroupMenu implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Negative ids that tag the synthetic header groups built in buildGroups. ALL_GROUP_ID is also
     * tested in the header click handler, where it selects every row.
     */
    private static final long ALL_GROUP_ID = -10010;
    private static final long NONE_GROUP_ID = -10011;
    private static final long ART_GROUP_ID = -10012;
    private static final long SCIENCE_GROUP_ID = -10013;

    //单选
    public static final int TYPE_SINGLE = 1;
    //多选
    public static final int TYPE_MULTI = 2;

    private Context context;
    private MenuChooseSubjectGroupLayoutBinding binding;
    private int chooseType;
    private boolean showAllGrade;
    private OnSelectListener callBack;
    private PopupWindow popupWindow;
    private int selectedSubjectId;
    private String selectedSubjectName;
    /**
     * Ids to pre-check when rows are built. This field holds the caller's list itself, so clearing
     * it on a subject change also empties the list that was passed in.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private SubjectAdapter subjectAdapter;
    private GroupAdapter groupAdapter;
    /**
     * Header buckets shown above the group list in multi mode. buildGroups fills this list and
     * hands it to the group adapter again after each rebuild.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> headerGroups = new ArrayList<>();
    private List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupItems = new ArrayList<>();

    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjects = new ArrayList<>(); //科目年级列表

    /**
     * Blank 32dp spacer added as a footer to both lists, leaving room after the last item.
     */
    private View createFooterView() {
        View moreView = new View(context);
        moreView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 32f)));
        return moreView;
    }

    /**
     * In multi mode, sorts the groups into three buckets by majorId 0, 1 and 2 and keeps only the
     * non-empty buckets as headers; a group with any other majorId goes into no bucket. Then every
     * leaf group, meaning one with no children, becomes a new row whose check comes from
     * selectedGroupIds. Groups with id 0 or below are skipped in both passes unless showAllGrade
     * is set.
     */
    private void buildGroups(int chooseType, List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> allGroupInfoList) {
        headerGroups.clear();
        groupItems.clear();

        if (chooseType == TYPE_MULTI) {
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity noneGrid = new ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity();
            noneGrid.setGroupId(NONE_GROUP_ID);
            noneGrid.setGroupName(context.getString(R.string.text_none_group));
            noneGrid.setChildren(new ArrayList<>());
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity artGrid = new ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity();
            artGrid.setGroupId(ART_GROUP_ID);
            artGrid.setGroupName(context.getString(R.string.text_art_group));
            artGrid.setChildren(new ArrayList<>());
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity scienceGrid = new ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity();
            scienceGrid.setGroupId(SCIENCE_GROUP_ID);
            scienceGrid.setGroupName(context.getString(R.string.text_science_group));
            scienceGrid.setChildren(new ArrayList<>());
            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : allGroupInfoList) {
                if(!showAllGrade && groupEntity.getGroupId()<=0){
                    continue;
                }
                int majorId = groupEntity.getMajorId();
                if (majorId == 0) {
                    noneGrid.getChildren().add(groupEntity);
                } else if (majorId == 1) {
                    artGrid.getChildren().add(groupEntity);
                } else if (majorId == 2) {
                    scienceGrid.getChildren().add(groupEntity);
                }
            }
            if (!noneGrid.getChildren().isEmpty()) {
                headerGroups.add(noneGrid);
            }
            if (!artGrid.getChildren().isEmpty()) {
                headerGroups.add(artGrid);
            }
            if (!scienceGrid.getChildren().isEmpty()) {
                headerGroups.add(scienceGrid);
            }
        }

        for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : allGroupInfoList) {
            if(!showAllGrade && groupEntity.getGroupId()<=0){
                continue;
            }
            if (groupEntity.getChildren() != null && groupEntity.getChildren().size() != 0) { //包含子分班的不展示
                continue;
            }
            // Each row is a new entity, so toggling a row's check does not change the subject data
            // passed in by the caller.
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity selectedGroup = new ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity();
            if (selectedGroupIds.contains(groupEntity.getGroupId())) {
                selectedGroup.setCheck(true);
            } else {
                selectedGroup.setCheck(false);
            }
            selectedGroup.setGroupId(groupEntity.getGroupId());
            selectedGroup.setGroupName(groupEntity.getGroupName());
            selectedGroup.setTaskId(groupEntity.getTaskId());
            selectedGroup.setMajorId(groupEntity.getMajorId());
            groupItems.add(selectedGroup);
        }
        // The ALL header goes first and uses groupItems as its children, so it covers every row.
        // It is added even when groupItems is empty.
        if (this.chooseType == TYPE_MULTI) {
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity allChooseGrid = new ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity();
            allChooseGrid.setGroupId(ALL_GROUP_ID);
            allChooseGrid.setGroupName(context.getString(R.string.text_all_choose));
            allChooseGrid.setChildren(groupItems);
            headerGroups.add(0, allChooseGrid);
        }
    }

    /**
     * Returns true as soon as any row is checked, and false when there is no adapter or no checked
     * row. The result enables OK, so an empty selection cannot be confirmed.
     */
    private boolean isAllChecked() {
        boolean isAllCheck = false;
        if (groupAdapter != null) {
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupEntities = groupAdapter.getData();
            if (groupEntities != null) {
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity genericSchoolGroup : groupEntities) {
                    if (genericSchoolGroup.isCheck()) {
                        isAllCheck = true;
                        break;
                    }
                }
            }
        }
        return isAllCheck;
    }

    /**
     * Rebuilds the lists for the subject whose id matches selectedSubjectId. If no subject
     * matches, both lists keep their previous contents. The rows are then sorted by ascending
     * group id; for example, ids 12, 3, 7 become 3, 7, 12.
     */
    private void refreshGroups() {
        for (ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity : subjects) {
            if (subjectAndMajorEntity.getSubjectId() == selectedSubjectId) {
                buildGroups(chooseType, subjectAndMajorEntity.getGroupList());
                break;
            }
        }
        Collections.sort(groupItems, (o1, o2) -> (int) (o1.getGroupId() - o2.getGroupId()));
    }

    /**
     * Wires both lists for the current inputs. With a null subject list it returns at once and the
     * window stays empty.
     */
    private void setupViews() {
        if (subjects == null) {
            return;
        }
        // Single mode has no OK/Cancel bar, because a row tap confirms at once.
        if (chooseType == TYPE_SINGLE) {
            binding.llBottomContainer.setVisibility(View.GONE);
        } else {
            binding.llBottomContainer.setVisibility(View.VISIBLE);
            binding.tvOk.setOnClickListener(this);
            binding.tvCancel.setOnClickListener(this);
        }
        binding.llChoose.setVisibility(View.GONE);
        binding.recyclerViewSubject.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewSubject.setHasFixedSize(true);
        binding.recyclerViewSubject.setNestedScrollingEnabled(false);
        for (ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity : subjects) {
            if (subjectAndMajorEntity.getSubjectId() == selectedSubjectId) {
                selectedSubjectName = subjectAndMajorEntity.getSubjectName();
                break;
            }
        }
        subjectAdapter = new SubjectAdapter(this.subjects);
        subjectAdapter.setSelectedSubjectId(selectedSubjectId);
        subjectAdapter.addFooterView(createFooterView());
        binding.recyclerViewSubject.setAdapter(subjectAdapter);
        // Changing subject resets the selection, rebuilds the rows and header boxes, and
        // re-evaluates OK. groupAdapter is assigned further down in this method, before any tap
        // can reach this listener.
        binding.recyclerViewSubject.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedSubjectId = subjectAdapter.getItem(position).getSubjectId();
                selectedSubjectName = subjectAdapter.getItem(position).getSubjectName();
                subjectAdapter.setSelectedSubjectId(selectedSubjectId);
                subjectAdapter.notifyDataSetChanged();
                selectedGroupIds.clear();
                refreshGroups();
                groupAdapter.setNewData(groupItems);
                if (chooseType == TYPE_MULTI) {
                    renderHeaderGroups(headerGroups);
                    binding.tvOk.setEnabled(isAllChecked());
                }
            }
        });
        binding.recyclerViewGroup.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewGroup.setHasFixedSize(true);
        binding.recyclerViewGroup.setNestedScrollingEnabled(false);
        // The groups must be built before the adapter is created, so that its first data is the
        // current subject's rows.
        refreshGroups();
        groupAdapter = new GroupAdapter(this.groupItems);
        groupAdapter.setChooseType(chooseType);
        if (chooseType == TYPE_MULTI) {
            renderHeaderGroups(headerGroups);
            binding.tvOk.setEnabled(isAllChecked());
        }
        groupAdapter.addFooterView(createFooterView());
        binding.recyclerViewGroup.setAdapter(groupAdapter);
        binding.recyclerViewGroup.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity genericSchoolGroup =
                        groupAdapter.getItem(position);
                // Single mode confirms straight away with the tapped row's task id and major id,
                // plus one-item lists of its id and name. Without a callback the tap does nothing.
                if (chooseType == TYPE_SINGLE) {
                    if (callBack != null) {
                        dismissMenu();
                        long taskId = genericSchoolGroup.getTaskId();
                        int majorId = genericSchoolGroup.getMajorId();
                        long groupId = genericSchoolGroup.getGroupId();
                        String groupName = genericSchoolGroup.getGroupName();
                        List<Long> groupIds = new ArrayList<>();
                        groupIds.add(groupId);
                        List<String> groupNames = new ArrayList<>();
                        groupNames.add(groupName);
                        callBack.onConfirm(taskId,majorId,selectedSubjectId,selectedSubjectName, groupIds, groupNames);
                    }
                } else {
                    // Multi mode flips the tapped row, then refreshes the header boxes and the OK
                    // button.
                    genericSchoolGroup.setCheck(!genericSchoolGroup.isCheck());
                    groupAdapter.notifyItemChanged(position);
                    syncHeaderChecks();
                    binding.tvOk.setEnabled(isAllChecked());
                }
            }
        });
    }

    /**
     * Header views are matched to headerGroups by position, so the update runs only when the
     * container holds exactly one view per header.
     */
    private void syncHeaderChecks() {
        if (headerGroups.size() > 0) {
            int childCount = binding.llTopContainer.getChildCount();
            if (childCount == headerGroups.size()) {
                for (int i = 0; i < childCount; i++) {
                    ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity = headerGroups.get(i);
                    View subView = binding.llTopContainer.getChildAt(i);
                    CheckBox cbCheckAll = subView.findViewById(R.id.cb_check);
                    updateHeaderCheck(cbCheckAll, groupEntity.getChildren());
                }
            }
        }
    }

    /**
     * Checks the box only when at least one row belongs to the bucket and every such row is
     * checked. For example, with bucket rows A checked and B unchecked, the box is cleared.
     * Membership is tested with contains, so it follows GroupEntity's equality.
     */
    private void updateHeaderCheck(CheckBox checkBox, List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> childGroupInfos) {
        boolean isAllCheck = false;
        boolean isChecked = false;
        if (groupAdapter != null) {
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupEntities = groupAdapter.getData();
            if (groupEntities != null && childGroupInfos != null) {
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity childGroupInfo : groupEntities) {
                    if (childGroupInfos.contains(childGroupInfo)) {
                        isChecked = true;
                        if (!childGroupInfo.isCheck()) {
                            isAllCheck = false;
                            break;
                        } else {
                            isAllCheck = true;
                        }
                    }
                }
            }
        }
        checkBox.setChecked(isChecked ? isAllCheck : false);
    }

    private void renderHeaderGroups(List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> packGroupInfoList) {
        // Old header views are removed before the redraw. With no headers the container is only
        // hidden.
        if (packGroupInfoList.size() > 0) {
            binding.llTopContainer.setVisibility(View.VISIBLE);
            binding.llTopContainer.removeAllViews();
        } else {
            binding.llTopContainer.setVisibility(View.GONE);
        }
        for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity packGroup : packGroupInfoList) {
            long groupId = packGroup.getGroupId();
            String groupName = packGroup.getGroupName();
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> children = packGroup.getChildren();
            LinearLayout subView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_config_layout, null);
            binding.llTopContainer.addView(subView);
            CheckBox checkBox = subView.findViewById(R.id.cb_check);
            TextView textView = subView.findViewById(R.id.tv_name);
            textView.setText(groupName);
            // A header tap sets the member rows to the opposite of the box's current state: the
            // ALL header covers all rows, the other headers only their own children.
            // syncHeaderChecks then recomputes the boxes from the rows.
            subView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupAdapter != null) {
                        boolean isChecked = checkBox.isChecked();
                        List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupEntities = groupAdapter.getData();
                        if (groupEntities != null) {
                            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : groupEntities) {
                                if (groupId == ALL_GROUP_ID) {
                                    groupEntity.setCheck(!isChecked);
                                } else {
                                    if (children != null && children.contains(groupEntity)) {
                                        groupEntity.setCheck(!isChecked);
                                    }
                                }
                            }
                        }
                        groupAdapter.notifyDataSetChanged();
                        syncHeaderChecks();
                        binding.tvOk.setEnabled(isAllChecked());
                    }
                }
            });
        }
        // Sets the new boxes from the rows' current checks, such as those pre-selected from
        // selectedGroupIds.
        syncHeaderChecks();
    }


    public void setCallBack(OnSelectListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Sizes the popup to run from below the status bar, the action bar, the caller's top view and
     * the anchor down to the screen bottom, and shows it at the right edge with a y offset equal
     * to that same sum. For example, a 2400px screen with 80, 150, 100 and 120px above gives a
     * window 1950px tall at y offset 450. The views are wired only after the window is shown.
     */
    public void showMenuWithAllGrade(Context context,int chooseType, int topViewHeight, View anchorView,
                         boolean showAllGrade,int selectedSubjectId, List<Long> selectedGroupIds,
                         List<ReportSubjectEntity.SubjectAndMajorEntity> subjectGroupEntities){
        this.context = context;
        this.chooseType = chooseType;
        this.showAllGrade = showAllGrade;
        this.selectedSubjectId = selectedSubjectId;
        this.selectedGroupIds = selectedGroupIds;
        this.subjects = subjectGroupEntities;
        binding = MenuChooseSubjectGroupLayoutBinding.inflate(LayoutInflater.from(context));
        int itemWith = ScreenUtils.dp2px(this.context, 300f);
        int realScreenHeight = ScreenUtils.getRealScreenHeight(this.context);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        int actionBarSize = ScreenUtils.getActionBarHeight(this.context);
        int anchorParentHeight = anchorView.getHeight();
        popupWindow = new PopupWindow(binding.getRoot(), itemWith,
                realScreenHeight - statusBarHeight - actionBarSize - topViewHeight - anchorParentHeight, true);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT, 0,
                statusBarHeight + actionBarSize + topViewHeight + anchorParentHeight);
        setupViews();
    }

    /**
     * Variant that passes showAllGrade as true, so groups with id 0 or below are kept.
     */
    public void showMenu(Context context, int chooseType, int topViewHeight, View anchorView,
                         int selectedSubjectId, List<Long> selectedGroupIds,
                         List<ReportSubjectEntity.SubjectAndMajorEntity> subjectGroupEntities) {
        showMenuWithAllGrade(context,chooseType,topViewHeight,anchorView,true,selectedSubjectId,selectedGroupIds,subjectGroupEntities);
    }

    /**
     * Single-choice variant. It wraps the one selected id in a new list so that group is built
     * checked and drawn highlighted.
     */
    public void showSingleGroupMenu(Context context, int topViewHeight, View anchorView,
                                    int selectedSubjectId, long selectedGroupId,
                                    List<ReportSubjectEntity.SubjectAndMajorEntity> subjectGroupEntities) {
        List<Long> selectGroupIds = new ArrayList<>();
        selectGroupIds.add(selectedGroupId);
        showMenuWithAllGrade(context, SubjectGroupMenu.TYPE_SINGLE, topViewHeight, anchorView, true, selectedSubjectId, selectGroupIds, subjectGroupEntities);
    }

    /**
     * Resizes the open window. After dismissal it does nothing, because the window is then null.
     */
    public void updateSize(int width, int height) {
        if (popupWindow != null) {
            popupWindow.update(width, height);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissMenu();
        } else if (id == R.id.tv_ok) {
            if (callBack != null) {
                if (groupAdapter != null) {
                    List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupEntities = groupAdapter.getData();
                    if (groupEntities != null) {
                        List<Long> tempSelectedGroupIds = new ArrayList<>();
                        List<String> selectedGroupNames = new ArrayList<>();
                        for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity selectedGroupEntity : groupEntities) {
                            if (selectedGroupEntity.isCheck()) {
                                tempSelectedGroupIds.add(selectedGroupEntity.getGroupId());
                                selectedGroupNames.add(selectedGroupEntity.getGroupName());
                            }
                        }
                        callBack.onConfirm(0,0,selectedSubjectId, selectedSubjectName, tempSelectedGroupIds, selectedGroupNames);
                        dismissMenu();
                    }
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        if (callBack != null) {
            callBack.onDismiss();
        }
        // Dropping the binding means the next show inflates fresh views.
        binding = null;
    }

    /**
     * Nulling the window makes isShowing report false and makes repeated calls harmless.
     */
    public void dismissMenu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public interface OnSelectListener {

        void onConfirm(long taskId,int majorId,int selectedSubjectId, String selectedSubjectName,
                       List<Long> selectedGroupId, List<String> selectedGroupName);

        void onDismiss();
    }

    /**
     * In multi mode each row shows a checkbox; in single mode the box is hidden and the checked
     * row is drawn in blue.
     */
    static class GroupAdapter extends BaseQuickAdapter<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity, BaseViewHolder> {

        /**
         * Defaults to 0, which matches neither type, so rows take the multi branch until
         * setChooseType is called.
         */
        private int chooseType;

        public GroupAdapter(List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> genericSchoolGroups) {
            super(R.layout.item_config_menu, genericSchoolGroups);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity item) {
            helper.setText(R.id.tv_name, item.getGroupName());
            //单选--不显示checkbox
            if (chooseType == TYPE_SINGLE) {
                helper.setVisible(R.id.cb_icon, false);
                if (item.isCheck()) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
                }
            }
            //多选--显示checkbox
            else {
                helper.setVisible(R.id.cb_icon, true);
                helper.setChecked(R.id.cb_icon, item.isCheck());
            }
        }

        public void setChooseType(int chooseType) {
            this.chooseType = chooseType;
        }
    }

    /**
     * Highlights the subject whose id equals selectedSubjectId with blue text and an arrow. After
     * changing the id, the caller must notify the adapter for the change to show.
     */
    static class SubjectAdapter extends BaseQuickAdapter<ReportSubjectEntity.SubjectAndMajorEntity, BaseViewHolder>{
        private int selectedSubjectId;

        public SubjectAdapter(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectAndMajorEntities) {
            super(R.layout.item_choose_subject_menu, subjectAndMajorEntities);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportSubjectEntity.SubjectAndMajorEntity item) {
            helper.setText(R.id.tv_name,item.getSubjectName());
            if (item.getSubjectId()==selectedSubjectId){
                helper.setVisible(R.id.iv_arrow,true);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            }else{
                helper.setVisible(R.id.iv_arrow,false);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        public void setSelectedSubjectId(int selectedSubjectId) {
            this.selectedSubjectId = selectedSubjectId;
        }
    }
}
