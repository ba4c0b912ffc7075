/*
 * Shows a paged list of exam reports in a swipe-to-refresh RecyclerView and opens a report page
 * when an item is tapped. The fragment is the view side of ExamReportListContract. It asks an
 * ExamReportListPresenter for a first page, a refreshed page or the next page, each time passing
 * the exam type and start and end time it has stored, and the presenter answers through the show,
 * append and load-more callbacks. A custom-report flag from the arguments decides whether loading
 * starts as soon as the views are set up, and which activity a tapped item opens. The presenter is
 * created lazily by whichever of onActivityCreated, loadData or initView runs first, and it is
 * detached in onDestroy.
 */
package com.belderen.teacher.report.ui.fragment;

import android.app.Activity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.contract.ExamReportListContract;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.ExamReportListEntity;
import com.belderen.teacher.report.presenter.ExamReportListPresenter;
import com.belderen.teacher.report.ui.activity.CustomReportDetailActivity;
import com.belderen.teacher.report.ui.activity.ExamReportActivity;
import com.belderen.teacher.report.ui.adapter.ExamReportListAdapter;
import com.belderen.teacher.utils.DensityUtils;

import java.util.List;

/**
 * 考试分析报告列表
 */
public class ExamReportListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener,ExamReportListContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Argument keys that initView reads back. A fragment made by the no-argument newInstance has
     * none of them, so mIsCustom stays false and both times stay 0.
     */
    private static final String KEY_IS_CUSTOM = "isCustom";
    private static final String KEY_START_TIME = "startTime";
    private static final String KEY_END_TIME = "endTime";
    private ExamReportListAdapter mAdapter;
    private ExamReportListContract.Presenter mPresenter;
    private boolean mIsCustom;
    private long mStartTime;
    private long mEndTime;

    /**
     * Exam type sent with every presenter request. Only setExamType or reloadData set it, so it is
     * 0 until one of them runs.
     */
    private int mExamType;

    /**
     * Attaches an empty bundle, so getArguments is non-null and initView reads the defaults: not
     * custom, with start and end time 0.
     */
    public static ExamReportListFragment newInstance() {
        ExamReportListFragment fragment = new ExamReportListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ExamReportListFragment newInstance(final boolean isCustom,long startTime,long endTime) {
        ExamReportListFragment fragment = new ExamReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_CUSTOM, isCustom);
        bundle.putLong(KEY_START_TIME, startTime);
        bundle.putLong(KEY_END_TIME, endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化Presenter
        if (mPresenter == null) {
            // The null check keeps a single presenter if loadData or initView has already created
            // one.
            mPresenter = new ExamReportListPresenter();
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_report_list, container, false);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Lists that are not custom start loading here rather than in initView. The request uses
        // whatever exam type and times are stored at this moment.
        showLoading();
        // 初始化Presenter
        if (mPresenter == null) {
            mPresenter = new ExamReportListPresenter();
            mPresenter.attachView(this);
        }
        // 加载考试列表
        mPresenter.loadExamReports(mExamType,mStartTime,mEndTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the presenter is null. reloadData, onRefresh, onLoadMoreRequested and the retry
        // listeners use it without a check, so they must only run before onDestroy.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void initView() {
        // The arguments hold the mode and the time range. getBoolean and getLong fall back to
        // false and 0 when a key is absent.
        if (getArguments() != null) {
            mIsCustom = getArguments().getBoolean(KEY_IS_CUSTOM);
            mStartTime = getArguments().getLong(KEY_START_TIME);
            mEndTime = getArguments().getLong(KEY_END_TIME);
        }
        // 设置下拉刷新，上拉加载更多
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty. Items arrive through showExamList, appendExamList or the
        // load-more callbacks.
        mAdapter = new ExamReportListAdapter(null);
        mAdapter.setOnLoadMoreListener(this);
        // A 16dp blank header sits above the first item.
        mAdapter.addHeaderView(createSpacer(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 定制报告和考试报告处理点击，跳转不同的页面
                Bundle bundle = new Bundle();
                // The custom flag picks the target. Custom reports open CustomReportDetailActivity
                // with a web address from ReportDataSource, and other reports open
                // ExamReportActivity.
                final ExamReportListEntity.ExamEntity reportEntity = (ExamReportListEntity.ExamEntity) mAdapter.getItem(position);
                String examNo = reportEntity.getExamNo();
                String examName = reportEntity.getExamName();
                if(mIsCustom){
                    List<ExamReportListEntity.ExamEntity.PaperInfoEntity> paperInfoEntityList = reportEntity.getPaperInfos();
                    // Weight setting is offered when any of the exam's papers has subject major
                    // code 3. A null paper list leaves it false.
                    boolean enableSettingWeight = false;
                    if(paperInfoEntityList!=null){
                        for(ExamReportListEntity.ExamEntity.PaperInfoEntity paperInfoEntity:paperInfoEntityList){
                            if(paperInfoEntity.getSubjectMajorCode()==3){
                                enableSettingWeight = true;
                                break;
                            }
                        }
                    }

                    String url = ReportDataSource.getInstance().getCustomReportUrl();
                    bundle.putBoolean("enableSettingWeight", enableSettingWeight);
                    bundle.putString("examNo", examNo);
                    bundle.putString("examName", examName);
                    bundle.putString("url", url);
                    launchActivity(CustomReportDetailActivity.class, bundle);
                }else{
                    // Only report status 1 or 2 opens the report, and a tap on an item with any
                    // other status does nothing. Here the name is passed under examTitle, not
                    // examName as in the custom branch.
                    int status = reportEntity.getReportStatus();
                    if(status == 2 || status == 1){
                        bundle.putString("examNo", examNo);
                        bundle.putString("examTitle", examName);
                        launchActivity(ExamReportActivity.class, bundle);
                    }
                }
            }
        });

        // Custom lists load as soon as the views are ready, using the time range from the
        // arguments. Other lists wait for loadData or reloadData.
        if(mIsCustom){
            showLoading();
            if (mPresenter == null) {
                mPresenter = new ExamReportListPresenter();
                mPresenter.attachView(this);
            }
            mPresenter.loadExamReports(mExamType, mStartTime, mEndTime);
        }
    }

    @Override
    public View getContentView() {
        return mSwipeRefreshLayout;
    }

    /**
     * Stores the new filter before loading, so later refreshes, load-more requests and retry taps
     * repeat the same query.
     */
    public void reloadData(int examType,long startTime,long endTime){
        mExamType = examType;
        mStartTime = startTime;
        mEndTime = endTime;
        showLoading();
        mPresenter.loadExamReports(mExamType, mStartTime, mEndTime);
    }

    public void setExamType(int examType){
        mExamType = examType;
    }

    @Override
    public void setPresenter(ExamReportListContract.Presenter presenter) {

    }

    @Override
    public void showExamList(List<ExamReportListEntity.ExamEntity> examReportEntities) {
        // Switches from the loading state to the list and replaces any earlier items with this
        // page.
        showContent();
        mAdapter.setNewData(examReportEntities);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Lets the presenter switch the adapter's bottom load-more trigger on or off.
        mAdapter.setEnableLoadMore(enabled);
    }

    @Override
    public void showError(int code, String msg) {
        // The error code is not used. The retry button repeats the first-page load with the stored
        // filter.
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadExamReports(mExamType, mStartTime, mEndTime);
            }
        });
    }

    @Override
    public void showEmpty(String msg) {
        // Clears the list and stops the refresh spinner. The tip text is fetched only while the
        // fragment is added, because getString needs an attached context and throws without one.
        mAdapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if(isAdded()){
            showErrorLayout(getString(R.string.text_no_exam_report_tips), null);
        }
    }

    @Override
    public void showNetworkError() {
        showNetworkErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadExamReports(mExamType, mStartTime, mEndTime);
            }
        });
    }

    @Override
    public void appendExamList(List<ExamReportListEntity.ExamEntity> examReportEntities) {
        // Replaces the adapter's contents with the given list and stops the pull-to-refresh
        // spinner.
        mAdapter.setNewData(examReportEntities);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoadFailure(String message) {
        // The list on screen is left as it was; a toast is shown and the spinner is stopped.
        showToast(message);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void appendMoreExams(List<ExamReportListEntity.ExamEntity> examReportEntities) {
        // Adds the page below the existing items and marks the load-more as finished, so the next
        // scroll to the bottom can ask again.
        mAdapter.addData(examReportEntities);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFailed(String message) {
        // The adapter's failed state lets the user retry the next page. The message is not shown.
        mAdapter.loadMoreFail();
    }

    @Override
    public void appendExamsAndEnd(List<ExamReportListEntity.ExamEntity> examReportEntities) {
        mAdapter.addData(examReportEntities);
        // loadMoreEnd tells the adapter there are no more pages, so onLoadMoreRequested stops
        // firing.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // A pull-down asks the presenter for a fresh first page with the stored filter.
        mPresenter.refreshExamReports(mExamType, mStartTime, mEndTime);
    }

    /**
     * This is the BaseQuickAdapter.RequestLoadMoreListener callback that was registered through
     * mAdapter.setOnLoadMoreListener(this). It asks for the next page with the same filter as the
     * first load.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMoreExamReports(mExamType, mStartTime, mEndTime);
    }

    /**
     * 上下间隔16dp
     */
    private Space createSpacer(Activity context) {
        Space space = new Space(context);
        // The spacer is full width and 16dp tall; dp2px converts the height to pixels for the
        // screen density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 16.0F));
        space.setLayoutParams(params);
        return space;
    }
}
