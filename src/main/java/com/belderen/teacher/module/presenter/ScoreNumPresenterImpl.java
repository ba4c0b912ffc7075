/*
 * Both public loads send the same subject-score query for an exam and differ only in which view
 * callback receives the list. load builds the request, and the reply handler captures the subjects
 * flag. When the flag is true the list goes to onSubjectsLoaded, and when it is false it goes to
 * onScoreNumLoaded. Any failure goes to onLoadError.
 */
package com.belderen.teacher.module.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.module.contract.ScoreContract;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity.SubjectScoreNumEntity;
import com.belderen.teacher.report.request.ReportSubjectScoreNumParam;

import java.util.List;

/**
 * Loads the exam's subjects with their tasks and hands them to the view's callback for the load
 * that was asked.
 */
public class ScoreNumPresenterImpl extends ReplyPresenter<ScoreContract.ScoreNumView> implements ScoreContract.ScoreNumPresenter {

    @Override
    public void loadScoreNums(String examNo) {
        load(examNo, false);
    }

    @Override
    public void loadSubjectScoreNum(String examNo) {
        load(examNo, true);
    }

    /**
     * subjects is final so the anonymous reply handler can still read it when the answer arrives.
     */
    private void load(String examNo, final boolean subjects) {
        ReportSubjectScoreNumParam param = new ReportSubjectScoreNumParam();
        param.setExamNo(examNo);
        request(ApiClient.createReportApi(ReportApi.class).querySubjectScoreNums(param), new OnReply<ResponseEntity<List<SubjectScoreNumEntity>>>() {
            @Override
            public void onReply(ResponseEntity<List<SubjectScoreNumEntity>> entity) {
                // An unsuccessful reply is checked first and sends its msg to onLoadError,
                // whichever load was asked for.
                if (!entity.isSuccess()) {
                    view.onLoadError(entity.getMsg());
                } else if (subjects) {
                    // There is no null check: a successful reply with null data passes null to the
                    // view.
                    view.onSubjectsLoaded(entity.getData());
                } else {
                    view.onScoreNumLoaded(entity.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request reaches the same error callback as an unsuccessful reply.
                view.onLoadError(msg);
            }
        });
    }
}
