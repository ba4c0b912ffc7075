/*
 * Drives a sectioned question-analysis list: each header row describes one question and each item
 * row shows one answer term. Item rows show a term's share of students as a progress bar, coloured
 * by whether the term is a right answer. Header rows show one of three things: a short uncompleted
 * count, a full statistics line with excellent-paper, mistake and edit buttons, or an unjudged
 * notice. Both kinds of row set the visibility of their views on each bind, because recycled
 * holders keep whatever the previous question left. Taps are routed to the adapter's item-child
 * click listener.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisSection;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.List;

public class QuestionTernInfoAdapter extends BaseSectionQuickAdapter<ExamPaperAnalysisSection, BaseViewHolder> {

    public QuestionTernInfoAdapter(int layoutResId, int sectionHeadResId, List<ExamPaperAnalysisSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperAnalysisSection item) {
        boolean correcting = item.isCorrecting();
        // Here setGone(id, true) makes the view visible. The term row's contents show only when
        // the section is marked correcting.
        if (correcting) {
            helper.setGone(R.id.ll_container, true);

            AnalysisTermInfosEntity.TermInfosEntity termInfosEntity = item.t;
            if (null != termInfosEntity) {
                int termNo = termInfosEntity.getTermCount();

                String countPercent = termInfosEntity.getCountPercent();
                float score = 0;
                // The percentage comes as text such as "45.5%": the last character is dropped and
                // the rest is parsed, giving 45.5. A missing sign or an unparsable number leaves
                // 0, so the bar stays empty instead of throwing.
                if (null != countPercent && countPercent.contains("%")) {
                    try {
                        score = Float.valueOf(countPercent.substring(0, countPercent.length() - 1));
                    } catch (NumberFormatException e) {
                        score = 0;
                    }
                }

                RoundCornerProgressBar progressBar = helper.getView(R.id.progressBar);
                // The bar takes a fraction, so 45.5 becomes 0.455.
                progressBar.setProgress(score / 100);
                // Stroke and fill are both set in each branch, so a recycled bar never keeps the
                // other colour.
                if (termInfosEntity.isRightAnswer()) {
                    progressBar.setStrokeColor(ContextCompat.getColor(mContext, R.color.green2));
                    progressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.green2));
                } else {
                    progressBar.setStrokeColor(ContextCompat.getColor(mContext, R.color.red1));
                    progressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.red1));
                }
                String termName = termInfosEntity.getTermName();
                if (null == termName) {
                    termName = "";
                }
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(termName);
                int length = termName.length();
                // Longer names get smaller text: 9 or more characters use size 10, 5 to 8
                // characters use 12, and up to 4 use 14.
                if (length > 8) {
                    tvName.setTextSize(10);
                } else if (length > 4) {
                    tvName.setTextSize(12);
                } else {
                    tvName.setTextSize(14);
                }

                String scoreRate = CommonUtils.formatOneDecimal(score);
                // The rate shown is the parsed number, so a percentage that failed to parse is
                // shown as a formatted 0 here too.
                helper.setText(R.id.tv_count, mContext.getString(R.string.text_term_count, termNo, scoreRate));
            }

        } else {
            helper.setGone(R.id.ll_container, false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamPaperAnalysisSection item) {
        View uView = helper.getView(R.id.u_shape);
        int layoutPosition = helper.getLayoutPosition();
        // The U-shaped separator is hidden on the first row of the list, so only headers that
        // follow another row show it.
        uView.setVisibility(layoutPosition == 0 ? View.GONE : View.VISIBLE);

        helper.setText(R.id.tv_question_index, item.getQuestionIndex());
        boolean correcting = item.isCorrecting();
        // The mark icon is shown only for questions flagged isNotDo.
        helper.setGone(R.id.iv_mark, item.isNotDo());
        if (correcting) {

            Integer unCompleteNum = item.getUnCompleteNum();
            // A null uncompleted count is shown as 0 in the formatted text.
            if (null == unCompleteNum) {
                unCompleteNum = 0;
            }
            String value = mContext.getString(R.string.text_term_un_complete, unCompleteNum);

            boolean objective = item.isObjective();
            // When the question is not judged by score, only the uncompleted count can appear, and
            // it is shown only for objective questions.
            if (!item.isJudgeByScore()) {
                helper.setText(R.id.tv_un_answer_num, value);
                helper.setGone(R.id.tv_score_rate, false);
                helper.setGone(R.id.tv_un_answer_num, objective);
                helper.setGone(R.id.tv_excellent_num, false);
                helper.setGone(R.id.tv_mistake_num, false);
                helper.setGone(R.id.tv_combination_option, false);
                helper.setGone(R.id.tv_modify, false);
                helper.addOnClickListener(R.id.tv_un_answer_num);
            } else {
                boolean combinationOption = item.isCombinationOption();

                String scoreRate = item.getScoreRate();
                double groupAvgScore = item.getGroupAvgScore();
                double fullScore = item.getFullScore();
                double distinction = item.getDistinction();
                double expectDifficulty = item.getExpectDifficulty();
                double actualDifficulty = item.getActualDifficulty();

                String avgScore = CommonUtils.formatOneDecimal(groupAvgScore);
                String fullScoreValue = CommonUtils.formatOneDecimal(fullScore);
                String distinctionValue = CommonUtils.formatOneDecimal(distinction);
                String expectDifficultValue = CommonUtils.formatOneDecimal(expectDifficulty);
                String realDifficultyRate = CommonUtils.formatOneDecimal(actualDifficulty);

                // The argument order must match the placeholders of text_term_score_rate: score
                // rate (or "--"), group average, full score, distinction, expected difficulty,
                // then actual difficulty.
                String scoreOtherValue = mContext.getString(R.string.text_term_score_rate, scoreRate != null ? scoreRate : "--",
                        avgScore, fullScoreValue, distinctionValue, expectDifficultValue, realDifficultyRate);

                helper.setGone(R.id.tv_score_rate, true);
                helper.setGone(R.id.tv_un_answer_num, objective);
                helper.setText(R.id.tv_score_rate, scoreOtherValue);
                helper.setText(R.id.tv_un_answer_num, value);
                helper.addOnClickListener(R.id.tv_un_answer_num);

                // Missing excellent or mistake info counts as 0, and a count of 0 hides that
                // button entirely. Its click is registered only when the button is visible.
                int excellentNum = 0;
                if (null != item.getExcellentInfosEntity()) {
                    excellentNum = item.getExcellentInfosEntity().getStudentCount();
                }
                int mistakeNum = 0;
                if (null != item.getMistakeInfosEntity()) {
                    mistakeNum = item.getMistakeInfosEntity().getStudentCount();
                }

                TextView tvExcellentNum = helper.getView(R.id.tv_excellent_num);
                TextView tvMistakeNum = helper.getView(R.id.tv_mistake_num);
                if (excellentNum == 0) {
                    tvExcellentNum.setVisibility(View.GONE);
                } else {
                    tvExcellentNum.setVisibility(View.VISIBLE);
                    tvExcellentNum.setText(mContext.getString(R.string.text_excellent_paper_num, excellentNum));
                    helper.addOnClickListener(R.id.tv_excellent_num);
                }
                if (mistakeNum == 0) {
                    tvMistakeNum.setVisibility(View.GONE);
                } else {
                    tvMistakeNum.setVisibility(View.VISIBLE);
                    tvMistakeNum.setText(mContext.getString(R.string.text_mistake_num, mistakeNum));
                    helper.addOnClickListener(R.id.tv_mistake_num);
                }

                // At most one of the combination-option and modify buttons shows. Combination
                // questions get the combination button. Subjective questions get modify only when
                // a score rate exists. Other objective questions get neither.
                if (combinationOption) {
                    helper.setGone(R.id.tv_combination_option, true);
                    helper.setGone(R.id.tv_modify, false);
                    helper.addOnClickListener(R.id.tv_combination_option);
                } else if (!objective) {
                    helper.setGone(R.id.tv_modify, scoreRate != null);
                    helper.setGone(R.id.tv_combination_option, false);

                    if (scoreRate != null) {
                        helper.addOnClickListener(R.id.tv_modify);
                    }
                } else {
                    helper.setGone(R.id.tv_modify, false);
                    helper.setGone(R.id.tv_combination_option, false);
                }
            }
        } else {
            // An unjudged question reuses the score-rate view for its notice and hides every other
            // header control.
            helper.setText(R.id.tv_score_rate, mContext.getString(R.string.text_excise_un_judged));
            helper.setGone(R.id.tv_score_rate, true);
            helper.setGone(R.id.tv_un_answer_num, false);
            helper.setGone(R.id.tv_excellent_num, false);
            helper.setGone(R.id.tv_mistake_num, false);
            helper.setGone(R.id.tv_combination_option, false);
            helper.setGone(R.id.tv_modify, false);
        }
    }
}
