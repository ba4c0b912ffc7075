/*
 * Binds one row per subject with its name, the student's score and the group score, both formatted
 * by ScoreUtils.formatScore. Rows whose subject id is 0 hide the four action views and other rows
 * show them. Every row registers those views for child clicks, so the host tells taps apart by
 * view id.
 */
package com.belderen.teacher.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.StudentExamReportEntity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

public class SimpleStudentReportAdapter extends BaseQuickAdapter<StudentExamReportEntity.SubjectScoreEntity, BaseViewHolder> {

    public SimpleStudentReportAdapter(List<StudentExamReportEntity.SubjectScoreEntity> data) {
        super(R.layout.item_simple_student_report_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentExamReportEntity.SubjectScoreEntity item) {
        // A subject id of 0 marks a row without per-subject actions.
        if (item.getSubjectId() == 0) {
            helper.setVisible(R.id.tv_card, false)
                    .setVisible(R.id.tv_card_origin, false)
                    .setVisible(R.id.tv_rate, false)
                    .setVisible(R.id.tv_wrong, false)
            ;
        } else {
            helper.setVisible(R.id.tv_card, true)
                    .setVisible(R.id.tv_card_origin, true)
                    .setVisible(R.id.tv_rate, true)
                    .setVisible(R.id.tv_wrong, true)
            ;
        }
        double avgStudentScore = item.getStudentScore();
        double studentAvgScore = item.getGroupScore();
        // The student score goes to tv_avg_score and the group score to tv_class_avg_score.
        helper.setText(R.id.tv_subject_name, item.getSubjectName())
                .setText(R.id.tv_avg_score, ScoreUtils.formatScore(avgStudentScore))
                .setText(R.id.tv_class_avg_score, ScoreUtils.formatScore(studentAvgScore))
                .addOnClickListener(R.id.tv_card)
                .addOnClickListener(R.id.tv_card_origin)
                .addOnClickListener(R.id.tv_rate)
                .addOnClickListener(R.id.tv_wrong)
        ;
    }
}
