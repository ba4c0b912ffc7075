/*
 * Shows per-question score analysis for a small exercise, either by group (GROUP_WHOLE) or by
 * student, as a left list of rows and a right list of the selected row's question results.
 * initView reads the arguments, builds both lists for the chosen mode, attaches a
 * QuestionScorePresenter and starts a load with no name filter. The presenter answers through
 * showQuestionScores, showError or showMessage. showQuestionScores also stores a per-question
 * regrouping in ReportAnalysisCache, and onDestroy clears it. Callers set groups and subjects
 * through the public setters before calling loadData, and the tv_see handler casts the parent to
 * SmallExerciseScoreAnalysisFragment.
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
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentSmallExerciseScoreAnalysisChildBinding;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.contract.QuestionScoreContract;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.SmallExerciseScoreNoInfo;
import com.belderen.teacher.analysis.SmallExerciseScoreNoInfo.SmallExerciseScoreNoRecord;
import com.belderen.teacher.analysis.presenter.QuestionScorePresenter;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity.AnalysisResultEntity.QuestionResultEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.SmallExerciseScoreNoAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.SmallExerciseScoreGroupAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.SmallExerciseScoreStatisticsAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.SmallExerciseScoreStudentAdapter;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.StudentListDialog;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SmallExerciseScoreAnalysisChildFragment extends BaseFragment implements
    QuestionScoreContract.QuestionScoreView {
    /**
     * 报告类型
     */
    private int reportType;
    /**
     * 分析类型
     */
    private String analysisType;
    /**
     * 分析类型
     */
    public static final String GROUP_WHOLE = "groupWhole";
    /**
     * Any analysisType other than GROUP_WHOLE is handled as the student mode; it must be non-null
     * because every branch calls analysisType.equals on it.
     */
    public static final String STUDENT_DETAIL = "studentDetail";
    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_ANALYSIS_TYPE = "analysisType";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_SUBJECT_NAME = "subjectName";
    /**
     * 任务/考试Id
     */
    private long taskId;
    /**
     * Used by requestScores only when reportType is not 2; for reportType 2 the taskId is sent
     * instead, converted to a string.
     */
    private String examNo;
    /**
     * 科目代码
     */
    private int subjectCode;
    /**
     * 当前用户
     */
    private long userId;
    /**
     * 选择的科目
     */
    private List<Integer> selectedSubjectList = new ArrayList<>();
    /**
     * 所选的组
     */
    private List<Long> selectedGroupList = new ArrayList<>();
    /**
     * 组均分列表正确率视图
     */
    private SmallExerciseScoreGroupAdapter groupAdapter;
    /**
     * 学生得分正确率视图
     */
    private SmallExerciseScoreStudentAdapter studentAdapter;
    /**
     * 学生答题情况
     */
    private SmallExerciseScoreStatisticsAdapter statisticsAdapter;
    /**
     * 选择的位置
     */
    private int selectedPosition;
    /**
     * Question results currently shown in the right list. Each new result sets it from row 0, and
     * each tap sets it from the tapped row; the fade end action reads it later.
     */
    private List<QuestionResultEntity> questionResultList;
    private QuestionScoreContract.QuestionScorePresenter presenter;
    /**
     * onDestroyView sets this to null, and the fade end action in initRecyclerViews checks for
     * that.
     */
    private FragmentSmallExerciseScoreAnalysisChildBinding binding;

    /**
     * The values travel in the arguments Bundle so a recreated fragment gets them back;
     * analysisType is expected to be GROUP_WHOLE or STUDENT_DETAIL.
     */
    public static SmallExerciseScoreAnalysisChildFragment newInstance(int reportType,
        String analysisType, String examNo, long taskId, int subjectCode) {
        SmallExerciseScoreAnalysisChildFragment fragment = new SmallExerciseScoreAnalysisChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_ANALYSIS_TYPE, analysisType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Arguments are required in practice: analysisType stays null without them and is
        // dereferenced in initRecyclerViews.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            analysisType = getArguments().getString(KEY_ANALYSIS_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
        }
        // This touches binding, so it needs the layout already inflated by onCreateView.
        initRecyclerViews();
        userId = UserSession.getInstance().getUserId();
        // onDestroyView only detaches the presenter, so a recreated view reuses the same instance
        // and reattaches it here; only onDestroy discards it.
        if (presenter == null) {
            presenter = new QuestionScorePresenter();
        }
        presenter.attachView(this);
        // A null student name requests the selected groups without a name filter.
        loadData(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = FragmentSmallExerciseScoreAnalysisChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the per-question data stored by showQuestionScores along with this fragment.
        ReportAnalysisCache.getInstance().clearSmallExerciseScoreNos();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public View getStatusTargetView() {
        return binding.scrollableLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides a loading indicator that may be left over from a request still running when the
        // view goes away.
        hideLoading();
        // The presenter is attached again by initView when the view is recreated.
        if (presenter != null) {
            presenter.detachView();
        }
        binding = null;
    }

    /**
     * 构建答题情况数据
     *
     * @param list 全部数据
     * @return 试题情况数据
     */
    private List<SmallExerciseScoreNoInfo> buildQuestionStats(
        List<QuestionScoreEntity.AnalysisResultEntity> list) {
        // Transposes rows into questions. The input has one entry per group or student, each with
        // its own question list; the output has one entry per question, holding one record per
        // input row. Example: 3 students with 2 questions each give 2 infos of 3 records each, and
        // info 1, record 2 carries student 2's score, rate and full-score count for question 1.
        // Question names and full scores come from row 0, so list must be non-empty and every row
        // must list the same questions in the same order.
        List<SmallExerciseScoreNoInfo> smallExerciseScoreNoList = new ArrayList<>();
        List<QuestionResultEntity> questionResultList = list.get(0).getQuestionResultList();
        SmallExerciseScoreNoInfo smallExerciseScoreNoInfo;
        SmallExerciseScoreNoRecord smallExerciseScoreNoRecord;
        List<SmallExerciseScoreNoRecord> recordList;
        for (int i = 0, size = questionResultList.size(); i < size; i++) {
            smallExerciseScoreNoInfo = new SmallExerciseScoreNoInfo();
            smallExerciseScoreNoInfo.setQuestionNo(questionResultList.get(i).getQuestionName());
            smallExerciseScoreNoInfo.setFullScore(questionResultList.get(i).getFullScore());
            recordList = new ArrayList<>();
            for (int j = 0, len = list.size(); j < len; j++) {
                smallExerciseScoreNoRecord = new SmallExerciseScoreNoRecord();
                smallExerciseScoreNoRecord.setGroupName(list.get(j).getGroupName());
                smallExerciseScoreNoRecord.setStudentName(list.get(j).getStudentName());
                smallExerciseScoreNoRecord.setSchoolNo(list.get(j).getSchoolNo());
                smallExerciseScoreNoRecord.setHuikeNo(list.get(j).getHtSchoolNo());
                smallExerciseScoreNoRecord.setRank(list.get(j).getGroupRank());
                // Index i picks the same question in every row, which relies on that shared
                // ordering.
                smallExerciseScoreNoRecord
                    .setScore(list.get(j).getQuestionResultList().get(i).getScore());
                smallExerciseScoreNoRecord
                    .setRateStr(list.get(j).getQuestionResultList().get(i).getRateStr());
                smallExerciseScoreNoRecord
                    .setRate(list.get(j).getQuestionResultList().get(i).getRate());
                smallExerciseScoreNoRecord
                    .setCount(list.get(j).getQuestionResultList().get(i).getFullScoreNum());
                recordList.add(smallExerciseScoreNoRecord);
            }
            smallExerciseScoreNoInfo.setRecords(recordList);
            smallExerciseScoreNoList.add(smallExerciseScoreNoInfo);
        }
        return smallExerciseScoreNoList;
    }

    private void initRecyclerViews() {
        // 设置联动
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.rightRecycler);
        // Only group mode shows the chart and lets the outer layout scroll; student mode shows the
        // lists alone.
        if (analysisType.equals(GROUP_WHOLE)) {
            binding.chartView.setVisibility(View.VISIBLE);
            binding.scrollableLayout.setScrollable(true);
        } else {
            binding.chartView.setVisibility(View.GONE);
            binding.scrollableLayout.setScrollable(false);
        }
        updateHeaderLabels();

        LinearLayoutManager linearLayoutManager;

        linearLayoutManager = new LinearLayoutManager(getContext());
        // 正确率
        binding.leftRecycler.setLayoutManager(linearLayoutManager);
        binding.leftRecycler.setHasFixedSize(true);
        binding.leftRecycler.setNestedScrollingEnabled(false);
        // The left list holds group rows 88dp wide or student rows 120dp wide. Only the adapter
        // for the active mode is created, and the other adapter field stays null.
        if (analysisType.equals(GROUP_WHOLE)) {
            groupAdapter = new SmallExerciseScoreGroupAdapter(null);
            binding.leftRecycler.setAdapter(groupAdapter);
            binding.leftContainer.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
                .dp2px(getContext(), 88f), LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            studentAdapter = new SmallExerciseScoreStudentAdapter(null);
            binding.leftRecycler.setAdapter(studentAdapter);
            binding.leftContainer.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
                .dp2px(getContext(), 120f), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // A tap on the row that is already selected does nothing; a tap on any other row selects
        // it and its question results replace the right list.
        binding.leftRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                final int position) {
                if (selectedPosition != position) {
                    selectedPosition = position;
                    if (analysisType.equals(GROUP_WHOLE)) {
                        questionResultList = groupAdapter.getItem(position).getQuestionResultList();
                        groupAdapter.setSelectedPosition(selectedPosition);
                        groupAdapter.notifyDataSetChanged();
                    } else {
                        questionResultList = studentAdapter.getItem(position).getQuestionResultList();
                        studentAdapter.setSelectedPosition(selectedPosition);
                        studentAdapter.notifyDataSetChanged();
                    }

                    // Clears an animation still attached to the right list before the new fade
                    // starts.
                    if (binding.rightRecycler.isAnimating()) {
                        binding.rightRecycler.clearAnimation();
                    }
                    // Fades the right list out over 200 ms, then swaps in the data while it is
                    // invisible, scrolls to the top and fades back in over 200 ms.
                    binding.rightRecycler.animate().alpha(0f).setDuration(200L).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // The end action can fire after onDestroyView has nulled binding;
                            // returning here avoids touching a destroyed view.
                            if (binding == null) {
                                return;
                            }
                            // questionResultList is read when the fade ends, so after two quick
                            // taps the later row's data is shown.
                            statisticsAdapter.setNewData(questionResultList);
                            binding.rightRecycler.scrollToPosition(0);
                            binding.rightRecycler.animate().alpha(1f).setDuration(200L)
                                .start();
                        }
                    }).start();
                }
            }
        });
        // 答题情况
        binding.rightRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration.Builder dividerBuilder;
        dividerBuilder = new HorizontalDividerItemDecoration.Builder(getHostContext());
        dividerBuilder.margin(ScreenUtils.dp2px(getHostContext(), 16f));
        binding.rightRecycler.addItemDecoration(dividerBuilder.color(ContextCompat
            .getColor(getHostContext(), R.color.divider)).build());
        binding.rightRecycler.setHasFixedSize(true);
        binding.rightRecycler.setNestedScrollingEnabled(false);
        // statisticsAdapter is created after the left-row listener above, which is fine because
        // that listener only runs on a later tap.
        statisticsAdapter = new SmallExerciseScoreStatisticsAdapter(null);
        statisticsAdapter.setAnalysisType(analysisType);
        // Adds 32dp of blank space below the last question row.
        statisticsAdapter.addFooterView(createFooterView());
        binding.rightRecycler.setAdapter(statisticsAdapter);
        // Handles child clicks in a question row: tv_count lists the students with full marks, and
        // tv_see opens the per-question analysis screen.
        binding.rightRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_count) {
                    QuestionResultEntity childEntity = statisticsAdapter
                        .getItem(position);
                    List<String> fullScoreStudentList = childEntity.getFullScoreStudentList();
                    // When no student scored full marks, tapping the count opens nothing.
                    if (fullScoreStudentList != null && fullScoreStudentList.size() > 0) {
                        showStudentListDialog(getString(R.string.text_full_score_student_name),
                            (ArrayList<String>) fullScoreStudentList);
                    }
                } else if (view.getId() == R.id.tv_see) {
                    // “查看”
                    String labelName = getParentFragment() != null ? ((SmallExerciseScoreAnalysisFragment) getParentFragment())
                        .getSelectedLabel() : "";
                    // When reportType is not 2, the title is the parent's selected label. For
                    // reportType 2 it is the subject name in group mode, or the subject name, a
                    // space and the label in student mode; for example, "Math" and "A" give "Math
                    // A". Both values fall back to "" when there is no parent.
                    String titleName = labelName;
                    if (reportType == 2) {
                        String subjectName = getParentFragment() != null ?
                            ((SmallExerciseScoreAnalysisFragment) getParentFragment())
                                .getSubjectName() : "";
                        titleName = analysisType.equals(GROUP_WHOLE) ? subjectName : subjectName + " " + labelName;
                    }
                    Bundle bundle = new Bundle();
                    // position is the question's index in the right list; it matches the list
                    // built by buildQuestionStats when every row shares row 0's question order.
                    bundle.putInt("position", position);
                    bundle.putString("titleName", titleName);
                    bundle.putString("analysisType", analysisType);
                    startActivityWithBundle(SmallExerciseScoreNoAnalysisActivity.class, bundle);
                }
            }
        });
    }

    private void updateHeaderLabels() {
        // Group mode gives the score header weight 1.5 and shows the group-only title and view;
        // student mode gives it weight 3.5 and hides both.
        if (analysisType.equals(GROUP_WHOLE)) {
            ((LinearLayout.LayoutParams) binding.layoutScoreTitle.getLayoutParams()).weight = 1.5f;
            binding.titleText.setText(R.string.text_group_small_exercise_avg_score);
            binding.tvRankTitle.setText(R.string.text_group_rank_title);
            binding.tvScoreTitle.setText(R.string.text_average_score);
            binding.groupOnlyTitle.setVisibility(View.VISIBLE);
            binding.groupOnlyView.setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout.LayoutParams) binding.layoutScoreTitle.getLayoutParams()).weight = 3.5f;
            binding.titleText.setText(R.string.text_student_small_exercise_score);
            binding.tvRankTitle.setText(R.string.text_student_rank_no_title);
            binding.tvScoreTitle.setText(R.string.text_score);
            binding.groupOnlyTitle.setVisibility(View.GONE);
            binding.groupOnlyView.setVisibility(View.GONE);
        }

    }

    /**
     * 创建一个占位的Footer
     */
    private View createFooterView() {
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.dp2px(getContext(), 32f)));
        return view;
    }

    private void showStudentListDialog(String title, ArrayList<String> studentNameList) {
        StudentListDialog studentListDialog = StudentListDialog.newInstance(title, studentNameList);
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        studentListDialog.show(getChildFragmentManager(), "students");
    }

    /**
     * 请求错误
     *
     * @param message 错误信息
     */
    @Override
    public void showError(String message) {
        // The retry reloads with a null name, so any student filter from the failed request is
        // dropped.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(null);
            }
        });
    }

    /**
     * Left empty because initView creates and attaches the presenter itself.
     */
    @Override
    public void setPresenter(QuestionScoreContract.QuestionScorePresenter presenter) {

    }

    /**
     * @param studentName 学生姓名
     */
    public void loadData(String studentName) {
        // The presenter reports results through this view's callbacks, not through a return value.
        showLoading();
        requestScores(studentName);
    }

    public void requestScores(String studentName) {
        // For reportType 2, the request uses taskId as a string and the subject code from the
        // arguments. Other types use examNo and the first selected subject, and send nothing while
        // no subject is selected. The boolean is true in group mode.
        if (reportType == 2) {
            String examId = String.valueOf(taskId);
            if (analysisType.equals(GROUP_WHOLE)) {
                presenter
                    .loadQuestionScore(userId, true, examId, studentName, subjectCode,
                        selectedGroupList);
            } else {
                presenter
                    .loadQuestionScore(userId, false, examId, studentName, subjectCode,
                        selectedGroupList);
            }
        } else {
            if (selectedSubjectList.size() > 0) {
                int selectedSubjectCode = selectedSubjectList.get(0);
                if (analysisType.equals(GROUP_WHOLE)) {
                    presenter
                        .loadQuestionScore(userId, true, examNo, studentName,
                            selectedSubjectCode, selectedGroupList);
                } else {
                    // For report types other than 2, student mode without a name uses the selected
                    // groups. With a name it sends the single group id 0 in their place, so groups
                    // [5, 7] plus a name become [0].
                    if (studentName == null) {
                        presenter
                            .loadQuestionScore(userId, false, examNo, studentName,
                                selectedSubjectCode, selectedGroupList);
                    } else {
                        List<Long> groupList = new ArrayList<>();
                        groupList.add(0L);
                        presenter
                            .loadQuestionScore(userId, false, examNo, studentName,
                                selectedSubjectCode, groupList);
                    }
                }
            }
        }
    }

    /**
     * 设置所选的组
     *
     * @param groupList 组Id
     */
    public void setSelectedGroups(List<Long> groupList) {
        // Stores the caller's list itself; the new groups apply from the next requestScores
        // onward.
        this.selectedGroupList = groupList;
    }

    /**
     * 设置所选的科目
     */
    public void setSelectedSubjects(List<Integer> subjectList) {
        // Only the first element is read, and only when reportType is not 2.
        this.selectedSubjectList = subjectList;
    }

    /**
     * 加载数据的状态
     *
     * @param message 加载数据为空的文案
     */
    @Override
    public void showMessage(String message) {
        // getString needs an attached fragment, so the passed message is shown only when the
        // fragment is detached; otherwise the generic empty-search text replaces it.
        message = isAdded() ? getString(R.string.empty_search_result) : message;
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(null);
            }
        });
    }

    /**
     * 显示数据
     *
     * @param result 分析结果
     */
    @Override
    public void showQuestionScores(List<QuestionScoreEntity.AnalysisResultEntity> result) {
        // result must be non-empty, because row 0 supplies the initial right list and
        // buildQuestionStats also reads row 0.
        hideLoading();
        // Replaces the cached per-question data with the data built from this result.
        ReportAnalysisCache.getInstance().setSmallExerciseScoreNos(buildQuestionStats(result));
        // Every new result resets the selection to the first row.
        selectedPosition = 0;
        questionResultList = result.get(0).getQuestionResultList();
        if (analysisType.equals(GROUP_WHOLE)) {
            // The chart is drawn only in group mode, the only mode where it is visible.
            AAOptions aaOptions = ChartOptionsBuilder.buildGroupAverageChart(result);
            binding.chartView.aa_drawChartWithChartOptions(aaOptions);
            groupAdapter.setSelectedPosition(selectedPosition);
            groupAdapter.setNewData(result);
        } else {
            studentAdapter.setSelectedPosition(selectedPosition);
            studentAdapter.setNewData(result);
        }
        statisticsAdapter.setNewData(questionResultList);
        // Both lists return to the top, so the first row and its questions are in view.
        binding.leftRecycler.scrollToPosition(0);
        binding.rightRecycler.scrollToPosition(0);
    }
}
