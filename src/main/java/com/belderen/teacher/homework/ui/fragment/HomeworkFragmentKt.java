/*
 * Shows a teacher's paged list of homework tasks that can be filtered by release status, homework
 * type and task type, and, for released tasks, by sort order and date range. initView builds the
 * list adapter and wires the click handlers, then initPresenters asks for the task types.
 * showTypes fills the task type filter and only then requests the first page of tasks. Presenter
 * callbacks then show a first page, a refreshed list, appended pages, an empty state or an error.
 * Filter choices write into the fields and call refreshList. mTaskClass decides which request
 * arguments are sent, how the adapter binds rows and which screen a tapped item opens.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.databinding.FragmentHomeworkBinding;
import com.belderen.teacher.exercisebank.ui.activity.DraftBoxActivity;
import com.belderen.teacher.exercisebank.ui.activity.HomeworkCategoryActivity;
import com.belderen.teacher.homework.contract.TaskContract;
import com.belderen.teacher.homework.contract.TypeContract;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.entity.HomeworkEntity.TaskInfoBean;
import com.belderen.teacher.homework.entity.HomeworkTypeEntity;
import com.belderen.teacher.judgment.event.EmptyHolder;
import com.belderen.teacher.presenter.HomeworkListPresenter;
import com.belderen.teacher.presenter.HomeworkTypePresenter;
import com.belderen.teacher.homework.store.DateRangeConfig;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkPreviewActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkAdapterKt;
import com.belderen.teacher.link.HomeworkFilterPopup;
import com.belderen.teacher.link.HomeworkMenuPopup;
import com.belderen.teacher.link.TypeFilterPopup;
import com.belderen.teacher.utils.ScreenUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业列表页
 */
