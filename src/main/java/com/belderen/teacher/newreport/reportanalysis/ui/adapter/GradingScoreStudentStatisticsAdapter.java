/*
 * Binds one row per subject of a single student's grading-score result. A row shows the raw score
 * with its group and grade rank, then the grading band with its assigned score and ranks. Each
 * numeric part is formatted or replaced by "--" on its own, and the parts are joined with slashes.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentGradingScoreEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class GradingScoreStudentStatisticsAdapter extends BaseQuickAdapter<StudentGradingScoreEntity.StudentResultEntity.SubjectResultEntity, BaseViewHolder> {

    public GradingScoreStudentStatisticsAdapter(List<StudentGradingScoreEntity.StudentResultEntity.SubjectResultEntity> data) {
        super(R.layout.item_grading_score_student_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentGradingScoreEntity.StudentResultEntity.SubjectResultEntity item) {
        String subjectName = item.getSubjectName();

        // Each of the three parts defaults independently. A missing score with group rank 3 and
        // grade rank 15 shows "--/3/15".
        String score = "--";
        Double scoreValue = item.getScore();
        if (null != scoreValue) {
            score = CommonUtils.formatOneDecimal(scoreValue);
        }
        String groupRank = "--";
        Integer groupRankValue = item.getGroupRank();
        if (null != groupRankValue) {
            groupRank = String.valueOf(groupRankValue);
        }
        String gradeRank = "--";
        Integer gradeRankValue = item.getGradeRank();
        if (null != gradeRankValue) {
            gradeRank = String.valueOf(gradeRankValue);
        }

        String gradingName = item.getGradingName();
        if (null == gradingName) {
            gradingName = "--";
        }

        // The assigned score and its two ranks follow the same pattern and fill the grading cell.
        String assignScore = "--";
        Double assignScoreValue = item.getAssignScore();
        if (null != assignScoreValue) {
            assignScore = CommonUtils.formatOneDecimal(assignScoreValue);
        }

        String assignGroupRank = "--";
        Integer assignGroupRankValue = item.getAssignGroupRank();
        if (null != assignGroupRankValue) {
            assignGroupRank = String.valueOf(assignGroupRankValue);
        }
        String assignGradeRank = "--";
        Integer assignGradeRankValue = item.getAssignGradeRank();
        if (null != assignGradeRankValue) {
            assignGradeRank = String.valueOf(assignGradeRankValue);
        }

        // Only the "see" cell is clickable, and the hosting screen receives it through the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_see);

        helper.setText(R.id.tv_name, subjectName)
                .setText(R.id.tv_score, score + "/" + groupRank + "/" + gradeRank)
                .setText(R.id.tv_grading_name, gradingName)
                .setText(R.id.tv_grading_score, assignScore + "/" + assignGroupRank + "/" + assignGradeRank);
    }
}
