/*
 * Shows the analysis detail for one exercise, taken by position from the exercise list held in
 * ReportAnalysisCache. initView reads the arguments, picks the exercise and sets up the list
 * adapter. onLazyLoad then calls fillViews, which fills the term list, knowledge chips and source
 * at once, and fills the stem, answer and explanation texts 300 ms later. Taps on list rows and
 * header buttons record the tapped questionId in a field before opening student dialogs, the
 * combination dialog or the custom score interval screen. A non-global score interval event for
 * this exercise makes the presenter reload that question's terms; showAnalysisTerms merges the
 * result and rebuilds every section.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.otto.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.databinding.FragmentExerciseCommentDetailBinding;
import com.belderen.teacher.link.PhotoPreviewPopup;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.presenter.QuestionAnalysisPresenter;
import com.belderen.teacher.report.contract2.AnalysisTermContract;
import com.belderen.teacher.report.model.ExerciseQuestionInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisSection;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.QuestionTernInfoAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.dialog.CombinationOptionAnalysisDialog;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.StudentListDialog;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.StudentsInfoDialog;
import com.belderen.teacher.newreport.reportsetting.ui.activity.CustomScoreIntervalGroupActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.TextMeasureUtils;
import com.belderen.teacher.utils.linkify.OnTagClickListener;
import com.belderen.teacher.utils.linkify.RichTextFormatter;
import com.belderen.teacher.view.chip.ChipItem;
import com.belderen.teacher.view.chip.StringChipItem;
import com.belderen.teacher.view.expandrichtext.ExpandRichTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学情分析题目详情界面
 */
public class ExerciseCommentDetailFragment extends BaseFragment implements AnalysisTermContract.View2 {
    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * constants.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_JUDGE_BY_SCORE = "judgeByScore";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_GROUP_NAME = "groupName";
    private static final String KEY_POSITION = "position";
    private FragmentExerciseCommentDetailBinding binding;

    /**
     * Copied onto every header section, and together with the sub-question count it decides
     * whether the exercise overview line is shown.
     */
    private boolean judgeByScore;
    /**
     * The exercise at position in the cached list; it stays null when the cache is empty, and the
     * fill methods dereference it without a check, so they run only behind fillViews' null test.
     */
    private ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exerciseInfo;

    /**
     * Last list built by buildSections; it is always replaced as a whole, never patched.
     */
    private List<ExamPaperAnalysisSection> sections;
    private QuestionTernInfoAdapter adapter;
    /**
     * Index into ReportAnalysisCache's exercise list; it must be in range when initView runs.
     */
    private int position;
    /**
     * Set in fillViews and passed on to the student dialog.
     */
    private String exerciseIndex;
    private long taskId;
    private long groupId;
    private int reportType;
    private String groupName;
    /**
     * Question of the row or header last tapped; click handlers set it before showStudentsDialog,
     * showCombinationDialog or the custom interval screen read it.
     */
    private long questionId;
    /**
     * Created in onActivityCreated and detached and cleared in onDestroy.
     */
    private AnalysisTermContract.Presenter presenter;
    /**
     * Holds the most recently shown student dialog; each new tap replaces it.
     */
    private StudentsInfoDialog studentsInfoDialog;
    /**
     * 0:所有学生, 1:得分率优秀学生  2:易错学生
     */
    private int studentListType = 0;

    /**
     * Adds a line break, then the sub-question's index, then its explanation with trailing
     * newlines trimmed; there is no emptiness check here, so every sub-question adds its index
     * line even when it has no explanation.
     */
    private void appendExplanation(StringBuilder builder, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity) {
        // 换行
        builder.append("\n");
        // 题号
        String qIndex = questionEntity.getQIndex();
        // 题目解析
        String answerExplain = questionEntity.getAnswerExplan();
        builder.append(qIndex)
                .append(TextMeasureUtils.trimTrailingNewlines(answerExplain));
    }

    /**
     * Same layout as appendExplanation but with joinAnswers' text; a sub-question with no answers
     * adds only its index line.
     */
    private void appendAnswers(StringBuilder builder, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity) {
        // 换行
        builder.append("\n");
        // 题号
        String qIndex = questionEntity.getQIndex();
        // 题目答案
        String answers = joinAnswers(questionEntity);
        builder.append(qIndex)
                .append(answers);
    }

