/*
 * Shows a popup at the right edge that lists leaf groups to pick from, either one at a time or
 * several with check marks. show stores the inputs, binds the inflated views and opens the popup.
 * buildGroups then splits the data into copied leaf rows and, in multi mode, synthetic parent
 * groups by major; showGroups fills the list, and addTopGroupViews adds one check box per parent.
 * Row clicks and parent clicks both flip check flags on the adapter's rows, after which
 * syncTopCheckBoxes and isAnyChecked refresh the parent boxes and the OK view. Results go to the
 * GroupSelectListener, and closing releases the adapter and the bindings.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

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
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.AutoNextLineLinearLayout;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：从右侧弹出的选择班级菜单
 */
public class ChooseGroupMenu implements PopupWindow.OnDismissListener {

    /**
     * Only TYPE_SINGLE is tested in showGroups and Adapter, so any other value behaves like multi
     * there, while buildGroups and show test only for TYPE_MULTI.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;

    /**
     * Ids given to the synthetic parent groups built in multi mode; the parent click handler
     * treats ALL_CHOOSE_ID as covering every row instead of looking at its children.
     */
    private static final long ALL_CHOOSE_ID = -10010;
    private static final long NONE_GROUP_ID = -10011;
    private static final long ART_GROUP_ID = -10012;
    private static final long SCIENCE_GROUP_ID = -10013;

    @BindView(R.id.ll_top_container)
    AutoNextLineLinearLayout mLlTopContainer;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    /**
     * Set in show and reset to null by dismiss, so isShowing and updateSize do nothing after
     * dismissal.
     */
    private PopupWindow popupWindow;
    private Unbinder unbinder;
    private Activity activity;
    private int chooseType;//选择类型：单选，多选
    private GroupSelectListener callback;
    private Adapter adapter;//列表适配器，数据即 leafGroups
    private List<MajorGroupInfo> allGroups;//全部数据
    private List<MajorGroupInfo> majorGroups;//顶部分组集合，仅多选时构建
    private List<MajorGroupInfo> leafGroups;//最后的叶子节点集合

    //已勾选的班级的Ids，用以恢复勾选状态
    private List<Long> selectedGroupIds;


    /**
     * 将数据转成 专业组织结构
     *
     * @param chooseType       显示类型，是单选还是多选
     * @param allGroupInfoList 数据源
     */
    private void buildGroups(int chooseType, List<MajorGroupInfo> allGroupInfoList) {
        //多选才有显示 top 布局需求，所以只有多选的时候，才创建二级分组数据
        if (chooseType == TYPE_MULTI) {

            // Parents are built fresh on each call, and only those left with at least one child
            // are kept; for example, data with majorIds 1 and 2 only yields the art and science
            // parents, in that order.
            MajorGroupInfo noneGroup = new MajorGroupInfo();
            noneGroup.setGroupId(NONE_GROUP_ID);
            noneGroup.setGroupName(activity.getString(R.string.text_none_group));
            noneGroup.setChildren(new ArrayList<>());

            MajorGroupInfo artGroup = new MajorGroupInfo();
            artGroup.setGroupId(ART_GROUP_ID);
            artGroup.setGroupName(activity.getString(R.string.text_art_group));
            artGroup.setChildren(new ArrayList<>());

            MajorGroupInfo scienceGroup = new MajorGroupInfo();
            scienceGroup.setGroupId(SCIENCE_GROUP_ID);
            scienceGroup.setGroupName(activity.getString(R.string.text_science_group));
            scienceGroup.setChildren(new ArrayList<>());

            //根据 专业类型，区分出文理科
            for (MajorGroupInfo group : allGroupInfoList) {
                // A group with a majorId other than 0, 1 or 2 joins no parent, though it can still
                // appear as a leaf row below.
                int majorId = group.getMajorId();
                if (majorId == 0) {
                    noneGroup.getChildren().add(group);
                } else if (majorId == 1) {
                    artGroup.getChildren().add(group);
                } else if (majorId == 2) {
                    scienceGroup.getChildren().add(group);
                }
            }

            //将文理科数据加入 父类列表
            if (!noneGroup.getChildren().isEmpty()) {
                majorGroups.add(noneGroup);
            }
            if (!artGroup.getChildren().isEmpty()) {
                majorGroups.add(artGroup);
            }
            if (!scienceGroup.getChildren().isEmpty()) {
                majorGroups.add(scienceGroup);
            }
        }

        //只取没有 children 元素的叶子节点
        for (MajorGroupInfo group : allGroupInfoList) {
            // A null or empty children list marks a leaf; groups with children are left out of the
            // rows but may still have been counted into a major parent above.
            if (group.getChildren() == null || group.getChildren().size() == 0) {

                //拷贝一份，防止修改原数据
                MajorGroupInfo newInfo = new MajorGroupInfo();
                // The copy carries the check flag, ids, name, task and major but no children.
                newInfo.setCheck(group.isCheck());
                newInfo.setGroupId(group.getGroupId());
                newInfo.setGroupName(group.getGroupName());
                newInfo.setTaskId(group.getTaskId());
                newInfo.setMajorId(group.getMajorId());

                leafGroups.add(newInfo);
            }
        }

        //处理全选
        if (this.chooseType == TYPE_MULTI) {
            // The all-choose parent uses leafGroups itself as its children, which is the same list
            // the adapter shows. It is inserted first, so it becomes the first top check box.
            MajorGroupInfo allChooseInfo = new MajorGroupInfo();
            allChooseInfo.setGroupId(ALL_CHOOSE_ID);
            allChooseInfo.setGroupName(activity.getString(R.string.text_all_choose));
            allChooseInfo.setChildren(leafGroups);
            majorGroups.add(0, allChooseInfo);
        }
    }

