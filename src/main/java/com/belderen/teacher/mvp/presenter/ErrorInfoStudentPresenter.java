/*
 * Sends one request for the students who missed a question and sorts the reply into three
 * outcomes: a retry on failure, a message when no student comes back, or the student list.
 */
package com.belderen.teacher.mvp.presenter;

import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.contract.ErrorInfoStudentContract;
import com.belderen.teacher.report.entity.ErrorInfoStudentEntity;
import com.belderen.teacher.report.request.ErrorInfoStudentParam;

import java.util.List;

/**
 * Loads the students who answered a question wrong.
 */
public class ErrorInfoStudentPresenter extends ReplyPresenter<ErrorInfoStudentContract.View2> implements ErrorInfoStudentContract.Presenter {

    @Override
    public void loadErrorInfoStudents(long taskId, long groupId, long exerciseId) {
        request(ApiClient.createReportApi(ReportApi.class)
                .fetchErrorInfoStudents(new ErrorInfoStudentParam(taskId, groupId, exerciseId)), new OnReply<ResponseEntity<List<ErrorInfoStudentEntity.StudentEntity>>>() {
            @Override
            public void onReply(ResponseEntity<List<ErrorInfoStudentEntity.StudentEntity>> entity) {
                // The failed status is checked first, so an unsuccessful reply goes to retry even
                // when it carries data.
                if (!entity.isSuccess()) {
                    view.showRetry(entity.getMsg());
                } else if (entity.getData() == null || entity.getData().isEmpty()) {
                    view.showMessage(entity.getMsg());
                } else {
                    view.showStudents(entity.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.showRetry(msg);
            }
        });
    }
}
