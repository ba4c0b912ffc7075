/*
 * Builds one scrollable score table for a report overview from the shared ReportDataSource
 * singleton, using the entry at mPosition in its subject overview list. initView reads every
 * setting from the fragment arguments and then picks a layout by mReportType. Type 1 is a grid
 * with groups as rows and subjects as columns, drawn through GroupPanelAdapter. Type 2 shows
 * classes as rows with fixed score columns, and type 3 shows the subjects of one group as rows
 * with those same columns. Homework reports only ever build the type 2 table. When a table has no
 * rows the panel is hidden, and unless mShowAll is set the rows are cut to five.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.OverviewItem;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GroupSubjectListEntity;
import com.belderen.teacher.report.entity.ReportOverviewEntity;
import com.belderen.teacher.report.ui.adapter.GroupPanelAdapter;
import com.belderen.teacher.report.ui.adapter.OverviewScrollablePanelAdapter;
import com.belderen.teacher.utils.CollectionUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业报告总览 班级数据（表格）
 */
public class HomeworkOverviewTableStatFragment extends BaseFragment {
    /**
     * Argument keys shared by both factory methods and initView. A key missing from the bundle
     * reads back as 0, false or null.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_SHOW_ALL = "showAll";
    private static final String KEY_GRADE_NAME = "gradeName";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_SHOW_EXCELLENT_RATE = "showExcellentRate";
    private static final String KEY_SHOW_GOOD_RATE = "showGoodRate";
    private static final String KEY_SHOW_PASS_RATE = "showPassRate";
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_IS_HOMEWORK = "isHomework";
    private static final String KEY_TASK_ID = "taskId";
    /**
     * Row limits applied when mShowAll is false. getGroupSubjectList tests against
     * MAX_SUBJECT_SHOW_COUNT and then copies MAX_GROUP_SHOW_COUNT groups, and both are 5.
     */
    private static final int MAX_SUBJECT_SHOW_COUNT = 5;
    private static final int MAX_COLUMN_COUNT = 6;
    private static final int MAX_GROUP_SHOW_COUNT = 5;

    @BindView(R.id.scrollable_panel)
    ScrollablePanel mScrollablePanel;

    /**
     * Index into ReportDataSource's subject overview list. Every lookup here indexes with it
     * directly, so it must be valid for that list.
     */
    private int mPosition;
    private long mTaskId;
    /**
     * Group whose subjects form the type 3 table. It is 0 when the argument is absent.
     */
    private long mGroupId;
    /**
     * 1 builds the group-by-subject grid, 2 the class table and 3 one group's subject table. Any
     * other value builds nothing.
     */
    private int mReportType;
    private String mGradeName;
    private boolean mIsHomework;

    /**
     * Each flag adds its rate column to the class and subject tables, both to the titles and to
     * every row, so the two always stay the same length.
     */
    private boolean mShowExcellentRate;
    private boolean mShowGoodRate;
    private boolean mShowPassRate;
    /**
     * When false, each table shows at most five rows.
     */
    private boolean mShowAll;

    /**
     * 作业
     */
    private void initHomeworkPanel() {
        // Homework reports support only the class table. Any other report type leaves the panel as
        // inflated.
        if (mReportType == 2) {
            initClassPanel();
        }
    }

    /**
     * Appends one cell to a row. Every cell copies all score fields of the same entity; only type
     * differs, and it follows the column title order. Types 0 to 4 are rank, class average,
     * comparison with the grade average, highest and lowest score. Types 5 to 7 are the excellent,
     * good and pass rates, and type 8 is the teacher names.
     */
    private void addOverviewItem(List<OverviewItem> overviewInfos, GroupSubjectListEntity.SubjectRatesEntity subjectRatesEntity, int type) {
        OverviewItem overviewItem = new OverviewItem();
        overviewItem.setType(type);
        overviewItem.setGradeOrderNum(subjectRatesEntity.getGradeOrderNum());
        overviewItem.setGroupAvgScore(subjectRatesEntity.getGroupAvgScore());
        overviewItem.setCompareScore(subjectRatesEntity.getCompareScore());
        overviewItem.setMaxScore(subjectRatesEntity.getMaxScore());
        overviewItem.setMinScore(subjectRatesEntity.getMinScore());
        overviewItem.setExcellentRate(subjectRatesEntity.getExcellentRate());
        overviewItem.setGoodRate(subjectRatesEntity.getGoodRate());
        overviewItem.setPassRate(subjectRatesEntity.getPassRate());
        overviewItem.setTeacherNames(subjectRatesEntity.getTeacherNames());
        overviewInfos.add(overviewItem);
    }

