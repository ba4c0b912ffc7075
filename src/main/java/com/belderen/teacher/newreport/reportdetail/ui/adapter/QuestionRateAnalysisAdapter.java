/*
 * Fills one row per question in a student's report. convert joins the question's knowledge points,
 * turns the group and same-level average, maximum and minimum scores into text (a blank
 * placeholder when missing), reads the student's answer and score from the self analysis, and then
 * fills one of two layouts. In score mode it shows score over total, the two comparison rows and a
 * red score when the group average beats the student. In judge mode it shows only the judged
 * result and hides the comparison rows. The mode is fixed per adapter at construction.
 */
package com.belderen.teacher.newreport.reportdetail.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class QuestionRateAnalysisAdapter extends
        BaseQuickAdapter<StudentQuestionRateEntity.ExerciseAnalysisListEntity, BaseViewHolder> {
    /**
     * Picks score mode or judge mode for every row this adapter binds.
     */
    private boolean isJudgeByScore;

    public QuestionRateAnalysisAdapter(boolean isJudgeByScore, List<StudentQuestionRateEntity
            .ExerciseAnalysisListEntity> resultEntities) {
        super(R.layout.item_question_rate_analysis_layout, resultEntities);
        this.isJudgeByScore = isJudgeByScore;
    }

    /**
     * The knowledge line is always made visible; an empty joined string shows as "--".
     */
    private void setKnowledgeText(BaseViewHolder helper, String knowledges) {
        TextView tvKnowledgeText = helper.getView(R.id.tv_question_knowledge);
        tvKnowledgeText.setVisibility(View.VISIBLE);
        tvKnowledgeText.setText(knowledges.isEmpty() ? "--" : knowledges);
    }

    private void setQuestionNo(BaseViewHolder helper, String questionNo) {
        TextView tvQuestionNo = helper.getView(R.id.tv_question_no);
        // The question number is inserted into the text_question_no_des format.
        tvQuestionNo.setText(mContext.getString(R.string.text_question_no_des, questionNo));
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentQuestionRateEntity
            .ExerciseAnalysisListEntity ita) {
        // Joins the knowledge points with "、" between entries, e.g. ["A", "B", "C"] gives "A、B、C"
        // and a single entry gets no separator; the list is read without a null check, so the
        // entity must supply one.
        StringBuilder builder = new StringBuilder();
        List<String> knowledges = ita.getKnowledgePoints();
        int size = knowledges.size();
        for (int i = 0; i < size; i++) {
            String text = knowledges.get(i);
            builder.append(text);
            if (i != size - 1) {
                builder.append("、");
            }
        }

        String groupAvgScoreText;
        String groupMaxScoreText;
        String groupMinScoreText;
        String sameLevelAvgScoreText;
        String sameLevelMaxScoreText;
        String sameLevelMinScoreText;
        StudentQuestionRateEntity.ExerciseAnalysisListEntity
                .GroupAnalysisEntity groupAnalysisEntity = ita.getGroupAnalysis();
        // Any missing group analysis, or any missing value in it, becomes the text_score_blank
        // placeholder, so the score format always receives three strings.
        if (groupAnalysisEntity != null) {
            Double avgScore = groupAnalysisEntity.getAvgScore();
            Double maxScore = groupAnalysisEntity.getMaxScore();
            Double minScore = groupAnalysisEntity.getMinScore();
            groupAvgScoreText = avgScore == null ? mContext.getString(R.string.text_score_blank) :
                    CommonUtils.formatOneDecimal(avgScore);
            groupMaxScoreText = maxScore == null ? mContext.getString(R.string.text_score_blank) :
                    CommonUtils.formatOneDecimal(maxScore);
            groupMinScoreText = minScore == null ? mContext.getString(R.string.text_score_blank) :
                    CommonUtils.formatOneDecimal(minScore);
        } else {
            groupAvgScoreText = mContext.getString(R.string.text_score_blank);
            groupMaxScoreText = mContext.getString(R.string.text_score_blank);
            groupMinScoreText = mContext.getString(R.string.text_score_blank);
        }

        StudentQuestionRateEntity.ExerciseAnalysisListEntity.LevelAnalysisEntity
                levelAnalysisEntity = ita.getSameLevelAnalysis();
        // Same placeholder rule for the same-level comparison.
        if (levelAnalysisEntity != null) {
            Double avgScore = levelAnalysisEntity.getAvgScore();
            Double maxScore = levelAnalysisEntity.getMaxScore();
            Double minScore = levelAnalysisEntity.getMinScore();
            sameLevelAvgScoreText = avgScore == null ? mContext.getString(R.string
                    .text_score_blank) : CommonUtils.formatOneDecimal(avgScore);
            sameLevelMaxScoreText = maxScore == null ? mContext.getString(R.string
                    .text_score_blank) : CommonUtils.formatOneDecimal(maxScore);
            sameLevelMinScoreText = minScore == null ? mContext.getString(R.string
                    .text_score_blank) : CommonUtils.formatOneDecimal(minScore);
        } else {
            sameLevelAvgScoreText = mContext.getString(R.string.text_score_blank);
            sameLevelMaxScoreText = mContext.getString(R.string.text_score_blank);
            sameLevelMinScoreText = mContext.getString(R.string.text_score_blank);
        }

        double totalScore = ita.getTotalScore();
        // With no self analysis, the answer and the score stay empty strings rather than the blank
        // placeholder, so those slots of the formats show nothing.
        String userAnswer = "", score = "";
        Double usrScore = 0D;
        StudentQuestionRateEntity.ExerciseAnalysisListEntity.SelfAnalysisEntity
                selfAnalysisEntity = ita.getSelfAnalysis();
        if (selfAnalysisEntity != null) {
            userAnswer = selfAnalysisEntity.getExerciseAnswer();
            userAnswer = !TextUtils.isEmpty(userAnswer) ? userAnswer : mContext.getString(R
                    .string.text_score_blank);
            // Score mode shows the numeric score with one decimal; judge mode shows the
            // judged-result text, or the placeholder when it is empty.
            if (isJudgeByScore) {
                usrScore = selfAnalysisEntity.getScore();
                score = CommonUtils.formatOneDecimal(usrScore);
            } else {
                score = selfAnalysisEntity.getJudgeResult();
                score = !TextUtils.isEmpty(score) ? score : mContext.getString(R.string
                        .text_score_blank);
            }
        }
        // A missing correct answer also shows as the placeholder.
        String rightAnswer = ita.getRightAnswer();
        rightAnswer = !TextUtils.isEmpty(rightAnswer) ? rightAnswer : mContext.getString(R.string
                .text_score_blank);

        setQuestionNo(helper, ita.getExerciseOrderNum());
        if (isJudgeByScore) {
            // Visibility is set in both modes because rows are recycled, and a row may have been
            // bound in the other layout before.
            helper.setVisible(R.id.ll_group_score, true);
            helper.setVisible(R.id.ll_same_level_group_score, true);
            // Combines the student's formatted score with the question's formatted total in one
            // string, and the student's answer with the correct answer in another.
            String questionScore = mContext.getString(R.string
                            .text_judged_score_question_score, score,
                    CommonUtils.formatOneDecimal(totalScore));
            String questionAnswer = mContext.getString(R.string
                            .text_user_answer_question_answer, userAnswer,
                    rightAnswer);
            helper.setText(R.id.tv_question_score, questionScore);
            helper.setText(R.id.tv_question_answer, questionAnswer);

            // Red only when the group average is strictly higher than the student's score, e.g.
            // average 7.5 against 6 is red while 6 against 6 stays gray; the colour is reset in
            // the else branch because a recycled row may still be red.
            if (groupAnalysisEntity != null && groupAnalysisEntity.getAvgScore() != null && selfAnalysisEntity !=
                    null && groupAnalysisEntity.getAvgScore() > selfAnalysisEntity.getScore()) {
                //小于群组平均分，字体颜色变化
                helper.setTextColor(R.id.tv_question_score, ContextCompat.getColor(mContext, R
                        .color.red));
            } else {
                helper.setTextColor(R.id.tv_question_score, ContextCompat.getColor(mContext, R
                        .color.gray_dark_text));
            }
            // Both comparison rows use the same text_score_des format, in the order average,
            // maximum, minimum.
            String groupScores = mContext.getString(R.string.text_score_des, groupAvgScoreText,
                    groupMaxScoreText, groupMinScoreText);
            String sameLevelGroupScores = mContext.getString(R.string.text_score_des,
                    sameLevelAvgScoreText, sameLevelMaxScoreText, sameLevelMinScoreText);
            helper.setText(R.id.tv_group_score, groupScores);
            helper.setText(R.id.tv_same_level_group_score, sameLevelGroupScores);
        } else {
            // Judge mode hides both comparison rows and fills the score line from the judged
            // result instead of a score over total.
            helper.setVisible(R.id.ll_group_score, false);
            helper.setVisible(R.id.ll_same_level_group_score, false);
            String questionScore = mContext.getString(R.string.text_judged_result, score);
            helper.setText(R.id.tv_question_score, questionScore);
            String questionAnswer = mContext.getString(R.string
                            .text_user_answer_question_answer, userAnswer,
                    rightAnswer);
            helper.setText(R.id.tv_question_answer, questionAnswer);
        }
        // The knowledge line is set after either branch, so both modes show it.
        setKnowledgeText(helper, builder.toString());
    }

}
