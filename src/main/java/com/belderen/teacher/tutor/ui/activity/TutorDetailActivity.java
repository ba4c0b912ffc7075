/*
 * Shows a tutoring exercise's detail in a list and lets the teacher start tutoring, change
 * existing tutoring or delete it. An intent extra picks create or modify mode, and onCreate builds
 * a TutorDetailPresenter for that mode. The presenter answers through showDetail,
 * showTutorialContent and onDeleteResult. In modify mode, loading takes two steps: first the
 * detail, then the teacher's own tutorial content. Only after both steps does the list fill and
 * the delete action become usable. An event-bus subscription marks the screen stale when a
 * TutorUpdateEvent arrives, and onResume then reloads it.
 */
package com.belderen.teacher.tutor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.tutor.contract.TutorDetailContract;
import com.belderen.teacher.tutor.event.TutorDeleteEvent;
import com.belderen.teacher.tutor.event.TutorUpdateEvent;
import com.belderen.teacher.tutor.presenter.TutorDetailPresenter;
import com.belderen.teacher.tutor.entity.Problem;
import com.belderen.teacher.tutor.entity.TutorDetailEntity;
import com.belderen.teacher.tutor.entity.TutorialContentEntity;
import com.belderen.teacher.tutor.record.PlayVideoActivity;
import com.belderen.teacher.tutor.ui.adapter.TutorDetailAdapter;

/**
 * Description：辅导详情
 * <br>
 */

public class TutorDetailActivity extends LoginBaseActivity implements TutorDetailContract.View2, TutorDetailAdapter.TutorDetailListener {

