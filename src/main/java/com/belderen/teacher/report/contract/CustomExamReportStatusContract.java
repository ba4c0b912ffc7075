/*
 * Pairs a presenter that loads the report status list for one exam number with a view that shows
 * the list, an empty-result message or an error message.
 */
package com.belderen.teacher.report.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.report.entity.CustomExamReportStatusEntity;

import java.util.List;

public interface CustomExamReportStatusContract {
    interface CustomExamReportStatusPresenter extends BasePresenter<CustomExamReportStatusView> {

        void loadReportStatus(String examNo);
    }

    interface CustomExamReportStatusView extends BaseView<CustomExamReportStatusPresenter> {

        void showError(String msg);

        void showEmpty(String msg);

        void showReportStatus(List<CustomExamReportStatusEntity> data);
    }
}
