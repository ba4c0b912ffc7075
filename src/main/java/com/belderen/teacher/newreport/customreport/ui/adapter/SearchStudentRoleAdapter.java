/*
 * Binds each StudentInfo search result to a row showing the student and group names, with an
 * operation view whose taps are reported to the host.
 */
package com.belderen.teacher.newreport.customreport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.customreport.entity.StudentInfo;

import java.util.List;

public class SearchStudentRoleAdapter extends BaseQuickAdapter<StudentInfo, BaseViewHolder> {

    public SearchStudentRoleAdapter(List<StudentInfo> resultEntities) {
        super(R.layout.item_search_student_role_layout, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInfo roleEntity) {
        String studentName = roleEntity.getStudentName();
        String groupName = roleEntity.getGroupName();
        // addOnClickListener sends taps on tv_operation to the adapter's item child click listener
        // instead of the row click listener.
        helper.setText(R.id.tv_name, studentName)
                .setText(R.id.tv_group, groupName)
                .addOnClickListener(R.id.tv_operation);
    }
}
