/*
 * Binds a sectioned list of per-question answer statistics: header rows show a question's index
 * and summary figures, and item rows show one option's share as a colored progress bar with a
 * count. Both binders branch first on the section's correcting flag. When that flag is false,
 * option rows are hidden and the header shows only a not-judged notice. Headers then split on
 * school homework, which shows only the uncompleted count, versus other work, which shows score
 * rate, average and full score plus excellent, mistake, combination-option and modify links. Each
 * tappable view is registered as a child click, so the hosting screen handles it through the
 * adapter's child-click callback.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.report.entity.ExamPaperAnalysisSection;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

public class QuestionTernInfoAdapter extends BaseSectionQuickAdapter<ExamPaperAnalysisSection, BaseViewHolder> {

    public QuestionTernInfoAdapter(int layoutResId, int sectionHeadResId, List<ExamPaperAnalysisSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperAnalysisSection item) {
        // 区分正在批阅中题目
        final boolean correcting = item.isCorrecting();
        // Rows are recycled, so both containers are made visible explicitly here, undoing a hide
        // left by an earlier bind of a non-correcting item.
        if (correcting) {
            helper.setVisible(R.id.fl_container, true);
            helper.setVisible(R.id.tv_name, true);
            AnalysisTermInfosEntity.TermInfosEntity termInfo = item.t;
            if (termInfo != null) {
                BaseRoundCornerProgressBar roundProgress = (RoundCornerProgressBar) helper.getView(R.id.rcp_bar);
                // The bar runs from 0 to 100 so that the parsed percentage can be used directly as
                // the progress value.
                roundProgress.setMax(100);
                int count = termInfo.getTermCount();
                String countPercent = termInfo.getCountPercent();
                // 图形的Percent
                float progress = 0.0f;
                // The percentage arrives as text and is parsed only when it contains a percent
                // sign. The last character is dropped before parsing, so "62.5%" becomes 62.5f. A
                // string without a percent sign, or one that fails to parse, leaves progress at 0.
                if (countPercent != null && countPercent.contains("%")) {
                    int pos = countPercent.length() - 1;
                    String substring = countPercent.substring(0, pos);
                    try {
                        progress = Float.parseFloat(substring);
                    } catch (NumberFormatException e) {
                        progress = 0.0f;
                    }
                }
                roundProgress.setProgress(progress);
                roundProgress.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.progress_bar_secondary));
                // 正确显示绿色，错误显示红色
                boolean rightAnswer = termInfo.isRightAnswer();
                // Green marks the option that is the right answer, and red marks any other option.
                if (rightAnswer) {
                    roundProgress.setProgressColor(ContextCompat.getColor(mContext, R.color.green2));
                } else {
                    roundProgress.setProgressColor(ContextCompat.getColor(mContext, R.color.red1));
                }
                // 选项
                helper.setText(R.id.tv_name, termInfo.getTermName());
                // 百分比
                String score = ScoreUtils.formatScore( progress);
                // The percentage shown is the parsed float re-formatted by ScoreUtils, not the
                // original string, so a value that failed to parse shows the formatted zero beside
                // the term count.
                helper.setText(R.id.tv_count, mContext.getString(R.string.text_term_count, count, score));
            }
        } else {
            helper.setVisible(R.id.fl_container, false);
            helper.setVisible(R.id.tv_name, false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamPaperAnalysisSection item) {
        // 序号
        helper.setText(R.id.tv_question_index, item.getQuestionIndex());
        boolean correcting = item.isCorrecting();
        // The mark icon follows the not-done flag in every branch, whatever the correcting state.
        helper.setVisible(R.id.iv_mark, item.isNotDo());

        if (correcting) {
            // 未完成人数
            Integer termUnCompleteNum = item.getUnCompleteNum();
            // A missing uncompleted count is shown as 0 instead of failing on unboxing.
            int unCompleteNum = termUnCompleteNum == null ? 0 : termUnCompleteNum;
            String unCompleteNumFormat = mContext.getString(R.string.text_term_un_complete, unCompleteNum);
            // 学校作业
            boolean isHomework = item.isSchoolHomework();
            // Homework shows only the uncompleted count, and only for objective questions. All
            // score-related views are hidden so that recycled header rows don't keep them.
            if (isHomework) {
                helper.setText(R.id.tv_un_answer_num, unCompleteNumFormat);
                helper.setVisible(R.id.tv_score_rate, false);
                helper.setVisible(R.id.tv_un_answer_num, item.isObjective());
                helper.setVisible(R.id.tv_excellent_num, false);
                helper.setVisible(R.id.tv_mistake_num, false);
                helper.setVisible(R.id.tv_combination_option, false);
                helper.setVisible(R.id.tv_modify, false);
                // 查看未完成
                helper.addOnClickListener(R.id.tv_un_answer_num);
            } else {
                boolean isObjective = item.isObjective();
                boolean combinationOption = item.isCombinationOption();
                String scoreRate = item.getScoreRate();
                double groupAvgScore = item.getGroupAvgScore();
                double fullScore = item.getFullScore();
                String scoreFormat = ScoreUtils.formatScore( groupAvgScore);
                String fullScoreFormat = ScoreUtils.formatScore( fullScore);
                // A null score rate is shown as "--", while average and full score are always
                // formatted. For example, rate "80%", average 8 and full 10 fill the three format
                // arguments in that order.
                String scoreRateFormat = mContext.getString(R.string.text_term_score_rate, scoreRate == null ? "--" : scoreRate, scoreFormat, fullScoreFormat);
                // 显示分值信息
                helper.setVisible(R.id.tv_score_rate, true);
                helper.setVisible(R.id.tv_un_answer_num, item.isObjective());
                helper.setText(R.id.tv_score_rate, scoreRateFormat);
                helper.setText(R.id.tv_un_answer_num, unCompleteNumFormat);
                // 查看未完成
                helper.addOnClickListener(R.id.tv_un_answer_num);
                // 优秀和错误统计
                int excellentNum = item.getExcellentInfosEntity() != null ? item.getExcellentInfosEntity().getStudentCount() : 0;
                int mistakeNum = item.getMistakeInfosEntity() != null ? item.getMistakeInfosEntity().getStudentCount() : 0;
                TextView excellentView = helper.getView(R.id.tv_excellent_num);
                TextView mistakeView = helper.getView(R.id.tv_mistake_num);
                if (excellentNum == 0) {
                    excellentView.setVisibility(View.GONE);
                } else {
                    excellentView.setVisibility(View.VISIBLE);
                    String excellentNumFormat = mContext.getString(R.string.text_excellent_paper_num, excellentNum);
                    excellentView.setText(excellentNumFormat);
                    helper.addOnClickListener(R.id.tv_excellent_num);
                }
                if (mistakeNum == 0) {
                    mistakeView.setVisibility(View.GONE);
                } else {
                    mistakeView.setVisibility(View.VISIBLE);
                    String mistakeFormat = mContext.getString(R.string.text_mistake_num, mistakeNum);
                    mistakeView.setText(mistakeFormat);
                    helper.addOnClickListener(R.id.tv_mistake_num);
                }
                // 组合选项
                if (combinationOption) {
                    helper.setVisible(R.id.tv_combination_option, true);
                    helper.setVisible(R.id.tv_modify, false);
                    helper.addOnClickListener(R.id.tv_combination_option);
                } else if (isObjective) {
                    // 客观题隐藏修改
                    helper.setVisible(R.id.tv_modify, false);
                    helper.setVisible(R.id.tv_combination_option, false);
                } else {
                    // 主观题按照分值正常显示
                    helper.setVisible(R.id.tv_modify, scoreRate != null);
                    helper.setVisible(R.id.tv_combination_option, false);
                    if (scoreRate != null) {
                        helper.addOnClickListener(R.id.tv_modify);
                    }
                }
            }
        } else {
            // When not correcting, the header reduces to a not-judged notice in the score-rate
            // slot, and the other statistic views are hidden.
            helper.setText(R.id.tv_score_rate, mContext.getString(R.string.text_excise_un_judged));
            helper.setVisible(R.id.tv_score_rate, true);
            helper.setVisible(R.id.tv_un_answer_num, false);
            helper.setVisible(R.id.tv_excellent_num, false);
            helper.setVisible(R.id.tv_mistake_num, false);
            helper.setVisible(R.id.tv_combination_option, false);
            helper.setVisible(R.id.tv_modify, false);
        }
    }
}
