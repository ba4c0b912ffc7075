package com.belderen.teacher.examination.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.c.a.a.a.c_2;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.examination.contract.ExamListContract;
import com.belderen.teacher.examination.contract.ExamListContract.ExamListPresenter;
import com.belderen.teacher.examination.entity.AllExamListEntity;
import com.belderen.teacher.examination.presenter.ExamListPresenterImpl;
import com.belderen.teacher.examination.ui.adapter.ExamListAdapter2;
import com.belderen.teacher.report.ui.activity.ExamReportActivity;
import com.belderen.teacher.util.ScreenUtils;

import java.util.List;

/**
 * @description 全部考试列表
 */

public class AllExamListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , c_2.b_2, ExamListContract.ExamListView {
    private static final String GRADE_ID_KEY = "gradeId";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private int mGradeId;

    private ExamListAdapter2 mAdapter;

    private ExamListPresenter mPresenter;

    /**
     * Use this factory. initView reads the grade id from the arguments and would fail on null
     * arguments.
     */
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
        // Either onActivityCreated or lazyLoad may create the presenter first, so both create it
        // only when it is absent.
        if (mPresenter == null) {
            mPresenter = new ExamListPresenterImpl();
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
    protected void lazyLoad() {
        super.lazyLoad();
        showLoading();
        if (mPresenter == null) {
            mPresenter = new ExamListPresenterImpl();
            mPresenter.attachView(this);
        }
        mPresenter.loadExams(mGradeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void initView() {
        // The grade id is taken from the arguments here. Before initView runs, lazyLoad and
        // retries would use 0.
        mGradeId = getArguments().getInt(GRADE_ID_KEY);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data; rows arrive through showExams or refreshExams.
        mAdapter = new ExamListAdapter2(null);
        mAdapter.a(this);
        mAdapter.d(createTopSpace());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.c.a.a.a.d.a_2() {

            @Override
            public void e(c_2 adapter, View view, int position) {
                Bundle bundle = new Bundle();
                AllExamListEntity.ExamEntity entity = (AllExamListEntity.ExamEntity) mAdapter.f(position);
                String examNo = entity.getExamNo();
                String examTitle = entity.getExamName();
                int reportStatus = entity.getReportStatus();
                // Only report status 1 or 2 opens the report. Taps on rows with any other status
                // do nothing.
                if (reportStatus == 2 || reportStatus == 1) {
                    // The bundle keys are plain strings and have to match what the receiving
                    // activity reads.
                    bundle.putString("examNo", examNo);
                    bundle.putString("examTitle", examTitle);
                    readyGo(ExamReportActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public View getRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /**
     * Requires the presenter to exist, that is, after onActivityCreated or lazyLoad. Otherwise
     * mPresenter is null.
     */
    public void setGradeId(int gradeId) {
        this.mGradeId = gradeId;
        showLoading();
        mPresenter.loadExams(gradeId);
    }

    @Override
    public void onPresenterAttached(ExamListContract.ExamListPresenter presenter) {

    }

    @Override
    public void showExams(List<AllExamListEntity.ExamEntity> exams) {
        showContent();
        mAdapter.a(exams);

    }

    @Override
    public void setLoadMoreEnabled(boolean isEnabled) {
        mAdapter.c(isEnabled);
    }

    @Override
    public void showErrorWithRetry(int errorCode, String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadExams(mGradeId);
            }
        });
    }

    @Override
    public void showLoadError(String error) {
        // The cast picks the List overload for the null argument.
        mAdapter.a((List<AllExamListEntity.ExamEntity>) null);
        // Null check because the layout may already be unbound when a late load result arrives.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only show the error view while the fragment is attached.
        if (isAdded()) {
            showError(error, null);
        }
    }

    @Override
    public void showRetryView() {
        showRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadExams(mGradeId);
            }
        });
    }

    @Override
    public void refreshExams(List<AllExamListEntity.ExamEntity> exams) {
        mAdapter.a(exams);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showRefreshError(String error) {
        showToast(error);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void appendExams(List<AllExamListEntity.ExamEntity> exams) {
        mAdapter.b(exams);
        mAdapter.i();
    }

    @Override
    public void showLoadMoreError(String error) {
        mAdapter.j();
    }

    @Override
    public void appendFinalExams(List<AllExamListEntity.ExamEntity> exams) {
        mAdapter.b(exams);
        mAdapter.h();
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh(mGradeId);
    }

    @Override
    public void a() {
        mPresenter.loadMore(mGradeId);
    }

    /**
     * Needs an attached activity for the context. Builds a full-width spacer 16dp tall.
     */
    private Space createTopSpace() {
        Space space = new Space(getActivity());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(getActivity(), 16f)));
        return space;

    }


}
