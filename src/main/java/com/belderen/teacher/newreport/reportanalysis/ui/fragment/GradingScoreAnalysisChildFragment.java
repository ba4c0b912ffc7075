/*
 * Shows grading-score analysis for one comparison mode: a chart, a left list of grading numbers
 * and a right list with one statistics row per subject or group for the selected number. initView
 * reads the arguments set by newInstance, attaches the presenter, builds both lists and requests
 * data. The presenter answers through showStudentCount and showGradingScores, and gradingCount is
 * read in showGradingScores, so it holds whatever the last showStudentCount set. Group and subject
 * selections from setSelectedGroups and setSelectedSubjects decide the request, and an empty
 * selection shows an empty state. Loaded data is also stored in ReportAnalysisCache, which
 * onDestroy clears.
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
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentGradingScoreAnalysisChildBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentGradingScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.request.GradingScoreParam;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.GradingScoreRecordAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.GradingNoAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.GradingScoreStatisticsAdapter;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.StudentListDialog;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.contract.GradingScoreContract;
import com.belderen.teacher.analysis.presenter.GradingScorePresenter;
import com.belderen.teacher.report.chart.ChartOptionsBuilder;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅卷评分分析 - 子Fragment
 */
public class GradingScoreAnalysisChildFragment extends BaseFragment implements GradingScoreContract.GradingScoreView {

    private static final String REPORT_TYPE_ARG = "reportType";
    private static final String COMPARE_TYPE_ARG = "compareType";
    private static final String EXAM_NO_ARG = "examNo";
    private static final String TASK_ID_ARG = "taskId";
    private static final String SUBJECT_CODE_ARG = "subjectCode";

    /**
     * Compared with compareType through equals, so compareType must be non-null before any method
     * that checks it runs.
     */
    public static final String COMPARE_SUBJECT = "compareSubject";
    private static final String COMPARE_GROUP = "compareGroup";

    private FragmentGradingScoreAnalysisChildBinding binding;
    private int reportType;
    private String compareType;
    private long taskId;
    private int subjectCode;
    private String examNo;
    private long userId;

    /**
     * Both selection lists start empty, so requestData shows the empty state until the setters
     * supply values; the setters replace them by reference, so later changes by the caller are
     * seen here.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectCodes = new ArrayList<>();

    private GradingScoreContract.GradingScorePresenter presenter;

    /**
     * Stays null until the first showGradingScores; buildGradingResults iterates it, so the number
     * list click can only rebuild rows after data has arrived.
     */
    private List<GradingScoreInfo> gradingInfoList;

    /**
     * Holds the strings "1" to gradingCount; selectedGradingIndex indexes it and
     * buildGradingResults parses the chosen entry back to an int.
     */
    private List<String> gradingNoList;
    private int gradingCount;
    private int selectedGradingIndex;
    /**
     * Overwritten for every entry in buildGradingResults, so it ends with the last entry's value
     * and is then shown in tvAssignScoreName.
     */
    private String assignScoreType;

    private GradingNoAdapter gradingNoAdapter;
    private GradingScoreStatisticsAdapter statisticsAdapter;

    /**
     * 根据当前选中的 gradingNo 构建展示用的统计数据列表。
     * 切换 gradingNo 时重新过滤并刷新列表。
     */
    private List<GradingScoreInfo.GradingInfoResult> buildGradingResults() {
        // Exactly one row is produced per GradingScoreInfo, so row positions match indexes in
        // gradingInfoList, the same list stored in ReportAnalysisCache.
        List<GradingScoreInfo.GradingInfoResult> results = new ArrayList<>();
        for (GradingScoreInfo subjectInfo : gradingInfoList) {
            String groupName = subjectInfo.getViewName();
            assignScoreType = subjectInfo.getAssignScoreType();
            List<GradingScoreInfo.GradingInfoResult> innerList = subjectInfo.getGradingInfoResultList();

            GradingScoreInfo.GradingInfoResult itemResult = new GradingScoreInfo.GradingInfoResult();

            // Copies the first inner result whose number matches; example: selectedGradingIndex 1
            // gives entry "2", so the inner result with grading number 2 is copied and the loop
            // stops.
            for (GradingScoreInfo.GradingInfoResult inner : innerList) {
                int selectedId = Integer.parseInt(gradingNoList.get(selectedGradingIndex));
                if (inner.getGradingNo() != selectedId) continue;

                itemResult.setName(groupName);
                itemResult.setGradingName(inner.getGradingName());
                itemResult.setGradingNo(inner.getGradingNo());
                itemResult.setAssignScoreValue(inner.getAssignScoreValue());
                itemResult.setStudentCount(inner.getStudentCount());
                itemResult.setStudentRate(inner.getStudentRate());
                itemResult.setStudentNameList(inner.getStudentNameList());
                break;
            }

            // Added even when no inner result matched, leaving an empty row with no name or counts
            // so positions stay aligned.
            results.add(itemResult);
        }

        return results;
    }

