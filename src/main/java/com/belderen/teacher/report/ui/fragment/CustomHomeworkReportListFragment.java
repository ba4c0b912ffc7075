/*
 * Lists homework report tasks for one grade and subject over a date range, with filters for
 * homework type and for a preset or custom month range. initView reads the arguments, builds the
 * adapter and presenter, sets a five-month default range and starts the first load. Each filter
 * change rewrites the shared fields (homeworkType, rangeType, startTime, endTime, gradeId,
 * subjectId) and queries the presenter again with them. The presenter answers through the ListView
 * callbacks, which replace, append to or empty the adapter's data. In compare mode a tapped task
 * is handed back to the hosting activity as a result instead of opening its report.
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
import com.belderen.teacher.common.ui.popup.TypeFilterPopup;
import com.belderen.teacher.databinding.FragmentCustomReportListBinding;
import com.belderen.teacher.examination.ui.menu.FilterPopupWindow;
import com.belderen.teacher.module.contract.ReportListContract;
import com.belderen.teacher.module.presenter.ReportListPresenterImpl;
import com.belderen.teacher.report.entity.CustomReportHomeworkListEntity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.adapter.CustomReportHomeworkListAdapter;
import com.belderen.teacher.report.ui.dialog.CalendarPickerDialog;
import com.belderen.teacher.report.ui.dialog.CorrectionRateDialog;
import com.belderen.teacher.utils.DateRangeUtils;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

public class CustomHomeworkReportListFragment extends BaseFragment implements ReportListContract.ListView, CalendarPickerDialog.DateRangeSelectListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String schoolHomeworkKey = "isSchoolHomework";
    private static final String compareKey = "isCompare";
    private FragmentCustomReportListBinding binding;
    /**
     * Extra keys under which compare mode returns the chosen task id, as a string, and its name to
     * the calling activity.
     */
    public static final String compareExamNoKey = "compareExamNo";
    public static final String compareExamNameKey = "compareExamName";
    private boolean schoolHomework;
    private ReportListContract.ListPresenter presenter;
    private CustomReportHomeworkListAdapter adapter;
    private long userId;
    private long schoolId;
    private boolean compare = false;
    /**
     * Position chosen in the type popup; it is passed unchanged to the presenter and reused as the
     * popup's initial selection.
     */
    private int homeworkType = 0;
    private int gradeId;
    private int subjectId;
    private String gradeName;
    private String currentExamNo;

    /**
     * 0.五个月, 1.两个月, 2.上月, 3.本月, 4.自定义时间
     */
    private int rangeType = 0;
    // 开始时间
    private long startTime;
    // 结束时间
    private long endTime;

    /**
     * Both flags go into the arguments bundle so they survive recreation of the fragment; initView
     * reads them back.
     */
    public static CustomHomeworkReportListFragment newInstance(boolean schoolHomework, boolean compare) {
        CustomHomeworkReportListFragment fragment = new CustomHomeworkReportListFragment();
        Bundle args = new Bundle();
        args.putBoolean(schoolHomeworkKey, schoolHomework);
        args.putBoolean(compareKey, compare);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Renders startTime and endTime as yyyy-MM-dd into the text_date template; call it after any
     * change to either field so the label matches the query.
     */
    private void updateDateText() {
        String startDate = ScoreUtils.formatDate(startTime, "yyyy-MM-dd");
        String endDate = ScoreUtils.formatDate(endTime, "yyyy-MM-dd");
        String date = getString(R.string.text_date, startDate, endDate);
        binding.tvDate.setText(date);
    }

    private void showCorrectionRateDialog(long taskId) {
        CorrectionRateDialog correctionRateDialog = CorrectionRateDialog.newInstance(taskId);
        correctionRateDialog.show(getChildFragmentManager(), "correctionRate");
    }

    /**
     * 显示类型筛选弹框
     *
     * @param view 筛选按钮的anchor view作为弹框显示的基点。
     */
    private void showTypeMenu(View view, final ImageView imageView, int initPosition) {
        TypeFilterPopup typeFilterPopup = new TypeFilterPopup();
        typeFilterPopup.show(getBaseActivity(), view, 2, initPosition);
        typeFilterPopup.setTypeFilterListener(new TypeFilterPopup.TypeFilterListener() {

            @Override
            public void onDismiss() {
                if (imageView != null) {
                    // Rotates the arrow back with rotation_down, reversing the rotation_up started
                    // when the popup opened.
                    Animation animation1 = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_down);
                    animation1.setInterpolator(new LinearInterpolator());//匀速
                    imageView.startAnimation(animation1);
                }
            }

            @Override
            public void onTypeSelected(int position, String title) {
                // The stored position makes the next popup open on this entry and is carried by
                // this reload and by later refresh and load-more calls.
                homeworkType = position;
                binding.tvType.setText(title);
                loadHomeworkReports(gradeId, gradeName, subjectId);
            }

            @Override
            public void onSubTypeSelected(int position, String title) {

            }
        });
        Animation rotateYAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_up);
        rotateYAnimation.setInterpolator(new LinearInterpolator());//匀速
        imageView.startAnimation(rotateYAnimation);
    }

    /**
     * 显示范围筛选弹框
     *
     * @param view 筛选按钮的anchor view作为弹框显示的基点。
     */
    private void showRangeMenu(View view, final ImageView imageView, int initPosition) {
        FilterPopupWindow rangePopup = new FilterPopupWindow();
        rangePopup.show(getBaseActivity(), view, initPosition);
        rangePopup.setOnItemSelectedListener(new FilterPopupWindow.OnItemSelectedListener() {

            @Override
            public void onDismiss() {
                if (imageView != null) {
                    Animation animation1 = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_down);
                    animation1.setInterpolator(new LinearInterpolator());//匀速
                    imageView.startAnimation(animation1);
                }
            }

            @Override
            public void onItemSelected(int type, String title) {
                // Types 0 to 3 set month offsets for DateRangeUtils. For example, type 1 uses
                // start offset -2 and end offset 0, and type 2 uses -1 for both ends.
                if (type == 0) {
                    // 5个月
                    rangeType = type;
                    binding.tvCustom.setText(title);
                    startTime = DateRangeUtils.getMonthStart(-5);
                    endTime = DateRangeUtils.getMonthEnd(0);
                    updateDateText();
                    loadHomeworkReports(gradeId, gradeName, subjectId);
                } else if (type == 1) {
                    // 2个月
                    rangeType = type;
                    binding.tvCustom.setText(title);
                    startTime = DateRangeUtils.getMonthStart(-2);
                    endTime = DateRangeUtils.getMonthEnd(0);
                    updateDateText();
                    loadHomeworkReports(gradeId, gradeName, subjectId);
                } else if (type == 2) {
                    // 上月
                    rangeType = type;
                    binding.tvCustom.setText(title);
                    startTime = DateRangeUtils.getMonthStart(-1);
                    endTime = DateRangeUtils.getMonthEnd(-1);
                    updateDateText();
                    loadHomeworkReports(gradeId, gradeName, subjectId);
                } else if (type == 3) {
                    // 本月
                    rangeType = type;
                    binding.tvCustom.setText(title);
                    startTime = DateRangeUtils.getMonthStart(0);
                    endTime = DateRangeUtils.getMonthEnd(0);
                    updateDateText();
                    loadHomeworkReports(gradeId, gradeName, subjectId);
                } else {
                    // Any other type opens the calendar. rangeType and the range label change only
                    // when onDateRangeSelected fires.
                    showCalendarPicker();
                }
            }
        });
        Animation rotateYAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_up);
        rotateYAnimation.setInterpolator(new LinearInterpolator());//匀速
        imageView.startAnimation(rotateYAnimation);
    }

    /**
     * Returns a blank full-width view 16dp tall, used as footer spacing. It returns null when no
     * activity is attached, because both the view and the dp conversion need a context.
     */
    private View createFooterView() {
        if (getBaseActivity() == null) {
            return null;
        }
        View view = new View(getBaseActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getBaseActivity(), 16.0F)));
        return view;
    }

    @Override
    public View getRefreshView() {
        return binding.swipeRefreshLayout;
    }

    public void setCurrentExamNo(String currentExamNo) {
        this.currentExamNo = currentExamNo;
    }

    @Override
    public void onTaskListLoaded(List<CustomReportHomeworkListEntity.TaskInfoBean> taskInfoBeans) {
        hideLoading();
        adapter.setNewData(taskInfoBeans);
    }

    /**
     * btnLoc tells callers apart: 1 for opening a report, 2 for the correction rate, and 3 for
     * filter clicks, which pass taskId 0.
     */
    public void recordClickEvent(int btnLoc, long taskId) {
        int trackType = 102;
        int action = 1;
        int btnType = 2;
        Statistics.onClickEvent(btnLoc, trackType, action, btnType, "", taskId, gradeId, statisticsPageId);
    }

    /**
     * The filters are stored before loading so later refresh, load-more and retry calls reuse
     * them. While presenter is null, which happens before initView has created one and after
     * onDestroy, only the fields are updated.
     */
    public void loadHomeworkReports(int gradeId, String gradeName, int subjectId) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.subjectId = subjectId;
        if (presenter != null) {
            showLoading();
            presenter.loadTaskList(gradeId, subjectId, homeworkType, startTime, endTime);
        }
    }

    @Override
    protected void loadInitialData() {
        super.loadInitialData();
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void showCalendarPicker() {
        // The picker opens on the current range and reports back to this fragment through
        // onDateRangeSelected.
        CalendarPickerDialog.newInstance(startTime, endTime, this)
                .show(getFragmentManager(), "calendar");
    }

    @Override
    public void onDateRangeSelected(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        updateDateText();
        // 4.自定义时间
        rangeType = 4;
        binding.tvCustom.setText(R.string.text_custom_month);
        loadHomeworkReports(gradeId, gradeName, subjectId);
    }

    /**
     * Packs the task into the bundle SimpleReportActivity reads. examNo is the task id as text, so
     * task 1234 yields "1234" alongside taskId 1234. subjectCode comes from the item's subject
     * info and stays 0 when that is missing, while hasEnglish comes from the fragment's subjectId
     * filter being 3.
     */
    public void openReport(CustomReportHomeworkListEntity.TaskInfoBean item, long taskInfoId) {
        Bundle bundle = new Bundle();
        String examName = item.getTaskName();
        String examNo = String.valueOf(taskInfoId);
        int subject = 0;
        if (item.getSubjectInfo() != null) {
            subject = item.getSubjectInfo().getSubject();
        }
        boolean hasEnglish = (subjectId == 3);
        bundle.putBoolean("hasEnglish", hasEnglish);
        bundle.putInt("reportType", 2);
        bundle.putBoolean("isSchoolwork", schoolHomework);
        bundle.putString("examNo", examNo);
        bundle.putLong("taskId", taskInfoId);
        bundle.putString("taskName", examName);
        bundle.putInt("gradeId", gradeId);
        bundle.putInt("subjectCode", subject);
        bundle.putString("gradeName", gradeName);
        openActivity(SimpleReportActivity.class, bundle);
    }

    @Override
    public void showEmptyState(String errorMsg) {
        // Presenter callbacks can arrive after onDestroyView has cleared binding; returning early
        // keeps them away from views that no longer exist.
        if (binding == null) {
            return;
        }
        // Clears the list and stops any refresh spinner. It then shows the fixed no-report text
        // with a retry that reloads using the current filters.
        adapter.setNewData(null);
        binding.swipeRefreshLayout.setRefreshing(false);
        // getString needs the fragment to be attached, so the empty page is shown only while it is
        // added.
        if (isAdded()) {
            showLoadFailed(getString(R.string.text_no_exam_report_tips), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    presenter.loadTaskList(gradeId, subjectId, homeworkType, startTime, endTime);
                }
            });
        }
    }

    @Override
    public void showRefreshError(String errorMsg) {
        if (binding == null) {
            return;
        }
        showToast(errorMsg);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshSuccess(List<CustomReportHomeworkListEntity.TaskInfoBean> reportTasks) {
        if (binding == null) {
            return;
        }
        showContentView();
        adapter.setNewData(reportTasks);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreError(String errorMsg) {
        // Marks the adapter's load-more footer as failed so that page can be requested again.
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreSuccess(List<CustomReportHomeworkListEntity.TaskInfoBean> reportTasks) {
        // Appends the page and re-arms load-more for the next one; onLoadMoreEnd instead appends
        // and signals that no pages remain.
        adapter.addData(reportTasks);
        adapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        adapter.setEnableLoadMore(enabled);
    }

    @Override
    public void onLoadMoreEnd(List<CustomReportHomeworkListEntity.TaskInfoBean> exams) {
        adapter.addData(exams);
        adapter.loadMoreEnd();
    }

    @Override
    public void setPresenter(ReportListContract.ListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void initView() {
        // Arguments are read first because schoolHomework decides whether the type row is shown
        // and how the presenter is built.
        if (getArguments() != null) {
            schoolHomework = getArguments().getBoolean(schoolHomeworkKey);
            compare = getArguments().getBoolean(compareKey);
        }
        // School homework hides the type row, and with it the only way to open the type popup, so
        // homeworkType keeps its current value for such lists.
        if (schoolHomework) {
            binding.llType.setVisibility(View.GONE);
        } else {
            binding.llType.setVisibility(View.VISIBLE);
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomReportHomeworkListAdapter();
        // In compare mode the adapter marks currentExamNo, so setCurrentExamNo must be called
        // before initView for that mark to appear.
        adapter.setChooseMode(compare);
        adapter.setCurrentTaskId(currentExamNo);
        adapter.setOnLoadMoreListener(this);
        if (createFooterView() != null) {
            adapter.addFooterView(createFooterView());
        }
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int childId = view.getId();
                // The listener's adapter parameter shadows the field, so the item is read through
                // the outer instance's adapter.
                CustomReportHomeworkListEntity.TaskInfoBean item = (CustomReportHomeworkListEntity.TaskInfoBean) CustomHomeworkReportListFragment.this.adapter.getItem(position);
                long taskId = item.getTaskId();
                // Any child click other than the report button is treated as a request for the
                // correction rate.
                if (childId == R.id.tv_report) {
                    // Compare mode returns the picked task with RESULT_OK and closes the activity
                    // instead of opening the report.
                    if (compare) {
                        if (getBaseActivity() == null) {
                            return;
                        }
                        long examNo = taskId;
                        String examName = item.getTaskName();
                        Intent intent = new Intent();
                        intent.putExtra(compareExamNoKey, String.valueOf(examNo));
                        intent.putExtra(compareExamNameKey, examName);
                        getBaseActivity().setResult(Activity.RESULT_OK, intent);
                        getBaseActivity().finish();
                    } else {
                        // 1.打开报告
                        recordClickEvent(1, taskId);
                        openReport(item, taskId);

                    }
                } else {
                    // 2.订正率
                    recordClickEvent(2, taskId);
                    showCorrectionRateDialog(taskId);
                }
            }
        });
        userId = UserManager.getInstance().getUserId();
        schoolId = UserManager.getInstance().getSchoolId();
        // A presenter already supplied through setPresenter is kept. Otherwise one is built for
        // this list kind and for the current user and school.
        if (presenter == null) {
            presenter = new ReportListPresenterImpl(schoolHomework, userId, schoolId);
            presenter.attachView(this);
        }
        // 设置默认时间范围
        startTime = DateRangeUtils.getMonthStart(-5);
        // This default equals range option 0, which rangeType starts at, so the range popup first
        // opens on the entry that describes it.
        endTime = DateRangeUtils.getMonthEnd(0);
        updateDateText();
        showLoading();
        // The first load uses whatever gradeId and subjectId the setters stored before initView;
        // if none were stored, both are 0.
        presenter.loadTaskList(gradeId, subjectId, homeworkType, startTime, endTime);
    }

    @Override
    public void showError(String errorMsg) {
        showLoadFailed(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadTaskList(gradeId, subjectId, homeworkType, startTime, endTime);
            }
        });
    }

    @OnClick(value = {
            R.id.ll_type,
            R.id.ll_custom,
            R.id.tv_date
    })
    public void onClick(View view) {
        // Every filter click is recorded once before the dispatch on view id.
        recordClickEvent(3, 0L);
        int id = view.getId();
        if (id == R.id.ll_custom) {
            showRangeMenu(view, binding.ivCustomArrow, rangeType);
        } else if (id == R.id.tv_date) {
            showCalendarPicker();
        } else if (id == R.id.ll_type) {
            showTypeMenu(view, binding.ivTypeArrow, homeworkType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Released in onDestroyView; callbacks such as showEmptyState, showRefreshError and
        // onRefreshSuccess check it for null.
        binding = FragmentCustomReportListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // After the presenter is destroyed and nulled, loadHomeworkReports only updates fields
            // and sends no request.
            presenter.destroy();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hideLoading runs after binding is cleared, so loading state left by a pending request is
        // dismissed with the view.
        binding = null;
        hideLoading();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more and refresh send the same filter fields as the last full load, so each further
        // page matches the current query.
        presenter.loadMoreTaskList(gradeId, subjectId, homeworkType, startTime, endTime);
    }

    @Override
    public void onRefresh() {
        presenter.refreshTaskList(gradeId, subjectId, homeworkType, startTime, endTime);
    }
}
