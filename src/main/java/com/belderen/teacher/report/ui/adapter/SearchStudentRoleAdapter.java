/*
 * Binds each StudentInfo to a search-result row showing the student and group names. It also
 * registers the operation button as a child-click target, so taps reach BaseQuickAdapter's
 * item-child click listener.
 */
package com.belderen.teacher.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.StudentInfo;

import java.util.List;

public class SearchStudentRoleAdapter extends BaseQuickAdapter<StudentInfo, BaseViewHolder> {

    public SearchStudentRoleAdapter(List<StudentInfo> resultEntities) {
        super(R.layout.item_search_student_role_layout, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInfo item) {
        String name = item.getStudentName();
        String group = item.getGroupName();
        // The registration repeats on every bind, and whoever sets the adapter's child click
        // listener handles the tap.
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_group, group)
                .addOnClickListener(R.id.tv_operation);
    }
}
