/*
 * Shows an ordered, grouped list of exercises in one of several modes, chosen by the integer type
 * extra; the mode sets the toolbar title, the bottom-bar buttons and which presenter call loads
 * data. onCreate reads the type, creates an OrderedExercisePresenter, attaches this view, builds
 * the list and bottom bar, then starts the load for that type. Presenter callbacks such as
 * onLoadResult, onExercisesJoined, onSaveResult and onDeleteResult update the screen, and a
 * successful load reads its groups from the HandOutOrderedDataSource singleton. Draft id, task
 * name and exercise ids are shared with other screens through that singleton and
 * DraftExerciseIdCache, and a successful save or delete destroys both. The bottom-bar buttons and
 * the edit menu open other screens for a result, and onActivityResult handles those results.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.ui.adapter.OrderedExerciseListAdapter;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.contract3.QuestionManageContract;
import com.belderen.teacher.event3.ClassOperationEvent;
import com.belderen.teacher.event3.EmptyTaskMarker;
import com.belderen.teacher.exercisebank.presenter.OrderedExercisePresenter;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class OrderedExerciseListActivity extends LoginBaseActivity
        implements OrderedExerciseListAdapter.OnItemClickListener2, QuestionManageContract.Presenter {

    /**
     * Intent keys this screen reads. TYPE_EXTRA must be present: when it is missing, onCreate gets
     * -1 and finishes at once.
     */
    public static final String TYPE_EXTRA = "arg_type";
    public static final String TASK_ID_EXTRA = "arg_task_id";
    public static final String TASK_NAME_EXTRA = "arg_task_name";
    public static final String START_TIME_EXTRA = "arg_start_time";
    public static final String DEADLINE_EXTRA = "arg_deadline";
    public static final String EXAM_ID_EXTRA = "arg_exam_id";
    public static final String ONLINE_EXTRA = "arg_online";
    /**
     * Request codes that onActivityResult tells apart; a result with any other code, or with a
     * code other than RESULT_OK, is ignored.
     */
    private static final int REQUEST_MODIFY_TIME = 1400;
    private static final int REQUEST_EDIT_MODE = 1401;
    private static final int REQUEST_INPUT_NAME = 1402;

    @BindView(R.id.rv_exercise_list)
    RecyclerView mRvExerciseList;
    @BindView(R.id.ll_exercise_list_container)
    LinearLayout mLlExerciseListContainer;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;
    // list type from the intent; decides the bottom bar and which data is loaded
    private int listType;
    private boolean isOnline;
    /**
     * Set only in type 5 from the intent, and passed unchanged to the hand-out time screen.
     */
    private long startTime, deadline;
    /**
     * Boxed so that "not set" can be null: onRightBottomBtnClick adds it to the bundle only when
     * it is non-null, and type 1 treats both null and 0 as missing and takes the id from
     * HandOutOrderedDataSource instead.
     */
    private Long draftId;
    private long examId;
    /**
     * onCreate resets eduStageId to 0, and most types then read it from the "arg_edu_stage_id"
     * extra; subjectId always comes from UserSession.
     */
    private int eduStageId, subjectId;
    private String taskName;
    /**
     * Set through setPresenter once the presenter is attached, and detached in onDestroy; every
     * load and save goes through it.
     */
    private QuestionManageContract.View2 presenter;
    private OrderedExerciseListAdapter adapter;

    /**
     * Finishes after starting manual selection, so this screen does not stay underneath it.
     */
    private void navigateToManualSelect(int eduStageId) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_edu_stage_id", eduStageId);
        startActivityWithBundle(ManuallySelectMainActivity.class, bundle);
        finish();
    }

    /**
     * The adapter receives listType, so each mode can lay out its rows differently; clicks on rows
     * come back through onItemClick.
     */
    private void setupRecyclerView() {
        adapter = new OrderedExerciseListAdapter(this, listType);
        adapter.setOnItemClickListener(this);
        mRvExerciseList.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvExerciseList.setLayoutManager(linearLayoutManager);
        mRvExerciseList.setItemAnimator(new DefaultItemAnimator());
        mRvExerciseList.setAdapter(adapter);
    }

    /**
     * Builds the list first, then sets the bars per type. Type 0 shows "continue selecting" and
     * "hand out". Types 1, 2, 3 and 6 show "save selected" and "hand out". Type 4 hides the edit
     * button and the whole bar. Type 5 shows only the left button, for changing the hand-out time.
     */
    private void setupBottomBar() {
        setupRecyclerView();

        int titleRes = 0;
        ColorStateList btnTextColor = ContextCompat.getColorStateList(this, R.color.text_gray_multi_status);

        switch (listType) {
            case 0:
                titleRes = R.string.text_exercise_basket;
                mTvOperation.setVisibility(View.VISIBLE);
                mRlBottomBarContainer.setVisibility(View.VISIBLE);
                mTvBottomBarLeftBtn.setVisibility(View.VISIBLE);
                mTvBottomBarRightBtn.setVisibility(View.VISIBLE);
                mTvBottomBarLeftBtn.setBackgroundResource(R.drawable.shape_gray_stroke_rectangle_selector);
                mTvBottomBarLeftBtn.setTextColor(btnTextColor);
                mTvBottomBarLeftBtn.setText(R.string.continue_select_exercise);
                mTvBottomBarRightBtn.setText(R.string.hand_out_homework);
                break;
            case 1:
            case 2:
            case 3:
            case 6:
                titleRes = R.string.text_exercise_basket;
                mTvOperation.setVisibility(View.VISIBLE);
                mRlBottomBarContainer.setVisibility(View.VISIBLE);
                mTvBottomBarLeftBtn.setVisibility(View.VISIBLE);
                mTvBottomBarRightBtn.setVisibility(View.VISIBLE);
                mTvBottomBarLeftBtn.setBackgroundResource(R.drawable.shape_gray_stroke_rectangle_selector);
                mTvBottomBarLeftBtn.setTextColor(btnTextColor);
                mTvBottomBarLeftBtn.setText(R.string.save_selected_exercise);
                mTvBottomBarRightBtn.setText(R.string.hand_out_homework);
                break;
            case 4:
                mTvOperation.setVisibility(View.GONE);
                mRlBottomBarContainer.setVisibility(View.GONE);
                titleRes = R.string.homework_preview;
                break;
            case 5:
                mTvOperation.setVisibility(View.GONE);
                mRlBottomBarContainer.setVisibility(View.VISIBLE);
                mTvBottomBarLeftBtn.setVisibility(View.VISIBLE);
                mTvBottomBarRightBtn.setVisibility(View.GONE);
                mTvBottomBarLeftBtn.setText(R.string.modify_timing_homework_hand_out_time);
                titleRes = R.string.timing_homework;
                break;
        }
        // Any type without a case keeps titleRes at 0, so the toolbar is neither titled nor
        // installed as the action bar.
        if (titleRes > 0) {
            toolbar.setTitle(titleRes);
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Asks the presenter to merge the ids into a draft; onExercisesJoined then stores the returned
     * draft id and loads that draft.
     */
    private void handOutExercises(List<Long> exerciseIds) {
        setOperationEnabled(true);
        showLoading();
        presenter.joinExercisesIntoDraft(eduStageId, subjectId, exerciseIds);
    }

    /**
     * Reads the extras each type needs and starts its load. An unknown type finishes the screen.
     */
    private void loadDataByType() {
        switch (listType) {
            case 0:
                draftId = getIntent().getLongExtra(TASK_ID_EXTRA, 0L);
                taskName = getIntent().getStringExtra(TASK_NAME_EXTRA);
                eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
                // Stores the draft id and name in the shared data source, so that a later type-1
                // screen with no id or name of its own can fall back to them.
                HandOutOrderedDataSource.getInstance().setTaskId(draftId);
                HandOutOrderedDataSource.getInstance().setTaskName(taskName);
                loadDraft();
                break;
            case 1:
                if (draftId == null || draftId == 0L) {
                    draftId = HandOutOrderedDataSource.getInstance().getTaskId();
                }
                if (TextUtils.isEmpty(taskName)) {
                    taskName = HandOutOrderedDataSource.getInstance().getTaskName();
                }
                eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
                // Appends each cached id that the data source list does not already contain,
                // keeping the existing order. Example: source [5, 7] and cache [7, 9] give [5, 7,
                // 9], and that list is then handed out.
                List<Long> ids = DraftExerciseIdCache.getInstance().getDraftExerciseIds();
                List<Long> exerciseIds = HandOutOrderedDataSource.getInstance().getExerciseIdList();
                for (Long id : ids) {
                    if (!exerciseIds.contains(id)) {
                        exerciseIds.add(id);
                    }
                }
                handOutExercises(exerciseIds);
                break;
            case 2:
                eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
                loadTaskExercises();
                break;
            case 3:
                eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
                loadHomeworkExercises();
                break;
            case 4:
                draftId = getIntent().getLongExtra(TASK_ID_EXTRA, 0L);
                loadTaskDetail();
                break;
            case 5:
                draftId = getIntent().getLongExtra(TASK_ID_EXTRA, 0L);
                startTime = getIntent().getLongExtra(START_TIME_EXTRA, 0L);
                deadline = getIntent().getLongExtra(DEADLINE_EXTRA, 0L);
                loadTaskDetail();
                break;
            case 6:
                examId = getIntent().getLongExtra(EXAM_ID_EXTRA, 0L);
                loadExam();
                break;
            default:
                finish();
        }
    }

    /**
     * Types 4 and 5 hide or repurpose this button, so only types 0, 1, 2, 3, 5 and 6 act here.
     * Type 0 goes back to manual selection.
     */
    private void onLeftBottomBtnClick() {
        switch (listType) {
            case 0:
                navigateToManualSelect(eduStageId);
                break;
            case 1:
            case 2:
            case 3:
            case 6:
                // Fills in a date-based default, so the name screen always opens with a name. Its
                // answer comes back as REQUEST_INPUT_NAME and triggers the save.
                if (TextUtils.isEmpty(taskName)) {
                    taskName = CommonUtils.getHomeworkDateTitle();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                bundle.putString("arg_old_name", taskName);
                startActivityForResultWithBundle(InputActivity.class, REQUEST_INPUT_NAME, bundle);
                break;
            case 5:
                // Type 5 sends the current times so the time screen can show them; a RESULT_OK
                // from it posts an event and closes this screen.
                bundle = new Bundle();
                bundle.putLong(TASK_ID_EXTRA, draftId);
                bundle.putLong(START_TIME_EXTRA, startTime);
                bundle.putLong(DEADLINE_EXTRA, deadline);
                startActivityForResultWithBundle(ModifyHomeworkHandOutTimeActivity.class, REQUEST_MODIFY_TIME, bundle);
                break;
        }
    }

    /**
     * Opens homework creation with the stage, the draft id when there is one, and the task name.
     * Types 4 and 5 do nothing here.
     */
    private void onRightBottomBtnClick() {
        switch (listType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
                Bundle bundle = new Bundle();
                bundle.putInt("eduStageId", eduStageId);
                if (draftId != null) {
                    bundle.putLong("draftId", draftId);
                }
                bundle.putString("taskName", taskName);
                startActivityWithBundle(CreateHomeworkActivity.class, bundle);
                break;
        }
    }

    private void showDeleteDraftDialog() {
        // Cannot be dismissed by tapping outside; only the positive button deletes the draft, and
        // the result arrives in onDeleteResult.
        new MaterialDialog.Builder(this)
                .content(R.string.delete_draft_exercise_confirm_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        showProgressDialog();
                        deleteDraft(draftId);
                    }
                })
                .show();
    }

    /**
     * Shown from onDraftNeedsConfirm. The two callbacks load the draft with isDirectlySave set to true and to
     * false.
     */
    private void showSaveDraftDialog() {
        // Cannot be cancelled outside its buttons, so the presenter's confirmation always gets an
        // answer: OK reloads with isDirectlySave true, Cancel with false.
        new MaterialDialog.Builder(this)
                .content(R.string.warning_draft_save_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        loadDraft(true);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        loadDraft(false);
                    }
                })
                .show();
    }

    /**
     * Passes the chosen row index (0 to 2) as arg_type to the edit screen, with arg_draft true
     * only in type 0. Its result comes back as REQUEST_EDIT_MODE.
     */
    private void showEditMoreDialog() {
        new MaterialDialog.Builder(this)
                .items(R.array.exercise_list_edit_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        Bundle bundle = new Bundle();
                        switch (which) {
                            case 0:
                                bundle.putInt("arg_type", 0);
                                bundle.putBoolean("arg_draft", listType == 0);
                                startActivityForResultWithBundle(ExerciseListEditModeActivity.class, REQUEST_EDIT_MODE, bundle);
                                break;
                            case 1:
                                bundle.putInt("arg_type", 1);
                                bundle.putBoolean("arg_draft", listType == 0);
                                startActivityForResultWithBundle(ExerciseListEditModeActivity.class, REQUEST_EDIT_MODE, bundle);
                                break;
                            case 2:
                                bundle.putInt("arg_type", 2);
                                bundle.putBoolean("arg_draft", listType == 0);
                                startActivityForResultWithBundle(ExerciseListEditModeActivity.class, REQUEST_EDIT_MODE, bundle);
                                break;
                        }
                    }
                })
                .negativeText(R.string.btn_cancel)
                .show();
    }


    private void showSaveSelectedDialog() {
        // OK saves the selection, and the result arrives in onSaveResult. Cancel closes the screen
        // without saving.
        new MaterialDialog.Builder(this)
                .content(R.string.warning_selected_exercise_confirm_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        showProgressDialog();
                        saveSelectedExercises();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The outcome arrives in onDeleteResult.
     */
    private void deleteDraft(long draftId) {
        showProgressDialog();
        presenter.discardDraft(eduStageId, subjectId, draftId);
    }

    private void loadExam() {
        setOperationEnabled(true);
        showLoading();
        presenter.loadPaperExercises(examId);
    }

    /**
     * Fetches the draft with the current stage, subject and draft id; the outcome arrives in
     * onLoadResult.
     */
    private void loadDraft() {
        setOperationEnabled(true);
        showLoading();
        presenter.fetchDraft(eduStageId, subjectId, draftId);
    }

    /**
     * Same as loadDraft(), but passes the answer from the save dialog on to the presenter.
     */
    private void loadDraft(boolean isDirectlySave) {
        setOperationEnabled(true);
        showLoading();
        presenter.fetchDraft(eduStageId, subjectId, draftId, isDirectlySave);
    }

    private void loadPreview() {
        setOperationEnabled(true);
        showLoading();
        presenter.createHomeworkFromAll();
    }

    private void loadTaskExercises() {
        setOperationEnabled(true);
        showLoading();
        presenter.loadExercisesByChapter(eduStageId, subjectId);
    }

    private void loadHomeworkExercises() {
        setOperationEnabled(true);
        showLoading();
        presenter.loadExercisesByKnowledge(eduStageId, subjectId);
    }

    private void loadTaskDetail() {
        setOperationEnabled(true);
        showLoading();
        presenter.loadTaskPreview(draftId);
    }

    private void reloadAll() {
        setOperationEnabled(true);
        showProgressDialog();
        presenter.createHomeworkFromSelected();
    }

    /**
     * Saves under taskName, which may have just been set by the name input screen; the outcome
     * arrives in onSaveResult.
     */
    private void saveSelectedExercises() {
        showProgressDialog();
        presenter.saveDraftAsTask(eduStageId, subjectId, taskName);
    }

    // passing true disables the operation button
    private void setOperationEnabled(boolean isEnable) {
        // Each load calls this with true to disable the edit button while the request runs. Only a
        // successful onLoadResult calls it with false, so after a failed load the button stays
        // disabled.
        mTvOperation.setEnabled(!isEnable);
    }

    @Override
    public void setPresenter(QuestionManageContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadResult(boolean isSuccess, String desc) {
        hideLoading();
        dismissProgressDialog();
        if (isSuccess) {
            setOperationEnabled(false);
            adapter.setGroups(HandOutOrderedDataSource.getInstance().getExerciseGroups());
            adapter.notifyDataSetChanged();
        } else {
            showEmptyView(TextUtils.isEmpty(desc) ? getString(R.string.common_operate_fail) : desc, null);
        }
    }

    @Override
    public void onExercisesJoined(long draftId) {
        this.draftId = draftId;
        HandOutOrderedDataSource.getInstance().setDraftId(draftId);
        loadDraft();
    }

    @Override
    public void onDeleteResult(boolean isSuccess, String desc) {
        dismissProgressDialog();
        if (isSuccess) {
            showToastRes(R.string.common_operate_suc);
            DraftExerciseIdCache.getInstance().destroy();
            HandOutOrderedDataSource.getInstance().destroy();
            ClientHolder.getClient().post(new ClassOperationEvent().setType(2));
            finish();
        } else {
            showToast2(TextUtils.isEmpty(desc) ? getString(R.string.common_operate_fail) : desc);
        }
    }

    @Override
    public View getStatusTargetView() {
        return mLlExerciseListContainer;
    }

    @Override
    public void onDraftNeedsConfirm() {
        showSaveDraftDialog();
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MODIFY_TIME:
                    ClientHolder.getClient().post(new ClassOperationEvent().setType(2));
                    finish();
                    break;
                case REQUEST_EDIT_MODE:
                    // "Delete all" in type 0 deletes the draft through the presenter. Type 1 also
                    // posts an EmptyTaskMarker. Other types only clear the local lists and close.
                    if (data != null && data.getBooleanExtra("del_all", false)) {
                        if (listType == 0) {
                            deleteDraft(draftId);
                        } else {
                            if (listType == 1) {
                                ClientHolder.getClient().post(new EmptyTaskMarker());
                            }
                            HandOutOrderedDataSource.getInstance().clearExerciseLists();
                            adapter.notifyDataSetChanged();
                            finish();
                        }
                    } else {
                        // Without "delete all", the edited id list is joined into a draft again,
                        // which reloads the list through onExercisesJoined.
                        handOutExercises(HandOutOrderedDataSource.getInstance().getEditedExerciseIds());
                    }
                    break;
                case REQUEST_INPUT_NAME:
                    // With no data the name is kept and nothing is saved.
                    if (data != null) {
                        taskName = data.getStringExtra("result_text");
                        saveSelectedExercises();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tv_operation, R.id.tv_bottom_bar_left_btn, R.id.tv_bottom_bar_right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operation:
                showEditMoreDialog();
                break;
            case R.id.tv_bottom_bar_left_btn:
                onLeftBottomBtnClick();
                break;
            case R.id.tv_bottom_bar_right_btn:
                onRightBottomBtnClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordered_exercise_list);
        listType = getIntent().getIntExtra(TYPE_EXTRA, -1);
        isOnline = getIntent().getBooleanExtra(ONLINE_EXTRA, false);
        if (listType == -1) {
            finish();
            return;
        }
        // The presenter gets listType too, so it can act per mode.
        new OrderedExercisePresenter(listType).attachView(this);
        mTvOperation.setText(R.string.edit);
        eduStageId = 0;
        subjectId = UserSession.getInstance().getSubjectId();
        setupBottomBar();
        loadDataByType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter can still be null when onCreate finished early for a missing type.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ExerciseEntity exer = adapter.getExerciseForPosition(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_exercise", exer);
        startActivityWithBundle(ExercisePreviewActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showError(String desc) {
        showEmptyView(desc, null);
    }

    @Override
    public void onSaveResult(boolean isSuccess, String desc) {
        dismissProgressDialog();
        if (isSuccess) {
            showToastRes(R.string.common_operate_suc);
            DraftExerciseIdCache.getInstance().destroy();
            HandOutOrderedDataSource.getInstance().destroy();
            MainActivity.launch(this);
            finish();
        } else {
            showToast2(TextUtils.isEmpty(desc) ? getString(R.string.common_operate_fail) : desc);
        }
    }
}
