/*
 * Shows one type of tutoring list, not-tutored or tutored as set by the type argument, with pull
 * to refresh, paged load-more and a chosen sort order. onCreate reads the arguments and builds the
 * presenter before initView and onActivityCreated use them. The presenter answers through the
 * onLoad callbacks, which feed handleData. The refreshing and loadingMore flags stop a refresh, a
 * load-more and a sort change from running together, and stopRefreshing and hideFooter clear them.
 * Changes made on other screens are applied in onResume: a TutorDeleteEvent sets pendingRefresh,
 * and opening an unread exercise sets needRefreshItem, whose unread-count reload ends in a posted
 * CountChangedEvent.
 */
package com.belderen.teacher.tutor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.RecyclerViewLoadMoreHelper;
import com.belderen.teacher.tutor.contract.TutorListContract;
import com.belderen.teacher.tutor.event.CountChangedEvent;
import com.belderen.teacher.tutor.event.TutorDeleteEvent;
import com.belderen.teacher.tutor.presenter.TutorListPresenter;
import com.belderen.teacher.tutor.entity.TutorListItemEntity;
import com.belderen.teacher.tutor.ui.activity.TutorDetailActivity;
import com.belderen.teacher.tutor.ui.adapter.TutorListRecyclerAdapter;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅导列表界面
 */
public class TutorListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TutorListRecyclerAdapter.OnExerciseActionListener, RecyclerViewLoadMoreHelper.OnLoadMoreListener, TutorListContract.View2 {
    /**
     * 待辅导
     */
    public static final int TYPE_NOT_TUTORED = 0;
    /**
     * 已辅导
     */
    public static final int TYPE_TUTORED = 1;
    /**
     * 排序方式参数
     */
    public static final String ARG_SORT_TYPE = "sort_type";
    /**
     * 排序，按时间
     */
    public static final int SORT_TYPE_TIME = 1;
    /**
     * 排序，按人数
     */
    public static final int SORT_TYPE_COUNT = 2;
    /**
     * type参数
     */
    public static final String ARG_TYPE = "type";
    @BindView(R.id.rv_tutor_list)
    RecyclerView mRvTutorList;
    @BindView(R.id.srl_tutor_list)
    SwipeRefreshLayout mSrlTutorList;
    @BindView(R.id.ll_footer)
    LinearLayout mLlFooter;
    /**
     * 数据类型
     */
    private int type;
    /**
     * 排序方式
     */
    private int sortType;
    /**
     * 当前页码
     */
    private int pageNum;
    /**
     * 标志是否还有更多数据
     */
    private boolean hasMore;
    /**
     * 标记是否正在刷新
     */
    private boolean refreshing;
    /**
     * 是否正在加载更多
     */
    private boolean loadingMore;
    /**
     * 标记是否有待处理的刷新，比如处理了其他界面数据的修改
     */
    private boolean pendingRefresh;
    /**
     * 数据适配器
     */
    private TutorListRecyclerAdapter adapter;
    /**
     * Created in onCreate and set to null in onDestroy; setPresenter ignores its argument.
     */
    private TutorListContract.Presenter presenter;
    /**
     * 数据
     */
    private List<TutorListItemEntity.ExerciseEntity> dataList;
    /**
     * 上拉加载控制
     */
    private RecyclerViewLoadMoreHelper loadMoreHelper;
    /**
     * 标记是否需要刷新某个Item
     */
    private boolean needRefreshItem;

    /**
     * type picks the list and is passed to the presenter and the adapter. sort is the SORT_TYPE_
     * value sent with each load request.
     */
    public static TutorListFragment newInstance(int type, int sort) {
        TutorListFragment fragment = new TutorListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SORT_TYPE, sort);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 触发刷新请求
     */
    private void requestRefresh() {
        // Skipped while any request is in flight, so only one load runs at a time.
        if (refreshing || loadingMore) {
            return;
        }
        // setRefreshing不会触发onRefresh，需要手动调用数据加载请求
        refreshing = true;
        mSrlTutorList.setRefreshing(true);
        presenter.loadData(sortType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutor_list, container, false);
    }

    @Override
    public View getContentView() {
        return mSrlTutorList;
    }

