/*
 * Shows a teacher a paged list of homework reports, filtered by grade, subject, report type and
 * date range, and lets them open a report, view a correction-rate dialog or, in compare mode, hand
 * a chosen task back to the calling activity. The filters live in fields. Each menu, calendar or
 * outside grade change writes those fields and then calls setGradeAndReload, which passes them all
 * to the report presenter. The presenter answers through the view callbacks: showHomeworks and
 * replaceHomeworks replace the adapter data, appendMoreHomeworks and appendLastHomeworks add
 * pages, and showEmpty and showLoadError show a retry view that reuses the current filters.
 * Presenters are first created in loadInitialData, so a reload requested before that only stores
 * the values.
 */
package com.belderen.teacher.newreport.report.ui.fragment;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentCustomReportListBinding;
import com.belderen.teacher.examination.entity.MenuItemInfo;
import com.belderen.teacher.examination.ui.menu.TypeMenu;
import com.belderen.teacher.link.TypeFilterPopup;
import com.belderen.teacher.report.contract.CustomReportHomeworkListContract;
import com.belderen.teacher.report.contract.SubjectListContract;
import com.belderen.teacher.report.presenter.CustomReportHomeworkListPresenterImpl;
import com.belderen.teacher.report.presenter.SubjectPresenter;
import com.belderen.teacher.newreport.report.entity.CustomReportHomeworkListEntity;
import com.belderen.teacher.newreport.report.entity.SubjectEntity;
import com.belderen.teacher.newreport.report.ui.adapter.CustomReportHomeworkListAdapter;
import com.belderen.teacher.newreport.report.ui.dialog.CalendarPickerDialog;
import com.belderen.teacher.newreport.report.ui.dialog.CorrectionRateDialog;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.utils.CalendarUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分析 - 作业
 */
