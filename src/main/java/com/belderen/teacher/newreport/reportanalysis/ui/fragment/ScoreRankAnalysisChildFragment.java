/*
 * Shows a score-and-rank analysis as two linked lists: a left list of groups or students, and a
 * right table with the per-subject results of the selected row. initView reads the arguments,
 * builds both lists and the compare-exam picker, attaches the two presenters and requests data.
 * The score-rank presenter answers through showScoreRanks, which fills both lists, selects the
 * first row and caches a subject-first regrouping of the results. Tapping a left row swaps the
 * right table behind a fade, tapping a right item opens the subject screen, and coming back from a
 * picker reloads. The compare exam, selected groups and selected subjects are kept in fields and
 * sent with every load.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentScoreRankAnalysisChildBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.ScoreRankEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.BatchCompareExamActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.CompareHomeworkListActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.ScoreRankSubjectAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ScoreRankGroupAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ScoreRankStatisticsAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ScoreRankStudentAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.activity.CompareExamListActivity;
import com.belderen.teacher.analysis.contract.DisplayContract;
import com.belderen.teacher.analysis.contract.ScoreRankContract;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.ScoreRankSubjectInfo;
import com.belderen.teacher.analysis.presenter.ReportSwitchPresenter;
import com.belderen.teacher.analysis.presenter.ScoreRankPresenter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: ScoreRankView receives ranked results, and DisplayView
 * receives compare-exam information and the setting flag.
 */
