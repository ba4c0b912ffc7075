/*
 * Shows a teacher's exam reports as a paged, pull-to-refresh list filtered by grade, exam type and
 * date window. Tapping the report button on a row either opens a report screen or, in compare
 * mode, hands the exam back to the host activity as a result. Filter changes from the popup menus,
 * the calendar dialog or the parent fragment all end in reloadByGrade, which shows the loading
 * view and asks the presenter for the first page. The presenter answers through the View2
 * callbacks, which fill, append to or clear the adapter. The presenter lives from initAndLoadData
 * until onDestroy, and the binding is nulled in onDestroyView, so late callbacks skip view work.
 */
package com.belderen.teacher.report.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentCustomReportListBinding;
import com.belderen.teacher.examination.ui.menu.FilterPopupWindow;
import com.belderen.teacher.mvp.contract.ExamReportListContract;
import com.belderen.teacher.mvp.presenter.ExamReportListPresenter;
import com.belderen.teacher.report.entity.CustomReportExamListEntity;
import com.belderen.teacher.report.ui.activity.CustomExamReportStatusActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.adapter.CustomReportExamListAdapter;
import com.belderen.teacher.report.ui.dialog.CalendarPickerDialog;
import com.belderen.teacher.utils.DateRangeUtils;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

/**
 * Serves as the presenter's view, the calendar dialog's listener, and the list's load-more and
 * swipe-refresh listener, so every one of these sources reads and writes the same filter fields
 * below.
 */
