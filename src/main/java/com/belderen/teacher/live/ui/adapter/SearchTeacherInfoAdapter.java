/*
 * Lists teacher search results, one row per UserInfoEntity, showing only the sub-account name.
 * SearchTeacherInfoActivity reads the tapped item back from this adapter.
 */
package com.belderen.teacher.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.login.entity.UserInfoEntity;

import java.util.List;

/**
 * desc   : 老师搜索结果
 */

public class SearchTeacherInfoAdapter extends BaseQuickAdapter<UserInfoEntity, BaseViewHolder> {

    public SearchTeacherInfoAdapter(List<UserInfoEntity> courseInfos) {
        super(R.layout.item_teacher_info_layout, courseInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoEntity item) {
        // The sub-account id is not displayed; it is taken from the item itself when a row is
        // tapped.
        helper.setText(R.id.tv_name, item.getSubAccountName());
    }

}
