/*
 * Shows a right-aligned popup that lets the user pick classes from a list of ReportGroup entries,
 * either one tap at a time or several at once. show() stores its inputs, binds the layout, opens
 * the PopupWindow, then builds the data. buildGroupList copies childless entries into leafGroups,
 * which become the list rows. In multi mode it also gathers synthetic parent groups into
 * topGroups, which buildTopItems renders as checkboxes above the list. Rows and top checkboxes
 * share the ReportGroup check flags, and every toggle on either side re-derives the top boxes and
 * the OK button's enabled state.
 */
package com.belderen.teacher.report.ui.menu;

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
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.AutoNextLineLinearLayout;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级选择显示类
 */
public class ChooseGroupMenu implements PopupWindow.OnDismissListener {

    /**
     * Holds one inflated item per entry of topGroups, in the same order; updateTopCheckBoxes pairs
     * them with topGroups by index.
     */
    @BindView(R.id.ll_top_container)
    AutoNextLineLinearLayout mLlTopContainer;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    /**
     * Ids of the synthetic parent groups built in multi mode; only ALL_GROUP_ID is tested later,
     * in the top item click handler, where it makes a click apply to every row.
     */
    private static final long ALL_GROUP_ID = -10010;//全部班级ID
    private static final long NONE_GROUP_ID = -10011;//未分文理班级ID
    private static final long ART_GROUP_ID = -10012;//文科综合ID
    private static final long SCIENCE_GROUP_ID = -10013;//理科综合ID
    /**
     * TYPE_SINGLE reports a row as soon as it is tapped, through onItemSelected; TYPE_MULTI
     * collects checks and reports them on OK, through onConfirm.
     */
    public static final int TYPE_SINGLE = 1;//单选
    public static final int TYPE_MULTI = 2;//多选
    /**
     * Null before the first show and after dismiss, so dismiss, isShowing and updateSize do
     * nothing then.
     */
    private PopupWindow popupWindow;
    private Unbinder unbinder;
    private Adapter adapter;
    private Activity activity;
    private int chooseType;
    private List<ReportGroup> groupInfos;
    /**
     * Ids to mark as checked when the list is built; in single mode it counts only when it holds
     * exactly one id.
     */
    private List<Long> selectedGroupIds;
    private Callback2 callback;
    /**
     * Recreated on each show. leafGroups is the list handed to the adapter and also the children
     * of the All group; topGroups is kept in display order.
     */
    private List<ReportGroup> topGroups, leafGroups;

    /**
     * 构造列表的分组信息(区分文理、全部集合)
     *
     * @param chooseType       选择的类型
     * @param allGroupInfoList 包含所有班级信息的列表，由调用方提供。通过该列表进行文理分科，以及配置顶部菜单的分组信息
     */
    private void buildGroupList(int chooseType, List<ReportGroup> allGroupInfoList) {
        // Partition by majorId: 0 goes to the unsplit group, 1 to arts and 2 to sciences, while
        // any other value joins no parent. Every input entry is partitioned, including ones with
        // children, and these children lists hold the caller's entries, not the row copies.
        if (chooseType == TYPE_MULTI) {//多选下才描述文理
            ReportGroup noneGroupInfo = new ReportGroup();
            noneGroupInfo.setGroupId(NONE_GROUP_ID);
            noneGroupInfo.setGroupName(activity.getString(R.string.text_none_group));
            noneGroupInfo.setChildren(new ArrayList<ReportGroup>());
            ReportGroup artGroupInfo = new ReportGroup();
            artGroupInfo.setGroupId(ART_GROUP_ID);
            artGroupInfo.setGroupName(activity.getString(R.string.text_art_group));
            artGroupInfo.setChildren(new ArrayList<ReportGroup>());
            ReportGroup scienceGroupInfo = new ReportGroup();
            scienceGroupInfo.setGroupId(SCIENCE_GROUP_ID);
            scienceGroupInfo.setGroupName(activity.getString(R.string.text_science_group));
            scienceGroupInfo.setChildren(new ArrayList<ReportGroup>());
            int majorId;
            for (ReportGroup groupInfo : allGroupInfoList) {
                majorId = groupInfo.getMajorId();
                if (majorId == 0) {
                    noneGroupInfo.getChildren().add(groupInfo);
                } else if (majorId == 1) {
                    artGroupInfo.getChildren().add(groupInfo);
                } else if (majorId == 2) {
                    scienceGroupInfo.getChildren().add(groupInfo);
                }
            }
            // Empty parents are left out, so a list with only majorId 2 entries yields just the
            // science group, plus All.
            if (!noneGroupInfo.getChildren().isEmpty()) {
                topGroups.add(noneGroupInfo);
            }
            if (!artGroupInfo.getChildren().isEmpty()) {
                topGroups.add(artGroupInfo);
            }
            if (!scienceGroupInfo.getChildren().isEmpty()) {
                topGroups.add(scienceGroupInfo);
            }
        }
        ReportGroup leafGroup;
        // Only entries with null or empty children become rows. Each row is a new object copied
        // field by field, including the check flag, so an entry already flagged starts checked,
        // and toggling a row leaves the caller's entry unchanged.
        for (ReportGroup groupInfo : allGroupInfoList) {
            if (groupInfo.getChildren() == null || groupInfo.getChildren().size() == 0) {
                leafGroup = new ReportGroup();
                leafGroup.setCheck(groupInfo.isCheck());
                leafGroup.setGroupId(groupInfo.getGroupId());
                leafGroup.setGroupName(groupInfo.getGroupName());
                leafGroup.setTaskId(groupInfo.getTaskId());
                leafGroup.setMajorId(groupInfo.getMajorId());
                leafGroups.add(leafGroup);
            }
        }
        //置顶添加“全部班级”分组:因为在遍历班级见了文理分组，所以要写在文理分组之后
        if (this.chooseType == TYPE_MULTI) {//多选模式需要全部班级这个选项
            ReportGroup allGroupInfo = new ReportGroup();
            allGroupInfo.setGroupId(ALL_GROUP_ID);
            allGroupInfo.setGroupName(activity.getString(R.string.text_all_choose));
            allGroupInfo.setChildren(leafGroups);
            // Inserted at index 0 after the others, giving the order All, unsplit, arts, sciences
            // for whichever are present. Its children are the leafGroups list itself, so it covers
            // every row.
            topGroups.add(0, allGroupInfo);
        }
    }

