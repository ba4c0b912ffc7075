/*
 * Lists draft and scheduled homework tasks in a paged, pull-to-refresh RecyclerView, filtered by
 * an optional date range. It is the view side of the draft contract: loadData asks DraftPresenter
 * for the first page or the next one, and the presenter answers through onRefreshSuccess,
 * onRefreshFailed, onLoadMoreSuccess, onLoadMoreFailed, clearList and onDeleteResult, which
 * rewrite items and redraw the adapter. The refreshing and loadingMore flags stop pulls, the
 * refresh button, scroll paging, long-press menus and date changes while either load is marked
 * running. Otto events either flag a reload for the next onResume or set a new date range.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.DateUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.component.ui.calendar.DateRange;
import com.belderen.teacher.homework.event.HomeworkEvent;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.DraftHomeworkListEntity;
import com.belderen.teacher.exercisebank.ui.activity.ModifyHomeworkHandOutTimeActivity;
import com.belderen.teacher.exercisebank.ui.activity.OrderedExerciseListActivity;
import com.belderen.teacher.homework.ui.adapter.DraftHomeworkListAdapter;
import com.belderen.teacher.homework.contract.DraftHomeworkContract.DraftPresenter;
import com.belderen.teacher.homework.contract.DraftHomeworkContract.DraftView;
import com.belderen.teacher.homework.presenter.DraftHomeworkPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DraftHomeworkListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DraftView,
        DraftHomeworkListAdapter.OnDraftItemClickListener {

    /**
     * Used only to derive hasMore in handleResult from the reported total and page number.
     */
    private static final int PAGE_SIZE = 30;

    @BindView(R.id.ll_footer)
    LinearLayout mLlFooter;
    @BindView(R.id.rv_homework_list)
    RecyclerView mRvHomeworkList;
    @BindView(R.id.srl_homework_list)
    SwipeRefreshLayout mSrlHomeworkList;
    @BindView(R.id.ll_selected_time_bar)
    LinearLayout mLlSelectedTimeBar;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;

    private DraftHomeworkListAdapter adapter;
    /**
     * All rows loaded so far: a refresh replaces them, a page appends to them and a successful
     * delete removes one. The same list is handed to the adapter.
     */
    private List<DraftHomeworkListEntity.ResultBean> items = new ArrayList<>();
    /**
     * Last page number: loadData pre-increments it for a page request, handleResult overwrites it
     * with the response's page number, and onLoadMoreFailed steps it back.
     */
    private int pageNum;
    private boolean hasMore;
    /**
     * Set by onRefresh and cleared by hideRefreshing; together with loadingMore it blocks new
     * user-started loads and long-press menus.
     */
    private boolean refreshing;
    /**
     * Set by loadMore and cleared by hideLoadMore; while set, the scroll listener does not
     * re-enable pull-to-refresh.
     */
    private boolean loadingMore;

    private Call<ResponseEntity> call;
    private DraftPresenter presenter;

    /**
     * Date filter sent with every list request; both at 0 means no range is selected, which hides
     * the time bar.
     */
    private long startTime = 0L;
    private long endTime = 0L;

    /**
     * Set by HomeworkEvent types 2 and 3 and consumed by the next onResume, so the reload waits
     * until onResume runs.
     */
    private boolean needRefresh;

    /**
     * Only the most recent delete is remembered; onDeleteResult removes the row with this id
     * rather than the one at the given position.
     */
    private long deletingTaskId;

    public static DraftHomeworkListFragment newInstance() {

        DraftHomeworkListFragment fragment = new DraftHomeworkListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bus registration and presenter attachment here are paired with unregister and detach in
        // onDestroyView, so both follow the view's lifetime.
        EventBusManager.getInstance().register(this);
        presenter = new DraftHomeworkPresenter();
        presenter.attachView(this);
        return inflater.inflate(R.layout.fragment_homework_list, container, false);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // The first load starts from page 1; loadData(true) asks for the first page without
        // sending pageNum.
        pageNum = 1;
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("draft list onResume need refresh: " + needRefresh);
        // Reload flagged by an event while the fragment was away; the flag is cleared right after
        // the request is sent.
        if (needRefresh) {
            mSrlHomeworkList.setRefreshing(true);
            loadData(true);
            needRefresh = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.getInstance().unregister(this);
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();

    }

    @Override
    public void initView() {

        mSrlHomeworkList.setOnRefreshListener(this);
        mRvHomeworkList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHomeworkList.setLayoutManager(layoutManager);
        mRvHomeworkList.setItemAnimator(new DefaultItemAnimator());
        // ScrollListener turns pull-to-refresh on only at the top and requests the next page at
        // the bottom.
        mRvHomeworkList.addOnScrollListener(new ScrollListener());

        adapter = new DraftHomeworkListAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        mRvHomeworkList.setAdapter(adapter);
    }

    @Override
    public View getRefreshView() {
        return mRvHomeworkList;
    }

    @Override
    public void onItemClick(View view, int position) {
        DraftHomeworkListEntity.ResultBean item = adapter.getItem(position);
        if (item != null) {
            // Type 11 opens the exercise list with arg_type 0 and the task name; every other type
            // goes through openOrderedExerciseList, with arg_type 5, start time and deadline. The
            // shared HandOutOrderedDataSource is reset before either one opens.
            if (item.getTaskUnPushType() == 11) {
                Bundle bundle = new Bundle();
                bundle.putInt("arg_type", 0);
                bundle.putLong("arg_task_id", item.getTaskId());
                bundle.putString("arg_task_name", item.getTaskName());
                HandOutOrderedDataSource.getInstance().reset();
                openActivity(OrderedExerciseListActivity.class, bundle);
            } else {
                openOrderedExerciseList(item.getTaskId(), item.getShowTaskTime(), item.getDueSubmitDate());
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // No menu opens while a load is marked running; once open, a menu keeps the task id and
        // position it was built with.
        if (refreshing || loadingMore) {
            return;
        }

        if (adapter == null || adapter.getItem(position) == null) {
            return;
        }

        DraftHomeworkListEntity.ResultBean item = adapter.getItem(position);

        // Type 11 gets the draft menu (0 open, 1 delete); other types get the timed menu (0 open,
        // 1 change hand-out time, 2 delete).
        if (item.getTaskUnPushType() == 11) {
            showDraftMenu(item.getTaskId(), item.getTaskName(), position);
        } else {
            showTimedTaskMenu(item.getTaskId(), item.getShowTaskTime(), item.getDueSubmitDate(), position);
        }
    }

    @OnClick(R.id.iv_refresh_list)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh_list:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a load is marked running; otherwise refreshing stays true until
        // handleResult, showLoadError or clearList calls hideRefreshing.
        if (refreshing || loadingMore) {
            return;
        }

        refreshing = true;
        mSrlHomeworkList.setRefreshing(true);
        loadData(true);
    }

    public void loadMore() {
        if (refreshing || loadingMore) {
            return;
        }

        // Without hasMore nothing happens and loadingMore stays false; the footer stays visible
        // until hideLoadMore hides it.
        if (hasMore) {
            loadingMore = true;
            mLlFooter.setVisibility(View.VISIBLE);
            loadData(false);
        }
    }

    /**
     * The null check lets this run after the binding's unbind has cleared the views.
     */
    private void hideRefreshing() {
        refreshing = false;
        if (mSrlHomeworkList != null) {
            mSrlHomeworkList.setRefreshing(false);
        }
    }

    private void hideLoadMore() {
        loadingMore = false;
        if (mLlFooter != null) {
            mLlFooter.setVisibility(View.GONE);
        }
    }

    private void openOrderedExerciseList(long taskId, long showTaskTime, long dueSubmitDate) {
        Bundle bundle = new Bundle();
        bundle.putLong("arg_task_id", taskId);
        bundle.putInt("arg_type", 5);

        bundle.putLong("arg_start_time", showTaskTime);
        bundle.putLong("arg_deadline", dueSubmitDate);
        HandOutOrderedDataSource.getInstance().reset();
        openActivity(OrderedExerciseListActivity.class, bundle);
    }

    private void showTimedTaskMenu(final long taskId, final long showTaskTime, final long dueSubmitDate, final int
            position) {
        new MaterialDialog.Builder(getActivity())
                .items(R.array.dialog_draft_homework_list_timing_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The case numbers are indices into the
                        // dialog_draft_homework_list_timing_more array, so its item order must
                        // match this switch.
                        switch (which) {
                            case 0:
                                openOrderedExerciseList(taskId, showTaskTime, dueSubmitDate);
                                break;
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putLong("arg_task_id", taskId);
                                bundle.putLong("arg_start_time", showTaskTime);
                                bundle.putLong("arg_deadline", dueSubmitDate);
                                // Only the timed menu offers a change of hand-out time; it passes
                                // the current start time and deadline.
                                openActivity(ModifyHomeworkHandOutTimeActivity.class, bundle);
                                break;
                            case 2:
                                showProgressDialog();
                                deleteTask(taskId, position);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();

    }

    private void showDraftMenu(final long taskId, final String taskName, final int position) {
        new MaterialDialog.Builder(getActivity())
                .items(R.array.dialog_draft_homework_list_draft_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Indices follow the item order of the
                        // dialog_draft_homework_list_draft_more array.
                        switch (which) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("arg_type", 0);
                                bundle.putLong("arg_task_id", taskId);
                                bundle.putString("arg_task_name", taskName);
                                HandOutOrderedDataSource.getInstance().reset();
                                openActivity(OrderedExerciseListActivity.class, bundle);
                                break;
                            case 1:
                                showProgressDialog();
                                deleteTask(taskId, position);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * 加载数据
     */
    private void loadData(boolean refresh) {
        // A refresh uses the request without a page number; a page request bumps pageNum first,
        // e.g. from 2 to request page 3.
        if (refresh) {
            presenter.loadDraftList(startTime, endTime);
        } else {
            presenter.loadDraftListPage(startTime, endTime, ++pageNum);
        }
    }

    /**
     * 处理数据结果
     */
    private void handleResult(boolean refresh, DraftHomeworkListEntity entity) {
        // Late responses are dropped once the fragment is detached or its activity is finishing,
        // before any view is touched.
        if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (refresh) {
            hideRefreshing();
        } else {
            hideLoadMore();
        }
        hideStatusView();

        // The page number comes from the response, so paging continues from the page the server
        // reports.
        pageNum = entity.getPageNum();
        if (refresh) {
            items.clear();
        }
        if (entity.getResult() != null && entity.getResult().size() > 0) {
            items.addAll(entity.getResult());
        }
        // The adapter gets the same list each time and is fully redrawn, because rows may have
        // been cleared and appended.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            showEmptyView();
        }
        // Example: a total of 65 with page 2 gives 65 > 60, so more rows remain; after page 3, 65
        // > 90 is false and paging stops.
        hasMore = entity.getTotal() > pageNum * PAGE_SIZE;
    }

    private void showLoadError(boolean refresh, String msg) {
        if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (refresh) {
            hideRefreshing();
        } else {
            hideLoadMore();
        }
        hideStatusView();
        // Falls back to the generic failure text when the presenter gives no message; rows already
        // loaded stay on screen.
        showToast(TextUtils.isEmpty(msg) ? getString(R.string.common_operate_fail) : msg);
        if (items.size() == 0) {
            showEmptyView();
        }
    }

    private void deleteTask(final long taskId, int position) {
        // Stored before the request so onDeleteResult can find the row by id even if positions
        // have shifted.
        deletingTaskId = taskId;
        showProgressDialog();
        presenter.deleteDraft(taskId, position);

    }

    private void showEmptyView() {
        showEmptyView(
                R.drawable.img_empty_data,
                getString(R.string.homework_list_draft_empty),
                "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The empty view's retry reloads from page 1 without setting refreshing.
                        pageNum = 1;
                        loadData(true);
                    }
                });
    }

    private void updateTimeBar() {
        // Both bounds at 0 mean no filter; otherwise the bar shows the label followed by the range
        // as yy/MM/dd-yy/MM/dd.
        if (startTime == 0 && endTime == 0) {
            mLlSelectedTimeBar.setVisibility(View.GONE);
        } else {
            mLlSelectedTimeBar.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("当前 : ").append(DateUtils.formatDate(startTime, "yy/MM/dd"))
                    .append("-").
                    append(DateUtils.formatDate(endTime, "yy/MM/dd"));
            mTvSelectedTime.setText(builder);
        }
    }

    @Override
    public void onRefreshSuccess(DraftHomeworkListEntity homeworkListEntity) {
        // Each presenter callback dismisses the progress dialog, because date changes and deletes
        // show it before calling the presenter.
        dismissProgressDialog();
        handleResult(true, homeworkListEntity);
    }

    @Override
    public void onRefreshFailed(String message) {
        dismissProgressDialog();
        showLoadError(true, message);
    }

    @Override
    public void onLoadMoreSuccess(DraftHomeworkListEntity homeworkListEntity) {
        dismissProgressDialog();
        handleResult(false, homeworkListEntity);
    }

    @Override
    public void onLoadMoreFailed(String message) {
        dismissProgressDialog();
        // Undoes loadData's pre-increment so the next scroll asks for the same page again: pageNum
        // 2, page 3 requested, back to 2 on failure.
        pageNum--;
        showLoadError(false, message);
    }

    @Override
    public void clearList() {
        dismissProgressDialog();
        hideStatusView();
        hideRefreshing();
        hideLoadMore();
        items.clear();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        showEmptyView();
    }

    @Override
    public void onDeleteResult(boolean isSuccess, String msg, int position) {
        dismissProgressDialog();
        if (isSuccess) {
            // Removes the deleted task, found by its id, without reloading the list.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getTaskId() == deletingTaskId) {
                    items.remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            // Deleting the last row switches to the empty view.
            if (items.size() == 0) {
                showEmptyView();
            }
            showToastRes(R.string.common_operate_suc);
        } else {
            showToastRes(R.string.common_operate_fail);
        }
    }

    @Override
    public void setPresenter(DraftPresenter presenter) {

    }

    @Subscribe
    public void onRefreshEvent(HomeworkEvent event) {
        Logger.d("Draft list onRefresh event type: " + event.type);
        // Only types 2 and 3 mark the list stale; the reload itself happens in onResume.
        if (event.type == 2 || event.type == 3) {
            needRefresh = true;
        }
    }

    @Subscribe
    public void onCalendarEvent(DateRange event) {
        // Only type 1 ranges apply here. A new range is rejected with a toast while a load is
        // marked running; otherwise the bar is updated and page 1 is requested, with the answer
        // arriving through onRefreshSuccess.
        if (event.getType() == 1) {
            if (refreshing) {
                showToast("正在刷新列表，请稍后重试");
                return;
            } else if (loadingMore) {
                showToast("正在加载数据，请稍后重试");
                return;
            }
            startTime = event.getStartTime();
            endTime = event.getEndTime();
            updateTimeBar();
            showProgressDialog();
            presenter.loadDraftList(startTime, endTime);
        }
    }

    /**
     * Exposes the current range; both values are 0 when no filter is set.
     */
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * On each scroll, reads the visible range from the RecyclerView's layout manager, toggles
     * pull-to-refresh and starts paging at the end of the list.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int lastVisibleItemPosition = 0;
            int firstVisibleItemPosition = 0;
            int totalItemCount = layoutManager.getItemCount();

            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The first completely visible item decides pull-to-refresh, so a partly scrolled
                // first row does not count as being at the top.
                firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisibleItemPosition = findMaxPosition(lastPositions);

                // The same array is reused as output for the first positions, and only the first
                // span's value is used.
                int[] firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
                firstVisibleItemPosition = firstPositions[0];
            }

            // Pull-to-refresh is turned on only when row 0 is fully visible and no page load is
            // running, and it is turned off once the top scrolls away.
            if (firstVisibleItemPosition == 0) {
                if (!loadingMore) {
                    mSrlHomeworkList.setEnabled(true);
                    Logger.d("refresh", "set enable true");
                }
            } else {
                mSrlHomeworkList.setEnabled(false);
                Logger.d("refresh", "set enable false");
            }

            // Pages when the last loaded row is visible during a forward scroll: with 30 rows, a
            // last visible position of 29 is at least 29 and triggers loadMore. A scroll with dx
            // and dy both zero or negative does not.
            if (!refreshing && hasMore && lastVisibleItemPosition >= totalItemCount - 1) {
                if (!loadingMore && (dx > 0 || dy > 0)) {
                    loadMore();
                }
            }

        }

        /**
         * Expects at least one span; returns the largest last-visible position across the spans.
         */
        private int findMaxPosition(int[] positions) {
            int max = positions[0];
            for (int value : positions) {
                max = value > max ? value : max;
            }
            return max;
        }

    }

}
