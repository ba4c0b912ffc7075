/*
 * Binds one CustomExamReportStatusEntity per row: the subject name, attendee and absentee counts,
 * scan and judge progress texts, and a completion status in gray or red. The two progress views
 * are registered as child click targets. Taps on them therefore reach the adapter's item-child
 * click listener along with the row position, not the plain row click listener.
 */
package com.belderen.teacher.newreport.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.report.entity.CustomExamReportStatusEntity;

import java.util.List;

/**
 * <p>
 * description：自定义考试报告项目适配器
 */

public class CustomExamReportStatusAdapter extends BaseQuickAdapter<CustomExamReportStatusEntity, BaseViewHolder> {
    public CustomExamReportStatusAdapter(List<CustomExamReportStatusEntity> data) {
        super(R.layout.item_custom_exam_report_status_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomExamReportStatusEntity item) {
        String subjectMajorName = item.getSubjectMajorName();
        // The counts are ints turned into text with String.valueOf, so 0 shows as "0" rather than
        // as a blank.
        int examineeNum = item.getExamineeNum();
        int absentNum = item.getAbsentNum();
        String scanProgress = item.getScanProgress();
        String judgeProgress = item.getJudgeProgress();
        boolean exerciseComplete = item.isExerciseComplete();
        helper.addOnClickListener(R.id.tv_scan_progress);
        helper.addOnClickListener(R.id.tv_judge_progress);
        helper.setText(R.id.tv_subject_name, subjectMajorName)
                .setText(R.id.tv_attend_num, String.valueOf(examineeNum))
                .setText(R.id.tv_absent_num, String.valueOf(absentNum))
                .setText(R.id.tv_scan_progress, scanProgress)
                .setText(R.id.tv_judge_progress, judgeProgress);

        //是否完成
        if (exerciseComplete) {
            // Text and color are set together in each branch, so a recycled row never keeps the
            // color of the other state.
            helper.setText(R.id.tv_exercise_status, R.string.text_exercise_complete);
            helper.setTextColor(R.id.tv_exercise_status, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else {
            helper.setText(R.id.tv_exercise_status, R.string.text_exercise_un_complete);
            helper.setTextColor(R.id.tv_exercise_status, ContextCompat.getColor(mContext, R.color.red));
        }
    }
}
