/*
 * Collects the settings for handing out homework (task name, start time, deadline,
 * sync-to-other-classes choice and the target classes or students) and submits them through a
 * presenter. The settings live in the HandOutOrderedDataSource singleton. This activity clears it
 * on creation, seeds it in onHandOutInfoLoaded, edits it from dialogs and picker results, and
 * resets it after a successful hand-out. HandOutHomeworkAdapter shows the settings and calls back
 * through OnHandOutActionListener, while the class and student pickers answer through
 * onActivityResult. selectedType records the kind of target chosen: 0 for none, 100 for students,
 * and other values for class item types. It decides both the list layout and which stored list
 * gets edited.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.homework.contract.HandOutContract;
import com.belderen.teacher.homework.event.HomeworkEvent;
import com.belderen.teacher.homework.presenter.HandOutPresenterImpl;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.GroupInfo;
import com.belderen.teacher.exercisebank.ui.activity.SelectHandOutClassActivity;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;
import com.belderen.teacher.homework.ui.adapter.HandOutHomeworkAdapter;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.view.DataTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置作业设置页面，最终提交
 */
public class HandOutHomeworkActivity extends BaseActivity2 implements HandOutContract
            .HandOutView, HandOutHomeworkAdapter.OnHandOutActionListener {

    /**
     * Request codes that let onActivityResult tell the name input, class picker and student picker
     * results apart.
     */
    private static final int REQUEST_INPUT_NAME = 2001;
    private static final int REQUEST_SELECT_CLASS = 2002;
    private static final int REQUEST_SELECT_STUDENT = 2003;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.rv_hand_out_info)
    RecyclerView mRvHandOutInfo;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;

    private HandOutHomeworkAdapter adapter;
    private HandOutContract.HandOutPresenter presenter;

    /**
     * Class choices for the target dialog; empty until the first onClassesLoaded, and replaced on
     * every later call.
     */
    private List<HandOutContract.HandOutView.ClassItem> classItems;
    /**
     * The kind of classes last picked in the target dialog.
     */
    private HandOutContract.HandOutView.ClassItem chosenClass;
    /**
     * 选择的下发对象类型
     */
    private int selectedType;
    /**
     * 下发对象类型切换后是否需要重新设置列表布局
     */
    private boolean targetChanged;
    /**
     * 作业任务名
     */
    private String taskName;
    /**
     * 服务器时间
     */
    private long currentTime;
    /**
     * 学段 id
     */
    private int eduStageId;
    /**
     * 从首页进入
     */
    private boolean fromHomeTab = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_out_homework);
        // Defaults to 0 when the caller passes no stage; the id is forwarded to class loading and
        // to the student picker.
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
        // The presenter is attached before loadData so that loadHandOutInfo has a view to answer.
        presenter = new HandOutPresenterImpl();
        presenter.attachView(this);
        // Local clock only until onHandOutInfoLoaded replaces it with the server time, which the
        // time pickers compare against.
        currentTime = System.currentTimeMillis();
        classItems = new ArrayList<>();
        // Clearing the shared singleton before the views are built keeps settings and targets from
        // an earlier visit off this page.
        HandOutOrderedDataSource.getInstance().clearSettings();
        HandOutOrderedDataSource.getInstance().clearSelectedTargets();
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_INPUT_NAME:
                    // Blank names such as "   " are ignored and the stored name is kept; a
                    // non-blank name is stored untrimmed.
                    taskName = data.getStringExtra("result_text");
                    if (!TextUtils.isEmpty(taskName) && !TextUtils.isEmpty(taskName.trim())) {
                        HandOutOrderedDataSource.getInstance().setTaskName(taskName);
                        // Row 0 is refreshed after every change to the name, times or sync type,
                        // since those settings are shown there.
                        adapter.notifyItemChanged(0);
                    }
                    break;
                case REQUEST_SELECT_CLASS:
                    // The stored group list is emptied and refilled in place, so the picker's
                    // result replaces earlier picks instead of adding to them. Each picked group's
                    // id, name and major id are copied into the hand-out entity type.
                    List<InfoOfHandOutHomeworkEntity.GroupInfo> groups = HandOutOrderedDataSource.getInstance().getGroupInfos();
                    groups.clear();
                    List<GroupInfo> picked = data.getParcelableArrayListExtra(SelectHandOutClassActivity.EXTRA_SELECTED_GROUPS);
                    for (GroupInfo group : picked) {
                        InfoOfHandOutHomeworkEntity.GroupInfo info = new InfoOfHandOutHomeworkEntity.GroupInfo();
                        info.setGroupId(group.getGroupId());
                        info.setGroupName(group.getGroupName());
                        info.setMajorId(group.getMajorId());
                        groups.add(info);
                    }
                    // Submit is allowed only while at least one group is stored.
                    mTvBottomBarRightBtn.setEnabled(!AppUtils.isEmpty(HandOutOrderedDataSource.getInstance()
                            .getGroupInfos()));
                    refreshList();
                    break;
                case REQUEST_SELECT_STUDENT:
                    // Only the stored student list is read here; the result intent's extras are
                    // not used for students.
                    mTvBottomBarRightBtn.setEnabled(!AppUtils.isEmpty(HandOutOrderedDataSource.getInstance()
                            .getStudentInfos()));
                    refreshList();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View getLoadingTargetView() {
        return mLlContainer;
    }

    /**
     * The submit button; submit() disables it until onHandOutFinished answers.
     */
    @OnClick(R.id.tv_bottom_bar_right_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_bar_right_btn:
                showProgressDialog();
                submit();
                break;
            default:
                break;
        }
    }

    private void initViews() {
        initRecyclerView();
        initBottomBar();
    }

    private void initRecyclerView() {
        // Built with the current selectedType; onHandOutInfoLoaded calls this again to rebuild the
        // list once the defaults are stored.
        adapter = new HandOutHomeworkAdapter(this, this);
        adapter.setObjType(selectedType);
        mRvHandOutInfo.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHandOutInfo.setLayoutManager(layoutManager);
        mRvHandOutInfo.setItemAnimator(new DefaultItemAnimator());
        mRvHandOutInfo.setAdapter(adapter);
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Layout managers are swapped only when the target kind was first chosen or crossed
        // between students and classes; otherwise only the adapter's type and data are refreshed.
        if (targetChanged) {
            if (selectedType == 100) {
                // Students are laid out five per row, and header positions span all 5 columns. For
                // example, a header followed by seven students fills three rows: the header alone,
                // then 5 cells, then 2.
                final RecyclerView.LayoutManager newManager = new GridLayoutManager(HandOutHomeworkActivity.this, 5);
                mRvHandOutInfo.setLayoutManager(newManager);
                ((GridLayoutManager) newManager).setSpanSizeLookup(new GridLayoutManager
                        .SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return adapter.isHeaderPosition(i) ? 5 : 1;
                    }
                });
                // If no students are stored after picking, the page falls back to no target and
                // the sync choice is cleared.
                if (AppUtils.isEmpty(HandOutOrderedDataSource.getInstance().getStudentInfos())) {
                    selectedType = 0;
                    HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);
                }
            } else {
                RecyclerView.LayoutManager newManager = new LinearLayoutManager(HandOutHomeworkActivity.this);
                ((LinearLayoutManager) newManager).setOrientation(LinearLayoutManager.VERTICAL);
                mRvHandOutInfo.setLayoutManager(newManager);
                // The same fallback for class targets when no group is stored.
                if (AppUtils.isEmpty(HandOutOrderedDataSource.getInstance().getGroupInfos())) {
                    selectedType = 0;
                    HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);
                }
            }
            // Setting the adapter again after the manager swap makes the list rebuild its rows
            // under the new layout.
            mRvHandOutInfo.setAdapter(adapter);
        }
        adapter.setObjType(selectedType);
        adapter.notifyDataSetChanged();
    }

    private void initBottomBar() {
        mRlBottomBarContainer.setBackgroundResource(R.color.white);
        mTvBottomBarLeftBtn.setVisibility(View.GONE);
        mTvBottomBarRightBtn.setText(R.string.hand_out_homework);
    }

    private void loadData() {
        showLoadingView();
        presenter.loadHandOutInfo();
    }

    /**
     * Disabling the button blocks a second hand-out while the first request is pending;
     * onHandOutFinished re-enables it on failure or just before leaving.
     */
    private void submit() {
        showProgressDialog();
        mTvBottomBarRightBtn.setEnabled(false);
        presenter.handOut();
    }

    private void showStartTimePicker() {
        long startTime = HandOutOrderedDataSource.getInstance().getHwStartTime();
        DataTimePickerDialog startTimePicker = new DataTimePickerDialog(
                HandOutHomeworkActivity.this, currentTime, startTime);
        startTimePicker.setOnTimeSetListener(new DataTimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(long timeInMillis) {
                // The start must be more than a minute (60000 ms) after currentTime, and an
                // earlier pick is dropped without a message. For example, with currentTime at
                // 10:00:00, a pick of 10:00:45 is ignored and 10:01:30 is kept. Keeping a pick
                // also turns hand-out-now off.
                if (timeInMillis > currentTime + 60000L) {
                    HandOutOrderedDataSource.getInstance().setHandOutNow(false);
                    HandOutOrderedDataSource.getInstance().setHwStartTime(timeInMillis);
                    adapter.notifyItemChanged(0);
                }
            }
        });
        startTimePicker.show();
    }

    private void showDeadlinePicker() {
        long deadline = HandOutOrderedDataSource.getInstance().getHwEndTime();
        DataTimePickerDialog deadlinePicker = new DataTimePickerDialog(
                HandOutHomeworkActivity.this, CommonUtils.addDays(currentTime, 1), deadline);
        deadlinePicker.setOnTimeSetListener(new DataTimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(long timeInMillis) {
                // The deadline must be more than a minute after the stored start. With the start
                // at 10:00:00, 10:01:01 is accepted, while 10:00:50 is rejected with a warning
                // toast.
                if (timeInMillis > HandOutOrderedDataSource.getInstance().getHwStartTime() +
                        60000L) {
                    HandOutOrderedDataSource.getInstance().setHwEndTime(timeInMillis);
                    adapter.notifyItemChanged(0);
                } else {
                    showToastById(R.string.warning_deadline_before_start_time);
                }
            }
        });
        deadlinePicker.show();
    }

    private void showClassSelectDialog() {
        new MaterialDialog.Builder(HandOutHomeworkActivity.this)
                .items(classItems)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The picked item is remembered so that startSelectActivity can pass on
                        // its groups and group type.
                        final HandOutContract.HandOutView.ClassItem classItem = classItems.get(which);
                        chosenClass = classItem;
                        //选择了不同的班级「已经选过班级，选中的下发对象与之前的不一致」
                        if (selectedType != 0 && selectedType != classItem.type &&
                                hasSelectedTargets()) {
                            confirmSwitchTarget(classItem.type);
                        } else {
                            // With no earlier target, targetChanged is set so that refreshList
                            // installs the layout for the new kind; a switch made while nothing is
                            // selected leaves the flag as it was.
                            if (selectedType == 0) {
                                targetChanged = true;
                            }
                            selectedType = classItem.type;
                            startSelectActivity();
                        }
                    }
                }).show();
    }

    private void confirmSwitchTarget(final int target) {
        new MaterialDialog.Builder(HandOutHomeworkActivity.this)
                .content("不同下发对象不可同时选择，若您确认将自动清除您之前选择的下发对象。")
                .positiveText(R.string.btn_ok).negativeText(R.string.btn_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // A new layout is needed only when crossing between students (100) and
                        // class types: going from 1 to 100 sets the flag, and going from 1 to 2
                        // clears it.
                        targetChanged = (selectedType < 100 && target ==
                                100) || (selectedType == 100 &&
                                target < 100);
                        selectedType = target;
                        // Earlier targets and the sync choice are dropped before the picker opens.
                        // The adapter is set to -1 and submit is disabled until new picks come
                        // back.
                        HandOutOrderedDataSource.getInstance().clearSelectedTargets();
                        HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);
                        if (adapter != null) {
                            adapter.setObjType(-1);
                            adapter.notifyDataSetChanged();
                        }
                        mTvBottomBarRightBtn.setEnabled(false);
                        startSelectActivity();
                    }
                })
                .show();
    }

    private void showSyncDialog(boolean hasMajorGroup) {
        final boolean finalHasMajor = hasMajorGroup;
        int resId;
        // With major groups the fuller item array is offered, and only then does item 1 map to
        // sync type 1.
        if (hasMajorGroup) {
            resId = R.array.sync_hand_out_all;
        } else {
            resId = R.array.sync_hand_out_simple;
        }
        new MaterialDialog.Builder(HandOutHomeworkActivity.this).title(R.string
                .confirm_sync_to_other_classes_title).items(resId)
                .itemsGravity(GravityEnum.CENTER).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which,
                                       CharSequence text) {
                // Items 0 and 2 store sync types 0 and 2. Item 3, and item 1 when there are no
                // major groups, clear the choice to null.
                switch (which) {
                    case 0:
                        HandOutOrderedDataSource.getInstance().setSyncToOtherClassType(0);
                        break;
                    case 1:
                        if (finalHasMajor) {
                            HandOutOrderedDataSource.getInstance().setSyncToOtherClassType(1);
                        } else {
                            HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);
                        }
                        break;
                    case 2:
                        HandOutOrderedDataSource.getInstance().setSyncToOtherClassType(2);
                        break;
                    case 3:
                        HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);
                        break;
                    default:
                        break;
                }
                adapter.notifyItemChanged(0);
            }
        }).show();
    }

    private void startSelectActivity() {
        Bundle args;
        // Students go to the student picker with the stage id; any other kind opens the class
        // picker with the chosen class item's group type and groups.
        if (selectedType == 100) {
            args = new Bundle();
            args.putInt("arg_edu_stage_id", eduStageId);
            openActivityForResult(SelectHandOutStudentActivity.class, REQUEST_SELECT_STUDENT, args);
        } else {
            args = new Bundle();
            args.putInt(SelectHandOutClassActivity.EXTRA_GROUP_TYPE, chosenClass.groupType);
            args.putParcelableArrayList(SelectHandOutClassActivity.EXTRA_GROUPS, chosenClass.groups);
            // Preselects the groups already stored by matching ids. For example, item groups 3, 5
            // and 8 with stored groups 5 and 9 pass [5].
            ArrayList<GroupInfo> selected = new ArrayList<>();
            for (GroupInfo group : chosenClass.groups) {
                for (InfoOfHandOutHomeworkEntity.GroupInfo info : HandOutOrderedDataSource.getInstance().getGroupInfos()) {
                    if (info.getGroupId() == group.getGroupId()) {
                        selected.add(group);
                    }
                }
            }
            args.putParcelableArrayList(SelectHandOutClassActivity.EXTRA_SELECTED_GROUPS, selected);
            openActivityForResult(SelectHandOutClassActivity.class, REQUEST_SELECT_CLASS, args);
        }
    }

    private boolean hasSelectedTargets() {
        // True when either stored target list has entries; it decides whether a kind switch needs
        // confirming.
        return !AppUtils.isEmpty(HandOutOrderedDataSource.getInstance().getStudentInfos()) ||
                !AppUtils.isEmpty(HandOutOrderedDataSource.getInstance().getGroupInfos());
    }

    /**
     * True if any stored group has a major id above 0, and false for a null or empty list. It
     * picks the sync dialog's items and decides whether a sync choice survives a deletion.
     */
    private boolean hasMajorGroups() {
        List<InfoOfHandOutHomeworkEntity.GroupInfo> groups = HandOutOrderedDataSource.getInstance()
                .getGroupInfos();
        if (groups != null) {
            for (InfoOfHandOutHomeworkEntity.GroupInfo group : groups) {
                if (group.getMajorId() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onHandOutInfoLoaded(boolean success, String message, InfoOfHandOutHomeworkEntity data) {
        if (success) {
            // Submit stays disabled until targets are picked.
            mTvBottomBarRightBtn.setEnabled(false);
            currentTime = data.getDateTime();
            // Seeds the defaults from the server: its task name or else a date title, hand out
            // now, start at the server time, deadline one day later, and no sync.
            String taskName = TextUtils.isEmpty(data.getTaskName()) ? CommonUtils.getHomeworkDateTitle()
                    : data.getTaskName();
            HandOutOrderedDataSource.getInstance().setTaskName(taskName);
            HandOutOrderedDataSource.getInstance().setHandOutNow(true);
            HandOutOrderedDataSource.getInstance().setHwStartTime(data.getDateTime());
            HandOutOrderedDataSource.getInstance().setHwEndTime(CommonUtils.addDays(data.getDateTime(), 1));
            HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);

            hideLoadingView();
            initRecyclerView();
        } else {
            hideLoadingView();
            // On failure the container is replaced by an empty view that carries the message.
            showEmptyView(0, message, "", null);
        }
    }

    @Override
    public void onHandOutFinished(boolean success, String message) {
        dismissProgressDialog();
        if (success) {
            showToast(message);
            // The data source is reset and a HomeworkEvent of type 3 (when fromHomeTab) or 2 is
            // posted. After 300 ms the button is re-enabled, MainActivity is launched and this
            // page finishes.
            HandOutOrderedDataSource.getInstance().reset();
            EventBusManager.getInstance().post(new HomeworkEvent().setType(
                    fromHomeTab ? 3 : 2));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvBottomBarRightBtn.setEnabled(true);
                    if (fromHomeTab) {
                        MainActivity.launch(HandOutHomeworkActivity.this);
                    } else {
                        MainActivity.launch(HandOutHomeworkActivity.this);
                    }
                    finish();
                }
            }, 300);
        } else {
            mTvBottomBarRightBtn.setEnabled(true);
            // A failure re-enables submit and falls back to a generic message when the server
            // sends none.
            if (TextUtils.isEmpty(message)) {
                showToast(getString(R.string.common_operate_fail));
            } else {
                showToast(message);
            }
        }
    }

    @Override
    public void onClassesLoaded(boolean success, String message,
                                List<HandOutContract.HandOutView.ClassItem> filteredClasses) {
        dismissProgressDialog();
        // The list is cleared first and the dialog opens even on failure, in that case empty and
        // after the error toast.
        classItems.clear();
        if (success && filteredClasses != null) {
            classItems.addAll(filteredClasses);
        } else {
            if (TextUtils.isEmpty(message)) {
                showToast("获取班级信息失败");
            } else {
                showToast(message);
            }
        }
        showClassSelectDialog();
    }

    @Override
    public void setPresenter(HandOutContract.HandOutPresenter presenter) {

    }

    @Override
    public void onStartTimeClick() {
        showStartTimePicker();
    }

    @Override
    public void onEndTimeClick() {
        showDeadlinePicker();
    }

    @Override
    public void onNameClick() {
        final Bundle args = new Bundle();
        // Passes the current name to the input screen; its answer returns under
        // REQUEST_INPUT_NAME.
        args.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
        args.putString("arg_old_name", HandOutOrderedDataSource.getInstance().getTaskName());
        openActivityForResult(InputActivity.class, REQUEST_INPUT_NAME, args);
    }

    @Override
    public void onSyncClick() {
        showSyncDialog(hasMajorGroups());

    }

    @Override
    public void onObjClick() {
        // The class items arrive in onClassesLoaded, which dismisses this progress dialog and
        // opens the target dialog.
        showProgressDialog();
        presenter.loadClasses(eduStageId);
    }

    @Override
    public void onItemDelete(int position) {
        // Deletes only from the list that matches selectedType, and only for a position inside it;
        // any other call changes nothing.
        List students = HandOutOrderedDataSource.getInstance().getStudentInfos();
        List<InfoOfHandOutHomeworkEntity.GroupInfo> groupInfos = HandOutOrderedDataSource.getInstance().getGroupInfos();
        if (selectedType == 100 && !AppUtils.isEmpty(students) && position < students.size()) {
            students.remove(position);
            // Removing the last student returns the page to no target and clears the sync choice.
            if (students.size() == 0) {
                selectedType = 0;
                adapter.setObjType(selectedType);
                HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);
            }
            adapter.notifyDataSetChanged();
            mTvBottomBarRightBtn.setEnabled(students.size() > 0);
        } else if (selectedType != 100 && !AppUtils.isEmpty(groupInfos) && position < groupInfos.size()) {
            groupInfos.remove(position);
            if (groupInfos.size() == 0) {
                selectedType = 0;
                adapter.setObjType(selectedType);
                HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);
            } else if (selectedType == 1) {
                Integer syncType = HandOutOrderedDataSource.getInstance().getSyncToOtherClassType();
                boolean hasMajor = hasMajorGroups();
                if (syncType != null && !hasMajor && syncType != 0) {
                    HandOutOrderedDataSource.getInstance().setSyncToOtherClassType((Integer) null);
                }
            }
            adapter.notifyDataSetChanged();
            mTvBottomBarRightBtn.setEnabled(groupInfos.size() > 0);
        }
    }
}
