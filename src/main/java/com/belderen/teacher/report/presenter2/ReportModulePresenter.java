/*
 * Sends the two report-module requests of an overview screen, saving a module configuration and
 * loading the overview module, and routes each response to the attached view. attachView must run
 * first: it creates the CompositeSubscription that both request methods add to without a null
 * check. detachView cancels everything still in that composite and drops the view. Each request
 * subscribes on the io scheduler, delivers on the Android main thread, and removes itself from the
 * composite when it completes.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportdetail.entity.ReportOverviewModuleEntity;
import com.belderen.teacher.newreport.reportdetail.request.ReportOverviewModuleParam;
import com.belderen.teacher.newreport.reportdetail.request.SaveReportModuleConfigParam;
import com.belderen.teacher.report.contract2.ReportOverviewContract;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * description ： 报告模块展示相关
 *
 */
public class ReportModulePresenter implements ReportOverviewContract.Presenter {

    /**
     * Created by attachView only when absent, and unsubscribed and set back to null by detachView;
     * the onCompleted callbacks skip removal when it is null.
     */
    private CompositeSubscription subscriptions;
    /**
     * Holds the most recently started request and is overwritten by each call; cancellation goes
     * through the composite, and detachView only clears this reference.
     */
    private Subscription subscription;
    private ReportOverviewContract.View2 view;

    /**
     * Builds the save body from the module config type and the list of enable entries.
     */
    private SaveReportModuleConfigParam createSaveConfigParam(int configType, List<SaveReportModuleConfigParam.EnableParam> configValues) {
        SaveReportModuleConfigParam param = new SaveReportModuleConfigParam();
        param.setConfigType(configType);
        param.setConfigValues(configValues);
        return param;
    }

    @Override
    public void saveModuleConfig(int configType, List<SaveReportModuleConfigParam.EnableParam> configValues) {
        // The one-slot array lets the anonymous observer reach the Subscription that subscribe
        // returns, which does not exist yet when the observer is built; onCompleted reads it to
        // drop the finished request from the composite.
        final Subscription[] current = new Subscription[1];
        subscription = current[0] = ApiClient.createReportApi(ReportApi.class)
                .saveModuleConfig(createSaveConfigParam(configType, configValues))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failure of the call itself is converted by ExceptionHandler and shown
                        // through showError, the same channel as a rejected response in onNext.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showError(exception.message);

                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // A successful save is reported through showEmpty with the server's
                        // message, not through a separate success callback.
                        if (responseEntity.isSuccess()) {
                            view.showEmpty(responseEntity.getMsg());
                        } else {
                            view.showError(responseEntity.getMsg());
                        }
                    }
                });
        // attachView must have run since the last detachView, because subscriptions is
        // dereferenced here without a null check.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        // Unsubscribing the composite cancels every request still in it; nulling it makes any
        // later onCompleted skip removal, and the next attachView builds a fresh one.
        if (this.subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.subscription = null;
        this.view = null;
    }

    /**
     * subjectId is stored in the param's subject-organ field; groupId is sent as given.
     */
    private ReportOverviewModuleParam createOverviewParam(int configType, String examNo, long groupId, int subjectId) {
        ReportOverviewModuleParam param = new ReportOverviewModuleParam();
        param.setConfigType(configType);
        param.setExamNo(examNo);
        param.setSubjectOrganEnum(subjectId);
        param.setGroupId(groupId);
        return param;

    }

    @Override
    public void loadOverview(int configType, String examNo, long groupId, int subjectId) {
        final Subscription[] current = new Subscription[1];
        subscription = current[0] = ApiClient.createReportApi(ReportApi.class)
                .queryOverviewModule(createOverviewParam(configType, examNo, groupId, subjectId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportOverviewModuleEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    // Transport failures of the overview load go to showWarning, whereas
                    // saveModuleConfig shows them through showError.
                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showWarning(exception.message);
                    }

                    @Override
                    public void onNext(ReportOverviewModuleEntity responseEntity) {
                        // A success flag with null data is handled like a failure and shown as a
                        // warning with the server message.
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.showOverview(responseEntity.getData());
                        } else {
                            view.showWarning(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Registers this presenter on the view; because the composite is only created when absent,
     * attaching again keeps requests already in flight.
     */
    @Override
    public void attachView(@NonNull ReportOverviewContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
