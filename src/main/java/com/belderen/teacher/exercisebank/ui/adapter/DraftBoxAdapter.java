/*
 * Fills each draft-box row with the draft's title and a creation-time line, using the single row
 * layout given to BaseQuickAdapter.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.DraftBoxEntity;

public class DraftBoxAdapter extends BaseQuickAdapter<DraftBoxEntity.ResultBean, BaseViewHolder> {


    public DraftBoxAdapter() {
        super(R.layout.item_draft_box_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftBoxEntity.ResultBean item) {
        String paperName = item.getTitle();
        // A null or empty title falls back to the draft_homework string.
        paperName = TextUtils.isEmpty(paperName) ? mContext.getString(R.string.draft_homework) : paperName;
        String create = item.getCreateTime();
        // createTime is substituted into the homework_create format string, and a null value
        // prints as "null".
        String time =  mContext.getString(R.string.homework_create , create);
        helper.setText(R.id.tv_name , paperName)
                .setText(R.id.tv_time , time+"");
    }
}
