/*
 * Shows a paged, pull-to-refresh list of homework tasks for one tab, either school tasks or not,
 * and opens a detail or preview screen when an item is tapped. The fragment keeps the current
 * filters (task class, task type, sort type and a time range) and passes them to a
 * HomeworkContract presenter on first display, pull-to-refresh, load-more, popup selection and
 * error retry. The presenter's View callbacks then fill the adapter and stop the spinner. When
 * taskClass is 0, every request sends sort 4 with times 0. A HomeworkRefreshEvent only marks the
 * list stale, and the reload happens on the next onUserVisible.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.databinding.FragmentChildHomeworkBinding;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkPreviewActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkAdapterKt;
import com.belderen.teacher.task.contract.HomeworkContract;
import com.belderen.teacher.task.data.HomeworkFilterConfig;
import com.belderen.teacher.task.event.HomeworkRefreshEvent;
import com.belderen.teacher.task.presenter.HomeworkPresenter;
import com.belderen.teacher.task.ui.popup.SortFilterPopup;
import com.belderen.teacher.task.ui.popup.TypeFilterPopup;
import com.belderen.teacher.utils.DensityUtils;

import java.util.List;

/**
 * One instance is the presenter's view, the adapter's load-more listener, the swipe layout's
 * refresh listener and the click listener for the filter bars, so all of these callbacks work on
 * the same filter fields.
 */
