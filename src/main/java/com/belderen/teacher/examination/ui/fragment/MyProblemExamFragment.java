/*
 * Shows the problem exams of one task, identified by the taskInfoId passed through newInstance, in
 * a pull-to-refresh list. The fragment builds its own presenter in onActivityCreated or
 * onLazyLoad, whichever runs first, and drops it in onDestroy. Loads start from the lazy first
 * load, a swipe, or the retry button of the error view, and each one asks for the same taskInfoId.
 * Results come back through showProblemExams, showLoadError or showWarning, and each of these
 * stops the swipe spinner. Tapping a row only shows a toast saying whether that exam is handled.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.examination.entity.MyProblemExamEntity;
import com.belderen.teacher.examination.ui.adapter.MyProblemExamAdapter;
import com.belderen.teacher.contract2.MyProblemExamContract;
import com.belderen.teacher.judge.presenter.MyProblemExamPresenter;

import java.util.List;

public class MyProblemExamFragment extends BaseFragment implements MyProblemExamContract.MyProblemExamView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MyProblemExamAdapter adapter;
    private MyProblemExamContract.MyProblemExamPresenter presenter;

    /**
     * Bundle key shared by newInstance and initView. Both must use the same string, or taskInfoId
     * reads back as 0.
     */
    private static final String TASK_INFO_ID_KEY = "taskInfoId";

    /**
     * Stays 0 until initView reads it from the arguments. Every load request sends this value.
     */
    private long taskInfoId;


    /**
     * 创建一个新的实例 MyProblemExamFragment.
     */
    public static MyProblemExamFragment newInstance(long taskInfoId) {
        // The id travels in the arguments bundle rather than a constructor, because the framework
        // re-creates fragments through the no-argument constructor and restores their arguments.
        MyProblemExamFragment fragment = new MyProblemExamFragment();
        Bundle args = new Bundle();
        args.putLong(TASK_INFO_ID_KEY, taskInfoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProblemExams(List<MyProblemExamEntity> examEntities) {
        hideLoading();
        adapter.setNewData(examEntities);
        // Guarded because the bound field can be null when no view is bound.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoadError(String content) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The retry button shows the loading state first and then reloads the same task. A swipe
        // refresh does not show the loading state.
        showEmptyView(content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadProblemExams(taskInfoId);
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
        // Either this method or onActivityCreated may create the presenter. The null check keeps a
        // single instance attached.
        if (presenter == null) {
            presenter = new MyProblemExamPresenter();
            presenter.attachView(this);
        }
        showLoading();
        presenter.loadProblemExams(taskInfoId);
    }

    @Override
    public void showWarning(String msg) {
        // Clears the list and passes no click listener, so the warning view offers no retry.
        // showEmptyView is skipped when the fragment is no longer added to an activity.
        adapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isAdded()) {
            showEmptyView(msg, null);
        }
    }

    /**
     * Left empty because the fragment creates and attaches its own presenter.
     */
    @Override
    public void setPresenter(MyProblemExamContract.MyProblemExamPresenter presenter) {
    }

    @Override
    public void initView() {
        // Arguments are present only when the fragment was created through newInstance.
        taskInfoId = getArguments().getLong(TASK_INFO_ID_KEY);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Starts with no data. showProblemExams fills it.
        adapter = new MyProblemExamAdapter(null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter field, typed as MyProblemExamAdapter, rather than the raw
                // BaseQuickAdapter parameter, so getItem yields a MyProblemExamEntity.
                MyProblemExamEntity examEntity = MyProblemExamFragment.this.adapter.getItem(position);
                boolean isHandle = examEntity.isHandle();
                if (isHandle) {
                    showToastRes(R.string.text_handled);
                } else {
                    showToastRes(R.string.text_to_be_handle);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new MyProblemExamPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_problem_exam, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches before the reference is cleared. With presenter set to null, a later
            // onActivityCreated or onLazyLoad builds and attaches a new one.
            presenter.detachView();
        }
        presenter = null;
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh reload does not call showLoading. The swipe spinner is stopped by
        // showProblemExams, showLoadError or showWarning.
        presenter.loadProblemExams(taskInfoId);
    }
}
