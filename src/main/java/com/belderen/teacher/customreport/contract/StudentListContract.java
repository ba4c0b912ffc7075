/*
 * Defines the student-list view and presenter: the presenter queries students across exams,
 * subjects, groups and one school, filtered by a name key and a code key, and the view receives
 * the list, a message or an error.
 */
package com.belderen.teacher.customreport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.customreport.entity.StudentInfo;

import java.util.List;

/**
 * 学生列表契约
 */

public interface StudentListContract {

    interface StudentListView extends BaseView<StudentListPresenter> {
        void showStudents(List<StudentInfo> eStudentInfoList);

        void showMessage(String msg);

        void showError(String msg);
    }

    interface StudentListPresenter extends BasePresenter<StudentListView> {
        void queryStudents(List<String> examNoList, List<Integer> subjectObjectIdList, List<Long> groupObjectIdList, long searchSchoolObjectId, String studentNameKey, String studentCodeKey);
    }
}