public final class HomeworkChildFragmentKt extends BaseFragment implements HomeworkContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private static final String ARGS_IS_SCHOOL_TASK = "isSchoolTask";
    public static final Companion Companion = new Companion();
    private FragmentChildHomeworkBinding binding;
    /**
     * Set by onRefreshEvent and cleared in onUserVisible just before the reload, so several events
     * while the page is hidden cause only one refresh.
     */
    private boolean needRefresh;
    private boolean isSchoolTask;
    /**
     * Index chosen in the type 2 popup. It starts at 0 and is sent unchanged with every request.
     */
    private int taskType;
    private HomeworkContract.Presenter presenter;
    private HomeworkAdapterKt adapter;
    /**
     * Index chosen in the type 1 popup. With 1, requests use the stored sort and time filters and
     * a tap opens the detail screen. With 0, requests use sort 4 and times 0, and only items whose
     * onlineOrOffline is 12 open, as a preview.
     */
    private int taskClass = 1;
    /**
     * The sort and time filters start from the shared HomeworkFilterConfig values, read when the
     * fragment is constructed. Later choices in the sort popup change only these fields.
     */
    private long startTime = HomeworkFilterConfig.getInstance().getStartTime();
    private long endTime = HomeworkFilterConfig.getInstance().getEndTime();
    private int sortType = HomeworkFilterConfig.getInstance().getSortType();

    /**
     * Taps are caught by a touch listener on the RecyclerView. The item is read from the adapter
     * field, so initView must have created it. Example: with taskClass 0, an item whose
     * onlineOrOffline is 11 matches neither branch and the tap does nothing.
     */
    private void setupItemClick(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                HomeworkEntity.TaskInfoBean item = adapter.getItem(position);
                if (item != null) {
                    if (taskClass == 1) {
                        openDetail(item);
                    } else if (taskClass == 0 && item.getOnlineOrOffline() == 12) {
                        openPreview(item);
                    }
                }
            }
        });
    }

    // Empty tips with a clickable part that opens the sort filter.
    private SpannableString buildEmptyTips() {
        View.OnClickListener listener = view -> showSortFilter(binding.llFilter);
        SpannableString spannableString = new SpannableString(getString(R.string.text_no_homework_tips));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Characters 10 to 13 of the tips string
        // become the link, so the resource text must be at least 14 characters long or setSpan
        // throws.
        spannableString.setSpan(new ListenerSpan(listener), 10, 14, 33);
        return spannableString;
    }

    /**
     * Only the first group name is passed, and only when the list is non-empty. showTime is always
     * true on this path.
     */
    private void openPreview(HomeworkEntity.TaskInfoBean taskInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskInfoBean.getTaskInfoId());
        bundle.putInt("homeworkType", taskInfoBean.getOnlineOrOffline());
        bundle.putInt("pushType", taskInfoBean.getPushType());
        bundle.putInt("groupType", taskInfoBean.getGroupType());
        if (taskInfoBean.getGroupsName() != null && taskInfoBean.getGroupsName().size() > 0) {
            bundle.putString("groupName", taskInfoBean.getGroupsName().get(0));
        }
        bundle.putBoolean("showTime", true);
        readyGo(HomeworkPreviewActivity.class, bundle);
    }

    /**
     * A new popup is built on every call. Its listener copies the chosen sort and time range into
     * the fields, shows the spinner and refreshes with the current taskClass and taskType. The
     * chosen values are sent as they are, without the class 0 substitution. Both callers, the
     * filter bar and the empty-state link, are used only while taskClass is not 0.
     */
    private void showSortFilter(View view) {
        SortFilterPopup sortFilterPopup = new SortFilterPopup();
        sortFilterPopup.show(getBaseActivity(), view, this.isSchoolTask);
        sortFilterPopup.setOnSortSelectListener(new SortFilterPopup.OnSortSelectListener() {
            @Override
            public void onSortSelected(int selectedSortType, long selectedStartTime, long selectedEndTime) {
                sortType = selectedSortType;
                startTime = selectedStartTime;
                endTime = selectedEndTime;
                SwipeRefreshLayout swipeRefreshLayout;
                // binding is null after onDestroy, so a late popup callback skips the spinner but
                // can still call a presenter that has not been cleared.
                if (binding == null) {
                    swipeRefreshLayout = null;
                } else {
                    swipeRefreshLayout = binding.swipeRefresh;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                if (presenter != null) {
                    presenter.refreshTaskList(isSchoolTask, taskClass, taskType, sortType, startTime, endTime);
                }
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * type selects the popup's list: 1 is opened with taskClass as the selected index, and 2 with
     * taskType. The arrow rotates up when the popup opens and back down in onDismiss.
     */
    private void showTypeFilter(View view, ImageView imageView, int type, int selectedIndex) {
        TypeFilterPopup typeFilterPopup = new TypeFilterPopup();
        typeFilterPopup.show(getBaseActivity(), view, type, selectedIndex);
        typeFilterPopup.setOnTypeSelectListener(new TypeFilterPopup.OnTypeSelectListener() {
            @Override
            public void onHomeworkTypeSelected(int index, String name) {
                taskType = index;
                if (binding != null) {
                    binding.homeworkTypeText.setText(name);
                    if (taskClass == 0) {
                        binding.swipeRefresh.setRefreshing(true);
                        if (presenter != null) {
                            presenter.refreshTaskList(isSchoolTask, taskClass, taskType, 4, 0L, 0L);
                        }
                    } else {
                        binding.swipeRefresh.setRefreshing(true);
                        if (presenter != null) {
                            presenter.refreshTaskList(isSchoolTask, taskClass, taskType, sortType, startTime, endTime);
                        }
                    }
                }
            }

            @Override
            public void onHandoutTypeSelected(int index, String name) {
                // Changing taskClass also toggles the sort filter bar. It is disabled with a light
                // grey arrow for class 0, because its values are not sent then, and enabled with a
                // dark arrow otherwise. Example: after sort 2 was chosen, picking 0 refreshes with
                // 4, 0, 0, and picking 1 again sends sortType 2 and its time range.
                taskClass = index;
                if (binding != null) {
                    binding.handoutTypeText.setText(name);
                    if (taskClass == 0) {
                        binding.llFilter.setEnabled(false);
                        binding.tvFilter.setEnabled(false);
                        binding.filterArrow.setColorFilter(ContextCompat.getColor(getBaseActivity(), R.color.gray_light_text));
                        binding.swipeRefresh.setRefreshing(true);
                        if (presenter != null) {
                            presenter.refreshTaskList(isSchoolTask, taskClass, taskType, 4, 0L, 0L);
                        }
                    } else {
                        binding.llFilter.setEnabled(true);
                        binding.tvFilter.setEnabled(true);
                        binding.filterArrow.setColorFilter(ContextCompat.getColor(getBaseActivity(), R.color.gray_dark_text));
                        binding.swipeRefresh.setRefreshing(true);
                        if (presenter != null) {
                            presenter.refreshTaskList(isSchoolTask, taskClass, taskType, sortType, startTime, endTime);
                        }
                    }
                }
            }

            @Override
            public void onDismiss() {
                Animation loadAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_down);
                loadAnimation.setInterpolator(new LinearInterpolator());
                imageView.startAnimation(loadAnimation);
            }
        });
        Animation loadAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_up);
        loadAnimation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(loadAnimation);
    }

    // Blank footer that keeps space below the last item.
    private View createFooterView() {
        // A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT. The height is 16 dp converted to
        // pixels for the screen density.
        View view = new View(getBaseActivity());
        int height = DensityUtils.dp2px(getBaseActivity(), 16.0F);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, height));
        return view;
    }

    private void openDetail(HomeworkEntity.TaskInfoBean taskInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSchoolTask", isSchoolTask);
        // isOnline is true exactly when onlineOrOffline is 12. homeworkType below also carries the
        // raw value.
        bundle.putBoolean("isOnline", taskInfoBean.getOnlineOrOffline() == 12);
        bundle.putLong("taskInfoId", taskInfoBean.getTaskInfoId());
        bundle.putString("taskName", taskInfoBean.getTaskName());
        // Only the first group id and name are passed. Ids are read as Object and cast to Number,
        // so any boxed numeric type works, but a non-numeric element throws ClassCastException.
        if (taskInfoBean.getGroupsId() != null && taskInfoBean.getGroupsId().size() > 0) {
            Object groupId = taskInfoBean.getGroupsId().get(0);
            bundle.putLong("groupId", ((Number) groupId).longValue());
        }
        if (taskInfoBean.getGroupsName() != null && taskInfoBean.getGroupsName().size() > 0) {
            bundle.putString("groupName", taskInfoBean.getGroupsName().get(0));
        }
        bundle.putInt("pushType", taskInfoBean.getPushType());
        bundle.putInt("groupType", taskInfoBean.getGroupType());
        bundle.putInt("homeworkType", taskInfoBean.getOnlineOrOffline());
        bundle.putString("dueSubmitTime", taskInfoBean.getDueSubmitDate());
        bundle.putInt("commitCount", taskInfoBean.getCommitNum());
        bundle.putInt("totalCount", taskInfoBean.getStudentTotalNum());
        bundle.putBoolean("targetExist", taskInfoBean.isTargetExist());
        readyGo(HomeworkDetailActivity.class, bundle);
    }

    @Override
    public void onLoadSuccess(List<HomeworkEntity.TaskInfoBean> list) {
        hideLoading();
        adapter.setTaskClass(taskClass);
        adapter.setNewData(list);
    }

    @Override
    public View getLoadingTargetView() {
        // Returns null before onCreateView and after onDestroy.
        return binding == null ? null : binding.swipeRefresh;
    }

    @Override
    public void setPresenter(HomeworkContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (this.presenter == null) {
            HomeworkPresenter homeworkPresenter = new HomeworkPresenter();
            this.presenter = homeworkPresenter;
            homeworkPresenter.attachView(this);
        }
        showLoading();
        if (taskClass == 0) {
            if (presenter != null) {
                presenter.loadTaskList(isSchoolTask, taskClass, taskType, 4, 0L, 0L);
            }
        } else {
            if (presenter != null) {
                presenter.loadTaskList(isSchoolTask, taskClass, taskType, sortType, startTime, endTime);
            }
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (needRefresh) {
            SwipeRefreshLayout swipeRefreshLayout;
            if (binding == null) {
                swipeRefreshLayout = null;
            } else {
                swipeRefreshLayout = binding.swipeRefresh;
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            // Clearing the flag before the request means later visibility changes do not refresh
            // again until a new event arrives.
            needRefresh = false;
            if (taskClass == 0) {
                if (presenter != null) {
                    presenter.refreshTaskList(isSchoolTask, taskClass, taskType, 4, 0L, 0L);
                }
            } else {
                if (presenter != null) {
                    presenter.refreshTaskList(isSchoolTask, taskClass, taskType, sortType, startTime, endTime);
                }
            }
        }
    }

    @Override
    public void onTaskListEmpty(String msg) {
        // Passing null clears the adapter's rows.
        adapter.setNewData(null);
        SwipeRefreshLayout swipeRefreshLayout = binding == null ? null : binding.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // isAdded guards getString, which throws when the fragment is not attached to a context.
        // Class 0 gets a plain message. Other classes get tips whose link opens the sort filter.
        if (isAdded()) {
            if (taskClass == 0) {
                showEmpty(new SpannableString(getString(R.string.text_no_wait_homework_tips)), null);
            } else {
                showEmpty(buildEmptyTips(), null);
            }
        }
    }

    @Override
    public void onRefreshFailed(String msg) {
        // A failed refresh keeps the rows already shown. It only reports the message and stops the
        // spinner.
        showToast(msg);
        SwipeRefreshLayout swipeRefreshLayout = binding == null ? null : binding.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefreshSuccess(List<HomeworkEntity.TaskInfoBean> list) {
        // Unlike onLoadSuccess, this calls showContent, because a refresh can follow an empty or
        // error state.
        showContent();
        adapter.setTaskClass(taskClass);
        adapter.setNewData(list);
        SwipeRefreshLayout swipeRefreshLayout = binding == null ? null : binding.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreFailed(String msg) {
        // Leaves the rows unchanged and puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreSuccess(List<HomeworkEntity.TaskInfoBean> list) {
        // Appends the page and keeps paging enabled, while onLoadMoreEnd below appends the last
        // page and ends paging.
        adapter.addData(list);
        adapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        adapter.setEnableLoadMore(enable);
    }

    @Override
    public void onLoadMoreEnd(List<HomeworkEntity.TaskInfoBean> list) {
        adapter.addData(list);
        adapter.loadMoreEnd();
    }

    @Override
    public void initView() {
        // The school-task flag comes from the arguments written by newInstance and defaults to
        // false when there are none. The rest of the method needs binding, so initView must run
        // after onCreateView. The adapter, which every presenter callback uses, is created only in
        // this block.
        Bundle arguments = getArguments();
        boolean schoolTask;
        if (arguments == null) {
            schoolTask = false;
        } else {
            schoolTask = arguments.getBoolean(ARGS_IS_SCHOOL_TASK, false);
        }
        this.isSchoolTask = schoolTask;
        // For school tasks, neither task type nor class can be changed, so both selectors and
        // their texts are disabled and their arrows greyed.
        if (schoolTask) {
            if (binding != null) {
                binding.llHandOutType.setEnabled(false);
                binding.llHomeworkType.setEnabled(false);
                binding.handoutTypeText.setEnabled(false);
                binding.homeworkTypeText.setEnabled(false);
                binding.ivHandoutTypeArrow.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.gray_light_text));
                binding.ivHomeworkTypeArrow.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.gray_light_text));
            }
        } else {
            if (binding != null) {
                binding.llHandOutType.setEnabled(true);
                binding.llHomeworkType.setEnabled(true);
                binding.handoutTypeText.setEnabled(true);
                binding.homeworkTypeText.setEnabled(true);
            }
        }
        if (binding != null) {
            // The filter arrow starts dark because taskClass starts at 1, where the sort filter is
            // active.
            binding.filterArrow.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.gray_dark_text));
            binding.swipeRefresh.setOnRefreshListener(this);
            binding.recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter gets the starting taskClass. Later changes reach it through setTaskClass
            // in the success callbacks.
            this.adapter = new HomeworkAdapterKt(this.taskClass);
            adapter.setOnLoadMoreListener(this);
            View footerView = createFooterView();
            adapter.addFooterView(footerView);
            binding.recyclerView.setAdapter(adapter);
            binding.llHandOutType.setOnClickListener(this);
            binding.llHomeworkType.setOnClickListener(this);
            binding.llFilter.setOnClickListener(this);
            binding.tvFilter.setOnClickListener(this);
            setupItemClick(binding.recyclerView);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // Retry reloads the list with the current filters.
        showError(msg, view -> {
            // Follows the same branch as onFirstUserVisible: the full loading view, then
            // loadTaskList, with class 0 sending sort 4 and times 0.
            showLoading();
            if (taskClass == 0) {
                if (presenter != null) {
                    presenter.loadTaskList(isSchoolTask, taskClass, taskType, 4, 0L, 0L);
                }
            } else {
                if (presenter != null) {
                    presenter.loadTaskList(isSchoolTask, taskClass, taskType, sortType, startTime, endTime);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registration here pairs with the unregister in onDestroy. A fresh presenter is created
        // and attached every time this runs.
        EventBusHelper.getInstance().register(this);
        HomeworkPresenter homeworkPresenter = new HomeworkPresenter();
        this.presenter = homeworkPresenter;
        homeworkPresenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        // ll_filter and tv_filter both open the sort popup. Disabling them for class 0 stops these
        // clicks.
        switch (view.getId()) {
            case R.id.ll_filter:
            case R.id.tv_filter:
                showSortFilter(view);
                return;
            case R.id.ll_hand_out_type:
                N9Guard:
                {
                    // The arrow image is passed along so the popup's show and dismiss animations
                    // rotate the arrow of the bar that was tapped.
                    ImageView imageView = binding.ivHandoutTypeArrow;
                    showTypeFilter(view, imageView, 1, this.taskClass);
                }
                return;
            case R.id.ll_homework_type:
                {
                    ImageView imageView = binding.ivHomeworkTypeArrow;
                    showTypeFilter(view, imageView, 2, this.taskType);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentChildHomeworkBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, no more refresh events reach this instance. Setting binding to null
        // makes the null checks in late callbacks skip view work, and detachView is called before
        // the presenter field is cleared.
        EventBusHelper.getInstance().unregister(this);
        this.binding = null;
        if (presenter != null) {
            presenter.detachView();
        }
        this.presenter = null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the same filter rule as every other request: class 0 sends sort 4 and times 0, and
        // other classes send the stored sort and time range.
        if (taskClass == 0) {
            if (presenter != null) {
                presenter.loadMoreTaskList(isSchoolTask, taskClass, taskType, 4, 0L, 0L);
            }
        } else {
            if (presenter != null) {
                presenter.loadMoreTaskList(isSchoolTask, taskClass, taskType, sortType, startTime, endTime);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, where the swipe layout already shows its spinner. onRefreshSuccess,
        // onRefreshFailed and onTaskListEmpty each turn it off.
        if (taskClass == 0) {
            if (presenter != null) {
                presenter.refreshTaskList(isSchoolTask, taskClass, taskType, 4, 0L, 0L);
            }
        } else {
            if (presenter != null) {
                presenter.refreshTaskList(isSchoolTask, taskClass, taskType, sortType, startTime, endTime);
            }
        }
    }

    // Event bus subscriber; the list is reloaded the next time the page becomes visible.
    @Subscribe
    public final void onRefreshEvent(HomeworkRefreshEvent event) {
        if (event != null) {
            this.needRefresh = true;
        }
    }

    /**
     * newInstance stores the school-task flag under ARGS_IS_SCHOOL_TASK, the key initView reads
     * back.
     */
    public static final class Companion {
        private Companion() {
        }

        public final HomeworkChildFragmentKt newInstance(boolean isSchoolTask) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(ARGS_IS_SCHOOL_TASK, isSchoolTask);
            HomeworkChildFragmentKt homeworkChildFragmentKt = new HomeworkChildFragmentKt();
            homeworkChildFragmentKt.setArguments(bundle);
            return homeworkChildFragmentKt;
        }
    }

    // Clickable span that forwards clicks to a listener and draws blue underlined text.
    public static final class ListenerSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public ListenerSpan(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            // ClickableSpan.onClick and View.OnClickListener.onClick have the same signature, so
            // this one method implements both.
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setColor(Color.parseColor("#4bb5ff"));
            textPaint.setUnderlineText(true);
        }
    }
}
