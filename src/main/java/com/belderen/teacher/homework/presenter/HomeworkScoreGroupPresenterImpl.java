package com.belderen.teacher.homework.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.contract.HomeworkScoreGroupContract;
import com.belderen.teacher.report.entity.ScoreGroupEntity;
import com.belderen.teacher.report.request.SaveScoreGroupParam;
import com.belderen.teacher.report.request.ScoreGroupParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads and saves the score sections of one subject.
 */
public class HomeworkScoreGroupPresenterImpl implements HomeworkScoreGroupContract.Presenter {

    private HomeworkScoreGroupContract.View2 view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull HomeworkScoreGroupContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void detach() {
        detachView();
    }

    @Override
    public void loadScoreSections(long teacherId, long schoolId, String examNo, int configPlatform, int subjectId, List<ScoreGroupParam.TaskScore> taskScores) {
        ScoreGroupParam param = new ScoreGroupParam(teacherId, schoolId, examNo, configPlatform, subjectId, taskScores);
        subscription.add(ApiClient.createReportApi(ReportApi.class).queryScoreSections(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<ScoreGroupEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadErrorWithRetry(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<ScoreGroupEntity> entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity.isSuccess() && entity.getData() != null && entity.getData().getScoreSections() != null) {
                            view.onConfigTypeChanged(entity.getData().getConfigType());
                            view.onSectionsLoaded(entity.getData().getScoreSections());
                        } else {
                            view.onLoadErrorWithRetry(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveScoreSections(long teacherId, long schoolId, String examNo, int configPlatform, int configType, int subjectId, List<SaveScoreGroupParam.ScoreSection> scoreSections) {
        SaveScoreGroupParam param = new SaveScoreGroupParam(teacherId, schoolId, examNo, configPlatform, configType, subjectId, scoreSections);
        subscription.add(ApiClient.createReportApi(ReportApi.class).saveScoreSections(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadError(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity.isSuccess()) {
                            view.onSaveSuccess(entity.getMsg());
                        } else {
                            view.onLoadError(entity.getMsg());
                        }
                    }
                }));
    }
}