    public static final String EXTRA_TUTOR_DETAIL_TYPE = "arg_tutor_detail_type";
    /**
     * Values for EXTRA_TUTOR_DETAIL_TYPE; a missing extra falls back to TYPE_CREATE in onCreate.
     */
    public static final int TYPE_MODIFY = 1;
    public static final String EXTRA_TUTOR_EXERCISE_ID = "arg_tutor_exercise_id";
    public static final int TYPE_CREATE = 0;
    public static final String EXTRA_EXERCISE_ID = "arg_exercise_id";
    @BindView(R.id.tv_detail_tutor)
    TextView mBtnDetailTutor;
    @BindView(R.id.rv_tutor_detail)
    RecyclerView mRvTutorDetail;
    @BindView(R.id.ll_detail_container)
    LinearLayout mLlDetailContainer;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    public static final String EXTRA_TUTOR_SUBJECT = "arg_tutor_subject";
    private static final int REQUEST_CODE_PLAY_VIDEO = 200;
    private int detailType;
    private long tutorExerciseId;
    private long exerciseId;
    private String subject;
    private TutorDetailAdapter adapter;
    /**
     * Set by onTutorDetailEvent and consumed once in onResume, so several update events before the
     * screen resumes cause a single reload.
     */
    private boolean needRefresh;
    /**
     * Last successful detail, null until the first load succeeds. It feeds the modify-mode content
     * step, the text view screen and buildProblem.
     */
    private TutorDetailEntity detailEntity;
    private TutorDetailContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_detail_layout);
        // Paired with the unregister call in onDestroy, so update events reach this activity only
        // between these two calls.
        EventBusHelper.getInstance().register(this);
        // Missing extras fall back to TYPE_CREATE for the mode and -1 for the ids.
        detailType = getIntent().getIntExtra(EXTRA_TUTOR_DETAIL_TYPE, TYPE_CREATE);
        tutorExerciseId = getIntent().getIntExtra(EXTRA_TUTOR_EXERCISE_ID, -1);
        subject = getIntent().getStringExtra(EXTRA_TUTOR_SUBJECT);
        exerciseId = getIntent().getIntExtra(EXTRA_EXERCISE_ID, -1);
        // The presenter must be attached before loadDetail runs, because its results come back
        // through this view.
        presenter = new TutorDetailPresenter(detailType);
        presenter.attachView(this);
        // initView runs before loading so the adapter already exists when showDetail calls
        // setData.
        initView();
        showLoading();
        loadDetail();
    }

    private void initView() {
        // In modify mode the delete action is visible but disabled; showTutorialContent enables it
        // once the content has loaded.
        if (detailType == TYPE_MODIFY) {
            mTvOperation.setVisibility(View.VISIBLE);
            mTvOperation.setText(R.string.delete);
            mTvOperation.setEnabled(false);
            mBtnDetailTutor.setText(R.string.tutor_detail_modify);
        } else {
            mTvOperation.setVisibility(View.GONE);
            mBtnDetailTutor.setText(R.string.tutor_detail_tutor_problem);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTutorDetail.setHasFixedSize(true);
        mRvTutorDetail.setLayoutManager(mLayoutManager);
        mRvTutorDetail.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the mode and subject, and it reports video and "more" taps back to
        // this activity as its listener.
        adapter = new TutorDetailAdapter(this, detailType, subject);
        adapter.setListener(this);
        mRvTutorDetail.setAdapter(adapter);
    }

    private void loadDetail() {
        presenter.loadTutorDetail(tutorExerciseId);
    }

    @Override
    public void onVideoPlay(String videoKey) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_video_url", videoKey);
        launchActivityForResult(PlayVideoActivity.class, REQUEST_CODE_PLAY_VIDEO, bundle);
    }

    @Override
    public void showDetail(boolean success, String msg, TutorDetailEntity data) {
        // A failed or empty detail leads to the retry status view. In modify mode a good detail is
        // kept and the teacher's content is requested next, and the loading state stays up until
        // showTutorialContent. In create mode the list is filled at once with no content part.
        if (success && !data.isEmpty()) {
            this.detailEntity = data;
            if (detailType == TYPE_MODIFY) {
                // Uses the logged-in user's id from the session as the teacher.
                presenter.loadTutorialContent(tutorExerciseId, SessionManager.getInstance().getSession().getUserId());
                return;
            }
            dismissProgressDialog();
            hideLoading();
            adapter.setData(this.detailEntity, null);
        } else {
            dismissProgressDialog();
            hideLoading();
            // Tapping the status view shows the loading view and repeats loadDetail from the first
            // step.
            showStatusView(0, getString(R.string.tutor_empty_msg), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView("");
                    loadDetail();
                }
            });
        }


    }

    @Override
    public void showTutorialContent(boolean success, String msg, TutorialContentEntity data) {
        // Ends the loading started in onCreate or onResume, whichever way the content request
        // went.
        dismissProgressDialog();
        hideLoading();
        if (success) {
            mTvOperation.setEnabled(true);
            adapter.setData(detailEntity, data);
        } else {
            showStatusView(0, getString(R.string.tutor_empty_msg), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView("");
                    // Retry restarts from the detail, not just the content, so detailEntity is
                    // refreshed as well.
                    loadDetail();
                }
            });
        }
    }

    // 查看辅导题文本内容
    @Override
    public void onMoreClick() {
        // Ignores the tap until a non-empty detail has loaded.
        if (detailEntity == null || detailEntity.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(TutorSubjectiveDetailActivity.EXTRA_TUTOR_DETAIL, detailEntity);
        launchActivity(TutorSubjectiveDetailActivity.class, bundle);
    }

    @Override
    public View getContentView() {
        return mLlDetailContainer;
    }

    @OnClick({R.id.tv_detail_tutor, R.id.tv_operation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_tutor:
                // Both branches open TutoringActivity; only modify mode passes true for
                // update_tutor.
                if (detailType == TYPE_MODIFY) {
                    openTutoring(true);
                } else {
                    openTutoring(false);
                }
                break;
            case R.id.tv_operation:
                showDeleteDialog(tutorExerciseId);
                break;

            default:
                break;
        }
    }

    private void openTutoring(boolean modify) {
        // The problem combines the loaded detail with the ids and subject taken from the intent.
        Problem problem = buildProblem();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tutor_problem", problem);
        bundle.putBoolean("update_tutor", modify);
        launchActivity(TutoringActivity.class, bundle);
    }

    private Problem buildProblem() {
        if (detailEntity == null) {
            return null;
        }
        Problem problem = new Problem();
        problem.setId(exerciseId);
        problem.setContent(detailEntity.getExerciseContent());
        problem.setQuestionList(detailEntity.getQuestion());
        problem.setTutorId(tutorExerciseId);
        problem.setSubject(subject);
        // Objective when the detail is a one-choice exercise, or when there is no exercise text
        // and exactly one question that is itself objective. Example: empty text with one
        // objective question gives true, while empty text with two questions gives false.
        problem.setIsObjective(detailEntity.isOneChoiceExercise()
                || (TextUtils.isEmpty(detailEntity.getExerciseContent())
                && detailEntity.getQuestion() != null && detailEntity.getQuestion().size() == 1
                && detailEntity.getQuestion().get(0).isQuestionIsObjective()));
        return problem;
    }

    private void showDeleteDialog(final long tutorialexerciseid) {
        new MaterialDialog.Builder(this)
                .content(R.string.tutor_dialog_delete_confirm_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        // The progress dialog stays up until onDeleteResult dismisses it.
                        showProgressDialog();
                        deleteExercise(tutorialexerciseid);
                    }
                })
                .show();
    }

    private void deleteExercise(final long tutorialexerciseid) {
        presenter.deleteTutor(tutorialexerciseid);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate and closes any progress dialog still showing
        // before the presenter is detached.
        EventBusHelper.getInstance().unregister(this);
        dismissProgressDialog();
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Left empty because the presenter is created and attached in onCreate.
     */
    @Override
    public void setPresenter(TutorDetailContract.Presenter presenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads under the progress dialog rather than the full loading view, then clears the
        // flag so the reload happens once.
        if (needRefresh) {
            showProgressDialog();
            loadDetail();
            needRefresh = false;
        }
    }

    @Subscribe
    public void onTutorDetailEvent(TutorUpdateEvent event) {
        needRefresh = true;
    }

    @Override
    public void onDeleteResult(boolean success, String msg) {
        dismissProgressDialog();
        if (success) {
            // Posts a TutorDeleteEvent on the shared bus first, then finishes this activity 200 ms
            // later.
            EventBusHelper.getInstance().post(new TutorDeleteEvent(1));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
        } else {
            // Falls back to the generic failure text when msg is empty.
            if (TextUtils.isEmpty(msg)) {
                showToast(R.string.common_operate_fail);
            } else {
                showToast(msg);
            }
        }
    }

}
