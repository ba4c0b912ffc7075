/*
 * Pairs the export view with a presenter that first lists the exportable reports for the chosen
 * exam, groups, subjects and types, then sends the picked groups to an email address for export.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.ExportReportContentEntity;
import com.belderen.teacher.report.request.ExportReportParam;

import java.util.List;

/**
 * The exportable reports of the chosen classes and subjects, and their export by email.
 */
public interface ExportReportContentContract {

    interface ExportReportContentView extends BaseView<ExportReportContentPresenter> {
        void onLoadContentSuccess(List<ExportReportContentEntity.ExportGroup> exportGroups);

        /**
         * Called when the request succeeds but no export group comes back.
         */
        void onLoadContentEmpty(String message);

        void onLoadContentFailed(String message);

        void onExportReportSuccess(String message);

        void onExportReportFailed(String message);
    }

    interface ExportReportContentPresenter extends BasePresenter<ExportReportContentView> {
        void loadExportContent(String examNo, List<Long> groupIds, List<Integer> subjectIds, List<Integer> typeIds);

        /**
         * groupInfos holds the picked groups; userId and orgId are sent with examNo and email in
         * one request.
         */
        void exportReport(long userId, long orgId, String examNo, String email, List<ExportReportParam.GroupInfo> groupInfos);
    }
}
