/*
 * Asks the report API for earlier exams that match the given filters, and sends the reply to one
 * of the three view calls through ReplyPresenter's request helper.
 */
package com.belderen.teacher.exam.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.exam.contract.ExamContract;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.report.entity.PreviousExamEntity;
import com.belderen.teacher.report.request.PreviousExamParam;

import java.util.ArrayList;
import java.util.List;

public class ExamPresenter extends ReplyPresenter<ExamContract.View2> implements ExamContract.Presenter {

    @Override
    public void attachView(@NonNull ExamContract.View2 view) {
        super.attachView(view);
        // The view learns its presenter only through this call.
        view.setPresenter(this);
    }

    @Override
    public void loadExamList(String examNo, int examType, ArrayList<Integer> subjectCodes, long groupId,
                             long beginDate, long endDate, int pageSize) {
        PreviousExamParam param = new PreviousExamParam(examNo, examType, subjectCodes, groupId, beginDate, endDate, pageSize);
        request(ApiClient.createReportApi(ReportApi.class).queryPreviousExams(param), new OnReply<ResponseEntity<List<PreviousExamEntity.ExamInfo>>>() {
            @Override
            public void onReply(ResponseEntity<List<PreviousExamEntity.ExamInfo>> entity) {
                // Checked in this order: a failed status shows the error; then a successful reply
                // with null or empty data shows the empty state with the server's message; only a
                // non-empty list is shown.
                if (!entity.isSuccess()) {
                    view.showError(entity.getMsg());
                } else if (entity.getData() == null || entity.getData().isEmpty()) {
                    view.showEmpty(entity.getMsg());
                } else {
                    view.showExamList(entity.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                // Uses the same showError as a failed status, so the view gets only a message in
                // both cases.
                view.showError(msg);
            }
        });
    }
}
