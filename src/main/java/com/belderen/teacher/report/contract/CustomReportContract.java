/*
 * Pairs a view and a presenter for custom report templates. The presenter loads the template list
 * and sends an export for an exam number, an email address and the chosen template ids. The view
 * shows the list, an empty state or a retry error, and then either a sent message or a request
 * error.
 */
package com.belderen.teacher.report.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;

import java.util.List;

/**
 * The exam's custom report templates, and their export to an email address.
 */
public interface CustomReportContract {

    interface View2 extends BaseView<Presenter> {
        void showTemplates(List<ExportCustomReportEntity> entities);

        void showEmptyState(String msg);

        void showRetryError(String msg);

        void onExportSent(String msg);

        void onRequestError(String msg);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadTemplates();

        /**
         * templateIds carries the ids of the templates the user picked, sent with the exam number
         * and the target address.
         */
        void exportReport(String examNo, String email, List<String> templateIds);
    }
}
