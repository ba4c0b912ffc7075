/*
 * Defines the teacher selection view and presenter. The presenter searches teachers for an exam
 * and school by keyword and by selected group and subject ids, as one query, an explicit page, a
 * refresh or a load-more. The view receives results, a loading flag and notices, with separate
 * callbacks for load errors, load-more errors and empty results.
 */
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
     * Load and load-more failures and empty results each have their own callback.
     */
    interface TeacherRoleView extends BaseView<TeacherRolePresenter> {
        void showTeachersForSelect(List<SearchTeacherRoleEntity.TeacherEntity> teachers);

        void showLoadError(String msg);

        void showNoResults(String msg);

        void showLoadMoreError(String msg);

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

        /**
         * Refresh and load-more take no page number or load type, so which page they fetch is left
         * to the implementing presenter.
         */
        void refreshTeachers(String examNo, long schoolObjectId, String keyword, List<Long> selectedGroupIdList, List<Integer> selectedSubjectIdList);

        void loadMoreTeachers(String examNo, long schoolObjectId, String keyword, List<Long> selectedGroupIdList, List<Integer> selectedSubjectIdList);
    }
}
