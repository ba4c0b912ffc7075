/*
 * Lists the exams awaiting judging, with swipe-to-refresh and paged loading, and opens the
 * landscape judging screen for a chosen exam. A JudgeListPresenter is created by onActivityCreated
 * or the first lazy load, whichever comes first. The presenter then drives the list through the
 * view callbacks: first load, refresh, appended pages, empty and error states. The fragment is
 * registered on the ClientHolder client for its lifetime, and a posted JudgeQuestionCache makes it
 * reload the list.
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

import com.squareup.otto.Subscribe;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.examination.entity.ExamJudgeListEntity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentLandscapeActivity;
import com.belderen.teacher.examination.ui.adapter.ExamJudgeListAdapter;
import com.belderen.teacher.contract2.JudgeListContract;
import com.belderen.teacher.event2.JudgeQuestionCache;
import com.belderen.teacher.judge.presenter.JudgeListPresenter;

import java.util.List;

/**
 * 评卷tab考试列表
 */
public class ExamJudgeListFragment extends BaseFragment implements JudgeListContract.JudgeListView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Null before onActivityCreated or onLazyLoad first runs, and again after onDestroy.
     */
    private JudgeListContract.JudgeListPresenter presenter;
    private ExamJudgeListAdapter adapter;

    public static ExamJudgeListFragment newInstance() {
        ExamJudgeListFragment fragment = new ExamJudgeListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(JudgeListContract.JudgeListPresenter judgeListPresenter) {
    }

    @Override
    public void showExamList(List<ExamJudgeListEntity.Exam> exams) {
        // The first page replaces whatever the adapter held, and hideLoading ends the loading
        // state shown by onLazyLoad or a retry.
        hideLoading();
        adapter.setNewData(exams);
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        showLoading();
        // onActivityCreated may already have built the presenter, so it is only created here when
        // missing; either way retry is called after the loading state is shown.
        if (presenter == null) {
            presenter = new JudgeListPresenter();
            presenter.attachView(this);
        }
        presenter.retry();
    }

    @Override
    public void showToastAndStopRefreshing(String msg) {
        showToast(msg);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showWarning(String msg) {
        // The list is emptied before the message appears, and the empty view is shown only while
        // the fragment is attached.
        adapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isAdded()) {
            showEmptyView(msg, null);
        }
    }

    @Override
    public void showRefreshedExamList(List<ExamJudgeListEntity.Exam> exams) {
        adapter.setNewData(exams);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String msg) {
        // Only a failed page load lands here; the adapter shows its load-more failure state and
        // the rows already shown stay.
        adapter.loadMoreFail();
    }

    /**
     * A page with more to follow is appended and load-more stays open. appendLastExams appends
     * the last page and closes load-more.
     */
    @Override
    public void appendMoreExams(List<ExamJudgeListEntity.Exam> exams) {
        adapter.addData(exams);
        adapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        adapter.setEnableLoadMore(enabled);
    }

    @Override
    public void appendLastExams(List<ExamJudgeListEntity.Exam> exams) {
        adapter.addData(exams);
        adapter.loadMoreEnd();
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive through the presenter callbacks.
        adapter = new ExamJudgeListAdapter(null);
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new ExamJudgeListFragment.ExamJudgeItemChildClickListener());
    }

    class ExamJudgeItemChildClickListener extends OnItemChildClickListener {

        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int viewId = view.getId();
            final ExamJudgeListEntity.Exam exam = ExamJudgeListFragment.this.adapter.getItem(position);
            // The arbitrate button opens the judging screen in arbitration mode with no status
            // check; taps on every other child view go through the status check below.
            if (viewId == R.id.btn_arbitrate) {
                Bundle bundle = new Bundle();
                bundle.putLong("paperId", exam.getPaperId());
                bundle.putBoolean("arbitrate", true);
                startActivityWithBundle(ExamJudgmentLandscapeActivity.class, bundle);
            } else {
                boolean judgeStart = exam.isJudgeStart();
                int examPaperStatusCode = exam.getExamPaperStatusCode();
                // Only status codes 51 and 61 react, and any other code makes the tap do nothing.
                // Within those codes, the judge button opens the screen only when judging has
                // started; every other case shows the no-student toast. For example, status 51
                // with judgeStart false gives the toast.
                if (examPaperStatusCode == 51 || examPaperStatusCode == 61) {
                    if (judgeStart && viewId == R.id.btn_judge) { //评卷
                        Bundle bundle = new Bundle();
                        bundle.putLong("paperId", exam.getPaperId());
                        bundle.putBoolean("arbitrate", false);
                        startActivityWithBundle(ExamJudgmentLandscapeActivity.class, bundle);
                    } else {
                        showToastRes(R.string.text_no_judge_student);
                    }
                }
            }
        }
    }


    /**
     * The network-error view's retry shows loading again and asks the presenter to reload.
     */
    @Override
    public void showEmpty() {
        showNetworkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.retry();
            }
        });
    }

    /**
     * errorCode and errorMsg are not displayed; the screen is the same network-error view that
     * showEmpty uses.
     */
    @Override
    public void showErrorCode(int errorCode, String errorMsg) {
        showNetworkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.retry();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same on-demand creation as in onLazyLoad, so whichever callback runs first makes the
        // single presenter.
        if (presenter == null) {
            presenter = new JudgeListPresenter();
            presenter.attachView(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call is paired with ClientHolder.getClient().unregister(this) in onDestroy; keep them in
        // matching lifecycle callbacks.
        ClientHolder.getClient().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_judge_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        // Clearing the field makes onRefreshExamList skip any event that still arrives after
        // destruction.
        presenter = null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more and pull-to-refresh call the presenter directly, so both expect it to have
        // been created already.
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Any JudgeQuestionCache posted on the client triggers a reload; the event's contents are not
     * read.
     */
    @Subscribe
    public void onRefreshExamList(JudgeQuestionCache cache) {
        if (presenter != null) {
            presenter.retry();
        }
    }
}
