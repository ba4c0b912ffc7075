/*
 * Loads and saves per-subject forward/backward configuration for a school, grade and report type
 * through ReportApi's retreat-config endpoints. attachView creates the CompositeSubscription that
 * both requests join, so it must be called before either of them. detachView cancels pending
 * requests and clears the view. Requests run on IO threads and deliver to the main thread. There,
 * the response's success flag and the presence of a non-empty config list decide which view
 * callback fires.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportsetting.entity.ReportForwardBackwardSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportForwardBackwardSettingParam;
import com.belderen.teacher.reportsetting.contract.ReportForwardBackwardSettingContract;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 前后波动设置
 */
public class ForwardBackwardSettingPresenter implements ReportForwardBackwardSettingContract.Presenter {

    /**
     * Stored by attachView and set to null by detachView; every callback reports through it.
     */
    private ReportForwardBackwardSettingContract.View view;
    /**
     * Collects pending request subscriptions; null until attachView and again after detachView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Keys the query by reportType rather than by an exam number. A positive dimension code is
     * copied and 0 or below is skipped: 2 sends 2, while 0 leaves the field as the new object has
     * it.
     */
    private QueryReportSettingParam createQueryParam(long schoolId, int gradeId, int reportType,
                                                     int newAnalysisDimensionCode,
                                                     boolean querySysDefault) {
        QueryReportSettingParam param = new QueryReportSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setReportType(reportType);
        if (newAnalysisDimensionCode > 0) {
            param.setNewAnalysisDimensionCode(newAnalysisDimensionCode);
        }
        param.setQuerySysDefault(querySysDefault);
        return param;
    }

    /**
     * Builds the save body; the dimension code is set even when it is 0 or negative, unlike in the
     * query.
     */
    private ReportForwardBackwardSettingParam createSettingParam(long schoolId,
                                                                 int gradeId,
                                                                 int reportType,
                                                                 int newAnalysisDimensionCode,
                                                                 List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> subjectRetreatMobileConfigDetailList) {
        ReportForwardBackwardSettingParam param = new ReportForwardBackwardSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setReportType(reportType);
        param.setNewAnalysisDimensionCode(newAnalysisDimensionCode);
        param.setSubjectRetreatMobileConfigDetailList(subjectRetreatMobileConfigDetailList);
        return param;
    }

    @Override
    public void loadForwardBackwardSetting(long schoolId, int gradeId,
                                           int reportType,
                                           int newAnalysisDimensionCode,
                                           boolean querySysDefault) {
        // Requires attachView first, since subscriptions is null until then; the work runs on the
        // IO scheduler and results come back on the main thread.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .queryRetreatConfig(createQueryParam(schoolId, gradeId, reportType,
                        newAnalysisDimensionCode,
                        querySysDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportForwardBackwardSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        // The null check guards a completion after detachView, and remove drops
                        // the finished subscriber from the composite.
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable is converted to an ApiException whose message is shown as
                        // a load error.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ReportForwardBackwardSettingEntity rwse) {
                        // Failure, missing data and an empty config list all end in showLoadError
                        // with the server message, so a successful but empty reply is also shown
                        // as an error.
                        if (rwse.isSuccess() && rwse.getData() != null) {
                            List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo> subjectRetreatMobileConfigDetailList = rwse.getData().getSubjectRetreatMobileConfigDetailList();
                            if (subjectRetreatMobileConfigDetailList != null && subjectRetreatMobileConfigDetailList.size() > 0) {
                                // Edit permission is set before the configs and the report type
                                // are shown; the dimension shown is the server's, not the one that
                                // was requested.
                                view.setEditPermission(rwse.getData().isOwnEditPermission());
                                view.showForwardBackwardConfigs(rwse.getData().getSubjectRetreatMobileConfigDetailList());
                                view.showReportType(rwse.getData().getNewAnalysisDimensionCode());
                            } else {
                                view.showLoadError(rwse.getMsg());
                            }
                        } else {
                            view.showLoadError(rwse.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void saveForwardBackwardSetting(long schoolId, int gradeId, int reportType, int newAnalysisDimensionCode, List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> subjectRetreatMobileConfigDetailList) {
        // Has the same attachView precondition and threading as the load.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .saveRetreatConfig(createSettingParam(schoolId, gradeId, reportType,
                        newAnalysisDimensionCode,
                        subjectRetreatMobileConfigDetailList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // A reply with a false success flag goes to showSaveError, just as a
                        // thrown error does.
                        if (responseEntity.isSuccess()) {
                            view.showSaveSuccess(responseEntity.getMsg());
                        } else {
                            view.showSaveError(responseEntity.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels every pending request. Setting the field to null makes late
        // onCompleted calls skip removal and lets the next attachView create a new composite.
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;

    }

    @Override
    public void attachView(@NonNull ReportForwardBackwardSettingContract.View view) {
        // Registers this presenter with the view and keeps any existing composite instead of
        // replacing it.
        this.view = view;
        view.setPresenter(this);
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }
}
