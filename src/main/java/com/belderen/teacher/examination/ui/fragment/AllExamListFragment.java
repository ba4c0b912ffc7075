/*
 * Fragment that lists all exams for one grade in a RecyclerView with pull-to-refresh and
 * load-more, acting as the view side of ExamListContract. It creates a presenter when needed and
 * requests the first page when the fragment is lazily loaded. The presenter then calls back
 * through the ExamListView methods to replace, append or end the list, or to show error states.
 * Refresh, load-more and retry all call the presenter with the same filters: page 0 and the grade
 * id, with the rest null. Tapping an exam whose report is ready opens SimpleReportActivity.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.contract2.ExamListContract;
import com.belderen.teacher.examination.entity.ExamListEntity;
import com.belderen.teacher.examination.ui.adapter.ExamListAdapter;
import com.belderen.teacher.judge.presenter.ExamListPresenter;
import com.belderen.teacher.live.entity.EnterYearEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.List;

/**
 * @description 全部考试列表
 */

public class AllExamListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, ExamListContract.ExamListView {
    /**
     * Argument key written by newInstance and read in initView; if the key is absent, getInt
     * returns 0.
     */
    private static final String GRADE_ID_KEY = "gradeId";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Grade filter sent with every search, refresh and load-more request; replaced by setGradeId.
     */
    private int mGradeId;

    private ExamListAdapter mAdapter;

    private ExamListContract.ExamListPresenter mPresenter;

    public static AllExamListFragment newInstance(int gradeId) {
        AllExamListFragment fragment = new AllExamListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GRADE_ID_KEY, gradeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Either this method or onLazyLoad may run first, so each creates and attaches the
        // presenter only when none exists yet.
        if (mPresenter == null) {
            mPresenter = new ExamListPresenter();
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_exam_list, container, false);
        return view;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        showLoading();
        if (mPresenter == null) {
            mPresenter = new ExamListPresenter();
            mPresenter.attachView(this);
        }
        // Initial query with page 0 and the grade id, every other filter null.
        mPresenter.searchExams(null, 0, mGradeId, null, null, null, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Nulling after detaching lets onActivityCreated or onLazyLoad build a new presenter if
        // they run again.
        mPresenter = null;
    }

    @Override
    public void initView() {
        mGradeId = getArguments().getInt(GRADE_ID_KEY);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data; rows arrive through showExams or showRefreshedExams.
        mAdapter = new ExamListAdapter(null);
        mAdapter.setOnLoadMoreListener(this);
        // An empty Space of 16dp is added as a header to pad the top of the list.
        mAdapter.addHeaderView(createTopSpace());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                ExamListEntity.ExamEntity entity = mAdapter.getItem(position);
                String examNo = entity.getExamNo();
                String examTitle = entity.getExamName();
                int reportStatus = entity.getReportStatus();
                // Only exams with reportStatus 1 or 2 open a report, always with reportType 1; for
                // any other status the tap does nothing.
                if (reportStatus == 2 || reportStatus == 1) {
                    bundle.putString("examNo", examNo);
                    bundle.putString("taskName", examTitle);
                    bundle.putInt("reportType", 1);
                    launchActivity(SimpleReportActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public View getRefreshView() {
        return mSwipeRefreshLayout;
    }

    /**
     * Re-queries from page 0 with the new grade. mPresenter must already exist, so this works only
     * after onActivityCreated or onLazyLoad has created it.
     */
    public void setGradeId(int gradeId) {
        this.mGradeId = gradeId;
        showLoading();
        mPresenter.searchExams(null, 0, gradeId, null, null, null, null, null);
    }

    @Override
    public void setExamPresenter(ExamListContract.ExamListPresenter presenter) {

    }

    @Override
    public void showExams(List<ExamListEntity.ExamEntity> exams) {
        showContentView();
        // setNewData replaces the whole list instead of appending to it.
        mAdapter.setNewData(exams);

    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mAdapter.setEnableLoadMore(enabled);
    }

    @Override
    public void showErrorCode(int errorCode, String msg) {
        // errorCode is not read; the retry action reloads page 0 for the current grade.
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.searchExams(null, 0, mGradeId, null, null, null, null, null);
            }
        });
    }

    @Override
    public void showWarning(String error) {
        // Clears the list and stops the refresh spinner. The error layout is shown only while the
        // fragment is still added to its activity.
        mAdapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isAdded()) {
            showErrorLayout(error, null);
        }
    }

    @Override
    public void showEmpty() {
        showNetworkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.searchExams(null, 0, mGradeId, null, null, null, null, null);
            }
        });
    }

    @Override
    public void showRefreshedExams(List<ExamListEntity.ExamEntity> exams) {
        // Pull-to-refresh result: replaces the list and hides the spinner, with a null check in
        // case the view field has already been cleared.
        mAdapter.setNewData(exams);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showToastAndStopRefreshing(String error) {
        showToast(error);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void appendMoreExams(List<ExamListEntity.ExamEntity> exams) {
        // loadMoreComplete lets the adapter request the next page again, while appendLastExams
        // uses loadMoreEnd to stop further requests.
        mAdapter.addData(exams);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showError(String error) {
        // Marks the current load-more attempt as failed, so the adapter's footer switches to its
        // failed state.
        mAdapter.loadMoreFail();
    }

    @Override
    public void appendLastExams(List<ExamListEntity.ExamEntity> exams) {
        mAdapter.addData(exams);
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showEmptyHint(String hint) {
        showToast(hint);
    }

    @Override
    public void showEnterYears(List<EnterYearEntity> years) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through filterExams and the footer through loadMoreExams; both pass
        // the same filters as the initial query.
        mPresenter.filterExams(null, 0, mGradeId, null, null, null, null, null);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMoreExams(null, 0, mGradeId, null, null, null, null, null);
    }

    private Space createTopSpace() {
        Space space = new Space(getActivity());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(getActivity(), 16f)));
        return space;

    }


}
