/*
 * Renders one list row per exercise in a student's per-question analysis. Each row shows the
 * question number, the student's score or judge result, the student's answer beside the standard
 * answer, average/max/min summaries for the group and the same-level group, and the joined
 * knowledge points. The judgeByScore flag, fixed at construction, chooses between two layouts: a
 * scored one that shows both summary blocks, and a judge-result one that hides them. For each
 * item, convert first builds every text, putting the blank-score placeholder in place of null
 * numbers or empty strings. It then writes the texts into the row and binds the knowledge line
 * last.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.StudentQuestionRateEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;

import java.util.List;

public class QuestionRateAnalysisAdapter extends BaseQuickAdapter<StudentQuestionRateEntity.ExerciseAnalysisListEntity, BaseViewHolder> {

    /**
     * Decides the display mode for every row. It is assigned only in the constructor, so changing
     * the mode needs a new adapter.
     */
    private boolean judgeByScore;

    public QuestionRateAnalysisAdapter(boolean judgeByScore, List<StudentQuestionRateEntity.ExerciseAnalysisListEntity> data) {
        super(R.layout.item_question_rate_analysis_layout, data);
        this.judgeByScore = judgeByScore;
    }

    /**
     * Makes the knowledge line visible and tappable in the selector colour. On click the popup is
     * built from the view's current text, so it always matches the item bound at that moment, even
     * after the row is recycled.
     */
    private void bindKnowledge(BaseViewHolder helper, String knowledge) {
        final TextView textView = helper.getView(R.id.tv_question_knowledge);
        textView.setVisibility(View.VISIBLE);
        textView.setText(mContext.getString(R.string.text_knowledge_des, knowledge));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color_selector));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TipPopupWindow(textView.getText().toString()).show(view);
            }
        });
    }

    /**
     * The question number is inserted into a formatted resource string rather than shown raw.
     */
    private void bindQuestionNo(BaseViewHolder helper, String questionNo) {
        final TextView textView = helper.getView(R.id.tv_question_no);
        textView.setText(mContext.getString(R.string.text_question_no_des, questionNo));
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentQuestionRateEntity.ExerciseAnalysisListEntity item) {
        // Joins the points with "、" and puts no separator after the last one: ["A","B","C"]
        // becomes "A、B、C", and an empty list gives "".
        StringBuilder knowledgeBuilder = new StringBuilder();
        List<String> knowledges = item.getKnowledgePoints();
        int knowledgesSize = knowledges.size();
        for (int i = 0; i < knowledgesSize; i++) {
            knowledgeBuilder.append(knowledges.get(i));
            if (i != knowledgesSize - 1) {
                knowledgeBuilder.append("、");
            }
        }
        String averageScore;
        String maxScore;
        String minScore;
        StudentQuestionRateEntity.ExerciseAnalysisListEntity.GroupAnalysisEntity groupAnalysis = item.getGroupAnalysis();
        // Each group value falls back to the placeholder on its own, so a group with only an
        // average shows one formatted number and two placeholders. A missing group gives three
        // placeholders.
        if (groupAnalysis != null) {
            Double gAvg = groupAnalysis.getAvgScore();
            Double gmaxs = groupAnalysis.getMaxScore();
            Double gmins = groupAnalysis.getMinScore();
            averageScore = gAvg == null ? mContext.getString(R.string.text_score_blank) : ScoreUtils.formatScore(gAvg);
            maxScore = gmaxs == null ? mContext.getString(R.string.text_score_blank) : ScoreUtils.formatScore(gmaxs);
            minScore = gmins == null ? mContext.getString(R.string.text_score_blank) : ScoreUtils.formatScore(gmins);
        } else {
            averageScore = mContext.getString(R.string.text_score_blank);
            maxScore = mContext.getString(R.string.text_score_blank);
            minScore = mContext.getString(R.string.text_score_blank);
        }

        String sameAvg;
        String sameMaxs;
        String sameMins;
        StudentQuestionRateEntity.ExerciseAnalysisListEntity.LevelAnalysisEntity sameLevelAnalysis = item.getSameLevelAnalysis();
        // 同级组相关页面显示的分数
        if (sameLevelAnalysis != null) {
            Double gAvg = sameLevelAnalysis.getAvgScore();
            Double gmaxs = sameLevelAnalysis.getMaxScore();
            Double gmins = sameLevelAnalysis.getMinScore();
            sameAvg = gAvg == null ? mContext.getString(R.string.text_score_blank) : ScoreUtils.formatScore(gAvg);
            sameMaxs = gmaxs == null ? mContext.getString(R.string.text_score_blank) : ScoreUtils.formatScore(gmaxs);
            sameMins = gmins == null ? mContext.getString(R.string.text_score_blank) : ScoreUtils.formatScore(gmins);
        } else {
            sameAvg = mContext.getString(R.string.text_score_blank);
            sameMaxs = mContext.getString(R.string.text_score_blank);
            sameMins = mContext.getString(R.string.text_score_blank);
        }

        // 该题总分
        double totalScore = item.getTotalScore();
        // 该生自己的成绩数据 相关
        String userScoreAnswer = "";
        // When selfAnalysis is null these stay empty strings, not the placeholder, so the answer
        // and score slots render blank.
        String userScore = "";
        StudentQuestionRateEntity.ExerciseAnalysisListEntity.SelfAnalysisEntity selfAnalysis = item.getSelfAnalysis();
        if (selfAnalysis != null) {
            userScoreAnswer = selfAnalysis.getExerciseAnswer();
            if (TextUtils.isEmpty(userScoreAnswer)) {
                userScoreAnswer = mContext.getString(R.string.text_score_blank);
            }
            // 根据不同的判卷方式显示
            if (judgeByScore) {
                // In score mode the numeric score is formatted and is never replaced by the
                // placeholder, unlike the judge result below.
                userScore = ScoreUtils.formatScore(selfAnalysis.getScore());
            } else {
                userScore = selfAnalysis.getJudgeResult();
                if (TextUtils.isEmpty(userScore)) {
                    userScore = mContext.getString(R.string.text_score_blank);
                }
            }
        }
        // 标准答案
        String standardAnswer = item.getRightAnswer();
        if (TextUtils.isEmpty(standardAnswer)) {
            standardAnswer = mContext.getString(R.string.text_score_blank);
        }

        // 试题序号
        bindQuestionNo(helper, item.getExerciseOrderNum());

        // Score mode shows "score / total" and both summary blocks. The visibility is set
        // explicitly in both branches because the item views are reused.
        if (judgeByScore) {
            // 显示本组及同等组水平的：平均分，最高分，最低分
            helper.setVisible(R.id.ll_group_score, true);
            helper.setVisible(R.id.ll_same_level_group_score, true);

            String content = mContext.getString(R.string.text_score_and_total_score_des, userScore, ScoreUtils.formatScore(totalScore));
            helper.setText(R.id.tv_question_score, content);
            content = mContext.getString(R.string.text_answer_and_standard_answer_des, userScoreAnswer, standardAnswer);
            helper.setText(R.id.tv_question_answer, content);

            // The score turns red only when the group average exists and is strictly greater than
            // the student's score. For example, an average of 7.5 against 6 gives red, while an
            // equal score stays dark gray. The else branch resets the colour on reused rows.
            if (groupAnalysis != null && groupAnalysis.getAvgScore() != null
                    && selfAnalysis != null && groupAnalysis.getAvgScore() > selfAnalysis.getScore()) {
                helper.setTextColor(R.id.tv_question_score, ContextCompat.getColor(mContext, R.color.red));
            } else {
                helper.setTextColor(R.id.tv_question_score, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }

            // Both summary lines share one format resource with arguments in the order average,
            // max, min.
            content = mContext.getString(R.string.text_score_des, averageScore, maxScore, minScore);
            String sameLevelContent = mContext.getString(R.string.text_score_des, sameAvg, sameMaxs, sameMins);
            helper.setText(R.id.tv_group_score, content);
            helper.setText(R.id.tv_same_level_group_score, sameLevelContent);
        } else {
            // 不显示本组及同等组的分数
            helper.setVisible(R.id.ll_group_score, false);
            helper.setVisible(R.id.ll_same_level_group_score, false);
            // Judge mode shows only the judge result, with no total score.
            String content = mContext.getString(R.string.text_judge_result_des, userScore);
            helper.setText(R.id.tv_question_score, content);
            content = mContext.getString(R.string.text_answer_and_standard_answer_des, userScoreAnswer, standardAnswer);
            helper.setText(R.id.tv_question_answer, content);
        }

        // Bound in both modes, after the mode-specific fields.
        bindKnowledge(helper, knowledgeBuilder.toString());
    }
}
