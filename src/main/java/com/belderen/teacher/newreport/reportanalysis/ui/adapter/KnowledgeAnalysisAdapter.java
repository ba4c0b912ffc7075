/*
 * Binds one knowledge point per row, showing its name, one-decimal score and score rate. The "see"
 * cell reports taps to the adapter's item-child click listener.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.KnowledgePointStatEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class KnowledgeAnalysisAdapter extends BaseQuickAdapter<KnowledgePointStatEntity.RecordEntity.ValueEntity, BaseViewHolder> {

    public KnowledgeAnalysisAdapter(List<KnowledgePointStatEntity.RecordEntity.ValueEntity> data) {
        super(R.layout.item_knowledge_analysis_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgePointStatEntity.RecordEntity.ValueEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_score, CommonUtils.formatOneDecimal(item.getScore()));
        // The rate arrives already as text, so it is shown as given, with only a "--" fallback.
        String rate = item.getRate();
        if (null == rate) {
            rate = "--";
        }
        helper.setText(R.id.tv_score_rate, rate);
        helper.addOnClickListener(R.id.tv_see);
    }
}
