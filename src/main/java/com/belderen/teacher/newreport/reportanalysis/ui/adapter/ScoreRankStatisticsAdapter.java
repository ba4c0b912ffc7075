/*
 * Binds one subject's score and rank figures per row, and picks its columns by an analysis type
 * the host sets. Each bind fills the name and score and passes the grade rank and its distance to
 * ReportUtils. It then either hides the group rank column or fills it, and sets the margin beside
 * the view button to match. Clicks on that button are forwarded to the adapter's child click
 * listener.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.newreport.reportanalysis.entity.ScoreRankEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.List;

/**
 * 成绩排名-统计分析
 */
public class ScoreRankStatisticsAdapter extends BaseQuickAdapter<ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity, BaseViewHolder> {

    /**
     * Must be set before rows bind, because convert calls equals on it. The value "groupWhole"
     * selects the layout without a group rank column.
     */
    private String analysisType;

    public ScoreRankStatisticsAdapter(List<ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity> data) {
        super(R.layout.item_score_rank_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRankEntity.AnalysisResultEntity.SubjectRankEntity item) {
        helper.setText(R.id.tv_name, item.getSubjectName());
        Double score = item.getScore();
        // A missing score shows as "--" instead of being formatted.
        helper.setText(R.id.tv_score, score == null ? "--" : CommonUtils.formatOneDecimal(score));
        Integer gradeRank = item.getGradeRank();
        Integer gradeRankDist = item.getGradeRankDist();
        ReportUtils.setRankDistText(helper.getView(R.id.tv_grade_rank), gradeRank, gradeRankDist);

        if (analysisType.equals("groupWhole")) {
            // In this library setGone with false makes the view GONE, so the group rank column
            // takes no space.
            helper.setGone(R.id.tv_group_rank, false);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.<TextView>getView(R.id.tv_see).getLayoutParams();
            // Both branches set this margin because a recycled row keeps whatever value its last
            // bind left: 16dp here, 10dp in the other branch.
            layoutParams.rightMargin = ScreenUtils.dp2px(mContext, 16f);
        } else {
            helper.setGone(R.id.tv_group_rank, true);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.<TextView>getView(R.id.tv_see).getLayoutParams();
            layoutParams.rightMargin = ScreenUtils.dp2px(mContext, 10f);

            Integer groupRank = item.getGroupRank();
            Integer groupRankDist = item.getGroupRankDist();
            ReportUtils.setRankDistText(helper.getView(R.id.tv_group_rank), groupRank, groupRankDist);
        }
        // Registered on every bind so taps on the view button reach the host's item child click
        // listener.
        helper.addOnClickListener(R.id.tv_see);
    }

    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }

}
