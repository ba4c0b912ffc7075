/*
 * Loads and saves an exam's weight-score setting through ReportApi. Both calls go through
 * ReplyPresenter.request with an OnReply callback. A reply that came back is checked with
 * isSuccess, and onFailed carries a message into the same error method of the view as an
 * unsuccessful reply. Only the load needs data from the reply; the save passes on the reply's
 * message either way.
 */
package com.belderen.teacher.report.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.newreport.report.request.ExamNoParam;
import com.belderen.teacher.report.contract.WeightScoreContract;
import com.belderen.teacher.report.entity.WeightScoreEntity;
import com.belderen.teacher.report.request.SaveWeightScoreParam;

import java.util.List;

/**
 * The view field used in the callbacks comes from ReplyPresenter and is set by super.attachView.
 */
public class WeightScorePresenter extends ReplyPresenter<WeightScoreContract.View> implements WeightScoreContract.Presenter {

    @Override
    public void attachView(@NonNull WeightScoreContract.View view) {
        // The base class stores the view first, so the callbacks below can reach it once
        // setPresenter has linked the view back.
        super.attachView(view);
        view.setPresenter(this);
    }

    @Override
    public void loadWeightScore(String examNo) {
        // The query needs only the exam number, which is wrapped in the shared ExamNoParam.
        ExamNoParam param = new ExamNoParam();
        param.setExamNo(examNo);
        request(ApiClient.createReportApi(ReportApi.class).queryExamWeightScore(param), new OnReply<WeightScoreEntity>() {
            @Override
            public void onReply(WeightScoreEntity entity) {
                // Success alone is not enough: a successful reply with null data also goes to
                // showError, carrying the reply's message.
                if (entity.isSuccess() && entity.getData() != null) {
                    view.showWeightScore(entity.getData());
                } else {
                    view.showError(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * The arguments are copied one to one into a SaveWeightScoreParam; taskId arrives as a String
     * here and is stored as given.
     */
    @Override
    public void saveWeightScore(long id, String examNo, String examName, String taskId, int subjectOrgan,
                                List<SaveWeightScoreParam.QuestionParam> questionParams) {
        SaveWeightScoreParam param = new SaveWeightScoreParam();
        param.setId(id);
        param.setExamNo(examNo);
        param.setExamName(examName);
        param.setTaskId(taskId);
        param.setSubjectOrgan(subjectOrgan);
        param.setQuestionInfos(questionParams);
        // The ResponseEntity is used raw, since only isSuccess and getMsg are read from it.
        request(ApiClient.createReportApi(ReportApi.class).saveExamWeightScore(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                if (entity.isSuccess()) {
                    // The server's message is passed to the view on success as well as on failure.
                    view.onSaveSuccess(entity.getMsg());
                } else {
                    view.showSaveFailure(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.showSaveFailure(msg);
            }
        });
    }
}
