/*
 * Pairs a student exam report view with a presenter that loads the report by exam number, student,
 * group and task and answers with either the report or an error text.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;

/**
 * A student's exam report: the scores of each subject against the grade and the class.
 */
public interface StudentExamReportContract {

    interface ReportView extends BaseView<ReportPresenter> {
        void showReport(StudentExamReportEntity reportEntity);

        void showError(String error);
    }

    interface ReportPresenter extends BasePresenter<ReportView> {
        void loadStudentExamReport(String examNo, long studentId, long groupId, long taskId);
    }
}
