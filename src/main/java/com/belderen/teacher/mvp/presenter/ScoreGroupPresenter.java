package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.ScoreGroupContract;
import com.belderen.teacher.report.entity.HomeworkScoreGroupEntity;
import com.belderen.teacher.report.request.HomeworkScoreGroupParam;
import com.belderen.teacher.report.request.SaveHomeworkScoreGroupParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads and saves the score groups of one homework task.
 */
public class ScoreGroupPresenter implements ScoreGroupContract.Presenter {

    private ScoreGroupContract.View2 view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull ScoreGroupContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void loadScoreGroups(long taskId, long schoolId, long teacherId, int subjectId, int totalScore, int configPlatform) {
        HomeworkScoreGroupParam param = new HomeworkScoreGroupParam();
        param.setTaskId(taskId);
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        param.setSubject(subjectId);
        param.setTotalScore(totalScore);
        param.setConfigPlatform(configPlatform);
        subscription.add(ApiClient.createReportApi(ReportApi.class).queryHomeworkScoreGroups(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<HomeworkScoreGroupEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showErrorWithRetry(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<HomeworkScoreGroupEntity> entity) {
                        if (view == null) {
                            return;
                        }
                        HomeworkScoreGroupEntity data = entity.getData();
                        if (entity.isSuccess() && data != null && data.getScoreSectionInfos() != null) {
                            view.onTaskNameChanged(data.getTaskName());
                            view.onConfigTypeChanged(data.getConfigType());
                            view.onScoreGroupsLoaded(data.getScoreSectionInfos());
                        } else {
                            view.showErrorWithRetry(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveScoreGroups(long taskId, String taskName, long schoolId, long teacherId, int configPlatform, int configType, int subjectId, List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> scoreSections) {
        SaveHomeworkScoreGroupParam param = new SaveHomeworkScoreGroupParam(taskId, taskName, schoolId, teacherId, configPlatform, configType, subjectId, scoreSections);
        subscription.add(ApiClient.createReportApi(ReportApi.class).saveHomeworkScoreGroups(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadFailed(ExceptionHandler.toApiException(e).message);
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
                            view.onLoadFailed(entity.getMsg());
                        }
                    }
                }));
    }
}
