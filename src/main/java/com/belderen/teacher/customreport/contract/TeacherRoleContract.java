package com.belderen.teacher.customreport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.customreport.entity.SearchTeacherRoleEntity;

import java.util.List;

/**
 * 老师选择Contract
 */
public interface TeacherRoleContract {



    /**
     * Load, save and export failures each have their own callback.
     */
    interface TeacherRoleView extends BaseView<TeacherRolePresenter> {
        void showTeachersForSelect(List<SearchTeacherRoleEntity.TeacherEntity> teachers);

        void showLoadError(String msg);

        void showSaveError(String msg);

        void showExportError(String msg);

        void showLoadedTeachers(List<SearchTeacherRoleEntity.TeacherEntity> selectedTeachers);

        void setLoading(boolean isLoading);

        void showSelectedTeachers(List<SearchTeacherRoleEntity.TeacherEntity> selectedTeachers);

        void showNotice(String msg);

        void showAllTeachers(List<SearchTeacherRoleEntity.TeacherEntity> teachers);
    }

    /**
     * All four calls take the same filter set.
     */
    interface TeacherRolePresenter extends BasePresenter<TeacherRoleView> {

        void queryTeachers(String examNo, long schoolObjectId, String keyword, List<Long> selectedGroupIdList, List<Integer> selectedSubjectIdList);

        /**
         * pageNum and loadType are the only arguments beyond the shared filters.
         */
        void pageTeachers(String examNo, long schoolObjectId, String keyword, List<Long> selectedGroupIdList, List<Integer> selectedSubjectIdList, int pageNum, int loadType);

        void refreshTeachers(String examNo, long schoolObjectId, String keyword, List<Long> selectedGroupIdList, List<Integer> selectedSubjectIdList);

        void loadMoreTeachers(String examNo, long schoolObjectId, String keyword, List<Long> selectedGroupIdList, List<Integer> selectedSubjectIdList);
    }
}
