/*
 * Builds a request parameter from the caller's arguments, sends it through the report API on an IO
 * thread and reports the outcome to the attached view on the Android main thread. attachView must
 * run before any load or save, because it creates the CompositeSubscription that both requests
 * join. detachView unsubscribes them all and drops the view, so no callback lands after the screen
 * is gone. A later attachView creates a fresh subscription set.
 */
package com.belderen.teacher.module.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.module.reportsetting.contract.RankModeContract;
import com.belderen.teacher.newreport.reportsetting.entity.RankModeEntity;
import com.belderen.teacher.newreport.reportsetting.request.RankModeParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveRankModeParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads and saves the rank mode of a report; requests live from attachView to detachView.
 */
public class RankModePresenterImpl implements RankModeContract.RankModePresenter {

    /**
     * Null until attachView and again after detachView; the subscribers read it on the main
     * thread.
     */
    private RankModeContract.RankModeView view;

    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull RankModeContract.RankModeView view) {
        this.view = view;
        // An existing set is kept, so attaching twice without detaching creates no second set and
        // earlier requests stay tracked.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            // Unsubscribing before clearing the view stops pending subscribers, which would
            // otherwise call methods on a null view.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadRankModeConfig(String examNo, long schoolId, int gradeId, boolean querySysDefault) {
        RankModeParam param = new RankModeParam();
        param.setExamNo(examNo);
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        // querySysDefault is passed through unchanged; the presenter does not act on it.
        param.setQuerySysDefault(querySysDefault);
        // subscribeOn moves the network call to the IO scheduler, and observeOn delivers results
        // on the main thread, where the view methods are called.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).queryRankModeConfig(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankModeEntity>() {
                    @Override
                    public void onNext(RankModeEntity entity) {
                        // Edit permission reaches the view before the list. A failed status and a
                        // null data body both end in onLoadRankModeFailed with the server's
                        // message.
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.setEditPermission(entity.getData().isOwnEditPermission());
                            view.showRankModeList(entity.getData().getRankModeConfigList());
                        } else {
                            view.onLoadRankModeFailed(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream is converted by
                        // ExceptionHandler.toApiException, and only its message reaches the view,
                        // through the same callback as a failed status.
                        view.onLoadRankModeFailed(ExceptionHandler.toApiException(e).message);
                    }
                }));
    }

    @Override
    public void saveRankModeConfig(String examNo, long schoolId, int gradeId, boolean overrideSysDefault, Integer rankMode) {
        SaveRankModeParam param = new SaveRankModeParam();
        param.setExamNo(examNo);
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setOverrideSysDefault(overrideSysDefault);
        param.setRankMode(rankMode);
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).saveRankModeConfig(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // The save reply carries no data, so the success flag alone picks between
                        // the two view callbacks.
                        if (responseEntity.isSuccess()) {
                            view.onSaveRankModeSuccess(responseEntity.getMsg());
                        } else {
                            view.onSaveRankModeFailed(responseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSaveRankModeFailed(ExceptionHandler.toApiException(e).message);
                    }
                }));
    }
}
