/*
 * Fragment that shows reach-line statistics as two linked lists: the left list has one record per
 * class or subject, and the right list has the sectioned line rows of the selected record.
 * initView reads the arguments, attaches an UpperLinePresenter and calls loadData, and the
 * presenter answers through showRecords, showError or showMessage. showRecords also reshapes every
 * record into per-line lists and stores them in ReportAnalysisCache for the record page, which is
 * opened with only a line index and name; onDestroy clears that cache. The parent changes the
 * class and subject filters with the setters and then calls loadData again.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.ReachLineRecordInfo;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.contract.UpperLineContract;
import com.belderen.teacher.analysis.presenter.UpperLinePresenter;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.databinding.FragmentReachLineAnalysisChildBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.ReachLineAnalysisSection;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.ReachLineRecordAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ReachLineNameAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ReachLineStatisticsAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.dialog.GroupUpperLineDialog;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the reach-line analysis: the classes (or subjects) on the left, the reach lines of
 * the selected one on the right, single lines first and, for exam reports, double lines after.
 */
public class ReachLineAnalysisChildFragment extends BaseFragment implements UpperLineContract.UpperLineView {

    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_ANALYSIS_TYPE = "analysisType";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_SUBJECT_CODE = "subjectCode";
    /**
     * This is not an argument key but the analysis-type value that switches the fragment to its
     * class-based view, which uses query type 2.
     */
    private static final String ARG_SUBJECT_GROUPS = "subjectGroups";

    private FragmentReachLineAnalysisChildBinding mBinding;
    private UpperLineContract.UpperLinePresenter mPresenter;
    private ReachLineNameAdapter mNameAdapter;
    private ReachLineStatisticsAdapter mStatisticsAdapter;
    /**
     * Index of the highlighted left row; it is reset to 0 whenever new records arrive.
     */
    private int mSelectedPosition;
    /**
     * Value 1 adds double-line rows in buildSections, and value 2 switches loadData to the task-id
     * query; any other value gets neither.
     */
    private int mReportType;
    private String mAnalysisType;
    private long mTaskId;
    private String mExamNo;
    private int mSubjectCode;
    /**
     * Filters sent with every query. They start empty and are replaced, not copied, by the
     * setters.
     */
    private List<Long> mSelectedGroupIds = new ArrayList<>();
    private List<Integer> mSelectedSubjectIds = new ArrayList<>();

    /**
     * Only stores the values; initView reads them back. The subject code is used only when the
     * report type is 2.
     */
    public static ReachLineAnalysisChildFragment newInstance(int reportType, String analysisType,
                                                             String examNo, long taskId, int subjectCode) {
        ReachLineAnalysisChildFragment fragment = new ReachLineAnalysisChildFragment();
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentReachLineAnalysisChildBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // Without arguments every field keeps its default: report type 0, and a null analysis type
        // and exam number. The exam query then runs with a null exam number.
        if (getArguments() != null) {
            mReportType = getArguments().getInt(ARG_REPORT_TYPE);
            mAnalysisType = getArguments().getString(ARG_ANALYSIS_TYPE);
            mTaskId = getArguments().getLong(ARG_TASK_ID);
            mExamNo = getArguments().getString(ARG_EXAM_NO);
            mSubjectCode = getArguments().getInt(ARG_SUBJECT_CODE);
        }
        // Reuses an existing presenter. It is detached and dropped only in onDestroy, so a rebuilt
        // view attaches the same presenter again.
        if (mPresenter == null) {
            mPresenter = new UpperLinePresenter();
        }
        mPresenter.attachView(this);
        initRecyclerViews();
        loadData();
    }

    private boolean isSubjectGroups() {
        return ARG_SUBJECT_GROUPS.equals(mAnalysisType);
    }

