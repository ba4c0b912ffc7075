/*
 * Binds score-rank records into the item_rank_student_info_layout view, one student per row,
 * filling only the name and group-name views.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.ScoreRankSubjectInfo;

import java.util.List;

/**
 * One row per ranked student, showing the name and group name.
 */
public class RankStudentInfoAdapter extends BaseQuickAdapter<ScoreRankSubjectInfo.ScoreRankSubjectRecord, BaseViewHolder> {

    /**
     * The given list is handed to BaseQuickAdapter as the row data.
     */
    public RankStudentInfoAdapter(List<ScoreRankSubjectInfo.ScoreRankSubjectRecord> entities) {
        super(R.layout.item_rank_student_info_layout, entities);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRankSubjectInfo.ScoreRankSubjectRecord entity) {

        // A null name or group name is shown as "--".
        String name = entity.getStudentName();
        String groupName = entity.getGroupName();

        if (null == name) {
            name = "--";
        }
        if (null == groupName) {
            groupName = "--";
        }

        // Both views are set on every binding, so a recycled row never keeps an earlier student's
        // text.
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_group_name, groupName);
    }
}