public final class HomeworkFragmentKt extends BaseFragment implements TypeContract.View, TaskContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Static holder so callers get instances through Companion.newInstance().
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * List presenter, created in initPresenters or replaced through setPresenter, and detached and
     * set to null in onDestroy. Every request helper checks it for null, so a request made after
     * destroy does nothing.
     */
    private TaskContract.Presenter mPresenter;
    /**
     * Loads the task type choices. The first task list request waits for its showTypes callback.
     */
    private TypeContract.Presenter mHomeworkTypePresenter;

    /**
     * View binding, null before onCreateView and after onDestroy. Most callbacks check it before
     * touching views.
     */
    private FragmentHomeworkBinding binding;

    /**
     * Created in initView and never set to null. The presenter callbacks use it without a null
     * check.
     */
    private HomeworkAdapterKt mAdapter;
    /**
     * 作业状态：0-待布置，1-已经发布
     */
    private int mTaskClass = 1;
    /**
     * 作业类型筛选项
     */
    private int mHomeworkType;
    /**
     * 任务类型筛选项
     */
    private int mTaskType;
    /**
     * 任务类型列表
     */
    private List<TypeFilterPopup.TypeItem> mItemInfoList = new ArrayList<>();
    /**
     * 作业创建开始时间
     */
    private long mStartTime = DateRangeConfig.getInstance().getStartDate();
    /**
     * 作业创建结束时间
     */
    private long mEndTime = DateRangeConfig.getInstance().getEndDate();
    /**
     * 作业排序方式
     */
    private int mSortType = DateRangeConfig.getInstance().getSortRuleType();

    /**
     * tack是否有改变：true则表示已改变，需要刷新
     */
    private boolean mNeedRefresh;

    /**
     * Opens a screen for a tapped row, read from mAdapter by its adapter position. Items are not
     * read from the RecyclerView's own adapter argument.
     */
    private void addItemClickListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeworkEntity.TaskInfoBean taskInfoBean = mAdapter.getItem(position);
                if (taskInfoBean != null) {
                    // Released tasks (mTaskClass 1) always open the detail screen. Pending tasks
                    // (0) open the preview only when onlineOrOffline is 12, so any other pending
                    // item ignores the tap.
                    if (mTaskClass == 1) {
                        //已经发布作业，跳转到作业详情页面
                        openDetailActivity(taskInfoBean);

                    } else if (mTaskClass == 0) {
                        int onlineOrOffline = taskInfoBean.getOnlineOrOffline();
                        //online：12
                        if (onlineOrOffline == 12) {
                            openPreviewActivity(taskInfoBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * Presenters are created only when missing, so a repeat call reuses the attached ones. The
     * loading state is shown before types load, and the task list request follows later from
     * showTypes.
     */
    private void initPresenters() {
        if (mHomeworkTypePresenter == null) {
            mHomeworkTypePresenter = new HomeworkTypePresenter();
            mHomeworkTypePresenter.attachView(this);
        }
        if (mPresenter == null) {
            HomeworkListPresenter presenter = new HomeworkListPresenter();
            mPresenter = presenter;
            // attachView is called on the typed local because mPresenter is held as the contract
            // interface.
            presenter.attachView(this);
        }
        // showLoading() with no argument comes from BaseFragment and is separate from the
        // showLoading(boolean) callback below.
        showLoading();
        if (mHomeworkTypePresenter != null) {
            mHomeworkTypePresenter.loadTypes();
        }
    }

    /**
     * Passes the tapped task to the detail screen as Bundle extras.
     */
    private void openDetailActivity(TaskInfoBean taskInfoBean) {
        Bundle extras = new Bundle();
        // isSchoolTask is true only when the task's type code equals 85.
        extras.putBoolean("isSchoolTask", taskInfoBean.getTaskType() == 85);
        extras.putBoolean("isOnline", taskInfoBean.getOnlineOrOffline() == 12);
        extras.putLong("taskInfoId", taskInfoBean.getTaskInfoId());
        extras.putString("taskName", taskInfoBean.getTaskName());
        // Only the first group is passed. groupId and groupName are left out of the Bundle when
        // the list is null or empty.
        if (taskInfoBean.getGroupsId() != null && taskInfoBean.getGroupsId().size() > 0) {
            extras.putLong("groupId", taskInfoBean.getGroupsId().get(0));
        }
        if (taskInfoBean.getGroupsName() != null && taskInfoBean.getGroupsName().size() > 0) {
            extras.putString("groupName", taskInfoBean.getGroupsName().get(0));
        }
        extras.putInt("pushType", taskInfoBean.getPushType());
        extras.putInt("groupType", taskInfoBean.getGroupType());
        extras.putInt("homeworkType", taskInfoBean.getOnlineOrOffline());
        extras.putString("dueSubmitTime", taskInfoBean.getDueSubmitDate());
        extras.putInt("commitCount", taskInfoBean.getCommitNum());
        extras.putInt("totalCount", taskInfoBean.getStudentTotalNum());
        extras.putBoolean("targetExist", taskInfoBean.isTargetExist());
        startActivityWithBundle(HomeworkDetailActivity.class, extras);
    }

    /**
     * The preview reads the id under "taskId", while the detail screen reads it under
     * "taskInfoId". Keep these keys in line with each receiving activity.
     */
    private void openPreviewActivity(TaskInfoBean taskInfoBean) {
        Bundle extras = new Bundle();
        extras.putLong("taskId", taskInfoBean.getTaskInfoId());
        extras.putInt("homeworkType", taskInfoBean.getOnlineOrOffline());
        extras.putInt("pushType", taskInfoBean.getPushType());
        extras.putInt("groupType", taskInfoBean.getGroupType());
        if (taskInfoBean.getGroupsName() != null && taskInfoBean.getGroupsName().size() > 0) {
            extras.putString("groupName", taskInfoBean.getGroupsName().get(0));
        }
        // showTime is always true for previews opened from this list.
        extras.putBoolean("showTime", true);
        startActivityWithBundle(HomeworkPreviewActivity.class, extras);
    }

    /**
     * Builds the empty-list message for released tasks. Tapping part of it opens the same date and
     * sort filter popup as the filter bar.
     */
    private SpannableString buildEmptyTips() {
        View.OnClickListener listener = (View view) -> {
            //监听事件
            showFilterPopup(binding.llFilter);
        };
        SpannableString spannableString = new SpannableString(getString(R.string.text_no_homework_tips));
        // The clickable range covers characters 10 to 13 (end index 14 is exclusive).
        // text_no_homework_tips must be at least 14 characters long, or setSpan throws.
        spannableString.setSpan(new ClickableListenerSpan(listener), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Requests the first page. Pending tasks (0) ignore the user's sort and date range and always
     * send sort value 4 with start and end times of 0L. Released tasks send the current mSortType,
     * mStartTime and mEndTime.
     */
    private void fetchList() {
        if (mTaskClass == 0) {
            if (mPresenter != null) {
                mPresenter.loadTasks(mTaskClass, mHomeworkType, mTaskType, 4, 0L, 0L);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.loadTasks(mTaskClass, mHomeworkType, mTaskType, mSortType, mStartTime,
                        mEndTime);
            }
        }
    }

    /**
     * Requests the next page for the adapter's load-more, using the same argument choice as
     * fetchList so pages stay consistent with the first one.
     */
    private void fetchMoreList() {
        if (mTaskClass == 0) {
            if (mPresenter != null) {
                mPresenter.loadMoreTasks(mTaskClass, mHomeworkType, mTaskType, 4, 0L, 0L);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.loadMoreTasks(mTaskClass, mHomeworkType, mTaskType, mSortType, mStartTime,
                        mEndTime);
            }
        }
    }

    /**
     * Reloads from the start after a pull-to-refresh, a filter change or a pending refresh in
     * onResume. It picks its arguments the same way as fetchList.
     */
    private void refreshList() {
        if (mTaskClass == 0) {
            if (mPresenter != null) {
                mPresenter.refreshTasks(mTaskClass, mHomeworkType, mTaskType, 4, 0L, 0L);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.refreshTasks(mTaskClass, mHomeworkType, mTaskType, mSortType, mStartTime,
                        mEndTime);
            }
        }
    }

    /**
     * Opens the sort and date-range popup under the anchor. The listener is set after show(), so
     * it takes effect only for confirmations made after that call.
     */
    private void showFilterPopup(View anchor) {
        HomeworkFilterPopup popup = new HomeworkFilterPopup();
        popup.show(getHostActivity(), anchor, false);
        popup.setOnFilterListener(new HomeworkFilterPopup.FilterListener() {

            @Override
            public void onFilterConfirmed(int sortRuleType, long startTime, long endTime) {
                // The confirmed values replace the current filter and are used by every later
                // fetch, refresh and load-more for released tasks.
                mSortType = sortRuleType;
                mStartTime = startTime;
                mEndTime = endTime;
                if (binding != null && binding.swipeLayout != null) {
                    binding.swipeLayout.setRefreshing(true);
                }
                refreshList();
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Shows one dropdown for the filter row given by type: 1 release status, 2 homework type, 3
     * task type. itemChecked is the current choice to mark, and only the task type dropdown gets a
     * list (mItemInfoList).
     */
    private void showDropdown(View anchor, ImageView arrow, int type, int itemChecked, List<TypeFilterPopup
            .TypeItem> list) {
        TypeFilterPopup popup = new TypeFilterPopup();
        popup.show(getHostActivity(), anchor, type, itemChecked, list);
        popup.setOnTypeSelectListener(new TypeFilterPopup.TypeSelectListener() {
            @Override
            public void onHomeworkModeSelected(int homeworkType, @NotNull String name) {
                // The field is updated even when binding is null, but the label and the refresh
                // only happen while views exist.
                mHomeworkType = homeworkType;
                if (binding != null) {
                    binding.tvHomeworkType.setText(name);
                    binding.swipeLayout.setRefreshing(true);
                    refreshList();
                }
            }

            @Override
            public void onTaskModeSelected(int taskType, @NotNull String name) {
                mTaskType = taskType;
                if (binding != null) {
                    binding.tvTaskType.setText(name);
                    binding.swipeLayout.setRefreshing(true);
                    refreshList();
                }
            }

            @Override
            public void onHandoutStatusSelected(int taskClass, @NotNull String name) {
                // Switching release status changes both the request arguments and which screen a
                // tap opens. The adapter's row mode changes only once the refreshed data arrives
                // in showRefreshedTasks.
                mTaskClass = taskClass;
                if (binding != null) {
                    binding.tvHandoutType.setText(name);
                    // Pending tasks ignore sort and date range, so the filter row is disabled and
                    // its arrow greyed. Switching back to released re-enables it.
                    if (mTaskClass == 0) {
                        binding.llFilter.setEnabled(false);
                        binding.tvFilter.setEnabled(false);
                        binding.ivFilterArrow.setColorFilter(ContextCompat.getColor(getHostActivity(), R.color.gray_light_text));
                        binding.swipeLayout.setRefreshing(true);
                        refreshList();
                    } else {
                        binding.llFilter.setEnabled(true);
                        binding.tvFilter.setEnabled(true);
                        binding.ivFilterArrow.setColorFilter(ContextCompat.getColor(getHostActivity(), R.color.gray_dark_text));
                        binding.swipeLayout.setRefreshing(true);
                        refreshList();
                    }
                }
            }

            @Override
            public void onDismiss() {
                // Turns the arrow back down when the dropdown closes. This pairs with the up
                // rotation started after show().
                Animation downAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                downAnim.setInterpolator(new LinearInterpolator());
                arrow.startAnimation(downAnim);
            }
        });
        // Turns the arrow up as the dropdown opens.
        Animation upAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        upAnim.setInterpolator(new LinearInterpolator());
        arrow.startAnimation(upAnim);
    }

    @Override
    public void onLoadMoreRequested() {
        // Triggered by the adapter when the list nears its end while load-more is enabled.
        fetchMoreList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh has already shown its spinner, so only the reload is started here.
        refreshList();
    }

    /**
     * Otto subscriber, registered in onActivityCreated and unregistered in onDestroy. It only sets
     * a flag, and onResume does the reload, so the list refreshes when the fragment is shown
     * again.
     */
    @com.squareup.otto.Subscribe
    public final void onRefreshEvent(@Nullable EmptyHolder event) {
        if (event != null) {
            mNeedRefresh = true;
        }
    }

    @Override
    public void onClick(@NotNull View view) {
        // Both the filter container and its text open the filter popup, anchored to whichever view
        // was tapped.
        switch (view.getId()) {
            case R.id.ll_filter://点击查询区间
            case R.id.tv_filter:
                showFilterPopup(view);
                break;
            //操作
            case R.id.tv_operation:
                // Operation menu anchored to the operation button. Its entries open the resource
                // and draft screens.
                HomeworkMenuPopup popup = new HomeworkMenuPopup();
                popup.show(getHostActivity(), binding == null ? null : binding.tvOperation);
                popup.setOnMenuListener(new HomeworkMenuPopup.HomeworkMenuListener() {
                    @Override
                    public void onResourceClick() {
                        //打开作业资源页面
                        startActivity2(HomeworkCategoryActivity.class);
                    }

                    @Override
                    public void onDraftClick() {
                        //打开草稿箱列表
                        startActivity2(DraftBoxActivity.class);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            //任务发布状态
            case R.id.ll_hand_out_type:
                // Each dropdown is given the tapped row as anchor, that row's arrow for the
                // animation, its type code and its current value.
                showDropdown(view, binding.ivHandoutTypeArrow, 1,
                        mTaskClass, null);
                break;
            //作业类型
            case R.id.ll_homework_type:
                showDropdown(view, binding.ivHomeworkTypeArrow, 2,
                        mHomeworkType, null);
                break;
            //任务类型
            case R.id.ll_task_type:
                showDropdown(view, binding.ivTaskTypeArrow, 3,
                        mTaskType, mItemInfoList);
                break;
        }
    }

    @Override
    public void showTypes(@Nullable List<HomeworkTypeEntity> entities) {
        // Rebuilds the task type choices from scratch, so a repeat load leaves no duplicates. It
        // then starts the first task list request, which is why types must load before any tasks
        // show.
        mItemInfoList.clear();
        for (HomeworkTypeEntity entity : entities) {
            TypeFilterPopup.TypeItem item = new TypeFilterPopup.TypeItem();
            item.setType(entity.getTaskTypeCode());
            item.setName(entity.getTaskTypeName());
            mItemInfoList.add(item);
        }
        fetchList();
    }

    /**
     * Blank 16dp-tall, full-width footer that leaves space below the last row.
     */
    private View createFooterView() {
        View footer = new View(getHostActivity());
        int height = ScreenUtils.dp2px(getHostActivity(), 16.0F);
        ViewGroup.LayoutParams
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        footer.setLayoutParams(params);
        return footer;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container.
        binding = FragmentHomeworkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Sets up the views in order: enable the filter rows, build the list and adapter, attach
     * listeners, then start loading.
     */
    @Override
    public void initView() {
        if (binding != null) {
            binding.llHandOutType.setEnabled(true);
            binding.llHomeworkType.setEnabled(true);
            binding.tvHandoutType.setEnabled(true);
            binding.tvHomeworkType.setEnabled(true);
        }
        if (binding != null) {
            binding.ivFilterArrow.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.gray_dark_text));
            binding.swipeLayout.setOnRefreshListener(this);
            binding.recyclerView.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(manager);

            // The adapter must exist before initPresenters runs, because presenter callbacks such
            // as showLoading(boolean), showRefreshedTasks and showNoTasks use mAdapter without a null
            // check.
            mAdapter = new HomeworkAdapterKt(mTaskClass);
            mAdapter.setOnLoadMoreListener(this);
            View footer = createFooterView();
            mAdapter.addFooterView(footer);
            binding.recyclerView.setAdapter(mAdapter);

            binding.llHandOutType.setOnClickListener(this);
            binding.llHomeworkType.setOnClickListener(this);
            binding.llTaskType.setOnClickListener(this);
            binding.llFilter.setOnClickListener(this);
            binding.tvFilter.setOnClickListener(this);
            binding.tvOperation.setOnClickListener(this);

            addItemClickListener(binding.recyclerView);
        }
        // Runs after the adapter exists, since presenter callbacks use mAdapter directly.
        initPresenters();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here matches the unregister in onDestroy, so events are only received while
        // the fragment lives.
        ClientHolder.getClient().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshList, so several events received while hidden cause
        // only one reload.
        if (mNeedRefresh) {
            if (binding != null && binding.swipeLayout != null) {
                binding.swipeLayout.setRefreshing(true);
            }
            mNeedRefresh = false;
            refreshList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views and presenters are released here. Detaching stops further view callbacks, and the
        // null fields make later request helpers do nothing.
        ClientHolder.getClient().unregister(this);

        binding = null;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        if (mHomeworkTypePresenter != null) {
            mHomeworkTypePresenter.detachView();
        }
        mHomeworkTypePresenter = null;
    }

    @Nullable
    @Override
    public View getStatusTargetView() {
        // The swipe layout is the area where BaseFragment shows its loading, empty and error
        // states.
        return binding == null ? null : binding.swipeLayout;
    }

    @Override
    public void showLoading(boolean loading) {
        // The presenter's flag turns the adapter's load-more on or off, not a progress view.
        mAdapter.setEnableLoadMore(loading);
    }

    @Override
    public void showRefreshError(@Nullable String message) {
        // A failed refresh keeps the list shown and only stops the spinner.
        showToast(message);
        if (binding !=null && binding.swipeLayout != null) {
            binding.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showTypesError(@Nullable String message) {
        // A type load failure fills the status area. Its retry reloads types, which then triggers
        // the task list again through showTypes.
        showEmptyView(message, (View v) -> {
            //重试
            showLoading();
            if (mHomeworkTypePresenter != null) {
                mHomeworkTypePresenter.loadTypes();
            }
        });
    }

    @Override
    public void showRefreshedTasks(@Nullable List<TaskInfoBean> infoBeans) {
        hideStatusView();
        // The mode is set before the new data so rows bind for the release status that was
        // requested.
        mAdapter.setMode(mTaskClass);
        mAdapter.setNewData(infoBeans);
        if (binding !=null && binding.swipeLayout != null) {
            binding.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showFirstPageTasks(@Nullable List<TaskInfoBean> infoBeans) {
        // Same as showRefreshedTasks but leaves the swipe spinner alone, since a first-page load
        // does not start it.
        hideStatusView();
        mAdapter.setMode(mTaskClass);
        mAdapter.setNewData(infoBeans);
    }

    @Override
    public void showFirstPageError(@Nullable String message) {
        // The retry repeats the first-page request with the current filters.
        showEmptyView(message, (View view) -> {
            //显示loading
            showLoading();
            fetchList();
        });
    }

    @Override
    public void showNoTasks(@Nullable String message) {
        // Clears the rows before the empty message so no old tasks stay behind it.
        mAdapter.setNewData(null);
        if (binding !=null && binding.swipeLayout != null) {
            binding.swipeLayout.setRefreshing(false);
        }
        // getString needs the fragment to be attached. When detached, the empty message is
        // skipped.
        if (isAdded()) {
            if (mTaskClass == 0) {
                // Pending tasks get plain text. Released tasks get the tip whose link opens the
                // filter popup.
                showSpannableErrorView(new SpannableString(getString(R.string.text_no_wait_homework_tips)), null);
            } else {
                showSpannableErrorView(buildEmptyTips(), null);
            }
        }
    }
    @Override
    public void setPresenter(@NotNull TaskContract.Presenter presenter) {
        // Replaces whatever presenter initPresenters created without detaching it.
        mPresenter = presenter;
    }

    @Override
    public void showLoadMoreError(@Nullable String message) {
        // Marks the load-more footer as failed, which lets the user retry that page.
        mAdapter.loadMoreFail();
    }

    @Override
    public void appendMoreTasks(@Nullable List<TaskInfoBean> infoBeans) {
        // BaseQuickAdapter: loadMoreComplete allows another page to be requested.
        // appendLastTasks uses loadMoreEnd instead, which stops further load-more requests.
        mAdapter.addData(infoBeans);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void appendLastTasks(@Nullable List<TaskInfoBean> infoBeans) {
        mAdapter.addData(infoBeans);
        // loadMoreEnd stops further load-more requests until new data is set by a refresh or
        // first-page load.
        mAdapter.loadMoreEnd();
    }

    /**
     * The private constructor makes the static Companion field the only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        @NotNull
        public final HomeworkFragmentKt newInstance() {
            // Arguments are an empty Bundle. Filter state starts from the field defaults and
            // DateRangeConfig.
            HomeworkFragmentKt fragment = new HomeworkFragmentKt();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Clickable text span that hands its click to a plain View.OnClickListener.
     */
    public static final class ClickableListenerSpan extends ClickableSpan implements View.OnClickListener {

        @NotNull
        private final View.OnClickListener mListener;

        public ClickableListenerSpan(@NotNull View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(@NotNull View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(@NotNull TextPaint ds) {
            // Keeps the default link drawing, then sets a fixed color and an underline.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#4bb5ff"));
            ds.setUnderlineText(true);
        }
    }


}