    /**
     * Flattens the term infos into adapter rows: one header per question, followed by one row per
     * term, or by a single placeholder row with a null term when the question has none. Example:
     * terms with counts 3, 5 and 2 give a header plus three rows, each holding the total 10.
     */
    private List<ExamPaperAnalysisSection> buildSections(List<AnalysisTermInfosEntity> analysisTermInfos) {
        List<ExamPaperAnalysisSection> sections = new ArrayList<>();
        for (AnalysisTermInfosEntity entity : analysisTermInfos) {
            String questionIndex = entity.getQuestionIndex();
            long questionId = entity.getQuestionId();
            boolean notDo = entity.isNotDo();
            boolean correcting = entity.isCorrecting();
            boolean objective = entity.isObjective();
            boolean isCombination = entity.isCombinationOption();
            String scoreRate = entity.getScoreRate();
            double groupAvgScore = entity.getGroupAvgScore();
            double fullScore = entity.getFullScore();
            double distinction = entity.getDistinction();
            // The expected difficulty comes from the exercise, so every header gets the same
            // value.
            double expectDifficulty = exerciseInfo.getExerciseDifficulty();
            double actualDifficulty = entity.getDifficulty();
            Integer unAnswerCount = entity.getUnAnswerCount();
            List<AnalysisTermInfosEntity.MarkTypeInfosEntity> markTypeEntities = entity.getPaperMarkTypeInfos();
            // 优秀和易错学生信息
            AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity = null;
            AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity = null;
            // Mark type 1 fills the excellent slot and 2 fills the mistake slot; other types are
            // ignored, and if a type repeats, the last entry wins.
            if (markTypeEntities != null) {
                for (AnalysisTermInfosEntity.MarkTypeInfosEntity markTypeEntity : markTypeEntities) {
                    int markType = markTypeEntity.getMarkType();
                    if (markType == 1) {
                        excellentInfosEntity = markTypeEntity;
                    } else if (markType == 2) {
                        mistakeInfosEntity = markTypeEntity;
                    }
                }
            }
            // The leading true marks this as a header; the child click handler acts only on
            // sections whose isHeader is set.
            ExamPaperAnalysisSection section = new ExamPaperAnalysisSection(true,
                    "", questionIndex,
                    correcting, objective, isCombination, scoreRate,
                    groupAvgScore, fullScore, unAnswerCount,
                    questionId, notDo, excellentInfosEntity, mistakeInfosEntity);
            section.setJudgeByScore(judgeByScore);
            section.setDistinction(distinction);
            section.setExpectDifficulty(expectDifficulty);
            section.setActualDifficulty(actualDifficulty);
            // 设置未作答学生
            List<String> studentNames = entity.getUnAnswerStudentNames();
            // Names are set only when present, so a null list leaves the section's own default in
            // place.
            if (studentNames != null) {
                section.setUnAnswerStudentNames(studentNames);
            }
            sections.add(section);
            List<AnalysisTermInfosEntity.TermInfosEntity> termInfos = entity.getAnalysisTermInfos();
            if (termInfos != null && !termInfos.isEmpty()) {
                // First pass sums the term counts so that every row of this question carries the
                // same total.
                int count = 0;
                for (AnalysisTermInfosEntity.TermInfosEntity termInfosEntity : termInfos) {
                    // Copies the question's objective flag onto each term; the item click handler
                    // reads it back to configure the student dialog.
                    termInfosEntity.setObjective(objective);
                    count += termInfosEntity.getTermCount();
                }
                for (AnalysisTermInfosEntity.TermInfosEntity termInfosEntity : termInfos) {
                    sections.add(new ExamPaperAnalysisSection(count, questionId, correcting, termInfosEntity));
                }
            } else {
                // Placeholder row with count 1 and no term; tapping it does nothing because the
                // item click handler skips a null term.
                sections.add(new ExamPaperAnalysisSection(1, questionId, correcting, null));
            }
        }
        return sections;
    }

