/*
 * Shows a pull-to-refresh, paged list of exams filtered by exam mode, grade, entry year, stage,
 * exam type, month and keyword, all kept in fields. Every filter change, retry and reload sends
 * the current filter fields to the exam presenter. The presenter answers through the view
 * callbacks: showExams, showRefreshedExams, appendMoreExams and appendLastExams, plus the error
 * and empty ones. The grade menu needs two lists loaded in order: grades from GradePresenter
 * first, then entry years from the exam presenter, and only then does the menu open. Row buttons
 * post maps through CommonUtils.postRequest or start the report activity. An examListEvent
 * arriving through FlutterBoost patches one row in place.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.app.Activity;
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

import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.ListenerRemover;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract2.ExamListContract;
import com.belderen.teacher.contract2.GradeContract;
import com.belderen.teacher.databinding.FragmentExamListBinding;
import com.belderen.teacher.examination.entity.ExamListEntity;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.examination.ui.adapter.ExamListAdapter;
import com.belderen.teacher.examination.ui.menu.GradeFilterMenu;
import com.belderen.teacher.examination.ui.menu.TypeMenu;
import com.belderen.teacher.judge.presenter.ExamListPresenter;
import com.belderen.teacher.judge.presenter.GradePresenter;
import com.belderen.teacher.live.entity.EnterYearEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试列表fragment
 *
 */

