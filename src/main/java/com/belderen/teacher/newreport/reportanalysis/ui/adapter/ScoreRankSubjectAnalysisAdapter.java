/*
 * Binds score-rank records for one subject, as one row per group or one row per student, depending
 * on an analysis type set by the host. Score and grade rank are filled on every row. The student
 * branch also shows the student name, group, school and huike numbers and group rank. The group
 * branch hides those and puts the group name in the main label.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.ScoreRankSubjectInfo;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class ScoreRankSubjectAnalysisAdapter extends BaseQuickAdapter<ScoreRankSubjectInfo.ScoreRankSubjectRecord, BaseViewHolder> {

    /**
     * Must be set before binding, because convert calls equals on it with no null check. The value
     * "groupWhole" means group rows.
     */
    private String analysisType;

    public ScoreRankSubjectAnalysisAdapter(List<ScoreRankSubjectInfo.ScoreRankSubjectRecord> data) {
        super(R.layout.item_score_rank_subject_analysis_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRankSubjectInfo.ScoreRankSubjectRecord item) {
        Double score = item.getScore();
        helper.setText(R.id.tv_score, score == null ? "--" : CommonUtils.formatOneDecimal(score));
        Integer gradeRank = item.getGradeRank();
        Integer gradeRankDist = item.getGradeRankDist();
        ReportUtils.setRankDistText(helper.getView(R.id.tv_grade_rank), gradeRank, gradeRankDist);

        // Visibility is set in both branches, so if the type changes and the rows rebind, no view
        // keeps its earlier state.
        if (analysisType.equals("groupWhole")) {
            helper.setGone(R.id.ll_student_no, false);
            helper.setGone(R.id.tv_group_rank, false);
            helper.setGone(R.id.tv_sub_name, false);

            // In group rows the main label holds the group name. In student rows the group name
            // moves to tv_sub_name.
            helper.setText(R.id.tv_name, item.getGroupName());
        } else {
            helper.setGone(R.id.ll_student_no, true);
            helper.setGone(R.id.tv_group_rank, true);
            helper.setGone(R.id.tv_sub_name, true);

            String studentName = item.getStudentName();
            // Each nullable student text falls back to "--".
            helper.setText(R.id.tv_name, studentName == null ? "--" : studentName);
            helper.setText(R.id.tv_sub_name, item.getGroupName());
            String schoolNo = item.getSchoolNo();
            helper.setText(R.id.tv_school_no, schoolNo == null ? "--" : schoolNo);
            String huikeNo = item.getHuikeNo();
            helper.setText(R.id.tv_huike_no, huikeNo == null ? "--" : huikeNo);

            Integer groupRank = item.getGroupRank();
            Integer groupRankDist = item.getGroupRankDist();
            ReportUtils.setRankDistText(helper.getView(R.id.tv_group_rank), groupRank, groupRankDist);
        }
    }

    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }

}