    /**
     * Fills a grid with one row per group and one column per subject, with each cell holding the
     * raw SubjectRatesEntity. Column titles and the column count come from the first group's
     * rates. Every other group must therefore list at least as many rates, in the same subject
     * order, for its cells to sit under the right titles. A null or empty list leaves the adapter
     * empty.
     */
    private void fillGroupPanel(GroupPanelAdapter scrollablePanelAdapter, List<GroupSubjectListEntity> groupSubjectEntitys) {
        if (groupSubjectEntitys == null || groupSubjectEntitys.size() == 0) {
            return;
        }

        // 设置行标题
        List<String> rowTitles = new ArrayList<>();
        final int rowCount = groupSubjectEntitys.size();
        final int columnCount = groupSubjectEntitys.get(0).getSubjectRates().size();
        for (int i = 0; i < rowCount; i++) {
            rowTitles.add(groupSubjectEntitys.get(i).getGroupName());
        }
        scrollablePanelAdapter.setRowTitles(rowTitles);

        // 设置列标题
        List<String> columnTitles = new ArrayList<>();
        for (int i = 0; i < columnCount; i++) {
            columnTitles.add(groupSubjectEntitys.get(0).getSubjectRates().get(i).getSubjectName());
        }
        scrollablePanelAdapter.setColumnTitles(columnTitles);

        scrollablePanelAdapter.setColumnCount(columnCount);

        // Each row takes only the first columnCount rates of its group. For example, if the first
        // group lists 3 subjects and another lists 4, that group's fourth subject is not shown.
        List<List<GroupSubjectListEntity.SubjectRatesEntity>> cellData = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            List<GroupSubjectListEntity.SubjectRatesEntity> groupSubjectRates = new ArrayList<>();
            for (int j = 0; j < columnCount; j++) {
                groupSubjectRates.add(groupSubjectEntitys.get(i).getSubjectRates().get(j));
            }
            cellData.add(groupSubjectRates);
        }
        scrollablePanelAdapter.setCellData(cellData);
    }

    /**
     * Fills the class table with one row per group, titled by group name. The columns are rank,
     * class average, comparison with the grade average, highest and lowest score, then the enabled
     * rates, then teachers.
     */
    private void fillClassPanel(OverviewScrollablePanelAdapter scrollablePanelAdapter, List<GroupSubjectListEntity> groupSubjectListEntities) {
        if (groupSubjectListEntities == null || groupSubjectListEntities.size() == 0) {
            return;
        }

        final int rowCount = groupSubjectListEntities.size();

        // 设置行标题
        List<String> rowTitles = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            rowTitles.add(groupSubjectListEntities.get(i).getGroupName());
        }
        scrollablePanelAdapter.setRowTitles(rowTitles);

        // 设置列标题
        List<String> columnTitles = new ArrayList<>();
        columnTitles.add("排名");
        columnTitles.add("班级平均分");
        columnTitles.add("与年级平均分对比");
        columnTitles.add("最高分");
        columnTitles.add("最低分");

        // Optional rate titles are added in the same order and under the same flags as the cells
        // below, which keeps each row as long as the title list. With only mShowPassRate set there
        // are 7 titles, and each row gets types 0, 1, 2, 3, 4, 7, 8.
        if (mShowExcellentRate) {
            columnTitles.add("优秀率");
        }

        if (mShowGoodRate) {
            columnTitles.add("良好率");
        }

        if (mShowPassRate) {
            columnTitles.add("及格率");
        }
        columnTitles.add("任课老师");

        scrollablePanelAdapter.setColumnTitles(columnTitles);

        List<List<OverviewItem>> overviewItemss = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            List<OverviewItem> overviewInfos = new ArrayList<>();
            List<GroupSubjectListEntity.SubjectRatesEntity> subjectRatesEntities = groupSubjectListEntities.get(i).getSubjectRates();
            if (subjectRatesEntities != null && subjectRatesEntities.size() > 0) {
                // Only the first subject rate of each class feeds its row. A class with no
                // subject rates gets an empty row.
                GroupSubjectListEntity.SubjectRatesEntity subjectRatesEntity = subjectRatesEntities.get(0);
                addOverviewItem(overviewInfos, subjectRatesEntity, 0);
                addOverviewItem(overviewInfos, subjectRatesEntity, 1);
                addOverviewItem(overviewInfos, subjectRatesEntity, 2);
                addOverviewItem(overviewInfos, subjectRatesEntity, 3);
                addOverviewItem(overviewInfos, subjectRatesEntity, 4);
                if (mShowExcellentRate) {
                    addOverviewItem(overviewInfos, subjectRatesEntity, 5);
                }

                if (mShowGoodRate) {
                    addOverviewItem(overviewInfos, subjectRatesEntity, 6);
                }

                if (mShowPassRate) {
                    addOverviewItem(overviewInfos, subjectRatesEntity, 7);
                }

                addOverviewItem(overviewInfos, subjectRatesEntity, 8);
            }
            // Empty rows are still added so that row indices keep matching rowTitles.
            overviewItemss.add(overviewInfos);
        }
        // 设置表格数据
        scrollablePanelAdapter.setCellData(overviewItemss);
    }

    /**
     * Uses the same columns as the class table, but its rows are the subjects of one group. Each
     * row is built from its own subject's rates.
     */
    private void fillSubjectPanel(OverviewScrollablePanelAdapter scrollablePanelAdapter, List<GroupSubjectListEntity.SubjectRatesEntity> subjectRatesEntities) {
        if (subjectRatesEntities == null || subjectRatesEntities.size() == 0) {
            return;
        }

        final int rowCount = subjectRatesEntities.size();
        // 设置行标题
        List<String> rowTitles = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            rowTitles.add(subjectRatesEntities.get(i).getSubjectName());
        }
        scrollablePanelAdapter.setRowTitles(rowTitles);

        // 设置列标题
        List<String> columnTitles = new ArrayList<>();
        columnTitles.add("排名");
        columnTitles.add("班级平均分");
        columnTitles.add("与年级平均分对比");
        columnTitles.add("最高分");
        columnTitles.add("最低分");

        if (mShowExcellentRate) {
            columnTitles.add("优秀率");
        }

        if (mShowGoodRate) {
            columnTitles.add("良好率");
        }

        if (mShowPassRate) {
            columnTitles.add("及格率");
        }
        columnTitles.add("任课老师");

        scrollablePanelAdapter.setColumnTitles(columnTitles);

        List<List<OverviewItem>> overviewItemss = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            List<OverviewItem> overviewInfos = new ArrayList<>();
            GroupSubjectListEntity.SubjectRatesEntity subjectRatesEntity = subjectRatesEntities.get(i);
            addOverviewItem(overviewInfos, subjectRatesEntity, 0);
            addOverviewItem(overviewInfos, subjectRatesEntity, 1);
            addOverviewItem(overviewInfos, subjectRatesEntity, 2);
            addOverviewItem(overviewInfos, subjectRatesEntity, 3);
            addOverviewItem(overviewInfos, subjectRatesEntity, 4);
            if (mShowExcellentRate) {
                addOverviewItem(overviewInfos, subjectRatesEntity, 5);
            }


            if (mShowGoodRate) {
                addOverviewItem(overviewInfos, subjectRatesEntity, 6);
            }


            if (mShowPassRate) {
                addOverviewItem(overviewInfos, subjectRatesEntity, 7);
            }
            addOverviewItem(overviewInfos, subjectRatesEntity, 8);
            overviewItemss.add(overviewInfos);
        }
        // 设置表格数据
        scrollablePanelAdapter.setCellData(overviewItemss);
    }


    /**
     * Returns null when the data source has no overviews, and an empty list when the overview at
     * mPosition has a null group list. Otherwise it returns the groups, cut to a new list of the
     * first five when mShowAll is false and there are more than five. The init methods hide the
     * panel for both null and empty results.
     */
    private List<GroupSubjectListEntity> getGroupSubjectList() {
        if (ReportDataSource.getInstance().getSubjectOverviewList() != null && ReportDataSource.getInstance().getSubjectOverviewList().size() > 0) {
            List<GroupSubjectListEntity> groupSubjectListEntities = new ArrayList<>();

            List<GroupSubjectListEntity> groupSubjectList = ReportDataSource.getInstance().getSubjectOverviewList().get(mPosition).getGroupSubjectList();
            if (groupSubjectList != null) {
                int size = groupSubjectList.size();
                if (!mShowAll && size > MAX_SUBJECT_SHOW_COUNT) {
                    for (int i = 0; i < MAX_GROUP_SHOW_COUNT; i++) {
                        groupSubjectListEntities.add(groupSubjectList.get(i));
                    }
                } else {
                    // Here the data source's own list is returned as is, not a new list.
                    groupSubjectListEntities = groupSubjectList;
                }
            }

            return groupSubjectListEntities;
        }
        return null;
    }

    /**
     * Returns the subject rates of the group whose id equals mGroupId, capped at five unless
     * mShowAll is set. If no group matches, index stays 0 and the first group's rates are used.
     * Returns null when there are no overviews or no groups, and an empty list when the chosen
     * group's rates are null.
     */
    private List<GroupSubjectListEntity.SubjectRatesEntity> getSubjectRateList() {
        if (CollectionUtils.isEmpty(ReportDataSource.getInstance().getSubjectOverviewList())) {
            return null;
        }
        if (CollectionUtils.isEmpty(ReportDataSource.getInstance().getSubjectOverviewList().get(mPosition).getGroupSubjectList())) {
            return null;
        }


        List<GroupSubjectListEntity> groupSubjectList = ReportDataSource.getInstance().getSubjectOverviewList().get(mPosition).getGroupSubjectList();
        int index = 0;
        final int count = groupSubjectList.size();
        for (int i = 0; i < count; i++) {
            if (groupSubjectList.get(i).getGroupId() == mGroupId) {
                index = i;
                break;
            }
        }
        List<GroupSubjectListEntity.SubjectRatesEntity> subjectRatesEntities = new ArrayList<>();
        // Reads the same group list from the data source again. index is in range because count
        // was taken from that list.
        List<GroupSubjectListEntity.SubjectRatesEntity> subjectRatesTemp = ReportDataSource.getInstance().getSubjectOverviewList().get(mPosition).getGroupSubjectList().get(index).getSubjectRates();
        if (subjectRatesTemp != null) {
            int size = subjectRatesTemp.size();
            if (!mShowAll && size > MAX_SUBJECT_SHOW_COUNT) {
                for (int i = 0; i < MAX_SUBJECT_SHOW_COUNT; i++) {
                    subjectRatesEntities.add(subjectRatesTemp.get(i));
                }
            } else {
                subjectRatesEntities = subjectRatesTemp;
            }
        }
        return subjectRatesEntities;
    }

    /**
     * Returns the overview at mPosition, or null when the data source has no overviews.
     */
    private ReportOverviewEntity.SubjectOverviewEntity getSubjectOverview() {
        if (ReportDataSource.getInstance().getSubjectOverviewList() != null && ReportDataSource.getInstance().getSubjectOverviewList().size() > 0) {
            return ReportDataSource.getInstance().getSubjectOverviewList().get(mPosition);
        }
        return null;
    }

    /**
     * Packs every setting into the arguments bundle, under the keys that initView reads back.
     */
    public static HomeworkOverviewTableStatFragment newInstanceWithTask(int position, long taskId, boolean isHomework, int reportType, long groupId, String gradeName,
                                                                        boolean showExcellentRate, boolean showGoodRate, boolean showPassRate, boolean isShowAll) {
        HomeworkOverviewTableStatFragment fragment = new HomeworkOverviewTableStatFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putLong(KEY_TASK_ID, taskId);
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GRADE_NAME, gradeName);
        args.putBoolean(KEY_IS_HOMEWORK, isHomework);
        args.putBoolean(KEY_SHOW_EXCELLENT_RATE, showExcellentRate);
        args.putBoolean(KEY_SHOW_GOOD_RATE, showGoodRate);
        args.putBoolean(KEY_SHOW_PASS_RATE, showPassRate);
        args.putBoolean(KEY_SHOW_ALL, isShowAll);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Same as newInstanceWithTask but with no task id stored, so mTaskId reads back as 0.
     */
    public static HomeworkOverviewTableStatFragment newInstanceWithoutTask(int position, boolean isHomework, int reportType, long groupId, String gradeName,
                                                                           boolean showExcellentRate, boolean showGoodRate, boolean showPassRate, boolean isShowAll) {
        HomeworkOverviewTableStatFragment fragment = new HomeworkOverviewTableStatFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GRADE_NAME, gradeName);
        args.putBoolean(KEY_IS_HOMEWORK, isHomework);
        args.putBoolean(KEY_SHOW_EXCELLENT_RATE, showExcellentRate);
        args.putBoolean(KEY_SHOW_GOOD_RATE, showGoodRate);
        args.putBoolean(KEY_SHOW_PASS_RATE, showPassRate);
        args.putBoolean(KEY_SHOW_ALL, isShowAll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the table by mReportType. Values other than 1, 2 and 3 leave the panel as inflated.
     */
    private void initPanel() {
        if (mReportType == 1) {
            initGroupPanel();
        } else if (mReportType == 2) {
            initClassPanel();
        } else if (mReportType == 3) {
            initSubjectPanel();
        }
    }

    /**
     * Shows the panel and attaches a new, already filled adapter only when there are rows. Nested
     * scrolling of the panel's list is turned off first.
     */
    private void initGroupPanel() {
        List<GroupSubjectListEntity> groupSubjectListEntities = getGroupSubjectList();
        if (groupSubjectListEntities != null && groupSubjectListEntities.size() > 0) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            GroupPanelAdapter scrollablePanelAdapter = new GroupPanelAdapter();
            fillGroupPanel(scrollablePanelAdapter, groupSubjectListEntities);
            mScrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        } else {
            mScrollablePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Works like initGroupPanel, but uses the class table adapter and sets the class-name corner
     * title.
     */
    private void initClassPanel() {
        List<GroupSubjectListEntity> groupSubjectListEntities = getGroupSubjectList();
        if (groupSubjectListEntities != null && groupSubjectListEntities.size() > 0) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            OverviewScrollablePanelAdapter scrollablePanelAdapter = new OverviewScrollablePanelAdapter();
            scrollablePanelAdapter.setCornerTitle(getString(R.string.text_class_name));
            fillClassPanel(scrollablePanelAdapter, groupSubjectListEntities);
            mScrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        } else {
            mScrollablePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one group's subject table under the subject-name corner title. It is shown only when
     * that group has subject rates.
     */
    private void initSubjectPanel() {
        List<GroupSubjectListEntity.SubjectRatesEntity> subjectRatesEntities = getSubjectRateList();
        if (subjectRatesEntities != null && subjectRatesEntities.size() > 0) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            OverviewScrollablePanelAdapter scrollablePanelAdapter = new OverviewScrollablePanelAdapter();
            scrollablePanelAdapter.setCornerTitle(getString(R.string.text_subject_name));
            fillSubjectPanel(scrollablePanelAdapter, subjectRatesEntities);
            mScrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        } else {
            mScrollablePanel.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * This fragment provides no loading target view.
     */
    @Override
    public View getLoadingTargetView() {
        return null;
    }

    /**
     * Reads all arguments before building, because each panel builder depends on mReportType,
     * mPosition, the rate flags and mShowAll. Building uses mScrollablePanel, so the bound view
     * must already exist when this runs.
     */
    @Override
    public void initView() {
        mPosition = getArguments().getInt(KEY_POSITION);
        mTaskId = getArguments().getLong(KEY_TASK_ID);
        mReportType = getArguments().getInt(KEY_REPORT_TYPE);
        mGradeName = getArguments().getString(KEY_GRADE_NAME);
        mGroupId = getArguments().getLong(KEY_GROUP_ID, 0);
        mIsHomework = getArguments().getBoolean(KEY_IS_HOMEWORK);
        mShowExcellentRate = getArguments().getBoolean(KEY_SHOW_EXCELLENT_RATE);
        mShowGoodRate = getArguments().getBoolean(KEY_SHOW_GOOD_RATE);
        mShowPassRate = getArguments().getBoolean(KEY_SHOW_PASS_RATE);
        mShowAll = getArguments().getBoolean(KEY_SHOW_ALL);

        if (mIsHomework) {
            initHomeworkPanel();
        } else {
            initPanel();

        }
    }


    /**
     * Inflates with attachToRoot false, so the view is returned unattached and the fragment
     * manager adds it to the container.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_overview_table_stat, container, false);
    }
}
