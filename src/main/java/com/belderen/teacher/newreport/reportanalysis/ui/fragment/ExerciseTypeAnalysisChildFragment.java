/*
 * Shows per-question-type score statistics for a report, either for groups as a whole or for
 * individual students, as chosen by the analysis-type argument. initView reads the arguments set
 * by newInstance, attaches a presenter and starts a load, and the presenter answers through
 * showQuestionTypeStat, showError or showMessage. A result fills a left list of question types and
 * a right list of per-column scores for the selected type, and in group mode it also draws a
 * difficulty chart. Each result is stored in the shared ReportAnalysisCache, which is cleared
 * again in onDestroy. setSelectedGroups and setSelectedSubjects store the filters that the next
 * request uses.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentExerciseTypeAnalysisChildBinding;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.contract.QuestionTypeContract;
import com.belderen.teacher.analysis.ExerciseTypeRecordInfo;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.presenter.QuestionTypeStatPresenter;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.ExerciseTypeRecordAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ExerciseTypeNameAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ExerciseTypeStatisticsAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc    题型得分率统计
 */
public class ExerciseTypeAnalysisChildFragment extends BaseFragment implements QuestionTypeContract.QuestionTypeView {

    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String ANALYSIS_TYPE_KEY = "analysisType";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String TASK_ID_KEY = "taskId";
    private static final String SUBJECT_CODE_KEY = "subjectCode";
    /**
     * Public values for the analysisType argument; any value other than GROUP_WHOLE is handled as
     * the per-student mode.
     */
    public static final String GROUP_WHOLE = "groupWhole";
    public static final String STUDENT_DETAIL = "studentDetail";

    private long userId;
    private long taskId;
    private int reportType;
    private String analysisType;//分析类型：GROUP_WHOLE 或 STUDENT_DETAIL
    private String examNo;//考试编号
    private int subjectCode;
    /**
     * Index into records of the question type shown on the right; it is reset to 0 on every load.
     */
    private int selectedPosition;//选中题型位置
    /**
     * These start out empty, so a request made before any setter call sends an empty group list.
     * For non-task reports, an empty subject list means no request is sent at all.
     */
    private List<Long> selectedGroups = new ArrayList<>();//选中的班级组
    private List<Integer> selectedSubjects = new ArrayList<>();//选中的科目组
    private QuestionTypeContract.QuestionTypePresenter presenter;
    /**
     * Headers are the columns and records are the rows, one per question type. Each row's value
     * list is expected to hold one entry per header, in header order.
     */
    private List<QuestionTypeStatEntity.HeaderEntity> headers;
    private List<QuestionTypeStatEntity.RecordEntity> records;
    private List<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity> scoreRates;
    private ExerciseTypeNameAdapter nameAdapter;
    private ExerciseTypeStatisticsAdapter statisticsAdapter;


    private FragmentExerciseTypeAnalysisChildBinding binding;


