/*
 * Shows a scrollable table of score ranks per student and subject for an exam or, when reportType
 * is 2, for a homework task, beside a chosen comparison exam. onCreateView inflates the binding,
 * and initView then reads the arguments, wires the comparison picker, creates the presenter and
 * calls reloadData. reloadData sends the current filters to ScoreRankPresenter.loadScoreRank,
 * whose answer comes back through showScoreRanks, showCompareMessage, showLoadError or
 * showMessage. The comparison exam, the selected groups and the selected subjects are shared state
 * that the host sets through setters. They are read again on every request, so setting them before
 * reloadData changes what is loaded.
 */
package com.belderen.teacher.report.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentScrollablePanelBinding;
import com.belderen.teacher.analysis.contract.ScoreRankContract;
import com.belderen.teacher.analysis.presenter.ScoreRankPresenter;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.report.datasource.CellInfo3;
import com.belderen.teacher.newreport.reportanalysis.entity.ScoreRankEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.CompareHomeworkListActivity;
import com.belderen.teacher.newreport.reportsetting.ui.activity.CompareExamListActivity;
import com.belderen.teacher.report.ui.adapter.ScoreRankScrollablePanelAdapter;
import com.belderen.teacher.report.ui.adapter.ScoreRankScrollablePanelAdapter2;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankChildFragment extends BaseFragment implements ScoreRankContract.ScoreRankView {
    /**
     * These keys are both written by newInstance and read in initView, so the two must stay in
     * step.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_ANALYSIS_TYPE = "analysisType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";
    /**
     * This constant is never used as a bundle key. analysisType is compared with this value to
     * choose the whole-group table over the second table, which has a school-number column.
     */
    private static final String KEY_GROUP_WHOLE = "groupWhole";
    private static final String KEY_STUDENT_DETAIL = "studentDetail";
    /**
     * Read from UserSession in initView and sent with every rank request.
     */
    private long userId;
    /**
     * A value of 2 selects homework mode, which uses taskId as the request number, sends only
     * subjectCode as the subject, and opens the homework comparison picker; any other value means
     * exam mode.
     */
    private int reportType;
    private String analysisType;
    private long taskId;
    private String examNo;
    private int subjectCode;
    private int gradeId;
    /**
     * Stays null until a comparison is picked, set by the host, or suggested by the presenter. It
     * is sent with every request, so changing it takes effect on the next load.
     */
    private String compareExamNo;
    private String compareExamName;
    /**
     * The setters store the caller's list itself, so later changes the caller makes to that list
     * also reach the next request.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * Sent only in exam mode; homework requests build a one-item list from subjectCode instead.
     */
    private List<Integer> selectedSubjectCodes = new ArrayList<>();
    private ScoreRankContract.ScoreRankPresenter presenter;
    private FragmentScrollablePanelBinding binding;
    private CompareExamCallback compareCallback;
    /**
     * Only one of the two adapters is used, depending on analysisType. Each is created at most
     * once per view and reset in onDestroyView.
     */
    private ScoreRankScrollablePanelAdapter wholeRankAdapter;
    private ScoreRankScrollablePanelAdapter2 schoolRankAdapter;

    /**
     * Tells the host which comparison was chosen, either from the picker result or from the
     * presenter's first suggestion when none was set.
     */
    interface CompareExamCallback {
        void onCompareExamSelected(String compareExamNo, String compareExamName);
    }

    /**
     * groupWhole as analysisType selects the whole-group table. Compare exam, groups and subjects
     * are not arguments and must be set through the setters.
     */
    public static ScoreRankChildFragment newInstance(int reportType, String analysisType, String examNo, long taskId, int subjectCode, int gradeId) {
        ScoreRankChildFragment mFragment = new ScoreRankChildFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt(KEY_REPORT_TYPE, reportType);
        mBundle.putString(KEY_ANALYSIS_TYPE, analysisType);
        mBundle.putLong(KEY_TASK_ID, taskId);
        mBundle.putString(KEY_EXAM_NO, examNo);
        mBundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        mBundle.putInt(KEY_GRADE_ID, gradeId);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    public void setCompareCallback(CompareExamCallback callback) {
        this.compareCallback = callback;
    }

    /**
     * Stores the comparison without touching any views, so it can be called before the view
     * exists. showCompareExam also updates the labels when the view exists.
     */
    public void setCompareExam(String compareExamNo, String compareExamName) {
        this.compareExamNo = compareExamNo;
        this.compareExamName = compareExamName;
    }

    /**
     * Does not reload; the list is only used by the next requestRankData.
     */
    public void setSelectedGroups(List<Long> selectedGroupIds) {
        this.selectedGroupIds = selectedGroupIds;
    }

    public void setSelectedSubjects(List<Integer> selectedSubjectCodes) {
        this.selectedSubjectCodes = selectedSubjectCodes;
    }

    /**
     * With a null name, the title becomes INVISIBLE, which keeps its space in the layout, and the
     * name is cleared. The stored values are updated even when there is no view, so initView or
     * showCompareMessage can apply them later.
     */
    public void showCompareExam(String compareExamNo, String compareExamName) {
        this.compareExamNo = compareExamNo;
        this.compareExamName = compareExamName;
        if (binding == null) {
            return;
        }
        if (compareExamName != null) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.nameText.setText(compareExamName);
        } else {
            binding.titleText.setVisibility(View.INVISIBLE);
            binding.nameText.setText("");
        }
    }

    /**
     * Depends on binding, so it is only valid between onCreateView and onDestroyView.
     */
    @Override
    public View getContentView() {
        return binding.scrollablePanel;
    }

    /**
     * Creates the presenter only when none exists and attaches this view on each call; initView
     * repeats these steps inline.
     */
    protected void initPresenter() {
        if (presenter == null) {
            presenter = new ScoreRankPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void showLoadError(String errorText) {
        // The retry requests with a null keyword, so any keyword used by the failed request is
        // dropped.
        showErrorLayout(errorText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestRankData(null);
            }
        });
    }

    @Override
    public void initView() {
        // Without arguments the numbers stay 0 and the strings stay null, so reportType is not 2
        // and exam mode applies.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            analysisType = getArguments().getString(KEY_ANALYSIS_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }
        // The comparison bar is always shown here; the labels depend on the mode, and the name
        // itself is filled in later by showCompareExam.
        binding.compareLayout.setVisibility(View.VISIBLE);
        if (reportType == 2) {
            binding.titleText.setText(R.string.text_compare_homework_name);
            binding.modifyText.setText(R.string.text_modify_previous_homework);
        } else {
            binding.titleText.setText(R.string.text_compare_exam_name);
            binding.modifyText.setText(R.string.text_modify_previous_exam);
        }
        // The launcher is final so the click listener below can capture it. Its callback applies a
        // picked comparison, tells the host, and then reloads.
        final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Results are used only when the picker returned RESULT_OK with data and a
                        // non-null compareExamNo. A null name is still accepted, and that hides
                        // the title label.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String examNo = result.getData().getStringExtra("compareExamNo");
                            String examName = result.getData().getStringExtra("compareExamName");
                            if (examNo != null) {
                                ScoreRankChildFragment.this.showCompareExam(examNo, examName);
                                if (compareCallback != null) {
                                    compareCallback.onCompareExamSelected(examNo, examName);
                                }
                                reloadData(null);
                            }
                        }
                    }
                });
        binding.modifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Both pickers get gradeId and examNo, and the homework picker also gets
                // subjectCode. Each must return compareExamNo and compareExamName extras to be
                // read above.
                if (reportType == 2) {
                    intent = new Intent(getBaseActivity(), CompareHomeworkListActivity.class);
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("examNo", examNo);
                    intent.putExtra("subjectCode", subjectCode);
                } else {
                    intent = new Intent(getBaseActivity(), CompareExamListActivity.class);
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("examNo", examNo);
                }
                launcher.launch(intent);
            }
        });

        userId = UserSession.getInstance().getUserId();
        // The presenter outlives the view: it is created once and detached only in onDestroy. A
        // recreated view reattaches the same instance here.
        if (presenter == null) {
            presenter = new ScoreRankPresenter();
        }
        presenter.attachView(this);
        // The first load happens as soon as the view is set up, using whatever comparison and
        // filters have been set before this point.
        reloadData(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container.
        binding = FragmentScrollablePanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the presenter is null, so requestRankData must not be called again unless
        // initView runs first.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * The adapters are cleared along with the binding, so a recreated view builds new adapters and
     * sets them on its new panel. A late showScoreRanks finds binding null and returns.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        binding = null;
        wholeRankAdapter = null;
        schoolRankAdapter = null;
    }

    @Override
    public void setPresenter(ScoreRankContract.ScoreRankPresenter presenter) {
        // Not used
    }

    /**
     * The presenter's suggestion is used only while no comparison is stored. For example, with
     * compareExamNo null and a suggestion of exam A, A is shown and passed to the callback; with
     * exam B already stored, the suggestion is ignored and B is shown again.
     */
    @Override
    public void showCompareMessage(String compareExamNo, String compareExamName) {
        if (this.compareExamNo == null) {
            if (compareExamNo != null) {
                showCompareExam(compareExamNo, compareExamName);
                if (compareCallback != null) {
                    compareCallback.onCompareExamSelected(compareExamNo, compareExamName);
                }
            }
        } else {
            showCompareExam(this.compareExamNo, this.compareExamName);
        }

    }

    @Override
    public void showScoreRanks(List<ScoreRankEntity.AnalysisResultEntity> rankDataList) {
        // Loading is hidden before the binding check, so the loading state also ends when the view
        // is already gone.
        hideLoading();
        if (binding == null) {
            return;
        }
        // Each table type creates its adapter once per view. Later data refills the same adapter
        // and refreshes it, which keeps the stored cell selection.
        if (analysisType.equals(KEY_GROUP_WHOLE)) {
            // Refilling the existing adapter keeps the highlight and score-mode state set by
            // earlier cell clicks. notifyDataSetChanged then redraws the panel.
            if (wholeRankAdapter != null) {
                fillWholeRankAdapter(wholeRankAdapter, rankDataList);
                binding.scrollablePanel.notifyDataSetChanged();
            } else {
                wholeRankAdapter = new ScoreRankScrollablePanelAdapter(getBaseActivity());
                // A click stores the chosen table as score mode, along with the row and column to
                // highlight, then redraws. The listener reads binding at click time, so it relies
                // on the view still existing.
                wholeRankAdapter.setCellClickListener(new ScoreRankScrollablePanelAdapter.OnCellClickListener() {
                    @Override
                    public void onCellClick(boolean isTopTableSelected, int selectedRow, int selectedColumn) {
                        wholeRankAdapter.setScoreMode(isTopTableSelected);
                        wholeRankAdapter.setHighlightRow(selectedRow);
                        wholeRankAdapter.setHighlightColumn(selectedColumn);
                        binding.scrollablePanel.notifyDataSetChanged();
                    }
                });
                fillWholeRankAdapter(wholeRankAdapter, rankDataList);
                // The panel gets the adapter only on creation; later data reaches it through the
                // refill and notify path above.
                binding.scrollablePanel.setPanelAdapter(wholeRankAdapter);
            }
        } else {
            if (schoolRankAdapter != null) {
                fillSchoolRankAdapter(schoolRankAdapter, rankDataList);
                binding.scrollablePanel.notifyDataSetChanged();
            } else {
                schoolRankAdapter = new ScoreRankScrollablePanelAdapter2(getBaseActivity());
                // The second table records an index instead of a top-or-bottom flag, together with
                // the row and column to highlight.
                schoolRankAdapter.setCellClickListener(new ScoreRankScrollablePanelAdapter2.OnCellClickListener() {
                    @Override
                    public void onCellClick(int selectedIndex, int selectedRow, int selectedColumn) {
                        schoolRankAdapter.setHighlightIndex(selectedIndex);
                        schoolRankAdapter.setHighlightRow(selectedRow);
                        schoolRankAdapter.setHighlightColumn(selectedColumn);
                        binding.scrollablePanel.notifyDataSetChanged();
                    }
                });
                fillSchoolRankAdapter(schoolRankAdapter, rankDataList);
                binding.scrollablePanel.setPanelAdapter(schoolRankAdapter);
            }
        }

    }

    /**
     * A null or empty list returns before anything is set, so the adapter keeps its previous rows
     * and the caller still calls notify. For example, 2 students with 3 subjects each give 2 row
     * headers, 3 column headers and a 2 by 3 cell grid.
     */
    private void fillWholeRankAdapter(ScoreRankScrollablePanelAdapter adapter, List<ScoreRankEntity.AnalysisResultEntity> rankDataList) {
        if (rankDataList == null || rankDataList.size() == 0)
            return;
        int rowCount = rankDataList.size();
        List<RowHeaderInfo> headerInfoList = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            RowHeaderInfo headerInfo = new RowHeaderInfo();
            String groupName = rankDataList.get(i).getGroupName();
            String studentName = rankDataList.get(i).getStudentName();
            // A null or empty name is shown as "--", so every row header has text.
            headerInfo.setGroupName(TextUtils.isEmpty(groupName) ? "--" : groupName);
            headerInfo.setStudentName(TextUtils.isEmpty(studentName) ? "--" : studentName);
            headerInfoList.add(headerInfo);
        }
        adapter.setRowHeaderInfos(headerInfoList);

        // Init header data
        List<ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity> subjectRankList = rankDataList.get(0).getSubjectResultList();
        List<String> headerList = new ArrayList<>();
        int subjectCount = subjectRankList.size();
        for (int i = 0; i < subjectCount; i++) {
            headerList.add(subjectRankList.get(i).getSubjectName());
        }
        adapter.setColumnHeaderInfos(headerList);

        List<List<CellInfo3>> bodyInfoList = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            List<CellInfo3> cellList = new ArrayList<>();
            List<ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity> subjectList = rankDataList.get(i).getSubjectResultList();
            for (ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity subjectEntity : subjectList) {
                CellInfo3 cell = new CellInfo3();
                // A missing score or rank becomes "--". Present ranks are turned into strings, and
                // the distribution values are copied without any check.
                if (subjectEntity.getScore() != null) {
                    cell.setScore(ScoreUtils.formatScore(subjectEntity.getScore()));
                } else {
                    cell.setScore("--");
                }
                if (subjectEntity.getGroupRank() != null) {
                    cell.setGroupRank(String.valueOf(subjectEntity.getGroupRank()));
                } else {
                    cell.setGroupRank("--");
                }
                cell.setGroupRankDist(subjectEntity.getGroupRankDist());
                if (subjectEntity.getGradeRank() != null) {
                    cell.setGradeRank(String.valueOf(subjectEntity.getGradeRank()));
                } else {
                    cell.setGradeRank("--");
                }
                cell.setGradeRankDist(subjectEntity.getGradeRankDist());
                cellList.add(cell);
            }
            bodyInfoList.add(cellList);
        }
        adapter.setCellInfos(bodyInfoList);

    }

    /**
     * Works like fillWholeRankAdapter but puts a school-number cell before the subject cells in
     * each row. For example, 3 subjects give 4 column headers and 4 cells per row, with cell 0
     * holding schoolNo and htSchoolNo.
     */
    private void fillSchoolRankAdapter(ScoreRankScrollablePanelAdapter2 adapter, List<ScoreRankEntity.AnalysisResultEntity> rankDataList) {
        if (rankDataList == null || rankDataList.size() == 0)
            return;
        int rowCount = rankDataList.size();
        List<RowHeaderInfo> headerInfoList = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            RowHeaderInfo headerInfo = new RowHeaderInfo();
            String groupName = rankDataList.get(i).getGroupName();
            String studentName = rankDataList.get(i).getStudentName();
            headerInfo.setGroupName(TextUtils.isEmpty(groupName) ? "--" : groupName);
            headerInfo.setStudentName(TextUtils.isEmpty(studentName) ? "--" : studentName);
            headerInfoList.add(headerInfo);
        }
        adapter.setRowHeaderInfos(headerInfoList);

        // Init header data
        List<ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity> subjectRankList = rankDataList.get(0).getSubjectResultList();
        List<String> headerList = new ArrayList<>();
        // A blank header sits above the school-number column, which keeps the header count equal
        // to the cell count of each row.
        headerList.add("");
        int subjectCount = subjectRankList.size();
        for (int i = 0; i < subjectCount; i++) {
            headerList.add(subjectRankList.get(i).getSubjectName());
        }
        adapter.setColumnHeaderInfos(headerList);

        List<List<CellInfo3>> bodyInfoList = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            List<CellInfo3> cellList = new ArrayList<>();
            // The first cell carries only the school numbers, with "--" for any that are empty;
            // its score and rank fields are never set.
            CellInfo3 firstCell = new CellInfo3();
            String schoolNo = rankDataList.get(i).getSchoolNo();
            String htSchoolNo = rankDataList.get(i).getHtSchoolNo();
            firstCell.setSchoolNo(TextUtils.isEmpty(schoolNo) ? "--" : schoolNo);
            firstCell.setHtSchoolNo(TextUtils.isEmpty(htSchoolNo) ? "--" : htSchoolNo);
            cellList.add(firstCell);
            List<ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity> subjectList = rankDataList.get(i).getSubjectResultList();
            for (ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity subjectEntity : subjectList) {
                CellInfo3 cell = new CellInfo3();
                if (subjectEntity.getScore() != null) {
                    cell.setScore(ScoreUtils.formatScore(subjectEntity.getScore()));
                } else {
                    cell.setScore("--");
                }
                if (subjectEntity.getGroupRank() != null) {
                    cell.setGroupRank(String.valueOf(subjectEntity.getGroupRank()));
                } else {
                    cell.setGroupRank("--");
                }
                cell.setGroupRankDist(subjectEntity.getGroupRankDist());
                if (subjectEntity.getGradeRank() != null) {
                    cell.setGradeRank(String.valueOf(subjectEntity.getGradeRank()));
                } else {
                    cell.setGradeRank("--");
                }
                cell.setGradeRankDist(subjectEntity.getGradeRankDist());
                cellList.add(cell);
            }
            bodyInfoList.add(cellList);
        }
        adapter.setCellInfos(bodyInfoList);

    }

    /**
     * The exam to compare with is picked in CompareExamListActivity, so the list is not shown here.
     */
    @Override
    public void showCompareExams(List<ScoreRankEntity.CompareExamEntity> compareExams) {
    }

    @Override
    public void showMessage(String msg) {
        // While attached, the fixed empty-result text replaces msg; msg is shown only when the
        // fragment is not attached.
        String emptyText = isAdded() ? getString(R.string.empty_search_result) : msg;
        showErrorLayout(emptyText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestRankData(null);
            }
        });
    }

    /**
     * Shows loading before the request, and the presenter callbacks above hide it again.
     */
    public void reloadData(String keyword) {
        showLoading();
        requestRankData(keyword);
    }


    /**
     * Homework mode sends taskId as text, for example 12 as "12", with a one-item subject list.
     * Exam mode sends examNo with selectedSubjectCodes. The boolean is true only for the
     * whole-group table, and the presenter must not be null when this runs.
     */
    public void requestRankData(String keyword) {
        if (reportType == 2) {
            String homeworkNo = String.valueOf(taskId);
            List<Integer> mapSubjectCodes = new ArrayList<>();
            mapSubjectCodes.add(subjectCode);
            if (analysisType.equals(KEY_GROUP_WHOLE)) {
                presenter.loadScoreRank(userId, true, homeworkNo, compareExamNo, keyword, mapSubjectCodes, selectedGroupIds);
            } else {
                presenter.loadScoreRank(userId, false, homeworkNo, compareExamNo, keyword, mapSubjectCodes, selectedGroupIds);
            }
        } else {
            if (analysisType.equals(KEY_GROUP_WHOLE)) {
                presenter.loadScoreRank(userId, true, examNo, compareExamNo, keyword, selectedSubjectCodes, selectedGroupIds);
            } else {
                presenter.loadScoreRank(userId, false, examNo, compareExamNo, keyword, selectedSubjectCodes, selectedGroupIds);
            }
        }
    }
}
