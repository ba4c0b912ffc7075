/*
 * Shows a student grading-score view as two side-by-side lists: students on the left, and the
 * selected student's per-subject results on the right. initView reads the fragment arguments,
 * attaches a GradingScorePresenter, sets up both lists and starts the first load. The loaded rows
 * arrive in showStudentResults, which fills both lists. It also pivots the rows into a
 * subject-by-student table and stores it in ReportAnalysisCache, and onDestroy clears that table.
 * Filters set through the setters apply on the next refreshData, and async callbacks check binding
 * because onDestroyView sets it to null.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.contract.GradingScoreContract;
import com.belderen.teacher.analysis.GradingScoreSubjectInfo;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.presenter.GradingScorePresenter;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentGradingScoreStudentAnalysisChildBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentGradingScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.GradingScoreSubjectAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.GradingScoreStudentAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.GradingScoreStudentStatisticsAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：评估成绩-学生成绩查看
 */
public class GradingScoreStudentAnalysisChildFragment extends BaseFragment implements GradingScoreContract.GradingScoreView {

    /**
     * Keys shared by newInstance, which writes the arguments bundle, and initView, which reads it,
     * so the two must stay identical.
     */
    private static final String TASK_ID_KEY = "taskId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String REPORT_TYPE_KEY = "reportType";

    private FragmentGradingScoreStudentAnalysisChildBinding binding;
    private GradingScoreContract.GradingScorePresenter presenter;

    /**
     * Both filter lists start empty, so the first load from initView sends empty filters unless
     * the setters ran before it.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    private List<StudentGradingScoreEntity.StudentResultEntity> studentResults;

    //总排名类型
    private int totalRankType;

    //学生成绩列表左边那个Adapter
    private GradingScoreStudentAdapter studentAdapter;

    //学生成绩列表右边那个Adapter
    private GradingScoreStudentStatisticsAdapter statisticsAdapter;

    //右边列表展示的数据
    private List<StudentGradingScoreEntity.StudentResultEntity.SubjectResultEntity> selectedSubjectResults;
    //记录左边列表被选中的索引
    private int selectedStudentIndex;

    //本次考试唯一标识
    private String examNo;
    //报告类型：为1时按examNo查询，否则按taskId查询
    private int reportType;
    /**
     * Used only when reportType is not 1, and sent to the presenter as its decimal string.
     */
    private long taskId;
    private long teacherId;