    /**
     * 构建本地缓存数据
     *
     * @return 返回 {@link ExerciseTypeRecordInfo}
     */
    private List<ExerciseTypeRecordInfo> buildStatData() {
        // Transposes the rows into one entry per header. Entry i gets header i's name and, for
        // every question type, that type's fixed attributes plus the score and rate at index i of
        // its value list. For example, 3 headers and 2 types give 3 entries of 2 items each. Only
        // the first row's value-list length is compared with the header count. When it differs, or
        // when there are no rows, each entry keeps only its name.
        List<ExerciseTypeRecordInfo> cacheTypeRecords = new ArrayList<>();
        int headerSize = headers.size();
        for (int i = 0; i < headerSize; i++) {
            ExerciseTypeRecordInfo exerciseTypeRecordInfo = new ExerciseTypeRecordInfo();
            exerciseTypeRecordInfo.setName(headers.get(i).getName());
            int recordSize = records.size();
            if (recordSize > 0 && records.get(0).getValueList().size() == headerSize) {
                List<ExerciseTypeRecordInfo.ExerciseTypeRecord> exerciseTypeInfos = new ArrayList<>();
                for (int j = 0; j < recordSize; j++) {
                    ExerciseTypeRecordInfo.ExerciseTypeRecord item = new ExerciseTypeRecordInfo.ExerciseTypeRecord();
                    QuestionTypeStatEntity.RecordEntity recordEntity = records.get(j);
                    String exerciseTypeName = recordEntity.getName();
                    Double fullScore = recordEntity.getScore();
                    Double difficult = recordEntity.getExerciseTypeDifficulty();
                    String difficultyRating = recordEntity.getRate();
                    Double distinction = recordEntity.getExerciseTypeDistinction();
                    item.setExerciseTypeName(exerciseTypeName);
                    item.setFullScore(fullScore);
                    item.setDifficult(difficult);
                    item.setRate(difficultyRating);
                    item.setDistinction(distinction);
                    item.setScore(recordEntity.getValueList().get(i).getScore());
                    item.setScoreRate(recordEntity.getValueList().get(i).getRate());
                    exerciseTypeInfos.add(item);
                }
                exerciseTypeRecordInfo.setRecords(exerciseTypeInfos);
            }
            cacheTypeRecords.add(exerciseTypeRecordInfo);
        }
        return cacheTypeRecords;
    }

