/*
 * Builds a screen for setting up offline homework from a draft: a header of options (name, answer
 * sheet, paper, receive time, sync, group type) sits above a list of chosen groups, and a submit
 * button stays disabled until at least one group is listed. Header taps open list dialogs, a date
 * picker or other activities. List picks are turned into integer codes kept in fields, and group
 * pickers report back through onActivityResult. The fragment attaches itself to a
 * HomeworkPublishPresenter and receives its callbacks. Submitting sends the stored settings to
 * createOfflineHomework. selectedGroups doubles as the adapter's data, so each change to it is
 * followed by setNewData or a notify call.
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

/**
 * Receives the show... and on... callbacks of HomeworkContract from the object held in presenter,
 * which attachView links to this fragment.
 */
public class CreateOfflineHomeworkFragment extends BaseFragment implements HomeworkContract.Presenter, View.OnClickListener {

    private static final String eduStageIdKey = "eduStageId";
    private static final String taskNameKey = "taskName";
    private static final String draftIdKey = "draftId";

    private static final int requestCodeInput = 100;
    /**
     * SelectHandOutClassActivity and SelectGroupActivityKt both return under this code, so
     * onActivityResult handles their results in the same branch.
     */
    private static final int requestCodeSelectGroups = 101;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_create_homework)
    TextView mTvCreateHomework;

    private HomeworkContract.View2 presenter;
    private SelectGroupAdapter adapter;

    private TextView homeworkNameView;
    private TextView answerCardView;
    private TextView paperView;
    private TextView receiveTimeView;
    private TextView groupTypeView;
    private LinearLayout syncTypeLayout;
    private TextView syncTypeView;

    private int eduStageId;
    private String taskName;
    private long draftId;
    /**
     * -1 is the starting value and the reset value. It is restored whenever the selection is
     * cleared or emptied, and it is sent unchanged if no sync item is ever picked.
     */
    private int syncType = -1;
    /**
     * These two codes are sent to createOfflineHomework; 1 is also what the first item of each
     * list dialog maps to.
     */
    private int answerSheetType = 1;
    private int paperTestType = 1;
    /**
     * receiveTime holds the start of the chosen day. baseTime is the moment resetHeadValues ran,
     * and every receive-time limit is measured from it rather than from the time of picking.
     */
    private long receiveTime;
    private long baseTime;
    /**
     * Stays 0 until the group-type dialog sets it; the SelectGroupActivityKt path never changes
     * it.
     */
    private int groupType;
    /**
     * The same list object is handed to the adapter as its data and sent as a parcelable extra to
     * the hand-out picker.
     */
    private ArrayList<GroupInfo> selectedGroups = new ArrayList<>();

    /**
     * initView reads these arguments back; without them it returns before setting anything up.
     */
    public static CreateOfflineHomeworkFragment newInstance(int eduStageId, long draftId, String taskName) {
        CreateOfflineHomeworkFragment fragment = new CreateOfflineHomeworkFragment();
        Bundle args = new Bundle();
        args.putInt(eduStageIdKey, eduStageId);
        args.putString(taskNameKey, taskName);
        args.putLong(draftIdKey, draftId);
        fragment.setArguments(args);
        return fragment;
    }

    private void showGroupTypeDialog(final List<HomeworkSimpleInfoEntity.GroupType> groupTypes) {
        new MaterialDialog.Builder(getHostActivity())
                .items(groupTypes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        groupTypeView.setText(text);
                        HomeworkSimpleInfoEntity.GroupType selectedGroupType = groupTypes.get(which);
                        final int newGroupType = selectedGroupType.getGroupType();
                        // The cast needs getGroupInfoList to return an ArrayList, because the list
                        // is later passed to putParcelableArrayList.
                        final ArrayList<GroupInfo> groups = (ArrayList<GroupInfo>) selectedGroupType.getGroupInfoList();
                        // A type with no groups only shows a toast: no picker opens and groupType
                        // keeps its old value.
                        if (groups == null || groups.size() == 0) {
                            showToastRes(R.string.text_no_group);
                            return;
                        }
                        // Moving from a type already chosen (non-zero) to a different one while
                        // groups are selected asks for confirmation first. Picking the same type
                        // again, or picking any type when nothing is selected, opens the picker
                        // directly.
                        if (groupType != 0 && groupType != newGroupType && hasSelectedGroups()) {
                            showClearGroupsDialog(newGroupType, groups);
                        } else {
                            groupType = newGroupType;
                            openHandOutClassPage(groups);
                        }
                    }
                })
                .show();
    }

    private void showClearGroupsDialog(final int newGroupType, final ArrayList<GroupInfo> groups) {
        new MaterialDialog.Builder(getHostActivity())
                .content(R.string.text_clear_groups_tips)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The type changes only on confirm; cancelling keeps both the old type and
                        // the old selection.
                        groupType = newGroupType;
                        if (selectedGroups != null) {
                            selectedGroups.clear();
                            adapter.setNewData(selectedGroups);
                        }
                        // With the list now empty the submit button is disabled, and syncType
                        // returns to its initial -1 along with the cleared groups.
                        updateSubmitButton();
                        syncType = -1;
                        openHandOutClassPage(groups);
                    }
                })
                .show();
    }

    /**
     * The picker receives the current type, the groups it may offer and the current selection; its
     * result comes back to onActivityResult.
     */
    private void openHandOutClassPage(ArrayList<GroupInfo> groups) {
        Bundle arg = new Bundle();
        arg.putInt("groupType", groupType);
        arg.putParcelableArrayList("groups", groups);
        arg.putParcelableArrayList("selectedGroups", selectedGroups);
        startActivityForResultWithBundle(SelectHandOutClassActivity.class, requestCodeSelectGroups, arg);
    }

    private boolean hasSelectedGroups() {
        return !CommonUtils.isListEmpty(selectedGroups);
    }

    private void showReceiveTimeDialog() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(getHostActivity(), true, baseTime, receiveTime);
        dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long milliseconds) {
                // Before hour 16 of baseTime the earliest accepted day is the next day, otherwise
                // the day after that. These are the same limits resetHeadValues uses for the
                // default.
                if (CommonUtils.getHourOfDay(baseTime) < 16) {
                    long current = CommonUtils.getStartOfDay(milliseconds);
                    long base = CommonUtils.getStartOfDay(baseTime);
                    // Both times go through getStartOfDay, so whole days are compared. With
                    // baseTime at 10:00, picking the same day gives 0, which is below 86,400,000,
                    // so the warning shows. Picking the next day gives 86,400,000, which is not
                    // below it, so the day is accepted.
                    if (isWithinDays(1, base, current)) {
                        showToastRes(R.string.text_warn_receive_time);
                    } else {
                        // Only the start of the picked day is stored; the picked time of day is
                        // dropped.
                        receiveTime = CommonUtils.getStartOfDay(milliseconds);
                        receiveTimeView.setText(CommonUtils.formatMillis(receiveTime, "yyyy-MM-dd"));
                    }
                } else {
                    long current = CommonUtils.getStartOfDay(milliseconds);
                    long base = CommonUtils.getStartOfDay(baseTime);
                    // From hour 16 the limit is two days. The next day gives 86,400,000, below
                    // 172,800,000, and is rejected; the day after gives 172,800,000 and is
                    // accepted.
                    if (isWithinDays(2, base, current)) {
                        showToastRes(R.string.text_warn_receive_time);
                    } else {
                        receiveTime = CommonUtils.getStartOfDay(milliseconds);
                        receiveTimeView.setText(CommonUtils.formatMillis(receiveTime, "yyyy-MM-dd"));
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * True when target lies less than the given number of days after base, counted in
     * milliseconds. A target before base gives a negative difference and also counts as within.
     */
    private boolean isWithinDays(int days, long base, long target) {
        return target - base < days * 24 * 60 * 60 * 1000;
    }

    private void showAnswerSheetTypeDialog() {
        new MaterialDialog.Builder(getHostActivity())
                .title(R.string.text_answer_sheet_type_title)
                .items(R.array.answer_sheet_array)
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        answerCardView.setText(text);
                        // List positions do not map in order: 0 gives 1, 1 gives 3, 2 gives 2. Any
                        // other position leaves the previous code.
                        switch (which) {
                            case 0:
                                answerSheetType = 1;
                                break;
                            case 1:
                                answerSheetType = 3;
                                break;
                            case 2:
                                answerSheetType = 2;
                                break;
                        }
                    }
                })
                .show();

    }

    private void showPaperTestTypeDialog() {
        new MaterialDialog.Builder(getHostActivity())
                .title(R.string.text_paper_test_type_title)
                .items(R.array.paper_test_array)
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        paperView.setText(text);
                        // Positions 0, 1 and 2 give 1, 2 and 4; any other position leaves the
                        // previous code.
                        switch (which) {
                            case 0:
                                paperTestType = 1;
                                break;
                            case 1:
                                paperTestType = 2;
                                break;
                            case 2:
                                paperTestType = 4;
                                break;
                        }
                    }
                })
                .show();
    }

    private void showSyncTypeDialog(final boolean hasMajor) {
        // hasMajor decides which array is shown. The same position can therefore map to different
        // codes, as the switch below shows.
        int arrayRes = hasMajor ? R.array.sync_hand_out_all : R.array.sync_hand_out_simple;
        new MaterialDialog.Builder(getHostActivity())
                .title(R.string.confirm_sync_to_other_classes_title)
                .items(arrayRes)
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        syncTypeView.setText(text);
                        switch (which) {
                            case 0:
                                syncType = 0;
                                break;
                            case 1:
                                // With the shorter list, the second item maps to -1 instead of 1.
                                if (hasMajor) {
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
                        }
                    }
                })
                .show();
    }

    /**
     * Adds a 54dp blank view after the last group row. Returns null when no host activity is
     * attached, and initView then adds no footer.
     */
    private View createFooterView() {
        if (getHostActivity() == null) {
            return null;
        }
        View footer = new View(getHostActivity());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getHostActivity(), 54)));
        return footer;
    }

    /**
     * True if any selected group has a majorId above 0; the result picks the sync list that is
     * offered.
     */
    private boolean hasMajorGroup() {
        if (selectedGroups != null) {
            for (GroupInfo info : selectedGroups) {
                if (info.getMajorId() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showPublishError(String msg) {
        // Dismisses the progress dialog opened by the submit click.
        dismissProgressDialog();
        showToast(msg);
    }

    /**
     * Appends each selected group's id in list order; out is not cleared first.
     */
    public void collectGroupIds(List<Long> out) {
        if (selectedGroups != null) {
            for (GroupInfo groupInfo : selectedGroups) {
                out.add(groupInfo.getGroupId());
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Whichever of onLazyLoad and onActivityCreated runs first creates and attaches the
        // presenter; the null check stops the other from making a second one.
        if (presenter == null) {
            presenter = new HomeworkPublishPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * Must run after bindHeadViews, since it writes to the header views. An empty taskName is
     * replaced with a generated date title. baseTime is fixed here, and the default receive day is
     * the first one the picker accepts: at 15:00 the start of tomorrow, at 16:00 the start of the
     * day after.
     */
    public void resetHeadValues() {
        if (TextUtils.isEmpty(taskName)) {
            taskName = CommonUtils.getHomeworkDateTitle();
        }
        homeworkNameView.setText(taskName);
        answerCardView.setText(R.string.text_a4);
        paperView.setText(R.string.text_no);
        baseTime = System.currentTimeMillis();
        if (CommonUtils.getHourOfDay(baseTime) < 16) {
            receiveTime = CommonUtils.getStartOfDayAfterDays(baseTime, 1);
        } else {
            receiveTime = CommonUtils.getStartOfDayAfterDays(baseTime, 2);
        }
        receiveTimeView.setText(CommonUtils.formatMillis(receiveTime, "yyyy-MM-dd"));
        updateSubmitButton();
    }

    @Override
    public void showGroupTypes(List<HomeworkSimpleInfoEntity.GroupType> result) {
        dismissProgressDialog();
        // group type 21 is left out of the choices
        for (HomeworkSimpleInfoEntity.GroupType type : result) {
            // Only the first entry with type 21 is removed, and the break ends the loop right
            // after the removal. This changes the caller's list.
            if (type.getGroupType() == 21) {
                result.remove(type);
                break;
            }
        }
        showGroupTypeDialog(result);
    }

    public void updateSubmitButton() {
        // Enabled only when the adapter holds at least one group. getData holds only the group
        // rows, not the header or footer.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            mTvCreateHomework.setEnabled(false);
        } else {
            mTvCreateHomework.setEnabled(true);
        }
    }

    @Override
    public void setPresenter(HomeworkContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHomeworkCreated(String msg) {
        dismissProgressDialog();
        // Clears the draft exercise ids and the hand-out order singletons, then posts an
        // EmptyHolder on the ClientHolder client.
        DraftExerciseIdCache.getInstance().destroy();
        HandOutOrderedDataSource.getInstance().destroy();
        ClientHolder.getClient().post(new EmptyHolder());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity2(MainActivity.class);
                // The host may already be gone when the delayed task runs 300 ms later.
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        }, 300);
    }

    @Override
    public void showPushTaskInfoError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void initView() {
        // Without arguments nothing is set up: the adapter stays null and the header views stay
        // unbound.
        if (getArguments() == null) {
            return;
        }
        eduStageId = getArguments().getInt(eduStageIdKey);
        taskName = getArguments().getString(taskNameKey);
        draftId = getArguments().getLong(draftIdKey);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getHostActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getHostActivity())
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        // The inflated options header takes adapter position 0, ahead of the group rows.
        adapter = new SelectGroupAdapter(null);
        View header = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_create_offline_homework_layout, null);
        bindHeadViews(header);
        View footer = createFooterView();
        adapter.addHeaderView(header);
        if (footer != null) {
            adapter.addFooterView(footer);
        }
        mRecyclerView.setAdapter(adapter);
        // The header must be bound and the adapter set before this call, because resetHeadValues
        // fills the header and calls updateSubmitButton.
        resetHeadValues();
        mTvCreateHomework.setOnClickListener(this);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes selectedGroups, while adapter positions count the header, so
                // the removed row is at position + 1. Removing the first group, for example,
                // notifies position 1.
                selectedGroups.remove(position);
                CreateOfflineHomeworkFragment.this.adapter.notifyItemRemoved(position + 1);
                // When the last group is removed, the sync choice resets, its row is hidden and
                // submit is disabled.
                if (selectedGroups.size() == 0) {
                    syncType = -1;
                    syncTypeLayout.setVisibility(View.GONE);
                    updateSubmitButton();
                }
            }
        });
    }

    private void bindHeadViews(View header) {
        homeworkNameView = (TextView) header.findViewById(R.id.tv_homework_name);
        answerCardView = (TextView) header.findViewById(R.id.tv_answer_card);
        paperView = (TextView) header.findViewById(R.id.tv_paper);
        receiveTimeView = (TextView) header.findViewById(R.id.tv_receive_time);
        syncTypeLayout = (LinearLayout) header.findViewById(R.id.ll_sync_type);
        syncTypeView = (TextView) header.findViewById(R.id.tv_sync_type);
        groupTypeView = (TextView) header.findViewById(R.id.tv_group_type);
        // The sync row starts hidden and appears only after a group pick made while groupType is
        // 11.
        syncTypeLayout.setVisibility(View.GONE);
        header.findViewById(R.id.ll_homework_name).setOnClickListener(this);
        header.findViewById(R.id.ll_answer_card).setOnClickListener(this);
        header.findViewById(R.id.ll_paper).setOnClickListener(this);
        header.findViewById(R.id.ll_receive_time).setOnClickListener(this);
        header.findViewById(R.id.ll_sync_type).setOnClickListener(this);
        header.findViewById(R.id.ll_group_type).setOnClickListener(this);
    }

    @Override
    public void showNoPushGroups(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new HomeworkPublishPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled page changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeInput) {
                // A blank or whitespace-only name is ignored; a valid name is kept untrimmed.
                String name = data.getStringExtra("result_text");
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
                    taskName = name;
                    homeworkNameView.setText(taskName);
                }
            } else if (requestCode == requestCodeSelectGroups) {
                // the sync option is only offered for group type 11
                if (groupType == 11) {
                    syncTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    syncTypeLayout.setVisibility(View.GONE);
                }
                // With no data the previous selection stays. Otherwise the returned list replaces
                // the field, so the adapter then needs to be given the new object.
                if (data != null) {
                    selectedGroups.clear();
                    selectedGroups = data.getParcelableArrayListExtra("selectedGroups");
                }
                // setNewData makes the field's current list the adapter's data, keeping the two in
                // step.
                adapter.setNewData(selectedGroups);
                updateSubmitButton();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_homework_name: {
                Bundle arg = new Bundle();
                arg.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                arg.putString("arg_old_name", taskName);
                startActivityForResultWithBundle(InputActivity.class, requestCodeInput, arg);
                break;
            }
            case R.id.ll_answer_card: {
                showAnswerSheetTypeDialog();
                break;
            }
            case R.id.ll_paper: {
                showPaperTestTypeDialog();
                break;
            }
            case R.id.ll_receive_time: {
                showReceiveTimeDialog();
                break;
            }
            case R.id.ll_sync_type: {
                showSyncTypeDialog(hasMajorGroup());
                break;
            }
            case R.id.ll_group_type: {
                Bundle arg = new Bundle();
                arg.putLong("draftId", draftId);
                arg.putInt("stageId", eduStageId);
                // This picker shares the request code with the hand-out page, so its result takes
                // the same branch. The visibility of the sync row then depends on the groupType
                // set earlier.
                startActivityForResultWithBundle(SelectGroupActivityKt.class, requestCodeSelectGroups, arg);
                break;
            }
            case R.id.tv_create_homework: {
                // The progress dialog started here is dismissed by the error callbacks, such as
                // showPublishError.
                showProgressDialog();
                // syncType is sent as -1 unless a sync item was picked. On success the presenter's
                // onHomeworkCreated navigates away.
                ArrayList<Long> groupIds = new ArrayList<>();
                collectGroupIds(groupIds);
                presenter.createOfflineHomework(eduStageId, draftId, taskName, answerSheetType,
                        paperTestType, receiveTime, groupIds, syncType);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy on the same ClientHolder client.
        ClientHolder.getClient().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_create_homework, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        if (presenter != null) {
            // The presenter is detached and released here, matching the attach made in onLazyLoad
            // or onActivityCreated.
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }
}
