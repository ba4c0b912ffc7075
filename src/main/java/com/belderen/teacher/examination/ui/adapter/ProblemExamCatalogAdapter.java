/*
 * Binds the problem question catalog as a list of question numbers, each drawn in blue.
 */
package com.belderen.teacher.examination.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ProblemExamQuestionCatalogEntity;

import java.util.List;

public class ProblemExamCatalogAdapter extends BaseQuickAdapter<ProblemExamQuestionCatalogEntity, BaseViewHolder> {

    public ProblemExamCatalogAdapter(List<ProblemExamQuestionCatalogEntity> entities) {
        super(R.layout.item_problem_exam_catalog_layout, entities);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemExamQuestionCatalogEntity item) {
        helper.setText(R.id.tv_name, item.getQuestionNo());
        // The color is set on every bind, so recycled rows all look the same.
        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
    }
}
