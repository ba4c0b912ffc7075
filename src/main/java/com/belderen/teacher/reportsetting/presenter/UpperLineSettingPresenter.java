/*
 * Loads and saves the upper-line setting of an exam report, keyed by school, grade, exam number
 * and an analysis dimension code, and hands the results to the attached view. attachView creates
 * the CompositeSubscription that both requests join and must come first. detachView cancels the
 * pending requests and drops the view. The query and the save treat the dimension code
 * differently: the query omits a non-positive code, while the save sends it whatever its value.
 * Failures, whether thrown errors or replies flagged unsuccessful, reach the view as load or save
 * error messages.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ReportUpperLineSettingContract;
import com.belderen.teacher.newreport.reportsetting.entity.ReportUpperLineSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportUpperLineSettingParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpperLineSettingPresenter implements ReportUpperLineSettingContract.Presenter {

    /**
     * Assigned in attachView and nulled in detachView; read by the subscriber callbacks on the
     * main thread.
     */
    private ReportUpperLineSettingContract.View view;
    /**
     * Tracks the in-flight requests; it is null outside an attach/detach pair, so requests may
     * only be issued while a view is attached.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void detachView() {
        // Cancels pending requests, then nulls the field so a later attachView starts a new
        // composite, because adding to an unsubscribed one would unsubscribe the new request at
        // once.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.view = null;
    }

    @Override
    public void attachView(@NonNull ReportUpperLineSettingContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        // A repeated attachView keeps the current composite and its pending requests.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

    }

    /**
     * Worked example: a dimension code of 0 or -1 leaves the query's code setter uncalled, while a
     * code of 3 sets it to 3.
     */
    private QueryReportSettingParam buildQueryParam(long schoolId, int gradeId,String examNo, int newAnalysisDimensionCode,boolean querySysDefault) {
        QueryReportSettingParam queryParam = new QueryReportSettingParam();
        queryParam.setSchoolId(schoolId);
        queryParam.setGradeId(gradeId);
        queryParam.setExamNo(examNo);
        // Only a positive dimension code is sent with the query
        if (newAnalysisDimensionCode > 0) {
            queryParam.setNewAnalysisDimensionCode(newAnalysisDimensionCode);
        }
        queryParam.setQuerySysDefault(querySysDefault);
        return queryParam;
    }

    /**
     * Unlike the query builder, the save always sets the dimension code, even when it is zero or
     * negative, and it carries overrideSysDefault where the query carries querySysDefault.
     */
    private ReportUpperLineSettingParam buildSaveParam(long schoolId, int gradeId,String examNo, int newAnalysisDimensionCode, boolean overrideSysDefault, ReportUpperLineSettingParam.UpperLineConfigParam subjectAdmissionMobileConfig) {
        ReportUpperLineSettingParam param = new ReportUpperLineSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setExamNo(examNo);
        param.setNewAnalysisDimensionCode(newAnalysisDimensionCode);
        param.setOverrideSysDefault(overrideSysDefault);
        param.setSubjectAdmissionMobileConfig(subjectAdmissionMobileConfig);
        return param;
    }

    @Override
    public void loadUpperLineSetting(long schoolId, int gradeId,String examNo, int newAnalysisDimensionCode, boolean querySysDefault) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // The network call runs on the IO scheduler and the callbacks are delivered on the main
        // thread, where the view methods are called.
        subscriptions.add(reportApi.queryAdmissionConfig(buildQueryParam(schoolId, gradeId,examNo, newAnalysisDimensionCode,querySysDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportUpperLineSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes this finished subscriber from the composite; the null check
                        // covers a completion that arrives after detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any thrown error is converted to an ApiException, and its message
                        // becomes the load error.
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ReportUpperLineSettingEntity entity) {
                        // Unlike the target-setting load, there is no emptiness check on the
                        // config: any successful reply with non-null data reaches the view. Edit
                        // permission is applied before the report type and the setting are shown.
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.setEditPermission(entity.getData().isOwnEditPermission());
                            view.showReportType(entity.getData().getNewAnalysisDimensionCode());
                            view.showUpperLineSetting(entity.getData().getSubjectAdmissionMobileConfig());
                        } else {
                            view.showLoadError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveUpperLineSetting(long schoolId, int gradeId,String examNo, int newAnalysisDimensionCode, boolean overrideSysDefault, ReportUpperLineSettingParam.UpperLineConfigParam subjectAdmissionMobileConfig) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // Runs like the load: the request goes out on the IO scheduler and results come back on
        // the main thread.
        subscriptions.add(reportApi.saveAdmissionConfig(buildSaveParam(schoolId, gradeId,examNo, newAnalysisDimensionCode, overrideSysDefault, subjectAdmissionMobileConfig))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        // The server's message is shown in both branches; only the success flag
                        // chooses between success and error display.
                        if (entity.isSuccess()) {
                            view.showSaveSuccess(entity.getMsg());
                        } else {
                            view.showSaveError(entity.getMsg());
                        }
                    }
                }));
    }
}
