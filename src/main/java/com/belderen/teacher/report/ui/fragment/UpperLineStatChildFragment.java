/*
 * Shows upper-line statistics in a scrollable panel, with one row per record and one column per
 * selected period. initView reads the arguments, attaches the presenter and calls loadData.
 * requestData then picks the request form from the report type and the analysis type. The
 * presenter answers with showRecords, showMessage or showError. showRecords stores the records,
 * and applyEntities either builds a ScrollablePanelAdapter or refreshes the existing one through
 * fillPanel. The selected groups, filters and subject codes come in through the setters and take
 * effect on the next request or refreshPanel. Tapping a panel segment opens GroupUpperLineDialog
 * with that segment's students.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentScrollablePanelBinding;
import com.belderen.teacher.analysis.contract.UpperLineContract;
import com.belderen.teacher.analysis.presenter.UpperLinePresenter;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.report.datasource.ColumnItem;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.dialog.GroupUpperLineDialog;
import com.belderen.teacher.report.ui.adapter.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 达线统计子Fragment
 */

public class UpperLineStatChildFragment extends BaseFragment implements ScrollablePanelAdapter
        .PanelListener, UpperLineContract.UpperLineView {

    /**
     * analysisType is compared with this value. It selects the mode that sends type 2 and titles
     * rows by class, and any other value selects type 1 and titles rows by subject.
     */
    private static final String ARG_SUBJECT_GROUPS = "subjectGroups";
    private static final String ARG_GROUP_SUBJECTS = "groupSubjects";

    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_ANALYSIS_TYPE = "analysisType";//分析类型
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_SUBJECT_CODE = "subjectCode";
    private ScrollablePanelAdapter panelAdapter;
    private FragmentScrollablePanelBinding binding;

    private UpperLineContract.UpperLinePresenter presenter;
    /**
     * 已选中的班级ID集合
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * 筛选条件ID
     */
    private List<Integer> selectedFilterIds = new ArrayList<>();
    /**
     * 已选中的科目编码集合
     */
    private List<Integer> selectedSubjectCodes = new ArrayList<>();
    private int reportType;
    private String analysisType;
    private String examNo;
    private long taskId;
    /**
     * Last records received, kept so refreshPanel can redraw without a new request.
     */
    private List<UpperLineStatEntity.RecordEntity> entities;
    private int subjectCode;
    private long teacherId;

    public static UpperLineStatChildFragment newInstance(int reportType, String analysisType,
                                                         String examNo, long taskId,
                                                         int subjectCode) {

        UpperLineStatChildFragment fragment = new UpperLineStatChildFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putString(ARG_ANALYSIS_TYPE, analysisType);
        args.putLong(ARG_TASK_ID, taskId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putInt(ARG_SUBJECT_CODE, subjectCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The binding is cleared in onDestroyView, so getContentView and applyEntities can use it
        // only while the view exists.
        binding = FragmentScrollablePanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // The binding and the panel adapter are released together with the view.
        binding = null;
        panelAdapter = null;
    }

    @Override
    public void setPresenter(UpperLineContract.UpperLinePresenter presenter) {
    }

    @Override
    public View getContentView() {
        return binding.scrollablePanel;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(ARG_REPORT_TYPE);
            analysisType = getArguments().getString(ARG_ANALYSIS_TYPE);
            taskId = getArguments().getLong(ARG_TASK_ID);
            examNo = getArguments().getString(ARG_EXAM_NO);
            subjectCode = getArguments().getInt(ARG_SUBJECT_CODE);
        }
        teacherId = UserSession.getInstance().getUserId();
        // Reuses an existing presenter. onDestroy clears the field, so a later initView creates a
        // new one.
        if (this.presenter == null) {
            this.presenter = new UpperLinePresenter();
        }
        presenter.attachView(this);
        loadData();
    }

    public void loadData() {
        showLoading();
        requestData();
    }

    public void requestData() {
        // Report type 2 sends taskId as a string with a one-element subject list; other types send
        // examNo with the selected subject codes. The second argument is 2 in the subject-groups
        // mode and 1 otherwise. For example, type 2, taskId 15, subject 3 in the subject-groups
        // mode sends (teacherId, 2, "15", [3], groups).
        if (reportType == 2) {
            String taskId = String.valueOf(this.taskId);
            List<Integer> subjectCodes = new ArrayList<>();
            subjectCodes.add(subjectCode);
            if (analysisType.equals(ARG_SUBJECT_GROUPS)) {
                presenter.loadUpperLineStat(teacherId, 2, taskId,
                        subjectCodes, selectedGroupIds);
            } else {
                presenter.loadUpperLineStat(teacherId, 1, taskId, subjectCodes, selectedGroupIds);
            }
        } else {
            if (analysisType.equals(ARG_SUBJECT_GROUPS)) {
                presenter.loadUpperLineStat(teacherId, 2, examNo, selectedSubjectCodes, selectedGroupIds);
            } else {
                presenter.loadUpperLineStat(teacherId, 1, examNo, selectedSubjectCodes, selectedGroupIds);
            }
        }

    }

    /**
     * Redraws the stored records with the current filters and sends no request, so it suits a
     * change made through setSelectedFilters.
     */
    public void refreshPanel() {
        applyEntities(entities);
    }


    @Override
    public void onSegmentClicked(String desc, List<UpperLineStatEntity.RecordEntity.PeriodEntity
            .StatisticsEntity.StudentScoreEntity> students) {

        showGroupDialog(desc, students);

    }


    @Override
    public void showMessage(String msg) {
        // While the fragment is attached, the presenter's text is replaced by the empty-result
        // string. The given message is shown only when the fragment is not attached.
        msg = isAdded() ? getString(R.string.empty_search_result) : msg;
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestData();
            }
        });
    }

    @Override
    public void showError(String msg) {
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                requestData();
            }
        });
    }

    @Override
    public void showRecords(List<UpperLineStatEntity.RecordEntity> entities) {
        hideLoading();
        this.entities = entities;
        applyEntities(this.entities);
    }

    private void applyEntities(List<UpperLineStatEntity.RecordEntity> entities) {
        // Records that arrive after the view is destroyed, or null records, are ignored.
        if (entities == null || binding == null) {
            return;
        }
        String title;
        // An existing adapter gets the current period flags and new data, and the panel is
        // notified. Otherwise a new adapter is created, titled by the analysis mode, and set on
        // the panel.
        if (panelAdapter != null) {
            this.panelAdapter.setPanelListener(this);
            this.panelAdapter.setShowPeriodFour(this.selectedFilterIds.contains(4));
            this.panelAdapter.setShowPeriodSix(this.selectedFilterIds.contains(6));
            this.panelAdapter.setShowPeriodFive(this.selectedFilterIds.contains(5));
            fillPanel(this.panelAdapter, entities);
            binding.scrollablePanel.notifyDataSetChanged();
        } else {
            if (analysisType.equals(ARG_SUBJECT_GROUPS)) {
                title = "班级";

            } else {
                title = "科目";
            }
            // The constructor takes the flags in the order 4, 6, 5, the same order as the setters
            // above.
            this.panelAdapter = new ScrollablePanelAdapter(title, this.selectedFilterIds
                    .contains(4), this
                    .selectedFilterIds.contains(6), this.selectedFilterIds.contains(5));
            this.panelAdapter.setPanelListener(this);
            fillPanel(this.panelAdapter, entities);
            binding.scrollablePanel.setPanelAdapter(this.panelAdapter);
        }
    }


    private void showGroupDialog(String desc, List<UpperLineStatEntity.RecordEntity
            .PeriodEntity.StatisticsEntity.StudentScoreEntity> dataList) {
        GroupUpperLineDialog dialog = GroupUpperLineDialog.newInstance(desc, dataList);
        dialog.show(getHostFragmentManager(), "upperLine");
    }

    private void fillPanel(ScrollablePanelAdapter panelAdapter, List<UpperLineStatEntity
            .RecordEntity> entities) {
        // Empty records return early and leave the adapter's previous rows and columns in place.
        if (entities == null || entities.size() == 0) {
            return;
        }
        //左侧
        int entityCount = entities.size();
        List<RowHeaderInfo> rowHeaders = new ArrayList<>();
        for (int i = 0; i < entityCount; i++) {
            RowHeaderInfo rowHeader = new RowHeaderInfo();
            String headerName = entities.get(i).getName();
            // A blank record name is shown as "--".
            if (TextUtils.isEmpty(headerName)) {
                headerName = "--";
            }
            rowHeader.setName(headerName);
            rowHeaders.add(rowHeader);
        }
        panelAdapter.setRowHeaders(rowHeaders);
        //上侧item
        List<UpperLineStatEntity.RecordEntity.PeriodEntity> periodEntities = entities.get(0)
                .getPeriodList();
        List<ColumnItem> columnItems = new ArrayList<>();
        int periodCount = periodEntities.size();
        for (int i = 0; i < periodCount; i++) {
            int periodCode = periodEntities.get(i).getIndex();
            // Only selected periods become columns. For example, periods 1 to 6 with filters [1,
            // 4] give two columns plus the trailing blank one.
            if (!selectedFilterIds.contains(periodCode)) {
                //不在已选择的范围里，不需要展示
                continue;
            }
            String periodName = periodEntities.get(i).getName();
            ColumnItem columnItem = new ColumnItem();
            columnItem.setIndex(periodCode);
            columnItem.setName(periodName);
            columnItems.add(columnItem);
        }
        // A trailing empty column is added. Each row gets a matching null cell below, so row
        // length equals column count.
        columnItems.add(new ColumnItem());
        panelAdapter.setColumnItems(columnItems);

        //grid item
        List<List<UpperLineStatEntity.RecordEntity.PeriodEntity>> panelData = new
                ArrayList<>();
        for (int i = 0; i < entityCount; i++) {
            List<UpperLineStatEntity.RecordEntity.PeriodEntity> allEntities = entities.get(i)
                    .getPeriodList();
            List<UpperLineStatEntity.RecordEntity.PeriodEntity> newEntities = new ArrayList<>();
            long dataId = entities.get(i).getId();
            for (UpperLineStatEntity.RecordEntity.PeriodEntity entity : allEntities) {
                int periodCode = entity.getIndex();
                if (!selectedFilterIds.contains(periodCode)) {
                    //不在已选择的范围里，不需要展示
                    continue;
                }
                // In the subject-groups mode a cell is clickable when its record id is above 0;
                // otherwise the first selected group id decides. The flag is written onto the
                // stored entity, so refreshPanel recomputes it.
                if (this.analysisType.equals(ARG_SUBJECT_GROUPS)) {
                    entity.setCanClick(dataId > 0);

                } else {
                    entity.setCanClick(selectedGroupIds.size() > 0 && selectedGroupIds.get(0) > 0);
                }
                newEntities.add(entity);
            }
            newEntities.add(null);
            panelData.add(newEntities);
        }

        panelAdapter.setPanelData(panelData);

    }

    /**
     * The setters replace the list reference. The new values are used by the next requestData or
     * refreshPanel.
     */
    public void setSelectedFilters(List<Integer> filterIdList) {
        this.selectedFilterIds = filterIdList;
    }

    public void setSelectedGroups(List<Long> groupIdList) {
        this.selectedGroupIds = groupIdList;
    }

    public void setSelectedSubjectCodes(List<Integer> subjectCodes) {
        this.selectedSubjectCodes = subjectCodes;
    }

}