    /**
     * Sets both lists up once per view: the left list drives the selected grading number and the
     * right list shows its rows.
     */
    private void setupRecyclerViews() {
        // Makes the right list the scroll container that the outer scrollable layout tracks.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerRight);

        updateTitleText();

        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerLeft.setHasFixedSize(true);
        binding.recyclerLeft.setNestedScrollingEnabled(false);

        // Both adapters start empty; showGradingScores fills them.
        gradingNoAdapter = new GradingNoAdapter(null);
        binding.recyclerLeft.setAdapter(gradingNoAdapter);
        binding.recyclerLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping the already selected number does nothing, so no fade or rebuild happens.
                if (selectedGradingIndex == position) {
                    return;
                }

                selectedGradingIndex = position;
                gradingNoAdapter.setSelectedPosition(selectedGradingIndex);
                gradingNoAdapter.notifyDataSetChanged();

                if (binding.recyclerRight.isAnimating()) {
                    binding.recyclerRight.clearAnimation();
                }
                // Fades the right list out over 200 ms, swaps in the rows for the new number at
                // the end, then fades back in over 200 ms.
                binding.recyclerRight.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // The end action can run after onDestroyView has set binding to
                                // null, so it stops there instead of touching released views.
                                if (binding == null) {
                                    return;
                                }
                                statisticsAdapter.setNewData(buildGradingResults());
                                // The new rows start from the top, not from the old scroll offset.
                                binding.recyclerRight.scrollToPosition(0);
                                binding.recyclerRight.animate()
                                        .alpha(1f)
                                        .setDuration(200)
                                        .start();
                            }
                        })
                        .start();
            }
        });

        binding.recyclerRight.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerRight.setHasFixedSize(true);
        binding.recyclerRight.setNestedScrollingEnabled(false);
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration
                .Builder(getHostContext())
                .margin(ScreenUtils.dp2px(getHostContext(), 16))
                .color(ContextCompat.getColor(getHostContext(), R.color.divider))
                .build();
        binding.recyclerRight.addItemDecoration(horizontalDividerItemDecoration);
        statisticsAdapter = new GradingScoreStatisticsAdapter(null);
        // The footer adds 32 dp of blank space below the last row.
        statisticsAdapter.addFooterView(createFooterView());
        binding.recyclerRight.setAdapter(statisticsAdapter);
        binding.recyclerRight.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_count opens the student list dialog only when the row has at least one
                // student name; rows with none do nothing.
                if (view.getId() == R.id.tv_count) {
                    GradingScoreInfo.GradingInfoResult entity = statisticsAdapter.getData().get(position);
                    List<String> studentNameList = entity.getStudentNameList();
                    if (studentNameList != null && studentNameList.size() > 0) {
                        String groupName = entity.getName();
                        String gradingName = entity.getGradingName();
                        String title;
                        String subjectName = "";
                        // Needs the parent to be a GradingScoreAnalysisFragment for the cast; with
                        // no parent the subject name stays empty.
                        if (getParentFragment() != null) {
                            subjectName = ((GradingScoreAnalysisFragment) getParentFragment()).getSelectionText();
                        }
                        // The same format string gets its first two arguments swapped: subject
                        // mode puts the parent's selection first and the row name second, group
                        // mode the other way round.
                        if (compareType.equals(COMPARE_SUBJECT)) {
                            title = getString(R.string.text_group_subject_grading_title, subjectName, groupName, gradingName);
                        } else {
                            title = getString(R.string.text_group_subject_grading_title, groupName, subjectName, gradingName);
                        }
                        // The cast needs the stored list to be an ArrayList at runtime, otherwise
                        // it throws ClassCastException.
                        showStudentDialog(title, (ArrayList<String>) studentNameList);
                    }
                } else if (view.getId() == R.id.tv_see) {
                    String subjectName = "";
                    if (getParentFragment() != null) {
                        subjectName = ((GradingScoreAnalysisFragment) getParentFragment()).getSelectionText();
                    }
                    // tv_see passes the row position, the parent's selection text and compareType
                    // to GradingScoreRecordAnalysisActivity; the position lines up with
                    // gradingInfoList because each entry yields one row.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("titleName", subjectName);
                    bundle.putString("compareType", compareType);
                    startActivityWithBundle(GradingScoreRecordAnalysisActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 根据 compareType 动态更新标题文案
     */
    private void updateTitleText() {
        // Any compareType other than COMPARE_SUBJECT gets the group titles.
        if (compareType.equals(COMPARE_SUBJECT)) {
            binding.tvTitle.setText(R.string.text_grading_subject_score_detail);
            binding.tvLeftTitleName.setText(R.string.text_subject_name);
        } else {
            binding.tvTitle.setText(R.string.text_grading_group_score_detail);
            binding.tvLeftTitleName.setText(R.string.text_class_name);
        }
    }

    /**
     * All five values go into the fragment arguments, which Android keeps across recreation, and
     * initView reads them back.
     */
    public static GradingScoreAnalysisChildFragment newInstance(int reportType, String compareType, String examNo, long taskId, int subjectCode) {
        GradingScoreAnalysisChildFragment fragment = new GradingScoreAnalysisChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_ARG, reportType);
        bundle.putString(COMPARE_TYPE_ARG, compareType);
        bundle.putLong(TASK_ID_ARG, taskId);
        bundle.putInt(SUBJECT_CODE_ARG, subjectCode);
        bundle.putString(EXAM_NO_ARG, examNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults of zero and null.
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_ARG);
            compareType = getArguments().getString(COMPARE_TYPE_ARG);
            taskId = getArguments().getLong(TASK_ID_ARG);
            subjectCode = getArguments().getInt(SUBJECT_CODE_ARG);
            examNo = getArguments().getString(EXAM_NO_ARG);
        }
        userId = UserSession.getInstance().getUserId();
        // An existing presenter is reused, but it is attached again each time because
        // onDestroyView detaches it.
        if (presenter == null) {
            presenter = new GradingScorePresenter();
        }
        presenter.attachView(this);

        setupRecyclerViews();
        // The first request runs right after the lists exist, since the callbacks fill the
        // adapters built above.
        loadData(null);
    }

    /**
     * Shows the loading state before the request; the show callbacks end it.
     */
    public void loadData(String subjectName) {
        showLoading();
        requestData(subjectName);
    }

    @Override
    public View getStatusTargetView() {
        return binding.scrollableLayout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGradingScoreAnalysisChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * With reportType 1, subject mode sends the first selected group plus all selected subject
     * codes, and group mode sends the first selected subject plus all selected group ids. Any
     * other report type sends the fixed subjectCode and all selected groups. With reportType 1, a
     * compareType matching neither constant sends nothing.
     */
    public void requestData(String subjectName) {
        if (reportType == 1) {
            if (compareType.equals(COMPARE_SUBJECT)) {
                GradingScoreParam.CompareSubjectParams params = new GradingScoreParam.CompareSubjectParams();
                if (!selectedGroupIds.isEmpty()) {
                    params.setGroupId(selectedGroupIds.get(0));
                    params.setSubjectCodeList(selectedSubjectCodes);
                    presenter.loadCompareGradingScore(userId, examNo, params, null);

                } else {
                    showEmptyState();
                }
            } else if (compareType.equals(COMPARE_GROUP)) {
                GradingScoreParam.CompareGroupParams params = new GradingScoreParam.CompareGroupParams();
                if (!selectedSubjectCodes.isEmpty()) {
                    params.setSubjectCode(selectedSubjectCodes.get(0));
                    params.setGroupIdList(selectedGroupIds);
                    presenter.loadCompareGradingScore(userId, examNo, null, params);
                } else {
                    showEmptyState();
                }
            }
        } else {
            if (!selectedGroupIds.isEmpty()) {
                GradingScoreParam.CompareGroupParams params = new GradingScoreParam.CompareGroupParams();
                params.setSubjectCode(subjectCode);
                params.setGroupIdList(selectedGroupIds);
                // The task id goes in the exam number slot as text; example: taskId 42 is sent as
                // "42".
                String taskExamNo = String.valueOf(taskId);
                presenter.loadCompareGradingScore(userId, taskExamNo, null, params);
            } else {
                showEmptyState();
            }
        }
    }

    /**
     * 当用户未选择班级/科目时显示空状态
     */
    private void showEmptyState() {
        // Hiding the chart leaves only the empty view visible.
        binding.aaChartView.setVisibility(View.GONE);
        showEmptyView(getString(R.string.empty_grading_subject), null);
    }

    /**
     * Takes effect on the next requestData; nothing reloads here.
     */
    public void setSelectedGroups(List<Long> groupIds) {
        this.selectedGroupIds = groupIds;
    }

    public void setSelectedSubjects(List<Integer> subjectCodes) {
        this.selectedSubjectCodes = subjectCodes;
    }

    @Override
    public void setPresenter(GradingScoreContract.GradingScorePresenter presenter) {
    }

    @Override
    public void showGradingScores(List<GradingScoreInfo> gradingScoreInfos) {
        hideLoading();

        // Any compareType other than COMPARE_GROUP is drawn as a subject comparison.
        boolean isCompareGroup = compareType.equals(COMPARE_GROUP);

        // gradingCount comes from the last showStudentCount; it sizes both the chart and the
        // number list.
        AAOptions aaOptions = ChartOptionsBuilder.buildGradingOptions(gradingScoreInfos, gradingCount, isCompareGroup);
        binding.aaChartView.setVisibility(View.VISIBLE);
        binding.aaChartView.aa_drawChartWithChartOptions(aaOptions);
        gradingInfoList = gradingScoreInfos;
        // The cache holds the same list object this fragment keeps, until onDestroy clears it.
        ReportAnalysisCache.getInstance().setGradingScores(gradingInfoList);

        // New data always resets the selection to the first grading number.
        selectedGradingIndex = 0;
        gradingNoAdapter.setSelectedPosition(selectedGradingIndex);
        gradingNoList = new ArrayList<>();
        // Example: gradingCount 3 yields "1", "2", "3".
        for (int i = 0; i < gradingCount; i++) {
            gradingNoList.add(String.valueOf(i + 1));
        }
        gradingNoAdapter.setNewData(gradingNoList);
        // Rows are built after gradingNoList and the index are reset, because buildGradingResults
        // reads both.
        statisticsAdapter.setNewData(buildGradingResults());
        //重新滑动到顶部
        binding.recyclerLeft.scrollToPosition(0);
        binding.recyclerRight.scrollToPosition(0);
        // assignScoreType was set by the buildGradingResults call just above; a null value shows
        // as empty text.
        binding.tvAssignScoreName.setText(assignScoreType == null ? "" : assignScoreType);
    }

    @Override
    public void showStudentCount(int gradingNoMax) {
        // Only stored; it is used when showGradingScores next runs.
        gradingCount = gradingNoMax;
    }

    @Override
    public void showMessage(String msg) {
        binding.aaChartView.setVisibility(View.GONE);
        // While attached, the fixed resource text replaces msg; msg is shown only when the
        // fragment is not added, where getString cannot be used.
        String text = isAdded() ? getString(R.string.empty_grading_result) : msg;
        showEmptyView(text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads with the current group and subject selections.
                loadData(null);
            }
        });
    }

    @Override
    public void showFailure(String msg) {
        binding.aaChartView.setVisibility(View.GONE);
        // Unlike showMessage, the presenter's own text is shown, with the same retry.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(null);
            }
        });
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showHint(String msg) {
    }

    @Override
    public void showStudentResults(List<StudentGradingScoreEntity.StudentResultEntity> studentResultEntities) {
    }

    private void showStudentDialog(String title, ArrayList<String> studentNames) {
        StudentListDialog dialog = StudentListDialog.newInstance(title, studentNames);
        dialog.show(getChildFragmentManager(), "students");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops presenter callbacks from reaching views that are about to be released.
        if (presenter != null) {
            presenter.detachView();
        }
        hideLoading();
        // Cleared after detaching; the fade end action checks this null.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared cache and drops the presenter, so a later initView creates a new one.
        ReportAnalysisCache.getInstance().clearGradingScores();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * 创建底部 footerView，用于给列表最后一项预留底部留白
     */
    private View createFooterView() {
        View view = new View(getContext());
        // 32 dp is converted to pixels for the current screen.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getContext(), 32)));
        return view;
    }
}
