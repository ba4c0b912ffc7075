/*
 * Shows each GroupInfo's name in an item_create_homework_group_layout row and registers the delete
 * icon for child clicks.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.GroupInfo;

import java.util.List;

public class SelectGroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    public SelectGroupAdapter(List<GroupInfo> data) {
        super(R.layout.item_create_homework_group_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupInfo groupInfo) {
        // addOnClickListener routes iv_delete taps to the adapter's item-child click listener
        // rather than the whole-row click.
        baseViewHolder.setText(R.id.tv_group_name, groupInfo.getGroupName())
                      .addOnClickListener(R.id.iv_delete);
    }
}
