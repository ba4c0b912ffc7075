/*
 * Binds one row per subject score, showing the subject name, the student's score and the group
 * average, each formatted to one decimal and placed into string resources. A subject id of 0 hides
 * the four action texts tv_card, tv_card_origin, tv_rate and tv_wrong, and any other id shows
 * them. All four are registered as child click targets for the adapter's item-child click
 * listener.
 */
package com.belderen.teacher.newreport.reportdetail.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class SimpleStudentReportAdapter extends BaseQuickAdapter<StudentExamReportEntity.SubjectScoreEntity, BaseViewHolder> {

    public SimpleStudentReportAdapter(List<StudentExamReportEntity.SubjectScoreEntity> data) {
        super(R.layout.item_simple_student_report_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentExamReportEntity.SubjectScoreEntity item) {
        // Both branches set visibility explicitly because rows are recycled; without the else
        // branch, a row reused after a subjectId 0 entry would keep its actions hidden.
        if (item.getSubjectId() == 0) {
            helper.setVisible(R.id.tv_card, false)
                    .setVisible(R.id.tv_card_origin, false)
                    .setVisible(R.id.tv_rate, false)
                    .setVisible(R.id.tv_wrong, false);
        } else {
            helper.setVisible(R.id.tv_card, true)
                    .setVisible(R.id.tv_card_origin, true)
                    .setVisible(R.id.tv_rate, true)
                    .setVisible(R.id.tv_wrong, true);
        }
        double score = item.getStudentScore();
        double groupScore = item.getGroupScore();

        helper.setText(R.id.tv_subject_name, item.getSubjectName())
                .setText(R.id.tv_avg_score, mContext.getString(R.string.text_score_value,
                        CommonUtils.formatOneDecimal(score)))
                .setText(R.id.tv_class_avg_score, mContext.getString(R.string.text_group_avg_score_value,
                        CommonUtils.formatOneDecimal(groupScore)))
                .addOnClickListener(R.id.tv_card)
                .addOnClickListener(R.id.tv_card_origin)
                .addOnClickListener(R.id.tv_rate)
                .addOnClickListener(R.id.tv_wrong);
    }

}