    /**
     * 列表中是否有被选中的班级
     */
    private boolean hasCheckedItem() {
        // Returns true at the first checked row. It returns false when no row is checked or when
        // there is no adapter, as with an empty list or after dismiss.
        if (adapter != null) {
            List<ReportGroup> dataGroupInfoList = adapter.getData();
            if (dataGroupInfoList != null) {
                for (ReportGroup dataGroupInfo : dataGroupInfoList) {
                    if (dataGroupInfo.isCheck()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 更新顶部的选择框状态
     */
    private void updateTopCheckBoxes() {
        if (topGroups.size() > 0) {
            int childCount = mLlTopContainer.getChildCount();
            ReportGroup groupInfo;
            CheckBox checkBox;
            // Nothing is updated unless exactly one view per group has been inflated, because
            // views and groups are matched by position.
            if (childCount == topGroups.size()) {
                for (int i = 0; i < childCount; i++) {
                    groupInfo = topGroups.get(i);
                    checkBox = (CheckBox) mLlTopContainer.getChildAt(i).findViewById(R.id.cb_check);
                    updateCheckBox(checkBox, groupInfo.getChildren());
                }
            }
        }
    }

    private void setupList(List<ReportGroup> groupInfoList) {
        // An empty list creates no adapter, so in multi mode hasCheckedItem stays false and OK
        // stays disabled.
        if (groupInfoList.size() > 0) {
            if (chooseType == TYPE_SINGLE) {//需要做界面调整和显示数据的调整
                mLlTopContainer.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);
                // 标记单选模式下的预选班级信息:如单选模式初始预设值
                markPreselectedSingle(groupInfoList);
            } else {//多选情况
                mLlTopContainer.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
                // 标记多选模式下的已选班级信息
                markSelected(groupInfoList);
            }
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).drawable(R.drawable.line_shape_divider).marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal).build());
            adapter = new Adapter(groupInfoList);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ReportGroup groupInfo = (ReportGroup) ChooseGroupMenu.this.adapter.getItem(position);
                    // Single mode reports the tapped row and closes at once; with no callback the
                    // tap does nothing, since dismiss sits inside the null check.
                    if (chooseType == TYPE_SINGLE) {
                        if (callback != null) {
                            long taskId = groupInfo.getTaskId();
                            int majorId = groupInfo.getMajorId();
                            long groupId = groupInfo.getGroupId();
                            String groupName = groupInfo.getGroupName();
                            callback.onItemSelected(taskId, majorId, groupId, groupName);
                            dismiss();
                        }
                    } else {
                        // Multi mode flips the row and redraws just that row, then recomputes the
                        // top boxes and the OK state from all rows.
                        boolean check = groupInfo.isCheck();
                        groupInfo.setCheck(!check);
                        ChooseGroupMenu.this.adapter.notifyItemChanged(position);
                        updateTopCheckBoxes();
                        mTvOk.setEnabled(hasCheckedItem());
                    }
                }
            });
        }
    }

    /**
     * Checks the box only when at least one row belongs to childGroupInfos and every such row is
     * checked. For example, with group rows A checked and B unchecked, A sets true, B resets it to
     * false and stops the loop, so the box is cleared. With no adapter or no matching row it stays
     * unchecked. Membership uses List.contains; for the unsplit, arts and sciences groups the
     * children are the caller's entries while rows are copies, so matching there goes through
     * ReportGroup.equals.
     */
    private void updateCheckBox(CheckBox checkBox, List<ReportGroup> childGroupInfos) {
        boolean result = false;
        if (adapter != null) {
            List<ReportGroup> dataGroupInfoList = adapter.getData();
            if (dataGroupInfoList != null && childGroupInfos != null) {
                for (ReportGroup dataGroupInfo : dataGroupInfoList) {
                    if (childGroupInfos.contains(dataGroupInfo)) {
                        if (dataGroupInfo.isCheck()) {
                            result = true;
                        } else {
                            result = false;
                            break;
                        }
                    }
                }
            }
        }
        checkBox.setChecked(result);
    }

    private void buildTopItems(List<ReportGroup> packGroupInfoList) {
        // With an empty list the strip is hidden and any old views are left in it.
        if (packGroupInfoList.size() > 0) {
            mLlTopContainer.setVisibility(View.VISIBLE);
            mLlTopContainer.removeAllViews();
        } else {
            mLlTopContainer.setVisibility(View.GONE);
        }
        for (final ReportGroup packGroupInfo : packGroupInfoList) {
            final long groupId = packGroupInfo.getGroupId();
            String groupName = packGroupInfo.getGroupName();
            final List<ReportGroup> childGroups = packGroupInfo.getChildren();
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_config_layout, null);
            mLlTopContainer.addView(itemView);
            final CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
            TextView mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvName.setText(groupName);
            // The whole item view takes the click, and the box's current state decides the rows'
            // new state. A checked box, meaning all members are checked, clears them; an unchecked
            // one, meaning none or only some are checked, checks them all. The All group applies
            // to every row, the others only to the rows their children contain.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        boolean checked = checkBox.isChecked();
                        List<ReportGroup> dataGroupInfoList = adapter.getData();
                        if (dataGroupInfoList != null) {
                            for (ReportGroup dataGroupInfo : dataGroupInfoList) {
                                if (groupId == ALL_GROUP_ID) {
                                    dataGroupInfo.setCheck(!checked);//全部班级
                                } else if (childGroups != null && childGroups.contains(dataGroupInfo)) {
                                    dataGroupInfo.setCheck(!checked);
                                }
                            }
                        }
                        // Refreshes the whole list because many rows may change, then recomputes
                        // every top box, which keeps overlapping groups such as All in step.
                        ChooseGroupMenu.this.adapter.notifyDataSetChanged();
                        updateTopCheckBoxes();
                        mTvOk.setEnabled(hasCheckedItem());
                    }
                }
            };
            itemView.setOnClickListener(onClickListener);
        }
        // Runs after every view is added, so the view count matches topGroups and the initial
        // boxes reflect checks preset by markSelected.
        updateTopCheckBoxes();
    }

    /**
     * 标记那些已经被选中的班级信息
     *
     * @param groupInfoList 分组列表
     */
    private void markSelected(List<ReportGroup> groupInfoList) {
        // Only sets flags, and never unchecks: rows whose id is absent keep the flag copied from
        // the input. A null or empty id list marks nothing.
        if (selectedGroupIds != null && selectedGroupIds.size() > 0) {
            long groupId;
            for (ReportGroup groupInfo : groupInfoList) {
                groupId = groupInfo.getGroupId();
                if (selectedGroupIds.contains(groupId)) {
                    groupInfo.setCheck(true);
                }
            }
        }
    }

    /**
     * Nulling the field turns later calls into no-ops; closing the window makes it call onDismiss,
     * which does the cleanup.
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
        }
        return false;
    }

    /**
     * 在单选模式下标记预选项
     *
     * @param groupInfoList 分组列表
     */
    public void markPreselectedSingle(List<ReportGroup> groupInfoList) {
        // Acts only when exactly one id is given and checks the first row with that id; in single
        // mode this only changes that row's text color in the Adapter.
        if (selectedGroupIds != null && selectedGroupIds.size() == 1) {
            long preselectedGroupId = selectedGroupIds.get(0);
            long groupId;
            for (ReportGroup groupInfo : groupInfoList) {
                groupId = groupInfo.getGroupId();
                if (groupId == preselectedGroupId) {
                    groupInfo.setCheck(true);
                    break;
                }
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // Collects ids and names of checked rows in list order, so the two lists line up by
            // index. If callback or adapter is null, the button does nothing and the menu stays
            // open.
            if (callback != null) {
                if (adapter != null) {
                    List<ReportGroup> reportGroupList = adapter.getData();
                    if (reportGroupList != null) {
                        List<Long> groupIdList = new ArrayList<>();
                        List<String> groupNameList = new ArrayList<>();
                        for (ReportGroup reportGroup : reportGroupList) {
                            if (reportGroup.isCheck()) {
                                groupIdList.add(reportGroup.getGroupId());
                                groupNameList.add(reportGroup.getGroupName());
                            }
                        }
                        callback.onConfirm(groupIdList, groupNameList);
                        dismiss();
                    }
                }
            }
        }
    }

    /**
     * Called by the PopupWindow on every close, whether through dismiss or a touch outside. It
     * informs the callback, drops the adapter so later checks see no rows, and releases the view
     * bindings.
     */
    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        if (adapter != null) {
            adapter = null;
        }
        // unbind throws once the bindings are already cleared; that case is caught and only
        // logged.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
    }

    /**
     * 显示菜单
     *
     * @param activity     依附的Activity
     * @param headerHeight 头部微调距离
     * @param chooseType   选择的类型
     * @param groupInfos   分组信息
     * @param anchor       显示菜单的参考控件。菜单依附方式:PopupWindow.showAtLocation
     */
    public void show(Activity activity, int headerHeight, int chooseType, List<ReportGroup> groupInfos, List<Long> groupIdList, View anchor, Callback2 callback) {
        this.activity = activity;
        this.chooseType = chooseType;
        this.groupInfos = groupInfos;
        this.selectedGroupIds = groupIdList;
        this.callback = callback;
        this.topGroups = new ArrayList<>();
        this.leafGroups = new ArrayList<>();
        View view = LayoutInflater.from(activity).inflate(R.layout.menu_choose_group_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // Width is 240dp. The height fills the screen below the status bar, header and anchor, and
        // the window sits at the right edge at that same vertical offset. For example, screen
        // 1920, status bar 60, header 120 and anchor 150 give height 1920-60-120-150=1590 and a y
        // offset of 330.
        int measureWidth = DensityUtils.dpToPx(activity, 240);
        int screenHeight = DensityUtils.getScreenHeight(activity);
        int statusBarHeight = DensityUtils.getStatusBarHeight(activity);
        int anchorHeight = anchor.getHeight();
        popupWindow = new PopupWindow(view, measureWidth, screenHeight - statusBarHeight - headerHeight - anchorHeight, true);
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAtLocation(anchor, Gravity.RIGHT, 0, statusBarHeight + headerHeight + anchorHeight);
        // Order matters: buildGroupList fills leafGroups and topGroups, setupList creates the
        // adapter from leafGroups, and buildTopItems needs that adapter to compute the initial box
        // states.
        buildGroupList(chooseType, groupInfos);
        setupList(leafGroups);
        if (chooseType == TYPE_MULTI) {
            buildTopItems(topGroups);
            mTvOk.setEnabled(hasCheckedItem());
        }
    }

    /**
     * 显示默认的菜单。
     *
     * @param activity   依附的Activity
     * @param chooseType 选择的类型
     * @param groupInfos 分组信息
     * @param anchor     显示菜单的参考控件。菜单依附方式:PopupWindow.showAtLocation
     * @param callback   选择回调
     */
    public void showWithDefaultHeader(Activity activity, int chooseType, List<ReportGroup> groupInfos, List<Long> groupIdList, View anchor, Callback2 callback) {
        // Uses a fixed 40dp header offset in the height and position sums of show.
        int defaultHeader = DensityUtils.dpToPx(activity, 40f);
        show(activity, defaultHeader, chooseType, groupInfos, groupIdList, anchor, callback);
    }

    /**
     * 更新PopupWindow的大小
     *
     * @param w 待调整的宽度
     * @param h 待调整的高度
     */
    public void updateSize(int w, int h) {
        if (popupWindow != null) {
            popupWindow.update(w, h);
        }
    }

    /**
     * Rows read chooseType from the enclosing menu, so they render according to the mode of the
     * current show.
     */
    public class Adapter extends BaseQuickAdapter<ReportGroup, BaseViewHolder> {

        public Adapter(List<ReportGroup> entities) {
            super(R.layout.item_config_menu, entities);

        }

        @Override
        protected void convert(BaseViewHolder helper, ReportGroup item) {
            helper.setText(R.id.tv_name, item.getGroupName());
            // Single mode hides the checkbox icon and marks the selected row by text color only.
            if (chooseType == TYPE_SINGLE) {//单选模式
                helper.setVisible(R.id.cb_icon, false);
                boolean check = item.isCheck();
                if (check) {//被选中的状态下需要变色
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
     * onItemSelected fires on a tap in single mode, onConfirm on OK in multi mode, and onDismiss
     * on every close, including after either of the others.
     */
    public interface Callback2 {

        void onItemSelected(long taskId, int majorId, long groupId, String groupName);

        void onConfirm(List<Long> groupIdList, List<String> groupNameList);

        void onDismiss();
    }

}