    /***
     * 列表中是否有已经勾选的内容
     * @return 有勾选项时返回 true
     */
    private boolean isAnyChecked() {
        // Returns false when there is no adapter or no data, which disables OK; otherwise it stops
        // at the first checked row.
        if (adapter == null) {
            return false;
        }
        List<MajorGroupInfo> data = adapter.getData();
        if (data == null) {
            return false;
        }
        for (MajorGroupInfo group : data) {
            if (group.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs the i-th view of the top container with the i-th entry of majorGroups. If the counts
     * differ, for example before addTopGroupViews has added views, nothing is updated.
     */
    private void syncTopCheckBoxes() {
        if (majorGroups.size() > 0) {
            int childCount = mLlTopContainer.getChildCount();
            if (childCount == majorGroups.size()) {
                for (int i = 0; i < childCount; i++) {
                    MajorGroupInfo info = majorGroups.get(i);
                    View childView = mLlTopContainer.getChildAt(i);
                    CheckBox cbCheck = (CheckBox) childView.findViewById(R.id.cb_check);
                    updateCheckBox(cbCheck, info.getChildren());
                }
            }
        }
    }


    /**
     * 显示勾选内容，列表里颜色样式的变化
     *
     * @param groupInfoList 列表数据
     */
    private void showGroups(List<MajorGroupInfo> groupInfoList) {

        // An empty list creates no adapter and registers no click handling, so isAnyChecked later
        // returns false.
        if (groupInfoList.size() > 0) {
            // Check flags are restored on the row objects before the adapter is built, so the
            // first bind already shows them.
            if (chooseType == TYPE_SINGLE) {
                mLlTopContainer.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);
                //恢复勾选状态
                restoreSingleSelection(groupInfoList);
            } else {
                mLlTopContainer.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
                //恢复勾选状态
                restoreSelection(groupInfoList);
            }

            mRecyclerView.setHasFixedSize(true);

            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                    .drawable(R.drawable.line_shape_divider)
                    .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                    .build();
            mRecyclerView.addItemDecoration(itemDecoration);
            adapter = new Adapter(groupInfoList);
            mRecyclerView.setAdapter(adapter);
            // The row is read from this class's adapter field, not from the callback argument. In
            // single mode a tap reports the row's task, major, group id and name, and it closes
            // the menu only when a callback is set. In multi mode it toggles the row, redraws it,
            // and then refreshes the parent boxes and the OK view; those come last because both
            // read the flag just changed.
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MajorGroupInfo group = ChooseGroupMenu.this.adapter.getItem(position);
                    if (chooseType == TYPE_SINGLE) {
                        if (callback != null) {
                            long taskId = group.getTaskId();
                            int majorId = group.getMajorId();
                            long groupId = group.getGroupId();
                            String groupName = group.getGroupName();
                            callback.onGroupChosen(taskId, majorId, groupId, groupName);
                            dismiss();
                        }
                    } else {
                        group.setCheck(!group.isCheck());
                        ChooseGroupMenu.this.adapter.notifyItemChanged(position);
                        syncTopCheckBoxes();
                        mTvOk.setEnabled(isAnyChecked());
                    }
                }
            });
        }

    }

    /**
     * @param checkBox   要更新的 CheckBox
     * @param childInfos 要更新的 CheckBox 监听的集合,和当前列表适配器的数据集做比较，如果都全选，就让当前的 CheckBox 也选中
     */
    private void updateCheckBox(CheckBox checkBox, List<MajorGroupInfo> childInfos) {
        // Walks the adapter rows that childInfos contains, which relies on the element type's
        // equals. The box ends up checked only if at least one such row exists and all of them are
        // checked. Example: with rows A and B checked and C unchecked, children {A, B} gives
        // checked, children {A, C} stops at C and gives unchecked, and children matching no row
        // gives unchecked.
        boolean isChooseAll = false;
        boolean isChooseAny = false;
        if (adapter != null) {
            List<MajorGroupInfo> rightData = adapter.getData();
            if (rightData != null && childInfos != null) {
                for (MajorGroupInfo leftData : rightData) {
                    if (childInfos.contains(leftData)) {
                        isChooseAny = true;
                        if (!leftData.isCheck()) {
                            isChooseAll = false;
                            break;
                        }
                        isChooseAll = true;
                    }
                }
            }
        }
        checkBox.setChecked(isChooseAny ? isChooseAll : false);
    }


    /**
     * With an empty list the container is hidden and its old views are kept. Otherwise the old
     * views are cleared first, and one inflated item is added per parent in list order, the order
     * that syncTopCheckBoxes relies on.
     */
    private void addTopGroupViews(List<MajorGroupInfo> packGroupInfoList) {
        if (packGroupInfoList.size() > 0) {
            mLlTopContainer.setVisibility(View.VISIBLE);
            mLlTopContainer.removeAllViews();
        } else {
            mLlTopContainer.setVisibility(View.GONE);
        }
        for (MajorGroupInfo group : packGroupInfoList) {
            //根据此分组拥有的 children 找到 adapter 里的数据，并将其勾选状态重新赋值

            long groupId = group.getGroupId();
            String groupName = group.getGroupName();
            List<MajorGroupInfo> childrenInfos = group.getChildren();

            LinearLayout mTopContainer = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_config_layout, null);
            mLlTopContainer.addView(mTopContainer);
            final CheckBox checkBox = mTopContainer.findViewById(R.id.cb_check);
            TextView tvName = mTopContainer.findViewById(R.id.tv_name);
            tvName.setText(groupName);

            // A tap sets every covered row to the opposite of the box's current state, so a partly
            // checked parent, which is shown unchecked, checks all its rows. The whole list is
            // redrawn because several rows may change, and then the boxes and OK follow.
            mTopContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        //取当前状态的相反状态，赋给全选或该分组下的数据
                        boolean currentState = checkBox.isChecked();
                        List<MajorGroupInfo> rightData = adapter.getData();
                        if (rightData != null) {
                            for (MajorGroupInfo rightInfo : rightData) {
                                // The all-choose parent hits every row directly. Other parents
                                // match rows through childrenInfos.contains, and because the rows
                                // are copies of those children, matching depends on the element
                                // type's equals.
                                if (groupId == ALL_CHOOSE_ID) {
                                    rightInfo.setCheck(!currentState);
                                } else if (childrenInfos != null && childrenInfos.contains(rightInfo)) {
                                    rightInfo.setCheck(!currentState);
                                }
                            }
                        }

                        //adapter.data改变后，整个列表需要刷新
                        adapter.notifyDataSetChanged();
                        //列表刷新后再同步顶部框
                        syncTopCheckBoxes();
                        mTvOk.setEnabled(isAnyChecked());
                    }
                }
            });

        }

        //先同步顶部框
        syncTopCheckBoxes();

    }

    /**
     * Checks every row whose id appears in selectedGroupIds and ignores unmatched ids. Nothing is
     * unchecked here, so rows already checked through the copied flag stay checked.
     */
    private void restoreSelection(List<MajorGroupInfo> groupInfoList) {
        if (selectedGroupIds == null || selectedGroupIds.size() <= 0) {
            return;
        }
        for (MajorGroupInfo group : groupInfoList) {
            long groupId = group.getGroupId();
            if (selectedGroupIds.contains(groupId)) {
                group.setCheck(true);
            }
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    public boolean isShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    /**
     * 单选模式下，恢复已选班级的勾选状态
     *
     * @param groupInfoList 列表数据
     */
    public void restoreSingleSelection(List<MajorGroupInfo> groupInfoList) {
        // Acts only when exactly one id is given: with zero or several ids nothing is restored,
        // and only the first row carrying that id is marked.
        if (selectedGroupIds == null || selectedGroupIds.size() != 1) {
            return;
        }
        long groupId = selectedGroupIds.get(0);
        for (MajorGroupInfo group : groupInfoList) {
            if (group.getGroupId() == groupId) {
                group.setCheck(true);
                break;
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        // OK reports the checked rows' ids and names in row order as two lists of equal length.
        // For example, rows 5 checked, 7 unchecked and 9 checked give ids [5, 9] with their names.
        // With no callback or no adapter the tap does nothing and the menu stays open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if (callback != null && adapter != null) {
                    List<MajorGroupInfo> rightData = adapter.getData();
                    if (rightData != null) {
                        List<Long> groupIds = new ArrayList<>();
                        List<String> groupNames = new ArrayList<>();
                        for (MajorGroupInfo group : rightData) {
                            if (group.isCheck()) {
                                groupIds.add(group.getGroupId());
                                groupNames.add(group.getGroupName());
                            }
                        }
                        callback.onGroupsConfirmed(groupIds, groupNames);
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Runs whenever the popup closes, including through dismiss(). The listener is told first,
     * then the adapter is dropped so that isAnyChecked and later clicks see no rows, and then the
     * bindings are released. A second unbind throws IllegalStateException, which is caught and
     * logged here.
     */
    @Override
    public void onDismiss() {

        //释放引用，防止占用而无法回收
        if (callback != null) {
            callback.onDismiss();
        }

        if (adapter != null) {
            adapter = null;
        }

        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }

    }

    /**
     * 可指定弹框默认高度
     *
     * @param headerHeight 弹框上方额外预留的高度
     */
    public void show(Activity activity, int headerHeight, int chooseType, List<MajorGroupInfo> groupInfoBeens, List<Long> groupIds, View parent, GroupSelectListener callBack) {
        // Each call replaces the stored inputs and starts majorGroups and leafGroups empty, so
        // groups are not added twice. Height example: screen 1920, status bar 60, action bar 168,
        // header 120 and anchor 144 give 1920 - 60 - 168 - 120 - 144 = 1428 px, and 60 + 168 + 120
        // + 144 = 492 px is passed as the vertical offset.
        this.activity = activity;
        this.chooseType = chooseType;
        this.allGroups = groupInfoBeens;
        this.selectedGroupIds = groupIds;
        this.callback = callBack;
        majorGroups = new ArrayList<>();
        leafGroups = new ArrayList<>();

        View view = LayoutInflater.from(this.activity).inflate(R.layout.menu_choose_group_layout, null);
        unbinder = ButterKnife.bind(this, view);
        int popupWidth = ScreenUtils.dp2px(this.activity, 240.0F);
        int screenHeight = ScreenUtils.getRealScreenHeight(this.activity);
        int topPaddingHeight = ScreenUtils.getStatusBarHeight(this.activity);
        int toolbarHeight = ScreenUtils.getActionBarHeight(this.activity);
        int anchorHeight = parent.getHeight();
        int popupHeight = screenHeight - topPaddingHeight - toolbarHeight - headerHeight - anchorHeight;
        popupWindow = new PopupWindow(view, popupWidth, popupHeight, true);
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, topPaddingHeight + toolbarHeight + headerHeight + anchorHeight);

        // The views must be bound before these calls, and buildGroups must fill leafGroups before
        // showGroups builds the adapter. addTopGroupViews comes after that because
        // syncTopCheckBoxes reads the adapter's data.
        buildGroups(this.chooseType, allGroups);
        showGroups(leafGroups);
        if (this.chooseType == TYPE_MULTI) {
            //需要二级结构，才有 顶部框
            addTopGroupViews(majorGroups);
            //顶部确定的可用状态
            mTvOk.setEnabled(isAnyChecked());
        }

    }

    /**
     * @param activity 使用默认高度
     */
    public void showWithDefaultHeader(Activity activity, int chooseType, List<MajorGroupInfo> groupInfoBeens, List<Long> groupIds, View parent, GroupSelectListener callBack) {
        // Uses 40 dp as the header height and passes everything else to show unchanged.
        int headerHeight = ScreenUtils.dp2px(activity, 40.0F);
        show(activity, headerHeight, chooseType, groupInfoBeens, groupIds, parent, callBack);
    }

    /**
     * Passes the values to PopupWindow.update as a new width and height; does nothing once
     * dismissed.
     */
    public void updateSize(int x, int y) {
        if (popupWindow != null) {
            popupWindow.update(x, y);
        }
    }


    /**
     * Reads chooseType from the enclosing menu on every bind. Single mode hides the check icon and
     * marks a checked row with blue text; multi mode shows the icon, set from the row's flag.
     */
    public class Adapter extends BaseQuickAdapter<MajorGroupInfo, BaseViewHolder> {

        public Adapter(List<MajorGroupInfo> entities) {
            super(R.layout.item_config_menu, entities);
        }

        @Override
        protected void convert(BaseViewHolder helper, MajorGroupInfo item) {
            helper.setText(R.id.tv_name, item.getGroupName());

            if (chooseType == TYPE_SINGLE) {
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
     * onGroupChosen serves single mode and onGroupsConfirmed serves the OK view in multi mode,
     * while onDismiss fires from the menu's onDismiss on each close.
     */
    public interface GroupSelectListener {

        void onGroupChosen(long taskId, int majorId, long groupId, String groupName);

        void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames);

        void onDismiss();
    }


}
