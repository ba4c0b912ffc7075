/*
 * Binds score rows for a small exercise, as group rows or student rows, chosen by an analysis type
 * set on the adapter. Group rows show the group name with rank, score rate and count. Student rows
 * show the student name with school and huike numbers. Both kinds show the average score.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.SmallExerciseScoreNoInfo;

import java.util.List;

public class SmallExerciseScoreNoAnalysisAdapter extends BaseQuickAdapter<SmallExerciseScoreNoInfo.SmallExerciseScoreNoRecord, BaseViewHolder> {

    /**
     * Must be set before binding, because convert calls equals on it. The value "groupWhole"
     * selects group rows.
     */
    private String analysisType;

    public SmallExerciseScoreNoAnalysisAdapter(List<SmallExerciseScoreNoInfo.SmallExerciseScoreNoRecord> data) {
        super(R.layout.item_exercise_score_no_analysis_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallExerciseScoreNoInfo.SmallExerciseScoreNoRecord item) {
        Double score = item.getScore();
        // Double.toString prints the raw value, so 85 appears as "85.0". Null shows "--".
        helper.setText(R.id.tv_avg_score, score == null ? "--" : score.toString());

        if (analysisType.equals("groupWhole")) {
            helper.setText(R.id.tv_name, item.getGroupName());
            // setGone with false hides a view. Each branch hides the other branch's columns, so a
            // recycled row shows only its own.
            helper.setGone(R.id.tv_school_no, false);
            helper.setGone(R.id.tv_huike_no, false);
            helper.setGone(R.id.tv_rank, true);
            helper.setGone(R.id.tv_score_rate, true);
            helper.setGone(R.id.tv_count, true);

            Integer rank = item.getRank();
            // A null rank, rate text or count each falls back to "--".
            helper.setText(R.id.tv_rank, rank == null ? "--" : rank.toString());
            helper.setText(R.id.tv_score_rate, item.getRateStr() == null ? "--" : item.getRateStr());
            Integer count = item.getCount();
            helper.setText(R.id.tv_count, count == null ? "--" : count.toString());
        } else {
            // Student rows set no text in rank, rate or count, since those views are hidden.
            String studentName = item.getStudentName();
            helper.setText(R.id.tv_name, studentName == null ? "--" : studentName);
            helper.setGone(R.id.tv_rank, false);
            helper.setGone(R.id.tv_score_rate, false);
            helper.setGone(R.id.tv_count, false);
            helper.setGone(R.id.tv_school_no, true);
            helper.setGone(R.id.tv_huike_no, true);

            String schoolNo = item.getSchoolNo();
            helper.setText(R.id.tv_school_no, schoolNo == null ? "--" : schoolNo);
            String huikeNo = item.getHuikeNo();
            helper.setText(R.id.tv_huike_no, huikeNo == null ? "--" : huikeNo);
        }
    }

    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }
}
