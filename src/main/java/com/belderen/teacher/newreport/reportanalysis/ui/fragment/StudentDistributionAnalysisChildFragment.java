/*
 * Shows one kind of student distribution analysis for a report: score segments, rank segments or
 * top students, picked by the analysisType argument. initView reads the arguments, builds a left
 * list of groups and a right list of that group's segment rows, then asks a
 * StudentDistributionViewModel shared with the host activity to load data. Results come back
 * through LiveData: sort order, normal-curve visibility, errors and the distribution itself, which
 * renderData draws into charts, both lists and ReportAnalysisCache. The parent can set selected
 * group and subject ids, and these are read by the next requestData call.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentStudentDistributionAnalysisChildBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.StudentDistributionRecordAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.StudentDistributionGroupAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.StudentDistributionStatisticsAdapter;
import com.belderen.teacher.newreport.reportanalysis.viewmodel.StudentDistributionViewModel;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.StudentListDialog;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.StudentDistributionSegmentInfo;
import com.belderen.teacher.report.chart.ChartOptionsBuilder;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生分布情况分析子fragment
 */

public class StudentDistributionAnalysisChildFragment extends BaseFragment {
    /**
     * Argument keys: newInstance writes each one and initView reads it back, so both sides must
     * use the same constant.
     */
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String ANALYSIS_TYPE_KEY = "analysisType";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String TASK_ID_KEY = "taskId";
    private static final String SUBJECT_CODE_KEY = "subjectCode";

    // 分段情况
    public static final String SCORE_SEGMENT_TYPE = "scoreSegment";     // 分数分段
    public static final String RANK_SEGMENT_TYPE = "rankSegment";       // 排名分段
    public static final String EXCELLENT_TYPE = "excellent";            // 拔尖生

    /**
     * Sort values stored from the view model; SORT_ORIGINAL becomes the true flag passed to
     * loadDistribution and to the normal-distribution chart builder.
     */
    private static final int SORT_ORIGINAL = 0;
    private static final int SORT_REVERSED = 1;

    /**
     * reportType 2 requests by taskId with the subjectCode argument; every other value requests by
     * examNo with the first selected subject id.
     */
    private int reportType;
    private String analysisType;
    private long taskId;
    private long userId;
    private int subjectCode;
    private String examNo;
    private FragmentStudentDistributionAnalysisChildBinding binding;
    /**
     * Both selection lists are replaced by reference through the setters and passed unchanged to
     * loadDistribution.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    private StudentDistributionGroupAdapter groupAdapter;
    private StudentDistributionStatisticsAdapter statisticsAdapter;
    /**
     * Segment rows of the group at selectedGroupPosition; this is the list handed to the right
     * adapter.
     */
    private List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> periodStatisticsList;
    /**
     * Index into groupAdapter's data; renderData resets it to 0 for every new result.
     */
    private int selectedGroupPosition;
    private int sortType = SORT_ORIGINAL;
    private StudentDistributionViewModel viewModel;

