/*
 * Loads and saves a grade's per-subject absence thresholds for one exam through ReportApi and
 * reports each outcome to the attached view. attachView stores the view, registers this presenter
 * with it and creates the CompositeSubscription that every request is added to, so it must run
 * before loadAbsentSetting or saveAbsentSetting, or the add call meets a null field. Each request
 * runs on the io scheduler and delivers its callbacks on the Android main thread, where the view
 * is updated. detachView cancels all pending requests and drops the view.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ReportAbsentSettingContract;
import com.belderen.teacher.newreport.reportsetting.entity.ReportAbsentSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportAbsentSettingParam;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AbsentSettingPresenter implements ReportAbsentSettingContract.Presenter {
    /**
     * Set by attachView and cleared by detachView; the callbacks read this field when they fire,
     * not when the request starts.
     */
    private ReportAbsentSettingContract.View view;
    /**
     * Holds every request started since attachView; null before attachView and after detachView.
     */
    private CompositeSubscription subscription;

    /**
     * Packs the query identifiers into a new request object; querySysDefault is forwarded
     * unchanged.
     */
    private QueryReportSettingParam buildQueryParam(long schoolId, int gradeId, String examNo, boolean querySysDefault) {
        QueryReportSettingParam param = new QueryReportSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setExamNo(examNo);
        param.setQuerySysDefault(querySysDefault);
        return param;
    }

    /**
     * Copies only the subject code and the min and max thresholds from each entity into a new
     * request item, in list order; an empty list yields an empty config list, and a null list
     * throws NullPointerException in the for loop.
     */
    private ReportAbsentSettingParam buildAbsentParam(long schoolId, int gradeId, String examNo, boolean subjectDominateUnknown, boolean overrideSysDefault, List<ReportAbsentSettingEntity.SubjectConfigEntity> subjectAbsentConfigList) {
        ReportAbsentSettingParam param = new ReportAbsentSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setExamNo(examNo);
        param.setSubjectDominateUnknown(subjectDominateUnknown);
        param.setOverrideSysDefault(overrideSysDefault);
        List<ReportAbsentSettingParam.AbsentConfigParam> subjectParamList=new ArrayList<>();
        for (ReportAbsentSettingEntity.SubjectConfigEntity entity : subjectAbsentConfigList) {
            ReportAbsentSettingParam.AbsentConfigParam subjectParam=new ReportAbsentSettingParam.AbsentConfigParam();
            subjectParam.setSubjectCode(entity.getSubjectCode());
            subjectParam.setMinThreshold(entity.getMinThreshold());
            subjectParam.setMaxThreshold(entity.getMaxThreshold());
            subjectParamList.add(subjectParam);
        }
        param.setSubjectAbsentConfigList(subjectParamList);
        return param;
    }

    @Override
    public void saveAbsentSetting(long schoolId, int gradeId, String examNo, boolean subjectDominateUnknown, boolean overrideSysDefault, List<ReportAbsentSettingEntity.SubjectConfigEntity> subjectAbsentConfigList) {
        // A ReportApi is obtained from ApiClient on every call rather than kept in a field.
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscribe = reportApi.saveAbsentConfig(buildAbsentParam(schoolId, gradeId, examNo, subjectDominateUnknown, overrideSysDefault, subjectAbsentConfigList)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures are converted by ExceptionHandler, and
                        // only the message field reaches the view.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // A response that arrives but is flagged unsuccessful goes to the same
                        // showSaveError used for transport failures, carrying the server's
                        // message.
                        if (responseEntity.isSuccess()) {
                            view.showSaveSuccess(responseEntity.getMsg());
                        } else {
                            view.showSaveError(responseEntity.getMsg());
                        }
                    }
                });
        // Adding to the composite lets detachView cancel this save if the screen goes away first.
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
    public void loadAbsentSetting(long schoolId, int gradeId, String examNo, boolean querySysDefault) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // This local name shadows the field, which is why the add below must say
        // this.subscription.
        Subscription subscription = reportApi.queryAbsentConfig(buildQueryParam(schoolId, gradeId, examNo, querySysDefault)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportAbsentSettingEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ReportAbsentSettingEntity responseEntity) {
                        // A successful response with null data counts as a load failure, so
                        // showAbsentSetting never receives null; when data is present, edit
                        // permission is set before the settings are shown.
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.setEditPermission(responseEntity.getData().isOwnEditPermission());
                            view.showAbsentSetting(responseEntity.getData());
                        } else {
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                });

        this.subscription.add(subscription);
    }

    @Override
    public void attachView(@NonNull ReportAbsentSettingContract.View view) {
        this.view = view;
        // The presenter is registered with the view on every attach, but the composite is created
        // only when missing, so attaching twice without detaching keeps the pending requests.
        view.setPresenter(this);
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }
}
