/*
 * Shows a teacher's homework list in a swipe-to-refresh RecyclerView with three filters: hand-out
 * type, homework type and a date range. Each load, refresh and load-more request goes to the
 * presenter with the current filter fields. Where the code branches on handOutType being 0, it
 * sends the fixed filter values 4, 0, 0 instead of the stored date range. The presenter answers
 * through the HomeworkContract.View callbacks, which fill or append to the adapter and stop the
 * spinner. A HomeworkRefreshEvent only sets needRefresh, and the reload waits for refreshIfNeeded;
 * tapping an item opens a detail or preview screen chosen by handOutType.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkPreviewActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkAdapter;
import com.belderen.teacher.task.contract.HomeworkContract;
import com.belderen.teacher.task.data.FilterTimeManager;
import com.belderen.teacher.task.event.HomeworkRefreshEvent;
import com.belderen.teacher.task.presenter.HomeworkPresenter;
import com.belderen.teacher.task.ui.popup.DateRangePopup;
import com.belderen.teacher.task.ui.popup.HomeworkTypePopup;
import com.belderen.teacher.utils.DensityUtils;

import com.squareup.otto.Subscribe;

import java.util.List;

public class ChildHomeworkFragment extends BaseFragment
        implements HomeworkContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for the school-task flag: newInstance writes it, initView reads it, and the item
     * click copies it under the same key into the detail screen's bundle.
     */
    private static final String ARG_IS_SCHOOL_TASK = "isSchoolTask";

    /**
     * Created lazily by loadData or onActivityCreated, whichever runs first, nulled in onDestroy,
     * and replaceable through setPresenter.
     */
    private HomeworkContract.Presenter presenter;

    /**
     * Built in initView; the view callbacks below use it without a null check, so they rely on
     * initView having run with a host context.
     */
    private HomeworkAdapter adapter;
    @BindView(R.id.ll_hand_out_type)
    LinearLayout mLlHandOutType;
    @BindView(R.id.tv_handout_type)
    TextView mTvHandoutType;
    @BindView(R.id.iv_handout_type_arrow)
    ImageView mIvHandoutTypeArrow;
    @BindView(R.id.ll_homework_type)
    LinearLayout mLlHomeworkType;
    @BindView(R.id.tv_homework_type)
    TextView mTvHomeworkType;
    @BindView(R.id.iv_homework_type_arrow)
    ImageView mIvHomeworkTypeArrow;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.iv_filter_arrow)
    ImageView mIvFilterArrow;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read from the arguments in initView; when true the hand-out and homework type selectors are
     * disabled, so those two filters keep their initial values.
     */
    private boolean schoolTask;
    /**
     * Set by onRefreshEvent and cleared by refreshIfNeeded only once a refresh has actually been
     * started.
     */
    private boolean needRefresh;

    /**
     * 1-全部作业；0-待提交作业；
     */
    private int handOutType = 1;
    /**
     * Index of the homework type chosen in HomeworkTypePopup; starts at 0 and is changed only by
     * onHomeworkTypeSelected.
     */
    private int homeworkType = 0;
    /**
     * Start and end of the date filter, seeded from the FilterTimeManager singleton when the
     * fragment object is created and afterwards changed only by the date range popup.
     */
    private long startTime = FilterTimeManager.getInstance()
            .getStartTime();
    private long endTime = FilterTimeManager.getInstance()
            .getEndTime();
    /**
     * 筛选类型
     */
    private int filterType = FilterTimeManager.getInstance()
            .getFilterType();

    /**
     * 时间筛选弹框
     */
    private void showTimeFilterPopup(View view) {
        final DateRangePopup dateRangePopup = new DateRangePopup();
        dateRangePopup.show(getHostContext(), view);
        dateRangePopup.setDateRangeListener(new
                DateRangePopup.DateRangeListener() {
                    @Override
                    public void onDateRangeSelected(int type, long startTime, long endTime) {
                        // Stored in fields so later loads, refreshes and load-more requests reuse
                        // the same range.
                        filterType = type;
                        ChildHomeworkFragment.this.startTime = startTime;
                        ChildHomeworkFragment.this.endTime = endTime;
                        // When the views are unbound the reload is skipped, but the new range is
                        // already stored and goes out with the next request.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(true);
                            // Inside this callback startTime and endTime are the parameters, which
                            // hold the same values just copied into the fields.
                            presenter.refreshTasks(schoolTask, handOutType,
                                    homeworkType, filterType, startTime,
                                    endTime);
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * Shows the shared type popup for hand-out type (title 1) or homework type (title 2),
     * preselecting oldIndex, and rotates the given arrow up on show and back down on dismiss. A
     * selection stores the index, shows its label and reloads the first page with the spinner on.
     */
    private void showTypePopup(View view, ImageView iv, int title, int oldIndex) {
        final HomeworkTypePopup
                popup = new HomeworkTypePopup();
        popup.show(getHostContext(), view, title, oldIndex);
        popup.setTypeListener(new HomeworkTypePopup.TypePopupListener() {
            @Override
            public void onHomeworkTypeSelected(int selectedIndex, String selectedItem) {
                homeworkType = selectedIndex;
                mTvHomeworkType.setText(selectedItem);
                // As elsewhere in this class, handOutType 0 sends the fixed values 4, 0, 0 in
                // place of filterType and the stored range.
                if (handOutType == 0) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        presenter.refreshTasks(schoolTask, handOutType,
                                homeworkType, 4, 0, 0);
                    }
                } else {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        presenter.refreshTasks(schoolTask, handOutType,
                                homeworkType, filterType, startTime,
                                endTime);
                    }
                }
            }

            @Override
            public void onHandOutTypeSelected(int selectedIndex, String selectedItem) {
                handOutType = selectedIndex;
                mTvHandoutType.setText(selectedItem);
                // Choosing 0 disables the date filter row and label and greys the arrow so the
                // range cannot be changed; any other value re-enables them, and the stored range
                // is sent again.
                if (handOutType == 0) {
                    mLlFilter.setEnabled(false);
                    mTvFilter.setEnabled(false);
                    mIvFilterArrow.setColorFilter(ContextCompat.getColor(getHostContext(), R.color.gray_light_text));

                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        presenter.refreshTasks(schoolTask, handOutType,
                                homeworkType, 4, 0, 0);
                    }
                } else {
                    mLlFilter.setEnabled(true);
                    mTvFilter.setEnabled(true);
                    mIvFilterArrow.setColorFilter(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        presenter.refreshTasks(schoolTask, handOutType,
                                homeworkType, filterType, startTime,
                                endTime);
                    }
                }
            }

            @Override
            public void onDismiss() {
                if (iv != null) {
                    Animation animation = AnimationUtils.loadAnimation(getHostContext(), R.anim.rotation_down);
                    LinearInterpolator lin = new LinearInterpolator();
                    animation.setInterpolator(lin);
                    iv.startAnimation(animation);
                }
            }
        });

        // The arrow turns up as the popup opens; onDismiss plays the matching downward rotation.
        Animation animation = AnimationUtils.loadAnimation(getHostContext(), R.anim.rotation_up);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        iv.startAnimation(animation);
    }

    /**
     * Builds a full-width view 16 dp tall for use as the list footer; returns null when the
     * fragment has no host context.
     */
    private View createSpacerView() {

        if (getHostContext() == null) {
            return null;
        }

        View view = new View(getHostContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getHostContext(), 16f));
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Builds the empty-list text for the all-homework mode, with a ClickSpan over characters at
     * indices 10 to 13 of the resource string.
     */
    private SpannableString createNoHomeworkTips() {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeFilterPopup(mLlFilter);
            }
        };

        // setSpan throws IndexOutOfBoundsException when end 14 exceeds the text length, so this
        // string resource must be at least 14 characters long in every locale.
        String tips = getString(R.string.text_no_homework_tips);
        SpannableString spannableString = new SpannableString(tips);
        // 提示文字中的可点击部分，点击后打开时间筛选
        spannableString.setSpan(new ClickSpan(onClickListener),
                10,
                14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Fragment arguments are restored when the framework recreates the fragment, so the flag
     * survives recreation and is read back in initView.
     */
    public static ChildHomeworkFragment newInstance(boolean isSchoolSemesterHomework) {
        ChildHomeworkFragment fragment = new ChildHomeworkFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_SCHOOL_TASK, isSchoolSemesterHomework);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates and attaches the presenter if onActivityCreated has not already done so, shows the
     * loading state and requests the first page with the current filters.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (presenter == null) {
            presenter = new HomeworkPresenter();
            presenter.attachView(this);
        }

        showLoading();

        if (handOutType == 0) {
            presenter.loadTasks(schoolTask, handOutType, homeworkType, 4, 0, 0);
        } else {
            presenter.loadTasks(schoolTask, handOutType, homeworkType, filterType, startTime,
                    endTime);
        }
    }

    /**
     * Answers loadTasks: leaves the loading state, sets the adapter's mode to the current hand-out
     * type before handing it the new list.
     */
    @Override
    public void showTasks(List<HomeworkEntity.TaskInfoBean> taskInfoBeans) {

        hideLoading();
        adapter.setMode(handOutType);
        adapter.setNewData(taskInfoBeans);
    }

    /**
     * Runs the reload deferred by onRefreshEvent. If the swipe layout is gone, needRefresh stays
     * true and a later call performs the refresh.
     */
    @Override
    protected void refreshIfNeeded() {
        super.refreshIfNeeded();
        if (needRefresh) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(true);
                // Cleared before the request is sent, so an event arriving while it runs marks a
                // further refresh for the next call.
                needRefresh = false;
                if (handOutType == 0) {//待提交作业
                    presenter.refreshTasks(schoolTask, handOutType,
                            homeworkType, 4, 0, 0);
                } else {
                    presenter.refreshTasks(schoolTask, handOutType,
                            homeworkType, filterType, startTime,
                            endTime);
                }
            }
        }
    }

    /**
     * Empties the list and stops the spinner, then shows a plain tip for pending homework or the
     * clickable date-filter tip otherwise; msg is not used.
     */
    @Override
    public void showEmptyState(String msg) {
        adapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // getString throws when the fragment is not attached to its host, so the tip is skipped
        // for replies that arrive after detachment.
        if (isAdded()) {
            if (handOutType == 0) {//待提交作业
                showEmpty(new SpannableString(getString(R.string.text_no_wait_homework_tips)),
                        null);
            } else {//全部作业
                showEmpty(createNoHomeworkTips(), null);
            }
        }
    }

    /**
     * Shows msg as a toast and stops the spinner; the list already on screen is left as it is.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Answers refreshTasks: switches back from any status view to the content, replaces the list
     * with the first page and stops the spinner.
     */
    @Override
    public void showRefreshedTasks(List<HomeworkEntity.TaskInfoBean> taskInfoBeans) {

        showContentView();
        adapter.setMode(handOutType);
        adapter.setNewData(taskInfoBeans);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called by the adapter when more items are wanted; asks for the next page with the same
     * filter arguments as the first load.
     */
    @Override
    public void onLoadMoreRequested() {
        if (handOutType == 0) {//待提交作业
            presenter.loadMoreTasks(schoolTask, handOutType, homeworkType, 4, 0, 0);
        } else {//全部作业
            presenter.loadMoreTasks(schoolTask, handOutType, homeworkType, filterType, startTime,
                    endTime);
        }
    }

    @Override
    public void showLoadMoreError(String msg) {
        // Marks the pending load-more as failed in the adapter; msg is ignored.
        adapter.loadMoreFail();
    }

    /**
     * For the last page: appends it and tells the adapter there is no more data, so load-more
     * stops asking.
     */
    @Override
    public void appendTasksEnd(List<HomeworkEntity.TaskInfoBean> taskInfoBeans) {
        adapter.addData(taskInfoBeans);
        adapter.loadMoreEnd();
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        adapter.setEnableLoadMore(enable);
    }

    /**
     * Appends a page and marks the load-more as complete so the adapter can request the next one.
     */
    @Override
    public void appendTasks(List<HomeworkEntity.TaskInfoBean> taskInfoBeans) {
        adapter.addData(taskInfoBeans);
        adapter.loadMoreComplete();
    }

    /**
     * Reads the school-task flag, sets the selectors' enabled state and arrow tints, then builds
     * the list, its adapter, footer and item-click handling.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            schoolTask = getArguments().getBoolean(ARG_IS_SCHOOL_TASK);
        }

        // Every step below needs a context; without one neither the selectors nor the list are set
        // up.
        if (getHostContext() == null) {
            return;
        }

        if (schoolTask) {
            mLlHandOutType.setEnabled(false);
            mLlHomeworkType.setEnabled(false);

            mTvHandoutType.setEnabled(false);
            mTvHomeworkType.setEnabled(false);

            mIvHandoutTypeArrow.setColorFilter(ContextCompat.getColor(getHostContext(), R.color.gray_light_text));
            mIvHomeworkTypeArrow.setColorFilter(ContextCompat.getColor(getHostContext(), R.color.gray_light_text));
        } else {
            // This branch does not set the two arrows' tint, so they keep the colour the layout
            // gives them.
            mLlHandOutType.setEnabled(true);
            mLlHomeworkType.setEnabled(true);

            mTvHandoutType.setEnabled(true);
            mTvHomeworkType.setEnabled(true);
        }

        // The filter arrow starts dark because handOutType starts at 1, where the date filter row
        // is enabled.
        mIvFilterArrow.setColorFilter(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager
                layoutManager = new LinearLayoutManager(getHostContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new HomeworkAdapter();
        adapter.setOnLoadMoreListener(this);
        // The spacer footer leaves 16 dp below the last item; nothing is added when
        // createSpacerView returns null.
        if (createSpacerView() != null)
            adapter.addFooterView(createSpacerView());
        mRecyclerView.setAdapter(adapter);

        // A tap opens HomeworkDetailActivity when handOutType is 1, and HomeworkPreviewActivity
        // when it is 0 but only for items whose getOnlineOrOffline() is 12; any other case does
        // nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The listener's adapter parameter shadows the field, so the fragment's own
                // adapter is named explicitly.
                HomeworkEntity.TaskInfoBean item = ChildHomeworkFragment
                        .this.adapter.getItem(position);
                if (item != null) {
                    if (handOutType == 1) {//全部作业
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(ARG_IS_SCHOOL_TASK, schoolTask);
                        bundle.putLong("taskInfoId", item.getTaskInfoId());
                        bundle.putString("taskName", item.getTaskName());
                        // Only the first group's id and name are passed; when the lists are null
                        // or empty those keys are left out of the bundle.
                        if (item.getGroupsId() != null && item.getGroupsId().size() > 0) {
                            bundle.putLong("groupId", item.getGroupsId().get(0));
                        }

                        if (item.getGroupsName() != null && item.getGroupsName().size() > 0) {
                            bundle.putString("groupName", item.getGroupsName().get(0));
                        }

                        bundle.putInt("pushType", item.getPushType());
                        bundle.putInt("groupType", item.getGroupType());
                        bundle.putInt("homeworkType", item.getOnlineOrOffline());
                        bundle.putString("dueSubmitTime", item.getDueSubmitDate());

                        bundle.putInt("commitCount", item.getCommitNum());
                        bundle.putInt("totalCount", item.getStudentTotalNum());
                        bundle.putBoolean("targetExist", item.isTargetExist());
                        openActivity(HomeworkDetailActivity.class, bundle);
                    } else if (handOutType == 0) {//待提交作业
                        if (item.getOnlineOrOffline() == 12) {
                            Bundle bundle = new Bundle();
                            // The preview screen gets the task id under "taskId", while the detail
                            // screen gets it under "taskInfoId".
                            bundle.putLong("taskId", item.getTaskInfoId());
                            bundle.putInt("homeworkType", item.getOnlineOrOffline());

                            bundle.putInt("pushType", item.getPushType());
                            bundle.putInt("groupType", item.getGroupType());

                            if (item.getGroupsName() != null && item.getGroupsName().size() > 0) {
                                bundle.putString("groupName", item.getGroupsName().get(0));
                            }

                            bundle.putBoolean("showTime", true);
                            openActivity(HomeworkPreviewActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the load-error view with msg; its retry button repeats the first-page request of
     * loadData with the filters current at the time of the tap, reusing the existing presenter.
     */
    @Override
    public void showErrorWithRetry(String msg) {

        showLoadError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (handOutType == 0) {
                    presenter.loadTasks(schoolTask, handOutType, homeworkType, 4, 0, 0);
                } else {
                    presenter.loadTasks(schoolTask, handOutType, homeworkType, filterType,
                            startTime, endTime);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for HomeworkRefreshEvent; paired with the unregister in onDestroy.
        EventBusManager.getInstance().register(this);

        // Ensures a presenter exists even before loadData has run.
        if (presenter == null) {
            presenter = new HomeworkPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * The filter row and its label both open the date popup; each type row opens the shared type
     * popup with its own arrow, title and current index.
     */
    @OnClick({R.id.ll_hand_out_type, R.id.ll_homework_type, R.id.ll_filter,
            R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hand_out_type:
                showTypePopup(view, mIvHandoutTypeArrow, 1, handOutType);
                break;
            case R.id.ll_homework_type:
                showTypePopup(view, mIvHomeworkTypeArrow, 2, homeworkType);
                break;
            case R.id.tv_filter:
            case R.id.ll_filter:
                showTimeFilterPopup(view);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_child_homework, container, false);
    }

    /**
     * Unregisters from the event bus and detaches and drops the presenter; a later loadData or
     * onActivityCreated would create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);

        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Triggered by the swipe gesture, which already shows the spinner, so unlike the popup
     * callbacks it does not call setRefreshing(true).
     */
    @Override
    public void onRefresh() {
        if (handOutType == 0) {
            presenter.refreshTasks(schoolTask, handOutType, homeworkType, 4, 0, 0);
        } else {
            presenter.refreshTasks(schoolTask, handOutType, homeworkType, filterType, startTime,
                    endTime);
        }
    }

    /**
     * Only marks a refresh as pending, so several events before the next refreshIfNeeded call
     * produce a single reload.
     */
    @Subscribe
    public void onRefreshEvent(HomeworkRefreshEvent refreshEvent) {

        if (refreshEvent != null) {
            needRefresh = true;
        }
    }

    /**
     * The swipe layout is handed to the base class as its status view.
     */
    @Override
    public View getStatusView() {
        return mSwipeRefreshLayout;
    }

    /**
     * Replaces the presenter without calling attachView on it.
     */
    @Override
    public void setPresenter(HomeworkContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Span that forwards clicks to the given listener and draws its text underlined in a fixed hex
     * colour instead of the default link style.
     */
    class ClickSpan extends ClickableSpan
            implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            clickListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#4bb5ff"));
            ds.setUnderlineText(true);
        }

        private final View.OnClickListener clickListener;

        public ClickSpan(View.OnClickListener clickListener){
            super();
            this.clickListener = clickListener;
        }
    }
}
