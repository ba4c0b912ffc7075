/*
 * Student report contract: the presenter loads a full exam report or a homework report head for a
 * student in a task and group. It also offers attendStudent, attendTaskStudent, cancelAttention
 * and cancelTaskAttention. The view splits feedback into many channels: empty, empty state,
 * network error, warning, info and retry, alongside the exam and simple report entities.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;

/**
 * 精简报告
 */
public interface StudentReportContract {
    interface View2 extends BaseView<Presenter> {

        void showExamReport(StudentExamReportEntity data);

        /**
         * 显示空白界面
         */
        void showEmptyError(String msg);

        /**
         * 网络连接不可用
         */
        void showNetworkError(String msg);

        /**
         * 显示警告
         */
        void showWarning(String msg);

        /**
         * 显示信息
         */
        void showInfo(String msg);

        /**
         * 显示空态
         */
        void showEmptyState(String msg);

        /**
         * 精简报告
         */
        void showSimpleReport(StudentSimpleReportEntity data);

        /**
         * 重试
         */
        void showRetry(String msg);
    }


    interface Presenter extends BasePresenter<View2> {
        /**
         * Takes no examNo, unlike loadStudentReport.
         */
        void loadHomeworkReportHead(long taskId, long groupId, long studentId);

        /**
         * 学生习题正确率
         */
        void loadStudentReport(String examNo, long taskId, long groupId, long studentId);


        /**
         * All four attention methods take only a teacherId and a studentId.
         */
        void attendStudent(long teacherId, long studentId);

        void cancelTaskAttention(long teacherId, long studentId);

        void cancelAttention(long teacherId, long studentId);

        void attendTaskStudent(long teacherId, long studentId);

    }
}
