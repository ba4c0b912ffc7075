/*
 * Shows a paged list of homework filtered by time range and status. HomeworkListPresenter loads
 * the pages and reports back through the onRefresh/onLoadMore/onListLoad callbacks. mRefreshing
 * and mLoadingMore stop a pull-to-refresh and a next-page load from overlapping. Otto bus events
 * change the time range, which reloads at once, or mark the list stale, which reloads the next
 * time the fragment becomes visible. The presenter is created by onActivityCreated or
 * onFirstUserVisible, whichever runs first, and it is detached and dropped in onDestroy.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.a.a.c_2;
import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.BusProvider;
import com.belderen.teacher.component.ui.calendar.CalendarSelectEvent;
import com.belderen.teacher.homework.contract.HomeworkListContract;
import com.belderen.teacher.homework.entity.HomeworkListEntity;
import com.belderen.teacher.homework.event.HomeworkRefreshEvent;
import com.belderen.teacher.homework.presenter.HomeworkListPresenter;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkListAdapter;
import com.belderen.teacher.utils.DateUtil;
import com.belderen.teacher.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeworkListFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        c_2.b_2, HomeworkListContract.HomeworkView {

    /**
     * These views are filled in by HomeworkListFragmentNew_ViewBinding and set to null again on
     * unbind.
     */
    @BindView(R.id.rv_homework_list)
    RecyclerView mRvHomeworkList;
    @BindView(R.id.srl_homework_list)
    SwipeRefreshLayout mSrlHomeworkList;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    @BindView(R.id.ll_selected_time_bar)
    LinearLayout mLlSelectedTimeBar;
    @BindView(R.id.pb_waiting)
    ProgressBar mPbWaiting;
    @BindView(R.id.iv_refresh_list)
    ImageView mIvRefreshList;
    // 列表是否正在刷新
    private boolean mRefreshing;
    // 列表是否正在加载更多
    private boolean mLoadingMore;
    // 列表是否还有更多
    private boolean mHasMore;
    // 列表适配器
    private HomeworkListAdapter mAdapter;
    // 当前页数
    private int mPageNum;
    // 当前列表对象
    private List<HomeworkListEntity.ResultBean> mResults = new ArrayList<>();
    // 需要刷新界面
    private boolean mNeedRefresh;
    // presenter对象
    private HomeworkListContract.Presenter mPresenter;
    // 开始时间
    private long mStartTime = 0L;
    // 结束时间
    private long mEndTime = 0L;
    // 当前作业状态
    private int mStatus = 0;

    public static HomeworkListFragmentNew newInstance() {
        HomeworkListFragmentNew fragment = new HomeworkListFragmentNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onFirstUserVisible also creates the presenter when it is still null, so whichever of the
        // two runs first attaches it.
        if (mPresenter == null) {
            mPresenter = new HomeworkListPresenter();
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroyView, so a recreated view registers
        // again only after the previous one has unregistered.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.fragment_homework_list_new, container, false);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        showLoading();
        LogUtil.debug(TAG, "homeworklist onFirstUserVisible");
        if (mPresenter == null) {
            mPresenter = new HomeworkListPresenter();
            mPresenter.attachView(this);
        }
        // The first load uses the current range and status, which are 0 unless an event or
        // filterByStatus has changed them.
        mPresenter.loadHomeworkList(mStartTime, mEndTime, mStatus);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The stale flag is cleared only once a reload has actually started. If the view is not
        // yet bound, the flag survives until a later visible call.
        if (mNeedRefresh) {
            if (mSrlHomeworkList != null) {
                mSrlHomeworkList.setRefreshing(true);
                mPresenter.loadHomeworkList(mStartTime, mEndTime, mStatus);
                mNeedRefresh = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        LogUtil.debug(TAG, "homeworklist onDestroy");
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // After this, mPresenter is null; filterByStatus checks for that and returns false.
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void initViews() {
        mSrlHomeworkList.setOnRefreshListener(this);
        mRvHomeworkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeworkListAdapter();
        mAdapter.a(this);
        mRvHomeworkList.setAdapter(mAdapter);
        // The value for the tapped position is cast to ResultBean. When it is null, nothing is
        // launched; otherwise the task id, group id and group name go out under the keys "taskId",
        // "groupId" and "groupName".
        mRvHomeworkList.addOnItemTouchListener(new com.c.a.a.a.d.c_2() {
            @Override
            public void e(c_2 adapter, View view, int position) {
                HomeworkListEntity.ResultBean resultBean = (HomeworkListEntity.ResultBean) mAdapter.f(position);
                if (resultBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskId", resultBean.getTaskId());
                    bundle.putLong("groupId", resultBean.getGroupId());
                    bundle.putString("groupName", resultBean.getGroupName());
                    launchActivity(HomeworkDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public View getContentView() {
        return mSrlHomeworkList;
    }

    @OnClick({R.id.iv_refresh_list})
    public void OnClick(View v) {
        switch (v.getId()) {
            // The refresh icon goes through onRefresh, so it obeys the same busy guard as a
            // pull-to-refresh.
            case R.id.iv_refresh_list:
                onRefresh();
                break;
        }
    }

    /**
     * 重置刷新状态
     */
    private void resetRefreshState() {
        // Clears the refresh flag and swaps the progress bar back to the refresh icon. Both
        // refresh callbacks call it.
        mRefreshing = false;

        if (mSrlHomeworkList != null) {
            mSrlHomeworkList.setRefreshing(false);
        }
        mIvRefreshList.setVisibility(View.VISIBLE);
        mPbWaiting.setVisibility(View.GONE);
    }

    /**
     * 加载完更多数据
     */
    private void finishLoadMore() {
        // Each of the three load-more finishers clears mLoadingMore before calling the adapter, so
        // a() can start another page afterwards.
        mLoadingMore = false;
        mAdapter.i();
    }

    /**
     * 加载完更多数据，但已经没有更多数据了
     */
    private void finishLoadMoreWithoutMore() {
        mLoadingMore = false;
        mAdapter.h();
    }

    /**
     * 加载更多失败
     */
    private void failLoadMore() {
        mLoadingMore = false;
        mAdapter.j();
    }

    /**
     * 处理列表数据
     *
     * @param isRefresh 是否为刷新列表
     * @param entity    服务器实体
     */
    private void handleListResult(boolean isRefresh, HomeworkListEntity entity) {
        // On a refresh, rows are replaced; otherwise they are appended. A null or empty result
        // adds nothing, but mPageNum and the adapter are still updated.
        mPageNum = entity.getPageNum();
        if (isRefresh) {
            mResults.clear();
        }
        if (entity.getResult() != null && entity.getResult().size() > 0) {
            mResults.addAll(entity.getResult());
        }
        mAdapter.a(mResults);

        // 更新列表
        if (mResults.size() == 0) {
            showEmptyState(true, null);
        } else {
            showEmptyState(false, null);
        }
        // 判断是否还有更多
        mHasMore = entity.getTotal() > mPageNum * 30;
        if (!mHasMore) {
            finishLoadMoreWithoutMore();
        }
    }

    /**
     * 显示界面空状态
     *
     * @param show    是否显示
     * @param message 显示的信息
     */
    private void showEmptyState(boolean show, String message) {
        // Passing false does nothing. When shown, an empty message falls back to
        // getEmptyMessage(), and the retry click reloads with the current range and status.
        if (show) {
            showEmpty(R.drawable.img_empty_data, TextUtils.isEmpty(message) ? getEmptyMessage() : message, "暂无作业",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showLoading();
                            mIvRefreshList.setVisibility(View.GONE);
                            mPbWaiting.setVisibility(View.VISIBLE);
                            mPresenter.loadHomeworkList(mStartTime, mEndTime, mStatus);
                        }
                    });
        }
    }

    /**
     * 获取空状态信息
     *
     * @return 空状态信息
     */
    private String getEmptyMessage() {
        String message = "";

        return message;
    }

    /**
     * 更新选择时间状态栏
     */
    private void updateTimeBar() {
        // 更新界面
        if (mStartTime == 0 && mEndTime == 0) {
            mLlSelectedTimeBar.setVisibility(View.GONE);
        } else {
            mLlSelectedTimeBar.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("当前 : ")
                    .append(DateUtil.formatTime(mStartTime, "yy/MM/dd"))
                    .append("-")
                    .append(DateUtil.formatTime(mEndTime, "yy/MM/dd"));
            mTvSelectedTime.setText(sb);
        }
    }

    /**
     * 过滤状态
     *
     * @param status 作业状态
     * @return 是否过滤
     */
    public boolean filterByStatus(int status) {
        // 重复点击不刷新
        if (mRefreshing || mLoadingMore || mPresenter == null) {
            return false;
        }

        mStatus = status;
        showLoading();
        mPresenter.loadHomeworkList(mStartTime, mEndTime, mStatus);

        return true;
    }

    @Override
    public void onRefresh() {
        // mRefreshing is set before the load, so repeated pulls or icon taps are ignored until
        // resetRefreshState runs in a refresh callback.
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mIvRefreshList.setVisibility(View.GONE);
        mPbWaiting.setVisibility(View.VISIBLE);
        mAdapter.c(false);
        mRefreshing = true;
        mSrlHomeworkList.setRefreshing(true);
        mPresenter.loadHomeworkList(mStartTime, mEndTime, mStatus);
    }

    @Override
    public void a() {
        // A next-page load starts only when the list is idle and mHasMore is true. mHasMore starts
        // false, so no next page is requested before the first result arrives.
        if (mRefreshing || mLoadingMore || !mHasMore) {
            return;
        }
        mLoadingMore = true;
        mPresenter.loadMoreHomeworkList(mStartTime, mEndTime, mPageNum, mStatus);
    }

    @Override
    public void onRefreshSuccess(HomeworkListEntity entity) {
        // Each presenter callback returns early when the fragment is detached or its activity is
        // gone or finishing, because the rest touches views and resources.
        if (this.isDetached() || this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        hideProgressDialog();
        resetRefreshState();
        hideLoading();
        handleListResult(true, entity);
    }

    @Override
    public void onRefreshFailed(String message) {
        if (this.isDetached() || this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        hideProgressDialog();
        resetRefreshState();
        hideLoading();
        // With no rows, the failure becomes the empty state. With rows on screen, they are kept
        // and a toast shows the message, falling back to common_operate_fail.
        if (mResults.size() == 0) {
            showEmptyState(true, TextUtils.isEmpty(message) ? getEmptyMessage() : message);
        } else {
            showEmptyState(false, null);
            showToast(TextUtils.isEmpty(message) ? getString(R.string.common_operate_fail) : message);
        }
    }

    @Override
    public void onListLoadFailed(String message) {
        if (this.isDetached() || this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        hideProgressDialog();

        // Unlike onRefreshFailed, this failure clears any rows already shown before it shows the
        // empty state.
        mResults.clear();
        mAdapter.a(mResults);
        showEmptyState(true, message);
    }

    @Override
    public void onLoadMoreSuccess(HomeworkListEntity entity) {
        if (this.isDetached() || this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        finishLoadMore();
        hideLoading();
        // Appends the new page through handleListResult(false, ...), which also recomputes
        // mHasMore.
        handleListResult(false, entity);
    }

    @Override
    public void onLoadMoreFailed(String message) {
        if (this.isDetached() || this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        failLoadMore();
        hideLoading();
        if (mResults.size() == 0) {
            showEmptyState(true, TextUtils.isEmpty(message) ? getEmptyMessage() : message);
        } else {
            showEmptyState(false, null);
            showToast(TextUtils.isEmpty(message) ? getString(R.string.common_operate_fail) : message);
        }
    }

    /**
     * The presenter is assigned in onActivityCreated or onFirstUserVisible, not through this
     * method.
     */
    @Override
    public void setPresenter(HomeworkListContract.Presenter presenter) {

    }

    @Subscribe
    public void onRefreshEvent(HomeworkRefreshEvent event) {
        // Events of type 2 are ignored; any other type only marks the list stale, and
        // onUserVisible does the reload.
        if (2 != event.type) {
            mNeedRefresh = true;
        }
    }

    @Subscribe
    public void onCalendarEvent(CalendarSelectEvent calendarSelectEvent) {
        // Only type 0 events change the range. While a refresh or load-more runs, the event is
        // dropped with a toast and the old range is kept.
        if (calendarSelectEvent.getType() == 0) {
            // 如果正在刷新，不进行操作
            if (mRefreshing) {
                showToast("正在刷新列表，请稍后重试");
                return;
            }
            // 如果正在加载更多，不进行操作
            if (mLoadingMore) {
                showToast("正在加载数据，请稍后重试");
                return;
            }
            // The new range is stored before updateTimeBar and the load, so both use it.
            this.mStartTime = calendarSelectEvent.getStartTime();
            this.mEndTime = calendarSelectEvent.getEndTime();

            updateTimeBar();
            showProgressDialog();
            mPresenter.loadHomeworkList(mStartTime, mEndTime, mStatus);
        }
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }
}
