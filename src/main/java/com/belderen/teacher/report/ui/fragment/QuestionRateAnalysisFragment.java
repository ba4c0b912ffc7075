/*
 * Lists a student's score-rate analysis for each question in a RecyclerView, using view binding
 * and a RateAnalysisContract presenter. initView creates the presenter if needed, reads the
 * arguments, sets up the list, shows loading, and loads homework rates or exam rates depending on
 * isHomework. The presenter replies through showData, showEmpty or showError, and the retry in
 * showError repeats the same load. onCreateView must run before initView because both
 * setupRecyclerView and getContentView use binding. onDestroyView nulls the binding, the adapter
 * and the presenter.
 */
package com.belderen.teacher.report.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentQuestionRateAnalysisBinding;
import com.belderen.teacher.mvp.contract.RateAnalysisContract;
import com.belderen.teacher.mvp.presenter.RateAnalysisPresenter;
import com.belderen.teacher.report.entity.StudentQuestionRateEntity;
import com.belderen.teacher.report.ui.adapter.QuestionRateAnalysisAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 小题得分率分析
 */
public class QuestionRateAnalysisFragment extends BaseFragment implements RateAnalysisContract.View {


    /**
     * Set in onCreateView and nulled in onDestroyView, so the views it holds are valid only
     * between those two calls.
     */
    FragmentQuestionRateAnalysisBinding binding;

    /**
     * The same views as the binding's, assigned by QuestionRateAnalysisFragment_ViewBinding.
     */
    LinearLayout mLlContainer;
    TextView mTvExamInfoTitle;
    TextView mTvKnowledgeTitle;
    View mLine;
    RecyclerView mRecyclerView;

    /**
     * adapter
     */
    private QuestionRateAnalysisAdapter adapter;

    /**
     * presenter
     */
    private RateAnalysisContract.Presenter presenter;

    /**
     * 科目
     */
    private int subject;

    /**
     * 任务Id
     */
    private long taskId;
    /**
     * 任务分组Id
     */
    private long groupId;
    /**
     * 学生Id
     */
    private long studentId;

    /**
     * 是否为作业
     */
    private boolean isHomework;
    /**
     * 是否根据分数判断正误
     */
    private boolean judgeByScore;


    public static final String KEY_SUBJECT = "subject";

    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_STUDENT_ID = "studentId";
    public static final String KEY_IS_HOMEWORK = "isHomework";
    public static final String KEY_IS_JUDGE_BY_SCORE = "isJudgeByScore";

    /**
     * 初始化recyclerview
     */
    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getHostActivity());
        binding.recyclerView.addItemDecoration(builder.color(ContextCompat.getColor(getHostActivity(), R.color.divider)).build());
        // Homework passes the judge-by-score flag from the arguments to the adapter, while exams
        // always pass true.
        if (isHomework) {
            adapter = new QuestionRateAnalysisAdapter(judgeByScore, null);
        } else {
            adapter = new QuestionRateAnalysisAdapter(true, null);
        }

        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * 新建小题得分率分析
     *
     * @param isHomework 是否是作业
     */
    public static QuestionRateAnalysisFragment newInstance(boolean isHomework, boolean isJudgeByScore, long taskId, long groupId, long studentId, int subject) {
        // All six values are stored under the keys that initView later uses to read them back.
        QuestionRateAnalysisFragment fragment = new QuestionRateAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_HOMEWORK, isHomework);
        bundle.putBoolean(KEY_IS_JUDGE_BY_SCORE, isJudgeByScore);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putInt(KEY_SUBJECT, subject);
        bundle.putLong(KEY_GROUP_ID, groupId);
        bundle.putLong(KEY_STUDENT_ID, studentId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showError(String msg) {
        showStatusView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                // The retry uses the same ids and subject and picks the homework or exam call
                // exactly as initView does.
                if (isHomework) {
                    presenter.loadHomeworkRates(taskId, groupId, studentId, subject);
                } else {
                    presenter.loadExamRates(taskId, groupId, studentId, subject);
                }
            }
        });
    }

    @Override
    public View getContentView() {
        // Status and loading views are swapped against the recycler view, so binding must be
        // non-null whenever they are shown.
        return binding.recyclerView;
    }

    @Override
    public void showData(List<StudentQuestionRateEntity.ExerciseAnalysisListEntity> entities) {
        showContentView();
        // adapter is created in setupRecyclerView and nulled in onDestroyView, so data can be
        // shown only while the view exists.
        adapter.setNewData(entities);
    }

    @Override
    public void showEmpty(String msg) {
        showStatusView(msg, null);
    }

    @Override
    public void initView() {
        // The presenter is created and attached before the arguments check, so a fragment without
        // arguments still gets a presenter but loads nothing.
        if (presenter == null) {
            presenter = new RateAnalysisPresenter();
            presenter.attachView(this);
        }
        if (getArguments() == null) {
            return;
        }
        isHomework = getArguments().getBoolean(KEY_IS_HOMEWORK);
        judgeByScore = getArguments().getBoolean(KEY_IS_JUDGE_BY_SCORE);
        taskId = getArguments().getLong(KEY_TASK_ID);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        studentId = getArguments().getLong(KEY_STUDENT_ID);
        subject = getArguments().getInt(KEY_SUBJECT);
        // setupRecyclerView reads isHomework and judgeByScore, so it must run after they are read
        // from the arguments.
        setupRecyclerView();
        showLoadingView();
        if (isHomework) {
            presenter.loadHomeworkRates(taskId, groupId, studentId, subject);
        } else {
            presenter.loadExamRates(taskId, groupId, studentId, subject);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same null guard as in initView, so whichever of the two runs first creates the only
        // presenter.
        if (presenter == null) {
            presenter = new RateAnalysisPresenter();
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuestionRateAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The view is detached from the presenter before the reference is dropped, and the binding
        // and adapter are released with it.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        binding = null;
        adapter = null;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setPresenter(RateAnalysisContract.Presenter presenter) {
    }
}
