/*
 * Shows a two-pane score-band statistics screen: the left list holds names (classes in group mode,
 * subjects otherwise) and the right list shows the selected name's periods with up and down float
 * counts. initView reads the arguments, attaches the presenter, builds both RecyclerViews and then
 * calls refreshData, which shows loading and asks the presenter for data through loadStatistics.
 * The CriticalStatView callbacks showRecords, showError and showMessage then fill the lists or
 * show an empty view with a retry. showRecords also pivots the records into per-period stats kept
 * in ReportAnalysisCache, which onDestroy clears. Group and subject filters given through the
 * setters are read on each load.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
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
import com.belderen.teacher.analysis.contract.CriticalStatContract;
import com.belderen.teacher.analysis.CriticalRecordInfo;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.presenter.CriticalStatPresenter;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentCriticalAnalysisChildBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.CriticalStatEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.CriticalRecordAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.CriticalNameAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.CriticalStatisticsAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.dialog.GroupCriticalDialog;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CriticalAnalysisChildFragment extends BaseFragment implements CriticalStatContract.CriticalStatView {

    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_ANALYSIS_TYPE = "analysisType";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_SUBJECT_CODE = "subjectCode";
    private static final String ARG_GROUP_SUBJECTS = "groupSubjects";

    /**
     * mAnalysisType is compared against this value: "subjectGroups" selects group mode (type 2 in
     * the load call, class titles), and any other analysis type selects subject mode.
     */
    public static final String ARG_SUBJECT_GROUPS = "subjectGroups";
    /**
     * 限分落档Adapter
     */
    private CriticalStatisticsAdapter mStatisticsAdapter;

    /**
     * 名称Adapter
     */
    private CriticalNameAdapter mNameAdapter;

    /**
     * 选中的名称
     */
    private int mSelectedPosition;

    /**
     * 选中的名称数据列表
     */
    private List<CriticalStatEntity.RecordEntity.PeriodEntity> mSelectedPeriods;

    /**
     * Read from UserSession in initView and passed as the first argument of every load.
     */
    private long mUserId;

    /**
     * A value of 2 loads by task id and the single mSubjectCode and prefixes the subject name to
     * the detail title; any other value loads by mExamNo and mSelectedSubjectIds.
     */
    private int mReportType;

    private String mAnalysisType;

    private long mTaskId;

    private String mExamNo;

    private int mSubjectCode;

    /**
     * Replaced as a whole by setSelectedGroupIds; the list is sent with every load in both report
     * types.
     */
    private List<Long> mSelectedGroupIds = new ArrayList<>();

    private List<Integer> mSelectedSubjectIds = new ArrayList<>();

    /**
     * Set in onCreateView and nulled in onDestroyView, so view code such as getStatusTargetView
     * relies on being called while the view exists.
     */
    private FragmentCriticalAnalysisChildBinding mBinding;

    /**
     * Created only when null, so a re-created view reuses the same presenter; it is detached and
     * cleared in onDestroy.
     */
    private CriticalStatContract.CriticalStatPresenter mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = FragmentCriticalAnalysisChildBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Pivots name-major records into period-major stats: the first record's period list gives the
     * count and labels, so the list must be non-empty and every record must have at least that
     * many periods in the same order. Example: names A and B with three periods give three
     * entries, each holding an A and a B record with their up and down counts.
     */
    private List<CriticalRecordInfo> buildPeriodStats(List<CriticalStatEntity.RecordEntity> recordEntityList) {

        List<CriticalRecordInfo> periodStatList = new ArrayList<>();
        List<CriticalStatEntity.RecordEntity.PeriodEntity> periodEntityList = recordEntityList.get(0)
                .getPeriodList();
        int periodCount = periodEntityList.size();
        for (int periodIndex = 0; periodIndex < periodCount; periodIndex++) {
            CriticalRecordInfo periodStat = new CriticalRecordInfo();
            // The label is the period name, a space, then its explanation.
            periodStat.setName(
                    periodEntityList.get(periodIndex).getName() + " " + periodEntityList.get(periodIndex)
                            .getNameExplain());
            List<CriticalRecordInfo.CriticalRecord> criticalRecords = new ArrayList<>();
            int nameCount = recordEntityList.size();
            for (int nameIndex = 0; nameIndex < nameCount; nameIndex++) {
                CriticalRecordInfo.CriticalRecord criticalRecord = new CriticalRecordInfo.CriticalRecord();
                criticalRecord.setName(recordEntityList.get(nameIndex).getName());
                // Periods are matched by index across records, not by name.
                int upCount = recordEntityList.get(nameIndex).getPeriodList().get(periodIndex)
                        .getUpFloatCount();
                int downCount = recordEntityList.get(nameIndex).getPeriodList().get(periodIndex)
                        .getDownFloatCount();
                criticalRecord.setUpCount(upCount);
                criticalRecord.setDownCount(downCount);
                criticalRecords.add(criticalRecord);
            }
            periodStat.setRecords(criticalRecords);
            periodStatList.add(periodStat);
        }

        return periodStatList;
    }

    @Override
    public void initView() {
        // The arguments are expected to come from newInstance; updateTitles and loadStatistics
        // call equals on mAnalysisType.
        if (getArguments() != null) {
            mReportType = getArguments().getInt(ARG_REPORT_TYPE);
            mAnalysisType = getArguments().getString(ARG_ANALYSIS_TYPE);
            mTaskId = getArguments().getLong(ARG_TASK_ID);
            mExamNo = getArguments().getString(ARG_EXAM_NO);
            mSubjectCode = getArguments().getInt(ARG_SUBJECT_CODE);
        }
        mUserId = UserSession.getInstance().getUserId();
        if (mPresenter == null) {
            mPresenter = new CriticalStatPresenter();
        }
        // Attaching before refreshData lets the load's callbacks reach this view; the adapters are
        // also built first because showRecords writes into them.
        mPresenter.attachView(this);
        initRecyclerViews();
        refreshData();
    }

    private void initRecyclerViews() {
        updateTitles();

        mBinding.recyclerLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerLeft.setHasFixedSize(true);
        mBinding.recyclerLeft.setNestedScrollingEnabled(false);
        mNameAdapter = new CriticalNameAdapter(null);
        mBinding.recyclerLeft.setAdapter(mNameAdapter);
        mBinding.recyclerLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the already selected row is ignored, so the fade does not run again.
                if (mSelectedPosition == position) {
                    return;
                }
                mSelectedPosition = position;
                // The end action reads this field when it runs, so a newer click before the fade
                // ends decides which periods are shown.
                mSelectedPeriods = mNameAdapter.getItem(position)
                        .getPeriodList();

                mNameAdapter.setSelectedPosition(mSelectedPosition);
                mNameAdapter.notifyDataSetChanged();

                if (mBinding.recyclerRight.isAnimating()) {
                    mBinding.recyclerRight.clearAnimation();
                }
                // Fades the right list out over 200 ms, then swaps in the new periods, scrolls to
                // the top and fades back in over 200 ms, hiding the content switch.
                mBinding.recyclerRight.animate()
                        .alpha(0)
                        .setDuration(200)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                mStatisticsAdapter.setNewData(mSelectedPeriods);
                                mBinding.recyclerRight.scrollToPosition(0);
                                mBinding.recyclerRight.animate()
                                        .alpha(1)
                                        .setDuration(200)
                                        .start();
                            }
                        })
                        .start();
            }
        });

        mBinding.recyclerRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerRight.setHasFixedSize(true);
        mBinding.recyclerRight.setNestedScrollingEnabled(false);
        // Dividers use the divider color with a 16 dp margin.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getFragmentContext());
        builder.margin(ScreenUtils.dp2px(getFragmentContext(), 16));
        mBinding.recyclerRight.addItemDecoration(
                builder.color(ContextCompat.getColor(getFragmentContext(), R.color.divider)).build());
        mStatisticsAdapter = new CriticalStatisticsAdapter(null);
        // A 32 dp blank footer leaves space after the last period.
        mStatisticsAdapter.addFooterView(createFooterView());
        mBinding.recyclerRight.setAdapter(mStatisticsAdapter);
        mBinding.recyclerRight.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter
                                                       adapter, View view, int position) {
                // Tapping the up or down count opens a dialog of those students; a null or empty
                // list does nothing. Tapping tv_see opens the detail activity for the period at
                // that position.
                if (view.getId() == R.id.ll_up_count) {
                    List<CriticalStatEntity.RecordEntity.PeriodEntity.StudentScoreEntity> studentList = mStatisticsAdapter
                            .getItem(position)
                            .getUpFloatStudentList();
                    if (studentList == null || studentList.size() <= 0) {
                        return;
                    }
                    showStudentList(getString(R.string.text_up_student_name_title), studentList);
                } else if (view.getId() == R.id.ll_down_count) {
                    List<CriticalStatEntity.RecordEntity.PeriodEntity.StudentScoreEntity> studentList = mStatisticsAdapter
                            .getItem(position)
                            .getDownFloatStudentList();
                    if (studentList == null || studentList.size() <= 0) {
                        return;
                    }
                    showStudentList(getString(R.string.text_down_student_name_title), studentList);
                } else if (view.getId() == R.id.tv_see) {

                    // The title starts as the parent's selected label. For report type 2 the
                    // subject name is put in front, or used alone in group mode: subject "Math"
                    // with label "Class 1" gives "Math Class 1" in subject mode and "Math" in
                    // group mode. The cast assumes the parent is a CriticalAnalysisFragment.
                    String titleName = "";
                    if (getParentFragment() != null) {
                        titleName = ((CriticalAnalysisFragment) getParentFragment()).getSelectedLabel();
                    }
                    if (mReportType == 2) {
                        String subjectName = "";
                        if (getParentFragment() != null) {
                            subjectName = ((CriticalAnalysisFragment) getParentFragment()).getSubjectName();
                        }
                        if (mAnalysisType.equals(ARG_SUBJECT_GROUPS)) {
                            titleName = subjectName;
                        } else {
                            titleName = subjectName + " " + titleName;
                        }
                    }
                    // The period index, title and analysis type are passed under the keys
                    // "position", "titleName" and "analysisType".
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("titleName", titleName);
                    bundle.putString("analysisType", mAnalysisType);
                    startActivityWithBundle(CriticalRecordAnalysisActivity.class, bundle);
                }

            }
        });

    }

    private void updateTitles() {
        // Group mode titles the left column with class names, and subject mode with subject names.
        if (mAnalysisType.equals(ARG_SUBJECT_GROUPS)) {
            mBinding.tvTitle.setText(R.string.text_group_critical_detail);
            mBinding.tvLeftTitleName.setText(R.string.text_class_name);
        } else {
            mBinding.tvTitle.setText(R.string.text_subject_critical_detail);
            mBinding.tvLeftTitleName.setText(R.string.text_subject_name);
        }

    }

    /**
     * Packs the five values under the ARG_ keys that initView reads back.
     */
    public static CriticalAnalysisChildFragment newInstance(int reportType, String analysisType,
                                                            String examNo, long taskId, int subjectCode) {
        CriticalAnalysisChildFragment fragment = new CriticalAnalysisChildFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putString(ARG_ANALYSIS_TYPE, analysisType);
        args.putLong(ARG_TASK_ID, taskId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putInt(ARG_SUBJECT_CODE, subjectCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showRecords(List<CriticalStatEntity.RecordEntity> recordEntityList) {
        // The cache is filled from the full record list before the adapters, and get(0) below
        // requires at least one record. The selection is reset to the first name, and the
        // highlight position is set before setNewData so the first bind draws it correctly.
        hideLoading();
        ReportAnalysisCache.getInstance().setCriticalRecords(buildPeriodStats(recordEntityList));
        mSelectedPosition = 0;
        mSelectedPeriods = recordEntityList.get(0).getPeriodList();
        mNameAdapter.setSelectedPosition(mSelectedPosition);

        mNameAdapter.setNewData(recordEntityList);
        mStatisticsAdapter.setNewData(mSelectedPeriods);

        mBinding.recyclerLeft.scrollToPosition(0);
        mBinding.recyclerRight.scrollToPosition(0);

    }


    /**
     * 显示学生列表
     */
    private void showStudentList(String title,
                                 List<CriticalStatEntity.RecordEntity.PeriodEntity.StudentScoreEntity> studentList) {
        // The dialog goes on the host fragment manager under the tag "critical".
        GroupCriticalDialog dialog = GroupCriticalDialog.newInstance(title, studentList);
        dialog.show(getHostFragmentManager(), "critical");
    }


    private View createFooterView() {
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px
                (getContext(), 32)));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loading is hidden while the view still exists, and the binding is then dropped so the
        // destroyed view hierarchy is not held.
        hideLoading();
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is cleared in onDestroy rather than onDestroyView, so it outlives a view
        // re-creation.
        ReportAnalysisCache.getInstance().clearCriticalRecords();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    /**
     * Left empty: the presenter is created in initView instead.
     */
    @Override
    public void setPresenter(CriticalStatContract.CriticalStatPresenter
                                     presenter) {

    }

    @Override
    public View getStatusTargetView() {
        // Loading and empty views are shown over this container.
        return mBinding.llContainer;
    }

    @Override
    public void showError(String msg) {
        // Shows the given message with a retry that shows loading and loads again with the current
        // filters.
        showEmptyView(msg, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadStatistics();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // While attached, the fixed empty-result text replaces msg; msg is used only when the
        // fragment is not added, since getString needs a context.
        showEmptyView(isAdded() ? getString(R.string.empty_search_result) : msg, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadStatistics();
            }
        });
    }

    public void loadStatistics() {
        // The second argument is 2 in group mode and 1 otherwise. Report type 2 sends the task id
        // as a string and a one-element list holding mSubjectCode; other types send mExamNo and
        // the selected subject ids.
        if (mReportType == 2) {
            String taskId = String.valueOf(mTaskId);
            List<Integer> subjectCodes = new ArrayList<>();
            subjectCodes.add(mSubjectCode);
            if (mAnalysisType.equals(ARG_SUBJECT_GROUPS)) {
                mPresenter.loadCriticalStat(mUserId, 2, taskId,
                        subjectCodes, mSelectedGroupIds);
            } else {
                mPresenter.loadCriticalStat(mUserId, 1, taskId,
                        subjectCodes, mSelectedGroupIds);
            }
        } else {
            if (mAnalysisType.equals(ARG_SUBJECT_GROUPS)) {
                mPresenter.loadCriticalStat(mUserId, 2, mExamNo,
                        mSelectedSubjectIds, mSelectedGroupIds);
            } else {
                mPresenter.loadCriticalStat(mUserId, 1, mExamNo,
                        mSelectedSubjectIds, mSelectedGroupIds);
            }
        }
    }

    /**
     * Public so that a caller can reload after changing the filters with the setters.
     */
    public void refreshData() {
        showLoading();
        loadStatistics();
    }

    /**
     * Only stores the list; the new filter takes effect on the next loadStatistics or refreshData.
     */
    public void setSelectedGroupIds(List<Long> selectedGroupList) {
        mSelectedGroupIds = selectedGroupList;
    }

    /**
     * Used only when the report type is not 2; it does not reload by itself.
     */
    public void setSelectedSubjectIds(List<Integer> selectedSubjectList) {
        mSelectedSubjectIds = selectedSubjectList;
    }
}
