/*
 * Shows one student's per-question score rates for a homework or an exam as a vertical list with
 * dividers. newInstance puts the task, group, student, subject and the homework/exam switch into
 * the arguments. initView reads them back, builds the list and asks the presenter for the matching
 * kind of rates. The presenter answers through showQuestionRates, showEmptyMessage or showError,
 * and the error view's retry repeats the same request with the stored fields. The presenter is
 * created once, by whichever of initView or onActivityCreated runs first, and is detached and
 * dropped in onDestroy.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.RateAnalysisContract;
import com.belderen.teacher.mvp.presenter.RateAnalysisPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;
import com.belderen.teacher.report.ui.adapter.HomeworkQuestionRateAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/** 作业或考试中学生各题的得分率列表 */
public class HomeworkQuestionRateFragment extends BaseFragment implements RateAnalysisContract.View2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RateAnalysisContract.Presenter presenter;
    private HomeworkQuestionRateAdapter adapter;
    /**
     * Request parameters read from the arguments in initView and reused unchanged by the retry in
     * showError.
     */
    private boolean isHomework;
    private long taskId;
    private long groupId;
    private long studentId;
    private int subject;

    public static final String KEY_IS_HOMEWORK = "isHomework";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_SUBJECT = "subject";

    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_STUDENT_ID = "studentId";

    @Override
    public View getContentView() {
        // The list itself is the view handed to the base class as the content to show once data
        // arrives.
        return mRecyclerView;
    }

    private void initRecyclerView() {
        // A fixed size lets RecyclerView skip re-measuring itself each time the adapter's items
        // change.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder =
                new HorizontalDividerItemDecoration.Builder(getHostActivity());
        FlexibleDividerDecoration divider =
                builder.color(ContextCompat.getColor(getHostActivity(), R.color.divider)).build();
        mRecyclerView.addItemDecoration(divider);
        // Starts with no data; rows arrive later through setNewData in showQuestionRates.
        adapter = new HomeworkQuestionRateAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showQuestionRates(List<StudentQuestionRateEntity.ExerciseAnalysisListEntity> rates) {
        // Switches away from the loading or error layout before the rows are handed to the
        // adapter.
        showContentView();
        adapter.setNewData(rates);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void setPresenter(RateAnalysisContract.Presenter presenter) {
    }

    @Override
    public void showEmptyMessage(String message) {
        // With no click listener, the empty message offers no retry, unlike showError.
        showErrorLayout(message, null);
    }

    @Override
    public void showError(String message) {
        showErrorLayout(message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading layout again and repeats whichever request initView
                // chose, using the same stored task, group, student and subject.
                showLoadingLayout();
                if (isHomework) {
                    presenter.loadHomeworkQuestionRates(taskId, groupId, studentId, subject);
                } else {
                    presenter.loadExamQuestionRates(taskId, groupId, studentId, subject);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The null check keeps a second presenter from being made when onActivityCreated has
        // already created and attached one.
        if (presenter == null) {
            presenter = new RateAnalysisPresenter();
            presenter.attachView(this);
        }
        // Returns before any list setup or request when the fragment has no arguments.
        if (getArguments() == null) {
            return;
        }
        // A missing key reads back from the Bundle as false or 0.
        isHomework = getArguments().getBoolean(KEY_IS_HOMEWORK);
        taskId = getArguments().getLong(KEY_TASK_ID);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        studentId = getArguments().getLong(KEY_STUDENT_ID);
        subject = getArguments().getInt(KEY_SUBJECT);

        // The adapter must exist before the request, since showQuestionRates calls setNewData on
        // it.
        initRecyclerView();

        // The loading layout stays until the presenter calls showQuestionRates, showEmptyMessage
        // or showError.
        showLoadingLayout();
        //请求数据
        if (isHomework) {
            presenter.loadHomeworkQuestionRates(taskId, groupId, studentId, subject);
        } else {
            presenter.loadExamQuestionRates(taskId, groupId, studentId, subject);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new RateAnalysisPresenter();
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_question_rate, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching first stops the presenter from calling back into this view; the field is then
        // cleared so a later initView or onActivityCreated builds a fresh presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Each value is stored under the same key that initView reads, so the order of the put calls
     * does not matter.
     */
    public static HomeworkQuestionRateFragment newInstance(boolean isHomework, long taskId, long groupId,
                                                           long studentId, int subject) {
        HomeworkQuestionRateFragment fragment = new HomeworkQuestionRateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_HOMEWORK, isHomework);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putInt(KEY_SUBJECT, subject);
        bundle.putLong(KEY_GROUP_ID, groupId);
        bundle.putLong(KEY_STUDENT_ID, studentId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