public class CustomExamReportListFragment extends BaseFragment implements ExamReportListContract.View2, CalendarPickerDialog.DateRangeSelectListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for the compare flag; initView reads it back into isCompare.
     */
    private static final String isCompareArgKey = "isCompare";

    /**
     * Result extra keys under which compare mode returns the tapped exam's number and name to the
     * calling activity.
     */
    public static final String compareExamNoKey = "compareExamNo";
    public static final String compareExamNameKey = "compareExamName";
    private FragmentCustomReportListBinding binding;

    private ExamReportListContract.Presenter presenter;

    private CustomReportExamListAdapter adapter;

    /**
     * Read from the session in initAndLoadData and only used to construct the presenter.
     */
    private long teacherId, schoolId;

    /**
     * selectedTypeId stays -1 until something is picked in the type popup and is sent to the
     * presenter as is; dateRangeType is the highlighted date-menu entry, 0 to 3 for the preset
     * windows and 4 once a calendar range has been applied.
     */
    private int gradeId, selectedTypeId = -1, dateRangeType = 0;

    /**
     * Bounds of the current date window in epoch millis; every load, refresh, load-more and retry
     * sends them, so they must be updated before reloadByGrade runs.
     */
    private long startTimeMillis, endTimeMillis;

    /**
     * Set from outside through the setters; gradeName is forwarded to the report screen, while
     * currentExamNo only reaches the adapter if it is set before initView runs.
     */
    private String gradeName, currentExamNo;

    /**
     * When true, the adapter is put in choose mode and a report tap finishes the host activity
     * with a result instead of opening a report.
     */
    private boolean isCompare = false;

    /**
     * Plain list mode; the same as newInstanceForCompare(false).
     */
    public static CustomExamReportListFragment newInstance() {
        return newInstanceForCompare(false);
    }

    /**
     * Stores the flag in the arguments bundle, which Android restores when the fragment is
     * recreated, rather than in a field.
     */
    public static CustomExamReportListFragment newInstanceForCompare(boolean isCompare) {
        final CustomExamReportListFragment fragment = new CustomExamReportListFragment();
        final Bundle args = new Bundle();
        args.putBoolean(isCompareArgKey, isCompare);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager attaches the returned root
        // itself.
        binding = FragmentCustomReportListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public View getLoadingTargetView() {
        // Loading, empty and error overlays from the base class are drawn over the swipe-refresh
        // layout.
        return binding.swipeRefreshLayout;
    }

    /**
     * The enter event is recorded before the base call, and the first load only starts once the
     * page is actually shown to the user.
     */
    @Override
    protected void onFirstUserVisible() {
        recordEnterEvent();
        super.onFirstUserVisible();
        initAndLoadData();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        recordEnterEvent();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        recordExitEvent();
    }

    /**
     * Creates the presenter only once, so a second call reuses it, then resets the date window to
     * its default and requests the first page.
     */
    private void initAndLoadData() {
        teacherId = UserSession.getInstance().getTeacherId();
        schoolId = UserSession.getInstance().getSchoolId();
        if (presenter == null) {
            presenter = new ExamReportListPresenter(teacherId, schoolId);
            presenter.attachView(this);
        }

        // Same window as entry 0 of the date menu (month offsets -5 through 0), which matches the
        // initial dateRangeType of 0.
        startTimeMillis = DateRangeUtils.getMonthStartMillis(-5);
        endTimeMillis = DateRangeUtils.getMonthEndMillis(0);
        updateDateText();

        // The parent is cast without a type check, so hosting this fragment under any other parent
        // fragment throws ClassCastException.
        if (getParentFragment() != null) {
            final LearnAnalysisFragment learnAnalysisFragment = (LearnAnalysisFragment) getParentFragment();
            learnAnalysisFragment.setExamTemplate(true);
        }
        showLoading();
        presenter.loadExams(gradeId, selectedTypeId, startTimeMillis, endTimeMillis);
    }

    /**
     * Formats both ends as yyyy-MM-dd and fills them into the R.string.text_date template.
     */
    private void updateDateText() {
        final String startDate = ScoreUtils.formatDate(startTimeMillis, "yyyy-MM-dd");
        final String endDate = ScoreUtils.formatDate(endTimeMillis, "yyyy-MM-dd");
        final String text = getString(R.string.text_date, startDate, endDate);
        binding.tvDate.setText(text);
    }

    /**
     * Opens the exam-type popup with the current id preselected; a pick stores the id, updates the
     * label and reloads with the current grade, and the arrow rotates up on open and back down on
     * dismiss.
     */
    private void showTypePicker(View anchor, final ImageView ivArrow, int selectId) {
        final FilterPopupWindow popupWindow = new FilterPopupWindow();
        popupWindow.showById(getHostActivity(), anchor, selectId);
        popupWindow.setOnItemSelectedListener(new FilterPopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int id, String label) {
                selectedTypeId = id;
                binding.tvType.setText(label);
                reloadByGrade(gradeId);
            }

            @Override
            public void onDismiss() {
                if (ivArrow != null) {
                    Animation rotateDown = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                    rotateDown.setInterpolator(new LinearInterpolator());
                    ivArrow.startAnimation(rotateDown);
                }
            }
        });
        Animation rotateUp = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        rotateUp.setInterpolator(new LinearInterpolator());
        ivArrow.startAnimation(rotateUp);
    }

    /**
     * Opens the date-range popup at the current index; entries 0 to 3 set preset windows as month
     * offsets from the current month, and any other entry opens the calendar instead.
     */
    private void showDateRangeMenu(View anchor, final ImageView ivArrow, int selectIndex) {
        FilterPopupWindow popupWindow = new FilterPopupWindow();
        popupWindow.showByIndex(getHostActivity(), anchor, selectIndex);
        popupWindow.setOnItemSelectedListener(new FilterPopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int type, String label) {
                // Each preset branch stores its index so the menu highlights it next time; for
                // example entry 2 passes -1 to both helpers, giving a single-month window, while
                // entry 1 spans offsets -2 through 0.
                if (type == 0) {
                    dateRangeType = type;
                    binding.tvCustom.setText(label);
                    startTimeMillis = DateRangeUtils.getMonthStartMillis(-5);
                    endTimeMillis = DateRangeUtils.getMonthEndMillis(0);
                    updateDateText();
                    reloadByGrade(gradeId);
                } else if (type == 1) {
                    dateRangeType = type;
                    binding.tvCustom.setText(label);
                    startTimeMillis = DateRangeUtils.getMonthStartMillis(-2);
                    endTimeMillis = DateRangeUtils.getMonthEndMillis(0);
                    updateDateText();
                    reloadByGrade(gradeId);
                } else if (type == 2) {
                    dateRangeType = type;
                    binding.tvCustom.setText(label);
                    startTimeMillis = DateRangeUtils.getMonthStartMillis(-1);
                    endTimeMillis = DateRangeUtils.getMonthEndMillis(-1);
                    updateDateText();
                    reloadByGrade(gradeId);
                } else if (type == 3) {
                    dateRangeType = type;
                    binding.tvCustom.setText(label);
                    startTimeMillis = DateRangeUtils.getMonthStartMillis(0);
                    endTimeMillis = DateRangeUtils.getMonthEndMillis(0);
                    updateDateText();
                    reloadByGrade(gradeId);
                } else {
                    showCalendarPicker();
                }
            }

            @Override
            public void onDismiss() {
                if (ivArrow != null) {
                    Animation rotateDown = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                    rotateDown.setInterpolator(new LinearInterpolator());
                    ivArrow.startAnimation(rotateDown);
                }
            }
        });
        Animation rotateUp = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        rotateUp.setInterpolator(new LinearInterpolator());
        ivArrow.startAnimation(rotateUp);
    }

    /**
     * Setters only store values and trigger no load; use reloadByGrade to change the grade and
     * refresh the list.
     */
    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setCurrentExamNo(String currentExamNo) {
        this.currentExamNo = currentExamNo;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * Stores the grade, then requests the first page with the other current filters; it needs the
     * presenter that initAndLoadData creates.
     */
    public void reloadByGrade(int gradeId) {
        this.gradeId = gradeId;
        showLoading();
        presenter.loadExams(gradeId, selectedTypeId, startTimeMillis, endTimeMillis);
    }

    public void showCalendarPicker() {
        // The dialog is seeded with the current window and reports back to this fragment.
        final CalendarPickerDialog customDialog = CalendarPickerDialog.newInstance(startTimeMillis, endTimeMillis, this);
        customDialog.show(getFragmentManager(), "calendar");
    }

    @Override
    public void onDateRangeSelected(long startMills, long endMills) {
        startTimeMillis = startMills;
        endTimeMillis = endMills;
        updateDateText();
        dateRangeType = 4;
        binding.tvCustom.setText(R.string.text_custom_month);
        reloadByGrade(gradeId);
    }

    /**
     * Every filter-bar tap records click area 3 with an empty entry id before dispatching on the
     * view id.
     */
    @OnClick({R.id.ll_type, R.id.ll_custom, R.id.tv_date})
    public void onClick(View view) {
        recordClickEvent(3, "");
        int id = view.getId();
        if (id == R.id.ll_custom) {
            showDateRangeMenu(view, binding.ivCustomArrow, dateRangeType);
        } else if (id == R.id.tv_date) {
            showCalendarPicker();
        } else if (id == R.id.ll_type) {
            showTypePicker(view, binding.ivTypeArrow, selectedTypeId);
        }
    }

    @Override
    public void showExams(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        hideLoading();
        adapter.setNewData(resultEntities);
    }

    @Override
    public void showRefreshedExams(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        adapter.setNewData(resultEntities);
        if (binding == null) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty(String msg) {
        adapter.setNewData(null);
        if (binding == null) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
        if (isAdded()) {
            showErrorLayout(getString(R.string.text_no_exam_report_tips), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    presenter.loadExams(gradeId, selectedTypeId, startTimeMillis, endTimeMillis);
                }
            });
        }
    }

    @Override
    public void showRefreshError(String msg) {
        showToast(msg);
        if (binding == null) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMoreError(String msg) {
        adapter.loadMoreFail();
    }

    @Override
    public void showNetworkError() {
        showNetworkErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExams(gradeId, selectedTypeId, startTimeMillis, endTimeMillis);
            }
        });
    }

    @Override
    public void showRequestError(int code, String msg) {
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExams(gradeId, selectedTypeId, startTimeMillis, endTimeMillis);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setPresenter(ExamReportListContract.Presenter presenter) {

    }

    @Override
    public void appendExams(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        adapter.addData(resultEntities);
        adapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        adapter.setEnableLoadMore(enabled);
    }

    @Override
    public void appendLastExams(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        adapter.addData(resultEntities);
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        presenter.refreshExams(gradeId, selectedTypeId, startTimeMillis, endTimeMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreExams(gradeId, selectedTypeId, startTimeMillis, endTimeMillis);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            isCompare = getArguments().getBoolean(isCompareArgKey);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomReportExamListAdapter(null);
        // currentExamNo must already have been set through its setter to take effect here.
        adapter.setChooseMode(isCompare);
        adapter.setCurrentExamNo(currentExamNo);
        adapter.setOnLoadMoreListener(this);
        // Adds a 16dp blank view below the last row.
        adapter.addFooterView(createFooterView(getHostActivity()));
        binding.recyclerView.setAdapter(adapter);
        // A tap on the tv_report child either returns the exam or opens its report; a tap on any
        // other child view opens the exam's status screen.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Reads the item from the fragment's adapter field, because the callback parameter
                // of the same name shadows it.
                CustomReportExamListEntity.ExamEntity item = (CustomReportExamListEntity.ExamEntity) CustomExamReportListFragment.this.adapter.getItem(position);
                String examNo = item.getExamNo();
                String examName = item.getExamName();
                if (viewId == R.id.tv_report) {
                    // In compare mode the exam number and name go back as RESULT_OK and the host
                    // activity is closed; nothing happens if the fragment is no longer attached.
                    if (isCompare) {
                        Activity activity = getHostActivity();
                        if (activity == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra(compareExamNoKey, examNo);
                        intent.putExtra(compareExamNameKey, examName);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        // Records click area 1 with the exam number, then sets hasEnglish if any
                        // subject has code 3; a null subject list leaves it false.
                        recordClickEvent(1, examNo);
                        boolean hasEnglish = false;
                        final List<CustomReportExamListEntity.ExamEntity.SubjectInfoEntity> subjectInfos = item.getSubjectInfos();
                        if (subjectInfos != null) {
                            for (CustomReportExamListEntity.ExamEntity.SubjectInfoEntity subjectInfoEntity : subjectInfos) {
                                if (subjectInfoEntity.getSubject() == 3) {
                                    hasEnglish = true;
                                    break;
                                }
                            }
                        }

                        Bundle args = new Bundle();
                        args.putBoolean("hasEnglish", hasEnglish);
                        args.putInt("reportType", 1);
                        args.putString("examNo", examNo);
                        args.putString("taskName", examName);
                        args.putInt("gradeId", gradeId);
                        args.putString("gradeName", gradeName);
                        launchActivity(SimpleReportActivity.class, args);
                    }
                } else {
                    // Records click area 2 with the exam number before opening the status screen.
                    recordClickEvent(2, examNo);
                    Bundle args = new Bundle();
                    args.putString("examNo", examNo);
                    args.putString("examName", examName);
                    launchActivity(CustomExamReportStatusActivity.class, args);
                }
            }
        });
        // In compare mode the list loads as soon as the view is built.
        if (isCompare) {
            initAndLoadData();
        }
    }

    /**
     * Plain spacer view, full width and 16dp high, converted to pixels for the host activity's
     * density.
     */
    private View createFooterView(Activity activity) {
        final View footer = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(activity, 16.0F));
        footer.setLayoutParams(params);
        return footer;
    }

    /**
     * Sends the enter event with the grade id current at call time, so a grade set before the page
     * appears is the one recorded.
     */
    public void recordEnterEvent() {
        Statistics.onEnterEvent(
                101,
                1,
                1,
                "",
                0L,
                gradeId,
                statisticsId
        );
    }

    /**
     * clickAreaId is 1 for a report tap, 2 for a status tap and 3 for a filter-bar tap; entryId is
     * the exam number, or empty for filter taps.
     */
    public void recordClickEvent(int clickAreaId, String entryId) {
        Statistics.onClickEvent(
                clickAreaId,
                101,
                1,
                1,
                entryId,
                0L,
                gradeId,
                statisticsId
        );
    }

    /**
     * Same fixed arguments as the enter event, so enter and exit records pair up per grade.
     */
    public void recordExitEvent() {
        Statistics.onQuitEvent(
                101,
                1,
                1,
                "",
                0L,
                gradeId,
                statisticsId
        );
    }

}
