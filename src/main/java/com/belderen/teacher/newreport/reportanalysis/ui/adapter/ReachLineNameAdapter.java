/*
 * Lists reach-line record names in a column and styles the rows around the selected one through
 * GradingScoreStudentAdapter.styleRow, so both lists look alike.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;

import java.util.List;

public class ReachLineNameAdapter extends BaseQuickAdapter<UpperLineStatEntity.RecordEntity, BaseViewHolder> {

    private int selectedPosition;

    public ReachLineNameAdapter(List<UpperLineStatEntity.RecordEntity> data) {
        super(R.layout.item_group_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpperLineStatEntity.RecordEntity item) {
        helper.setText(R.id.tv_name, item.getName());

        GradingScoreStudentAdapter.styleRow(helper, selectedPosition);
    }

    /**
     * Only stores the index; rows already bound keep their styling until they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
