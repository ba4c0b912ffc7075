/*
 * Reads and writes export configuration through ReportApi and passes the results to the attached
 * view. Three loaders each build a new RequestParam, send it to a different endpoint and, on
 * success with data, hand the ExamExportConfigEntity's data to showExportConfig. loadExportConfig
 * and loadDefaultExportConfig also set edit permission, while loadSubjects does not. Two writers,
 * createExamExportConfig and saveEnabledConfigs, turn a list of enabled ids into an int array with
 * buildSaveConfigParam and report through showSaveSuccess or showSaveError. Every request runs on
 * the io scheduler with callbacks on the Android main thread.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ExamExportConfigContract;
import com.belderen.teacher.newreport.reportsetting.entity.ExamExportConfigEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveExamExportConfigParam;

import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests are collected in a CompositeSubscription that exists only between attachView and
 * detachView, so detachView cancels every request still in flight.
 */
public class ExamExportConfigPresenter implements ExamExportConfigContract.Presenter {


    /**
     * Null outside the window between attachView and detachView; every request method calls add on
     * it directly.
     */
    private CompositeSubscription subscription;
    /**
     * Each callback reads this field when it fires, not when its request starts.
     */
    private ExamExportConfigContract.View view;

    /**
     * Unboxes the ids in list order into a primitive array: [4, 9] becomes {4, 9} and an empty
     * list gives a zero-length array. A null list throws at size(), and a null element throws
     * NullPointerException when unboxed.
     */
    private SaveExamExportConfigParam buildSaveConfigParam(List<Integer> enabledConfigIds) {
        SaveExamExportConfigParam param = new SaveExamExportConfigParam();
        int size = enabledConfigIds.size();
        int[] configIds = new int[size];
        for (int i = 0; i < size; i++) {
            configIds[i] = enabledConfigIds.get(i);
        }
        param.setEnabledConfigIds(configIds);
        return param;
    }


    @Override
    public void detachView() {
        if (subscription != null) {
            // Cancelling first stops pending callbacks, which would otherwise read view after it
            // is set to null below.
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    /**
     * The callbacks of every request use view, and every request is added to the set created
     * here, so attach before starting any request.
     */
    @Override
    public void attachView(@NonNull ExamExportConfigContract.View view) {
        this.view = view;
        // A repeated attach without detach keeps the existing composite and the requests already
        // in it.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void loadExportConfig() {
        // The request is built from a new RequestParam with no setters called.
        RequestParam param=new RequestParam();
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // The result of subscribe goes straight into add, so attachView must have run or this
        // throws NullPointerException.
        subscription.add(reportApi.queryExportConfig(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamExportConfigEntity>() {
                    // Completion does nothing here, so the finished request stays in the composite
                    // until detachView.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are mapped by ExceptionHandler, and only the message field
                        // reaches showLoadError.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ExamExportConfigEntity responseEntity) {
                        // Null data on a successful response is reported as a load error, so
                        // showExportConfig never gets null here; with data present, permission is
                        // set before the config from the same response.
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.setEditPermission(responseEntity.getData().isOwnEditPermission());
                            view.showExportConfig(responseEntity.getData());
                        } else {
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void createExamExportConfig(List<Integer> enabledConfigIds) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // This sends the enabled ids to createExamReportConfig, using the same payload builder as
        // saveEnabledConfigs.
        subscription.add(reportApi.createExamReportConfig(buildSaveConfigParam(enabledConfigIds)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // An unsuccessful response uses showSaveError with the server message, the
                        // same method as a transport failure.
                        if (responseEntity.isSuccess()) {
                            view.showSaveSuccess(responseEntity.getMsg());
                        } else {
                            view.showSaveError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadSubjects() {
        RequestParam param = new RequestParam();
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // This call targets queryExamReportConfig but still expects an ExamExportConfigEntity and
        // shows it through showExportConfig.
        subscription.add(reportApi.queryExamReportConfig(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamExportConfigEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ExamExportConfigEntity responseEntity) {
                        // This success path never calls setEditPermission, so edit permission is
                        // left as it was.
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.showExportConfig(responseEntity.getData());
                        } else {
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveEnabledConfigs(List<Integer> enabledConfigIds) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // Same array payload as createExamExportConfig, sent to a different endpoint.
        subscription.add(reportApi.saveExportConfig(buildSaveConfigParam(enabledConfigIds)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // As in createExamExportConfig, a non-success response reaches
                        // showSaveError with the server's message.
                        if (responseEntity.isSuccess()) {
                            view.showSaveSuccess(responseEntity.getMsg());
                        } else {
                            view.showSaveError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadDefaultExportConfig() {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // This reads through getDefaultExportConfig and handles the response exactly as
        // loadExportConfig does.
        subscription.add(reportApi.getDefaultExportConfig(new RequestParam()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamExportConfigEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ExamExportConfigEntity responseEntity) {
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.setEditPermission(responseEntity.getData().isOwnEditPermission());
                            view.showExportConfig(responseEntity.getData());
                        } else {
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                }));
    }
}