    /**
     * 获取实例
     */
    public static GradingScoreStudentAnalysisChildFragment newInstance(int reportType, String examNo, long taskId) {
        // The values go into the arguments bundle rather than fields, so a fragment the system
        // recreates can still read them in initView.
        GradingScoreStudentAnalysisChildFragment instance = new GradingScoreStudentAnalysisChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putLong(TASK_ID_KEY, taskId);
        bundle.putString(EXAM_NO_KEY, examNo);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The binding stays valid until onDestroyView sets it to null, and later callbacks test
        // for that.
        binding = FragmentGradingScoreStudentAnalysisChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults: reportType 0 selects the taskId path
        // with taskId 0, and examNo stays null.
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_KEY);
            taskId = getArguments().getLong(TASK_ID_KEY);
            examNo = getArguments().getString(EXAM_NO_KEY);
        }
        teacherId = UserSession.getInstance().getTeacherId();
        // An existing presenter is reused and re-attached, and after onDestroy nulls it a new one
        // is created here.
        if (presenter == null) {
            presenter = new GradingScorePresenter();
        }
        presenter.attachView(this);

        initRecyclerViews();

        // The first load passes a null student name, as the retry handlers do.
        refreshData(null);
    }

    /**
     * 构建评估成绩-分科评估表格 表头和数据
     * 横向是科目 纵向是学生评估成绩
     */
    private List<GradingScoreSubjectInfo> buildSubjectScoreGroups(List<StudentGradingScoreEntity.StudentResultEntity> result) {
        // Pivots the student-major rows into one GradingScoreSubjectInfo per subject, each holding
        // one record per student. For example, 3 students with 2 subjects each give 2 groups of 3
        // records. The subject columns come from the first student, so result must be non-empty,
        // and each student's subject list must be at least as long and in the same order, because
        // subject i is read by index from every student.
        List<GradingScoreSubjectInfo> groups = new ArrayList<>();

        //获取科目
        List<StudentGradingScoreEntity.StudentResultEntity.SubjectResultEntity> studentAndSubjectScores = result.get(0).getSubjectResultList();
        //科目列表大小
        int size = studentAndSubjectScores.size();
        //构建横向科目相关信息列表
        for (int i = 0; i < size; i++) {
            //横向科目基本信息
            GradingScoreSubjectInfo subjectInfo = new GradingScoreSubjectInfo();
            subjectInfo.setSubjectName(studentAndSubjectScores.get(i).getSubjectName());
            //横向科目学生列表信息 纵向数据列表
            List<GradingScoreSubjectInfo.GradingScoreSubjectRecord> recordList = new ArrayList<>();
            //学生列表大小
            int recordLength = result.size();
            //构建纵向学生评估成绩列表信息
            for (int j = 0; j < recordLength; j++) {
                GradingScoreSubjectInfo.GradingScoreSubjectRecord record = new GradingScoreSubjectInfo.GradingScoreSubjectRecord();
                //学生名称
                record.setStudentName(result.get(j).getStudentName());
                //班级
                record.setGroupName(result.get(j).getGroupName());
                //学号
                record.setSchoolNo(result.get(j).getSchoolNo());
                record.setHtSchoolNo(result.get(j).getHtSchoolNo());

                // Index i selects the same subject for every student only while all subject lists
                // share the first student's order.
                Double score = result.get(j).getSubjectResultList().get(i).getScore();
                record.setScore(score);

                int groupRank = result.get(j).getSubjectResultList().get(i).getGroupRank();
                record.setGroupRank(groupRank);
                int gradeRank = result.get(j).getSubjectResultList().get(i).getGradeRank();
                record.setGradeRank(gradeRank);
                //分等名称
                String gradingName = result.get(j).getSubjectResultList().get(i).getGradingName();
                record.setGradingName(gradingName);
                //赋分分数
                Double assignScore = result.get(j).getSubjectResultList().get(i).getAssignScore();
                record.setAssignScore(assignScore);
                //赋分班级排名
                int assignGroupRank = result.get(j).getSubjectResultList().get(i).getAssignGroupRank();
                record.setAssignGroupRank(assignGroupRank);
                //赋分年级排名
                int assignGradeRank = result.get(j).getSubjectResultList().get(i).getAssignGradeRank();
                record.setAssignGradeRank(assignGradeRank);

                recordList.add(record);
            }
            //设置纵向数据列表
            subjectInfo.setRecords(recordList);
            groups.add(subjectInfo);
        }
        return groups;
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViews() {
        //左侧列表
        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置列表的大小是固定的
        binding.recyclerLeft.setHasFixedSize(true);
        //禁用嵌套滚动
        binding.recyclerLeft.setNestedScrollingEnabled(false);

        // Both adapters start with no data and are filled in showStudentResults.
        studentAdapter = new GradingScoreStudentAdapter(null);
        binding.recyclerLeft.setAdapter(studentAdapter);
        //设置recyclerView的宽高
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ScreenUtils.dp2px(getContext(), 120.0F),
            LinearLayout.LayoutParams.WRAP_CONTENT);

        // Fixes the left column at 120dp wide, with height following its content.
        binding.recyclerLeft.setLayoutParams(layoutParams);
        // Tapping the row that is already selected does nothing. Otherwise the selection and the
        // right-hand data move to the tapped student, and the whole left list is redrawn so the
        // highlight moves. The right list then fades out over 200ms, swaps its data, scrolls to
        // the top and fades back in over 200ms.
        binding.recyclerLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //如果选择的是相同位置，直接不刷新
                if (selectedStudentIndex == position) {
                    return;
                }
                //保存当前选择的位置
                selectedStudentIndex = position;
                //显示右侧内容为对应学生内容
                selectedSubjectResults = studentAdapter.getItem(position).getSubjectResultList();
                studentAdapter.setSelectedPosition(selectedStudentIndex);
                studentAdapter.notifyDataSetChanged();
                //重置view的属性
                if (binding.recyclerRight.isAnimating()) {
                    binding.recyclerRight.clearAnimation();
                }
                binding.recyclerRight
                    //淡出到透明
                    .animate().alpha(0.0F).setDuration(200)
                    //淡出效果完成后更新列表数据
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // The end action runs about 200ms later, so the view may be destroyed
                            // by then, and binding is null in that case.
                            if (binding == null) {
                                return;
                            }
                            // selectedSubjectResults is read when the fade ends, so after several
                            // quick taps the last selected student is shown.
                            statisticsAdapter.setNewData(selectedSubjectResults);
                            //列表滚动到顶部
                            binding.recyclerRight.scrollToPosition(0);
                            //重新淡入显示列表
                            binding.recyclerRight.animate().alpha(1.0F).setDuration(200).start();
                        }
                    }).start();
            }
        });

        //右侧列表
        binding.recyclerRight.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置列表的大小是固定的
        binding.recyclerRight.setHasFixedSize(true);
        //禁用嵌套滚动
        binding.recyclerRight.setNestedScrollingEnabled(false);

        //设置列表分割线
        HorizontalDividerItemDecoration.Builder locationBuilder = new HorizontalDividerItemDecoration.Builder(getFragmentContext());
        // Insets each divider by 16dp.
        locationBuilder.margin(ScreenUtils.dp2px(getFragmentContext(), 16.0F));
        binding.recyclerRight.addItemDecoration(locationBuilder.color(ContextCompat.getColor(getFragmentContext(), R.color.divider))
            .build());

        statisticsAdapter = new GradingScoreStudentStatisticsAdapter(null);
        // A blank 32dp footer leaves space below the last result row.
        statisticsAdapter.addFooterView(createFooterView());
        binding.recyclerRight.setAdapter(statisticsAdapter);

        binding.recyclerRight.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position passed is the tapped row's index within the selected student's
                // subject list.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                startActivityWithBundle(GradingScoreSubjectAnalysisActivity.class, bundle);
            }
        });

    }

    /**
     * 根据总排名类型决定是否显示提示
     */
    private void updateTotalRankVisibility() {
        // A totalRankType of 1 shows the tip. The value comes from setTotalRankType and is applied
        // only when results arrive.
        if (totalRankType == 1) {
            binding.tvTips.setVisibility(View.VISIBLE);
        } else {
            binding.tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * 创建Footer
     */
    private View createFooterView() {
        View footerView = new View(getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.dp2px(getContext(), 32.0F)));
        return footerView;
    }

    @Override
    public void showStudentCount(int totalCount) {
    }

    @Override
    public void showGradingScores(List<GradingScoreInfo> results) {
    }

    @Override
    public void showStudentResults(List<StudentGradingScoreEntity.StudentResultEntity> results) {
        // Results can arrive after onDestroyView, and then they are dropped.
        if (binding == null) {
            return;
        }
        hideLoading();
        this.studentResults = results;
        //全部班级的总提示
        updateTotalRankVisibility();
        //根据数据构建表格
        ReportAnalysisCache.getInstance().setGradingScoreSubjects(buildSubjectScoreGroups(results));
        //默认选择第一行
        selectedStudentIndex = 0;
        // Like buildSubjectScoreGroups, this needs results to have at least one row. Each load
        // resets the selection to the first student.
        selectedSubjectResults = results.get(0).getSubjectResultList();
        // The selection is set before setNewData so that the first bind already highlights row 0.
        studentAdapter.setSelectedPosition(selectedStudentIndex);
        studentAdapter.setNewData(results);
        statisticsAdapter.setNewData(selectedSubjectResults);
        //列表滚动到顶部
        binding.recyclerLeft.scrollToPosition(0);
        binding.recyclerRight.scrollToPosition(0);
    }

    @Override
    public void setPresenter(GradingScoreContract.GradingScorePresenter presenter) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showError(String msg) {
        // While the fragment is attached, the fixed empty-result string replaces msg, and msg is
        // shown only when getString cannot be used. The retry reloads with no student name.
        String errorMessage = isAdded() ? getString(R.string.empty_search_result) : msg;
        showEmptyView(errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(null);
            }
        });
    }

    @Override
    public void showFailure(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared table is cleared only when the fragment itself is destroyed, not when only
        // its view is.
        ReportAnalysisCache.getInstance().clearGradingScoreSubjects();
        if (presenter != null) {
            // The presenter is detached and dropped, so a later initView builds a fresh one.
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // Clearing the binding is the signal that the animation and result callbacks test.
        binding = null;
    }

    public void refreshData(String studentName) {
        // Shows loading before the request, and showStudentResults hides it again.
        showLoading();
        requestData(studentName);
    }

    public void requestData(String studentName) {
        // When reportType is 1 the query uses examNo. Otherwise taskId is sent as a string, for
        // example 42 becomes "42".
        if (this.reportType == 1) {
            presenter.loadGradingScore(this.teacherId, this.examNo, selectedSubjectIds, selectedGroupIds, studentName);
        } else {
            String taskIdStr = String.valueOf(this.taskId);
            presenter.loadGradingScore(this.teacherId, taskIdStr, selectedSubjectIds, selectedGroupIds, studentName);
        }
    }

    /**
     * 获取页面骨架View
     */
    @Override
    public View getStatusTargetView() {
        // Loading and empty states are drawn over llContainer, so this needs a live binding.
        return binding.llContainer;
    }

    public void setSelectedGroupIds(List<Long> selectedGroupIds) {
        // Stores the caller's list itself, and it takes effect on the next refreshData.
        this.selectedGroupIds = selectedGroupIds;
    }

    public void setSelectedSubjectIds(List<Integer> selectedSubjectIds) {
        this.selectedSubjectIds = selectedSubjectIds;
    }

    /**
     * Takes effect only at the next showStudentResults, through updateTotalRankVisibility.
     */
    public void setTotalRankType(int groupTotalRankType) {
        this.totalRankType = groupTotalRankType;
    }

    @Override
    public void showHint(String hint) {
        // Shows the hint as the empty state, with a retry that reloads using no name filter.
        showEmptyView(hint, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(null);
            }
        });
    }
}
