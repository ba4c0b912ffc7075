/*
 * Binds teacher search results to rows showing the teacher's name plus subject and group names,
 * each list flattened into one string by its join helper. As in the student adapter, the operation
 * view reports taps to the host through the adapter's item child click listener.
 */
package com.belderen.teacher.newreport.customreport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.customreport.entity.SearchTeacherRoleEntity;

import java.util.List;

public class SearchTeacherRoleAdapter extends BaseQuickAdapter<SearchTeacherRoleEntity.TeacherEntity, BaseViewHolder> {

    public SearchTeacherRoleAdapter(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        super(R.layout.item_search_teacher_role_layout, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTeacherRoleEntity.TeacherEntity roleEntity) {
        String teacherName = roleEntity.getTeacherName();
        List<SearchTeacherRoleEntity.TeacherEntity.SubjectInfo> subjectInfos = roleEntity.getSubjectInfos();
        List<SearchTeacherRoleEntity.TeacherEntity.GroupInfo> groupInfos = roleEntity.getGroupInfos();

        // Both helpers return an empty string for a null or empty list, so the subject and group
        // views are cleared instead of keeping text from a recycled row.
        String subjectNames = joinSubjectNames(subjectInfos);
        String groupNames = joinGroupNames(groupInfos);

        helper.setText(R.id.tv_name, teacherName)
                .setText(R.id.tv_subject, subjectNames)
                .setText(R.id.tv_group, groupNames)
                .addOnClickListener(R.id.tv_operation);
    }

    /**
     * Joins group names with the ideographic comma "、" and adds no trailing separator. For names
     * A, B and C the loop appends "A", then "、B", then "、C", giving "A、B、C".
     */
    private String joinGroupNames(List<SearchTeacherRoleEntity.TeacherEntity.GroupInfo> groupInfos) {
        StringBuilder stringBuilder = new StringBuilder();
        if (groupInfos != null) {
            int size = groupInfos.size();
            for (int i = 0; i < size; i++) {
                String text = groupInfos.get(i).getGroupName();
                if (i == 0) {
                    stringBuilder.append(text);
                } else {
                    text = "、" + text;
                    stringBuilder.append(text);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same joining rule as joinGroupNames, applied to subject names.
     */
    private String joinSubjectNames(List<SearchTeacherRoleEntity.TeacherEntity.SubjectInfo> subjectInfos) {
        StringBuilder stringBuilder = new StringBuilder();
        if (subjectInfos != null) {
            int size = subjectInfos.size();
            for (int i = 0; i < size; i++) {
                String text = subjectInfos.get(i).getSubjectName();
                if (i == 0) {
                    stringBuilder.append(text);
                } else {
                    text = "、" + text;
                    stringBuilder.append(text);
                }
            }
        }
        return stringBuilder.toString();
    }
}