public class CustomHomeworkReportListFragment extends BaseFragment implements SubjectListContract.SubjectListView,
        CustomReportHomeworkListContract.CustomReportHomeworkListView, CalendarPickerDialog.OnDateRangeSelectedListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for the compare flag, written by newInstance and read back in initView.
     */
    private static final String IS_COMPARE_KEY = "isCompare";
    /**
     * Intent extra keys for the result returned in compare mode; the task id is sent as a String
     * under COMPARE_EXAM_NO.
     */
    public static final String COMPARE_EXAM_NO = "compareExamNo";
    public static final String COMPARE_EXAM_NAME = "compareExamName";

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that touches binding must run
     * while the view exists.
     */
    private FragmentCustomReportListBinding binding;

    private CustomReportHomeworkListContract.CustomReportHomeworkListPresenter reportPresenter;
    private SubjectListContract.SubjectListPresenter subjectPresenter;

    /**
     * When true, tapping a report returns the task to the host activity and finishes it instead of
     * opening the report screen.
     */
    private boolean compareMode = false;
    private String currentExamNo;
    //年级Id
    private int gradeId;
    //年级名称
    private String gradeName;
    //科目Id
    private int subjectId;
    //科目信息
    private List<MenuItemInfo> subjectMenuItems;
    //科目名称
    private String subjectName;
    //学校id
    private long schoolId;

    //行政班Id
    private long teacherId;

    //报告类型
    private int reportType = 0;

    /**
     * Created in initView; every presenter callback below uses it without a null check.
     */
    private CustomReportHomeworkListAdapter adapter;

    /**
     * 日历范围
     */
    private int dateRangeType = 0;
    /**
     * Range sent with every load, refresh and page request; changed by the range menu, the
     * calendar picker and loadInitialData.
     */
    private long startTime;
    private long endTime;


    /**
     * @param isCompare 是否是对比跳过来的
     */
    public static CustomHomeworkReportListFragment newInstance(boolean isCompare) {
        // Passing the flag through arguments rather than a field means it survives when Android
        // recreates the fragment.
        CustomHomeworkReportListFragment fragment = new CustomHomeworkReportListFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_COMPARE_KEY, isCompare);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // All first-time setup and the first request happen in loadInitialData.
        loadInitialData();
    }

    /**
     * 加载数据
     */
    private void loadInitialData() {
        // Subject, teacher and school are read from the stored user info each time, so a subjectId
        // set earlier through setSubjectId is replaced here.
        subjectId = prefs.getUserInfo().getSubjectId();
        subjectName = prefs.getUserInfo().getSubjectName();
        teacherId = prefs.getUserInfo().getTeacherId();
        schoolId = prefs.getUserInfo().getSchoolId();

        if (null != subjectName)
            binding.tvSubject.setText(subjectName);
        // Presenters are created only once. schoolId and teacherId are fixed into the report
        // presenter at creation, so later changes to them never reach it.
        if (subjectPresenter == null) {
            subjectPresenter = new SubjectPresenter();
            subjectPresenter.attachView(this);
        }
        if (reportPresenter == null) {
            reportPresenter = new CustomReportHomeworkListPresenterImpl(schoolId, teacherId);
            reportPresenter.attachView(this);
        }
        // Same range as option 0 of the range menu, given as month offsets to CalendarUtils.
        startTime = CalendarUtils.getMonthStart(-5);
        endTime = CalendarUtils.getMonthEnd(0);
        updateDateText();

        // The parent is cast to LearnAnalysisFragment, so this fragment must only be hosted by
        // that type or be top-level.
        if (getParentFragment() != null) {
            ((LearnAnalysisFragment) getParentFragment()).onHomeworkTemplateChanged(true);
        }
        showLoading();
        // gradeId is whatever setGradeId or setGradeAndReload stored before, or 0 if neither ran.
        reportPresenter.loadHomeworkList(gradeId, subjectId, reportType, startTime, endTime);
    }

    /**
     * 更新日期
     */
    private void updateDateText() {
        // Both ends are formatted as yyyy-MM-dd and inserted into the text_date1 template.
        String dateStr = getString(R.string.text_date1, CommonUtils.formatTimestamp(startTime, "yyyy-MM-dd"), CommonUtils.formatTimestamp(endTime, "yyyy-MM-dd"));
        binding.tvDate.setText(dateStr);
    }

    /**
     * 展示正答率信息
     */
    private void showCorrectionRateDialog(long taskId) {
        CorrectionRateDialog dialog = CorrectionRateDialog.newInstance(taskId);
        dialog.show(getChildFragmentManager(), "correctionRate");
    }

    /**
     * 展示类型菜单
     *
     * @param currentId  当前id
     */
    private void showReportTypeMenu(View v, final ImageView rotateView, int currentId) {
        // Only onHomeworkModeSelected acts; the other callbacks of the shared popup do nothing
        // here.
        TypeFilterPopup typeFilter = new TypeFilterPopup();
        typeFilter.show(getHostActivity(), v, 2, currentId, null);
        typeFilter.setOnTypeSelectListener(new TypeFilterPopup.TypeSelectListener() {
            @Override
            public void onHomeworkModeSelected(int type, String name) {
                // The field is updated before the reload so the request uses the new type while
                // keeping grade, subject and range.
                reportType = type;
                binding.tvType.setText(name);
                setGradeAndReload(gradeId, gradeName);
            }

            @Override
            public void onTaskModeSelected(int type, String name) {

            }

            @Override
            public void onHandoutStatusSelected(int type, String name) {

            }

            @Override
            public void onDismiss() {
                //下箭头
                if (null == rotateView)
                    return;
                // Plays the down rotation when the popup closes, mirroring the up rotation started
                // when it opened.
                Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                //设置匀速
                animation.setInterpolator(new LinearInterpolator());
                rotateView.startAnimation(animation);
            }
        });
        //上箭头
        Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        //设置匀速
        animation.setInterpolator(new LinearInterpolator());
        // Callers always pass an arrow from binding, so rotateView is non-null here.
        rotateView.startAnimation(animation);
    }

    /**
     * 日期范围
     */
    private void showDateRangeMenu(View v, final ImageView rotateView, int currentId) {
        TypeMenu typeMenu = new TypeMenu();
        typeMenu.showPeriodMenu(getHostActivity(), v, currentId);
        typeMenu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int id, String name) {
                // Ids 0 to 3 are preset ranges built from month offsets: 0 is -5 to 0, 1 is -2 to
                // 0, 2 is -1 to -1 and 3 is 0 to 0. For example, id 2 starts and ends in the month
                // at offset -1. Any other id opens the calendar, and the result arrives in
                // onDateRangeSelected.
                if (id == 0) {
                    dateRangeType = id;
                    binding.tvCustom.setText(name);
                    startTime = CalendarUtils.getMonthStart(-5);
                    endTime = CalendarUtils.getMonthEnd(0);
                    updateDateText();
                    setGradeAndReload(gradeId, gradeName);
                } else if (id == 1) {
                    dateRangeType = id;
                    binding.tvCustom.setText(name);
                    startTime = CalendarUtils.getMonthStart(-2);
                    endTime = CalendarUtils.getMonthEnd(0);
                    updateDateText();
                    setGradeAndReload(gradeId, gradeName);
                } else if (id == 2) {
                    dateRangeType = id;
                    binding.tvCustom.setText(name);
                    startTime = CalendarUtils.getMonthStart(-1);
                    endTime = CalendarUtils.getMonthEnd(-1);
                    updateDateText();
                    setGradeAndReload(gradeId, gradeName);
                } else if (id == 3) {
                    dateRangeType = id;
                    binding.tvCustom.setText(name);
                    startTime = CalendarUtils.getMonthStart(0);
                    endTime = CalendarUtils.getMonthEnd(0);
                    updateDateText();
                    setGradeAndReload(gradeId, gradeName);
                } else {
                    //自定义
                    showCalendarPicker();
                }
            }

            @Override
            public void onDismiss() {
                //下箭头
                if (null == rotateView)
                    return;
                Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                //设置匀速
                animation.setInterpolator(new LinearInterpolator());
                rotateView.startAnimation(animation);
            }
        });
        //上箭头
        Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        //设置匀速
        animation.setInterpolator(new LinearInterpolator());
        rotateView.startAnimation(animation);
    }

    /**
     * 各科菜单
     */
    private void showSubjectMenu(View v, final ImageView rotateView, int currentId, List<MenuItemInfo> info) {
        TypeMenu typeMenu = new TypeMenu();
        typeMenu.show(getHostActivity(), v, currentId, info);
        typeMenu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int id, String name) {

                // Menu ids were filled from SubjectEntity.getSubject() in showSubjects, so the id
                // is used directly as the subject filter.
                subjectId = id;
                subjectName = name;
                binding.tvSubject.setText(name);
                //重新加载，设置gradeId，这时科目已经改变
                setGradeAndReload(gradeId, gradeName);
            }

            @Override
            public void onDismiss() {
                //下箭头
                if (null == rotateView)
                    return;
                Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                //设置匀速
                animation.setInterpolator(new LinearInterpolator());
                rotateView.startAnimation(animation);
            }
        });
        //上箭头
        Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        //设置匀速
        animation.setInterpolator(new LinearInterpolator());
        rotateView.startAnimation(animation);
    }


    /**
     * 底部的不起眼view
     */
    private View createFooterView() {
        // Returns null while no host activity is present; initView then adds no footer.
        if (getHostActivity() == null) {
            return null;
        }
        View view = new View(getHostActivity());
        // A blank 16dp spacer, full width, placed below the last list item.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getHostActivity(), 16.0F)));
        return view;
    }


    @OnClick({R.id.ll_custom, R.id.tv_date, R.id.ll_type, R.id.ll_subject})
    public void onClick(View view) {
        // Each case opens a menu or picker seeded with the current filter value so the selection
        // is shown.
        switch (view.getId()) {
            case R.id.ll_custom:
                //范围
                showDateRangeMenu(view, binding.ivArrow, dateRangeType);
                break;
            case R.id.tv_date:
                showCalendarPicker();
                break;
            case R.id.ll_type:
                //报告类型
                showReportTypeMenu(view, binding.ivTypeArrow, reportType);
                break;
            case R.id.ll_subject:
                //科目选择
                List<MenuItemInfo> info = subjectMenuItems;
                // The subject list is fetched only once; showSubjects caches it and opens the
                // menu, and showError closes the progress dialog if the fetch fails.
                if (info == null) {
                    showProgressDialog();
                    subjectPresenter.loadSubjects(teacherId);
                } else {
                    showSubjectMenu(view, binding.ivSubjectArrow, subjectId, info);
                }
                break;
            default:
        }
    }

    @Override
    public void onDateRangeSelected(long startTime, long endTime) {
        // The picker's range replaces the preset one and the label switches to the custom text.
        this.startTime = startTime;
        this.endTime = endTime;
        updateDateText();
        // 4 is outside the preset ids 0 to 3; it is passed back as currentId the next time the
        // range menu opens.
        dateRangeType = 4;
        binding.tvCustom.setText(R.string.text_custom_month);
        setGradeAndReload(gradeId, gradeName);
    }

    @Override
    public void setPresenter(SubjectListContract.SubjectListPresenter presenter) {

    }

    @Override
    public void setPresenter(CustomReportHomeworkListContract.CustomReportHomeworkListPresenter presenter) {
        // A presenter handed in here replaces any one created in loadInitialData and receives all
        // later requests.
        this.reportPresenter = presenter;
    }

    @Override
    public View getStatusTargetView() {
        // The base class shows its loading, empty and error states on the swipe layout.
        return binding.swipeLayout;
    }

    @Override
    public void showSubjects(List<SubjectEntity> subjects) {
        dismissProgressDialog();

        // The cache is rebuilt from scratch on each response, with one menu item per subject
        // holding its code and name.
        subjectMenuItems = new ArrayList<>();

        for (SubjectEntity entity : subjects) {
            MenuItemInfo info = new MenuItemInfo();
            info.setId(entity.getSubject());
            info.setName(entity.getSubjectName());
            subjectMenuItems.add(info);
        }
        //展示科目
        showSubjectMenu(binding.llSubject, binding.ivSubjectArrow, subjectId, subjectMenuItems);
    }

    public void showCalendarPicker() {
        CalendarPickerDialog dateRangePicker = CalendarPickerDialog.newInstance(startTime, endTime, this);
        // The current range is sent as the starting selection, and this fragment listens for the
        // chosen range.
        dateRangePicker.show(getFragmentManager(), "calendar");
    }

    @Override
    public void showLoadError(String errorInfo) {
        // Retrying repeats the first-page request with the filters as they are when the button is
        // tapped.
        showEmptyView(errorInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reportPresenter.loadHomeworkList(gradeId, subjectId, reportType,
                        startTime, endTime);
            }
        });
    }

    @Override
    public void showRefreshError(String errorInfo) {
        showToast(errorInfo);
        // Only the spinner stops; the list keeps whatever it showed before the refresh.
        binding.swipeLayout.setRefreshing(false);
    }

    @Override
    public void showHomeworks(List<CustomReportHomeworkListEntity.TaskInfoBean> beanList) {
        hideStatusView();
        // A refresh or first load replaces the whole list and also clears the pull-to-refresh
        // spinner.
        adapter.setNewData(beanList);
        binding.swipeLayout.setRefreshing(false);
    }

    @Override
    public void replaceHomeworks(List<CustomReportHomeworkListEntity.TaskInfoBean> beanList) {
        hideLoading();
        //重新设置数据并且重置状态
        adapter.setNewData(beanList);
    }

    @Override
    public void showEmpty(String msg) {
        // The old rows are cleared first so a filter with no results leaves no stale items. The
        // isAdded check is there because getString needs an attached context.
        adapter.setNewData(null);
        //存在没有数据情况，提示没有
        binding.swipeLayout.setRefreshing(false);
        if (isAdded()) {
            showEmptyView(getString(R.string.text_no_exam_report_tips), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    reportPresenter.loadHomeworkList(gradeId, subjectId, reportType,
                            startTime, endTime);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Closes the dialog opened for the subject request, then shows the message.
        dismissProgressDialog();
        // 返回提示
        showToast(msg);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        adapter.setEnableLoadMore(enable);
    }

    @Override
    public void showLoadMoreError(String errorInfo) {
        // Marks the load-more footer as failed while keeping the rows already loaded.
        adapter.loadMoreFail();
    }

    @Override
    public void appendMoreHomeworks(List<CustomReportHomeworkListEntity.TaskInfoBean> beanList) {
        // loadMoreComplete means more pages may follow, while loadMoreEnd below means this page
        // was the last.
        adapter.addData(beanList);
        adapter.loadMoreComplete();
    }

    @Override
    public void appendLastHomeworks(List<CustomReportHomeworkListEntity.TaskInfoBean> beanList) {
        adapter.addData(beanList);
        adapter.loadMoreEnd();
    }

    /**
     * 设置信息并且重新加载数据
     *
     * @param gradeId   年级Id
     * @param gradeName 年级名称
     */
    public void setGradeAndReload(int gradeId, String gradeName) {
        // The fields are stored even when no presenter exists yet, and loadInitialData later uses
        // this gradeId because it never overwrites it.
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        if (null != reportPresenter) {
            showLoading();
            reportPresenter.loadHomeworkList(gradeId, subjectId, reportType,
                    startTime, endTime);
        }
    }

    /**
     * 设置科目Id
     *
     * @param subjectId 科目Id
     */
    public void setSubjectId(int subjectId) {
        // Stored only, with no reload; loadInitialData replaces it with the subject from user
        // info.
        this.subjectId = subjectId;
    }

    /**
     * 设置gradeid
     */
    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * 设置GradeName
     *
     * @param gradeName name
     */
    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * 设置前面已经选择的考试Id
     *
     * @param currentExamNo 考试Id
     */
    public void setCurrentExamNo(String currentExamNo) {
        // Read once in initView and passed to the adapter, so it must be set before the view is
        // created to take effect.
        this.currentExamNo = currentExamNo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subjectPresenter != null) {
            // The subject presenter is released and the report presenter detached, then both are
            // nulled so later lazy loads create new ones.
            subjectPresenter.release();
        }
        subjectPresenter = null;

        if (reportPresenter != null) {
            reportPresenter.detachView();
        }

        reportPresenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone, so the binding is dropped to avoid holding its views.
        binding = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment system attaches the
        // returned root itself.
        binding = FragmentCustomReportListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Arguments from newInstance; with no arguments, compareMode stays false.
            compareMode = getArguments().getBoolean(IS_COMPARE_KEY);
        }

        binding.swipeLayout.setOnRefreshListener(this);

        binding.recyclerView.setHasFixedSize(true);

        //LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new CustomReportHomeworkListAdapter();
        // Compare mode and exam number are handed to the adapter once, at creation.
        adapter.setCompareMode(compareMode);
       adapter.setCurrentExamNo(currentExamNo);
       adapter.setOnLoadMoreListener(this);
        if (createFooterView() != null) {
            adapter.addFooterView(createFooterView());
        }

        binding.recyclerView.setAdapter(adapter);
      // A tap on tv_report either returns the task (compare mode) or opens it, and any other child
      // view opens the correction-rate dialog.
      binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The item is looked up in the fragment's adapter field, not the adapter parameter
                // of the listener.
                CustomReportHomeworkListEntity.TaskInfoBean bean = CustomHomeworkReportListFragment.this.adapter.getItem(position);
                long taskId = bean.getTaskId();
                if (viewId == R.id.tv_report) {
                    //查看报告
                    if (compareMode) {
                        //对比的，返回所选的考试
                        if (getHostActivity() == null) {
                            return;
                        }
                        String examName = bean.getTaskName();
                        Intent intent = new Intent();
                        intent.putExtra(COMPARE_EXAM_NO, String.valueOf(taskId));
                        intent.putExtra(COMPARE_EXAM_NAME, examName);
                        // The caller receives RESULT_OK with the task id and name, and the host
                        // activity then closes.
                        getHostActivity().setResult(Activity.RESULT_OK, intent);
                        getHostActivity().finish();
                    } else {
                        openReport(bean, taskId);
                    }
                } else {
                    //正答率
                    showCorrectionRateDialog(taskId);
                }
            }
        });
    }

    /**
     * 打开报告
     */
    public void openReport(CustomReportHomeworkListEntity.TaskInfoBean taskInfoBean, long taskId) {
        Bundle bundle = new Bundle();

        String taskName = taskInfoBean.getTaskName();
        String examNo = String.valueOf(taskId);
        // This local subjectId hides the field and holds the task's own subject code, or 0 when
        // the task has no subject info.
        int subjectId = taskInfoBean.getSubjectInfo() != null ? taskInfoBean.getSubjectInfo().getSubject() : 0;

        bundle.putInt("reportType", 2);
        // isSchoolwork is true only for task type 85; reportType is always 2 for this screen.
        bundle.putBoolean("isSchoolwork", taskInfoBean.getTaskType() == 85);
        bundle.putString("examNo", examNo);
        bundle.putLong("taskId", taskId);
        bundle.putString("taskName", taskName);
        bundle.putInt("gradeId", gradeId);
        bundle.putInt("subjectCode", subjectId);
        bundle.putString("gradeName", gradeName);
        startActivityWithBundle(SimpleReportActivity.class, bundle);
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests the next page with the current filters; the result comes back through
        // appendMoreHomeworks, appendLastHomeworks or showLoadMoreError.
        reportPresenter.loadMoreHomework(gradeId, subjectId, reportType, startTime, endTime);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the first page with the current filters; success ends in
        // showHomeworks and failure ends in showRefreshError.
        reportPresenter.refreshHomeworkList(gradeId, subjectId, reportType,
                startTime, endTime);
    }
}
