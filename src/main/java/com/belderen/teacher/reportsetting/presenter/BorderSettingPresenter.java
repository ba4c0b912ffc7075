/*
 * Loads and saves the border setting for a grade's exam, optionally narrowed by an analysis
 * dimension code, and pushes the results to the attached view. attachView must come first: it sets
 * the view, registers this presenter and creates the CompositeSubscription that both request
 * methods add to. Requests run on the io scheduler with callbacks on the Android main thread. Each
 * subscriber asks the composite to remove it when it completes, and detachView cancels whatever
 * remains and clears the view.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ReportBorderSettingContract;
import com.belderen.teacher.newreport.reportsetting.entity.ReportBorderSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportBorderSettingParam;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BorderSettingPresenter implements ReportBorderSettingContract.Presenter {

    private ReportBorderSettingContract.View view;
    /**
     * Null before attachView and after detachView; both request methods add to it, and the
     * completion callbacks check it.
     */
    private CompositeSubscription subscription;


    /**
     * The dimension code is set only when positive: 3 is sent as 3, while 0 or -1 leaves the
     * setter uncalled, so the param keeps its own default for that field.
     */
    private QueryReportSettingParam buildQueryParam(long schoolId, int gradeId, String examNo, int newAnalysisDimensionCode, boolean querySysDefault) {
        QueryReportSettingParam param=new QueryReportSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setExamNo(examNo);
        if (newAnalysisDimensionCode>0){
            param.setNewAnalysisDimensionCode(newAnalysisDimensionCode);
        }
        param.setQuerySysDefault(querySysDefault);
        return param;
    }

    /**
     * Unlike buildQueryParam, this always sets newAnalysisDimensionCode, including 0, and passes
     * the config object through as given.
     */
    private ReportBorderSettingParam buildBorderParam(long schoolId, int gradeId, String examNo, int newAnalysisDimensionCode, boolean overrideSysDefault, ReportBorderSettingParam.BorderConfigParam subjectCriticalMobileConfig) {
        ReportBorderSettingParam param = new ReportBorderSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setExamNo(examNo);
        param.setNewAnalysisDimensionCode(newAnalysisDimensionCode);
        param.setOverrideSysDefault(overrideSysDefault);
        param.setSubjectCriticalMobileConfig(subjectCriticalMobileConfig);
        return param;
    }


    @Override
    public void saveBorderSetting(long schoolId, int gradeId, String examNo, int newAnalysisDimensionCode, boolean overrideSysDefault, ReportBorderSettingParam.BorderConfigParam subjectCriticalMobileConfig) {
        // A ReportApi is obtained from ApiClient on every call.
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscribe = reportApi.saveCriticalConfig(buildBorderParam(schoolId, gradeId, examNo, newAnalysisDimensionCode, overrideSysDefault, subjectCriticalMobileConfig)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // The field is null after detachView, so this check keeps a completion
                        // that arrives then from throwing NullPointerException.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures become an ApiException through ExceptionHandler, and only its
                        // message goes to showSaveError.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        // A response that is delivered but unsuccessful goes to the same
                        // showSaveError as a network failure, carrying the server message.
                        if (entity.isSuccess()) {
                            view.showSaveSuccess(entity.getMsg());
                        } else {
                            view.showSaveError(entity.getMsg());
                        }
                    }
                });
        subscription.add(subscribe);
    }

    @Override
    public void loadBorderSetting(long schoolId, int gradeId, String examNo, int newAnalysisDimensionCode, boolean querySysDefault) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscribe = reportApi.queryCriticalConfig(buildQueryParam(schoolId, gradeId, examNo,newAnalysisDimensionCode, querySysDefault)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportBorderSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ReportBorderSettingEntity entity) {
                        // Null data on a successful response counts as a load error, so the three
                        // view calls below never see null data.
                        if (entity.isSuccess() && entity.getData() != null) {
                            // All three updates read the same data object: permission first, then
                            // the config, then the dimension code as returned in the response.
                            view.setEditPermission(entity.getData().isOwnEditPermission());
                            view.showBorderSetting(entity.getData().getSubjectCriticalMobileConfig());
                            view.showReportType(entity.getData().getNewAnalysisDimensionCode());
                        } else {
                            view.showLoadError(entity.getMsg());
                        }
                    }
                });

        // This must follow attachView; before it, the composite is null and this add throws.
        subscription.add(subscribe);
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull ReportBorderSettingContract.View view) {
        this.view = view;
        view.setPresenter(this);
        // The composite is created only when null, so a repeated attach keeps the existing one and
        // its in-flight requests.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

}
