/*
 * Shows one exercise from an exam or homework review: its per-question statistics grid, content,
 * difficulty, answers, knowledge points, analysis and source. initView reads the arguments and
 * takes the exercise at the given position from the ExamReviewDataSource singleton. It then builds
 * the adapter and its touch listeners before filling every view from that exercise. Taps on grid
 * rows and headers open student, combination-option or unanswered-student dialogs, or start
 * CustomScoreIntervalGroupActivity. A matching CustomScoreIntervalEvent on the Otto bus makes the
 * presenter reload one question's term info, and onAnalysisTermInfoLoaded merges it into the
 * cached list and rebuilds every section.
 */
package com.belderen.teacher.report.ui.fragment;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.comment.contract.ExerciseCommentContract;
import com.belderen.teacher.comment.event.CustomScoreIntervalEvent;
import com.belderen.teacher.comment.presenter.ExerciseCommentPresenter;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.report.datasource.ExamReviewDataSource;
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

/**
 * 考试点评类题目详情
 */
public class ExerciseDetailFragment extends BaseFragment implements ExerciseCommentContract.ExerciseDetailView {
    /**
     * Source kinds kept in sourceType and passed to StudentsInfoDialog; TYPE_EXERCISE is also the
     * field's default value of 0.
     */
    public final static int TYPE_EXERCISE = 0;
    public final static int TYPE_HOMEWORK = 1;
    /**
     * Keys shared by both factory methods and initView; renaming one here changes both the writer
     * and the reader.
     */
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_IS_HOMEWORK = "isHomework";
    private static final String EXTRA_TASK_ID = "taskId";
    private static final String EXTRA_GROUP_ID = "groupId";
    private static final String EXTRA_GROUP_NAME = "groupName";
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_knowledge_info)
    TextView mTvKnowledgeInfo;
    @BindView(R.id.tv_answer_info)
    FlexibleRichTextView mTvAnswerInfo;
    @BindView(R.id.tv_analysis_info)
    FlexibleRichTextView mTvAnalysisInfo;
    @BindView(R.id.tv_exercise_content)
    FlexibleRichTextView mTvExerciseContent;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rb_difficult_degree)
    RatingBar mRbDifficultDegree;
    @BindView(R.id.tv_exercise_overview)
    TextView mTvExerciseOverview;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Last list produced by buildSections and handed to the adapter; the positions given to the
     * touch listeners index the adapter's data, which is this list.
     */
    private List<ExamPaperAnalysisSection> sections;
    private QuestionTernInfoAdapter adapter;
    /**
     * Index into ExamReviewDataSource's exercise list that picks exerciseInfo.
     */
    private int position;
    /**
     * Read only in showStudentsDialog, where it picks dialog type 2 instead of 1.
     */
    private boolean homework;
    /**
     * 任务id
     */
    private long taskId;
    /**
     * Shared state: each tap copies the tapped section's question id here before it opens a dialog
     * or the score-interval screen, and those read this field, not the section.
     */
    private long questionId;
    /**
     * 班级id
     */
    private long groupId;
    private String groupName;
    /**
     * Created once in onActivityCreated and set back to null in onDestroy.
     */
    private ExerciseCommentContract.ExerciseDetailPresenter presenter;
    /**
     * 类型 0 试卷 1 作业
     */
    private int sourceType;
    /**
     * Toggled by onClick to choose between expandContent and close.
     */
    private boolean isExpanded;
    /**
     * Pixel height that close() gives the content view, and the scroll offset onClick jumps to
     * after collapsing.
     */
    private int collapsedHeight;
    /**
     * Holds the most recently shown students dialog; each call to showStudentsDialog replaces it.
     */
    private StudentsInfoDialog studentsInfoDialog;
    /**
     * Stays null when the data source list is null, empty or shorter than position + 1;
     * bindExerciseData, the event handler and onAnalysisTermInfoLoaded all check it first.
     */
    private ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exerciseInfo;
    /**
     * 学生列表类型:
     * 0：为全体学生, 1: 优秀人数,2: 失分人数
     */
    private int studentListType = 0;
    /**
     * Copied from exerciseInfo in bindExerciseData and passed on to StudentsInfoDialog.
     */
    private String exerciseIndex;

    public ExerciseDetailFragment() {

    }

    /**
     * taskId must not be null, because it is unboxed when passed to putLong. EXTRA_IS_HOMEWORK is
     * not written here, so initView reads it as false.
     */
    public static ExerciseDetailFragment newInstance(int position, Long taskId, long groupId, String groupName) {
        ExerciseDetailFragment fragment = new ExerciseDetailFragment();
        fragment.sourceType = TYPE_EXERCISE;
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_POSITION, position);
        bundle.putLong(EXTRA_TASK_ID, taskId);
        bundle.putLong(EXTRA_GROUP_ID, groupId);
        bundle.putString(EXTRA_GROUP_NAME, groupName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as newInstance plus the homework flag; sourceType becomes TYPE_HOMEWORK
     * whatever isHomework is.
     */
    public static ExerciseDetailFragment newHomeworkInstance(boolean isHomework, int position, long taskId, long groupId, String groupName) {
        ExerciseDetailFragment fragment = new ExerciseDetailFragment();
        fragment.sourceType = TYPE_HOMEWORK;
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_HOMEWORK, isHomework);
        bundle.putInt(EXTRA_POSITION, position);
        bundle.putLong(EXTRA_TASK_ID, taskId);
        bundle.putLong(EXTRA_GROUP_ID, groupId);
        bundle.putString(EXTRA_GROUP_NAME, groupName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands the NestedScrollView to the base class.
     */
    @Override
    public View getScrollView() {
        return mNestedScrollView;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onVisibilityChanged() {
        super.onVisibilityChanged();
    }

    @Override
    public void initView() {
        // With no arguments every field keeps its default and exerciseInfo stays null, so only the
        // adapter and listeners get set up.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.position = arguments.getInt(EXTRA_POSITION);
            // The size check guards the lookup: with 3 exercises, position 3 fails size > position
            // and leaves exerciseInfo null instead of throwing.
            if (ExamReviewDataSource.getInstance().getExerciseInfoViews() != null && ExamReviewDataSource.getInstance().getExerciseInfoViews().size() > 0) {
                if (ExamReviewDataSource.getInstance().getExerciseInfoViews().size() > position) {
                    exerciseInfo = ExamReviewDataSource.getInstance().getExerciseInfoViews().get(position);
                }
            }
            this.homework = arguments.getBoolean(EXTRA_IS_HOMEWORK);
            this.taskId = arguments.getLong(EXTRA_TASK_ID);
            this.groupId = arguments.getLong(EXTRA_GROUP_ID);
            this.groupName = arguments.getString(EXTRA_GROUP_NAME);
        }
        // Must run before bindExerciseData, because bindAnalysisTerms calls adapter.setNewData on
        // the adapter created here.
        setupListeners();
        //数据直接从数据源里出
        bindExerciseData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps one presenter attached even if onActivityCreated runs again for the
        // same instance.
        if (presenter == null) {
            presenter = new ExerciseCommentPresenter();
            presenter.attachView(this);
        }
    }

    //设置点击监听
    private void setupListeners() {
        // Starts with no data; bindAnalysisTerms or onAnalysisTermInfoLoaded supplies the sections
        // later.
        adapter = new QuestionTernInfoAdapter(R.layout.item_exercise_detail_term_item, R.layout.item_exercise_detail_term_header, null);
        mRecyclerView.setAdapter(adapter);
        // Row tap: only sections that carry a term entity in t react; any other row is ignored.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named adapter hides the field, so the field is reached
                // through ExerciseDetailFragment.this.
                ExamPaperAnalysisSection item = ExerciseDetailFragment.this.adapter.getData().get(position);
                // Must be stored before showStudentsDialog, which reads the field.
                questionId = item.getQuestionId();
                AnalysisTermInfosEntity.TermInfosEntity termInfosEntity = item.t;
                if (termInfosEntity != null) {
                    int termCount = termInfosEntity.getTermCount();
                    // A term with no students shows a toast instead of an empty dialog.
                    if (termCount == 0) {
                        showToast(R.string.no_student);
                        return;
                    }
                    // Reset to 0 so an earlier excellent or mistake tap does not carry over to a
                    // term's list.
                    studentListType = 0;
                    boolean objective = termInfosEntity.isObjective();
                    String countPercent = termInfosEntity.getCountPercent();
                    // The term's objective flag was copied from its question in buildSections;
                    // countPercent becomes the dialog's rate text.
                    showStudentsDialog(termInfosEntity.getStudentAnalysisInfos(), objective, countPercent);
                }
            }
        });

        // Child-view taps act only on header sections; taps on child views of term rows fall
        // through with no effect.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                ExamPaperAnalysisSection examPaperAnalysisSection = ExerciseDetailFragment.this.adapter.getData().get(position);
                questionId = examPaperAnalysisSection.getQuestionId();
                // Read before the branch because only the score-interval action uses it, as the
                // total score.
                double fullScore = examPaperAnalysisSection.getFullScore();
                if (examPaperAnalysisSection.isHeader) {
                    boolean isObjective = examPaperAnalysisSection.isObjective();
                    if (id == R.id.tv_un_answer_num) {//未作答
                        List<String> unAnswerStudentNames = examPaperAnalysisSection.getUnAnswerStudentNames();
                        if (unAnswerStudentNames != null) {
                            // The cast needs the returned list to really be an ArrayList, or it
                            // throws ClassCastException.
                            showUnAnswerStudentsDialog((ArrayList<String>) unAnswerStudentNames);
                        }
                    } else if (id == R.id.tv_excellent_num) {//优秀
                        AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity = examPaperAnalysisSection.getExcellentInfosEntity();
                        // Opens only when there is at least one excellent student; the rate text
                        // is left empty.
                        if (excellentInfosEntity != null && excellentInfosEntity.getStudentCount() > 0) {
                            studentListType = 1;
                            showStudentsDialog(excellentInfosEntity.getStudentInfos(), isObjective, "");
                        }
                    } else if (id == R.id.tv_mistake_num) {//失分人数
                        AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity = examPaperAnalysisSection.getMistakeInfosEntity();
                        // Same as the excellent case with list type 2; a missing or zero-count
                        // entry does nothing.
                        if (mistakeInfosEntity != null && mistakeInfosEntity.getStudentCount() > 0) {
                            studentListType = 2;
                            showStudentsDialog(mistakeInfosEntity.getStudentInfos(), isObjective, "");
                        }
                    } else if (id == R.id.tv_modify) { //评分区间设置
                        // Extras for the score-interval screen; exerciseId is left out when
                        // exerciseInfo is null, while configPlatform 2 and isQuestion true are
                        // fixed for this screen.
                        Bundle bundle = new Bundle();
                        bundle.putLong("taskId", taskId);
                        if (exerciseInfo != null) {
                            bundle.putLong("exerciseId", exerciseInfo.getExerciseId());
                        }
                        bundle.putLong("questionId", questionId);
                        bundle.putInt("configPlatform", 2);
                        bundle.putDouble("totalScore", fullScore);
                        bundle.putBoolean("isQuestion", true);
                        // The result comes back only as a CustomScoreIntervalEvent on the bus,
                        // handled by onCustomScoreIntervalConfigEvent.
                        readyGo(CustomScoreIntervalGroupActivity.class, bundle);
                    } else if (id == R.id.tv_combination_option) {
                        showCombinationOptionDialog();
                    }
                }
            }
        });
    }

    /**
     * Toggles the content view between full and collapsed height; after collapsing it scrolls to
     * collapsedHeight so the view stays near the clipped content.
     */
    @OnClick(R.id.tv_more)
    public void onClick(View view) {
        if (!isExpanded) {//展开
            isExpanded = true;
            expandContent();
        } else {//收起
            isExpanded = false;
            close();
            mNestedScrollView.scrollTo(0, collapsedHeight);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering in onCreate and unregistering in onDestroy means events arrive for the
        // fragment's whole life, not only while its view is shown.
        EventBusHelper.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_exercise_detail, container, false);
    }

    /**
     * Reacts only to question-level events (isPaper false) for this fragment's exercise id. It
     * relies on the presenter already existing from onActivityCreated, and the reply arrives in
     * onAnalysisTermInfoLoaded.
     */
    @Subscribe
    public void onCustomScoreIntervalConfigEvent(CustomScoreIntervalEvent event) {
        if (event != null && !event.isPaper()) {
            if (exerciseInfo != null && exerciseInfo.getExerciseId() == event.getExerciseId()) {
                // Uses the question id carried by the event, not the questionId field, so the
                // reload targets the question that was configured.
                presenter.requestAnalysisTermInfo(groupId, taskId, event.getQuestionId(), event.getIntervalType(), event.getConfigPlatform());
            }
        }
    }

    /**
     * 展开
     */
    private void expandContent() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content view grows to its full text
        // height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        mTvExerciseContent.setLayoutParams(params);
        mTvMore.setText(R.string.text_exercise_more_close);
        mTvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_down, 0);
    }

    /**
     * 关闭
     */
    private void close() {
        // A fixed height of collapsedHeight pixels clips the content view; width still matches the
        // parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, collapsedHeight);
        mTvExerciseContent.setLayoutParams(params);
        mTvMore.setText(R.string.text_exercise_more);
        mTvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_up, 0);
    }

    /**
     * 据习题数据绑定习题详情
     */
    private void bindExerciseData() {
        // All the binders below use exerciseInfo without a null check, so this guard protects all
        // of them.
        if (exerciseInfo != null) {
            exerciseIndex = exerciseInfo.getExerciseIndex();//习题序号
            bindAnalysisTerms();
            bindExerciseContent();
            bindDifficulty();
            bindAnswerInfo();
            bindKnowledgeInfo();
            bindAnalysisInfo();
            bindSource();
        }

    }

    /**
     * 试卷来源
     */
    private void bindSource() {
        // The source text is set as is; setText(null) on a TextView shows empty text.
        String exerciseSource = exerciseInfo.getExerciseSource();
        mTvSource.setText(exerciseSource);
    }

    //详细分析 解析
    private void bindAnalysisInfo() {
        // Builds one text block of per-item explanations. For example, item "(1)" with explanation
        // "无" and a sub-question "①" explained "x", then item "(2)" explained "y", give "(1)", a
        // line "①" plus formatted "x", then a line "(2)" plus formatted "y".
        StringBuilder stringBuilder = new StringBuilder();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qitems = exerciseInfo.getQItems();
        // A null item list returns early and leaves the analysis view untouched.
        if (qitems == null) {
            return;
        }
        int size = qitems.size();
        int i = 0;
        for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity qitem : qitems) {
            List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> subQuestions = qitem.getQuestions();
            //小题
            boolean isExistSubQuestions = subQuestions != null && subQuestions.size() > 0;
            String qIndex = qitem.getQIndex();
            String answerExplan = qitem.getAnswerExplan();
            // The literal "无" counts as missing, just like an empty string.
            boolean noAnswerExplan = TextUtils.isEmpty(answerExplan) || "无".equals(answerExplan);
            i++;
            // The item's own explanation is dropped only when it is missing and sub-questions
            // exist to carry the detail; otherwise it is appended even if missing.
            if (noAnswerExplan && isExistSubQuestions) {
                stringBuilder.append(qIndex);
            } else {
                stringBuilder.append(qIndex);
                stringBuilder.append(RichTextUtils.formatRichText(answerExplan));
            }
            if (isExistSubQuestions) {
                for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity subQuestion : subQuestions) {
                    appendQuestionAnalysis(stringBuilder, subQuestion);
                }
            }
            // Newlines go between items, never after the last one.
            if (size != i) {
                stringBuilder.append("\n");
            }
        }
        mTvAnalysisInfo.setText(stringBuilder.toString());
    }

    /**
     * Objective answers are joined with no separator, so ["A","C"] becomes "AC". Subjective
     * answers are each passed through RichTextUtils and joined by newlines. A null list gives "".
     */
    private String getAnswerText(ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity) {
        List<String> answers = questionEntity.getAnswers();
        StringBuilder answerText = new StringBuilder();
        if (answers != null) {
            if (questionEntity.isObjective()) {//客观
                for (String answer : answers) {
                    answerText.append(answer);
                }
            } else {
                int size = answers.size();
                int i = 0;
                for (String answer : answers) {
                    i++;
                    answerText.append(RichTextUtils.formatRichText(answer));
                    if (i != size)
                        answerText.append("\n");
                }
            }
        }
        return answerText.toString();
    }

    /**
     * 答案
     */
    private void bindAnswerInfo() {
        // Same layout as bindAnalysisInfo, but with answers: an index line per item, then one line
        // per sub-question.
        StringBuilder stringBuilder = new StringBuilder();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qitems = exerciseInfo.getQItems();
        if (qitems == null) {
            return;
        }
        int size = qitems.size();
        int i = 0;
        for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity qitem : qitems) {
            List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> subQuestions = qitem.getQuestions();
            //小题
            boolean isExistSubQuestions = subQuestions != null && subQuestions.size() > 0;
            String qIndex = qitem.getQIndex();
            List<String> answers = qitem.getAnswers();
            // True when the item has no answers; together with sub-questions that means only the
            // index is written for the item.
            boolean hasAnswer = answers == null || answers.size() == 0;
            i++;
            if (hasAnswer && isExistSubQuestions) {
                stringBuilder.append(qIndex);
            } else {
                String answerText = getAnswerText(qitem);
                stringBuilder.append(qIndex);
                stringBuilder.append(answerText);
            }
            if (isExistSubQuestions) {
                for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity subQuestion : subQuestions) {
                    appendQuestionAnswer(stringBuilder, subQuestion);
                }
            }
            if (size != i) {
                stringBuilder.append("\n");
            }
        }
        mTvAnswerInfo.setText(stringBuilder.toString());
    }

    /**
     * 知识点
     */
    private void bindKnowledgeInfo() {
        // One line per top-level item: index followed by knowledge names; sub-questions are not
        // visited. A null name is appended as the text "null" by StringBuilder.
        StringBuilder stringBuilder = new StringBuilder();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qitems = exerciseInfo.getQItems();
        if (qitems == null) {
            return;
        }
        int size = qitems.size();
        int i = 0;
        for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity qitem : qitems) {
            String qIndex = qitem.getQIndex();
            //知识点
            String knowLedgeNames = qitem.getKnowLedgeNames();
            i++;
            stringBuilder.append(qIndex);
            stringBuilder.append(knowLedgeNames);
            if (size != i) {
                stringBuilder.append("\n");
            }
        }
        mTvKnowledgeInfo.setText(stringBuilder.toString());
    }

    /**
     * The leading newline puts each sub-question's answer on its own line under its parent.
     */
    private void appendQuestionAnswer(StringBuilder stringBuilder, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity) {
        stringBuilder.append("\n");
        String qIndex = questionEntity.getQIndex();
        String answerText = getAnswerText(questionEntity);
        stringBuilder.append(qIndex).append(answerText);
    }

    /**
     * Same shape as appendQuestionAnswer; the explanation goes through RichTextUtils.
     */
    private void appendQuestionAnalysis(StringBuilder stringBuilder, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity) {
        stringBuilder.append("\n");
        String qIndex = questionEntity.getQIndex();
        String answerExplan = questionEntity.getAnswerExplan();
        stringBuilder.append(qIndex).append(RichTextUtils.formatRichText(answerExplan));
    }

    /**
     * 具体的题目内容
     */
    private void bindExerciseContent() {
        // Text is the exercise stem plus a newline, then each item's index, content, options and
        // sub-questions, with items separated by newlines.
        StringBuilder stringBuilder = new StringBuilder();
        String exerciseContent = exerciseInfo.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {
            stringBuilder.append(exerciseContent);
            stringBuilder.append("\n");
        }
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qitems = exerciseInfo.getQItems();
        if (qitems != null && qitems.size() > 0) {
            int size = qitems.size();
            int i = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity qitem : qitems) {
                i++;
                String qIndex = qitem.getQIndex();
                String qContent = qitem.getQContent();
                List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> options = qitem.getOptions();
                boolean hasOptions = options != null && options.size() != 0;
                // An item with no content and no options shows a placeholder string. isAdded is
                // checked because getString throws while the fragment is not attached.
                if (TextUtils.isEmpty(qContent) && !hasOptions && isAdded()) {
                    qContent = getString(R.string.text_excise_un_finish);
                }
                stringBuilder.append(qIndex).append(qContent);
                appendOptions(stringBuilder, options);
                appendSubQuestions(stringBuilder, qitem);
                if (size != i) {
                    stringBuilder.append("\n");
                }
            }
        } else if (TextUtils.isEmpty(exerciseContent) && isAdded()) {//习题无内容,未完成内容
            String unCompleteText = getString(R.string.text_excise_un_complete);
            mTvExerciseContent.setText(unCompleteText);
            // This local hides the collapsedHeight field, so the field is not changed here.
            int collapsedHeight = DensityUtils.dip2px(getAttachedContext(), 110);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, collapsedHeight);
            mTvExerciseContent.setVerticalGravity(Gravity.CENTER_VERTICAL);
            mTvExerciseContent.setLayoutParams(params);
            mTvMore.setVisibility(View.GONE);
            return;
        }
        mTvExerciseContent.setText(stringBuilder.toString());
        // Both paths hide the more/less toggle.
        mTvMore.setVisibility(View.GONE);
    }

    /**
     * Writes a newline first, then each sub-question's index, content and options, with
     * sub-questions separated by newlines; deeper nesting is not visited.
     */
    private void appendSubQuestions(StringBuilder stringBuilder, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionItem) {
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> subQuestions = questionItem.getQuestions();
        if (subQuestions != null && subQuestions.size() > 0) {
            stringBuilder.append("\n");
            int size = subQuestions.size();
            int i = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity subItemQuestion : subQuestions) {
                i++;
                String qIndex = subItemQuestion.getQIndex();
                String qContent = subItemQuestion.getQContent();
                stringBuilder.append(qIndex).append(qContent);
                appendOptions(stringBuilder, subItemQuestion.getOptions());
                if (size != i) {
                    stringBuilder.append("\n");
                }
            }
        }
    }

    /**
     * 难度
     */
    private void bindDifficulty() {
        // The integer difficulty becomes the star count directly.
        int difficulty = exerciseInfo.getDifficulty();
        mRbDifficultDegree.setRating(difficulty);
    }

    /**
     * Options with names A and B and contents "1" and "2" give "\nA    1\nB    2"; null or empty
     * lists add nothing.
     */
    private void appendOptions(StringBuilder stringBuilder, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> options) {
        if (options != null && options.size() > 0) {
            stringBuilder.append("\n");
            int size = options.size();
            for (int i = 0; i < size; i++) {
                String name = options.get(i).getName();
                String content = options.get(i).getContent();
                stringBuilder.append(name).append("    ").append(content);
                if (i != size - 1)
                    stringBuilder.append("\n");
            }
        }
    }

    /**
     * 显示题目情况
     */
    private void bindAnalysisTerms() {
        // Turned off so the list scrolls with the surrounding NestedScrollView rather than on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        List<AnalysisTermInfosEntity> analysisTermInfos = exerciseInfo.getAnalysisTermInfos();
        if (analysisTermInfos != null && analysisTermInfos.size() > 0) {
            // The whole-exercise summary line is shown only when the exercise has more than one
            // question entry.
            if (analysisTermInfos.size() > 1) {//多条数据展示，整体情况
                mTvExerciseOverview.setVisibility(View.VISIBLE);
                bindOverview();
            } else {
                mTvExerciseOverview.setVisibility(View.GONE);
            }
            mTvEmpty.setVisibility(View.GONE);
            // Four columns, filled vertically.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            sections = buildSections(analysisTermInfos);
            adapter.setNewData(sections);
        } else {
            mTvExerciseOverview.setVisibility(View.GONE);
            //无表格数据,展示提示
            showEmptyState();
        }
    }

    /**
     * A null score rate shows as "--"; the average and full scores are formatted by ScoreUtils
     * into the text_exercise_overview string.
     */
    private void bindOverview() {
        String scoreRateStr = exerciseInfo.getScoreRateStr();
        double exerciseAvgScore = exerciseInfo.getExerciseAvgScore();
        double exerciseFullScore = exerciseInfo.getExerciseFullScore();
        scoreRateStr = scoreRateStr == null ? "--" : scoreRateStr;
        String overview = getString(R.string.text_exercise_overview, scoreRateStr, ScoreUtils.formatScore(exerciseAvgScore), ScoreUtils.formatScore(exerciseFullScore));
        mTvExerciseOverview.setText(overview);
    }

    /**
     * Flattens question entries into adapter sections: one header per question, then either one
     * placeholder row or one row per term. Rows for a question share totalCount, the sum of its
     * term counts; for example, counts 3, 5 and 2 give 10 to each of the three rows.
     */
    private List<ExamPaperAnalysisSection> buildSections(List<AnalysisTermInfosEntity> analysisTermInfos) {
        List<ExamPaperAnalysisSection> sections = new ArrayList<>();
        for (final AnalysisTermInfosEntity analysisTermInfo : analysisTermInfos) {
            String questionIndex = analysisTermInfo.getQuestionIndex();
            long questionId = analysisTermInfo.getQuestionId();
            boolean notDo = analysisTermInfo.isNotDo();
            boolean correcting = analysisTermInfo.isCorrecting();
            boolean isObjective = analysisTermInfo.isObjective();
            boolean combinationOption = analysisTermInfo.isCombinationOption();//是否组合选项
            String scoreRate = analysisTermInfo.getScoreRate();
            double groupAvgScore = analysisTermInfo.getGroupAvgScore();
            double fullScore = analysisTermInfo.getFullScore();
            Integer unAnswerCount = analysisTermInfo.getUnAnswerCount();
            List<AnalysisTermInfosEntity.MarkTypeInfosEntity> paperMarkTypeInfos = analysisTermInfo.getPaperMarkTypeInfos();
            AnalysisTermInfosEntity.MarkTypeInfosEntity excellentEntity = null;
            AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeEntity = null;
            if (paperMarkTypeInfos != null) {
                // markType 1 fills the excellent slot and 2 the mistake slot; other values are
                // ignored, and if a type repeats, the later entry wins.
                for (AnalysisTermInfosEntity.MarkTypeInfosEntity markTypeInfos : paperMarkTypeInfos) {
                    int markType = markTypeInfos.getMarkType();
                    if (markType == 1) {
                        excellentEntity = markTypeInfos;
                    } else if (markType == 2) {
                        mistakeEntity = markTypeInfos;
                    }
                }
            }
            //题目情况
            final ExamPaperAnalysisSection section = new ExamPaperAnalysisSection(true, "", questionIndex, correcting, isObjective, combinationOption, scoreRate, groupAvgScore, fullScore, unAnswerCount, questionId, notDo, excellentEntity, mistakeEntity);
            // 未作答学生
            List<String> unAnswerStudentNames = analysisTermInfo.getUnAnswerStudentNames();
            // Null names leave the section's list unset, and the header tap then opens nothing.
            if (unAnswerStudentNames != null) {
                section.setUnAnswerStudentNames(unAnswerStudentNames);
            }
            sections.add(section);
            List<AnalysisTermInfosEntity.TermInfosEntity> termInfos = analysisTermInfo.getAnalysisTermInfos();
            //未获取到选项信息
            if (termInfos == null || termInfos.isEmpty()) {
                // With no term data a single placeholder row is added, with a total count of 1 and
                // no term, and the loop moves on to the next question.
                ExamPaperAnalysisSection section1 = new ExamPaperAnalysisSection(1, questionId, correcting, null);
                sections.add(section1);
                continue;
            }
            int totalCount = 0;
            for (AnalysisTermInfosEntity.TermInfosEntity termInfosEntity : termInfos) {
                // Copies the question's objective flag onto every term so a row tap can read it
                // from the term alone.
                termInfosEntity.setObjective(isObjective);
                int termCount = termInfosEntity.getTermCount();
                totalCount += termCount;
            }
            for (AnalysisTermInfosEntity.TermInfosEntity termInfo : termInfos) {
                ExamPaperAnalysisSection section1 = new ExamPaperAnalysisSection(totalCount, questionId, correcting, termInfo);
                sections.add(section1);
            }
        }
        return sections;
    }

    /**
     * Finds the cached question whose id matches the loaded one, swaps in its term list, and
     * rebuilds all sections. If no id matches, the sections are rebuilt from unchanged data.
     */
    @Override
    public void onAnalysisTermInfoLoaded(AnalysisTermInfosEntity analysisTermInfosEntity) {//更新某一题的情况
        if (exerciseInfo != null) {
            List<AnalysisTermInfosEntity> analysisTermInfos = exerciseInfo.getAnalysisTermInfos();
            if (analysisTermInfos != null && analysisTermInfos.size() > 0) {
                mTvEmpty.setVisibility(View.GONE);
                for (int i = 0, size = analysisTermInfos.size(); i < size; i++) {
                    AnalysisTermInfosEntity cacheAnalysisTermInfo = analysisTermInfos.get(i);
                    if (cacheAnalysisTermInfo.getQuestionId() == analysisTermInfosEntity.getQuestionId()) {
                        cacheAnalysisTermInfo.setAnalysisTermInfos(analysisTermInfosEntity.getAnalysisTermInfos());
                        break;
                    }
                }
                sections = buildSections(analysisTermInfos);
                adapter.setNewData(sections);

            } else {//无表格数据,展示提示
                // Shown when the cached exercise has no question entries at all; the loaded data
                // is then not used.
                showEmptyState();
            }
        }
    }

    /**
     * Uses getString, so it needs the fragment to be attached.
     */
    private void showEmptyState() {
        mTvEmpty.setVisibility(View.VISIBLE);
        String emptyText = getString(R.string.text_excise_un_judged);
        mTvEmpty.setText(emptyText);
    }

    @Override
    public void setPresenter(ExerciseCommentContract.ExerciseDetailPresenter presenter) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Uses the questionId stored by the header tap along with this fragment's task and group ids.
     */
    private void showCombinationOptionDialog() {
        CombinationOptionAnalysisDialog combinationOptionAnalysisDialog = CombinationOptionAnalysisDialog.newInstance(taskId, questionId, groupId);
        combinationOptionAnalysisDialog.show(getChildFragmentManager(), "combination");
    }

    /**
     * 学生列表
     */
    private void showStudentsDialog(final List<StudentInfoEntity> studentInfos, boolean isObjective, String studentRate) {
        // 作业下为2，否则为1
        int type = homework ? 2 : 1;

        // Passes the questionId and studentListType the caller just set, plus this fragment's
        // task, group and source type; the 0 and "" arguments are fixed.
        studentsInfoDialog = StudentsInfoDialog.newInstance(type, mExamNo, groupName, 0, "", taskId, questionId, sourceType, studentListType, studentRate, studentInfos, exerciseIndex, isObjective);
        studentsInfoDialog.show(getChildFragmentManager(), "students");
    }

    /**
     * The title comes from resources; the names are shown as given.
     */
    private void showUnAnswerStudentsDialog(ArrayList<String> unAnswerStudentNamesService) {
        StudentListDialog studentListDialog = StudentListDialog.newTitleInstance(getResources().getString(R.string.text_un_answer_student),
                unAnswerStudentNamesService);
        studentListDialog.show(getChildFragmentManager(), "unAnswerStudents");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate so the bus no longer delivers events to this
        // destroyed fragment.
        EventBusHelper.getInstance().unregister(this);

        if (presenter != null) {
            presenter.detachView();
        }
        // Cleared after detaching so a later onActivityCreated on this instance would create a
        // fresh presenter.
        presenter = null;
    }
}