    /**
     * Values go into the fragment arguments rather than fields, so initView can read them back
     * when the fragment is recreated by the framework.
     */
    public static StudentDistributionAnalysisChildFragment newInstance(int reportType, String analysisType, String examNo, long taskId, int subjectCode) {
        StudentDistributionAnalysisChildFragment fragment = new StudentDistributionAnalysisChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putString(ANALYSIS_TYPE_KEY, analysisType);
        bundle.putLong(TASK_ID_KEY, taskId);
        bundle.putString(EXAM_NO_KEY, examNo);
        bundle.putInt(SUBJECT_CODE_KEY, subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getStatusTargetView() {
        // Uses binding, so this only works between onCreateView and onDestroyView, where binding
        // is set to null.
        return binding.scrollableLayout;
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults (0 and null), and a null analysisType
        // fails at the first equals in initRecyclerViews. The order matters: arguments before the
        // lists that read analysisType, the view model before it is observed, and the first
        // request last.
        if (getArguments() != null) {
            this.reportType = getArguments().getInt(REPORT_TYPE_KEY);
            this.analysisType = getArguments().getString(ANALYSIS_TYPE_KEY);
            this.taskId = getArguments().getLong(TASK_ID_KEY);
            this.examNo = getArguments().getString(EXAM_NO_KEY);
            this.subjectCode = getArguments().getInt(SUBJECT_CODE_KEY);
        }
        userId = UserSession.getInstance().getUserId();
        initRecyclerViews();
        initViewModel();
        observeViewModel();
        reloadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as Fragment.onCreateView requires;
        // onDestroyView drops the reference.
        binding = FragmentStudentDistributionAnalysisChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void initRecyclerViews() {
        // The right list is the inner scroll target; for the top-student type the chart is hidden,
        // so the outer layout is made non-scrollable.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerRight);
        if (analysisType.equals(EXCELLENT_TYPE)) {
            // 拔尖
            binding.chartContainer.setVisibility(View.GONE);
            binding.scrollableLayout.setScrollable(false);
        } else {
            // 分数分段和排名分段
            binding.chartContainer.setVisibility(View.VISIBLE);
            binding.scrollableLayout.setScrollable(true);
        }
        updateTitles();
        // 初始化左边的recyclerView
        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerLeft.setHasFixedSize(true);
        binding.recyclerLeft.setNestedScrollingEnabled(false);
        groupAdapter = new StudentDistributionGroupAdapter(null);
        binding.recyclerLeft.setAdapter(groupAdapter);
        // A tap on the already selected row does nothing. Otherwise the selection and the row list
        // change at once, the right list fades out over 200 ms, gets the new rows and returns to
        // the top in the end action, then fades back in over 200 ms. The end action reads
        // periodStatisticsList when it runs, so after quick taps the latest selection is shown.
        binding.recyclerLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedGroupPosition == position) {
                    return;
                }
                // 选中项更改
                selectedGroupPosition = position;
                periodStatisticsList = groupAdapter.getItem(selectedGroupPosition).getPeriodStatisticsList();

                // 更新左侧选中状态
                groupAdapter.setSelectedPosition(selectedGroupPosition);
                groupAdapter.notifyDataSetChanged();

                // 对右侧添加动画
                if (binding.recyclerRight.isAnimating()) {
                    binding.recyclerRight.clearAnimation();
                }
                binding.recyclerRight.animate()
                        .alpha(0)
                        .setDuration(200)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                statisticsAdapter.setNewData(periodStatisticsList);
                                binding.recyclerRight.scrollToPosition(0);
                                binding.recyclerRight.animate()
                                        .alpha(1f)
                                        .setDuration(200)
                                        .start();
                            }
                        }).start();
            }
        });

        // 初始化右边的recyclerView
        binding.recyclerRight.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerRight.setHasFixedSize(true);
        binding.recyclerRight.setNestedScrollingEnabled(false);
        // Divider lines between segment rows, inset 16 dp.
        binding.recyclerRight.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getFragmentContext())
                .margin(ScreenUtils.dp2px(getFragmentContext(), 16))
                .color(ContextCompat.getColor(getFragmentContext(), R.color.divider))
                .build());
        statisticsAdapter = new StudentDistributionStatisticsAdapter(null);
        statisticsAdapter.setAnalysisType(analysisType);
        // The footer adds 32 dp of blank space below the last row.
        statisticsAdapter.addFooterView(createFooterView());
        binding.recyclerRight.setAdapter(statisticsAdapter);
        binding.recyclerRight.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the count cell opens the name dialog, and only when the row has at least
                // one name. The dialog title is the selected group's name. The segment label is
                // the row's name for top students, and otherwise "[start - end)" with both bounds
                // formatted by CommonUtils.formatOneDecimal. The cast needs the entity to hold an
                // ArrayList.
                if (view.getId() == R.id.tv_segment_count) {
                    // 点击了人数
                    List<String> names = statisticsAdapter.getItem(position)
                            .getStudentSubAccountNameList();
                    if (names != null && names.size() > 0) {
                        String subjectName = groupAdapter.getItem(selectedGroupPosition).getName();
                        if (analysisType.equals(EXCELLENT_TYPE)) {
                            // 拔尖生
                            String segmentName = statisticsAdapter.getItem(position).getName();
                            showStudentListDialog(subjectName, segmentName, (ArrayList<String>) names);
                        } else {
                            // 分数分段或排名分段
                            double start = statisticsAdapter.getItem(position).getStart();
                            double end = statisticsAdapter.getItem(position).getEnd();
                            String segmentName = "[" + CommonUtils.formatOneDecimal(start) + " - " + CommonUtils.formatOneDecimal(end) + ")";
                            showStudentListDialog(subjectName, segmentName, (ArrayList<String>) names);
                        }
                    }
                } else {
                    // Any other child view opens the record activity with only the row position,
                    // the title and the type. The title is the parent's group text, or the
                    // parent's subject name when reportType is 2, or "" without a parent. The
                    // parent must be a StudentDistributionAnalysisFragment or the cast throws.
                    String subjectName;
                    if (getParentFragment() != null) {
                        subjectName = ((StudentDistributionAnalysisFragment) getParentFragment()).getGroupText();
                    } else {
                        subjectName = "";
                    }
                    String titleName;
                    if (reportType == 2) {
                        if (getParentFragment() != null) {
                            titleName = ((StudentDistributionAnalysisFragment) getParentFragment()).getSubjectName();
                        } else {
                            titleName = "";
                        }
                    } else {
                        titleName = subjectName;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("titleName", titleName);
                    bundle.putString("analysisType", analysisType);
                    startActivityWithBundle(StudentDistributionRecordAnalysisActivity.class, bundle);
                }
            }
        });
    }

    /**
     * A plain View with no content, 32 dp high, used only as list padding.
     */
    private View createFooterView() {
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getContext(), 32)));
        return view;
    }

    /**
     * 初始化更新底部表格的标题
     */
    private void updateTitles() {
        // Picks the table title and column headers. The else branch covers the top-student type,
        // whose two value columns are person count and rate instead of this segment and
        // cumulative.
        if (analysisType.equals(SCORE_SEGMENT_TYPE)) {
            binding.tvTitle.setText(R.string.text_subject_score_segment_detail);
            binding.tvName.setText(R.string.text_score_segment);
            binding.tvValue1.setText(R.string.text_this_segment);
            binding.tvValue2.setText(R.string.text_cumulative);
        } else if (analysisType.equals(RANK_SEGMENT_TYPE)) {
            binding.tvTitle.setText(R.string.text_subject_rank_segment_detail);
            binding.tvName.setText(R.string.text_rank_segment);
            binding.tvValue1.setText(R.string.text_this_segment);
            binding.tvValue2.setText(R.string.text_cumulative);
        } else {
            binding.tvTitle.setText(R.string.text_subject_excellent_detail);
            binding.tvName.setText(R.string.text_excellent_student);
            binding.tvValue1.setText(R.string.text_person_count);
            binding.tvValue2.setText(R.string.text_count_rate);
        }
    }

    // 查看学生分布的弹框
    private void showStudentListDialog(String title, String segmentName, ArrayList<String> names) {
        // Shown through the child fragment manager under the tag "students".
        StudentListDialog dialog = StudentListDialog.newGroupInstance(title, segmentName, names);
        dialog.show(getChildFragmentManager(), "students");
    }

    private void initViewModel() {
        // Scoped to the activity, so every fragment in that activity that asks for this class gets
        // the same instance and the same LiveData.
        viewModel = new ViewModelProvider(requireActivity()).get(StudentDistributionViewModel.class);
    }

    private void observeViewModel() {
        // renderData reads sortType and the visibility of the normal-distribution text, so those
        // two values must be delivered before a distribution result for the chart to match them.
        viewModel.getMessageLiveData().observe(this, this::showErrorState);
        viewModel.getSortTypeLiveData().observe(this, this::setSortType);
        viewModel.getShowNormalLiveData().observe(this, this::toggleEmptyState);
        viewModel.getDistributionLiveData().observe(this, this::renderData);
    }

    /**
     * Public so the parent can reload after changing the selected ids; the loading state is hidden
     * again by renderData.
     */
    public void reloadData() {
        showLoading();
        requestData();
    }

    /**
     * Shows the message with a retry action that repeats the same request with the current fields.
     */
    private void showErrorState(String message) {
        showEmptyView(message, v -> {
            showLoading();
            requestData();
        });
    }

    /**
     * Only stores the value; it takes effect at the next requestData or renderData.
     */
    private void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    /**
     * This visibility is also the flag renderData checks before drawing the normal curve and its
     * text.
     */
    private void toggleEmptyState(Boolean show) {
        binding.normalChartView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvNormalDistributionIntroduce.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The top-student type hides the chart. Otherwise the bar chart is redrawn, and the normal
     * curve and its text are drawn only while the text view is visible. The group list must be
     * non-empty because the first group is read. The selection is set before setNewData so that
     * rebinding highlights row 0.
     */
    private void renderData(StudentDistributionStatEntity entity) {
        hideLoading();
        if (analysisType.equals(EXCELLENT_TYPE)) {
            binding.chartContainer.setVisibility(View.GONE);
        } else {
            binding.chartContainer.setVisibility(View.VISIBLE);
            // 绘制分布图
            AAOptions barOptions = ChartOptionsBuilder.buildDistributionOptions(entity);
            binding.chartView.aa_drawChartWithChartOptions(barOptions);
            binding.chartView.setIsClearBackgroundColor(true);
            if (binding.tvNormalDistributionIntroduce.getVisibility() == View.VISIBLE) {
                // 显示正态分布图
                AAOptions normalOptions = ChartOptionsBuilder.buildNormalDistributionOptions(entity, sortType == SORT_ORIGINAL);
                binding.normalChartView.aa_drawChartWithChartOptions(normalOptions);
                // 显示正态分布的文字介绍
                showNormalDistributionTips(entity.getMu(), entity.getSigma());
            }
        }
        // The cache gets a segment-by-group copy of the whole result on each render; onDestroy
        // clears it.
        ReportAnalysisCache.getInstance().setStudentDistributionSegments(buildChartData(entity.getGroupList()));
        selectedGroupPosition = 0;
        periodStatisticsList = entity.getGroupList().get(0).getPeriodStatisticsList();
        groupAdapter.setSelectedPosition(selectedGroupPosition);
        groupAdapter.setNewData(entity.getGroupList());
        statisticsAdapter.setNewData(periodStatisticsList);
        binding.recyclerLeft.scrollToPosition(0);
        binding.recyclerRight.scrollToPosition(0);
    }

    public void requestData() {
        // Type codes sent to the view model: 1 for score segments, 2 for rank segments, 3 for top
        // students, which always sends true for the sort flag.
        if (reportType == 2) {
            String taskIdStr = String.valueOf(taskId);
            if (analysisType.equals(SCORE_SEGMENT_TYPE)) {
                // 分数分段
                viewModel.loadDistribution(userId, 1, taskIdStr, subjectCode, selectedGroupIds, sortType == SORT_ORIGINAL);
            } else if (analysisType.equals(RANK_SEGMENT_TYPE)) {
                // 排名分段
                viewModel.loadDistribution(userId, 2, taskIdStr, subjectCode, selectedGroupIds, sortType == SORT_ORIGINAL);
            } else {
                // 拔尖
                viewModel.loadDistribution(userId, 3, taskIdStr, subjectCode, selectedGroupIds, true);
            }
        } else {
            // 选中的科目可能为空
            if (selectedSubjectIds.size() > 0) {
                // Only the first selected subject is used, and it shadows the subjectCode field.
                // With no selected subjects, nothing is requested.
                int subjectCode = selectedSubjectIds.get(0);
                if (analysisType.equals(SCORE_SEGMENT_TYPE)) {
                    // 分数分段
                    viewModel.loadDistribution(userId, 1, examNo, subjectCode, selectedGroupIds, sortType == SORT_ORIGINAL);
                } else if (analysisType.equals(RANK_SEGMENT_TYPE)) {
                    // 排名分段
                    viewModel.loadDistribution(userId, 2, examNo, subjectCode, selectedGroupIds, sortType == SORT_ORIGINAL);
                } else {
                    // 拔尖
                    viewModel.loadDistribution(userId, 3, examNo, subjectCode, selectedGroupIds, true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Loading is hidden before the binding is dropped.
        super.onDestroyView();
        hideLoading();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cached segments and calls unsubscribe on the view model once the fragment
        // itself is destroyed, not just its view.
        ReportAnalysisCache.getInstance().clearStudentDistributionSegments();
        if (viewModel != null) {
            viewModel.unsubscribe();
        }
    }

    /**
     * Stores the caller's list as is, with no copy; it is read at the next request.
     */
    public void setSelectedGroupIds(List<Long> selectedIds) {
        this.selectedGroupIds = selectedIds;
    }

    public void setSelectedSubjectIds(List<Integer> selectedIds) {
        this.selectedSubjectIds = selectedIds;
    }

    /**
     * 显示正态分布说明
     *
     * @param mu    均值
     * @param sigma sigma
     */
    private void showNormalDistributionTips(Double mu, Double sigma) {
        // A null mean or sigma is shown as 0: String.valueOf(0D) gives "0.0", and a mean of 75.5
        // gives "75.5".
        if (mu == null) {
            mu = 0D;
        }
        if (sigma == null) {
            sigma = 0D;
        }
        String meanExpect = String.valueOf(mu);
        String variance = String.valueOf(sigma);
        binding.tvNormalDistributionIntroduce.setText(getString(R.string.text_normal_distribution_introduce_tips, meanExpect, variance));
    }

    /**
     * 构建图表分段数据
     */
    private List<StudentDistributionSegmentInfo> buildChartData(List<StudentDistributionStatEntity.GroupEntity> groupEntities) {
        // Turns the data from group by segment into segment by group, using the first group's
        // segments as the rows. For example, 3 groups with 5 segments give 5 infos of 3 records
        // each. Every group's period list must have at least as many entries as the first group's,
        // or get(i) throws.
        List<StudentDistributionSegmentInfo> segmentInfos = new ArrayList<>();
        List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> entityList = groupEntities.get(0).getPeriodStatisticsList();
        int periodSize = entityList.size();
        for (int i = 0; i < periodSize; i++) {
            StudentDistributionSegmentInfo info = new StudentDistributionSegmentInfo();
            info.setStart(entityList.get(i).getStart());
            info.setEnd(entityList.get(i).getEnd());
            info.setName(entityList.get(i).getName());
            List<StudentDistributionSegmentInfo.StudentDistributionSegmentRecord> records = new ArrayList<>();
            int recordSize = groupEntities.size();
            for (int j = 0; j < recordSize; j++) {
                StudentDistributionSegmentInfo.StudentDistributionSegmentRecord record = new StudentDistributionSegmentInfo.StudentDistributionSegmentRecord();
                record.setName(groupEntities.get(j).getName());
                record.setJoinExamStudentCount(groupEntities.get(j).getJoinExamStudentCount());
                record.setThisPeriodCount(groupEntities.get(j).getPeriodStatisticsList().get(i).getThisPeriodCount());
                record.setTotalCount(groupEntities.get(j).getPeriodStatisticsList().get(i).getTotalCount());
                record.setRate(groupEntities.get(j).getPeriodStatisticsList().get(i).getRate());
                records.add(record);
            }
            info.setRecords(records);
            segmentInfos.add(info);
        }
        return segmentInfos;
    }

    /**
     * 处理表头的顺序
     */
    private List<StudentDistributionStatEntity.HeaderEntity> sortHeaders(int sortType,
                                                                         List<StudentDistributionStatEntity.HeaderEntity> headerEntities) {
        // The original order returns the same list object. Any other value returns a new list in
        // reverse, so [A, B, C] becomes [C, B, A].
        if (sortType == SORT_ORIGINAL) {
            return headerEntities;
        }
        List<StudentDistributionStatEntity.HeaderEntity> reversedData = new ArrayList<>();
        for (int i = headerEntities.size() - 1; i >= 0; i--) {
            reversedData.add(headerEntities.get(i));
        }
        return reversedData;
    }
}
