/*
 * Shows one row per EvaluationInfo: the name and five score descriptions, each in its own TextView
 * of the evaluation result layout.
 */
package com.belderen.teacher.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.live.entity.EvaluationInfo;

import java.util.List;

/**
 * desc   : 评价结果
 */

public class EvaluationResultAdapter extends BaseQuickAdapter<EvaluationInfo, BaseViewHolder> {

    public EvaluationResultAdapter(List<EvaluationInfo> courseInfos) {
        super(R.layout.item_evaluation_result_layout, courseInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationInfo item) {
        String name = item.getName();
        String scoreDes1 = item.getScoreDes1();
        String scoreDes2 = item.getScoreDes2();
        String scoreDes3 = item.getScoreDes3();
        String scoreDes4 = item.getScoreDes4();
        String scoreDes5 = item.getScoreDes5();
        // The five descriptions map in order to tv_one through tv_five. Reordering the columns
        // means changing both the getters used and the layout ids.
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_one, scoreDes1)
                .setText(R.id.tv_two, scoreDes2)
                .setText(R.id.tv_three, scoreDes3)
                .setText(R.id.tv_four, scoreDes4)
                .setText(R.id.tv_five, scoreDes5);
    }

}
