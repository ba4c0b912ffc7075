/*
 * Loads and saves the display settings of a student report for one exam and school. Each call
 * builds a request object, calls ReportApi on the IO scheduler and passes the result to the
 * attached view on the main thread. attachView creates the CompositeSubscription that every
 * request is added to, so it must come before any load or save; detachView cancels pending
 * requests and clears the view. The load subscriber removes itself from the composite on
 * completion. The save is subscribed with a plain Observer whose onCompleted does nothing, so only
 * detachView releases its subscription.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.StudentReportSettingContract;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveStudentReportShowConfigParam;
import com.belderen.teacher.newreport.reportsetting.request.StudentReportShowConfigParam;

import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StudentReportSettingPresenter implements StudentReportSettingContract.Presenter {

    /**
     * Assigned in attachView and cleared in detachView; the response callbacks read it on the main
     * thread.
     */
    private StudentReportSettingContract.View view;

    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull StudentReportSettingContract.View view) {
        this.view = view;
        // An existing composite is reused, so repeated attachView calls keep the requests that are
        // already tracked.
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (this.subscriptions != null) {
            // Once unsubscribed, the composite is dropped and recreated by the next attachView,
            // because an unsubscribed composite cancels anything added to it.
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
        this.view = null;
    }

    @Override
    public void loadStudentReportSetting(String examNo, long schoolId, boolean querySysDefault) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        StudentReportShowConfigParam param = buildShowConfigParam(examNo, schoolId, querySysDefault);
        Subscription s = reportApi.queryStuDisplayConfig(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StudentReportSettingEntity>() {
            @Override
            public void onNext(StudentReportSettingEntity entity) {
                // A success that carries no data is reported as a load error. Otherwise the edit
                // permission is pushed to the view before the settings, in that order.
                if (entity.isSuccess() && entity.getData() != null) {
                    view.setEditPermission(entity.getData().isOwnEditPermission());
                    view.showStudentReportSetting(entity.getData());
                } else {
                    view.showLoadError(entity.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if (subscriptions != null) {
                    // The null check skips removal once detachView has cleared the field.
                    subscriptions.remove(this);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures are converted to an ApiException and shown through the same
                // load error path as server-side failures.
                ApiException apiException = ExceptionHandler.toApiException(e);
                view.showLoadError(apiException.message);
            }
        });
        // This needs the composite created by attachView.
        this.subscriptions.add(s);
    }

    @Override
    public void saveStudentReportConfig(String examNo, long schoolId, boolean overrideSysDefault, List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> configs) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        SaveStudentReportShowConfigParam param = buildSaveShowConfigParam(
                examNo, schoolId, overrideSysDefault, configs);
        // Subscribing with an Observer still returns a Subscription, and it is added below so that
        // detachView can cancel it.
        Subscription s = reportApi.saveStuDisplayConfig(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseEntity>() {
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
                if (responseEntity.isSuccess()) {
                    view.showSaveSuccess(responseEntity.getMsg());
                } else {
                    view.showSaveError(responseEntity.getMsg());
                }
            }
        });
        this.subscriptions.add(s);
    }

    private StudentReportShowConfigParam buildShowConfigParam(
            String examNo, long schoolId, boolean querySysDefault) {
        StudentReportShowConfigParam param = new StudentReportShowConfigParam();
        param.setExamNo(examNo);
        param.setSchoolId(schoolId);
        // querySysDefault is copied into the request unchanged.
        param.setQuerySysDefault(querySysDefault);
        return param;
    }

    private SaveStudentReportShowConfigParam buildSaveShowConfigParam(
            String examNo, long schoolId, boolean overrideSysDefault, List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> configs) {
        SaveStudentReportShowConfigParam param = new SaveStudentReportShowConfigParam();
        // The configs list is set exactly as given, with no null or empty check, unlike the other
        // fields, which are plain values.
        param.setConfigs(configs);
        param.setExamNo(examNo);
        param.setSchoolId(schoolId);
        param.setOverrideSysDefault(overrideSysDefault);
        return param;
    }

}
