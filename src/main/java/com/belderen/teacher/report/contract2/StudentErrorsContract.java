/*
 * Contract for reviewing error-prone questions: the presenter loads a student's list for a task,
 * group and subject, or the detail without a group. The view shows a StudentErrorsEntity, an error
 * or a warning.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.StudentErrorsEntity;

/**
 * 易错题回顾
 */
public interface StudentErrorsContract {
    interface View2 extends BaseView<Presenter> {
        void showStudentErrors(StudentErrorsEntity data);

        /**
         * 展示错误
         */
        void showError(String msg);

        /**
         * 展示警告
         */
        void showWarning(String msg);
    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * 学生易错题列表
         */
        void loadStudentErrors(long taskId, long studentId, long groupId, int subject);

        /**
         * 易错题回顾的错题详情
         */
        void loadErrorDetail(long taskId, long studentId, int subject);

    }
}
