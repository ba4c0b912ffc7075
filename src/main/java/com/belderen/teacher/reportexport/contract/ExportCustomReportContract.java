/*
 * Contract for the screen that exports school-level exam reports. The presenter loads export info
 * and report templates, sends an export by email, and submits an export job for a task with chosen
 * templates and addresses. The view receives the template entities, error and info messages, and
 * the outcome of sending.
 */
package com.belderen.teacher.reportexport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;

import java.util.List;

/**
 * 描述：导出校级考试相关报告接口
 */

public interface ExportCustomReportContract {

    interface ExportCustomReportView extends BaseView<ExportCustomReportPresenter> {

        void showExportEntities(List<ExportCustomReportEntity> exportCustomReportEntities);

        void showExportError(String msg);

        void showMessageInfo(String msg);

        void showSendSuccess(String msg);

        void showSendFailure(String errorMsg);

    }

    /**
     * Presenter for the export screen.
     */
    interface ExportCustomReportPresenter extends BasePresenter<ExportCustomReportView> {
        void loadExportInfo();

        /**
         * Templates are requested per report type and per school, so both must be known before
         * this call.
         */
        void loadExportTemplates(int reportType, long schoolId);

        //发送邮件
        void sendExportEmail(String examNo, String email, List<String> templates);

        //提交导出
        void submitExport(int reportType, String examNo, long taskId, List<String> emails, List<String> templates);

    }
}
