/*
 * Binds one grading-score record per row into the item_grading_score_subject_analysis_layout view.
 * convert reads each nullable field of the record, puts "--" in place of a null, formats the two
 * score values through CommonUtils.formatOneDecimal, and joins each score with its group and grade
 * ranks into one slash-separated text. No state is kept between rows, so each binding depends only
 * on its own record.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.GradingScoreSubjectInfo;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * One row per student for a subject's grading score analysis. It shows school number, huike
 * number, the raw score and the assigned score, each with group and grade ranks.
 */
public class GradingScoreSubjectAnalysisAdapter extends BaseQuickAdapter<GradingScoreSubjectInfo.GradingScoreSubjectRecord, BaseViewHolder> {

    /**
     * The given list is handed to BaseQuickAdapter as the row data, with one record per row.
     */
    public GradingScoreSubjectAnalysisAdapter(List<GradingScoreSubjectInfo.GradingScoreSubjectRecord> data) {
        super(R.layout.item_grading_score_subject_analysis_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradingScoreSubjectInfo.GradingScoreSubjectRecord item) {
        String name = item.getStudentName();
        // The group name is shown in tv_sub_name.
        String subName = item.getGroupName();

        String schoolNo = item.getSchoolNo();
        if (null == schoolNo) {
            schoolNo = "--";
        }

        String huiKeNo = item.getHtSchoolNo();
        if (null == huiKeNo) {
            huiKeNo = "--";
        }

        // Each display string starts as "--" and is replaced only when the boxed value is
        // non-null, so a missing value never reaches formatOneDecimal or toString.
        String score = "--";
        Double scoreValue = item.getScore();
        if (null != scoreValue) {
            // Only the score values get the "分" suffix; ranks stay bare numbers. For example, 88.5
            // with ranks 5 and 40 is shown as "88.5分/5/40", and a missing score gives "--/5/40".
            score = CommonUtils.formatOneDecimal(scoreValue) + "分";
        }

        // Ranks are boxed Integers, so toString gives bare digits, for example 5 becomes "5".
        String groupRank = "--";
        Integer groupRankValue = item.getGroupRank();
        if (null != groupRankValue) {
            groupRank = groupRankValue.toString();
        }

        String gradeRank = "--";
        Integer gradeRankValue = item.getGradeRank();
        if (null != gradeRankValue) {
            gradeRank = gradeRankValue.toString();
        }

        // The assigned score follows the same pattern, so an assigned score with both assigned
        // ranks null ends in "/--/--".
        String assignScore = "--";
        Double assignScoreValue = item.getAssignScore();
        if (null != assignScoreValue) {
            assignScore = CommonUtils.formatOneDecimal(assignScoreValue) + "分";
        }

        String assignGroupRank = "--";
        Integer assignGroupRankValue = item.getAssignGroupRank();
        if (null != assignGroupRankValue) {
            assignGroupRank = assignGroupRankValue.toString();
        }

        String assignGradeRank = "--";
        Integer assignGradeRankValue = item.getAssignGradeRank();
        if (null != assignGradeRankValue) {
            assignGradeRank = assignGradeRankValue.toString();
        }

        String gradingName = item.getGradingName();
        if (null == gradingName) {
            gradingName = "--";
        }

        // All seven text views are set on every binding, so a recycled row keeps no text from an
        // earlier record.
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_sub_name, subName)
                .setText(R.id.tv_school_no, schoolNo)
                .setText(R.id.tv_huike_no, huiKeNo)
                .setText(R.id.tv_score, score + "/" + groupRank + "/" + gradeRank)
                .setText(R.id.tv_grading_name, gradingName)
                .setText(R.id.tv_assign_score, assignScore + "/" + assignGroupRank + "/" + assignGradeRank);
    }
}
