/*
 * Binds each teacher search result to a row with the teacher's name, subjects and groups. The
 * subject and group lists are each joined into one string separated by "、" before being set. The
 * operation button is registered as a child-click target, handled through BaseQuickAdapter's child
 * click listener.
 */
package com.belderen.teacher.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.SearchTeacherRoleEntity;

import java.util.List;

public class SearchTeacherRoleAdapter extends BaseQuickAdapter<SearchTeacherRoleEntity.TeacherEntity,
        BaseViewHolder> {

    public SearchTeacherRoleAdapter(List<SearchTeacherRoleEntity.TeacherEntity>
                                            resultEntities) {
        super(R.layout.item_search_teacher_role_layout, resultEntities);
    }

    /**
     * A null list gives "", and each name after the first is prefixed by "、", so subjects A and B
     * give "A、B".
     */
    private String joinSubjectNames(List<SearchTeacherRoleEntity.TeacherEntity.SubjectInfo>
                                            subjectInfos) {
        StringBuilder builder = new StringBuilder();
        if (subjectInfos != null) {
            int size = subjectInfos.size();
            for (int i = 0; i < size; i++) {
                String subjectName = subjectInfos.get(i).getSubjectName();
                if (i == 0) {
                    builder.append(subjectName);
                } else {
                    builder.append("、").append(subjectName);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Joins group names the same way joinSubjectNames joins subjects; a null list yields an empty
     * string.
     */
    private String joinGroupNames(List<SearchTeacherRoleEntity.TeacherEntity.GroupInfo>
                                            groupInfos) {
        StringBuilder builder = new StringBuilder();
        if (groupInfos != null) {
            int size = groupInfos.size();
            for (int i = 0; i < size; i++) {
                String groupName = groupInfos.get(i).getGroupName();
                if (i == 0) {
                    builder.append(groupName);
                } else {
                    builder.append("、").append(groupName);
                }
            }
        }
        return builder.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTeacherRoleEntity.TeacherEntity item) {
        String name = item.getTeacherName();
        String subjects = joinSubjectNames(item.getSubjectInfos());
        String groups = joinGroupNames(item.getGroupInfos());
        // A tap on the operation button goes to the adapter's child click listener, not its item
        // click listener.
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_subject, subjects)
                .setText(R.id.tv_group, groups)
                .addOnClickListener(R.id.tv_operation);
    }
}