public class ScoreRankAnalysisChildFragment extends BaseFragment implements ScoreRankContract.ScoreRankView,
        DisplayContract.DisplayView {
    /**
     * Public so callers can build the arguments, and it is also passed on to the subject analysis
     * screen. Only GROUP_WHOLE is compared in this class, so every other analysis type,
     * STUDENT_DETAIL included, takes the student branch.
     */
    public static final String ANALYSIS_TYPE_KEY = "analysisType";
    public static final String GROUP_WHOLE = "groupWhole";
    public static final String STUDENT_DETAIL = "studentDetail";
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String TASK_ID_KEY = "taskId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String SUBJECT_CODE_KEY = "subjectCode";
    private static final String GRADE_ID_KEY = "gradeId";
    private FragmentScoreRankAnalysisChildBinding binding;
    /**
     * 2 selects the homework path (homework picker, taskId as the id, one subject); any other
     * value takes the exam path, and 1 also allows the setting label.
     */
    private int reportType;
    private String analysisType;
    private long taskId;
    private String examNo;
    private int gradeId;
    /**
     * Read from UserSession in initView and sent with every load.
     */
    private long teacherId;
    /**
     * Null until a compare exam is known; set by showCompareMessage, setCompareExam,
     * showCompareExam or a picker result, and passed unchanged to the presenter on the next load.
     */
    private String compareExamNo;
    private String compareExamName;
    private int subjectCode;
    /**
     * Set by showProgress; for exams it sends the modify button to the batch picker, and it makes
     * a picker result reload without reading any extras.
     */
    private boolean isSetting;
    // 分组adapter
    private ScoreRankGroupAdapter groupAdapter;
    // 学生信息adapter
    private ScoreRankStudentAdapter studentAdapter;
    // 学科统计信息adapter
    private ScoreRankStatisticsAdapter statisticsAdapter;
    /**
     * Created in onLazyLoad or initView when null, and detached and set to null in onDestroyView.
     */
    private ScoreRankContract.ScoreRankPresenter scoreRankPresenter;
    // 获取对比考试名称
    private DisplayContract.DisplayPresenter compareExamPresenter;
    // 组别
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * Used only for exam reports; homework loads build their own one-element list from subjectCode
     * instead.
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    // 当前选出的位置
    private int selectedPosition;
    /**
     * Rows of the right table, which are the subject results of the selected left row; the click
     * listener writes it and the fade's end action reads it.
     */
    private List<ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity> subjectResultList;
    /**
     * Optional; told when the single-exam picker returns a new compare exam.
     */
    private CompareExamSelectListener compareExamListener;
    /**
     * Turns row-major results (each group or student holding its own subject list) into
     * subject-major records for the subject detail screen. Subject order comes from the first
     * entry, and every other entry's list is read at the same index i, so each entry must list the
     * same subjects in the same order. Example: 3 students with 2 subjects give 2 infos of 3
     * records each, where record j of subject i comes from student j's subject i. An empty input
     * fails at get(0).
     */
    private List<ScoreRankSubjectInfo> buildSubjectCompareList(List<ScoreRankEntity.AnalysisResultEntity>
                                                                       analysisResultList){
        List<ScoreRankSubjectInfo> scoreSubjectList = new ArrayList<>();
        // 以学科集合为循环的主体，然后将每个学生在该学科的考试结果集合起来
        List<ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity> subjectRankList = analysisResultList.get(0)
                .getSubjectResultList();
        for (int i = 0, sid = subjectRankList.size(); i < sid; i++) {
            ScoreRankSubjectInfo scoreSubjectInfo = new ScoreRankSubjectInfo();
            scoreSubjectInfo.setSubjectCode(subjectRankList.get(i).getSubjectCode());
            scoreSubjectInfo.setSubjectName(subjectRankList.get(i).getSubjectName());
            List<ScoreRankSubjectInfo.ScoreRankSubjectRecord> recordList = new ArrayList<>();
            // One record per group or student, kept in input order so record j matches left row j.
            for (int j = 0, st = analysisResultList.size(); j < st; j++) {
                ScoreRankSubjectInfo.ScoreRankSubjectRecord item = new ScoreRankSubjectInfo.ScoreRankSubjectRecord();
                // groupName
                item.setGroupName(analysisResultList.get(j).getGroupName());
                // studentName
                item.setStudentName(analysisResultList.get(j).getStudentName());
                // schoolNo
                item.setSchoolNo(analysisResultList.get(j).getSchoolNo());
                // htSchoolNo
                item.setHuikeNo(analysisResultList.get(j).getHtSchoolNo());
                // score
                item.setScore(analysisResultList.get(j).getSubjectResultList().get(i).getScore());
                // groupRank
                item.setGroupRank(analysisResultList.get(j).getSubjectResultList().get(i)
                        .getGroupRank());
                // groupRankDist
                item.setGroupRankDist(analysisResultList.get(j).getSubjectResultList().get(i)
                        .getGroupRankDist());
                // gradeRank
                item.setGradeRank(analysisResultList.get(j).getSubjectResultList().get(i)
                        .getGradeRank());
                // gradeRankDist
                item.setGradeRankDist(analysisResultList.get(j).getSubjectResultList().get(i)
                        .getGradeRankDist());
                recordList.add(item);
            }
            scoreSubjectInfo.setRecords(recordList);
            scoreSubjectList.add(scoreSubjectInfo);
        }
        return scoreSubjectList;
    }

    /**
     * Must run after analysisType is read, because the header, the left adapter, the left width
     * and the statistics adapter all depend on it. Only one of groupAdapter and studentAdapter is
     * created, so later code branches on the same analysisType before touching either one.
     */
    private void initResultLists() {
        updateHeaderForType();
        // 初始化左列RecyclerView
        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerLeft.setHasFixedSize(true);
        binding.recyclerLeft.setNestedScrollingEnabled(false);
        // Group rows get an 88dp column and student rows a 120dp column, converted to pixels by
        // dp2px.
        if (analysisType.equals(GROUP_WHOLE)) {
            groupAdapter = new ScoreRankGroupAdapter(null);
            binding.recyclerLeft.setAdapter(groupAdapter);
            binding.leftContainer.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dp2px(getContext(),
                    88.0F), ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            studentAdapter = new ScoreRankStudentAdapter(null);
            binding.recyclerLeft.setAdapter(studentAdapter);
            binding.leftContainer.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dp2px(getContext(),
                    120.0F), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        binding.recyclerLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row that is already selected does nothing, which avoids a pointless
                // fade. selectedPosition is reset to 0 by each new result.
                if (selectedPosition == position) return;
                selectedPosition = position;
                if (analysisType.equals(GROUP_WHOLE)) {
                    // The list is captured before the fade starts; the end action reads the field
                    // when it runs, not when it is scheduled.
                    subjectResultList = groupAdapter.getItem(position).getSubjectResultList();
                    groupAdapter.setSelectedPosition(selectedPosition);
                    // A full refresh redraws both the old and the new row, so the highlight moves.
                    groupAdapter.notifyDataSetChanged();
                } else {
                    subjectResultList = studentAdapter.getItem(position).getSubjectResultList();
                    studentAdapter.setSelectedPosition(selectedPosition);
                    studentAdapter.notifyDataSetChanged();
                }
                // Any running animation is cleared before the new fade starts.
                if (binding.recyclerRight.isAnimating()) {
                    binding.recyclerRight.clearAnimation();
                }
                // Fades out over 200ms, swaps the data and scrolls to the top while the table is
                // invisible, then fades back in over 200ms, for 400ms in total.
                binding.recyclerRight.animate().alpha(0f).setDuration(200)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                statisticsAdapter.setNewData(subjectResultList);
                                // 右侧统计结果table滚动到顶部
                                binding.recyclerRight.scrollToPosition(0);
                                binding.recyclerRight.animate().alpha(1f).setDuration(200).start();
                            }
                        }).start();
            }
        });
        // 初始化右表RecylerView
        binding.recyclerRight.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerRight.setHasFixedSize(true);
        binding.recyclerRight.setNestedScrollingEnabled(false);
        // Divider inset by 16dp on both sides, in the divider colour.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getBaseActivity());
        builder.margin(ScreenUtils.dp2px(getBaseActivity(), 16.0F));
        binding.recyclerRight.addItemDecoration(builder
                .color(ContextCompat.getColor(getBaseActivity(), R.color.divider))
                .build());
        // 统计结果adapter
        statisticsAdapter = new ScoreRankStatisticsAdapter(null);
        // Set before any data arrives, so rows bind for the right mode from the start.
        statisticsAdapter.setAnalysisType(analysisType);
        // 添加footerView
        statisticsAdapter.addFooterView(createFooterView());
        binding.recyclerRight.setAdapter(statisticsAdapter);
        // A child click in a right row opens the subject screen with that row's position, which is
        // an index in the same subject order that showScoreRanks cached.
        binding.recyclerRight.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString(ANALYSIS_TYPE_KEY, analysisType);
                startActivityWithBundle(ScoreRankSubjectAnalysisActivity.class, bundle);
            }
        });
    }

    /**
     * Group mode hides the group-rank column and labels the score as an average and the left
     * column as class; student mode shows group rank, a plain score and the group/number title.
     */
    private void updateHeaderForType() {
        if (analysisType.equals(GROUP_WHOLE)) {
            binding.groupRank.setVisibility(View.GONE);
            binding.score.setText(R.string.text_avg_score);
            binding.leftTitle.setText(R.string.text_class_name);
        } else {
            binding.groupRank.setVisibility(View.VISIBLE);
            binding.score.setText(R.string.text_score);
            binding.leftTitle.setText(R.string.text_student_group_no_title);
        }
    }

    /**
     * All six values are stored in the arguments and read back in initView, so they survive the
     * framework re-creating the fragment.
     */
    public static ScoreRankAnalysisChildFragment newInstance(int reportType, String analysisType,
                                                             String examNo, long taskId, int subjectCode, int gradeId) {
        ScoreRankAnalysisChildFragment fragment = new ScoreRankAnalysisChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putString(ANALYSIS_TYPE_KEY, analysisType);
        bundle.putLong(TASK_ID_KEY, taskId);
        bundle.putString(EXAM_NO_KEY, examNo);
        bundle.putInt(SUBJECT_CODE_KEY, subjectCode);
        bundle.putInt(GRADE_ID_KEY, gradeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError(String message) {

    }

    /**
     * A blank 32dp-tall view with full width, used only as spacing.
     */
    private View createFooterView() {
        View footerView = new View(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(getContext(), 32.0F));
        footerView.setLayoutParams(lp);
        return footerView;
    }

    /**
     * The retry reloads with a null student filter, so any earlier search term is dropped.
     */
    @Override
    public void showLoadError(String message) {
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadAnalysisData(null);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return binding.container;
    }

    /**
     * Stores the compare exam reported by the display presenter; a non-null number is also shown
     * in the header through showCompareExam.
     */
    @Override
    public void showCompareMessage(String compareExamNo, String compareExamName) {
        this.compareExamNo = compareExamNo;
        this.compareExamName = compareExamName;
        if (compareExamNo == null) {
            // 尚未设置比较考试
            if (compareExamNo != null) {
                showCompareExam(compareExamNo, compareExamName);
                if (compareExamListener != null)
                    compareExamListener.onCompareExamChanged(compareExamNo, compareExamName);
            }
        } else {
            showCompareExam(compareExamNo, compareExamName);
        }
    }

    /**
     * Replaces any earlier listener; null turns notifications off.
     */
    public void setCompareExamListener(CompareExamSelectListener listener) {
        this.compareExamListener = listener;
    }

    /**
     * Only stores the values and leaves the header unchanged; they take effect on the next load.
     */
    public void setCompareExam(String compareExamNo, String compareExamName) {
        this.compareExamNo = compareExamNo;
        this.compareExamName = compareExamName;
    }

    /**
     * Keeps the caller's list by reference; nothing reloads until reloadWithStudent or
     * loadAnalysisData is called.
     */
    public void setSelectedGroups(List<Long> selectedGroups) {
        this.selectedGroupIds = selectedGroups;
    }

    /**
     * Creates and attaches the presenters only if they are absent, so running after initView, or
     * before it, reuses the same instances.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (scoreRankPresenter == null) {
            scoreRankPresenter = new ScoreRankPresenter();
        }
        scoreRankPresenter.attachView(this);
        if (compareExamPresenter == null) {
            compareExamPresenter = new ReportSwitchPresenter();
        }
        compareExamPresenter.attachView(this);
    }

    /**
     * Keeps the caller's list by reference; it applies only to exam reports on the next load.
     */
    public void setSelectedSubjects(List<Integer> selectedSubjectCodes) {
        this.selectedSubjectIds = selectedSubjectCodes;
    }

    /**
     * A null name hides the title with INVISIBLE, which keeps its space in the layout, and clears
     * the name text.
     */
    public void showCompareExam(String compareExamNo, String compareExamName) {
        this.compareExamNo = compareExamNo;
        this.compareExamName = compareExamName;
        if (compareExamName != null) {
            binding.title.setVisibility(View.VISIBLE);
            binding.name.setText(compareExamName);
        } else {
            binding.title.setVisibility(View.INVISIBLE);
            binding.name.setText("");
        }
    }

    /**
     * Expects at least one result, because both buildSubjectCompareList and the line that seeds
     * the right table read entry 0.
     */
    @Override
    public void showScoreRanks(List<ScoreRankEntity.AnalysisResultEntity> analysisResults) {
        hideLoading();
        // 构建比较分析列表项
        List<ScoreRankSubjectInfo> scoreSubjectList = buildSubjectCompareList(analysisResults);
        // 存储入缓存
        ReportAnalysisCache.getInstance().setScoreRankSubjects(scoreSubjectList);
        // Selection goes back to the first row. The position is set before setNewData, so the
        // first bind already highlights row 0.
        selectedPosition = 0;
        subjectResultList = analysisResults.get(0).getSubjectResultList();
        if (analysisType.equals(GROUP_WHOLE)) {
            groupAdapter.setSelectedPosition(selectedPosition);
            groupAdapter.setNewData(analysisResults);
        } else {
            studentAdapter.setSelectedPosition(selectedPosition);
            studentAdapter.setNewData(analysisResults);
        }
        statisticsAdapter.setNewData(subjectResultList);
        // 左右recycler均滚动至第一项
        binding.recyclerLeft.scrollToPosition(0);
        binding.recyclerRight.scrollToPosition(0);
    }

    @Override
    public void setPresenter(ScoreRankContract.ScoreRankPresenter presenter) {

    }

    /**
     * When attached, the empty-search text replaces msg; isAdded guards getString, which needs an
     * attached context. The retry reloads with no student filter.
     */
    @Override
    public void showMessage(String msg) {
        showEmptyView(isAdded() ? getString(R.string.empty_search_result) : msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                loadAnalysisData(null);
            }
        });
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults, such as reportType 0, which takes the
        // exam path.
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_KEY);
            analysisType = getArguments().getString(ANALYSIS_TYPE_KEY);
            taskId = getArguments().getLong(TASK_ID_KEY);
            examNo = getArguments().getString(EXAM_NO_KEY);
            subjectCode = getArguments().getInt(SUBJECT_CODE_KEY);
            gradeId = getArguments().getInt(GRADE_ID_KEY);
        }

        // 可以选择对比的考试
        binding.compare.setVisibility(View.VISIBLE);
        // Homework reports label the compare row and button for homework; all other report types
        // use the exam labels.
        if (reportType == 2) {
            binding.title.setText(R.string.text_compare_homework_name);
            binding.modify.setText(R.string.text_modify_previous_homework);
        } else {
            binding.title.setText(R.string.text_compare_exam_name);
            binding.modify.setText(R.string.text_modify_previous_exam);
        }
        // Runs after the arguments are read, because the list setup branches on analysisType.
        initResultLists();
        // 重定向对比考试/跨考试
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (result.getData() == null) return;
                            if (isSetting) {
                                reloadWithStudent(null);
                            } else {
                                // Outside setting mode a reload needs a compareExamNo extra; the
                                // name may be null, which hides the title.
                                String compareExamNo = result.getData().getStringExtra("compareExamNo");
                                String compareExamName = result.getData().getStringExtra("compareExamName");
                                if (compareExamNo != null) {
                                    showCompareExam(compareExamNo, compareExamName);
                                    if (compareExamListener != null)
                                        compareExamListener.onCompareExamChanged(compareExamNo, compareExamName);
                                    reloadWithStudent(null);
                                }
                            }
                        }
                    }
                });
        // Homework opens the homework picker with grade, exam and subject; exams open the batch
        // picker in setting mode and the single-exam picker otherwise. All three answer through
        // the launcher above.
        binding.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (reportType == 2) {
                    intent = new Intent(getBaseActivity(), CompareHomeworkListActivity.class);
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("examNo", examNo);
                    intent.putExtra("subjectCode", subjectCode);
                } else {
                    if (isSetting) {
                        intent = new Intent(getBaseActivity(), BatchCompareExamActivity.class);
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("examNo", examNo);
                    } else {
                        intent = new Intent(getBaseActivity(), CompareExamListActivity.class);
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("examNo", examNo);
                    }
                }
                launcher.launch(intent);
            }
        });

        // Read each time the view is set up and reused by every load.
        teacherId = UserSession.getInstance().getTeacherId();
        if (scoreRankPresenter == null) {
            scoreRankPresenter = new ScoreRankPresenter();
        }
        scoreRankPresenter.attachView(this);
        if (compareExamPresenter == null) {
            compareExamPresenter = new ReportSwitchPresenter();
        }
        compareExamPresenter.attachView(this);
        // The answer comes back through this fragment's DisplayView callbacks and may set the
        // compare exam and isSetting.
        compareExamPresenter.loadData();
        // First load with no student filter; the compare exam may still be null at this point.
        reloadWithStudent(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The binding is valid only between here and onDestroyView, where it is set to null.
        binding = FragmentScoreRankAnalysisChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy rather than onDestroyView, so the cached subjects survive while
        // only the view is re-created.
        ReportAnalysisCache.getInstance().clearScoreRankSubjects();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // The presenters go with the view; the next view creates and attaches new ones.
        if (scoreRankPresenter != null) {
            scoreRankPresenter.detachView();
            scoreRankPresenter = null;
        }
        if (compareExamPresenter != null) {
            compareExamPresenter.detachView();
            compareExamPresenter = null;
        }
        this.binding = null;
    }

    /**
     * Shows loading, then loads; a null studentCodeOrName is passed through as no filter.
     */
    public void reloadWithStudent(String studentCodeOrName) {
        showLoading();
        loadAnalysisData(studentCodeOrName);
    }

    /**
     * Needs an attached scoreRankPresenter. The boolean is true only in group mode. Homework sends
     * taskId as a string with a one-subject list, so taskId 1052 and subjectCode 3 send "1052" and
     * [3]; exams send examNo with selectedSubjectIds. The compare exam and selected groups are
     * sent in both cases.
     */
    public void loadAnalysisData(String studentCodeOrName) {
        if (reportType == 2) {
            String homeworkId = String.valueOf(taskId);
            List<Integer> subjectIds = new ArrayList<>();
            subjectIds.add(subjectCode);
            if (analysisType.equals(GROUP_WHOLE)) {
                scoreRankPresenter.loadScoreRank(teacherId, true, homeworkId, compareExamNo, studentCodeOrName
                        , subjectIds, selectedGroupIds);
            } else {
                scoreRankPresenter.loadScoreRank(teacherId, false, homeworkId,
                        compareExamNo, studentCodeOrName, subjectIds, selectedGroupIds);
            }
        } else {
            if (analysisType.equals(GROUP_WHOLE)) {
                scoreRankPresenter.loadScoreRank(teacherId, true, examNo, compareExamNo, studentCodeOrName,
                        selectedSubjectIds, selectedGroupIds);
            } else {
                scoreRankPresenter.loadScoreRank(teacherId, false, examNo,
                        compareExamNo, studentCodeOrName, selectedSubjectIds, selectedGroupIds);
            }
        }
    }

    @Override
    public void showCompareExams(List<ScoreRankEntity.CompareExamEntity> compareExams) {
        // An empty list leaves the header as it was.
        if (!compareExams.isEmpty()) {
            StringBuilder nameSb = new StringBuilder();
            for (int i = 0, size = compareExams.size(); i < size; i++) {
                String compareExamName = compareExams.get(i).getCompareExamName();
                // A null name is shown as "--", so names A, null and C read "A，--，C" with
                // full-width commas.
                if (compareExamName == null) {
                    compareExamName = "--";
                }
                nameSb.append(compareExamName);
                if (i != size - 1) {
                    nameSb.append("，");
                }
            }
            // The text can only be empty when the single exam's name is the empty string; in that
            // case the title is hidden.
            if (!nameSb.toString().isEmpty()) {
                binding.title.setVisibility(View.VISIBLE);
                binding.name.setText(nameSb.toString());
            } else {
                binding.title.setVisibility(View.INVISIBLE);
                binding.name.setText("");
            }
        }
    }

    @Override
    public void showProgress(boolean isSetting) {
        this.isSetting = isSetting;
        if (isSetting && reportType == 1) {
            binding.modify.setText(R.string.text_setting);
        }
    }

    /**
     * Package-private callback used to pass a newly picked compare exam to the owner.
     */
    interface CompareExamSelectListener {
        void onCompareExamChanged(String compareExamNo, String compareExamName);
    }

}
