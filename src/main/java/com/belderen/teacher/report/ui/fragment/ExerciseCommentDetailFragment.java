/*
 * Shows the analysis detail of one exercise in a report: the exercise text, answers, knowledge
 * points, explanations, source and difficulty, plus a grid of per-question term statistics.
 * newInstance packs the arguments, initView reads them back and posts InitContentRunnable 300 ms
 * later, and that runnable sets up the list, builds header and term sections, fills the text views
 * and hides the loading view. Clicks on term items and header children open student dialogs, the
 * combination option dialog or CustomScoreIntervalGroupActivity, and record statistics events. A
 * CustomScoreIntervalEvent for this exercise makes the presenter reload one question's terms, and
 * updateTermInfo merges them into exerciseInfo and rebuilds every section. onCreate registers with
 * the event bus, onActivityCreated creates the presenter, and onDestroy undoes all of this and
 * drops any pending runnable.
 */
package com.belderen.teacher.report.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.analysis.contract.ExerciseCommentContract;
import com.belderen.teacher.analysis.event.CustomScoreIntervalEvent;
import com.belderen.teacher.analysis.presenter.ExerciseCommentPresenter;
import com.belderen.teacher.report.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.report.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.report.entity.ExamPaperAnalysisSection;
import com.belderen.teacher.report.entity.StudentInfoEntity;
import com.belderen.teacher.report.ui.activity.CustomScoreIntervalGroupActivity;
import com.belderen.teacher.report.ui.adapter.QuestionTernInfoAdapter;
import com.belderen.teacher.report.ui.dialog.CombinationOptionAnalysisDialog;
import com.belderen.teacher.report.ui.dialog.StudentListDialog;
import com.belderen.teacher.report.ui.dialog.StudentsInfoDialog;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.RichTextUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseCommentDetailFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer, ExerciseCommentContract.ExerciseDetailView {

    /**
     * Argument keys written by newInstance and read by initView; both must use the same constants,
     * or initView gets default values back.
     */
    private static final String KEY_PVID = "pvid";
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_IS_SCHOOL_HOMEWORK = "isSchoolHomework";
    private static final String KEY_IS_JUDGE_BY_SCORE = "isJudgeByScore";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_GROUP_NAME = "groupName";
    private static final String KEY_EXERCISE_INFO = "exerciseInfo";

    /**
     * Created once in onActivityCreated and set to null in onDestroy; this class calls it only
     * from the score interval event handler.
     */
    private ExerciseCommentContract.ExerciseDetailPresenter presenter;

    /**
     * pvid
     */
    private String pvid;
    /**
     * 报告类型
     */
    private int reportType;
    /**
     * 是否是校本作业
     */
    private boolean isSchoolHomework;
    /**
     * Together with isSchoolHomework this picks the section mode: score sections unless the report
     * is school homework that is not judged by score, in which case count sections are built.
     */
    private boolean isJudgeByScore;
    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 任务Id
     */
    private long taskId;
    /**
     * 年级id
     */
    private int gradeId;
    /**
     * 分组id
     */
    private long groupId;
    /**
     * 分组名称
     */
    private String groupName;
    /**
     * 习题信息
     */
    private ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exerciseInfo;

    /**
     * A single kept instance, so onDestroy can remove exactly the callback that initView posted.
     */
    private InitContentRunnable initRunnable = new InitContentRunnable();
    /**
     * Stays null until InitContentRunnable calls setupRecyclerView; every setNewData call goes
     * through this field.
     */
    private QuestionTernInfoAdapter termAdapter;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rb_difficult_degree)
    RatingBar mRbDifficultDegree;
    @BindView(R.id.tv_exercise_overview)
    TextView mTvExerciseOverview;
    @BindView(R.id.tv_exercise_content)
    FlexibleRichTextView mTvExerciseContent;
    @BindView(R.id.tv_answer_info)
    FlexibleRichTextView mTvAnswerInfo;
    @BindView(R.id.tv_knowledge_info)
    TextView mTvKnowledgeInfo;
    @BindView(R.id.tv_analysis_info)
    FlexibleRichTextView mTvAnalysisInfo;
    @BindView(R.id.tv_source)
    TextView mTvSource;


    /**
     * The framework re-creates fragments through this no-argument constructor, so all state must
     * travel in the arguments bundle built by newInstance.
     */
    public ExerciseCommentDetailFragment() {
        // Required empty public constructor
    }

    /**
     * @param pvid                   pvid
     * @param reportType             report type
     * @param isJudgeByScore         is judge by score
     * @param isSchoolHomework       is school homework
     * @param examNo                 exam no
     * @param taskId                 task id
     * @param gradeId                grade id
     * @param examPaperAnalysisEntry analysis entrance
     * @return ExerciseCommentDetailFragment
     */
    public static ExerciseCommentDetailFragment newInstance(String pvid, int reportType, boolean isJudgeByScore,
                                                            boolean isSchoolHomework, String examNo, Long taskId,
                                                            int gradeId, long groupId, String groupName,
                                                            ExamPaperAnalysisEntity.ExerciseInfoViewsEntity examPaperAnalysisEntry) {
        // taskId is a boxed Long that putLong unboxes, so callers must pass a non-null value or
        // this throws NullPointerException.
        ExerciseCommentDetailFragment fragment = new ExerciseCommentDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PVID, pvid);
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putBoolean(KEY_IS_JUDGE_BY_SCORE, isJudgeByScore);
        args.putBoolean(KEY_IS_SCHOOL_HOMEWORK, isSchoolHomework);
        args.putString(KEY_EXAM_NO, examNo);
        args.putLong(KEY_TASK_ID, taskId);
        args.putInt(KEY_GRADE_ID, gradeId);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GROUP_NAME, groupName);
        // The exercise entity is stored as a Serializable and read back with getSerializable and a
        // cast in initView.
        args.putSerializable(KEY_EXERCISE_INFO, examPaperAnalysisEntry);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; nothing is filled in until the delayed InitContentRunnable
        // runs.
        return inflater.inflate(R.layout.fragment_exercise_comment_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a single presenter per fragment instance even if this callback runs
        // again; the presenter gets this fragment as its view.
        if (presenter == null) {
            presenter = new ExerciseCommentPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults, and a null exerciseInfo makes
        // loadTermSections and refreshAllViews do nothing.
        if (getArguments() != null) {
            pvid = getArguments().getString(KEY_PVID);
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            isSchoolHomework = getArguments().getBoolean(KEY_IS_SCHOOL_HOMEWORK);
            isJudgeByScore = getArguments().getBoolean(KEY_IS_JUDGE_BY_SCORE);
            exerciseInfo = (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity) getArguments().getSerializable(KEY_EXERCISE_INFO);
            examNo = getArguments().getString(KEY_EXAM_NO);
            taskId = getArguments().getLong(KEY_TASK_ID);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
            groupId = getArguments().getLong(KEY_GROUP_ID);
            groupName = getArguments().getString(KEY_GROUP_NAME);
        }
        // The loading view stays visible until InitContentRunnable ends with hideLoading, 300 ms
        // or more after this call.
        showLoading();
        mHandler.postDelayed(initRunnable, 300L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by the unregister call in onDestroy, which lets
        // onCustomScoreIntervalConfigEvent receive events.
        EventBusHelper.getInstance().register(this);
    }

    private void setupRecyclerView() {
        // With nested scrolling off, the grid scrolls as part of the NestedScrollView that
        // getScrollableView returns, not on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no data; loadTermSections and updateTermInfo supply it through
        // setNewData.
        termAdapter = new QuestionTernInfoAdapter(R.layout.item_exercise_detail_term_item,
                R.layout.item_exercise_detail_term_header, null);
        mRecyclerView.setAdapter(termAdapter);
        // Item clicks index into the adapter's current data, so positions follow the order that
        // the build methods produced. Sections whose term t is null do nothing. A term with zero
        // students shows a toast. Any other term opens the student dialog with type 0 and the
        // term's own percentage.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExamPaperAnalysisSection analysisSection = termAdapter.getData().get(position);
                long questionId = analysisSection.getQuestionId();
                AnalysisTermInfosEntity.TermInfosEntity entity = analysisSection.t;
                if (entity != null) {
                    if (entity.getTermCount() == 0) {
                        showToastRes(R.string.no_student);
                    } else {
                        // isObjective on the term entity was copied from its question by the build
                        // methods before the sections were created.
                        boolean isObjective = entity.isObjective();
                        List<StudentInfoEntity> allStudentEntities = entity.getStudentAnalysisInfos();
                        String rate = entity.getCountPercent();
                        showStudentsDialog(questionId, isObjective, 0, allStudentEntities, rate);
                    }
                }
            }
        });

        /*view click event*/
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Child clicks act only on header sections; clicks on term sections fall through.
                int id = v.getId();
                ExamPaperAnalysisSection analysisSection = termAdapter.getData().get(position);
                long questionId = analysisSection.getQuestionId();
                double fullScore = analysisSection.getFullScore();
                if (analysisSection.isHeader) {
                    boolean isObjective = analysisSection.isObjective();
                    if (id == R.id.tv_un_answer_num) {
                        ArrayList<String> studentList = (ArrayList<String>) analysisSection.getUnAnswerStudentNames();
                        // A null name list opens no dialog.
                        if (studentList != null) {
                            showUnAnswerStudentsDialog(studentList);
                        }
                    } else if (id == R.id.tv_excellent_num) {
                        // The excellent dialog (type 1) opens only when the mark info exists and
                        // has at least one student; rate is passed empty.
                        recordClickEvent(27);
                        AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity = analysisSection.getExcellentInfosEntity();
                        if (excellentInfosEntity != null && excellentInfosEntity.getStudentCount() > 0) {
                            showStudentsDialog(questionId, isObjective, 1, excellentInfosEntity.getStudentInfos(), "");
                        }
                    } else if (id == R.id.tv_mistake_num) {
                        // The mistake dialog (type 2) follows the same rule as the excellent one,
                        // with students taken from the mistake mark info.
                        recordClickEvent(28);
                        AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity = analysisSection.getMistakeInfosEntity();
                        if (mistakeInfosEntity != null && mistakeInfosEntity.getStudentCount() > 0) {
                            showStudentsDialog(questionId, isObjective, 2, mistakeInfosEntity.getStudentInfos(), "");
                        }
                    } else if (id == R.id.tv_modify) {
                        recordClickEvent(25);
                        // Arguments for the custom score interval screen: exerciseId is left out
                        // when exerciseInfo is null, and the question's full score goes in as
                        // totalScore.
                        Bundle bundle = new Bundle();
                        bundle.putLong("taskId", taskId);
                        if (exerciseInfo != null) {
                            bundle.putLong("exerciseId", exerciseInfo.getExerciseId());
                        }
                        bundle.putLong("questionId", questionId);
                        bundle.putInt("configPlatform", 2);
                        bundle.putDouble("totalScore", fullScore);
                        bundle.putBoolean("isQuestion", true);
                        launchActivity(CustomScoreIntervalGroupActivity.class, bundle);
                    } else if (id == R.id.tv_combination_option) {
                        recordClickEvent(26);
                        // Shows the combination option dialog for this header's question.
                        showCombinationOptionDialog(questionId);
                    }
                }
            }
        });
    }

    /**
     * Order matters: setupRecyclerView must create termAdapter before loadTermSections calls
     * setNewData, and hideLoading runs last, after every view is filled.
     */
    private class InitContentRunnable implements Runnable {

        @Override
        public void run() {
            setupRecyclerView();
            loadTermSections();
            refreshAllViews();
            hideLoading();
        }
    }

    /**
     * Does nothing when exerciseInfo is null. With one or more question entries it hides the empty
     * text, resets the layout manager and builds sections; the overview line is shown only when
     * there are two or more entries. An empty or null list shows the empty state instead.
     */
    private void loadTermSections() {
        if (exerciseInfo != null) {
            List<AnalysisTermInfosEntity> analysisTermInfosEntities = exerciseInfo.getAnalysisTermInfos();
            if (analysisTermInfosEntities != null && analysisTermInfosEntities.size() > 0) {
                if (analysisTermInfosEntities.size() > 1) {
                    mTvExerciseOverview.setVisibility(View.VISIBLE);
                    showExerciseOverview();
                } else {
                    mTvExerciseOverview.setVisibility(View.GONE);
                }
                mTvEmpty.setVisibility(View.GONE);
                updateLayoutManager(mRecyclerView, 4);
                // Score mode covers everything except school homework not judged by score;
                // updateTermInfo uses the same rule, written as its negation.
                if (!isSchoolHomework || isJudgeByScore) {
                    List<ExamPaperAnalysisSection> analysisSections = buildScoreSections(analysisTermInfosEntities);
                    termAdapter.setNewData(analysisSections);
                } else {
                    List<ExamPaperAnalysisSection> analysisSections = buildCountSections(analysisTermInfosEntities);
                    termAdapter.setNewData(analysisSections);
                }
            } else {
                mTvExerciseOverview.setVisibility(View.GONE);
                showEmptyState();
            }
        }
    }


    /**
     * The layout manager is rebuilt on each configuration change so the column count follows the
     * new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutManager(mRecyclerView, 4);
    }

    /**
     * Landscape gets spanCount columns and portrait one fewer, so the passed 4 gives 4 or 3
     * columns. Nothing happens without a host context or a list.
     */
    private void updateLayoutManager(RecyclerView recyclerView, int spanCount) {
        if (getHostContext() != null && recyclerView != null) {
            if (DensityUtils.isLandscape(getHostContext())) {
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
            } else {
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount - 1, StaggeredGridLayoutManager.VERTICAL));
            }
        }
    }

    /**
     * build the term info sections with the score info of each question
     *
     * @param analysisTermInfosEntities analysisTermInfosEntityList
     * @return List<ExamPaperAnalysisSection>
     */
    private List<ExamPaperAnalysisSection> buildScoreSections(List<AnalysisTermInfosEntity> analysisTermInfosEntities) {
        // Flattens the questions into one list: for each question, a header followed by one
        // section per term. Each term section gets the sum of that question's term counts; for
        // counts 5, 3 and 2 every section receives 10. A question with no terms gets one section
        // with count 1 and a null term.
        List<ExamPaperAnalysisSection> analysisSections = new ArrayList<>();
        for (AnalysisTermInfosEntity entity : analysisTermInfosEntities) {
            String questionIndex = entity.getQuestionIndex();
            long questionId = entity.getQuestionId();
            boolean isNotDo = entity.isNotDo();
            boolean isCorrecting = entity.isCorrecting();
            boolean isObjective = entity.isObjective();
            boolean isCombinationOption = entity.isCombinationOption();
            String scoreRate = entity.getScoreRate();
            double groupAvgScore = entity.getGroupAvgScore();
            double fullScore = entity.getFullScore();
            Integer unAnswerCount = entity.getUnAnswerCount();
            List<AnalysisTermInfosEntity.MarkTypeInfosEntity> markTypeInfés = entity.getPaperMarkTypeInfos();
            AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity = null;
            AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity = null;

            // Only mark types 1 and 2 are kept, as excellent and mistake info. If a type appears
            // twice, the later entry wins; other types are ignored.
            if (markTypeInfés != null) {
                for (AnalysisTermInfosEntity.MarkTypeInfosEntity markTypeInfosEntity : markTypeInfés) {
                    int markType = markTypeInfosEntity.getMarkType();
                    if (markType == 1) {
                        excellentInfosEntity = markTypeInfosEntity;
                    } else if (markType == 2) {
                        mistakeInfosEntity = markTypeInfosEntity;
                    }
                }
            }
            ExamPaperAnalysisSection header = new ExamPaperAnalysisSection(true, "",
                    questionIndex, isCorrecting, isObjective, isCombinationOption,
                    scoreRate, groupAvgScore, fullScore, unAnswerCount, questionId, isNotDo,
                    excellentInfosEntity, mistakeInfosEntity);
            List<String> unAnswerStudentNames = entity.getUnAnswerStudentNames();
            if (unAnswerStudentNames != null) {
                header.setUnAnswerStudentNames(unAnswerStudentNames);
            }
            analysisSections.add(header);
            List<AnalysisTermInfosEntity.TermInfosEntity> termInfosList = entity.getAnalysisTermInfos();
            if (termInfosList != null && !termInfosList.isEmpty()) {
                int totalCount = 0;
                for (AnalysisTermInfosEntity.TermInfosEntity termInfosEntity : termInfosList) {
                    // This writes the question's objective flag onto the shared term entity, which
                    // the item click handler later reads.
                    termInfosEntity.setObjective(isObjective);
                    totalCount += termInfosEntity.getTermCount();
                }
                for (AnalysisTermInfosEntity.TermInfosEntity termInfosEntity : termInfosList) {
                    ExamPaperAnalysisSection analysisSection = new ExamPaperAnalysisSection(totalCount, questionId, isCorrecting, termInfosEntity);
                    analysisSections.add(analysisSection);
                }
            } else {
                // This placeholder keeps a row under a header that has no terms; with its null
                // term, the item click handler ignores it.
                analysisSections.add(new ExamPaperAnalysisSection(1, questionId, isCorrecting, null));
            }
        }
        return analysisSections;
    }

    /**
     * build the term info sections with the count info of each question
     *
     * @param analysisTermInfosEntities analysisTermInfosEntities
     * @return List<ExamPaperAnalysisSection>
     */
    private List<ExamPaperAnalysisSection> buildCountSections(List<AnalysisTermInfosEntity> analysisTermInfosEntities) {
        // Same header and term structure as buildScoreSections, but the header is built from
        // index, correcting flag, unanswered count and not-done flag only, with the objective flag
        // set afterwards. No score rate, average, full score or mark-type info is passed.
        List<ExamPaperAnalysisSection> analysisSections = new ArrayList<>();

        for (AnalysisTermInfosEntity entity : analysisTermInfosEntities) {
            String questionIndex = entity.getQuestionIndex();
            long questionId = entity.getQuestionId();
            boolean isNotDo = entity.isNotDo();
            boolean isCorrecting = entity.isCorrecting();
            boolean isObjective = entity.isObjective();
            Integer unAnswerCount = entity.getUnAnswerCount();
            ExamPaperAnalysisSection header = new ExamPaperAnalysisSection(true, "", true,
                    questionIndex, isCorrecting, unAnswerCount, isNotDo);
            header.setObjective(isObjective);
            List<String> unAnswerStudentNames = entity.getUnAnswerStudentNames();
            if (unAnswerStudentNames != null) {
                header.setUnAnswerStudentNames(unAnswerStudentNames);
            }
            analysisSections.add(header);
            List<AnalysisTermInfosEntity.TermInfosEntity> termInfosList = entity.getAnalysisTermInfos();

            if (termInfosList != null && !termInfosList.isEmpty()) {
                int totalCount = 0;
                for (AnalysisTermInfosEntity.TermInfosEntity termInfosEntity : termInfosList) {
                    termInfosEntity.setObjective(isObjective);
                    totalCount += termInfosEntity.getTermCount();
                }
                for (AnalysisTermInfosEntity.TermInfosEntity termInfosEntity : termInfosList) {
                    ExamPaperAnalysisSection analysisSection = new ExamPaperAnalysisSection(totalCount, questionId, isCorrecting, termInfosEntity);
                    analysisSections.add(analysisSection);
                }
            } else {
                analysisSections.add(new ExamPaperAnalysisSection(1, questionId, isCorrecting, null));
            }
        }
        return analysisSections;
    }

    private void refreshAllViews() {
        // The show methods below read exerciseInfo without checking it, so this null guard covers
        // all of them.
        if (exerciseInfo != null) {
            showExerciseContent();
            showDifficulty();
            showAnswerInfo();
            showKnowledgeInfo();
            showAnalysisInfo();
            showSource();
        }
    }

    private void showExerciseContent() {
        // Joins the exercise stem with each item's index, content, options and sub-questions,
        // separated by newlines. If there are no items and no stem, a placeholder text is shown in
        // a 110 dp tall, vertically centred view and the method returns early. A stem with no
        // items is still set, followed by a newline.
        StringBuilder sb = new StringBuilder();
        String exerciseContent = exerciseInfo.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {
            sb.append(exerciseContent);
            sb.append("\n");
        }

        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qItemsEntities = exerciseInfo.getQItems();

        if (qItemsEntities != null && qItemsEntities.size() > 0) {
            int len = qItemsEntities.size();
            int qIndex = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity : qItemsEntities) {
                qIndex++;
                String index = itemsEntity.getQIndex();
                String content = itemsEntity.getQContent();
                List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> optionsEntities = itemsEntity.getOptions();
                boolean isOptionsEmpty = optionsEntities == null || optionsEntities.size() == 0;
                // An item with no content and no options shows a placeholder text; the isAdded
                // check keeps getString from running on a detached fragment.
                if (TextUtils.isEmpty(content) && isOptionsEmpty && isAdded()) {
                    content = getString(R.string.text_excise_un_finish);
                }
                sb.append(index);
                sb.append(content);
                appendOptions(sb, optionsEntities);
                appendSubQuestions(sb, itemsEntity);
                // A newline goes between items but not after the last one, so three items produce
                // two separators.
                if (len != qIndex) {
                    sb.append("\n");
                }
            }
        } else {
            if (TextUtils.isEmpty(exerciseContent) && isAdded()) {
                String tip = getString(R.string.text_excise_un_complete);
                mTvExerciseContent.setText(tip);
                int height = DensityUtils.dp2px(getHostContext(), 110.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                mTvExerciseContent.setVerticalGravity(Gravity.CENTER_VERTICAL);
                mTvExerciseContent.setLayoutParams(params);
                return;
            }
        }
        mTvExerciseContent.setText(sb.toString());
    }

    /**
     * Adds a leading newline, then one line per option as its name, four spaces and its content,
     * with no newline after the last. Options A:x and B:y give a newline, then "A    x", a
     * newline, then "B    y". A null or empty list adds nothing.
     */
    private void appendOptions(StringBuilder sb, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> optionsEntities) {
        if (optionsEntities != null && optionsEntities.size() > 0) {
            sb.append("\n");
            int optionsLen = optionsEntities.size();
            for (int i = 0; i < optionsLen; i++) {
                String itemIndex = optionsEntities.get(i).getName();
                String item = optionsEntities.get(i).getContent();
                sb.append(itemIndex);
                sb.append("    ");
                sb.append(item);
                if (i != optionsLen - 1) {
                    sb.append("\n");
                }
            }
        }
    }

    /**
     * Sub-questions follow the item's options on a new line; each adds its index, content and its
     * own options, with newlines only between sub-questions.
     */
    private void appendSubQuestions(StringBuilder sb, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity) {
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = itemsEntity.getQuestions();
        if (questions != null && questions.size() > 0) {
            sb.append("\n");
            int subLen = questions.size();
            int questionIndex = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity question : questions) {
                ++questionIndex;
                String subIndex = question.getQIndex();
                String subContent = question.getQContent();
                sb.append(subIndex);
                sb.append(subContent);
                List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> optionsEntities = question.getOptions();
                appendOptions(sb, optionsEntities);
                if (subLen != questionIndex) {
                    sb.append("\n");
                }
            }
        }
    }

    private void showDifficulty() {
        int difficulty = exerciseInfo.getDifficulty();
        // The rating bar takes the integer difficulty as given, with no scaling.
        mRbDifficultDegree.setRating(difficulty);
    }

    /**
     * A null item list leaves the answer view untouched. An item with sub-questions and no answers
     * of its own shows only its index; otherwise the index is followed by its formatted answers.
     * Each sub-question then goes on its own line via appendAnswerItem.
     */
    private void showAnswerInfo() {
        StringBuilder sb = new StringBuilder();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qItemsEntities = exerciseInfo.getQItems();
        if (qItemsEntities == null) {
            return;
        }
        int len = qItemsEntities.size();
        int qIndex = 0;
        for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity : qItemsEntities) {
            List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> subItemsEntity = itemsEntity.getQuestions();
            boolean containSub = subItemsEntity != null && subItemsEntity.size() > 0;
            qIndex++;
            String index = itemsEntity.getQIndex();
            List<String> answers = itemsEntity.getAnswers();
            boolean isAnswersEmpty = answers == null || answers.size() == 0;
            if (isAnswersEmpty && containSub) {
                sb.append(index);
            } else {
                String answerInfo = formatAnswers(itemsEntity);
                sb.append(index);
                sb.append(answerInfo);
            }
            if (containSub) {
                for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity subItem : subItemsEntity) {
                    appendAnswerItem(sb, subItem);
                }
            }
            if (len != qIndex) {
                sb.append("\n");
            }
        }
        mTvAnswerInfo.setText(sb.toString());
    }

    /**
     * Starts a new line, then the sub-question index and its formatted answers.
     */
    private void appendAnswerItem(StringBuilder sb, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity subItem) {
        sb.append("\n");
        String subIndex = subItem.getQIndex();
        String formatAnswer = formatAnswers(subItem);
        sb.append(subIndex);
        sb.append(formatAnswer);
    }

    /**
     * Objective answers are joined with no separator, so A and C become "AC". Subjective answers
     * each go through RichTextUtils.format and are joined by newlines. Null answers give an empty
     * string.
     */
    private String formatAnswers(ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> answers = itemsEntity.getAnswers();
        if (answers != null) {
            if (itemsEntity.isObjective()) {
                for (String answer : answers) {
                    stringBuilder.append(answer);
                }
            } else {
                int ansLen = answers.size();
                int ansIndex = 0;
                for (String ans : answers) {
                    ansIndex++;
                    stringBuilder.append(RichTextUtils.format(ans));
                    if (ansIndex != ansLen) {
                        stringBuilder.append("\n");
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * One line per top-level item: its index, then its knowledge names. Sub-questions are not
     * listed, and a null name is appended as the text "null" by StringBuilder.
     */
    private void showKnowledgeInfo() {
        StringBuilder sb = new StringBuilder();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qItemsEntities = exerciseInfo.getQItems();
        if (qItemsEntities == null) {
            return;
        }
        int len = qItemsEntities.size();
        int qIndex = 0;
        for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity : qItemsEntities) {
            qIndex++;
            String index = itemsEntity.getQIndex();
            String knowledgeInfo = itemsEntity.getKnowLedgeNames();
            sb.append(index);
            sb.append(knowledgeInfo);
            if (len != qIndex) {
                sb.append("\n");
            }
        }
        mTvKnowledgeInfo.setText(sb.toString());
    }

    /**
     * A null item list leaves the explanation view untouched. For each item, the index is followed
     * by its formatted explanation, and each sub-question adds its own line.
     */
    private void showAnalysisInfo() {
        StringBuilder sb = new StringBuilder();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qItemsEntities = exerciseInfo.getQItems();
        if (qItemsEntities == null) {
            return;
        }
        int len = qItemsEntities.size();
        int qIndex = 0;
        for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity itemsEntity : qItemsEntities) {
            List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> subItemsEntity = itemsEntity.getQuestions();
            boolean containSub = subItemsEntity != null && subItemsEntity.size() > 0;
            qIndex++;
            String index = itemsEntity.getQIndex();
            String analysisInfo = itemsEntity.getAnswerExplan();
            // An empty explanation, or one equal to that literal placeholder, is dropped only when
            // the item has sub-questions; otherwise it is still formatted and appended after the
            // index.
            boolean isAnalysisInfoEmpty = TextUtils.isEmpty(analysisInfo) || "无".equals(analysisInfo);
            if (isAnalysisInfoEmpty && containSub) {
                sb.append(index);
            } else {
                sb.append(index);
                sb.append(RichTextUtils.format(analysisInfo));
            }
            if (containSub) {
                for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity subItem : subItemsEntity) {
                    appendAnswerExplanation(sb, subItem);
                }
            }
            if (len != qIndex) {
                sb.append("\n");
            }
        }
        mTvAnalysisInfo.setText(sb.toString());
    }

    /**
     * Starts a new line, then the sub-question index and its explanation formatted by
     * RichTextUtils.
     */
    private void appendAnswerExplanation(StringBuilder sb, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity subItem) {
        sb.append("\n");
        String subIndex = subItem.getQIndex();
        String answerInfo = subItem.getAnswerExplan();
        sb.append(subIndex);
        sb.append(RichTextUtils.format(answerInfo));
    }

    /**
     * The source text is set as given; a null value goes straight to setText.
     */
    private void showSource() {
        String source = exerciseInfo.getExerciseSource();
        mTvSource.setText(source);
    }

    /**
     * Fills the overview string resource with three values: the score rate (shown as "--" when
     * null), then the average and full scores, each formatted by ScoreUtils.
     */
    private void showExerciseOverview() {
        String scoreRateStr = exerciseInfo.getScoreRateStr();
        double averageScore = exerciseInfo.getExerciseAvgScore();
        double fullScore = exerciseInfo.getExerciseFullScore();
        String text = getString(R.string.text_exercise_overview, scoreRateStr == null ? "--" : scoreRateStr,
                ScoreUtils.formatScore(averageScore), ScoreUtils.formatScore(fullScore));
        mTvExerciseOverview.setText(text);
    }

    /**
     * Shown when the question list is null or empty, both on first load and in updateTermInfo.
     */
    private void showEmptyState() {
        mTvEmpty.setVisibility(View.VISIBLE);
        String emptyText = getString(R.string.text_excise_un_judged);
        mTvEmpty.setText(emptyText);
    }

    /**
     * The dialog gets the task, question and group ids and is shown in the child fragment manager
     * with the tag "combination".
     */
    private void showCombinationOptionDialog(long questionId) {
        CombinationOptionAnalysisDialog.newInstance(taskId, questionId, groupId)
                .show(getChildFragmentManager(), "combination");
    }

    /**
     * show students analysis info dialog
     *
     * @param questionId   question id
     * @param isObjectives is object questions or not
     * @param studentType  the student types
     */
    private void showStudentsDialog(long questionId, boolean isObjectives, int studentType,
                                    List<StudentInfoEntity> allStudentEntities, String studentRate) {
        // Records click event 23 before opening. The second report type passed to the dialog is 0
        // when this.reportType is 1 and 1 otherwise; for example 1 gives 0 and 2 gives 1. Both the
        // field value and the derived value are passed on.
        recordClickEvent(23);
        int reportType = 1;
        if (this.reportType == 1) {
            reportType = 0;
        }
        String exerciseIndex = exerciseInfo.getExerciseIndex();
        StudentsInfoDialog studentsInfoDialog = StudentsInfoDialog.newInstance(this.reportType, pvid, groupName, gradeId, examNo, taskId, questionId,
                reportType, studentType, studentRate, allStudentEntities, exerciseIndex, isObjectives);
        studentsInfoDialog.show(getChildFragmentManager(), "students");
    }

    /**
     * The title comes from the string resources and the names list is shown as given, using the
     * child fragment manager.
     */
    private void showUnAnswerStudentsDialog(ArrayList<String> studentList) {
        StudentListDialog studentListDialog = StudentListDialog.newTitleInstance(getResources().getString(R.string.text_un_answer_student), studentList);
        studentListDialog.show(getChildFragmentManager(), "unAnswerStudents");
    }

    /**
     * 收到自定义分数区间修改消息
     *
     * @param event CustomScoreIntervalEvent
     */
    @Subscribe
    public void onCustomScoreIntervalConfigEvent(CustomScoreIntervalEvent event) {
        // Whole-paper events and events for other exercises are ignored. Otherwise the presenter
        // reloads the event's question using this fragment's group and task ids and the event's
        // platform and interval type.
        if (event != null && !event.isWholePaper() && exerciseInfo != null) {
            if (exerciseInfo.getExerciseId() == event.getExerciseId()) {
                presenter.loadQuestionTermInfo(groupId, taskId, event.getQuestionId(), event.getConfigPlatform(), event.getIntervalType());
            }
        }
    }

    @Override
    public void updateTermInfo(AnalysisTermInfosEntity entity) {
        // Replaces the term list of the first entry whose question id matches the entity, changing
        // exerciseInfo in place, then rebuilds every section with the same mode rule as
        // loadTermSections. If no entry matches, the sections are rebuilt unchanged; the entity
        // must be non-null whenever the list is not empty.
        if (exerciseInfo != null) {
            List<AnalysisTermInfosEntity> termInfosEntityList = exerciseInfo.getAnalysisTermInfos();
            if (termInfosEntityList != null && termInfosEntityList.size() > 0) {
                mTvEmpty.setVisibility(View.GONE);
                int totalLen = termInfosEntityList.size();
                for (int i = 0; i < totalLen; i++) {
                    AnalysisTermInfosEntity termInfosEntity = termInfosEntityList.get(i);
                    long qid = termInfosEntity.getQuestionId();
                    if (qid == entity.getQuestionId()) {
                        List<AnalysisTermInfosEntity.TermInfosEntity> termInfos = entity.getAnalysisTermInfos();
                        termInfosEntity.setAnalysisTermInfos(termInfos);
                        break;
                    }
                }
                List<ExamPaperAnalysisSection> analysisSections = null;
                // This is the negation of the condition in loadTermSections, so both places pick
                // the same builder.
                if (isSchoolHomework && !isJudgeByScore) {
                    analysisSections = buildCountSections(termInfosEntityList);
                } else {
                    analysisSections = buildScoreSections(termInfosEntityList);
                }
                termAdapter.setNewData(analysisSections);
            } else {
                showEmptyState();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public View getLoadingTargetView() {
        // The loading view from showLoading and hideLoading is placed over this container.
        return mLlContainer;
    }

    @Override
    public void setPresenter(ExerciseCommentContract.ExerciseDetailPresenter presenter) {

    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    public View getScrollableView() {
        // The scrollable layout helper reads scroll state from this NestedScrollView.
        return mScrollView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops it from touching views after destruction.
        // Unregistering pairs with onCreate, and the presenter is detached and cleared so that no
        // event reaches it.
        mHandler.removeCallbacks(initRunnable);
        EventBusHelper.getInstance().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * For report type 1 the event carries examNo and a task id of 0; for any other type it carries
     * an empty exam number and taskId. The remaining arguments are the same in both cases.
     */
    public void recordClickEvent(int action) {
        if (reportType == 1) {
            Statistics.onClickEvent(action, 119, 1, 1, examNo, 0L, gradeId, pvid);
        } else {
            Statistics.onClickEvent(action, 119, 1, 2, "", taskId, gradeId, pvid);
        }
    }
}
