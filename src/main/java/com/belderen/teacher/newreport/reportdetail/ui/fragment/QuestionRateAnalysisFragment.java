/*
 * Shows one student's per-question answer results as a vertical list, with the data fetched
 * through a presenter. newInstance packs six values into the fragment arguments, and initView
 * reads them back, builds the adapter, shows loading and asks the presenter for either homework or
 * exercise results. The presenter answers through showQuestionRates to fill the list, or through
 * showError or showWarning to show an empty view; only the warning view offers a retry that
 * repeats the same request. The presenter is created by whichever of initView or onActivityCreated
 * runs first, and onDestroyView detaches it and clears it along with the binding and adapter.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentQuestionRateAnalysisBinding;
import com.belderen.teacher.report.contract2.StudentQuestionRateContract;
import com.belderen.teacher.report.presenter2.StudentQuestionRatePresenter;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;
import com.belderen.teacher.newreport.reportdetail.ui.adapter.QuestionRateAnalysisAdapter;

import java.util.List;

/**
 * QuestionRateAnalysisFragment.java
 *
 * @desc 学生答题情况Fragment
 */

public class QuestionRateAnalysisFragment extends BaseFragment implements StudentQuestionRateContract.View2 {

    /**
     * newInstance writes and initView reads with these same keys, so changing a key on one side
     * only makes the read fall back to false or 0.
     */
    public static final String ARG_IS_HOMEWORK = "isHomework";
    public static final String ARG_IS_JUDGE_BY_SCORE = "isJudgeByScore";
    public static final String ARG_TASK_ID = "taskId";
    public static final String ARG_GROUP_ID = "groupId";
    public static final String ARG_STUDENT_ID = "studentId";
    public static final String ARG_SUBJECT = "subject";
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it is usable only between
     * those two calls.
     */
    FragmentQuestionRateAnalysisBinding binding;

    private boolean isHomework;
    private boolean isJudgeByScore;
    private long taskId;
    private long groupId;
    private long studentId;
    private int subject;
    private QuestionRateAnalysisAdapter adapter;
    private StudentQuestionRateContract.Presenter presenter;

    /**
     * Called from initView only after the arguments are read, because the adapter flag depends on
     * isHomework and isJudgeByScore.
     */
    private void setupRecyclerView() {
        this.binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Homework passes the caller's isJudgeByScore through; any other task type always gets
        // true. The adapter starts with no data until showQuestionRates supplies it.
        if (this.isHomework) {
            adapter = new QuestionRateAnalysisAdapter(isJudgeByScore, null);
        } else {
            adapter = new QuestionRateAnalysisAdapter(true, null);
        }
        this.binding.recyclerView.setAdapter(adapter);
    }

    public static QuestionRateAnalysisFragment newInstance(boolean isHomework, boolean isJudgeByScore, long taskId, long groupId, long studentId, int subject) {
        QuestionRateAnalysisFragment fragment = new QuestionRateAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_HOMEWORK, isHomework);
        bundle.putBoolean(ARG_IS_JUDGE_BY_SCORE, isJudgeByScore);
        bundle.putLong(ARG_TASK_ID, taskId);
        bundle.putInt(ARG_SUBJECT, subject);
        bundle.putLong(ARG_GROUP_ID, groupId);
        bundle.putLong(ARG_STUDENT_ID, studentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getStatusTargetView() {
        return binding.recyclerView;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void initView() {

        // onActivityCreated may already have made the presenter; the null check keeps a single
        // presenter attached to this view.
        if (presenter == null) {
            presenter = new StudentQuestionRatePresenter();
            presenter.attachView(this);
        }
        // With no arguments nothing is read, no adapter is set up and no request is sent.
        if (getArguments() == null) {
            return;
        }
        isHomework = getArguments().getBoolean(ARG_IS_HOMEWORK);
        isJudgeByScore = getArguments().getBoolean(ARG_IS_JUDGE_BY_SCORE);
        taskId = getArguments().getLong(ARG_TASK_ID);
        groupId = getArguments().getLong(ARG_GROUP_ID);
        studentId = getArguments().getLong(ARG_STUDENT_ID);
        subject = getArguments().getInt(ARG_SUBJECT);
        setupRecyclerView();
        // Loading is shown before the request and is hidden again in showQuestionRates.
        showLoading();
        // The task type picks the request: for example isHomework true calls loadQuestionRates,
        // false calls loadExerciseRates, both with the same four ids.
        if (this.isHomework) {
            presenter.loadQuestionRates(taskId, groupId, studentId, subject);
        } else {
            presenter.loadExerciseRates(taskId, groupId, studentId, subject);

        }
    }

    @Override
    public void showQuestionRates(List<StudentQuestionRateEntity.ExerciseAnalysisListEntity> list) {
        hideLoading();
        // Replaces the whole adapter list with the presenter's result.
        adapter.setNewData(list);
    }


    /**
     * Left empty: the fragment builds its own presenter, so one passed in here is not kept.
     */
    @Override
    public void setPresenter(StudentQuestionRateContract.Presenter presenter) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same guard as in initView, so either lifecycle path creates and attaches the presenter
        // exactly once.
        if (presenter == null) {
            presenter = new StudentQuestionRatePresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuestionRateAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is detached before the reference is dropped, so the presenter is released
        // together with this view.
        if (presenter != null) {
            presenter.detachView();
        }
        this.presenter = null;
        binding = null;
        adapter = null;
    }

    @Override
    public void showError(String msg) {
        // Unlike showWarning, the empty view here has no click action, so no retry is offered.
        showEmptyView(msg, null);
    }

    @Override
    public void showWarning(String msg) {
        // Empty view with a retry action that reloads the data
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the initView request with the stored fields and shows loading
                // again first.
                showLoading();
                if (isHomework) {
                    presenter.loadQuestionRates(taskId, groupId, studentId, subject);

                } else {
                    presenter.loadExerciseRates(taskId, groupId, studentId, subject);

                }
            }
        });
    }
}