public class ExamListFragment extends BaseFragment implements ExamListContract
        .ExamListView, GradeContract.GradeView, BaseQuickAdapter
        .RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    //搜索页面的标识KEY
    private static final String SEARCH_FLAG_KEY = "isSearch";
    private static final int REQUEST_CODE = 2100;

    //年级的presenter
    private GradeContract.GradePresenter gradePresenter;
    //考试列表的presinter
    private ExamListContract.ExamListPresenter examPresenter;
    //列表adapter
    private ExamListAdapter examAdapter;
    //是否查看毕业的试卷
    private boolean graduated = false;
    //考试模式筛选条件
    private int examModel = 0;
    //年级筛选条件
    private int gradeId = -1;
    //入学年筛选条件
    private int enterYear = -2;
    //学段筛选条件
    private int stage = -2;
    //考试类型筛选条件
    private int examType = -1;

    //下拉框的数据源
    private List<GradeEntity> gradeEntities = new ArrayList<>();
    /**
     * Both menu lists start empty. onClick opens the grade menu only when both are non-empty;
     * otherwise it reloads them first.
     */
    private List<EnterYearEntity> enterYearEntities = new ArrayList<>();

    /**
     * examListEvent 事件的订阅
     */
    ListenerRemover eventSubscription;

    /**
     * 接收 examListEvent 事件，更新对应的列表项
     */
    private void onExamListEvent(String eventTag, Map params) {
        // These keys match the ones openPaperOperation posts, so position indexes the row that
        // request was built from.
        Integer position = (Integer) params.get("position");
        Boolean showStudentReport = (Boolean) params.get
                ("showStudentReport");
        String paperInfoJson = (String) params.get("paperInfoJson");
        // Gson turns the JSON array back into PaperInfoEntity objects. The anonymous TypeToken
        // subclass keeps the generic List element type at runtime, so elements are not left as
        // plain maps.
        List<ExamListEntity.ExamEntity.PaperInfoEntity> paperInfoEntities
                = new Gson()
                .fromJson(paperInfoJson, new TypeToken<List<ExamListEntity
                        .ExamEntity.PaperInfoEntity>>() {
                }.getType());
        // A missing position or paper list leaves the row untouched. Otherwise only that item is
        // updated and redrawn with notifyItemChanged, without reloading the whole list.
        if (position != null && paperInfoEntities != null) {
            examAdapter.getItem(position).setShowStudentReport
                    (showStudentReport);
            examAdapter.getItem(position).setPaperInfos
                    (paperInfoEntities);
            examAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Starts at -1. The date menu writes its chosen index here only for negative indexes, and the
     * value is passed back to TypeMenu to mark the current option.
     */
    private int dateOption = -1; //存放当前选中的时间选项
    /**
     * 0 means no month is chosen; updateDateText and showDatePicker both branch on that zero.
     */
    private long selectedDateMillis;
    /**
     * Month filter sent to the presenter: null until a month is picked, then the first day of that
     * month as built by updateDateText.
     */
    private String queryDate;
    /**
     * Assigned only in searchExams, so it stays null on the plain list until a search sets it, and
     * later reloads and paging reuse it.
     */
    private String keyword;

    /**
     * Set in onCreateView and nulled in onDestroyView, so view access through it holds only
     * between those two calls.
     */
    private FragmentExamListBinding binding;

    /**
     * 点击事件监听器
     */
    @OnClick({R.id.ll_model, R.id.ll_grade, R.id.ll_type, R.id.ll_date})
    public void onClick(final View view) {
        // Each filter bar opens its own popup seeded with the current value so the menu can mark
        // it, and passes its arrow image so the menu helper can rotate it.
        switch (view.getId()) {
            // 切换时间选择
            case R.id.ll_date:
                showDateMenu(view, binding.dateArrow, dateOption);
                break;
            // 切换考试类型选择
            case R.id.ll_type:
                showTypeMenu(view, binding.typeArrow, examType);
                break;
            // 切换考试模式选择
            case R.id.ll_model:
                showModelMenu(view, binding.modelArrow, examModel);
                break;
            // 切换年级选择
            case R.id.ll_grade:
                // The grade menu needs both the grade list and the entry-year list. If either is
                // empty, a progress dialog is shown and the grades-then-entry-years load chain
                // starts; showEnterYears opens the menu when the chain ends.
                if (gradeEntities.size() > 0 && enterYearEntities.size() > 0) {
                    // 弹出下拉框
                    showGradeMenu(view, binding.gradeArrow);
                } else {
                    // 重新获取年级列表和入学年列表
                    showProgressDialog(true);
                    gradePresenter.loadGrades();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through filterExams. The first load and the retries use
        // searchExams, and paging uses loadMoreExams, all with the same filter fields.
        examPresenter.filterExams(graduated, examModel, gradeId, enterYear,
                stage, examType, queryDate, keyword);
    }

    /**
     * The next page arrives through appendMoreExams, which keeps paging open, or appendLastExams,
     * which ends it. showError marks the page load as failed.
     */
    @Override
    public void onLoadMoreRequested() {
        examPresenter.loadMoreExams(graduated, examModel, gradeId, enterYear,
                stage, examType, queryDate, keyword);
    }

    /**
     * First load of the list. The presenters are created here if they are still null, and
     * searchExams goes out with the initial filter values.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // When a month is stored, updateDateText also fills queryDate, so it must run before the
        // search below reads queryDate.
        updateDateText();
        showLoading();
        if (gradePresenter == null) {
            gradePresenter = new GradePresenter();
            gradePresenter.attachView(this);
        }
        if (examPresenter == null) {
            examPresenter = new ExamListPresenter();
            examPresenter.attachView(this);
        }
        examPresenter.searchExams(graduated, examModel, gradeId, enterYear,
                stage, examType, queryDate, keyword);
    }

    /**
     * 打开试卷监控
     */
    public void openPaperMonitor(ExamListEntity.ExamEntity examEntity) {
        Map<String,Object> pParams = new HashMap<>();
        pParams.put("examName", examEntity.getExamName());
        pParams.put("examNo", examEntity.getExamNo());
        pParams.put("isManager", examEntity.isExamManageUser());
        // isSelfCreate is true when the exam's creator id equals the signed-in user's id from
        // SessionManager.
        pParams.put("isSelfCreate", (examEntity.getCreatorId()
                == SessionManager.getInstance().getSession().getUserId()));
        // The map is posted under the name paperMonitor; no result is read back here.
        CommonUtils.postRequest("paperMonitor", pParams);
    }

    /**
     * 打开试卷操作
     */
    public void openPaperOperation(int position, ExamListEntity.ExamEntity
            examEntity) {
        // Carries the user, the exam's permission flags and its paper list. position and
        // paperInfoJson use the same keys that onExamListEvent reads back.
        Map<String,Object> pParams = new HashMap<>();
        pParams.put("userId", SessionManager.getInstance().getSession().getUserId());
        pParams.put("ownerSubjectId", SessionManager.getInstance().getSession().getSubjectCode());
        pParams.put("position", position);
        pParams.put("isManager", examEntity.isExamManageUser());
        pParams.put("canOperateManageUser", examEntity.isCanOperateManageUser());
        pParams.put("hasSuperManageUser", examEntity.isHasSuperManageUser());
        pParams.put("showStudentReport", examEntity.isShowStudentReport());
        pParams.put("archived", examEntity.isArchived());
        // isUnion is true only for exam model 1.
        pParams.put("isUnion", (examEntity.getExamModel() == 1));
        pParams.put("examNo", examEntity.getExamNo());
        pParams.put("examName", examEntity.getExamName());
        pParams.put("paperInfoJson", new Gson().toJson(examEntity
                .getPaperInfos()));
        CommonUtils.postRequest("paperOperation", pParams);
    }

    /**
     * 跳转到统计报告单页面
     */
    public void openReport(ExamListEntity.ExamEntity examEntity) {
        String examNo = examEntity.getExamNo();
        String examName = examEntity.getExamName();
        Bundle bundle = new Bundle();
        // Report type 1 and the current grade filter go to SimpleReportActivity. gradeName is
        // always an empty string, and gradeId is still the initial -1 if no grade was picked.
        bundle.putInt("reportType", 1);
        bundle.putString("examNo", examNo);
        bundle.putString("taskName", examName);
        bundle.putInt("gradeId", gradeId);
        bundle.putString("gradeName", "");
        startActivityWithBundle(SimpleReportActivity.class, bundle);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Both factory methods set arguments. newInstance leaves the flag out, so getBoolean
        // returns false and the filter bar shows.
        if (getArguments().getBoolean(SEARCH_FLAG_KEY)) {
            // 搜索页面，隐藏筛选条件
            binding.topContainer.setVisibility(View.GONE);
        } else {
            // 非搜索页面，显示筛选条件
            binding.topContainer.setVisibility(View.VISIBLE);
        }

        // 设置下拉刷新监听
        binding.swipeLayout.setOnRefreshListener(this);
        // 改善RecyclerView的性能
        binding.recyclerView.setHasFixedSize(true);
        // 设置视图布局显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (getHostActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // 初始化适配器
        examAdapter = new ExamListAdapter(null);
        examAdapter.setCurrentUserId(SessionManager.getInstance().getSession().getUserId());
        examAdapter.setOwnSubjectId(SessionManager.getInstance().getSession().getSubjectCode());
        examAdapter.setGraduated(graduated);
        // With this listener set, the adapter calls onLoadMoreRequested when the list is scrolled
        // to its end.
        examAdapter.setOnLoadMoreListener(this);
        // 列表底部留白
        examAdapter.addFooterView(createFooterView(getHostActivity()));
        binding.recyclerView.setAdapter(examAdapter);
        // 设置列表子项的点击事件监听
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            // Child ids other than the three below are ignored. Only openPaperOperation receives
            // the row position, which it puts into its posted map.
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                ExamListEntity.ExamEntity mExamEntity = examAdapter.getItem
                        (position);
                if (viewId == R.id.tv_tools) { // 试卷工具
                    openPaperMonitor(mExamEntity);
                } else if (viewId == R.id.tv_operation) { // 试卷批阅
                    openPaperOperation(position, mExamEntity);
                } else if (viewId == R.id.tv_report) { // 统计报告单
                    openReport(mExamEntity);
                }
            }
        });
        // 注册数据总线的事件监听
        EventListener examListListener = (eventTag, params) -> onExamListEvent(eventTag, params);
        // The returned remover is kept so onDestroy can unregister this listener.
        eventSubscription = FlutterBoost.instance().addEventListener("examListEvent",
                examListListener);
    }

    /**
     * 获取当前的考试模式
     */
    public int getExamModel() {
        // Current exam-mode filter, as last set by the model menu or by searchExams.
        return examModel;
    }

    /**
     * 点击刷新数据
     */
    @Override
    public void showEmpty() {
        // Retrying from the network-error view shows loading again and repeats the full search
        // with the current filters.
        showNetworkErrorView(view -> {
            showLoading();
            examPresenter.searchExams(graduated, examModel, gradeId, enterYear,
                    stage, examType, queryDate, keyword);
        });
    }

    @Override
    public void showErrorCode(int errorCode, String msg) {
        // Shows the server message in the empty view; tapping it repeats the same full search.
        showEmptyView(msg, view -> {
            showLoading();
            examPresenter.searchExams(graduated, examModel, gradeId, enterYear,
                    stage, examType, queryDate, keyword);
        });
    }

    @Override
    public View getStatusTargetView() {
        return binding.swipeLayout;
    }

    @Override
    public void showExams(List<ExamListEntity.ExamEntity> examEntities) {
        // Reply to a full search: loading is hidden and all rows are replaced. graduated is pushed
        // first so the new rows render with the flag chosen in the grade menu.
        hideLoading();
        examAdapter.setGraduated(graduated);
        examAdapter.setNewData(examEntities);
    }

    @Override
    public void appendMoreExams(List<ExamListEntity.ExamEntity> examEntities) {
        // Appends a page and leaves paging open for the next one.
        examAdapter.addData(examEntities);
        examAdapter.loadMoreComplete();
    }

    @Override
    public void appendLastExams(List<ExamListEntity.ExamEntity> examEntities) {
        // Appends the final page; loadMoreEnd stops further load-more requests for this data set.
        examAdapter.addData(examEntities);
        examAdapter.loadMoreEnd();
    }

    @Override
    public void showError(String error) {
        // Only the paging footer switches to its failed state; rows already loaded stay.
        examAdapter.loadMoreFail();
    }

    @Override
    public void showWarning(String warning) {
        // Clears all rows and stops the refresh spinner. The no-exam hint is shown only while the
        // fragment is attached, because getString needs a context.
        examAdapter.setNewData(null);
        if (binding.swipeLayout != null) {
            binding.swipeLayout.setRefreshing(false);
        }
        if (isAdded()) {
            showEmptyView(getString(R.string.text_no_exam_tips), null);
        }
    }

    @Override
    public void showToastAndStopRefreshing(String warning) {
        // Keeps the current rows and only stops the spinner after the toast.
        showToast(warning);
        if (binding.swipeLayout != null) {
            binding.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showRefreshedExams(List<ExamListEntity.ExamEntity> examEntities) {
        // Reply to onRefresh: replaces the rows and ends the spinner. Unlike showExams, it does
        // not hide loading or reapply graduated to the adapter.
        examAdapter.setNewData(examEntities);
        if (binding.swipeLayout != null) {
            binding.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        examAdapter.setEnableLoadMore(enabled);
    }

    /**
     * Called by every menu and by the date picker after a filter changes. It always sends all
     * current filter fields, including any stored keyword.
     */
    public void reloadExams() {
        showLoading();
        examPresenter.searchExams(graduated, examModel, gradeId, enterYear,
                stage, examType, queryDate, keyword);
    }

    /**
     * 搜索
     */
    public void searchExams(int examModel, String keyword) {
        // Mode and keyword are stored so that later reloads and paging reuse them. This request
        // itself sends null for grade, entry year, stage, type and date, so only mode and keyword
        // narrow it.
        showLoading();
        this.examModel = examModel;
        this.keyword = keyword;
        examPresenter.searchExams(graduated, this.examModel, null, null, null
                , null, null, this.keyword);
    }

    /**
     * Empty arguments give a non-search list with the filter bar visible.
     */
    public static ExamListFragment newInstance() {
        ExamListFragment fragment = new ExamListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Passing false behaves like newInstance; true hides the filter bar in initView.
     */
    public static ExamListFragment newSearchInstance(boolean isSearch) {
        ExamListFragment fragment = new ExamListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SEARCH_FLAG_KEY, isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 实现创建View的方法
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        binding = FragmentExamListBinding.inflate
                (inflater, container, false);
        return binding.getRoot();
    }

    /**
     * 更新日期文本
     */
    private void updateDateText() {
        // With no month stored, this shows the all-dates label and leaves queryDate as it is.
        // Otherwise it formats the stored time as yyyy-MM, shows that text, and sets queryDate to
        // the same text plus -01, the first day of that month.
        if (selectedDateMillis == 0) {
            binding.dateText.setText("所有日期");
        } else {
            String month = CommonUtils.formatTimestamp(selectedDateMillis, "yyyy-MM");
            queryDate = month + "-01";
            binding.dateText.setText(month);
        }
    }

    /**
     * 年级数据的回调
     */
    @Override
    public void showGrades(List<GradeEntity> gradeEntities) {
        this.gradeEntities = gradeEntities;
        // Stores the grade list and then asks the exam presenter for the entry years. The grade
        // menu is opened only from showEnterYears.
        examPresenter.loadEnterYears();
    }

    /**
     * 入学年数据的回调，并显示年级菜单
     */
    @Override
    public void showEnterYears(List<EnterYearEntity> enterYears) {
        // End of the grade load chain: the progress dialog from onClick is closed, and the menu
        // opens anchored on the grade bar from the binding, since the clicked view is not kept.
        dismissProgressDialog();
        this.enterYearEntities = enterYears;
        showGradeMenu(binding.gradeLayout, binding.gradeArrow);
    }

    /**
     * 显示错误的回调
     */
    @Override
    public void showLoadError(String error) {
        // A failure in the load chain closes the progress dialog so the screen is not left
        // blocked, shows the message, and leaves the menu closed.
        dismissProgressDialog();
        showToast(error);
    }

    /**
     * 错误回调提示
     */
    @Override
    public void showGradeError(String error) {
        // Same handling for an error from the grade request.
        dismissProgressDialog();
        showToast(error);
    }

    @Override
    public void showEmptyHint(String hint) {
        // An empty result also ends the chain with a toast instead of opening the menu.
        dismissProgressDialog();
        showToast(hint);
    }

    /**
     * 日期弹出菜单
     */
    private void showDateMenu(View dropView, final ImageView dropImage, int dateOption) {
        TypeMenu dateMenu = new TypeMenu();
        dateMenu.showDateMenu(getHostActivity(), dropView, dateOption);
        dateMenu.setCallBack(new TypeMenu.OnMenuSelectListener() {

            @Override
            public void onMenuItemSelected(int index, String typeText) {
                // A negative index is a fixed option handled here: it clears the stored month and
                // queryDate, then updateDateText sees 0 and replaces the label with the all-dates
                // text before the reload. An index of 0 or more opens the month picker, and
                // nothing reloads until a month is set there.
                if (index < 0) {
                    ExamListFragment.this.dateOption = index;
                    binding.dateText.setText(typeText);
                    selectedDateMillis = 0;
                    queryDate = null;
                    updateDateText();
                    reloadExams();
                } else {
                    // 选择具体的月份
                    showDatePicker();
                }
            }

            @Override
            public void onDismiss() {
                if (dropImage != null) {
                    Animation rotateAnimation = AnimationUtils.loadAnimation
                            (getHostActivity(), R.anim.rotation_down);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    dropImage.startAnimation(rotateAnimation);
                }
            }
        });
        // The arrow turns up when the menu opens and back down in onDismiss; each menu helper
        // below repeats this pair.
        Animation rotateAnimation = AnimationUtils.loadAnimation(getHostActivity(), R
                .anim.rotation_up);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        dropImage.startAnimation(rotateAnimation);
    }

    private void showDatePicker() {
        DatePickerDialog datePickerDialog;
        // The picker starts at the stored month, or at the current time when the stored value is
        // 0.
        if (selectedDateMillis == 0) {
            datePickerDialog = new DatePickerDialog(getHostActivity(), System
                    .currentTimeMillis(), false);
        } else {
            datePickerDialog = new DatePickerDialog(getHostActivity(), selectedDateMillis,
                    false);
        }
        datePickerDialog.setOnDateSetListener(new DatePickerDialog
                .OnDateSetListener() {
            @Override
            public void onDateSet(long timeMillis) {
                // The picked time becomes the stored month, and updateDateText derives queryDate
                // from it before reloadExams reads the field.
                selectedDateMillis = timeMillis;
                updateDateText();
                reloadExams();
            }
        });
        datePickerDialog.show();
    }

    /**
     * 考试类型弹出菜单
     */
    private void showTypeMenu(View dropView, final ImageView dropImage, int
            typeOption) {
        TypeMenu typeMenu = new TypeMenu();
        typeMenu.showExamTypeMenu(getHostActivity(), dropView, typeOption);
        typeMenu.setCallBack(new TypeMenu.OnMenuSelectListener() {

            @Override
            public void onMenuItemSelected(int index, String typeText) {
                // The menu index is stored directly as examType, so the indexes are the type codes
                // sent to the presenter.
                examType = index;
                binding.typeText.setText(typeText);
                reloadExams();
            }

            @Override
            public void onDismiss() {
                if (dropImage != null) {
                    Animation rotateAnimation = AnimationUtils.loadAnimation
                            (getHostActivity(), R.anim.rotation_down);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    dropImage.startAnimation(rotateAnimation);
                }
            }
        });
        Animation rotateAnimation = AnimationUtils.loadAnimation(getHostActivity(), R
                .anim.rotation_up);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        dropImage.startAnimation(rotateAnimation);
    }

    /**
     * 批阅类型
     */
    private void showModelMenu(View dropView, final ImageView dropImage, int
            typeOption) {
        TypeMenu typeMenu = new TypeMenu();
        typeMenu.showModelMenu(getHostActivity(), dropView, typeOption);
        typeMenu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int index, String typeText) {
                // The chosen index becomes examModel; model 1 is what openPaperOperation reports
                // as a union exam.
                examModel = index;
                binding.modelText.setText(typeText);
                reloadExams();
            }

            @Override
            public void onDismiss() {
                if (dropImage != null) {
                    Animation rotateAnimation = AnimationUtils.loadAnimation
                            (getHostActivity(), R.anim.rotation_down);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    dropImage.startAnimation(rotateAnimation);
                }
            }
        });
        Animation rotateAnimation = AnimationUtils.loadAnimation(getHostActivity(), R
                .anim.rotation_up);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        dropImage.startAnimation(rotateAnimation);
    }

    /**
     * 年级弹出菜单
     */
    private void showGradeMenu(View dropView, final ImageView dropImage) {
        GradeFilterMenu gradeClassMenu = new GradeFilterMenu();
        // The menu gets the current graduated flag, grade, entry year and stage together with both
        // loaded lists, so it opens on the current selection.
        gradeClassMenu.show(getHostActivity(), dropView, graduated,
                gradeId, enterYear, stage, gradeEntities, enterYearEntities);
        gradeClassMenu.setCallBack(new GradeFilterMenu
                .OnFilterSelectListener() {
            @Override
            public void onFilterSelected(boolean graduated, int gradeId, int enterYear, int stage, String typeText) {
                // All four values from the menu replace the fields together before the reload, and
                // graduated also reaches the adapter in showExams.
                ExamListFragment.this.graduated = graduated;
                ExamListFragment.this.gradeId = gradeId;
                ExamListFragment.this.enterYear = enterYear;
                ExamListFragment.this.stage = stage;
                binding.gradeText.setText(typeText);
                reloadExams();
            }

            @Override
            public void onDismiss() {
                if (dropImage != null) {
                    Animation rotateAnimation = AnimationUtils.loadAnimation
                            (getHostActivity(), R.anim.rotation_down);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    dropImage.startAnimation(rotateAnimation);
                }
            }
        });
        Animation rotateAnimation = AnimationUtils.loadAnimation(getHostActivity(), R
                .anim.rotation_up);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        dropImage.startAnimation(rotateAnimation);
    }

    /**
     * 创建列表底部的留白视图
     */
    private View createFooterView(Activity context) {
        // Blank full-width footer whose height is 16 dp, converted to pixels by ScreenUtils.dp2px,
        // leaving space under the last row.
        View footView = new View(context);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 16.0F
        )));
        return footView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is nulled once the view is gone, while the presenters and the event listener
        // stay alive until onDestroy.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Detaches and drops both presenters, and removes the examListEvent listener registered in
        // initView.
        super.onDestroy();
        if (gradePresenter != null) {
            gradePresenter.detachView();
        }
        gradePresenter = null;
        if (examPresenter != null) {
            examPresenter.detachView();
        }
        examPresenter = null;
        if (eventSubscription != null) {
            eventSubscription.remove();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onLazyLoad repeats these null checks, so whichever of the two runs first creates the
        // presenters and the other reuses them.
        if (examPresenter == null) {
            examPresenter = new ExamListPresenter();
            examPresenter.attachView(this);
        }
        if (gradePresenter == null) {
            gradePresenter = new GradePresenter();
            gradePresenter.attachView(this);
        }
    }

    /**
     * Both contract setters have empty bodies; the fragment creates and attaches its own
     * presenters in onActivityCreated and onLazyLoad.
     */
    @Override
    public void setExamPresenter(ExamListContract.ExamListPresenter presenter) {

    }

    @Override
    public void setPresenter(GradeContract.GradePresenter presenter) {

    }
}
