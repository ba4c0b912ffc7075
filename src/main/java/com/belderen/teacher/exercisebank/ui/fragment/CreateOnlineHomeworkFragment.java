/*
 * Builds and submits the form that publishes an online homework. The form has a header of settings
 * (name, send time, due time, analysis visibility, sync option and group type) above a list of
 * selected groups. initView reads the arguments that newInstance stored, builds the list with its
 * header and footer, and then fills in defaults. Clicks on header rows open dialogs, pickers or
 * other activities, and their results update the fields. The submit button is enabled only while
 * the adapter holds at least one group. Submission goes to the presenter, which answers through
 * showGroupTypes, the error callbacks or onHomeworkCreated.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.contract3.HomeworkContract;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.GroupInfo;
import com.belderen.teacher.exercisebank.entity.HomeworkSimpleInfoEntity;
import com.belderen.teacher.exercisebank.presenter.HomeworkPublishPresenter;
import com.belderen.teacher.exercisebank.ui.activity.SelectHandOutClassActivity;
import com.belderen.teacher.exercisebank.ui.activity.SelectGroupActivityKt;
import com.belderen.teacher.exercisebank.ui.adapter.SelectGroupAdapter;
import com.belderen.teacher.judgment.event.EmptyHolder;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.DateTimePickerDialog;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CreateOnlineHomeworkFragment extends BaseFragment implements HomeworkContract.Presenter, View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back by initView, so both sides must keep the
     * same strings.
     */
    private static final String ARG_EDU_STAGE_ID = "eduStageId";
    private static final String ARG_TASK_NAME = "taskName";
    private static final String ARG_DRAFT_ID = "draftId";

    /**
     * Request codes that onActivityResult switches on. REQUEST_SELECT_CLASS is used both by
     * openSelectClass and by the group-type row, so both results go through the same branch.
     */
    private static final int REQUEST_INPUT_NAME = 100;
    private static final int REQUEST_SELECT_CLASS = 101;

    /**
     * Minimum gap of 60,000 ms that the time pickers enforce between the send time and the due
     * time.
     */
    private static final int ONE_MINUTE_MILLIS = 60 * 1000;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_create_homework)
    TextView mTvCreateHomework;

    private int eduStageId;
    private String taskName;

    /**
     * Moment initDefaults ran. The picker checks and the due-time picker's lower bound are
     * measured from it.
     */
    private long createTimeMillis;
    /**
     * Only sent to the presenter when sendImmediately is false; otherwise 0 is passed in its
     * place.
     */
    private long sendTimeMillis;
    private long dueTimeMillis;
    /**
     * 1 or 2, from initDefaults or from the first two entries of the analysis dialog.
     */
    private int viewAnalysisType;

    /**
     * Created by onActivityCreated or onLazyLoad, whichever runs first, or injected through
     * setPresenter. It is detached and nulled in onDestroy.
     */
    private HomeworkContract.View2 presenter;

    private SelectGroupAdapter groupAdapter;

    private boolean sendImmediately = true;
    /**
     * Reset to -1 whenever the selection is emptied or cleared for a new group type. Otherwise it
     * is 0, 1 or 2 from the sync dialog, and it is passed as is on submit.
     */
    private int syncType = -1;
    /**
     * The adapter is given this same list through setNewData, so removing an item here and
     * notifying the adapter keeps the two in step. onActivityResult swaps this reference for the
     * list returned by the picker.
     */
    private ArrayList<GroupInfo> selectedGroups = new ArrayList<>();

    private TextView tvHomeworkName;
    private TextView tvCreateTime;
    private TextView tvDueTime;
    private TextView tvViewAnalysis;
    private LinearLayout llSyncType;
    private TextView tvSyncType;
    private TextView tvGroupType;

    private long draftId;
    /**
     * 0 until a group type is chosen. showGroupTypeDialog compares it with the newly picked type,
     * and the value 11 makes the sync row visible after selection.
     */
    private int groupType;

    /**
     * The three values go into the arguments Bundle so initView can read them back when the
     * fragment is recreated.
     */
    public static CreateOnlineHomeworkFragment newInstance(int eduStageId, long draftId, String taskName) {
        CreateOnlineHomeworkFragment fragment = new CreateOnlineHomeworkFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_EDU_STAGE_ID, eduStageId);
        args.putString(ARG_TASK_NAME, taskName);
        args.putLong(ARG_DRAFT_ID, draftId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after bindHeadViews because it writes into the header views. Example: created at
     * 10:00 on one day gives a due time of 10:00 the next day, shown as "yyyy-MM-dd HH:mm". With
     * no groups yet, the final call leaves the submit button disabled.
     */
    public void initDefaults() {
        // An empty or null argument name falls back to a date-based title.
        if (TextUtils.isEmpty(taskName)) {
            taskName = CommonUtils.getHomeworkDateTitle();
        }
        tvHomeworkName.setText(taskName);
        tvCreateTime.setText(R.string.hand_out_homework_now);
        createTimeMillis = System.currentTimeMillis();
        sendTimeMillis = createTimeMillis;
        dueTimeMillis = CommonUtils.addDays(createTimeMillis, 1);
        String dueDate = CommonUtils.formatMillis(dueTimeMillis, "yyyy-MM-dd HH:mm");
        tvDueTime.setText(dueDate);

        // 1 matches position 0 of the analysis dialog, so the default agrees with that dialog's
        // first entry.
        viewAnalysisType = 1;
        tvViewAnalysis.setText(R.string.hand_out_homework_deadline_setting);

        updateSubmitButton();
    }

    /**
     * Caches the header's text views and sends every header row's clicks to onClick, which
     * switches on the view id.
     */
    private void bindHeadViews(View head) {
        tvHomeworkName = (TextView) head.findViewById(R.id.tv_homework_name);
        tvCreateTime = (TextView) head.findViewById(R.id.tv_create_time);
        tvDueTime = (TextView) head.findViewById(R.id.tv_due_time);
        tvViewAnalysis = (TextView) head.findViewById(R.id.tv_view_analysis);

        llSyncType = (LinearLayout) head.findViewById(R.id.ll_sync_type);
        tvSyncType = (TextView) head.findViewById(R.id.tv_sync_type);
        tvGroupType = (TextView) head.findViewById(R.id.tv_group_type);

        //默认隐藏一起同步数据
        llSyncType.setVisibility(View.GONE);

        head.findViewById(R.id.ll_homework_name).setOnClickListener(this);
        head.findViewById(R.id.ll_create_time).setOnClickListener(this);
        head.findViewById(R.id.ll_due_time).setOnClickListener(this);
        head.findViewById(R.id.ll_view_analysis).setOnClickListener(this);
        head.findViewById(R.id.ll_sync_type).setOnClickListener(this);
        head.findViewById(R.id.ll_group_type).setOnClickListener(this);
    }

    /**
     * Builds a blank view 54 dp tall that sits below the last group. It returns null when there is
     * no host activity, and initView then adds no footer.
     */
    private View createFooterView() {
        if (getBaseActivity() == null) {
            return null;
        }
        View footerView = new View(getBaseActivity());
        int height = ScreenUtils.dp2px(getBaseActivity(), 54.0F);
        ViewGroup.LayoutParams footParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        footerView.setLayoutParams(footParams);
        return footerView;
    }

    /**
     * Returns true as soon as one selected group has a positive major id. For example, major ids 0
     * and 5 give true, while all zeros or an empty list give false. The result picks which item
     * array the sync dialog shows.
     */
    private boolean hasMajorGroups() {
        if (selectedGroups != null) {
            for (GroupInfo groupInfo : selectedGroups) {
                if (groupInfo.getMajorId() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both this method and onLazyLoad may create the presenter. The null check makes the first
        // one win and stops a second attach.
        if (presenter == null) {
            presenter = new HomeworkPublishPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new HomeworkPublishPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void initView() {
        // Without arguments nothing is built, so the header views and adapter stay unset.
        if (getArguments() == null) {
            return;
        }
        eduStageId = getArguments().getInt(ARG_EDU_STAGE_ID);
        taskName = getArguments().getString(ARG_TASK_NAME);
        draftId = getArguments().getLong(ARG_DRAFT_ID);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getBaseActivity())
                .drawable(R.drawable.line_shape_divider).marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal).build());

        // The adapter starts with no data. The header and footer wrap the group rows, so the
        // header takes adapter position 0.
        groupAdapter = new SelectGroupAdapter(null);
        View headView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_create_online_homework_layout, null);
        View footerView = createFooterView();
        if (footerView != null) {
            groupAdapter.addFooterView(footerView);
        }
        bindHeadViews(headView);
        groupAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(groupAdapter);
        // Runs after bindHeadViews, because initDefaults writes into the header views.
        initDefaults();

        mTvCreateHomework.setOnClickListener(this);
        // A child click removes that group. position indexes selectedGroups, and the +1 shifts it
        // past the header row for the adapter notification.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedGroups.remove(position);
                adapter.notifyItemRemoved(position + 1);
                // Only emptying the list changes the other state: the sync choice is reset, its
                // row is hidden and the submit button is disabled.
                if (selectedGroups.size() == 0) {
                    syncType = -1;
                    llSyncType.setVisibility(View.GONE);
                    updateSubmitButton();
                }
            }
        });
    }

    /**
     * Presenter callback. It closes the progress dialog and lets the user pick among the returned
     * group types.
     */
    @Override
    public void showGroupTypes(List<HomeworkSimpleInfoEntity.GroupType> groupTypeList) {
        dismissProgressDialog();
        showGroupTypeDialog(groupTypeList);
    }

    /**
     * Appends to out without clearing it. onClick passes a fresh list.
     */
    public void collectGroupIds(List<Long> out) {
        if (selectedGroups != null) {
            for (GroupInfo info : selectedGroups) {
                out.add(info.getGroupId());
            }
        }
    }

    /**
     * When the chosen type has no groups, only a toast is shown, though the label has already
     * changed. With no type yet (0), the same type, or nothing selected, the type is adopted and
     * the picker opens. Otherwise the user must first confirm clearing the current selection.
     */
    private void showGroupTypeDialog(final List<HomeworkSimpleInfoEntity.GroupType> groupTypeList) {
        new MaterialDialog.Builder(getBaseActivity())
                .items(groupTypeList)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvGroupType.setText(text);
                        HomeworkSimpleInfoEntity.GroupType groupType = groupTypeList.get(position);
                        int type = groupType.getGroupType();
                        // The cast to ArrayList is needed because openSelectClass passes the list
                        // with putParcelableArrayList.
                        ArrayList<GroupInfo> groupInfoList = (ArrayList<GroupInfo>) groupType.getGroupInfoList();
                        if (groupInfoList == null || groupInfoList.size() == 0) {
                            showToastRes(R.string.text_no_group);
                        } else {
                            if (CreateOnlineHomeworkFragment.this.groupType == 0 || CreateOnlineHomeworkFragment.this.groupType == type || !hasSelectedGroups()) {
                                CreateOnlineHomeworkFragment.this.groupType = type;
                                openSelectClass(groupInfoList);
                            } else {
                                showClearGroupsDialog(type, groupInfoList);
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The parameter shadows the groupType field, hence the qualified this. On confirm, the new
     * type is adopted, the selection is emptied, the sync choice is reset and the picker opens.
     * Cancel changes nothing.
     */
    private void showClearGroupsDialog(final int groupType, final ArrayList<GroupInfo> groupInfoList) {
        new MaterialDialog.Builder(getBaseActivity())
                .content(R.string.text_clear_groups_tips)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CreateOnlineHomeworkFragment.this.groupType = groupType;
                        if (selectedGroups != null) {
                            selectedGroups.clear();
                            groupAdapter.setNewData(selectedGroups);
                        }
                        updateSubmitButton();
                        syncType = -1;
                        openSelectClass(groupInfoList);
                    }
                })
                .show();
    }

    /**
     * Sends the type, the candidate groups and the current selection to the picker, whose result
     * returns under REQUEST_SELECT_CLASS.
     */
    private void openSelectClass(ArrayList<GroupInfo> groupInfoList) {
        Bundle b = new Bundle();
        b.putInt("groupType", groupType);
        b.putParcelableArrayList("groups", groupInfoList);
        b.putParcelableArrayList("selectedGroups", selectedGroups);
        startActivityForResultWithBundle(SelectHandOutClassActivity.class, REQUEST_SELECT_CLASS, b);
    }

    private boolean hasSelectedGroups() {
        return !CommonUtils.isListEmpty(selectedGroups);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_INPUT_NAME:
                    String name = data.getStringExtra("result_text");
                    // A blank or whitespace-only name is neither kept nor shown in the header.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
                        taskName = name;
                        tvHomeworkName.setText(taskName);
                    }
                    break;
                // Reached from both openSelectClass and the group-type row. The sync row is shown
                // only when the current groupType is 11.
                case REQUEST_SELECT_CLASS:
                    if (groupType == 11) {
                        llSyncType.setVisibility(View.VISIBLE);
                    } else {
                        llSyncType.setVisibility(View.GONE);
                    }
                    // The old list is emptied before the reference is replaced. setNewData then
                    // points the adapter at the returned list, so later removals hit the list the
                    // adapter shows.
                    if (data != null) {
                        selectedGroups.clear();
                        selectedGroups = data.getParcelableArrayListExtra("selectedGroups");
                    }
                    groupAdapter.setNewData(selectedGroups);
                    updateSubmitButton();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create_homework:
                //创建作业
                showProgressDialog();
                ArrayList<Long> ids = new ArrayList<>();
                collectGroupIds(ids);

                // Example: with sendImmediately true, 0 is passed as the send time. After a
                // scheduled pick, the chosen millis are passed instead. syncType is -1 when never
                // chosen.
                presenter.createOnlineHomework(eduStageId, draftId, taskName,
                        sendImmediately ? 0 : sendTimeMillis, dueTimeMillis, viewAnalysisType, ids, syncType);
                break;
            case R.id.ll_homework_name:
                // InputActivity is prefilled with the current name, and its answer returns as
                // "result_text" under REQUEST_INPUT_NAME.
                Bundle nameBundle = new Bundle();
                nameBundle.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                nameBundle.putString("arg_old_name", taskName);
                startActivityForResultWithBundle(InputActivity.class, REQUEST_INPUT_NAME, nameBundle);
                break;
            case R.id.ll_create_time:
                showCreateTimePicker();
                break;
            case R.id.ll_due_time:
                showDueTimePicker();
                break;
            case R.id.ll_view_analysis:
                showViewAnalysisDialog();
                break;
            case R.id.ll_sync_type:
                // The sync dialog lists the "all" options only when some selected group has a
                // positive major id.
                showSyncTypeDialog(hasMajorGroups());
                break;
            case R.id.ll_group_type:
                // Opens SelectGroupActivityKt with the draft and stage ids. It shares
                // REQUEST_SELECT_CLASS with openSelectClass, so its result is handled by the same
                // branch.
                Bundle b = new Bundle();
                b.putLong("draftId", draftId);
                b.putInt("stageId", eduStageId);
                startActivityForResultWithBundle(SelectGroupActivityKt.class, REQUEST_SELECT_CLASS, b);
                break;
        }
    }

    /**
     * Position 0 maps to 1 and position 1 maps to 2. Any other position changes only the label and
     * keeps the previous type.
     */
    private void showViewAnalysisDialog() {
        new MaterialDialog.Builder(getBaseActivity())
                .items(R.array.view_analysis_array)
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvViewAnalysis.setText(text);
                        switch (position) {
                            case 0:
                                viewAnalysisType = 1;
                                break;
                            case 1:
                                viewAnalysisType = 2;
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Traced mapping: with allMajor, positions 0, 1, 2 and 3 give 0, 1, 2 and -1. Without it,
     * position 1 gives -1 instead of 1. Positions above 3 change only the label.
     */
    private void showSyncTypeDialog(final boolean allMajor) {
        int res = allMajor ? R.array.sync_hand_out_all : R.array.sync_hand_out_simple;
        new MaterialDialog.Builder(getBaseActivity())
                .title(R.string.confirm_sync_to_other_classes_title)
                .items(res)
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvSyncType.setText(text);
                        switch (position) {
                            case 0:
                                syncType = 0;
                                break;
                            case 1:
                                if (allMajor) {
                                    syncType = 1;
                                } else {
                                    syncType = -1;
                                }
                                break;
                            case 2:
                                syncType = 2;
                                break;
                            case 3:
                                syncType = -1;
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * A pick more than a minute after createTimeMillis schedules the send; an earlier pick means
     * send now. Example: created at 10:00 with the due time at 10:00 the next day. A pick at
     * 10:00:30 means now, and 12:00 is scheduled. A pick at 09:59:30 the next day is rejected,
     * because the due time is not more than a minute later.
     */
    private void showCreateTimePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(getBaseActivity(), createTimeMillis, sendTimeMillis, true);
        dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long millis) {
                if (millis > createTimeMillis + ONE_MINUTE_MILLIS) {
                    // A scheduled send time must stay more than one minute before the due time.
                    if (dueTimeMillis <= millis + ONE_MINUTE_MILLIS) {
                        showToastRes(R.string.warning_deadline_before_start_time);
                        return;
                    }
                    sendImmediately = false;
                    sendTimeMillis = millis;
                    String dueDate = CommonUtils.formatMillis(sendTimeMillis, "yyyy-MM-dd HH:mm");
                    tvCreateTime.setText(dueDate);
                } else {
                    sendImmediately = true;
                    // Refreshing the send time to the current time keeps the due-time picker's
                    // check measured from now.
                    sendTimeMillis = System.currentTimeMillis();
                    tvCreateTime.setText(R.string.hand_out_homework_now);
                }
            }
        });
        dialog.show();
    }

    /**
     * Accepts only a due time more than one minute after sendTimeMillis. Example: with a send time
     * of 10:00, 10:01:00 is rejected and 10:01:01 is accepted. In send-now mode, sendTimeMillis is
     * the moment it was last set, not the current time.
     */
    private void showDueTimePicker() {
        long startTime = CommonUtils.addDays(createTimeMillis, 1);
        DateTimePickerDialog dialog = new DateTimePickerDialog(getBaseActivity(), startTime, dueTimeMillis);
        dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long millis) {
                if (millis > sendTimeMillis + ONE_MINUTE_MILLIS) {
                    dueTimeMillis = millis;
                    String dueDate = CommonUtils.formatMillis(dueTimeMillis, "yyyy-MM-dd HH:mm");
                    tvDueTime.setText(dueDate);
                } else {
                    showToastRes(R.string.warning_deadline_before_start_time);
                }
            }
        });
        dialog.show();
    }

    /**
     * Error callbacks close the progress dialog opened on submit and show the presenter's message.
     */
    @Override
    public void showPushTaskInfoError(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void showPublishError(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_homework, container, false);
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    public void showNoPushGroups(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    /**
     * After success, the draft-exercise and ordered hand-out singletons are cleared and an
     * EmptyHolder is posted on the ClientHolder client. After 300 ms, the main screen opens and
     * the host activity finishes. Both steps are skipped if the fragment has lost its context or
     * activity by then.
     */
    @Override
    public void onHomeworkCreated(String message) {
        dismissProgressDialog();
        DraftExerciseIdCache.getInstance().destroy();
        HandOutOrderedDataSource.getInstance().destroy();
        ClientHolder.getClient().post(new EmptyHolder());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    MainActivity.launch(getContext());
                }
                if (getBaseActivity() != null) {
                    getBaseActivity().finish();
                }
            }
        }, 300);
    }

    @Override
    public void setPresenter(HomeworkContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration on the client is undone in onDestroy.
        ClientHolder.getClient().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        if (presenter != null) {
            // Detaching drops the presenter's link back to this fragment before the reference is
            // cleared.
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Reads the adapter's data rather than selectedGroups, so it must run after setNewData to
     * reflect a new selection.
     */
    public void updateSubmitButton() {
        if (groupAdapter != null) {
            if (groupAdapter.getData() != null && groupAdapter.getData().size() > 0) {
                mTvCreateHomework.setEnabled(true);
            } else {
                mTvCreateHomework.setEnabled(false);
            }
        } else {
            mTvCreateHomework.setEnabled(false);
        }
    }
}
