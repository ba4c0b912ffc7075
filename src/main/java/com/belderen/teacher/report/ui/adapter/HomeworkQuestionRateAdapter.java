/*
 * Fills one row per sub-question of a student's homework report: question number, total score,
 * knowledge points, the group's and same-level students' average, highest and lowest score, the
 * right answer, and the student's own answer and score. convert first turns each part of the
 * entity into display strings, substituting text_score_blank for missing values. It then sets all
 * texts in one chained call, and finally colours the student's score red when it falls below the
 * group average.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

/**
 * 作业报告-小题得分率
 *
 */
public class HomeworkQuestionRateAdapter extends
        BaseQuickAdapter<StudentQuestionRateEntity.ExerciseAnalysisListEntity, BaseViewHolder> {

    /**
     * Every row uses item_homework_question_rate_content, and the given list backs the adapter's
     * rows.
     */
    public HomeworkQuestionRateAdapter(
            List<StudentQuestionRateEntity.ExerciseAnalysisListEntity> resultEntities) {
        super(R.layout.item_homework_question_rate_content, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           StudentQuestionRateEntity.ExerciseAnalysisListEntity child) {
        //小题知识点
        StringBuilder sbKnowledge = new StringBuilder();
        // Points are joined with the Chinese list comma, placed only between items: ["A","B","C"]
        // gives "A、B、C", a single point gives just that point, and an empty list gives an empty
        // string.
        List<String> knowledgePoints = child.getKnowledgePoints();
        int kSize = knowledgePoints.size();
        for (int i = 0; i < kSize; i++) {
            sbKnowledge.append(knowledgePoints.get(i));
            if (i != kSize - 1) {
                sbKnowledge.append("、");
            }
        }

        //分组在本题的平均分、最高分、最低分
        String questionAvgScoreStr;
        String questionMaxScoreStr;
        String questionMinScoreStr;
        final StudentQuestionRateEntity.ExerciseAnalysisListEntity.GroupAnalysisEntity groupAnalysis =
                child.getGroupAnalysis();

        // Each of the three scores is nullable on its own, so a present groupAnalysis can still
        // show a blank for one figure. For example, a null max shows text_score_blank while avg
        // and min still go through ScoreUtils.formatNumber; a null groupAnalysis blanks all three.
        if (groupAnalysis != null) {
            Double avgScore = groupAnalysis.getAvgScore();
            Double maxScore = groupAnalysis.getMaxScore();
            Double minScore = groupAnalysis.getMinScore();
            questionAvgScoreStr = avgScore == null ? mContext.getString(R.string.text_score_blank) :
                    ScoreUtils.formatNumber(avgScore);

            questionMaxScoreStr = maxScore == null ? mContext.getString(R.string.text_score_blank) :
                    ScoreUtils.formatNumber(maxScore);

            questionMinScoreStr = minScore == null ? mContext.getString(R.string.text_score_blank) :
                    ScoreUtils.formatNumber(minScore);
        } else {
            questionAvgScoreStr = mContext.getString(R.string.text_score_blank);
            questionMaxScoreStr = mContext.getString(R.string.text_score_blank);
            questionMinScoreStr = mContext.getString(R.string.text_score_blank);
        }
        //分组在本题的平均分、最高分、最低分

        //同层级学生在本题的平均分、最高分、最低分
        String sameLevelAvgScoreStr;
        String sameLevelMaxScoreStr;
        String sameLevelMinScoreStr;
        final StudentQuestionRateEntity.ExerciseAnalysisListEntity.LevelAnalysisEntity sameLevelAnalysis =
                child.getSameLevelAnalysis();

        // Same-level figures follow the same null rules as the group figures, independently of
        // them.
        if (sameLevelAnalysis != null) {
            Double avgScore = sameLevelAnalysis.getAvgScore();
            Double maxScore = sameLevelAnalysis.getMaxScore();
            Double minScore = sameLevelAnalysis.getMinScore();
            sameLevelAvgScoreStr = avgScore == null ? mContext.getString(R.string.text_score_blank)
                    : ScoreUtils.formatNumber(avgScore);

            sameLevelMaxScoreStr = maxScore == null ? mContext.getString(R.string.text_score_blank)
                    : ScoreUtils.formatNumber(maxScore);

            sameLevelMinScoreStr = minScore == null ? mContext.getString(R.string.text_score_blank)
                    : ScoreUtils.formatNumber(minScore);
        } else {
            sameLevelAvgScoreStr = mContext.getString(R.string.text_score_blank);
            sameLevelMaxScoreStr = mContext.getString(R.string.text_score_blank);
            sameLevelMinScoreStr = mContext.getString(R.string.text_score_blank);
        }
        //同层级学生在本题的平均分、最高分、最低分

        //总分值
        double totalScore = child.getTotalScore();
        //学生得分
        String answerScoreStr = "";
        String studentAnswerStr = "";
        //学生自己的答案分析
        final StudentQuestionRateEntity.ExerciseAnalysisListEntity.SelfAnalysisEntity selfAnalysis =
                child.getSelfAnalysis();

        // Without selfAnalysis, both the student answer and the score stay empty strings rather
        // than text_score_blank. With it, an empty answer becomes text_score_blank and the score
        // is always formatted.
        if (selfAnalysis != null) {
            //学生答案
            studentAnswerStr = selfAnalysis.getExerciseAnswer();
            if (TextUtils.isEmpty(studentAnswerStr)) {
                studentAnswerStr = mContext.getString(R.string.text_score_blank);
            }
            //答题得分
            double score = selfAnalysis.getScore();
            answerScoreStr = ScoreUtils.formatNumber(score);
        }

        //正确答案
        String rightAnswer = child.getRightAnswer();
        // An empty right answer shows text_score_blank instead of an empty cell.
        if (TextUtils.isEmpty(rightAnswer)) {
            rightAnswer = mContext.getString(R.string.text_score_blank);
        }

        // Every text field is written on each bind, so a reused view holder never keeps values
        // from the row it showed before.
        helper.setText(R.id.tv_question_no, child.getExerciseOrderNum())//题目编号
                .setText(R.id.tv_question_score, ScoreUtils.formatNumber(totalScore))//题目总分值
                .setText(R.id.tv_question_knowledge, sbKnowledge.toString())//知识点
                .setText(R.id.tv_question_avg_score, questionAvgScoreStr)//平均分
                .setText(R.id.tv_question_high_score, questionMaxScoreStr)//最高分
                .setText(R.id.tv_question_low_score, questionMinScoreStr)//最低分
                .setText(R.id.tv_question_answer, rightAnswer)//正确答案
                .setText(R.id.tv_question_student_answer, studentAnswerStr)//学生答案

                .setText(R.id.tv_same_level_question_avg_score, sameLevelAvgScoreStr)//同层级学生在本题的平均分
                .setText(R.id.tv_same_level_question_high_score, sameLevelMaxScoreStr)//同层级学生在本题的最高分
                .setText(R.id.tv_same_level_question_low_score, sameLevelMinScoreStr)//同层级学生在本题的最低分

                .setText(R.id.tv_question_student_score, answerScoreStr);//答题得分

        //得分低于平均分时标红
        if (groupAnalysis != null && groupAnalysis.getAvgScore() != null &&
                selfAnalysis != null && groupAnalysis.getAvgScore() > selfAnalysis.getScore()) {
            // Red is used only when the group average is strictly above the student's score: an
            // average of 6.5 against a score of 5 is red, 6 against 6 stays gray, and a missing
            // group average or selfAnalysis also gives gray.
            helper.setTextColor(R.id.tv_question_student_score,
                    ContextCompat.getColor(mContext, R.color.red));
        } else {
            // The gray branch is needed because a reused holder may still carry red from a
            // previous row.
            helper.setTextColor(R.id.tv_question_student_score,
                    ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }
    }
}
