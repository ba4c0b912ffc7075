/*
 * Shows, for each group, how many students fall into each distribution column and what share they
 * are, in a scrollable table. initView reads the arguments, creates the view model, observes it
 * and starts a request. A delivered StudentDistributionStatEntity is cached and rendered.
 * Rendering keeps only the header columns whose indices are in selectedExcellentIds and trims
 * every group's period list to match. It then fills the adapter with row headers, column headers
 * and cells. A host can change the selections through the setters, then call reloadStatistics to
 * redraw the cached data or loadData to fetch it again.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.databinding.FragmentScrollablePanelBinding;
import com.belderen.teacher.report.datasource.CellInfo;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.viewmodel.StudentDistributionViewModel;
import com.belderen.teacher.report.ui.adapter.StudentDistributionScrollablePanelAdapter;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.StudentListDialog;

import java.util.ArrayList;
import java.util.List;

public class StudentDistributionExcellentStatFragment extends BaseFragment implements StudentDistributionScrollablePanelAdapter.OnCellActionListener {
    /**
     * Bundle keys: newInstance writes them and initView reads them back.
     */
    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_SUBJECT_CODE = "subjectCode";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_TASK_ID ="taskId";

    private FragmentScrollablePanelBinding binding;

    private StudentDistributionScrollablePanelAdapter panelAdapter;

    private StudentDistributionViewModel viewModel;

    private int reportType;

    private String examNo;
    private int subjectCode;
    private long taskId;
    private long userId;
    /**
     * The setters replace these lists with the caller's own list objects, so later changes made by
     * the caller show up here. The group ids go into every request. The subject ids supply the
     * subject for reports other than type 2. The excellent ids are header column indices to keep.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    private List<Integer> selectedExcellentIds  = new ArrayList<>();

    /**
     * The last loaded result, kept so reloadStatistics can redraw with new selections without
     * sending a request.
     */
    private StudentDistributionStatEntity statEntity;

    public static StudentDistributionExcellentStatFragment newInstance(int reportType,String examNo,long taskId,int subjectCode) {

        StudentDistributionExcellentStatFragment fragment = new StudentDistributionExcellentStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_REPORT_TYPE,reportType);
        bundle.putLong(ARG_TASK_ID,taskId);
        bundle.putString(ARG_EXAM_NO,examNo);
        bundle.putInt(ARG_SUBJECT_CODE,subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing until the first result has arrived, because renderStatistics returns when the
     * cached entity is null.
     */
    public void reloadStatistics() {
        renderStatistics(statEntity);
    }

    public void setSelectedExcellentList(List<Integer> selectedExcellentList) {
        this.selectedExcellentIds = selectedExcellentList;
    }

    public void setSelectedGroupList(List<Long> selectedGroupList) {
        this.selectedGroupIds = selectedGroupList;
    }

    public void setSelectedSubjectList(List<Integer> selectedSubjectList) {
        this.selectedSubjectIds = selectedSubjectList;
    }

    @Override
    public View getContentView() {
        return binding.scrollablePanel;
    }


    @Override
    public void initView() {
        // Without arguments, reportType, taskId and subjectCode stay 0 and examNo stays null.
        if (getArguments() != null) {
            reportType = getArguments().getInt(ARG_REPORT_TYPE);
            taskId = getArguments().getLong(ARG_TASK_ID);
            examNo = getArguments().getString(ARG_EXAM_NO);
            subjectCode = getArguments().getInt(ARG_SUBJECT_CODE);
        }
        userId = UserSession.getInstance().getUserId();
        // observeViewModel and requestStatistics both use viewModel, so it has to be created
        // first.
        initViewModel();
        observeViewModel();
        loadData();
    }

    @Override
    public void onCellTagClick(String attendingGroup, String scoringPeriod, List<String> names) {
        // The cast only works if the adapter passes an ArrayList, which
        // StudentListDialog.newGroupInstance takes.
        showStudentList(attendingGroup,scoringPeriod,(ArrayList<String>) names);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScrollablePanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is still null if the fragment is destroyed before initView has run.
        if (viewModel != null) {
            viewModel.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // With panelAdapter cleared, the next render after the view is recreated builds a new
        // adapter and attaches it to the new panel.
        binding = null;
        panelAdapter = null;
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(StudentDistributionViewModel.class);
    }

    private void observeViewModel() {
        // Both observers use the fragment itself as lifecycle owner.
        viewModel.getMessageLiveData().observe(this,message->{
            showErrorTip(message);
        });
        viewModel.getDistributionLiveData().observe(this,statEntity->{
            onStatLoaded(statEntity);
        });
    }

    private void showErrorTip(String message) {
        // Retry sends a fresh request using whatever selections are current at that moment.
        showErrorLayout(message, view -> {
            showLoading();
            requestStatistics();
        });
    }

    private void onStatLoaded(StudentDistributionStatEntity statEntity) {
        hideLoading();
        this.statEntity = statEntity;
        renderStatistics(statEntity);
    }

    private void renderStatistics(StudentDistributionStatEntity statEntity) {
        if (statEntity == null) {
            return;
        }
        List<StudentDistributionStatEntity.HeaderEntity> headerEntities = statEntity.getHeaderList();
        List<StudentDistributionStatEntity.GroupEntity> groupEntities = statEntity.getGroupList();
        List<StudentDistributionStatEntity.HeaderEntity> tempHeaderEntities = new ArrayList<>();
        List<StudentDistributionStatEntity.GroupEntity> tempGroupEntities = new ArrayList<>();
        // The header count limits the indices used for both the headers and each group's periods,
        // so a header and a period keep matching positions.
        int size = headerEntities.size();
        filterHeaders(headerEntities,tempHeaderEntities,size);
        filterGroups(groupEntities,tempGroupEntities,size);
        // The adapter is created and attached once per view. Later renders refill it in place and
        // refresh the panel.
        if (panelAdapter == null) {
            panelAdapter = new StudentDistributionScrollablePanelAdapter(getHostContext());
            panelAdapter.setCallback(this);
            fillPanelAdapter(panelAdapter,tempHeaderEntities,tempGroupEntities);
            binding.scrollablePanel.setPanelAdapter(panelAdapter);
        } else {
            panelAdapter.setCallback(this);
            fillPanelAdapter(panelAdapter,tempHeaderEntities,tempGroupEntities);
            binding.scrollablePanel.notifyDataSetChanged();
        }

    }

    /**
     * Copies each group and keeps only the periods at the selected indices, in ascending index
     * order. With 4 headers and selection [2, 0], periods 0 and 2 are kept in that order. Each
     * group's period list must have at least as many entries as there are headers. The source
     * entities are left unchanged.
     */
    public void filterGroups(List<StudentDistributionStatEntity.GroupEntity> groupEntities, List<StudentDistributionStatEntity.GroupEntity> tempGroupEntities, int size) {
        for (StudentDistributionStatEntity.GroupEntity groupEntity : groupEntities) {
            StudentDistributionStatEntity.GroupEntity tempGroup = new StudentDistributionStatEntity.GroupEntity();
            tempGroup.setName(groupEntity.getName());
            tempGroup.setGroupId(groupEntity.getGroupId());
            tempGroup.setColor(groupEntity.getColor());
            tempGroup.setJoinExamStudentCount(groupEntity.getJoinExamStudentCount());
            List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> sList = new ArrayList<>();
            for (int i=0;i<size;i++){
                if (selectedExcellentIds.contains(i)){
                    StudentDistributionStatEntity.GroupEntity.PeriodEntity item =  groupEntity.getPeriodStatisticsList().get(i);
                    sList.add(item);
                }
            }
            tempGroup.setPeriodStatisticsList(sList);
            tempGroupEntities.add(tempGroup);
        }
    }

    /**
     * Keeps headers in ascending index order, whatever order the selection is in. Indices at or
     * beyond size are ignored, and duplicate selection entries have no extra effect.
     */
    public void filterHeaders(List<StudentDistributionStatEntity.HeaderEntity> headerEntities, List<StudentDistributionStatEntity.HeaderEntity> tempHeaderEntities, int size) {
        for (int i=0;i<size;i++){
            if (selectedExcellentIds.contains(i)){
                tempHeaderEntities.add(headerEntities.get(i));
            }
        }
    }

    private void fillPanelAdapter(StudentDistributionScrollablePanelAdapter adapter, List<StudentDistributionStatEntity.HeaderEntity> columnEntities, List<StudentDistributionStatEntity.GroupEntity> rowEntities) {
        // With no groups the adapter keeps whatever it held before.
        if (rowEntities == null) {
            return;
        }
        if (rowEntities.size() == 0) {
            return;
        }

        // Each row header shows the group name, or "--" if it is empty, and the count of students
        // who took the exam.
        int rowCount = rowEntities.size();
        List<RowHeaderInfo> rowHeaderList = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            RowHeaderInfo rowHeaderInfo = new RowHeaderInfo();
            String rowTitle = rowEntities.get(i).getName();
            int studentCount = rowEntities.get(i).getJoinExamStudentCount();
            if (TextUtils.isEmpty(rowTitle)) {
                rowTitle = "--";
            }
            rowHeaderInfo.setSubName01(rowTitle);
            rowHeaderInfo.setSubName02(String.valueOf(studentCount));
            rowHeaderList.add(rowHeaderInfo);
        }
        adapter.setRowHeaders(rowHeaderList);

        // Each kept header becomes a column with the fixed sub-labels "人数" (count) and "占比"
        // (share).
        List<RowHeaderInfo> columnHeaderList = new ArrayList<>();
        int columnCount = columnEntities.size();
        for (int i = 0; i < columnCount; i++) {
            RowHeaderInfo columnHeaderInfo = new RowHeaderInfo();
            columnHeaderInfo.setName(columnEntities.get(i).getName());
            columnHeaderInfo.setSubName01("人数");
            columnHeaderInfo.setSubName02("占比");
            columnHeaderList.add(columnHeaderInfo);
        }
        adapter.setColumnHeaders(columnHeaderList);

        List<List<CellInfo>> rowDataList = new ArrayList<>();

        for (int i = 0; i < rowCount; i++) {
            List<CellInfo> columnDataList = new ArrayList<>();
            String rowTitle = rowEntities.get(i).getName();
            long rowGroupId = rowEntities.get(i).getGroupId();
            List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> periodEntities = rowEntities.get(i).getPeriodStatisticsList();
            int periodCount = periodEntities.size();
            // j indexes both the trimmed period list and the filtered columns, which line up
            // because both were filtered with the same indices.
            for (int j = 0; j < periodCount; j++) {
                StudentDistributionStatEntity.GroupEntity.PeriodEntity periodEntity = periodEntities.get(j);
                String columnTitle = columnEntities.get(j).getName();
                CellInfo cellInfo = new CellInfo();
                // A missing count or rate is shown as "--" rather than "null".
                if (periodEntity.getThisPeriodCount() != null) {
                    cellInfo.setScore(String.valueOf(periodEntity.getThisPeriodCount()));
                } else {
                    cellInfo.setScore("--");
                }

                if (periodEntity.getRate() != null) {
                    cellInfo.setRank(String.valueOf(periodEntity.getRate()));
                } else {
                    cellInfo.setRank("--");
                }
                // Only rows with a positive group id are clickable. The section and rate fields
                // carry the row and column titles here, not numbers.
                cellInfo.setClickable(rowGroupId > 0);
                cellInfo.setSection(rowTitle);
                cellInfo.setRate(columnTitle);
                cellInfo.setDesc(periodEntity.getStudentSubAccountNameList());
                columnDataList.add(cellInfo);
            }
            rowDataList.add(columnDataList);
        }
        adapter.setCells(rowDataList);
    }

    private void showStudentList(String attendingGroup, String scoringPeriod, ArrayList<String> studentNames) {
        StudentListDialog dialog = StudentListDialog.newGroupInstance(
                attendingGroup, scoringPeriod, studentNames);
        dialog.show(getChildFragmentManager(), "students");
    }

    @Override
    public void onItemClick(boolean segmentMode, int selectedRow, int selectedColumn) {
        panelAdapter.setSegmentMode(segmentMode);
        panelAdapter.setSelectedRow(selectedRow);
        panelAdapter.setSelectedColumn(selectedColumn);
        binding.scrollablePanel.notifyDataSetChanged();
    }

    public void loadData() {
        // The loading view is hidden when a result arrives, and replaced by the error layout when
        // a message arrives.
        showLoading();
        requestStatistics();
    }

    public void requestStatistics() {
        // Type 2 reports are requested by task id and the subjectCode argument. Other reports use
        // examNo and the first selected subject id, not the argument. If no subject is selected,
        // no request is sent and the loading view started by loadData stays shown.
        if (reportType==2){
            String taskId = String.valueOf(this.taskId);
            viewModel.loadDistribution(userId, 3, taskId, subjectCode, selectedGroupIds, true);
        }else {
            if (selectedSubjectIds.size() > 0) {
                int subjectCode = selectedSubjectIds.get(0);
                viewModel.loadDistribution(userId, 3, examNo, subjectCode, selectedGroupIds, true);
            }
        }

    }
}
