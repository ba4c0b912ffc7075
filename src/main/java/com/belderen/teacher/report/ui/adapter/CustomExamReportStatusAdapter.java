/*
 * Fills one row per subject of a joint exam with the attending and absent counts, scan and judging
 * progress, and whether the exercise is complete. The two progress texts are registered as
 * child-click targets, so a click on them reaches the adapter's child-click listener along with
 * the row position.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.CustomExamReportStatusEntity;

import java.util.List;

/**
 * 自定义统考-统考状况.
 *
 * @name com.belderen.teacher.report.ui.adapter.CustomExamReportStatusAdapter
 */

public class CustomExamReportStatusAdapter extends BaseQuickAdapter<CustomExamReportStatusEntity, BaseViewHolder> {

    public CustomExamReportStatusAdapter(List<CustomExamReportStatusEntity> list) {
        super(R.layout.item_custom_exam_report_status_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomExamReportStatusEntity item) {
        String subjectMajorName = item.getSubjectMajorName();
        // The counts are numbers and are turned into strings before being set as text.
        int examineeNum = item.getExamineeNum();
        int absentNum = item.getAbsentNum();
        String scanProgress = item.getScanProgress();
        String judgeProgress = item.getJudgeProgress();
        boolean exerciseComplete = item.isExerciseComplete();
        // These registrations run on every bind, so a recycled row keeps both progress texts
        // clickable.
        helper.addOnClickListener(R.id.tv_scan_progress);
        helper.addOnClickListener(R.id.tv_judge_progress);
        helper.setText(R.id.tv_subject_name, subjectMajorName)
                .setText(R.id.tv_attend_num, String.valueOf(examineeNum))
                .setText(R.id.tv_absent_num, String.valueOf(absentNum))
                .setText(R.id.tv_scan_progress, scanProgress)
                .setText(R.id.tv_judge_progress, judgeProgress);
        // Both branches set the text and the color, so a recycled row never shows "complete" in
        // red or "incomplete" in gray.
        if (exerciseComplete) {
            helper.setText(R.id.tv_exercise_status, R.string.text_exercise_complete);
            helper.setTextColor(R.id.tv_exercise_status, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else {
            helper.setText(R.id.tv_exercise_status, R.string.text_exercise_un_complete);
            helper.setTextColor(R.id.tv_exercise_status, ContextCompat.getColor(mContext, R.color.red));
        }
    }
}