    @Override
    public void initView() {

        // analysisType must be set here, because setupViews, updateLabels and requestData all call
        // equals on it.
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_KEY);
            analysisType = getArguments().getString(ANALYSIS_TYPE_KEY);
            taskId = getArguments().getLong(TASK_ID_KEY);
            examNo = getArguments().getString(EXAM_NO_KEY);
            subjectCode = getArguments().getInt(SUBJECT_CODE_KEY);
        }
        userId = UserSession.getInstance().getUserId();
        // A presenter kept from an earlier view is reused; onDestroy sets it to null.
        if (presenter == null) {
            presenter = new QuestionTypeStatPresenter();
        }
        // setupViews dereferences binding, so onCreateView must already have run.
        // refreshData(null) then loads without a student filter.
        presenter.attachView(this);
        setupViews();
        refreshData(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExerciseTypeAnalysisChildBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    private void setupViews() {
        // The right list acts as the layout's inner scrolling child. The header area scrolls away
        // only in group mode, where the chart is visible.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerRight);
        if (analysisType.equals(GROUP_WHOLE)) {
            binding.aaChartView.setVisibility(View.VISIBLE);
            binding.scrollableLayout.setScrollable(true);
        } else {
            binding.aaChartView.setVisibility(View.GONE);
            binding.scrollableLayout.setScrollable(false);
        }
        updateLabels();
        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerLeft.setHasFixedSize(true);
        binding.recyclerLeft.setNestedScrollingEnabled(false);
        nameAdapter = new ExerciseTypeNameAdapter(null);
        binding.recyclerLeft.setAdapter(nameAdapter);
        binding.recyclerLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping the type that is already selected does nothing, so no needless fade and
                // rebind take place.
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                nameAdapter.setSelectedPosition(selectedPosition);
                nameAdapter.notifyDataSetChanged();
                scoreRates = records.get(selectedPosition).getValueList();
                // Column names are copied onto the score entries only when the counts match;
                // otherwise the entries' names are left untouched.
                int headSize = headers.size();
                if (scoreRates.size() == headSize) {
                    for (int i = 0; i < headSize; i++) {
                        scoreRates.get(i).setName(headers.get(i).getName());
                    }
                }
                //添加动画效果
                if (binding.recyclerRight.isAnimating()) {
                    binding.recyclerRight.clearAnimation();
                }
                // The right list fades out over 200 ms. Its data is swapped and scrolled to the
                // top while it is invisible, and then it fades back in over another 200 ms.
                binding.recyclerRight.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        statisticsAdapter.setNewData(scoreRates);
                        binding.recyclerRight.scrollToPosition(0);
                        binding.recyclerRight.animate().alpha(1.0f).setDuration(200).start();
                    }
                }).start();
            }

        });
        //右侧添加分割线
        binding.recyclerRight.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerRight.setHasFixedSize(true);
        binding.recyclerRight.setNestedScrollingEnabled(false);
        // The divider is inset by 16 dp, converted to pixels for the attached activity's screen.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getAttachedActivity())
                .margin(ScreenUtils.dp2px(getAttachedActivity(), 16.0F))
                .color(ContextCompat.getColor(getAttachedActivity(), R.color.divider))
                .build();
        binding.recyclerRight.addItemDecoration(itemDecoration);
        statisticsAdapter = new ExerciseTypeStatisticsAdapter(null);
        // A blank 32 dp footer leaves space below the last score row.
        statisticsAdapter.addFooterView(createFooterView());
        binding.recyclerRight.setAdapter(statisticsAdapter);

        binding.recyclerRight.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the title for the record screen. It starts as the parent's selected group
                // name. For reportType 2 it becomes the subject name alone in group mode, or
                // subject then group otherwise, so "Math" and "Class 1" give "Math Class 1". The
                // parent must be an ExerciseTypeAnalysisFragment for the casts to succeed.
                String titleName = "";
                if (getParentFragment() != null) {
                    titleName = ((ExerciseTypeAnalysisFragment) getParentFragment()).getSelectedGroupName();
                }
                if (reportType == 2) {
                    String name = "";
                    if (getParentFragment() != null) {
                        name = ((ExerciseTypeAnalysisFragment) getParentFragment()).getSubjectName();
                    }
                    if (analysisType.equals(GROUP_WHOLE)) {
                        titleName = name;
                    } else {
                        titleName = name + " " + titleName;
                    }
                }
                Bundle bundle = new Bundle();
                // The tapped row's index in the right list, which follows header order just as the
                // cached entries built by buildStatData do.
                bundle.putInt("position", position);
                bundle.putString("titleName", titleName);
                bundle.putString("analysisType", analysisType);
                startActivityWithBundle(ExerciseTypeRecordAnalysisActivity.class, bundle);
            }
                });
            }

    private void updateLabels() {
        if (analysisType.equals(GROUP_WHOLE)) {
            binding.tvTitle.setText(R.string.text_exercise_type_group_avg_score);
            binding.tvScore.setText(R.string.text_average_score);
        } else {
            binding.tvTitle.setText(R.string.text_exercise_type_student_score);
            binding.tvScore.setText(R.string.text_score);
        }
    }

    /**
     * 初始化Fragment
     *
     * @param subjectCode 科目代码
     */
    public static ExerciseTypeAnalysisChildFragment newInstance(int reportType, String analysisType, String examNo, long taskId, int subjectCode) {
        ExerciseTypeAnalysisChildFragment fragment = new ExerciseTypeAnalysisChildFragment();
        // Each key stored here is read back in initView under the same name.
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putString(ANALYSIS_TYPE_KEY, analysisType);
        bundle.putLong(TASK_ID_KEY, taskId);
        bundle.putString(EXAM_NO_KEY, examNo);
        bundle.putInt(SUBJECT_CODE_KEY, subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View createFooterView() {
        View footerView = new View(getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(getContext(), 32.0F)));
        return footerView;
    }

    @Override
    public void showError(String message) {
        // While the fragment is added, the generic empty-result text replaces the presenter's
        // message. Retry reloads without a student filter.
        showEmptyView(isAdded() ? getString(R.string.empty_search_result) : message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestData(null);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param studentName 学生名字
     */
    public void refreshData(String studentName) {
        showLoading();
        requestData(studentName);
    }

    /**
     * 调用接口获取数据
     *
     * @param studentName 学生名字
     */
    public void requestData(String studentName) {
        // reportType 2 keys the request by taskId, sent as a string, and by the subject code from
        // the arguments. Other report types key it by examNo and the first selected subject only.
        // Mode 1 asks for group data and mode 2 for per-student data.
        if (reportType == 2) {
            String taskId = String.valueOf(this.taskId);
            if (analysisType.equals(GROUP_WHOLE)) {//班级整体情况
                presenter.loadQuestionTypeStat(userId, 1, taskId, studentName, subjectCode, selectedGroups);
            } else {//学生个人情况
                presenter.loadQuestionTypeStat(userId, 2, taskId, studentName, subjectCode,selectedGroups);
            }
        } else {
            // With no subject selected, nothing is requested here.
            if(selectedSubjects.size()>0){
                int subjectCode = selectedSubjects.get(0);
                if (analysisType.equals(GROUP_WHOLE)) {
                    presenter.loadQuestionTypeStat(userId, 1, examNo, studentName, subjectCode, selectedGroups);
                } else {
                    // A student-name search in student mode sends the single group id 0 in place
                    // of the selected groups.
                    if(studentName==null){
                        presenter.loadQuestionTypeStat(userId, 2, examNo, studentName, subjectCode, selectedGroups);
                    }else{
                        List<Long> selectedGroup = new ArrayList<>();
                        selectedGroup.add(0L);
                        presenter.loadQuestionTypeStat(userId, 2, examNo, studentName, subjectCode, selectedGroup);
                    }
                }
            }
        }

    }


    /**
     * 设置选中的班级组
     *
     * @param selectedClasses 班级组合集
     */
    public void setSelectedGroups(List<Long> selectedClasses) {
        // The caller's list is stored as it is, so later changes to it affect the next request.
        selectedGroups = selectedClasses;
    }

    /**
     * 获取展示StatusView目标区域的View
     *
     * @return 返回StatusView目标区域的View
     */
    @Override
    public View getStatusTargetView() {
        return binding.scrollableLayout;
    }

    /**
     * 显示题型得分率统计
     *
     * @param questionType 题型得分率统计信息
     */
    @Override
    public void showQuestionTypeStat(QuestionTypeStatEntity questionType) {
        // An answer that arrives after onDestroyView finds binding null and is dropped.
        if (binding == null) {
            return;
        }
        hideLoading();
        headers = questionType.getHeaderList();
        records = questionType.getRecordList();
        //提供本地缓存数据
        List<ExerciseTypeRecordInfo> cacheTypeRecords = buildStatData();
        ReportAnalysisCache.getInstance().setExerciseTypeRecords(cacheTypeRecords);
        // Each load reselects the first type, so records must hold at least one row for the get(0)
        // below.
        selectedPosition = 0;
        if (analysisType.equals(GROUP_WHOLE)) {
            AAOptions nightingaleOptions = ChartOptionsBuilder.buildQuestionTypeDifficultyChart(records);
            binding.aaChartView.aa_drawChartWithChartOptions(nightingaleOptions);
        }
        nameAdapter.setSelectedPosition(selectedPosition);
        nameAdapter.setNewData(records);
        //获取选中位置的scoreRates
        scoreRates = records.get(selectedPosition).getValueList();
        int headSize = headers.size();
        if (scoreRates.size() == headSize) {
            for (int i = 0; i < headSize; i++) {
                scoreRates.get(i).setName(headers.get(i).getName());
            }
        }
        statisticsAdapter.setNewData(scoreRates);
        // Both lists return to the top, so a new result never opens at a stale scroll offset.
        binding.recyclerLeft.scrollToPosition(0);
        binding.recyclerRight.scrollToPosition(0);
    }

    /**
     * 设置选中的科目组
     * @param selectedSubjects 科目组
     */
    public void setSelectedSubjects(List<Integer> selectedSubjects) {
        this.selectedSubjects = selectedSubjects;
    }

    @Override
    public void showMessage(String message) {
        // The presenter's message is shown as it is, with the same retry that reloads without a
        // student filter.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestData(null);
            }
        });
    }

    @Override
    public void setPresenter(QuestionTypeContract.QuestionTypePresenter presenter) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // Set to null so that presenter callbacks arriving later return early in
        // showQuestionTypeStat.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared cache, then detaches the presenter and drops it so that it no longer
        // calls back into this fragment.
        ReportAnalysisCache.getInstance().clearExerciseTypeRecords();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }
}
