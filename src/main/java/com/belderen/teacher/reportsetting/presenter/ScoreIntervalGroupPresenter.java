/*
 * Drives a screen that groups scores into intervals: it loads the groups for a task or question,
 * restores the server defaults and saves edited sections. Each operation builds a request object,
 * calls ReportApi on the IO scheduler and hands the result to the attached view on the Android
 * main thread. attachView must run first, because it registers this presenter with the view and
 * creates the CompositeSubscription that every request is added to. detachView cancels all pending
 * requests and drops the view. For each operation, a reply with isSuccess false and a transport
 * error both end in the same view error method.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ScoreIntervalGroupContract;
import com.belderen.teacher.newreport.reportsetting.entity.ScoreIntervalGroupEntity;
import com.belderen.teacher.newreport.reportsetting.request.RecoverScoreIntervalGroupParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveScoreIntervalGroupParam;
import com.belderen.teacher.newreport.reportsetting.request.ScoreIntervalGroupParam;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScoreIntervalGroupPresenter implements ScoreIntervalGroupContract.Presenter {

    /**
     * Set by attachView and cleared to null by detachView; every response callback reads it on the
     * main thread.
     */
    private ScoreIntervalGroupContract.View view;


    /**
     * Tracks in-flight requests so that detachView can cancel them together; it is null before
     * attachView and after detachView.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull ScoreIntervalGroupContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        // An existing composite is kept across repeated attachView calls, so requests added
        // earlier stay tracked.
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (this.subscriptions != null) {
            // A CompositeSubscription that has been unsubscribed cancels anything added to it
            // later, so the field is nulled here and rebuilt on the next attachView.
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
        this.view = null;
    }

    @Override
    public void loadScoreIntervalGroup(long taskId, int modelType, int questionScore, long questionId) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        ScoreIntervalGroupParam param = buildScoreIntervalParam(taskId, modelType, questionScore, questionId);
        // Network work runs on the IO scheduler and callbacks arrive on the main thread, so the
        // view methods below may update the UI directly.
        Subscription s = reportApi.queryScoreIntervalGroup(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ScoreIntervalGroupEntity>() {

            @Override
            public void onNext(ScoreIntervalGroupEntity entity) {
                // A success without data is shown like a failure. The same data object feeds all
                // three view calls.
                if (entity.isSuccess() && entity.getData() != null) {
                    view.showScoreIntervalGroup(entity.getData());
                    // showGroupCount receives only the scoreConfig value taken from the loaded
                    // data.
                    view.showGroupCount(entity.getData().getScoreConfig());
                    view.showSavedGroup(entity.getData());
                } else {
                    view.showLoadError(entity.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // Removing the finished request stops the composite from growing. The null check
                // skips the removal once detachView has cleared the field.
                if (subscriptions != null) {
                    subscriptions.remove(this);
                }
            }

            @Override
            public void onError(Throwable e) {
                // ExceptionHandler turns any throwable into an ApiException, and its message is
                // passed to the same error method that server failures use.
                ApiException apiException = ExceptionHandler.toApiException(e);
                view.showLoadError(apiException.message);
            }
        });
        // The subscription is added after subscribing, so the composite must already exist from
        // attachView.
        this.subscriptions.add(s);
    }

    @Override
    public void restoreDefaultScoreIntervalGroup(long taskId, int modelType, long questionId, int totalScore) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        RecoverScoreIntervalGroupParam param = buildRecoverParam(taskId, modelType, questionId, totalScore);
        Subscription s = reportApi.recoverDefaultScoreInterval(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity>() {
            @Override
            public void onNext(ResponseEntity entity) {
                if (entity.isSuccess()) {
                    view.showRestoreSuccess(entity.getMsg());
                } else {
                    view.showRestoreError(entity.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if (subscriptions != null) {
                    subscriptions.remove(this);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiException apiException = ExceptionHandler.toApiException(e);
                view.showRestoreError(apiException.message);
            }
        });
        this.subscriptions.add(s);
    }

    @Override
    public void saveScoreIntervalGroups(int modelType, long taskId, int configType, long questionId, int setType, int scoreConfig, List<SaveScoreIntervalGroupParam.ScoreSectionInfo> scoreSections, List<SaveScoreIntervalGroupParam.ScoreSectionInfo> scoreNumSections) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // buildSaveParam leaves optional fields unset when they hold out-of-range or null values,
        // so callers can omit them.
        SaveScoreIntervalGroupParam param = buildSaveParam(modelType, taskId, configType, questionId, setType, scoreConfig, scoreSections, scoreNumSections);
        Subscription s = reportApi.saveScoreSectionConfig(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity>() {
            @Override
            public void onNext(ResponseEntity entity) {
                if (entity.isSuccess()) {
                    view.showSaveSuccess(entity.getMsg());
                } else {
                    view.showSaveError(entity.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if (subscriptions != null) {
                    subscriptions.remove(this);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiException apiException = ExceptionHandler.toApiException(e);
                view.showSaveError(apiException.message);
            }
        });
        this.subscriptions.add(s);
    }

    private RecoverScoreIntervalGroupParam buildRecoverParam
            (long taskId, int modelType, long questionId, int totalScore) {
        RecoverScoreIntervalGroupParam param = new RecoverScoreIntervalGroupParam();
        param.setTaskId(taskId);
        param.setModelType(modelType);
        param.setQuestionId(questionId);
        // totalScore is sent in the questionScore field, which is the same field the load request
        // fills.
        param.setQuestionScore(totalScore);
        return param;
    }

    private ScoreIntervalGroupParam buildScoreIntervalParam(
            long taskId, int modelType, int questionScore, long questionId) {
        ScoreIntervalGroupParam param = new ScoreIntervalGroupParam();
        param.setTaskId(taskId);
        param.setModelType(modelType);
        param.setQuestionScore(questionScore);
        if (questionId > 0) {
            param.setQuestionId(questionId);
        }
        return param;
    }

    private SaveScoreIntervalGroupParam buildSaveParam(
            int modelType, long taskId, int configType, long questionId,
            int setType, int scoreConfig,
            List<SaveScoreIntervalGroupParam.ScoreSectionInfo> scoreSections, List<SaveScoreIntervalGroupParam.ScoreSectionInfo> scoreNumSections) {
        SaveScoreIntervalGroupParam param = new SaveScoreIntervalGroupParam();
        // Only a negative modelType is omitted; 0 is still sent.
        if (modelType >= 0) {
            param.setModelType(modelType);
        }
        param.setTaskId(taskId);
        param.setConfigType(configType);
        param.setSetType(setType);
        // questionId and scoreConfig are sent only when positive. For example, scoreConfig 0
        // leaves the field unset, while 3 sends 3.
        if (questionId > 0) {
            param.setQuestionId(questionId);
        }
        if (scoreConfig > 0) {
            param.setScoreConfig(scoreConfig);
        }
        // A null section list is left unset, but an empty list is still set on the request.
        if (scoreSections != null) {
            param.setScoreSections(scoreSections);
        }
        if (scoreNumSections != null) {
            param.setScoreNumSections(scoreNumSections);
        }
        return param;
    }
}
