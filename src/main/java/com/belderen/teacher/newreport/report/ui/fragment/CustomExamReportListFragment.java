/*
 * Lists the custom exams of one grade, filtered by exam type and a date range. From the list the
 * teacher opens a report or an exam's status, or, in compare mode, picks an exam and hands it back
 * to the calling activity. The period menu, the type menu and the calendar dialog all write the
 * shared fields typeId, startTime, endTime and gradeId, then call the presenter's loadExams with
 * them. The presenter answers through the view callbacks, which fill, replace or extend the
 * adapter and drive the swipe-refresh and load-more states. The presenter is created on first
 * load, reattached on each new view and released in onDestroy.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentCustomReportListBinding;
import com.belderen.teacher.examination.ui.menu.TypeMenu;
import com.belderen.teacher.report.contract.CustomReportExamListContract;
import com.belderen.teacher.report.presenter.CustomReportExamListPresenterImpl;
import com.belderen.teacher.newreport.report.entity.CustomReportExamListEntity;
import com.belderen.teacher.newreport.report.ui.activity.CustomExamReportStatusActivity;
import com.belderen.teacher.newreport.report.ui.adapter.CustomReportExamListAdapter;
import com.belderen.teacher.newreport.report.ui.dialog.CalendarPickerDialog;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.utils.CalendarUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.List;

public class CustomExamReportListFragment extends BaseFragment implements CustomReportExamListContract.CustomReportExamListView,
        CalendarPickerDialog.OnDateRangeSelectedListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key written by newInstance(boolean) and read back in initView.
     */
    private static final String KEY_IS_COMPARE = "isCompare";
    /**
     * Result-intent extra keys used when an exam is picked in compare mode; the caller reads the
     * picked exam number and name under these.
     */
    public static final String COMPARE_EXAM_NO = "compareExamNo";
    public static final String COMPARE_EXAM_NAME = "compareExamName";

    private FragmentCustomReportListBinding binding;
    private CustomReportExamListContract.CustomReportExamListPresenter presenter;
    private CustomReportExamListAdapter adapter;

    /**
     * In compare mode, tapping an exam's report returns that exam instead of opening it, and
     * initView loads at once instead of waiting for onLazyLoad.
     */
    private boolean isCompare = false;

    private int gradeId;
    private String gradeName;
    /**
     * Exam-type filter sent with every loadExams call. It starts at -1, which initView pairs with
     * the all-types label, and changes only through the type menu.
     */
    private int typeId = -1;

    private long teacherId;
    private long schoolId;
    /**
     * Read only in initView, where it is handed to the adapter, so it must be set before the view
     * is built; a later setCurrentExamNo call changes this field alone.
     */
    private String currentExamNo;

    /**
     * Date range in epoch milliseconds, shared by every load, refresh and load-more request and
     * shown in tvDate.
     */
    private long startTime;
    private long endTime;
    /**
     * Index of the chosen period entry: 0 to 3 are the fixed ranges and 4 is a custom range from
     * the calendar. It is passed back to the menu so the current choice stays marked.
     */
    private int timeType = 0;

    /**
     * Reads the teacher and school ids from the stored user info and creates and attaches the
     * presenter only if none exists. It then resets the range, tells the parent and starts the
     * first load. Called from onLazyLoad and, in compare mode, from initView.
     */
    private void loadData() {
        teacherId = prefs.getUserInfo().getTeacherId();
        schoolId = prefs.getUserInfo().getSchoolId();
        if (presenter == null) {
            presenter = new CustomReportExamListPresenterImpl(schoolId, teacherId);
            presenter.attachView(this);
        }
        // Same offsets as period index 0, so each call to loadData starts from that range.
        startTime = CalendarUtils.getStartMillis(-5);
        endTime = CalendarUtils.getEndMillis(0);
        updateDateText();
        // The cast assumes the parent is a LearnAnalysisFragment; any other parent type throws
        // ClassCastException, and with no parent the call is skipped.
        if (getParentFragment() != null) {
            ((LearnAnalysisFragment) getParentFragment()).onExamTemplateChanged(true);
        }
        // A first page comes back through showExams, which clears this loading state; failures
        // come back through showLoadError, showStatusError or showEmpty.
        showLoading();
        presenter.loadExams(gradeId, typeId, startTime, endTime);
    }

    public static CustomExamReportListFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Stores the compare flag in the arguments so it survives re-creation of the fragment;
     * newInstance() passes false.
     */
    public static CustomExamReportListFragment newInstance(boolean isCompare) {
        CustomExamReportListFragment fragment = new CustomExamReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_COMPARE, isCompare);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Formats both ends as yyyy-MM-dd into the R.string.text_date template. It writes to binding,
     * so it may only run while the view exists.
     */
    private void updateDateText() {
        String dateText = getString(R.string.text_date,
                CommonUtils.formatTimestamp(startTime, "yyyy-MM-dd"),
                CommonUtils.formatTimestamp(endTime, "yyyy-MM-dd"));
        binding.tvDate.setText(dateText);
    }

    /**
     * Opens the exam-type menu under the tapped view with the current typeId marked. Picking an
     * entry stores its id, shows its text and reloads for the current grade. The arrow turns up on
     * open and back down on dismiss.
     */
    private void showGradeMenu(View view, final ImageView arrow, int selectedId) {
        TypeMenu menu = new TypeMenu();
        menu.showExamTypeMenu(getHostActivity(), view, selectedId);
        menu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int id, String text) {
                typeId = id;
                binding.tvType.setText(text);
                refreshData(gradeId);
            }

            @Override
            public void onDismiss() {
                if (arrow != null) {
                    Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                    animation.setInterpolator(new LinearInterpolator());
                    arrow.startAnimation(animation);
                }
            }
        });

        Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        arrow.startAnimation(animation);
    }

    /**
     * Each of the four fixed entries stores its index in timeType, shows its text, sets the range
     * from CalendarUtils offsets and reloads. Any other index opens the calendar, and timeType
     * changes there only once a range is chosen.
     */
    private void showTimeMenu(View view, final ImageView arrow, int selectedIndex) {
        TypeMenu menu = new TypeMenu();
        menu.showPeriodMenu(getHostActivity(), view, selectedIndex);
        menu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int index, String text) {
                if (index == 0) {
                    timeType = index;

                    binding.tvCustom.setText(text);
                    // Offsets per index: 0 uses -5 to 0, 1 uses -2 to 0, 2 uses -1 to -1, 3 uses 0
                    // to 0; loadData reuses the index 0 pair.
                    startTime = CalendarUtils.getStartMillis(-5);
                    endTime = CalendarUtils.getEndMillis(0);
                    updateDateText();
                    refreshData(gradeId);
                } else if (index == 1) {
                    timeType = index;

                    binding.tvCustom.setText(text);
                    startTime = CalendarUtils.getStartMillis(-2);
                    endTime = CalendarUtils.getEndMillis(0);
                    updateDateText();
                    refreshData(gradeId);
                } else if (index == 2) {
                    timeType = index;

                    binding.tvCustom.setText(text);
                    startTime = CalendarUtils.getStartMillis(-1);
                    endTime = CalendarUtils.getEndMillis(-1);
                    updateDateText();
                    refreshData(gradeId);
                } else if (index == 3) {
                    timeType = index;

                    binding.tvCustom.setText(text);
                    startTime = CalendarUtils.getStartMillis(0);
                    endTime = CalendarUtils.getEndMillis(0);
                    updateDateText();
                    refreshData(gradeId);
                } else {  //自定义
                    showCalendarDialog();
                }
            }

            @Override
            public void onDismiss() {
                if (arrow != null) {
                    Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                    animation.setInterpolator(new LinearInterpolator());
                    arrow.startAnimation(animation);
                }
            }
        });

        Animation animation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        arrow.startAnimation(animation);
    }

    /**
     * Blank 16 dp footer, added after the items so the last exam does not sit against the bottom
     * edge.
     */
    private View createFooterView(Activity activity) {
        View footerView = new View(activity);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(activity, 16.0F)));
        return footerView;
    }

    @Override
    public void onDateRangeSelected(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        updateDateText();
        timeType = 4;
        binding.tvCustom.setText(R.string.text_custom_month);//自定义
        refreshData(gradeId);
    }

    @Override
    public void showExams(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        hideLoading();
        adapter.setNewData(resultEntities);
    }

    /**
     * Stores the grade first so later refresh, load-more and retry calls reuse it, then reloads
     * with the current type and range. The presenter must already exist, which loadData ensures.
     */
    public void refreshData(int gradId) {
        this.gradeId = gradId;
        showLoading();
        presenter.loadExams(gradId, typeId, startTime, endTime);
    }

    @Override
    public View getStatusTargetView() {
        return binding.swipeLayout;
    }

    public void setCurrentExamNo(String currentExamNo) {
        this.currentExamNo = currentExamNo;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData();
    }

    @Override
    public void showRefreshError(String msg) {
        showToast(msg);
        binding.swipeLayout.setRefreshing(false);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * Opens the range picker seeded with the current range; the chosen range comes back through
     * onDateRangeSelected because this fragment is passed as the listener.
     */
    public void showCalendarDialog() {
        CalendarPickerDialog dialog = CalendarPickerDialog.newInstance(startTime, endTime, this);
        dialog.show(getFragmentManager(), "calendar");
    }

    @Override
    public void showEmpty(String msg) {
        adapter.setNewData(null);
        binding.swipeLayout.setRefreshing(false);
        if (isAdded()) {
            showEmptyView(getString(R.string.text_no_exam_report_tips), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading();
                    presenter.loadExams(gradeId, typeId, startTime, endTime);
                }
            });
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void replaceExams(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        adapter.setNewData(resultEntities);
        binding.swipeLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMoreError(String msg) {
        adapter.loadMoreFail();
    }

    @Override
    public void appendMoreExams(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        adapter.addData(resultEntities);
        adapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnabled(boolean isEnable) {
        adapter.setEnableLoadMore(isEnable);
    }

    @Override
    public void appendLastExams(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        adapter.addData(resultEntities);
        adapter.loadMoreEnd();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            isCompare = getArguments().getBoolean(KEY_IS_COMPARE);
        }
        binding.llSubject.setVisibility(View.GONE);
        binding.tvType.setText(R.string.text_all_type);

        binding.swipeLayout.setOnRefreshListener(this);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; items arrive through showExams, replaceExams and the append callbacks.
        adapter = new CustomReportExamListAdapter(null);
        adapter.setCompareMode(isCompare);
        adapter.setCurrentExamNo(currentExamNo);
        adapter.setOnLoadMoreListener(this);
        adapter.addFooterView(createFooterView(getHostActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Handles clicks on child views inside items. The report button either returns the exam in
        // compare mode or opens the simple report, and any other clickable child opens the exam's
        // status screen.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Reads the item through the fragment's adapter field, not the callback's adapter
                // parameter.
                CustomReportExamListEntity.ExamEntity examEntity = CustomExamReportListFragment.this.adapter.getItem(position);
                String examNo = examEntity.getExamNo();
                String examName = examEntity.getExamName();
                if (viewId == R.id.tv_report) {//查看报告
                    if (isCompare) {
                        // in compare mode the chosen exam is returned to the calling activity
                        if (getHostActivity() == null) {
                            // With no host activity there is nothing to return the result to, so
                            // the click is dropped.
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra(COMPARE_EXAM_NO, examNo);
                        intent.putExtra(COMPARE_EXAM_NAME, examName);
                        getHostActivity().setResult(Activity.RESULT_OK, intent);
                        getHostActivity().finish();
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // reportType 1 plus these keys go to SimpleReportActivity; gradeName is null
                    // unless setGradeName was called first.
                    bundle.putInt("reportType", 1);
                    bundle.putString("examNo", examNo);
                    bundle.putString("taskName", examName);
                    bundle.putInt("gradeId", gradeId);
                    bundle.putString("gradeName", gradeName);
                    startActivityWithBundle(SimpleReportActivity.class, bundle);

                } else {//考试状态
                    Bundle bundle = new Bundle();
                    bundle.putString("examNo", examNo);
                    bundle.putString("examName", examName);
                    startActivityWithBundle(CustomExamReportStatusActivity.class, bundle);
                }
            }
        });
        // Compare mode loads right away instead of waiting for onLazyLoad.
        if (isCompare) {
            loadData();
        }
    }

    @Override
    public void showLoadError() {
        // Network failure: the error view's retry repeats the load with the current filters.
        showNetworkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadExams(gradeId, typeId, startTime, endTime);
            }
        });
    }

    @Override
    public void showStatusError(int code, String msg) {
        // Shows the given message in the empty view, with the same retry as showLoadError.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadExams(gradeId, typeId, startTime, endTime);
            }
        });
    }

    @Override
    public void setPresenter(CustomReportExamListContract.CustomReportExamListPresenter presenter) {

    }

    @OnClick({R.id.ll_custom, R.id.tv_date, R.id.ll_type})
    public void onClick(View view) {
        // Dispatches the three header views; the period menu gets timeType and the type menu gets
        // typeId so the current choice is marked.
        int viewId = view.getId();
        if (viewId == R.id.ll_custom) {
            showTimeMenu(view, binding.ivArrow, timeType);
        } else if (viewId == R.id.tv_date) {
            showCalendarDialog();
        } else if (viewId == R.id.ll_type) {
            showGradeMenu(view, binding.ivTypeArrow, typeId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomReportListBinding.inflate(inflater, container, false);
        // Attaches an existing presenter to the new view; on first creation presenter is still
        // null, and loadData attaches it later.
        if (presenter != null) {
            presenter.attachView(this);
        }
        return binding.getRoot();
    }

    /**
     * The presenter outlives the view and is dropped only when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter so its callbacks stop reaching a dropped view, and releases the
        // binding; the presenter itself is kept for the next onCreateView.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        binding = null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Next page with the same filters as the current list; results come back through
        // appendMoreExams, appendLastExams or showLoadMoreError.
        presenter.loadMoreExams(gradeId, typeId, startTime, endTime);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh with the current filters; results come back through replaceExams or
        // showRefreshError.
        presenter.refreshExamList(gradeId, typeId, startTime, endTime);
    }
}
