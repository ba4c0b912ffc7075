/*
 * First step of the smart-practice and sync-training flow. It hosts
 * KnowledgePointAndChapterFragment, where ids are picked, and passes them with the mode and stage
 * to SmartAndSyncAddCountActivity. On creation it registers on the event bus, attaches presenters
 * for saving drafts and for draft statistics, and loads the statistics; if drafts hold exercises,
 * a dialog offers to merge their ids into DraftExerciseIdCache. Leaving while
 * HandOutOrderedDataSource holds exercises asks whether to save: saving gets a name from
 * InputActivity, and declining deletes the loaded draft or just clears state. A successful save,
 * and any delete result, clear both shared caches and finish.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.contract3.DraftStatContract;
import com.belderen.teacher.contract3.ExerciseSaveContract;
import com.belderen.teacher.contract3.KnowledgeContract;
import com.belderen.teacher.event3.ClassOperationEvent;
import com.belderen.teacher.event3.HasTypeCount;
import com.belderen.teacher.exercisebank.presenter.ChapterKnowledgePresenter;
import com.belderen.teacher.exercisebank.presenter.DraftStatPresenter;
import com.belderen.teacher.exercisebank.presenter.ExerciseDraftPresenter;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.DraftStatEntity;
import com.belderen.teacher.exercisebank.ui.fragment.KnowledgePointAndChapterFragment;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能练习和同步训练第一层选择的Activity
 */
public class SmartAndSyncSelectActivity extends LoginBaseActivity implements ExerciseSaveContract.Presenter, DraftStatContract.View2 {
    //弹题模式 是智能练习或是同步训练
    public static final int TYPE_SMART = 0;
    /**
     * This must match the value SmartAndSyncAddCountActivity checks. There, 1 selects
     * loadTypeCountsByChapter and hands arg_type 3 to the next screen.
     */
    public static final int TYPE_PRACTICE = 1;
    /**
     * Intent key for the mode; a missing extra means TYPE_SMART.
     */
    public static final String EXTRA_TYPE = "arg_type";
    /**
     * Lets onActivityResult recognise the name returned by InputActivity.
     */
    private static final int REQUEST_CODE_INPUT = 1101;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;
    private int type;
    private KnowledgePointAndChapterFragment knowledgeFragment;
    private KnowledgeContract.View2 chapterPresenter;
    private DraftStatContract.Presenter draftPresenter;
    private ExerciseSaveContract.View2 exercisePresenter;
    private int eduStageId;
    /**
     * Comes from stored preferences, not from the intent.
     */
    private int subjectCode;

    /**
     * 保存作业
     */
    private void submitOrExit(int eduStageId, int subjectCode) {
        // A positive draft id means the hand-out set came from a saved draft. Deletion goes
        // through the presenter, and finishing waits for onDeleteResult. A null or non-positive id
        // clears both caches and closes the screen at once.
        Long draftId = HandOutOrderedDataSource.getInstance().getDraftId();
        if (draftId != null && draftId > 0) {
            showProgressDialog();
            exercisePresenter.deleteDraft(eduStageId, subjectCode, draftId);
        } else {
            DraftExerciseIdCache.getInstance().destroy();
            HandOutOrderedDataSource.getInstance().destroy();
            finish();
        }

    }

    @Override
    public void setPresenter(DraftStatContract.Presenter presenter) {
        this.draftPresenter = presenter;
    }

    /**
     * 获取草稿箱中统计的题目id列表
     */
    private void loadDraftStatistics() {
        if (draftPresenter != null) {
            draftPresenter.start();
        }
    }

    /**
     * 保存为草稿时另存为命名作业
     */
    private void saveAsTask(int eduStageId, int subjectCode, String name) {
        showProgressDialog();
        // The progress dialog stays up until onSaveResult dismisses it.
        exercisePresenter.saveDraft(eduStageId, subjectCode, name);
    }

    /**
     * setup the bottom bar
     */
    private void setupBottomBar() {
        // The right button is never used here. The whole bar starts hidden, and only a
        // HasTypeCount event with value 1 shows it.
        mTvBottomBarRightBtn.setVisibility(View.GONE);
        mTvBottomBarLeftBtn.setText(R.string.add_exercise_count_of_type);
        mRlBottomBarContainer.setVisibility(View.GONE);
    }


