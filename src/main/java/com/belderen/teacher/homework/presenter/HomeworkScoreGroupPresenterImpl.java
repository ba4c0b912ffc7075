/*
 * Sends score-section queries and saves to the report API, mapping the replies to View2 callbacks
 * through ReplyPresenter's request and OnReply. A load succeeds only when the data and its section
 * list are both present. The config type is pushed to the view before the sections. A save reports
 * success or failure with the reply message, and network failures end in the same failure
 * callbacks.
 */
package com.belderen.teacher.homework.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.homework.contract.HomeworkScoreGroupContract;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.report.entity.ScoreGroupEntity;
import com.belderen.teacher.report.request.SaveScoreGroupParam;
import com.belderen.teacher.report.request.ScoreGroupParam;

import java.util.List;

/**
 * Loads and saves the score sections of one subject.
 */
public class HomeworkScoreGroupPresenterImpl extends ReplyPresenter<HomeworkScoreGroupContract.View2> implements HomeworkScoreGroupContract.Presenter {

    @Override
    public void detach() {
        // The contract's detach is served by ReplyPresenter's detachView.
        detachView();
    }

    @Override
    public void loadScoreSections(long teacherId, long schoolId, String examNo, int configPlatform, int subjectId, List<ScoreGroupParam.TaskScore> taskScores) {
        ScoreGroupParam param = new ScoreGroupParam(teacherId, schoolId, examNo, configPlatform, subjectId, taskScores);
        request(ApiClient.createReportApi(ReportApi.class).queryScoreSections(param), new OnReply<ResponseEntity<ScoreGroupEntity>>() {
            @Override
            public void onReply(ResponseEntity<ScoreGroupEntity> entity) {
                if (entity.isSuccess() && entity.getData() != null && entity.getData().getScoreSections() != null) {
                    // The config type goes to the view before the sections, so it is already known
                    // when the sections arrive.
                    view.onConfigTypeChanged(entity.getData().getConfigType());
                    view.onSectionsLoaded(entity.getData().getScoreSections());
                } else {
                    // Missing data or a missing section list leads to the retry error, just as a
                    // network failure does.
                    view.onLoadErrorWithRetry(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onLoadErrorWithRetry(msg);
            }
        });
    }

    @Override
    public void saveScoreSections(long teacherId, long schoolId, String examNo, int configPlatform, int configType, int subjectId, List<SaveScoreGroupParam.ScoreSection> scoreSections) {
        // Every argument goes unchanged into the save request.
        SaveScoreGroupParam param = new SaveScoreGroupParam(teacherId, schoolId, examNo, configPlatform, configType, subjectId, scoreSections);
        request(ApiClient.createReportApi(ReportApi.class).saveScoreSections(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                if (entity.isSuccess()) {
                    view.onSaveSuccess(entity.getMsg());
                } else {
                    view.onSaveFailed(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onSaveFailed(msg);
            }
        });
    }
}
