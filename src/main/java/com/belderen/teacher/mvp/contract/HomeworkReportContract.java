/*
 * Pairs a student's homework brief report view with a presenter that loads the report for a task,
 * group and student and follows or unfollows that student.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;

/**
 * 学生作业简报与关注学生。
 */
public interface HomeworkReportContract {

    interface ReportView extends BaseView<Presenter> {
        void onReportLoaded(StudentSimpleReportEntity entity);

        void onAttendSuccess(String attendTips);

        void onCancelAttendSuccess(String cancelAttendTips);

        void onNetworkError(String networkTips);

        void onLoadFailed(String message);

        void onUpdateFailed(String message);
    }

    interface Presenter extends BasePresenter<ReportView> {
        /**
         * The three ids pick one student in one group of one task; the result goes to
         * onReportLoaded.
         */
        void loadStudentReport(long taskId, long groupId, long studentId);

        void attend(long teacherId, long studentId);

        void cancelAttend(long teacherId, long studentId);
    }
}
