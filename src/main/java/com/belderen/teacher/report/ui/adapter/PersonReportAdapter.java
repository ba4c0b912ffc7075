/*
 * Fills one row per subject of a student's exam report with the subject name, the student's score
 * and the group's score, each formatted by ScoreUtils.formatScore. Three action views send their
 * taps to the host through the adapter's child-click listener.
 */
package com.belderen.teacher.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

/**
 *  描述: 个人成绩报告Adapter
 */
public class PersonReportAdapter extends BaseQuickAdapter<StudentExamReportEntity.SubjectScoreEntity, BaseViewHolder> {

    public PersonReportAdapter(List<StudentExamReportEntity.SubjectScoreEntity> entities) {
        super(R.layout.item_person_report_content, entities);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentExamReportEntity.SubjectScoreEntity item) {
        // A subject id of 0 marks a row without per-subject actions, so the three action views are
        // hidden. The else branch restores them because a recycled holder may come from such a
        // row.
        if (item.getSubjectId() == 0) {
            helper.setVisible(R.id.tv_card, false)
                    .setVisible(R.id.tv_rate, false)
                    .setVisible(R.id.tv_wrong, false);
        } else {
            helper.setVisible(R.id.tv_card, true)
                    .setVisible(R.id.tv_rate, true)
                    .setVisible(R.id.tv_wrong, true);
        }
        // Despite its name, avgScore holds the student's own score, and classAvgScore holds the
        // group score.
        double avgScore = item.getStudentScore();
        double classAvgScore = item.getGroupScore();
        helper.setText(R.id.tv_subject_name, item.getSubjectName())
                .setText(R.id.tv_avg_score, ScoreUtils.formatScore(avgScore))
                .setText(R.id.tv_class_avg_score, ScoreUtils.formatScore(classAvgScore))
                .addOnClickListener(R.id.tv_card)
                .addOnClickListener(R.id.tv_rate)
                .addOnClickListener(R.id.tv_wrong);
    }
}
