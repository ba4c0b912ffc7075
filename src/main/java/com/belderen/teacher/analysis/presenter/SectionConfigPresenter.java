/*
 * Loads and saves the section configuration for one exam, analysis dimension and subject through
 * the report API, and shows the outcome on the attached view. Two builder methods turn the
 * arguments into the query and save request objects. Each request runs on the io scheduler and is
 * observed on the main thread. It is registered in a CompositeSubscription that attachView creates
 * and that detachView cancels and discards. No separate handle field is kept, because the
 * subscription returned by subscribe goes straight into the composite. Loading yields the allowed
 * range of section counts and the current sections; saving yields a server message.
 */
package com.belderen.teacher.analysis.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.analysis.contract.SectionConfigContract;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.SectionConfigEntity;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveSectionConfigParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class SectionConfigPresenter implements SectionConfigContract.SectionConfigPresenter {
    private SectionConfigContract.SectionConfigView view;
    /**
     * Holds the in-flight requests. It is null before attachView and after detachView, so loading
     * and saving must happen while a view is attached.
     */
    private CompositeSubscription subscriptions;

    /**
     * All fields are set unconditionally, so a null examNo or sectionList is passed into the
     * request as null.
     */
    private SaveSectionConfigParam buildSaveSectionConfigParam(long schoolId, String examNo, int analysisDim, int subjectCode,
                                                               List<SaveSectionConfigParam.SectionInfo> sectionList) {
        SaveSectionConfigParam param = new SaveSectionConfigParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setNewAnalysisDimensionCode(analysisDim);
        param.setSubjectCode(subjectCode);
        param.setSectionList(sectionList);
        return param;
    }

    /**
     * The sync2Group flag is sent as the querySysDefault field.
     */
    private QueryReportSettingParam buildQueryReportSettingParam(long schoolId, String examNo, int analysisDim,
                                                                 int subjectCode, boolean sync2Group) {
        QueryReportSettingParam param = new QueryReportSettingParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setNewAnalysisDimensionCode(analysisDim);
        param.setSubjectCode(subjectCode);
        param.setQuerySysDefault(sync2Group);
        return param;
    }

    @Override
    public void attachView(@NonNull SectionConfigContract.SectionConfigView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels pending loads and saves alike, so no callback reaches the view
        // that is nulled below.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.view = null;
    }

    @Override
    public void saveSectionConfig(long schoolId, String examNo, int analysisDim, int subjectCode,
                                  List<SaveSectionConfigParam.SectionInfo> sectionList) {
        // The request's subscription is added to the composite in the same expression that starts
        // the request, so no handle outlives the call.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).saveSectionConfig(buildSaveSectionConfigParam(schoolId,
                examNo, analysisDim, subjectCode, sectionList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // The subscriber passes itself to remove, since no separate handle is
                            // stored.
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures become an ApiException whose message goes
                        // to showMessage.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showMessage(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseApi) {
                        // A successful save passes the server message to showError, and a rejected
                        // save passes it to showMessage.
                        if (responseApi.isSuccess()) {
                            view.showError(responseApi.getMsg());
                        } else {
                            view.showMessage(responseApi.getMsg());
                        }
                    }

                }));
    }

    @Override
    public void loadSectionConfig(long schoolId, String examNo, int analysisDim, int subjectCode, boolean sync2Group) {
        // Same pattern as saving: the query starts and its subscription joins the composite in one
        // step.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).querySectionConfig(buildQueryReportSettingParam(schoolId, examNo
                , analysisDim, subjectCode, sync2Group))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SectionConfigEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // Transport failures on load end in showWarning, as does a reply without
                        // success or data.
                        view.showWarning(apiException.message);
                    }

                    @Override
                    public void onNext(SectionConfigEntity responseApi) {
                        // A success with data first reports the minimum and maximum section count
                        // and then the section list itself. A success without data shows the
                        // message as a warning.
                        if (responseApi.isSuccess() && responseApi.getData() != null) {
                            view.showSectionCount(responseApi.getData().getMin(), responseApi.getData().getMax());
                            view.showSectionConfigs(responseApi.getData().getSectionList());
                        } else {
                            view.showWarning(responseApi.getMsg());
                        }

                    }

                }));
    }
}