    /**
     * Objective answers are concatenated with no separator, so ["A", "C"] gives "AC". Subjective
     * answers each lose trailing newlines and are joined with "\n", so ["x\n", "y"] gives "x\ny".
     * A null list gives "".
     */
    private String joinAnswers(ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity) {
        List<String> answers = questionEntity.getAnswers();
        // 每道题所对应的的答案信息
        StringBuilder answerSb = new StringBuilder();
        if (answers != null) {
            // 客观题
            if (questionEntity.isObjective()) {
                for (String answer : answers) {
                    answerSb.append(answer);
                }
            } else {
                // 主观题
                int count = 0;
                int size = answers.size();
                for (String answer : answers) {
                    count++;
                    answerSb.append(TextMeasureUtils.trimTrailingNewlines(answer));
                    if (count != size) {
                        answerSb.append("\n");
                    }
                }
            }
        }
        return answerSb.toString();
    }

    /**
     * Writes a line break, then each sub-question's index, stem and options, with line breaks
     * between sub-questions but none after the last; a null or empty list adds nothing.
     */
    private void appendSubQuestions(StringBuilder builder, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity) {
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = questionEntity.getQuestions();
        if (questions != null && questions.size() > 0) {
            // 换行
            builder.append("\n");
            int count = 0;
            int size = questions.size();
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity1 : questions) {
                count++;
                // 子题题号
                String qIndex = questionEntity1.getQIndex();
                // 子题题干
                String qContent = questionEntity1.getQContent();
                builder.append(qIndex).append(qContent);
                appendOptions(builder, questionEntity1.getOptions());
                if (size != count) {
                    builder.append("\n");
                }
            }
        }
    }

    /**
     * Writes a line break, then one "name    content" line per option (four spaces), with no break
     * after the last; options A:1 and B:2 give "\nA    1\nB    2". A null or empty list adds
     * nothing.
     */
    private void appendOptions(StringBuilder builder, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> optionEntities) {
        // 作答区
        if (optionEntities != null && optionEntities.size() > 0) {
            // 换行
            builder.append("\n");
            int size1 = optionEntities.size();
            for (int i = 0; i < size1; i++) {
                String optionName = optionEntities.get(i).getName();
                String optionContent = optionEntities.get(i).getContent();
                builder.append(optionName).append("    ").append(optionContent);
                if (i != size1 - 1) {
                    builder.append("\n");
                }
            }
        }
    }

    private void setupRecyclerView() {
        // Column count comes from an integer resource, so it can vary by device configuration.
        int spanCount = getResources().getInteger(R.integer.item_large_count);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        // Created with no data; fillSections or showAnalysisTerms supplies the rows later.
        adapter = new QuestionTernInfoAdapter(R.layout.item_exercise_detail_term_item, R.layout.item_exercise_detail_term_header, null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field, because the listener's adapter
                // parameter shadows it.
                ExamPaperAnalysisSection section = ExerciseCommentDetailFragment.this.adapter.getData().get(position);
                // Stored before the dialog opens, because showStudentsDialog passes this field and
                // not the section.
                questionId = section.getQuestionId();
                AnalysisTermInfosEntity.TermInfosEntity termInfosEntity = section.t;
                if (termInfosEntity != null) {
                    // 显示followNumber个学生
                    int followNumber = termInfosEntity.getTermCount();
                    // A term with zero students shows a toast instead of an empty dialog.
                    if (followNumber == 0) {
                        showToastRes(R.string.no_student);
                    } else {
                        // 所有学生 比率信息
                        studentListType = 0;
                        boolean objective = termInfosEntity.isObjective();
                        String countPercent = termInfosEntity.getCountPercent();
                        List<StudentInfoEntity> studentInfos = termInfosEntity.getStudentAnalysisInfos();
                        showStudentsDialog(studentInfos, objective, countPercent);
                    }
                }
            }
        });
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                int id = view.getId();
                ExamPaperAnalysisSection section = ExerciseCommentDetailFragment.this.adapter.getData().get(position);
                questionId = section.getQuestionId();
                double fullScore = section.getFullScore();
                // Child taps are handled only on header rows; button taps inside term rows are
                // ignored.
                if (section.isHeader) {
                    boolean objective = section.isObjective();
                    if (id == R.id.tv_un_answer_num) {
                        // 未作答学生
                        ArrayList<String> studentNames = (ArrayList<String>) section.getUnAnswerStudentNames();
                        if (studentNames != null) {
                            showUnAnswerStudentsDialog(studentNames);
                        }
                    } else if (id == R.id.tv_excellent_num) {
                        // 优秀学生
                        AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity = section.getExcellentInfosEntity();
                        // The dialog opens only when the excellent group has at least one student;
                        // its percentage argument is empty.
                        if (excellentInfosEntity != null && excellentInfosEntity.getStudentCount() > 0) {
                            // 优秀 比率信息
                            studentListType = 1;
                            List<StudentInfoEntity> studentInfos = excellentInfosEntity.getStudentInfos();
                            showStudentsDialog(studentInfos, objective, "");
                        }
                    } else if (id == R.id.tv_mistake_num) {
                        // 易错学生
                        AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity = section.getMistakeInfosEntity();
                        // Same rule for the mistake group, with list type 2.
                        if (mistakeInfosEntity != null && mistakeInfosEntity.getStudentCount() > 0) {
                            // 易错 比率信息
                            studentListType = 2;
                            List<StudentInfoEntity> studentInfos = mistakeInfosEntity.getStudentInfos();
                            showStudentsDialog(studentInfos, objective, "");
                        }
                    } else if (id == R.id.tv_modify) {
                        // 试题自定义
                        Bundle bundle = new Bundle();
                        bundle.putLong("taskId", taskId);
                        if (exerciseInfo != null) {
                            bundle.putLong("exerciseId", exerciseInfo.getExerciseId());
                        }
                        bundle.putLong("questionId", questionId);
                        bundle.putInt("configPlatform", 2);
                        bundle.putDouble("totalScore", fullScore);
                        bundle.putBoolean("isQuestion", true);
                        startActivityWithBundle(CustomScoreIntervalGroupActivity.class, bundle);
                        // 组合选项分析
                    } else if (id == R.id.tv_combination_option) {
                        // Uses the questionId recorded at the top of this handler.
                        showCombinationDialog();
                    }
                }
            }
        });
    }

    /**
     * Packs the arguments that initView reads; position must index the cached exercise list, or
     * initView's get fails.
     */
    public static ExerciseCommentDetailFragment newInstance(int reportType, boolean judgeByScore, int position, long taskId, long groupId, String groupName) {
        ExerciseCommentDetailFragment fragment = new ExerciseCommentDetailFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putBoolean(KEY_JUDGE_BY_SCORE, judgeByScore);
        args.putInt(KEY_POSITION, position);
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GROUP_NAME, groupName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no exercise was found, so the loading state from initView is only shown
     * and hidden when exerciseInfo is set.
     */
    private void fillViews() {
        if (exerciseInfo != null) {
            exerciseIndex = exerciseInfo.getExerciseIndex();
            // 添加条目信息
            fillSections();
            // 加载知识点
            fillKnowledgePoints();
            // 题目来源
            fillExerciseSource();
            // The delayed runnable fills the three text panels and then ends the loading state, so
            // the list and chips appear first and the texts about 300 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 题目内容
                    fillExerciseContent();
                    // 答案
                    fillAnswers();
                    // 解析
                    fillExplanations();
                    hideLoading();
                }
            }, 300L);
        }
    }

    /**
     * 填充解析信息
     */
    private void fillExplanations() {
        // 每道题所对应的的解析信息
        StringBuilder answerSb = new StringBuilder();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = exerciseInfo.getQItems();
        if (questions != null) {
            // Only a top-level explanation clears this flag; if only sub-questions have
            // explanations, the panel still shows "无".
            boolean isEmpty = true;
            int count = 0;
            int size = questions.size();
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity entity : questions) {
                List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questionEntities = entity.getQuestions();
                // 是否是综合题
                boolean isGroupQuestion = questionEntities != null && questionEntities.size() > 0;
                count++;
                String qIndex = entity.getQIndex();
                String answerExplain = entity.getAnswerExplan();
                // An empty or "无" explanation adds nothing for a plain question, but a group
                // question still writes its index so its sub-question lines have a heading.
                if (TextUtils.isEmpty(answerExplain) || "无".equals(answerExplain)) {
                    if (isGroupQuestion) {
                        answerSb.append(qIndex);
                    }
                } else {
                    isEmpty = false;
                    answerSb.append(qIndex).append(TextMeasureUtils.trimTrailingNewlines(answerExplain));
                }
                // 综合题下如果所有小题都没有解析,只显示序号
                if (isGroupQuestion) {
                    for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity : questionEntities) {
                        // 每道题所对应的的解析信息
                        appendExplanation(answerSb, questionEntity);
                    }
                }
                // Separator between top-level entries, none after the last; explanations "a" and
                // "" for questions 1. and 2. give "1.a\n".
                if (size != count) {
                    answerSb.append("\n");
                }
            }
            String explanation = answerSb.toString();
            // 无答案内容,全部都没有解析,显示"无"
            RichTextFormatter.setRichTextWithListener(binding.tvAnalysisInfo, isEmpty ? "无" : explanation, new OnTagClickListener() {
                @Override
                public void onTagClick(String imageUrl) {
                    new PhotoPreviewPopup().show(getHostContext(), binding.tvAnalysisInfo, imageUrl);
                }
            });
        } else {
            // With no question list at all, plain "无" is shown without rich text handling.
            binding.tvAnalysisInfo.setText("无");
        }
    }

    /**
     * 填充答案信息
     */
    private void fillAnswers() {
        StringBuilder answerSb = new StringBuilder();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = exerciseInfo.getQItems();
        // 每道题所对应的的答案信息
        if (questions != null) {
            // As in fillExplanations, only top-level answers clear the flag; sub-question answers
            // alone still give "无".
            boolean isEmpty = true;
            int count = 0;
            int size = questions.size();
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity entity : questions) {
                List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questionEntities = entity.getQuestions();
                // 是否是综合题
                boolean isGroupQuestion = questionEntities != null && questionEntities.size() > 0;
                count++;
                String qIndex = entity.getQIndex();
                List<String> answers = entity.getAnswers();
                // A question with no answers adds nothing unless it is a group question, which
                // keeps its index as a heading.
                if (answers == null || answers.size() == 0) {
                    if (isGroupQuestion) {
                        answerSb.append(qIndex);
                    }
                } else {
                    // Objective answers are concatenated and subjective ones joined line by line,
                    // as joinAnswers does.
                    String answerText = joinAnswers(entity);
                    isEmpty = false;
                    answerSb.append(qIndex).append(answerText);
                }
                if (isGroupQuestion) {
                    for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity : questionEntities) {
                        appendAnswers(answerSb, questionEntity);
                    }
                }
                // Separator between top-level entries, none after the last.
                if (size != count) {
                    answerSb.append("\n");
                }
            }
            String answer = answerSb.toString();
            // 无答案内容,全部都没有答案,显示"无"
            RichTextFormatter.setRichTextWithListener(binding.tvAnswerInfo, isEmpty ? "无" : answer, new OnTagClickListener() {
                @Override
                public void onTagClick(String imageUrl) {
                    new PhotoPreviewPopup().show(getHostContext(), binding.tvAnswerInfo, imageUrl);
                }
            });
        } else {
            binding.tvAnswerInfo.setText("无");
        }
    }

    /**
     * 填充题目内容
     */
    private void fillExerciseContent() {
        StringBuilder contentSb = new StringBuilder();
        // 题目内容标题
        String exerciseContent = exerciseInfo.getExerciseContent();
        // 是否有题目内容
        boolean hasContent = false;
        if (!TextUtils.isEmpty(exerciseContent)) {
            hasContent = true;
            contentSb.append(exerciseContent);
            // 换行
            contentSb.append("\n");
        }
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = exerciseInfo.getQItems();
        if (questions != null && questions.size() > 0) {
            int count = 0;
            int size = questions.size();
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity entity : questions) {
                count++;
                // 题号
                String qIndex = entity.getQIndex();
                // 题干
                String qContent = entity.getQContent();
                if (!TextUtils.isEmpty(qContent)) {
                    hasContent = true;
                }
                List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> optionsEntities = entity.getOptions();
                // Index and stem are appended even when the stem is empty, followed by the options
                // and then the sub-questions.
                contentSb.append(qIndex).append(qContent);
                appendOptions(contentSb, optionsEntities);
                appendSubQuestions(contentSb, entity);
                if (size != count) {
                    contentSb.append("\n");
                }
            }
        }
        if (hasContent) {
            binding.tvExerciseContent.setText(contentSb.toString());
            // When the expandable text reports a height, the outer scroll view scrolls by that
            // many pixels.
            binding.tvExerciseContent.setCallback(new ExpandRichTextView.HeightCallback() {
                @Override
                public void onHeight(int heightPx) {
                    binding.nestScrollView.smoothScrollBy(0, heightPx);
                }
            });
        } else {
            binding.tvExerciseContent.hideMoreButton();
            // The panel is filled after a delay, so the fragment may already be detached;
            // getString needs it attached. hideMoreButton above runs in either case.
            if (!isAdded()) {
                return;
            }
            String text = getString(R.string.text_excise_un_finish);
            binding.tvExerciseContent.setText(text);
            // Placeholder view: full width, 110 dp high, text centred vertically.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getHostContext(), 110.0F));
            binding.tvExerciseContent.setVerticalGravity(Gravity.CENTER_VERTICAL);
            binding.tvExerciseContent.setLayoutParams(params);
        }
    }

    /**
     * 加载知识点
     */
    private void fillKnowledgePoints() {
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = exerciseInfo.getQItems();
        // 题目下的所有知识点
        List<ChipItem> chips = new ArrayList<>();
        if (questions != null) {
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionEntity : questions) {
                String knowLedgeNames = questionEntity.getKnowLedgeNames();
                if (knowLedgeNames != null) {
                    // Names are split on commas; an inner empty segment, as in "a,,b", yields an
                    // empty chip, while trailing empty segments are dropped by split.
                    String[] names = knowLedgeNames.split(",");
                    for (String name : names) {
                        StringChipItem chip = new StringChipItem(name);
                        // Deduplicates across all questions using StringChipItem's equals, keeping
                        // the order of first appearance.
                        if (!chips.contains(chip)) {
                            chips.add(chip);
                        }
                    }
                }
            }
        }
        // Set even when empty, which clears any earlier chips.
        binding.chipViewKnowledge.setChipList(chips);
    }

    /**
     * 题目来源
     */
    private void fillExerciseSource() {
        // The source is set as is, with no null or empty handling.
        String source = exerciseInfo.getExerciseSource();
        binding.tvSource.setText(source);
    }

    /**
     * 填充条目列表
     */
    private void fillSections() {
        // 禁止滑动事件
        binding.recyclerView.setNestedScrollingEnabled(false);
        List<AnalysisTermInfosEntity> analysisTermInfos = exerciseInfo.getAnalysisTermInfos();
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = exerciseInfo.getQItems();
        // 小题数
        int count = questions != null ? questions.size() : 0;
        // 成绩
        if (judgeByScore && count > 1) {
            binding.tvExerciseOverview.setVisibility(View.VISIBLE);
            fillOverview();
        } else {
            binding.tvExerciseOverview.setVisibility(View.GONE);
        }
        // With no term infos the adapter keeps whatever it held before, which is nothing on first
        // load.
        if (analysisTermInfos != null && analysisTermInfos.size() > 0) {
            sections = buildSections(analysisTermInfos);
            adapter.setNewData(sections);
        }
    }

    /**
     * 填充整个题目成绩信息
     */
    private void fillOverview() {
        String scoreRateStr = exerciseInfo.getScoreRateStr();
        double averageScore = exerciseInfo.getExerciseAvgScore();
        double fullScore = exerciseInfo.getExerciseFullScore();
        int diff = exerciseInfo.getDifficulty();
        double distinction = exerciseInfo.getExerciseDistinction();
        // A missing score rate shows "--"; the numeric values have no such fallback.
        if (scoreRateStr == null) {
            scoreRateStr = "--";
        }
        // Fills five placeholders; the integer difficulty is passed to the same one-decimal
        // formatter as the doubles.
        String text = getString(R.string.text_exercise_overview,
                scoreRateStr,
                CommonUtils.formatOneDecimal(averageScore), CommonUtils.formatOneDecimal(fullScore),
                CommonUtils.formatOneDecimal(diff), CommonUtils.formatOneDecimal(distinction));
        binding.tvExerciseOverview.setText(text);
    }

    /**
     * 显示组合选项分析
     */
    private void showCombinationDialog() {
        // Uses the questionId recorded by the child click handler.
        CombinationOptionAnalysisDialog.newInstance(taskId, questionId, groupId).show(getChildFragmentManager(), "combination");
    }

    /**
     * 显示学生得分率分布图
     */
    private void showStudentsDialog(final List<StudentInfoEntity> studentInfos, boolean objective, String countPercent) {
        // Passes studentListType and questionId as set by the tap that led here; the 0 and ""
        // arguments are fixed.
        studentsInfoDialog = StudentsInfoDialog.newInstance(reportType, groupName, 0, "", taskId, questionId, studentListType, countPercent, studentInfos, exerciseIndex, objective);
        studentsInfoDialog.show(getChildFragmentManager(), "students");
    }

    /**
     * 显示未作答学生
     */
    private void showUnAnswerStudentsDialog(ArrayList<String> studentNames) {
        // Title comes from a string resource; the names are shown as given.
        StudentListDialog.newInstance(getResources().getString(R.string.text_un_answer_student), studentNames).show(getChildFragmentManager(), "unAnswerStudents");
    }

    @Override
    public View getStatusTargetView() {
        // The container view handed to BaseFragment as its status target.
        return binding.llContainer;
    }

    @Override
    public void showAnalysisTerms(AnalysisTermInfosEntity entity) {
        // The presenter may answer after the fragment is detached or without an exercise; the
        // result is then dropped.
        if (exerciseInfo == null || !isAdded()) {
            return;
        }
        List<AnalysisTermInfosEntity> analysisTermInfos = exerciseInfo.getAnalysisTermInfos();
        if (analysisTermInfos != null && analysisTermInfos.size() > 0) {
            int size = analysisTermInfos.size();
            for (int i = 0; i < size; i++) {
                AnalysisTermInfosEntity entity1 = analysisTermInfos.get(i);
                // 找到对应的条目
                if (entity1.getQuestionId() == entity.getQuestionId()) {
                    // A null term list here makes buildSections give that question a single
                    // placeholder row.
                    entity1.setAnalysisTermInfos(entity.getAnalysisTermInfos());
                    break;
                }
            }
            // All sections are rebuilt, not just the affected question's rows.
            sections = buildSections(analysisTermInfos);
            adapter.setNewData(sections);
        }
    }

    /**
     * 初始设置加载数据
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Runs after initView, so exerciseInfo and the adapter are already set when data is
        // filled.
        fillViews();
    }

    @Override
    protected void onVisible() {
        // Only delegates; nothing reloads when the fragment becomes visible again.
        super.onVisible();
    }

    @Override
    public void initView() {
        // Without arguments, the fields keep their defaults of 0, false or null, and position 0
        // picks the first exercise.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            position = getArguments().getInt(KEY_POSITION);
            judgeByScore = getArguments().getBoolean(KEY_JUDGE_BY_SCORE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            groupId = getArguments().getLong(KEY_GROUP_ID);
            groupName = getArguments().getString(KEY_GROUP_NAME);
        }
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseInfoViews = ReportAnalysisCache.getInstance().getExerciseInfos();
        // With an empty cache, no adapter is created and no loading is shown; fillViews then
        // returns at once.
        if (exerciseInfoViews != null && exerciseInfoViews.size() > 0) {
            exerciseInfo = exerciseInfoViews.get(position);
            setupRecyclerView();
            showLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded so a second call does not replace an attached presenter.
        if (presenter == null) {
            presenter = new QuestionAnalysisPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * Left empty; the presenter is created in onActivityCreated instead.
     */
    @Override
    public void setPresenter(AnalysisTermContract.Presenter presenter) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching, since the fragment framework attaches the
        // returned root.
        binding = FragmentExerciseCommentDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets the @Subscribe method receive events; onDestroy unregisters, and the
        // two calls must stay paired.
        ClientHolder.getClient().register(this);
    }

    /**
     * 自定义得分段配置事件
     */
    @Subscribe
    public void onCustomScoreIntervalConfigEvent(ExerciseQuestionInfo event) {
        // Global configuration events are ignored; only question-level changes are handled here.
        if (event == null || event.isGlobal()) {
            return;
        }
        // Events for another exercise are ignored, as is any event when no exercise was loaded.
        if (exerciseInfo == null || exerciseInfo.getExerciseId() != event.getExerciseId()) {
            return;
        }
        // 重新加载该题的分析条目
        presenter.loadAnalysisTerms(groupId, taskId, event.getQuestionId(), event.getModelType(), event.getConfigType());
    }

    /**
     * Left empty, so presenter errors show nothing to the user.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters first so no further event can call the presenter after it is detached and
        // cleared.
        ClientHolder.getClient().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }
}
