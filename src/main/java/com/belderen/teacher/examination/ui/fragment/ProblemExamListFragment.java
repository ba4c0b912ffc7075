/*
 * Lists problem exams in a paged list with pull-to-refresh and load-more, and opens the per-exam
 * screen when an exam is tapped. The presenter owns the paging. retry runs the first load, every
 * error-view retry and the bus-triggered reload; refresh runs on a swipe; loadMore runs when the
 * adapter asks for the next page. Results come back through showExamList, showRefreshedExamList,
 * appendMoreExams, appendLastExams, showError and setLoadMoreEnabled, which set the adapter's data
 * and its load-more state. The fragment stays registered on the event bus from onCreate to
 * onDestroy, so a PageViewState event can trigger a reload.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.examination.entity.ProblemExamListEntity;
import com.belderen.teacher.examination.ui.activity.ProblemExamListActivity;
import com.belderen.teacher.examination.ui.adapter.ProblemExamListAdapter;
import com.belderen.teacher.contract2.ProblemExamListContract;
import com.belderen.teacher.event2.PageViewState;
import com.belderen.teacher.judge.presenter.ProblemExamListPresenter;

import java.util.List;

public class ProblemExamListFragment extends BaseFragment implements ProblemExamListContract.ProblemExamListView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ProblemExamListContract.ProblemExamListPresenter presenter;
    private ProblemExamListAdapter adapter;


    /**
     * 创建一个新的实例 ProblemExamListFragment.
     */
    public static ProblemExamListFragment newInstance() {
        ProblemExamListFragment fragment = new ProblemExamListFragment();
        // The arguments bundle is always empty, and nothing is read from it.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showExamList(List<ProblemExamListEntity.Exam> resultEntities) {
        // Replaces the whole list. Unlike showRefreshedExamList, it leaves the swipe spinner
        // untouched.
        hideLoading();
        adapter.setNewData(resultEntities);
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loading is shown before the presenter exists. retry, not refresh, starts the first load.
        showLoading();
        if (presenter == null) {
            presenter = new ProblemExamListPresenter();
            presenter.attachView(this);
        }
        presenter.retry();
    }

    @Override
    public void showToastAndStopRefreshing(String msg) {
        // Used for failures that keep the current list: it only shows a toast and stops the
        // spinner.
        showToast(msg);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showWarning(String msg) {
        adapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isAdded()) {
            // msg is not shown. The warning view always uses the fixed no-exam text and has no
            // retry listener.
            showEmptyView(getString(R.string.text_no_problem_exam_tips), null);
        }
    }

    @Override
    public void setPresenter(ProblemExamListContract.ProblemExamListPresenter presenter) {

    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ProblemExamListAdapter(null);
        // Registers this fragment, so onLoadMoreRequested can fire when the end of the list is
        // reached.
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProblemExamListEntity.Exam exam = ProblemExamListFragment.this.adapter.getItem(position);
                // showAll is decided per exam. Example: examModel 1, user id 42 and manager list
                // [7, 42] gives true. A null list, or one without 42, gives false. Any other
                // examModel takes the admin flag from AppConfigPrefs.
                int examModel = exam.getExamModel();
                boolean showAll = false;
                // examModel 为 1 时，仅考试管理人员可查看全部
                if (examModel == 1) {
                    List<Long> examManageUserList = exam.getExamManageUserList();
                    long userId = prefs.getUserInfo().getUserId();
                    // contains boxes the long id to a Long, so the match is by value.
                    if (examManageUserList != null && examManageUserList.contains(userId)) {
                        showAll = true;
                    }
                } else {
                    AppConfigPrefs configPrefs = AppConfigPrefs.getInstance();
                    showAll = configPrefs.isAdmin() ? true : false;
                }
                // These keys are plain literals, so the receiving activity must read the same
                // names.
                Bundle bundle = new Bundle();
                bundle.putLong("taskInfoId", exam.getTaskInfoId());
                bundle.putString("examName", exam.getExamName());
                bundle.putString("subjectName", exam.getSubjectMajorName());
                bundle.putBoolean("showAll", showAll);
                startActivityWithBundle(ProblemExamListActivity.class, bundle);
            }
        });
    }

    @Override
    public void showEmpty() {
        // Shows the network error view. Its retry shows loading and restarts from the first load
        // through retry.
        showNetworkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.retry();
            }
        });
    }

    @Override
    public void showErrorCode(int errorCode, String error) {
        // errorCode and error are not shown. The view and its retry are the same as for showEmpty.
        showNetworkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.retry();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new ProblemExamListPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe method runs only
        // between those two calls.
        ClientHolder.getClient().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_problem_exam_list, container, false);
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

    /**
     * Only STATUS_EXCEPTION_MARKED reloads. The presenter may be null after onDestroy, hence the check.
     */
    @Subscribe
    public void onHandlePaperStatus(PageViewState pageViewState) {
        if (pageViewState != null) {
            int status = pageViewState.getStatus();
            if (status == PageViewState.STATUS_EXCEPTION_MARKED) {
                if (presenter != null) {
                    presenter.retry();
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Each load-more request is settled by appendMoreExams, appendLastExams or showError,
        // which end the adapter's loading footer.
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops in showRefreshedExamList or showToastAndStopRefreshing.
        presenter.refresh();
    }

    @Override
    public void appendMoreExams(List<ProblemExamListEntity.Exam> resultEntities) {
        // The page is appended. loadMoreComplete lets the next page be requested.
        adapter.addData(resultEntities);
        adapter.loadMoreComplete();

    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Turns the adapter's load-more on or off, which decides whether onLoadMoreRequested can
        // fire.
        adapter.setEnableLoadMore(enabled);
    }

    @Override
    public void appendLastExams(List<ProblemExamListEntity.Exam> data) {
        // The last page is appended. loadMoreEnd then stops further load-more requests.
        adapter.addData(data);
        adapter.loadMoreEnd();
    }

    @Override
    public void showError(String errorMsg) {
        // Marks the current load-more as failed in the adapter. errorMsg is not displayed.
        adapter.loadMoreFail();
    }

    @Override
    public void showRefreshedExamList(List<ProblemExamListEntity.Exam> resultEntities) {
        // Replaces the whole list and then stops the swipe spinner.
        adapter.setNewData(resultEntities);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
