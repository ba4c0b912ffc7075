/*
 * Reads and saves report navbar module configuration by config type. Loads are keyed by a task id
 * and can ask for the system default; saves send a config type with a list of enable parameters.
 * attachView stores the view and creates the shared CompositeSubscription that both requests need.
 * Unlike the other setting presenters shown, it does not call setPresenter on the view. detachView
 * cancels pending requests and clears the view.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportdetail.request.SaveReportModuleConfigParam;
import com.belderen.teacher.newreport.reportsetting.entity.ReportNavbarConfigEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportNavbarConfigParam;
import com.belderen.teacher.reportsetting.contract.ReportNavbarSettingContract;

import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 导航栏配置是否显示
 */
public class NavbarConfigPresenter implements ReportNavbarSettingContract.Presenter {

    /**
     * Stored by attachView and nulled by detachView; load and save results are reported through
     * it.
     */
    private ReportNavbarSettingContract.View view;
    /**
     * Holds pending request subscriptions; null before attachView and after detachView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Builds the load query; the task id, config type and system-default flag are copied as given.
     */
    private ReportNavbarConfigParam createNavbarConfigParam(int configType, long taskId, boolean querySysDefault) {
        ReportNavbarConfigParam param = new ReportNavbarConfigParam();
        param.setTaskId(taskId);
        param.setConfigType(configType);
        param.setQuerySysDefault(querySysDefault);
        return param;
    }

    /**
     * Builds the save body from just the config type and the list of values.
     */
    private SaveReportModuleConfigParam createModuleConfigParam(int configType, List<SaveReportModuleConfigParam.EnableParam> configValues){
        SaveReportModuleConfigParam param = new SaveReportModuleConfigParam();
        param.setConfigType(configType);
        param.setConfigValues(configValues);
        return param;
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels pending loads and saves; the null field lets a later attachView
        // create a new composite.
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull ReportNavbarSettingContract.View view) {
        // Only stores the view; this presenter is not registered with it here.
        this.view = view;
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }

    }

    @Override
    public void loadNavbarConfig(int configType, long taskId, boolean querySysDefault) {
        // Needs attachView first, since subscriptions is null until then; the request runs on an
        // IO thread and reports on the main thread.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .queryNavbarConfig(createNavbarConfigParam(configType, taskId, querySysDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ReportNavbarConfigEntity>>>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<ReportNavbarConfigEntity>> responseEntity) {
                        // A successful reply with non-null data goes to showNavbarConfigs even
                        // when the list is empty; only a failure flag or null data reach
                        // showLoadError.
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.showNavbarConfigs(responseEntity.getData());
                        } else {
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                })
        );

    }

    @Override
    public void saveModuleConfig(int configType, List<SaveReportModuleConfigParam.EnableParam> configValues) {
        // Subscribes with a plain Observer whose onCompleted does nothing, so this subscription
        // stays in the composite until detachView unsubscribes it.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .saveModuleConfig(createModuleConfigParam(configType, configValues))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity>() {
                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // A false success flag goes to showSaveError with the server message, the
                        // same callback a thrown error uses.
                        if (responseEntity.isSuccess()) {
                            view.showSaveSuccess(responseEntity.getMsg());
                        } else {
                            view.showSaveError(responseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable becomes an ApiException, and its message is shown as a
                        // save error.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }


}
