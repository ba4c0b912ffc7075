/*
 * Loads and saves the excellent-rate settings of an exam's report for a school and grade, and
 * passes the results to a contract view. attachView must run before any load or save, because it
 * creates the CompositeSubscription that every request is added to. detachView unsubscribes all
 * pending requests and drops both the composite and the view. Each request is built into a
 * parameter object by a private helper and sent through ReportApi on an IO thread. The answer
 * arrives on the Android main thread, where the response's success flag picks the view's success
 * or error callback.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportsetting.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportExcellentSettingParam;
import com.belderen.teacher.reportsetting.contract.ReportExcellentSettingContract;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 优秀类别设置
 */
public class ExcellentSettingPresenter implements ReportExcellentSettingContract.Presenter {

    /**
     * Set by attachView and cleared by detachView; every response callback reports through it, so
     * callbacks assume the view is present.
     */
    private ReportExcellentSettingContract.View view;
    /**
     * Holds in-flight request subscriptions so detachView can cancel them together; it is null
     * before attachView and after detachView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Builds the query sent by loadExcellentSetting. The dimension code is copied only when
     * positive: 3 puts 3 in the param, while 0 or -1 skips the setter and the field keeps whatever
     * the new object starts with.
     */
    private QueryReportSettingParam createQueryParam(long schoolId, int gradeId, String examNo,
                                                     int newAnalysisDimensionCode,
                                                     boolean querySysDefault) {
        QueryReportSettingParam param = new QueryReportSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setExamNo(examNo);
        if (newAnalysisDimensionCode > 0) {
            param.setNewAnalysisDimensionCode(newAnalysisDimensionCode);
        }
        param.setQuerySysDefault(querySysDefault);
        return param;
    }

    /**
     * 保存步骤
     *
     * @param schoolId                   学校id
     * @param gradeId                    年级id
     * @param examNo                     考试编号
     * @param newAnalysisDimensionCode   报告维度
     * @param overrideSysDefault         是否覆盖系统默认设置
     * @param excellentRateTypeCode      优秀类别
     * @param subjectExcellentRateConfig 优秀类别配置
     */
    @Override
    public void saveExcellentSetting(long schoolId,
                                     int gradeId,
                                     String examNo,
                                     int newAnalysisDimensionCode,
                                     boolean overrideSysDefault,
                                     int excellentRateTypeCode,
                                     List<ReportExcellentSettingParam.ExcellentConfigParam> subjectExcellentRateConfig) {
        // Adding to subscriptions needs attachView to have run first, since the field is null
        // until then. The request runs on Schedulers.io() and its callbacks on the main thread, so
        // they may touch the view.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .saveExcellentConfig(createExcellentParam(schoolId, gradeId, examNo,
                        newAnalysisDimensionCode,
                        overrideSysDefault,
                        excellentRateTypeCode,
                        subjectExcellentRateConfig))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removing the finished subscriber keeps the composite from filling with
                        // completed requests; the null check covers a completion that arrives
                        // after detachView has cleared the field.
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandler turns network and parse failures into an ApiException,
                        // so the view gets a message rather than the raw Throwable.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // A response that arrives but reports failure still goes to the save-error
                        // callback, with the server's message.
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
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadExcellentSetting(long schoolId,
                                     int gradeId,
                                     String examNo,
                                     int newAnalysisDimensionCode,
                                     boolean querySysDefault) {
        // Has the same attachView precondition and threading as the save; the query follows
        // createQueryParam's positive-only rule for the dimension code.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .queryExcellentConfig(createQueryParam(schoolId, gradeId, examNo, newAnalysisDimensionCode, querySysDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportExcellentSettingEntity>() {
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
                    public void onNext(ReportExcellentSettingEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // All four view updates happen only when the data holds a non-empty
                            // subject list. A successful reply with no data or an empty list
                            // leaves the view unchanged and reports no error.
                            if (responseEntity.getData() != null &&
                                    responseEntity.getData().getSubjectExcellentRateConfigList() != null &&
                                    responseEntity.getData().getSubjectExcellentRateConfigList().size() > 0) {
                                view.setEditPermission(responseEntity.getData().isOwnEditPermission());
                                // The dimension shown is the one the server returns, not the one
                                // passed into this method.
                                view.showReportType(responseEntity.getData().getNewAnalysisDimensionCode());
                                view.showExcellentLevel(responseEntity.getData().getExcellentRateTypeCode());
                                view.showSubjectSettings(responseEntity.getData().getSubjectExcellentRateConfigList());
                            }
                        } else {
                            // Only a false success flag reaches the load-error callback on this
                            // path.
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Builds the save body. Unlike createQueryParam, it copies the dimension code even when it is
     * 0 or negative, so 0 is sent as 0; the config list goes to the setter as given.
     */
    private ReportExcellentSettingParam createExcellentParam(long schoolId,
                                                             int gradeId,
                                                             String examNo,
                                                             int newAnalysisDimensionCode,
                                                             boolean overrideSysDefault,
                                                             int excellentRateTypeCode,
                                                             List<ReportExcellentSettingParam.ExcellentConfigParam> subjectExcellentRateConfig) {
        ReportExcellentSettingParam param = new ReportExcellentSettingParam();
        param.setSchoolId(schoolId);
        param.setGradeId(gradeId);
        param.setExamNo(examNo);
        param.setNewAnalysisDimensionCode(newAnalysisDimensionCode);
        param.setOverrideSysDefault(overrideSysDefault);
        param.setExcellentRateTypeCode(excellentRateTypeCode);
        param.setSubjectExcellentRateConfigList(subjectExcellentRateConfig);
        return param;
    }

    @Override
    public void attachView(@NonNull ReportExcellentSettingContract.View view) {
        // Registers this presenter with the view. An existing composite is reused, so a second
        // attach without a detach keeps any requests still pending.
        this.view = view;
        view.setPresenter(this);
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }
}