    @Override
    public void initView() {
        mSrlTutorList.setOnRefreshListener(this);
        mRvTutorList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTutorList.setLayoutManager(manager);
        mRvTutorList.setItemAnimator(new DefaultItemAnimator());
        adapter = new TutorListRecyclerAdapter(getHostActivity(), type);
        adapter.setListener(this);
        mRvTutorList.setAdapter(adapter);
        loadMoreHelper = new RecyclerViewLoadMoreHelper(this);
        loadMoreHelper.attachToRecyclerView(mRvTutorList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load uses the loading view rather than the swipe spinner, and it does not set
        // refreshing.
        showLoading();
        presenter.loadData(sortType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        dataList = new ArrayList<>();
        // The arguments come from newInstance; missing keys default to the not-tutored type and
        // the time sort.
        type = getArguments().getInt(ARG_TYPE, TYPE_NOT_TUTORED);
        sortType = getArguments().getInt(ARG_SORT_TYPE, SORT_TYPE_TIME);
        // Built here, before initView and onActivityCreated, because initView needs type and
        // onActivityCreated needs the presenter.
        presenter = new TutorListPresenter(type, getContext());
        presenter.setView(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onCreate. The presenter is then released
        // and set to null.
        EventBusHelper.getInstance().unregister(this);
        presenter.release();
        presenter = null;
        super.onDestroy();
    }

    /**
     * 切换排序方式并重新加载，正在刷新或加载更多时不切换
     */
    public boolean changeSortType(int sortType) {
        // While a refresh or load-more is pending it returns false and changes nothing, and
        // TutorListContainerFragment then keeps its old sortPosition.
        if (refreshing || loadingMore) {
            return false;
        }
        this.sortType = sortType;
        showLoading();
        presenter.loadData(this.sortType);
        return true;
    }

    @Override
    public void onExerciseClick(int position, long exerciseSubmitId) {
        TutorListItemEntity.ExerciseEntity entity = adapter.getExercise(position);
        if (entity != null) {
            // Only an unread row (isRead 0) schedules the redraw and count reload in onResume. The
            // row is marked read locally before the detail screen opens, so that redraw shows it
            // as read without reloading the list.
            needRefreshItem = entity.getIsRead() == 0;
            Bundle args = new Bundle();
            args.putString("arg_tutor_subject", ScoreUtils.formatDate(entity.getRequestDate()));
            args.putInt("arg_tutor_exercise_id", entity.getTutorialExerciseId());
            args.putInt("arg_tutor_detail_type", type);
            entity.setIsRead(1);
            launchActivity(TutorDetailActivity.class, args);
        }
    }

    @Override
    public void onExerciseAction(int position, long exerciseSubmitId) {
    }

    @Override
    public void onRefresh() {
        requestRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh asked for by a TutorDeleteEvent runs when the page comes back to the front.
        if (pendingRefresh) {
            requestRefresh();
            pendingRefresh = false;
        }
        // Redraws the rows for the changed read state, then asks the presenter for the unread
        // count again.
        if (needRefreshItem) {
            adapter.notifyDataSetChanged();
            needRefreshItem = false;
            presenter.loadUnreadCount();
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // The view fields are null once the binding is cleared, so calls from the presenter that
        // arrive after the view is gone are ignored.
        if (mSrlTutorList != null) {
            mSrlTutorList.setEnabled(enabled);
        }
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void onCountUpdated(boolean success, int count, String errMsg) {
        // Failures are dropped; only a successful count reaches other subscribers, as a
        // CountChangedEvent.
        if (success) {
            CountChangedEvent event = new CountChangedEvent(count);
            EventBusHelper.getInstance().post(event);
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is requested without changing pageNum. handleData then sets it to the page
        // number the server reports.
        if (!refreshing && !loadingMore && hasMore) {
            loadingMore = true;
            mLlFooter.setVisibility(View.VISIBLE);
            presenter.loadMore(sortType, pageNum + 1);
        }
    }

    @Override
    public boolean hasMoreData() {
        return hasMore;
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public void onLoadSuccess(TutorListItemEntity data) {
        // stopRefreshing clears refreshing, which allows the next refresh, load-more or sort
        // change.
        stopRefreshing();
        hideLoading();
        handleData(true, data);
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        stopRefreshing();
        hideLoading();
        showError(errorMsg);
    }

    @Override
    public void onLoadMoreSuccess(TutorListItemEntity data) {
        // hideFooter clears loadingMore, which opens the way for the next load-more or refresh.
        hideFooter();
        hideLoading();
        handleData(false, data);
    }

    @Override
    public void onLoadMoreFailed(String errMsg) {
        hideFooter();
        hideLoading();
        showError(errMsg);
    }

    /**
     * 处理数据
     */
    private void handleData(boolean firstOrRefresh, TutorListItemEntity data) {
        if (data != null) {
            // pageNum comes from the response, so the next load-more asks for the page after the
            // one the server returned.
            pageNum = data.getPageNum();
            // onLoadSuccess (first load or pull refresh) replaces the list. onLoadMoreSuccess
            // (load-more result) appends to it.
            if (firstOrRefresh) {
                dataList.clear();
            }
            // A null or empty result page adds nothing; after a refresh the list is then left
            // empty.
            if (data.getResult() != null && data.getResult().size() > 0) {
                dataList.addAll(data.getResult());
            }
            if (dataList.size() == 0) {
                showEmptyView();
            }
            adapter.setExercises(dataList);
            // 每页30条
            hasMore = pageNum * 30 < data.getTotal();
        }
        // Also reached when data is null, so a null response on an empty list shows the empty
        // view.
        if (dataList.size() == 0) {
            showEmptyView();
        }
    }

    private void hideFooter() {
        loadingMore = false;
        if (mLlFooter != null) {
            mLlFooter.setVisibility(View.GONE);
        }
    }

    private void stopRefreshing() {
        refreshing = false;
        if (mSrlTutorList != null) {
            mSrlTutorList.setRefreshing(false);
        }
    }

    private void showEmptyView() {
        showStateView(R.drawable.img_empty_data, getString(R.string.tutor_empty_msg), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadData(sortType);
            }
        });
    }

    private void showError(String errMsg) {
        // An empty message shows the network error view. A message with an empty list shows that
        // message in the empty view. With rows already present only a toast appears, so the list
        // stays visible. Each state view retries with a full load.
        if (TextUtils.isEmpty(errMsg)) {
            showStateView(R.drawable.img_error_network, getString(R.string.error_network), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    presenter.loadData(sortType);
                }
            });
        } else if (dataList.size() == 0) {
            showStateView(R.drawable.img_empty_data, errMsg, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    presenter.loadData(sortType);
                }
            });
        } else {
            showToast(errMsg);
        }
    }

    /**
     * 响应列表更新事件，在onResume时刷新
     */
    @Subscribe
    public void onTutorListUpdate(TutorDeleteEvent event) {
        // Only sets a flag; the reload waits until onResume.
        pendingRefresh = true;
    }

    /**
     * Left empty because the presenter is created and wired in onCreate.
     */
    @Override
    public void setPresenter(TutorListContract.Presenter presenter) {
    }

}