    private void initRecyclerViews() {
        // The class-based view lists classes on the left; any other analysis type lists subjects.
        if (isSubjectGroups()) {
            mBinding.tvTitle.setText(R.string.text_group_reach_line_detail);
            mBinding.tvLeftTitleName.setText(R.string.text_class_name);
        } else {
            mBinding.tvTitle.setText(R.string.text_subject_reach_line_detail);
            mBinding.tvLeftTitleName.setText(R.string.text_subject_name);
        }
        mBinding.recyclerLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerLeft.setNestedScrollingEnabled(false);
        mNameAdapter = new ReachLineNameAdapter(null);
        mBinding.recyclerLeft.setAdapter(mNameAdapter);
        mBinding.recyclerLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, so the right list keeps
                // its scroll position.
                if (mSelectedPosition == position) {
                    return;
                }
                mSelectedPosition = position;
                mNameAdapter.setSelectedPosition(position);
                // A full refresh so that both the old and the new row redraw their selected state.
                mNameAdapter.notifyDataSetChanged();
                mStatisticsAdapter.setNewData(buildSections(mNameAdapter.getItem(position)));
                mBinding.recyclerRight.scrollToPosition(0);
            }
        });

        mBinding.recyclerRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerRight.setNestedScrollingEnabled(false);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        // Dividers are inset by 16 dp, converted to pixels for this screen.
        builder.margin(ScreenUtils.dp2px(getContext(), 16));
        mBinding.recyclerRight.addItemDecoration(
                builder.color(ContextCompat.getColor(getContext(), R.color.divider)).build());
        mStatisticsAdapter = new ReachLineStatisticsAdapter(R.layout.item_reach_line_analysis_layout,
                R.layout.item_reach_line_analysis_header, null);
        mBinding.recyclerRight.setAdapter(mStatisticsAdapter);
        mBinding.recyclerRight.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no statistics, so clicks on them are ignored.
                ReachLineAnalysisSection section = mStatisticsAdapter.getItem(position);
                if (section == null || section.isHeader) {
                    return;
                }
                UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity statistics = section.t;
                if (view.getId() == R.id.tv_actual_count) {
                    // The achiever dialog opens only when at least one student score exists; a
                    // null or empty list ignores the tap.
                    if (statistics.getStudentScoreList() == null || statistics.getStudentScoreList().isEmpty()) {
                        return;
                    }
                    GroupUpperLineDialog.newInstance(statistics.getName(), statistics.getStudentScoreList())
                            .show(getChildFragmentManager(), "upperLine");
                } else if (view.getId() == R.id.tv_see) {
                    Bundle bundle = new Bundle();
                    // The record page receives only the line's index and name. The per-line data
                    // for all classes was already put in ReportAnalysisCache by showRecords.
                    bundle.putInt(ReachLineRecordAnalysisActivity.KEY_POSITION, statistics.getIndex());
                    bundle.putString(ReachLineRecordAnalysisActivity.KEY_TITLE_NAME, statistics.getName());
                    bundle.putString(ReachLineRecordAnalysisActivity.KEY_ANALYSIS_TYPE, mAnalysisType);
                    bundle.putInt(ReachLineRecordAnalysisActivity.KEY_REPORT_TYPE, mReportType);
                    startActivityWithBundle(ReachLineRecordAnalysisActivity.class, bundle);
                }
            }
        });
    }

    /** The single-line rows of a class (or subject), then, for exam reports, its double-line rows. */
    private List<ReachLineAnalysisSection> buildSections(UpperLineStatEntity.RecordEntity record) {
        List<ReachLineAnalysisSection> sections = new ArrayList<>();
        // A null record or a null period list gives an empty list, without even the headers.
        if (record == null || record.getPeriodList() == null) {
            return sections;
        }
        // The single-line header is added whenever a period list exists, even an empty one. For
        // example, an exam report with two periods that each have both statistics gives a header,
        // 2 rows, a header, and 2 rows, which is 6 items.
        sections.add(new ReachLineAnalysisSection(true, getString(R.string.text_single_reach_line)));
        for (UpperLineStatEntity.RecordEntity.PeriodEntity period : record.getPeriodList()) {
            if (period.getSingleStatistics() != null) {
                sections.add(new ReachLineAnalysisSection(period.getSingleStatistics()));
            }
        }
        // Double lines appear only for report type 1; other types show single lines only.
        if (mReportType == 1) {
            sections.add(new ReachLineAnalysisSection(true, getString(R.string.text_double_reach_line)));
            for (UpperLineStatEntity.RecordEntity.PeriodEntity period : record.getPeriodList()) {
                if (period.getDoubleStatistics() != null) {
                    sections.add(new ReachLineAnalysisSection(period.getDoubleStatistics()));
                }
            }
        }
        return sections;
    }

    /**
     * Turns the per-class period lists into per-line lists of classes for the record page. The
     * lines come from the first record; every record lists the same lines in the same order.
     */
    private List<ReachLineRecordInfo> buildLineRecords(List<UpperLineStatEntity.RecordEntity> records) {
        List<ReachLineRecordInfo> lines = new ArrayList<>();
        // Only the first record decides how many lines there are and what they are called.
        // records.get(0) needs a non-empty list, which showRecords checks before calling.
        List<UpperLineStatEntity.RecordEntity.PeriodEntity> periods = records.get(0).getPeriodList();
        if (periods == null) {
            return lines;
        }
        // Turns class-major data into line-major data. For example, classes A and B with lines L1
        // and L2 give L1 → [A, B] and L2 → [A, B], each row holding that class's figures for the
        // line.
        for (int index = 0; index < periods.size(); index++) {
            ReachLineRecordInfo line = new ReachLineRecordInfo();
            line.setName(periods.get(index).getName());
            List<ReachLineRecordInfo.ReachLineRecord> rows = new ArrayList<>();
            for (UpperLineStatEntity.RecordEntity record : records) {
                // Every record must have a period at this index in the same order as the first
                // record; a shorter or null period list throws here.
                UpperLineStatEntity.RecordEntity.PeriodEntity period = record.getPeriodList().get(index);
                ReachLineRecordInfo.ReachLineRecord row = new ReachLineRecordInfo.ReachLineRecord();
                row.setName(record.getName());
                UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity single = period.getSingleStatistics();
                // A missing single or double statistic leaves that half of the row unset instead
                // of failing.
                if (single != null) {
                    row.setSingleObjectCount(single.getObjectCount());
                    row.setSingleRealCount(single.getRealCount());
                    row.setSingleRate(single.getRate());
                    row.setSingleTotalRealCount(single.getTotalRealCount());
                    row.setSingleTotalRate(single.getTotalRate());
                }
                UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity both = period.getDoubleStatistics();
                if (both != null) {
                    row.setDoubleObjectCount(both.getObjectCount());
                    row.setDoubleRealCount(both.getRealCount());
                    row.setDoubleRate(both.getRate());
                    row.setDoubleTotalRealCount(both.getTotalRealCount());
                    row.setDoubleTotalRate(both.getTotalRate());
                }
                rows.add(row);
            }
            line.setRecords(rows);
            lines.add(line);
        }
        return lines;
    }

    @Override
    public void showRecords(List<UpperLineStatEntity.RecordEntity> recordEntityList) {
        // A response that arrives after onDestroyView is dropped, since the views are gone.
        if (mBinding == null) {
            return;
        }
        hideLoading();
        // No records shows the empty view through showMessage, which uses the empty-search text
        // whenever the fragment is attached.
        if (recordEntityList == null || recordEntityList.isEmpty()) {
            showMessage(null);
            return;
        }
        // The cache is replaced on every non-empty response, so the record page reads the lines of
        // the latest query.
        ReportAnalysisCache.getInstance().setReachLineRecords(buildLineRecords(recordEntityList));
        // A new response always starts at the first record, whatever was selected before.
        mSelectedPosition = 0;
        mNameAdapter.setSelectedPosition(0);
        mNameAdapter.setNewData(recordEntityList);
        mStatisticsAdapter.setNewData(buildSections(recordEntityList.get(0)));
        mBinding.recyclerLeft.scrollToPosition(0);
        mBinding.recyclerRight.scrollToPosition(0);
    }

    /** Loads again with the classes and subjects set from the parent. */
    public void loadData() {
        showLoading();
        // The class-based view queries with type 2 and the subject view with type 1.
        int queryType = isSubjectGroups() ? 2 : 1;
        long schoolId = UserSession.getInstance().getSchoolId();
        // Homework reports query by task id, with this fragment's own subject.
        if (mReportType == 2) {
            List<Integer> subjectCodes = new ArrayList<>();
            subjectCodes.add(mSubjectCode);
            // The task id goes in the same string parameter that exam reports use for the exam
            // number.
            mPresenter.loadUpperLineStat(schoolId, queryType, String.valueOf(mTaskId), subjectCodes, mSelectedGroupIds);
        } else {
            // Exam reports use the parent's subject filter instead of mSubjectCode.
            mPresenter.loadUpperLineStat(schoolId, queryType, mExamNo, mSelectedSubjectIds, mSelectedGroupIds);
        }
    }

    /**
     * Keeps the caller's list itself. It takes effect only on the next loadData, which the caller
     * has to trigger.
     */
    public void setSelectedGroups(List<Long> groupIds) {
        mSelectedGroupIds = groupIds;
    }

    public void setSelectedSubjects(List<Integer> subjectIds) {
        mSelectedSubjectIds = subjectIds;
    }

    /**
     * Left empty, because the presenter is created and attached in initView instead.
     */
    @Override
    public void setPresenter(UpperLineContract.UpperLinePresenter presenter) {
    }

    @Override
    public View getStatusTargetView() {
        return mBinding.llContainer;
    }

    @Override
    public void showError(String errorMsg) {
        // The retry action on the empty view reloads with the current filters.
        showEmptyView(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // While the fragment is attached, the fixed empty-search text replaces msg. msg is shown
        // only when the fragment is detached, where getString would throw.
        showEmptyView(isAdded() ? getString(R.string.empty_search_result) : msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding makes a later showRecords return early instead of touching released
        // views.
        hideLoading();
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache filled by showRecords is cleared when the fragment itself goes, not when only
        // its view does.
        ReportAnalysisCache.getInstance().clearReachLineRecords();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }
}
