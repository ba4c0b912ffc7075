/*
 * Binds each group's comparison-exam entry to a row showing the group name and the exam name, with
 * the exam name registered as a child click target for the host.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.CompareExamEntity;

import java.util.List;

/**
 * 描述：综合分析中设置的对比考试
 */

public class BatchCompareExamAdapter extends BaseQuickAdapter<CompareExamEntity.GroupCompareExamEntity,
        BaseViewHolder> {


    public BatchCompareExamAdapter(List<CompareExamEntity.GroupCompareExamEntity> data) {
        super(R.layout.item_batch_compare_exam_layout, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, CompareExamEntity.GroupCompareExamEntity item) {

        // A null group or exam name is shown as "--" instead of leaving the text empty.
        String groupName = item.getGroupName();
        if (groupName == null) {
            groupName = "--";
        }
        String examName = item.getExamName();
        if (examName == null) {
            examName = "--";
        }

        // The exam-name click goes through the base adapter's child-click mechanism and reaches
        // whatever listener the host sets.
        helper.setText(R.id.tv_group_name, groupName)
                .setText(R.id.tv_exam_name, examName)
                .addOnClickListener(R.id.tv_exam_name);

    }
}
