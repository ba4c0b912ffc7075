/*
 * Loads and saves the per-subject target settings of a report, keyed by school, grade and report
 * type, and hands each outcome to the attached view. attachView must run before either request
 * method, because it creates the CompositeSubscription that every request is added to. detachView
 * cancels the pending requests and drops the view. Each request builds its parameter object, runs
 * the ReportApi call on the IO scheduler and delivers the result on the Android main thread. A
 * reply with a false success flag and a thrown error that ExceptionHandler converts are both shown
 * to the view as error messages.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ReportTargetSettingContract;
import com.belderen.teacher.newreport.reportsetting.entity.ReportTargetSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportTargetSettingParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TargetSettingPresenter implements ReportTargetSettingContract.Presenter {
    /**
     * Set by attachView and cleared by detachView; the subscriber callbacks below read it on the
     * main thread.
     */
    private ReportTargetSettingContract.View view;
    /**
     * Holds the in-flight requests; it is null before attachView and after detachView, so the
     * request methods may only be called while a view is attached.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void detachView() {
        // Unsubscribing stops pending requests from delivering further callbacks. The field is
        // then nulled so the next attachView builds a fresh composite, since an unsubscribed
        // CompositeSubscription also unsubscribes anything added to it later.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        this.view = null;
    }

    @Override
    public void attachView(@NonNull ReportTargetSettingContract.View view) {
        this.view = view;
        // Gives the view a reference to this presenter, so it can call the load and save methods.
        this.view.setPresenter(this);
        // If attachView is called again without a detach in between, the existing composite and
        // its pending requests are kept.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

    }

    private QueryReportSettingParam buildQueryParam(long schoolId, int gradeId, int reportType, boolean querySysDefault) {
        QueryReportSettingParam queryParam = new QueryReportSettingParam();
        queryParam.setSchoolId(schoolId);
        queryParam.setGradeId(gradeId);
        queryParam.setReportType(reportType);
        queryParam.setQuerySysDefault(querySysDefault);
        return queryParam;
    }

    /**
     * The save body has the same keys as the query, plus the per-subject target list in place of
     * the querySysDefault flag.
     */
    private ReportTargetSettingParam buildTargetSettingParam(long schoolId, int gradeId, int reportType, List<ReportTargetSettingParam.TargetConfigParam> subjectGoalMobileConfigDetailList) {
        ReportTargetSettingParam param = new ReportTargetSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setReportType(reportType);
        param.setSubjectGoalMobileConfigDetailList(subjectGoalMobileConfigDetailList);
        return param;
    }

    @Override
    public void saveTargetSetting(long schoolId, int gradeId, int reportType, List<ReportTargetSettingParam.TargetConfigParam> subjectGoalMobileConfigDetailList) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // The request runs on the IO scheduler and its callbacks are observed on the main thread,
        // so the view is only touched from the UI thread.
        subscriptions.add(reportApi.saveGoalConfig(buildTargetSettingParam(schoolId, gradeId, reportType, subjectGoalMobileConfigDetailList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes the finished subscriber so completed requests do not pile up in
                        // the composite; the null check covers a completion after detachView has
                        // cleared the field.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error is turned into an ApiException, and the view shows its
                        // message.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        // A reply that arrives but reports failure is shown with the server's
                        // message instead of going through onError.
                        if (entity.isSuccess()) {
                            view.showSaveSuccess(entity.getMsg());
                        } else {
                            view.showSaveError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadTargetSetting(long schoolId, int gradeId, int reportType, boolean querySysDefault) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        subscriptions.add(reportApi.queryGoalConfig(buildQueryParam(schoolId, gradeId, reportType, querySysDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportTargetSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ReportTargetSettingEntity entity) {
                        // Configs are shown only for a successful reply whose data holds a
                        // non-empty detail list. For example, a successful reply with an empty
                        // list goes to showLoadError with the reply's message. Otherwise edit
                        // permission is applied first, then the configs, then the dimension code
                        // as the report type.
                        if (entity.isSuccess() && entity.getData() != null) {
                            List<ReportTargetSettingEntity.TargetConfigInfo> subjectGoalMobileConfigDetailList = entity.getData().getSubjectGoalMobileConfigDetailList();
                            if (subjectGoalMobileConfigDetailList != null && subjectGoalMobileConfigDetailList.size() > 0) {
                                view.setEditPermission(entity.getData().isOwnEditPermission());
                                view.showTargetConfigs(subjectGoalMobileConfigDetailList);
                                view.showReportType(entity.getData().getNewAnalysisDimensionCode());
                            } else {
                                view.showLoadError(entity.getMsg());
                            }
                        } else {
                            view.showLoadError(entity.getMsg());
                        }
                    }
                }));
    }
}