    /**
     * setup the tool bar
     */
    private void setupToolbar() {
        // A type other than the two modes leaves the toolbar title as it is.
        switch (type) {
            case TYPE_SMART:
                toolbar.setTitle(R.string.homework_category_smart);
                break;
            case TYPE_PRACTICE:
                toolbar.setTitle(R.string.homework_category_practice);
                break;
        }
        setSupportActionBar(toolbar);
    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    /**
     * Show merge draft dialog
     */
    private void showMergeDraftDialog(final List<Long> ids) {
        // The dialog cannot be dismissed with back or an outside tap, so the user must answer.
        // Only OK replaces the cache with the merged ids; Cancel leaves the cache unchanged.
        new MaterialDialog.Builder(this).content(R.string.warning_draft_merge_msg).positiveText(R.string.btn_ok).negativeText(R.string.btn_cancel)
                .cancelable(false).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                DraftExerciseIdCache.getInstance().setDraftExerciseIds(ids);
            }
        }).show();
    }

    /**
     * Show draft save dialog
     */
    private void showSaveDraftDialog() {
        // Cancel discards the work through submitOrExit. OK asks for a name and saves only once a
        // name comes back.
        new MaterialDialog.Builder(this).content(R.string.warning_draft_save_msg).positiveText(R.string.btn_ok).negativeText(R.string.btn_cancel)
                .cancelable(false).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                submitOrExit(eduStageId, subjectCode);

            }
        }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Bundle bundle = new Bundle();
                bundle.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                // The suggested name is the one built by CommonUtils.getHomeworkDateTitle.
                bundle.putString("arg_old_name", CommonUtils.getHomeworkDateTitle());
                startActivityForResultWithBundle(InputActivity.class, REQUEST_CODE_INPUT, bundle);
            }
        }).show();
    }

    @Override
    public void showStatistics(List<DraftStatEntity.DraftStatisticsDetailsEntity> draftList) {
        // Flattens all drafts' exercise ids into one list, keeping duplicates. For example, drafts
        // [1,2] and [2,3] give [1,2,2,3]. The merge dialog appears only when the list is not
        // empty.
        if (draftList != null) {
            List<Long> ids = new ArrayList<>();
            for (DraftStatEntity.DraftStatisticsDetailsEntity item : draftList) {
                ids.addAll(item.getExerciseIds());
            }
            if (ids.size() > 0) {
                showMergeDraftDialog(ids);
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setPresenter(ExerciseSaveContract.View2 presenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result with non-empty text triggers a save. A cancelled or empty name
        // leaves the screen open with its data.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_INPUT) {
                String name = data.getStringExtra("result_text");
                if (!TextUtils.isEmpty(name)) {
                    saveAsTask(eduStageId, subjectCode, name);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back asks about saving only when the hand-out set has exercises; otherwise the default
        // back handling runs.
        if (HandOutOrderedDataSource.getInstance().countExercises() > 0) {
            showSaveDraftDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_bottom_bar_left_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_bar_left_btn:
                if (knowledgeFragment != null) {
                    // Uses the fragment's current selection; a null or empty selection ignores the
                    // click.
                    ArrayList<Long> exerciseIds = knowledgeFragment.getSelectedIds();
                    if (exerciseIds != null && exerciseIds.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(SmartAndSyncAddCountActivity.EXTRA_OBJ_ID_LIST, exerciseIds);
                        // The mode is passed on unchanged, and the count screen branches on it.
                        bundle.putInt(SmartAndSyncAddCountActivity.EXTRA_INT_TYPE, type);
                        bundle.putInt("arg_edu_stage_id", eduStageId);
                        startActivityWithBundle(SmartAndSyncAddCountActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_and_sync_select);
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SMART);
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
        subjectCode = prefs.getInstance().getSubjectCode();
        // Registering lets onRefresh receive HasTypeCount events; onDestroy unregisters.
        ClientHolder.getClient().register(this);
        exercisePresenter = new ExerciseDraftPresenter();
        exercisePresenter.attachView(this);
        draftPresenter = new DraftStatPresenter(eduStageId, subjectCode);
        draftPresenter.attachView(this);
        setupToolbar();//初始化头部工具条
        setupBottomBar();//初始化底部工具条
        // Reuses a fragment the fragment manager has already restored, for example after
        // recreation, instead of adding a second copy.
        knowledgeFragment = (KnowledgePointAndChapterFragment) getSupportFragmentManager().findFragmentById(R.id.fl_smart_and_sync_container);
        if (knowledgeFragment == null) {
            knowledgeFragment = KnowledgePointAndChapterFragment.newInstance(type, true, eduStageId);
            FragmentUtils.addFragment(getSupportFragmentManager(), knowledgeFragment, R.id.fl_smart_and_sync_container);
        }
        // This presenter is attached to the fragment, not to the activity.
        chapterPresenter = new ChapterKnowledgePresenter(eduStageId);
        chapterPresenter.attachView(knowledgeFragment);
        loadDraftStatistics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DraftExerciseIdCache is cleared on every destroy, but HandOutOrderedDataSource is
        // cleared only on the save, delete and discard paths.
        ClientHolder.getClient().unregister(this);
        chapterPresenter.detachView();
        exercisePresenter.detachView();
        draftPresenter.stop();
        DraftExerciseIdCache.getInstance().destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow gets the same save prompt as the back key.
        if (item.getItemId() == android.R.id.home) {
            if (HandOutOrderedDataSource.getInstance().countExercises() > 0) {
                showSaveDraftDialog();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onRefresh(HasTypeCount msg) {
        // A value other than 0 or 1 leaves the bar's visibility unchanged.
        if (msg.getHasTypeList() == 0) {
            mRlBottomBarContainer.setVisibility(View.GONE);
        } else if (msg.getHasTypeList() == 1) {
            mRlBottomBarContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveResult(boolean success, String message) {
        dismissProgressDialog();
        // After a successful save, the caches are cleared and MainActivity is opened; a failure
        // only shows the message, or a generic one, and keeps the screen.
        if (success) {
            showToastRes(R.string.common_operate_suc);
            DraftExerciseIdCache.getInstance().destroy();
            HandOutOrderedDataSource.getInstance().destroy();
            MainActivity.launch(this);
            finish();
        } else {
            showToast2(TextUtils.isEmpty(message) ? getString(R.string.common_operate_fail) : message);
        }
    }

    @Override
    public void onDeleteResult(boolean success, String message) {
        dismissProgressDialog();
        // The caches are cleared and the screen finishes whether or not deletion worked. Only
        // success posts a ClassOperationEvent of type 2 on the bus.
        showToast2(message);
        DraftExerciseIdCache.getInstance().destroy();
        HandOutOrderedDataSource.getInstance().destroy();
        if (success) {
            ClientHolder.getClient().post(new ClassOperationEvent().setType(2));
        }
        finish();
    }
}
