/*
 * Shows one student distribution, by score band or by rank band, as a chart child fragment above a
 * scrollable table of groups against bands. initView reads the arguments, attaches the chart,
 * binds to an activity-scoped StudentDistributionViewModel and starts a load. Each distribution
 * the view model publishes is turned by fillPanel into row headers, column headers and cells for a
 * StudentDistributionScrollablePanelAdapter. The group selection, the subject selection and the
 * sort mode pushed by the view model are read at each load, so setters take effect on the next
 * loadStatistics call. The table lives only as long as the view: onDestroyView drops the binding
 * and adapter, and the next result builds a fresh adapter.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.databinding.FragmentChildStudentDistributionStatBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.viewmodel.StudentDistributionViewModel;
import com.belderen.teacher.report.datasource.CellInfo;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.report.ui.adapter.StudentDistributionScrollablePanelAdapter;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.StudentListDialog;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：学生分布统计的子页面，包括分数段和排名段统计
 */
public class StudentDistributionStatChildFragment extends BaseFragment
        implements ScrollableHelper.ScrollableContainer {

    /**
     * Bundle keys written by newInstance and read back in initView; the two must match or the
     * field keeps its default value.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_ANALYSIS_TYPE = "analysisType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    /**
     * Values of analysisType; loadStatistics compares against the literal "scoreSegment" and
     * treats every other value as rank bands.
     */
    private static final String SCORE_SEGMENT = "scoreSegment";
    private static final String RANK_SEGMENT = "rankSegment";


    private FragmentChildStudentDistributionStatBinding binding;
    private StudentDistributionLineChartStatFragment chartFragment;
    private StudentDistributionScrollablePanelAdapter panelAdapter;
    /**
     * User id from UserSession, read in initView and sent with every distribution request.
     */
    private long userId;

    /**
     * 2 means the task entry, which uses the task id and subjectCode from the arguments; any other
     * value is the exam entry, which uses examNo and the first selected subject.
     */
    private int reportType;

    private String analysisType; // 分析类型
    /**
     * Group ids sent with each request; setSelectedGroups replaces this list rather than copying
     * into it.
     */
    private List<Long> selectedGroupList = new ArrayList<>();
    /**
     * Only the first entry is read, and only on the exam entry; when this list is empty the exam
     * entry sends no request.
     */
    private List<Integer> selectedSubjectList = new ArrayList<>();
    private String examNo;
    private long taskId;
    private int subjectCode;
    private StudentDistributionViewModel viewModel;

    /**
     * 0：队列展示，1：逆序展示
     */
    private static final int SORT_NONE = 0, SORT_REVERSE = 1;
    /**
     * Updated from the view model's sort-type LiveData; a load passes true to loadDistribution
     * exactly when this is SORT_NONE.
     */
    private int filterMode = SORT_NONE;

    // --------------------- 打开活动相关 --------------------------------

    public static StudentDistributionStatChildFragment newInstance(int reportType, String analysisType,
                                                                   String examNo, long taskId, int subjectCode) {
        // The arguments go through a Bundle so they survive the system recreating the fragment.
        StudentDistributionStatChildFragment fragment
                = new StudentDistributionStatChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_ANALYSIS_TYPE, analysisType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);

        fragment.setArguments(bundle);
        return fragment;
    }

    // --------------------- Fragment 基本方法 --------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChildStudentDistributionStatBinding.inflate(
                inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Ends the view model's subscriptions when the fragment itself is destroyed; the view
            // model is scoped to the activity, so nothing here clears it.
            viewModel.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // Nulling the binding and the adapter makes showDistribution build a new adapter for the
        // next view instead of reusing one bound to the old panel.
        binding = null;
        panelAdapter = null;
    }

    // --------------------- 初始化 --------------------------------

    @Override
    public void initView() {
        // The arguments are copied into fields first because showChartFragment and loadStatistics
        // read them.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            analysisType = getArguments().getString(KEY_ANALYSIS_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
        }

        showChartFragment();
        userId = UserSession.getInstance().getUserId();

        // Registers this fragment as the layout's scrollable container, so the panel's
        // RecyclerView from getScrollableView acts as the inner scroller.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(this);
        // The view model must exist before observeViewModel, and the observers must be attached
        // before resetAndLoad, so that the first result is caught.
        initViewModel();
        observeViewModel();
        resetAndLoad();
    }

    // --------------------- 报告界面相关 --------------------------------

    /**
     * 显示图表fragment
     */
    public void showChartFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Looks the chart up by tag first, so a chart restored by the child fragment manager is
        // reused rather than duplicated.
        chartFragment = (StudentDistributionLineChartStatFragment)
                fm.findFragmentByTag("Chart");

        if (chartFragment == null) {
            chartFragment = StudentDistributionLineChartStatFragment.newInstance(analysisType);
        }
        ft.replace(R.id.chart_content, chartFragment,
                "Chart").commit();
    }

    /**
     * 重置和加载数据
     */
    public void resetAndLoad() {
        // The chart area stays hidden until showDistribution has data to show.
        binding.chartContent.setVisibility(View.GONE);

        showLoading();

        loadStatistics();
    }

    // --------------------- MVVM 相关 --------------------------------

    private void initViewModel() {
        // Scoped to the activity, so the instance, its LiveData and its last value are shared with
        // any other fragment of that activity that asks for the same class.
        viewModel = new ViewModelProvider(requireActivity())
                .get(StudentDistributionViewModel.class);
    }

    private void observeViewModel() {
        // The observers use the fragment as lifecycle owner, so they stay registered until the
        // fragment is destroyed, not just its view.
        viewModel.getMessageLiveData().observe(this, this::showError);
        viewModel.getSortTypeLiveData().observe(this, this::setFilterMode);
        viewModel.getDistributionLiveData().observe(this, this::showDistribution);
    }

    private void setFilterMode(Integer integer) {
        filterMode = integer;
    }

    private void showDistribution(StudentDistributionStatEntity entity) {
        hideLoading();

        binding.chartContent.setVisibility(View.VISIBLE);

        // The first result for each view creates the adapter and attaches it to the panel. Later
        // results refill the same adapter and redraw.
        if (panelAdapter != null) {
            fillPanel(panelAdapter, entity.getHeaderList(), entity.getGroupList());
            binding.scrollablePanel.notifyDataSetChanged();
        } else {
            panelAdapter = new StudentDistributionScrollablePanelAdapter(getAttachedActivity());
            panelAdapter.setCallback(new StudentDistributionScrollablePanelAdapter.OnCellActionListener() {

                @Override
                public void onCellTagClick(String row, String column, List<String> studentNames) {
                    // The cast needs the adapter to pass an ArrayList, the type StudentListDialog
                    // takes.
                    showStudentList(row, column, (ArrayList<String>) studentNames);
                }

                @Override
                public void onItemClick(boolean isSegment, int row, int column) {
                    // Stores the tapped cell and the segment flag as the selection, then redraws
                    // so the adapter can highlight it.
                    panelAdapter.setSegmentMode(isSegment);
                    panelAdapter.setSelectedRow(row);
                    panelAdapter.setSelectedColumn(column);

                    binding.scrollablePanel.notifyDataSetChanged();
                }

            });

            fillPanel(panelAdapter, entity.getHeaderList(), entity.getGroupList());
            binding.scrollablePanel.setPanelAdapter(panelAdapter);
        }
    }

    /**
     * 显示错误消息
     *
     * @param message 消息内容
     */
    private void showError(String message) {
        // Retry repeats the load with the current selections and sort mode.
        showErrorLayout(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadStatistics();
            }
        });
    }

    private void showStudentList(String row, String column, ArrayList<String> studentList) {
        // The row is the group name and the column is the band label; fillPanel puts both on the
        // cell.
        StudentListDialog dialog = StudentListDialog.newGroupInstance(row, column, studentList);
        dialog.show(this.getChildFragmentManager(), "students");
    }

    /**
     * 逆序排列每个分组的分段数据
     */
    private List<StudentDistributionStatEntity.GroupEntity> sortGroups(int sortType,
                                                                       List<StudentDistributionStatEntity.GroupEntity> groupEntities) {
        // Any sortType other than SORT_NONE reverses the order; for SORT_NONE the input list
        // itself is returned.
        if (sortType == SORT_NONE) {
            return groupEntities;
        } else {
            List<StudentDistributionStatEntity.GroupEntity> distributionList = new ArrayList<>();
            for (StudentDistributionStatEntity.GroupEntity entity : groupEntities) {
                // 每行的分段数据顺序反转
                StudentDistributionStatEntity.GroupEntity item = new StudentDistributionStatEntity.GroupEntity();

                // Copies into a new GroupEntity so the entity held by the view model is not
                // reordered; for example, periods [a, b, c] become [c, b, a].
                List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> periodList = new ArrayList<>();
                List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> list = entity.getPeriodStatisticsList();
                for (int i = list.size() - 1; i >= 0; i--) {
                    periodList.add(list.get(i));
                }
                item.setGroupId(entity.getGroupId());
                item.setName(entity.getName());
                item.setColor(entity.getColor());
                item.setJoinExamStudentCount(entity.getJoinExamStudentCount());
                item.setPeriodStatisticsList(periodList);

                distributionList.add(item);
            }
            return distributionList;
        }
    }

    /**
     * 倒序排列分组表头
     */
    private List<StudentDistributionStatEntity.HeaderEntity> sortHeaders(int sortType, List<StudentDistributionStatEntity.HeaderEntity> headerList) {
        if (sortType == SORT_NONE) {
            return headerList;
        } else {
            List<StudentDistributionStatEntity.HeaderEntity> newHeaderList = new ArrayList<>();
            // Builds a reversed copy; for example, headers for bands 0-60, 60-80 and 80-100 come
            // out with 80-100 first, in line with the reversed period lists of sortGroups.
            for (int i = headerList.size() - 1; i >= 0; i--) {
                newHeaderList.add(headerList.get(i));
            }
            return newHeaderList;
        }
    }

    /**
     * 填充统计表格
     */
    private void fillPanel(
            StudentDistributionScrollablePanelAdapter panelAdapter,
            List<StudentDistributionStatEntity.HeaderEntity> headerList,
            List<StudentDistributionStatEntity.GroupEntity> groupList) {
        // With no groups the adapter keeps whatever it held before, while the caller still
        // redraws.
        if (groupList == null || groupList.size() == 0) {
            return;
        }

        int rowSize = groupList.size();

        List<RowHeaderInfo> rowHeaders = new ArrayList<>();

        // 填充左侧表头
        for (int i = 0; i < rowSize; i++) {
            RowHeaderInfo header = new RowHeaderInfo();
            String name = groupList.get(i).getName();
            int totalStudentCount = groupList.get(i).getJoinExamStudentCount();
            // The row header shows the group name, or "--" when the name is null or empty, over
            // the number of students who sat the exam.
            header.setSubName01(TextUtils.isEmpty(name) ? "--" : name);
            header.setSubName02(String.valueOf(totalStudentCount));
            rowHeaders.add(header);
        }

        panelAdapter.setRowHeaders(rowHeaders);

        // 填充顶部表头
        List<RowHeaderInfo> colHeaders = new ArrayList<>();
        int colSize = headerList.size();
        for (int i = 0; i < colSize; i++) {
            RowHeaderInfo header = new RowHeaderInfo();
            double start = headerList.get(i).getStart();
            double end = headerList.get(i).getEnd();
            // The band label is half-open: the lower bound is included and the upper bound
            // excluded, both run through formatScore. Each band has a this-band sub-column and a
            // cumulative sub-column.
            header.setName("[" + ScoreUtils.formatScore(start) + " - "
                    + ScoreUtils.formatScore(end) + ")");
            header.setSubName01("本段");
            header.setSubName02("累计");
            colHeaders.add(header);
        }
        panelAdapter.setColumnHeaders(colHeaders);

        List<List<CellInfo>> cells = new ArrayList<>();
        // 填充每一行的列数据
        for (int row = 0; row < rowSize; row++) {
            List<CellInfo> cellItems = new ArrayList<>();

            String rowName = groupList.get(row).getName();
            long groupId = groupList.get(row).getGroupId();
            List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> periodList
                    = groupList.get(row).getPeriodStatisticsList();

            // Cells are indexed by period position, so headerList needs at least as many entries
            // as each group has periods, in the same order.
            int size = periodList.size();
            for (int col = 0; col < size; col++) {
                String columnName = "[" + ScoreUtils.formatScore(headerList.get(col).getStart()) + " - "
                        + ScoreUtils.formatScore(headerList.get(col).getEnd()) + ")";
                StudentDistributionStatEntity.GroupEntity.PeriodEntity periodItem
                        = periodList.get(col);

                CellInfo item = new CellInfo();
                // The this-band count fills the score slot and the cumulative count fills the rank
                // slot; a null count shows as "--".
                if (periodItem.getThisPeriodCount() != null) {
                    item.setScore(String.valueOf(periodItem.getThisPeriodCount()));
                } else {
                    item.setScore("--");
                }
                if (periodItem.getTotalCount() != null) {
                    item.setRank(String.valueOf(periodItem.getTotalCount()));
                } else {
                    item.setRank("--");
                }
                // Only groups with a positive id get clickable cells. Section and rate carry the
                // row and column labels, and desc carries the student names, for the dialog opened
                // from onCellTagClick.
                item.setClickable(groupId > 0);
                item.setSection(rowName);
                item.setRate(columnName);
                item.setDesc(periodItem.getStudentSubAccountNameList());
                cellItems.add(item);
            }
            cells.add(cellItems);
        }
        panelAdapter.setCells(cells);
    }

    /**
     * 读取分组统计信息
     */
    public void loadStatistics() {
        // Distribution kind 1 is score bands and 2 is rank bands, chosen by analysisType. The task
        // entry keys the request by the task id as text, the exam entry by examNo.
        if (reportType == 2) {
            // 从任务入口进入
            String examIdOrTaskId = String.valueOf(taskId);
            if (analysisType.equals("scoreSegment")) {
                // 加载分数段统计
                viewModel.loadDistribution(userId, 1, examIdOrTaskId,
                        subjectCode, selectedGroupList, filterMode == SORT_NONE);
            } else {
                // 加载排名段统计
                viewModel.loadDistribution(userId, 2, examIdOrTaskId,
                        subjectCode, selectedGroupList, filterMode == SORT_NONE);
            }
        } else {
            // 从考试入口进入
            if (selectedSubjectList.size() > 0) {
                // This local shadows the subjectCode field, so the exam entry sends the first
                // selected subject instead of the argument.
                int subjectCode = selectedSubjectList.get(0);
                if (analysisType.equals("scoreSegment")) {
                    // 加载分数段统计
                    viewModel.loadDistribution(userId, 1, examNo,
                            subjectCode, selectedGroupList, filterMode == SORT_NONE);
                } else {
                    // 加载排名段统计
                    viewModel.loadDistribution(userId, 2, examNo,
                            subjectCode, selectedGroupList, filterMode == SORT_NONE);
                }
            }
        }
    }

    // --------------------- 对外方法 --------------------------------
    public void setSelectedGroups(List<Long> selectedGroupList) {
        // Stores the caller's list itself; nothing reloads until loadStatistics or resetAndLoad is
        // called.
        this.selectedGroupList = selectedGroupList;
    }

    public void setSelectedSubjects(List<Integer> selectedSubjectList) {
        this.selectedSubjectList = selectedSubjectList;
    }


    @Override
    public View getContentView() {
        // Both getters dereference binding, so they work only between onCreateView and
        // onDestroyView.
        return binding.scrollablePanel;
    }

    @Override
    public View getScrollableView() {
        return binding.scrollablePanel.getRecyclerView();
    }
}
