/*
 * Fetches the exercises tied to a set of question types or knowledge points for one task and
 * group. Both endpoints take the same param, built from the relate ids. It holds its own view and
 * subscription set instead of extending ReplyPresenter. load subscribes on io and delivers on the
 * main thread, and every callback checks the view, so replies after detachView are ignored.
 */
package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.ReportAnalysisContract;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.report.request.RelateExerciseParam;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the questions of question types or knowledge points; an empty list goes to showEmpty, a
 * failure to showError.
 */
public class ReportAnalysisPresenterImpl implements ReportAnalysisContract.ReportAnalysisContractPresenter {
    private ReportAnalysisContract.ReportAnalysisContractView view;
    /**
     * Tracks in-flight loads. detachView clears it before nulling the view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(@NonNull ReportAnalysisContract.ReportAnalysisContractView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    @Override
    public void loadQuestionInfoByType(long taskId, long groupId, List<Long> relateIds) {
        // relateIds is handed to the param unchanged; this method does not check it for null or
        // empty.
        load(ApiClient.createReportApi(ReportApi.class).fetchExercisesByType(param(taskId, groupId, relateIds)));
    }

    @Override
    public void loadQuestionInfoByKnowledge(long taskId, long groupId, List<Long> relateIds) {
        load(ApiClient.createReportApi(ReportApi.class).fetchExercisesByKnowledge(param(taskId, groupId, relateIds)));
    }

    /**
     * One param shape serves both the type query and the knowledge query; only the endpoint
     * differs.
     */
    private RelateExerciseParam param(long taskId, long groupId, List<Long> relateIds) {
        RelateExerciseParam param = new RelateExerciseParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        param.setRelateIds(relateIds);
        return param;
    }

    private void load(Observable<ResponseEntity<List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity>>> request) {
        subscriptions.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity>> entity) {
                        if (view == null) {
                            return;
                        }
                        // The order of checks matters: a failed reply goes to showError even when
                        // it carries data, and only a successful reply is tested for emptiness.
                        // For example, success with an empty list gives showEmpty, while success
                        // with two exercises gives showQuestionInfo with that list.
                        if (!entity.isSuccess()) {
                            view.showError(entity.getMsg());
                        } else if (entity.getData() == null || entity.getData().isEmpty()) {
                            view.showEmpty(entity.getMsg());
                        } else {
                            view.showQuestionInfo(entity.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reach the view as ExceptionHandler's message, and only
                        // while the view is attached.
                        if (view != null) {
                            view.showError(ExceptionHandler.toApiException(e).message);
                        }
                    }
                }));
    }
}
