/*
 * Shows exception questions with their students as an expandable two-level list, and sends a tap
 * on a student to the judgment screen. showExceptionQuestions uses buildMultiItems to turn each
 * question into a level-1 item and each of its students into a level-2 sub-item, setting the
 * handled flag from handleType. When the judgment screen returns an intent, this fragment reloads
 * and posts a JudgeTypeHolder of type 1 on the event bus. Any registered instance of this fragment
 * with handleType 1 then reloads in onRefreshProblemExamList. The presenter is created by
 * onActivityCreated or onLazyLoad and cleared in onDestroy, along with the bus registration.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.examination.entity.ProcessedProblemExamEntity;
import com.belderen.teacher.examination.ui.activity.ProblemExamJudgmentLandscapeActivity;
import com.belderen.teacher.examination.ui.adapter.ProcessedProblemExamAdapter;
import com.belderen.teacher.contract2.ProcessedProblemExamContract;
import com.belderen.teacher.event2.JudgeTypeHolder;
import com.belderen.teacher.judge.presenter.ProcessedProblemExamPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list of exception questions and their students for one taskInfoId and handleType.
 * Every load path calls loadProcessedExceptions with these same two values: first load, retry,
 * refresh, activity result and bus event.
 */
public class ProcessedProblemExamFragment extends BaseFragment implements ProcessedProblemExamContract.ProcessedProblemExamView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ProcessedProblemExamAdapter adapter;
    private ProcessedProblemExamContract.ProcessedProblemExamPresenter presenter;


    /**
     * Keys shared by newInstance and initView. A missing key reads back as 0.
     */
    private static final String TASK_INFO_ID_KEY = "taskInfoId";
    private static final String HANDLE_TYPE_KEY = "handleType";

    private long taskInfoId;
    /**
     * 1 marks every question as handled in buildMultiItems, and any other value marks them as not
     * handled. It is also matched against the type of incoming JudgeTypeHolder events.
     */
    private int handleType;


    /**
     * Tags the judgment screen request, so onActivityResult reacts only to that result.
     */
    private static final int REQUEST_CODE = 100;


    /**
     * 创建一个新的实例 ProcessedProblemExamFragment.
     */
    public static ProcessedProblemExamFragment newInstance(long taskInfoId, int handleType) {
        ProcessedProblemExamFragment fragment = new ProcessedProblemExamFragment();
        Bundle args = new Bundle();
        args.putLong(TASK_INFO_ID_KEY, taskInfoId);
        args.putInt(HANDLE_TYPE_KEY, handleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoadError(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Retry shows loading before asking the presenter again, unlike a swipe.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadProcessedExceptions(taskInfoId, handleType);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new ProcessedProblemExamPresenter();
            presenter.attachView(this);
        }
        showLoading();
        presenter.loadProcessedExceptions(taskInfoId, handleType);
    }

    @Override
    public void showWarning(String msg) {
        // Clears the list. The warning view has no retry and is skipped once the fragment is no
        // longer added.
        adapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isAdded()) {
            showEmptyView(msg, null);
        }
    }

    @Override
    public void setPresenter(ProcessedProblemExamContract.ProcessedProblemExamPresenter presenter) {
    }

    @Override
    public void initView() {
        taskInfoId = getArguments().getLong(TASK_INFO_ID_KEY);
        handleType = getArguments().getInt(HANDLE_TYPE_KEY);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter also receives handleType. It starts empty until showExceptionQuestions fills
        // it.
        adapter = new ProcessedProblemExamAdapter(null, handleType);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity multiItem = ProcessedProblemExamFragment.this.adapter.getItem(position);
                // getItem can return null for a position outside the data, in which case the tap
                // is ignored.
                if (multiItem == null) {
                    return;
                }
                int itemType = multiItem.getItemType();
                // 仅学生条目可进入判定页
                if (2 == itemType) {
                    // The cast holds because buildMultiItems gives item type 2 only to
                    // ExceptionStudent objects.
                    ProcessedProblemExamEntity.ExceptionQuestion.ExceptionStudent student = (ProcessedProblemExamEntity.ExceptionQuestion.ExceptionStudent) multiItem;
                    // questionId was copied onto the student from its parent question in
                    // buildMultiItems.
                    long questionId = student.getQuestionId();
                    long studentId = student.getStudentId();
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskInfoId", taskInfoId);
                    bundle.putLong("questionId", questionId);
                    bundle.putLong("studentId", studentId);
                    bundle.putInt("handleType", handleType);
                    // Started for a result, so onActivityResult can reload the list when judging
                    // ends.
                    startActivityForResultWithBundle(ProblemExamJudgmentLandscapeActivity.class, REQUEST_CODE, bundle);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new ProcessedProblemExamPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the judgment screen returned an intent. resultCode is not checked, and
        // a result without data changes nothing.
        if (requestCode == REQUEST_CODE && data != null) {
            presenter.loadProcessedExceptions(taskInfoId, handleType);
            // Type 1 reaches every registered instance of this fragment whose handleType is 1, so
            // that list picks up the change too.
            JudgeTypeHolder holder = new JudgeTypeHolder(1);
            ClientHolder.getClient().post(holder);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered until onDestroy, so onRefreshProblemExamList receives events only in that
        // span.
        ClientHolder.getClient().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_processed_problem_exam, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }


    @Override
    public void onRefresh() {
        // No loading view on a swipe. showExceptionQuestions, showLoadError or showWarning stop
        // the spinner.
        presenter.loadProcessedExceptions(taskInfoId, handleType);
    }

    @Subscribe
    public void onRefreshProblemExamList(JudgeTypeHolder judgeTypeHolder) {
        if (judgeTypeHolder != null) {
            int type = judgeTypeHolder.getType();
            // Example: an event of type 1 reloads an instance with handleType 1 and is ignored by
            // one with handleType 2.
            if (type == handleType) {
                presenter.loadProcessedExceptions(taskInfoId, handleType);
            }
        }
    }

    @Override
    public void showExceptionQuestions(List<ProcessedProblemExamEntity.ExceptionQuestion> exceptionQuestions) {
        hideLoading();
        // The flat list holds only the questions. The students come along as their sub-items.
        ArrayList<MultiItemEntity> data = buildMultiItems(exceptionQuestions);
        adapter.setNewData(data);
        // Called after setNewData, so it acts on the newly set items.
        adapter.resetExpansion();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * 将题目作为一级条目、学生作为二级条目组装成列表
     */
    private ArrayList<MultiItemEntity> buildMultiItems(List<ProcessedProblemExamEntity.ExceptionQuestion> exceptionQuestions) {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        for (ProcessedProblemExamEntity.ExceptionQuestion exceptionQuestion : exceptionQuestions) {
            // Every question in one load gets the same handled flag, since the flag depends only
            // on handleType.
            if (handleType == 1) {
                exceptionQuestion.setHandle(true);
            } else {
                exceptionQuestion.setHandle(false);
            }
            // Item type 1 is ignored by the click handler, which acts only on type 2.
            exceptionQuestion.setItemType(1);
            exceptionQuestion.setLevel(1);
            long questionId = exceptionQuestion.getQuestionId();
            List<ProcessedProblemExamEntity.ExceptionQuestion.ExceptionStudent> exceptionStudentList = exceptionQuestion.getExceptionStudentList();
            // A null or empty student list leaves the question with no sub-items. An empty
            // question list yields an empty result.
            if (exceptionStudentList != null) {
                for (ProcessedProblemExamEntity.ExceptionQuestion.ExceptionStudent student : exceptionStudentList) {
                    student.setItemType(2);
                    student.setLevel(2);
                    // Copied so the click handler can read questionId from the student alone,
                    // without its parent.
                    student.setQuestionId(questionId);
                    exceptionQuestion.addSubItem(student);
                }
            }
            // Students are not added here. They reach the list only as sub-items of this question.
            data.add(exceptionQuestion);
        }
        return data;
    }
}
