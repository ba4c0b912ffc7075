/*
 * Two independent requests run through the inherited request: one lists the exportable report
 * groups for the chosen exam, groups, subjects and types, and the other asks the server to export
 * the picked groups to an email address. Each reply is mapped to a pair of view callbacks, and a
 * failed request uses the same failure callback as a rejected status.
 */
package com.belderen.teacher.mvp.presenter;

import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.contract.ExportReportContentContract;
import com.belderen.teacher.report.entity.ExportReportContentEntity;
import com.belderen.teacher.report.request.ExportContentParam;
import com.belderen.teacher.report.request.ExportReportParam;

import java.util.List;

/**
 * Loads the exportable reports and sends the export request.
 */
public class ExportReportContentPresenterImpl extends ReplyPresenter<ExportReportContentContract.ExportReportContentView> implements ExportReportContentContract.ExportReportContentPresenter {

    @Override
    public void loadExportContent(String examNo, List<Long> groupIds, List<Integer> subjectIds, List<Integer> typeIds) {
        // The four filter lists go into the parameter as given; the presenter does not check them
        // for null or empty.
        request(ApiClient.createReportApi(ReportApi.class)
                .fetchExportReportContent(new ExportContentParam(examNo, groupIds, subjectIds, typeIds)), new OnReply<ExportReportContentEntity>() {
            @Override
            public void onReply(ExportReportContentEntity entity) {
                // Status is checked before content, so a rejected request never reaches
                // onLoadContentEmpty. A success with null data, a null group list or an empty one
                // does.
                if (!entity.isSuccess()) {
                    view.onLoadContentFailed(entity.getMsg());
                } else if (entity.getData() == null || entity.getData().getExportGroupList() == null
                        || entity.getData().getExportGroupList().isEmpty()) {
                    view.onLoadContentEmpty(entity.getMsg());
                } else {
                    view.onLoadContentSuccess(entity.getData().getExportGroupList());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onLoadContentFailed(msg);
            }
        });
    }

    @Override
    public void exportReport(long userId, long orgId, String examNo, String email, List<ExportReportParam.GroupInfo> groupInfos) {
        // The server's reply carries only a status and a message, so the success flag alone
        // decides the outcome.
        request(ApiClient.createReportApi(ReportApi.class)
                .exportExamReport(new ExportReportParam(userId, orgId, examNo, email, groupInfos)), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                if (entity.isSuccess()) {
                    view.onExportReportSuccess(entity.getMsg());
                } else {
                    view.onExportReportFailed(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onExportReportFailed(msg);
            }
        });
    }
}
