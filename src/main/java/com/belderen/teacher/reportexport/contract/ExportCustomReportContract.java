package com.belderen.teacher.reportexport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;

import java.util.List;

/**
 * 描述：导出校级考试相关报告接口
 */

public interface ExportCustomReportContract {

    /**
     * View for exporting school exam reports. The results of sending go to showSendSuccess or
     * showSendFailure.
     */
    interface ExportCustomReportView extends BaseView<ExportCustomReportPresenter> {

        void showExportEntities(List<ExportCustomReportEntity> exportCustomReportEntities);

        void showExportError(String msg);

        void showMessageInfo(String msg);

        void showSendSuccess(String msg);

        void showSendFailure(String errorMsg);

    }

    /**
     * Presenter for the export screen. classId is a long in exportReport but a String in
     * submitExport.
     */
    interface ExportCustomReportPresenter extends BasePresenter<ExportCustomReportView> {
        void loadExportInfo();

        void exportReport(int subjectId, long classId);

        //发送邮件
        void sendExportEmail(String studentId, String studentName, List<String> emails);

        //提交导出
        void submitExport(int subjectId, String classId, long totalScore, List<String> emails, List<String> subjectIds);

    }
}
