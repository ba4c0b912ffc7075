/*
 * Resets or overrides the weighting factor of one subject in a report, keyed by report type,
 * school, grade and subject code, and reports the outcome to the attached view. Both requests
 * share one parameter builder and differ only in the endpoint and in the factor passed in.
 * attachView creates the CompositeSubscription that the requests join, so it must run first.
 * detachView cancels the pending work. Reset failures go to showResetError and save failures to
 * showSaveError, whether they come from a thrown error or from a reply flagged unsuccessful.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ReportDecimalSettingContract;
import com.belderen.teacher.newreport.reportsetting.request.ReportWeightScoreSettingResetDefaultParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WeightScoreResetPresenter implements ReportDecimalSettingContract.Presenter {


    /**
     * Pending requests; null before attachView and after detachView.
     */
    private CompositeSubscription subscriptions;
    /**
     * The callbacks use this on the main thread; detachView clears it.
     */
    private ReportDecimalSettingContract.View view;

    @Override
    public void detachView() {
        // Cancels pending requests and nulls the field, so the next attachView creates a new
        // composite instead of reusing an unsubscribed one.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        view = null;
    }

    @Override
    public void attachView(@NonNull ReportDecimalSettingContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        // A repeated attach keeps the existing composite and its requests.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * This builder serves both the reset and the override request, so any field added here reaches
     * both endpoints.
     */
    private ReportWeightScoreSettingResetDefaultParam buildResetParam(int reportType, long schoolId, int gradeId, int subjectCode, double weightedFactor) {
        ReportWeightScoreSettingResetDefaultParam resetDefaultParam = new ReportWeightScoreSettingResetDefaultParam();
        resetDefaultParam.setReportType(reportType);
        resetDefaultParam.setSchoolId(schoolId);
        resetDefaultParam.setGradeId(gradeId);
        resetDefaultParam.setSubjectCode(subjectCode);
        // A non-positive factor is left out of the request
        if (weightedFactor > 0) {
            resetDefaultParam.setWeightedFactor(weightedFactor);
        }
        return resetDefaultParam;
    }

    /**
     * Resetting goes through the reset endpoint with a factor of -1, so no factor is sent. The
     * Double in the reply is what the view receives.
     */
    @Override
    public void resetDecimalSetting(int reportType, long schoolId, int gradeId, int subjectCode) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        subscriptions.add(reportApi.resetWeightedScore(buildResetParam(reportType, schoolId, gradeId, subjectCode, -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Double>>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // Thrown errors are converted to an ApiException whose message is shown as
                        // a reset error.
                        view.showResetError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<Double> data) {
                        if (data.isSuccess()) {
                            // On success the view receives the reply's data through
                            // showDecimalValue rather than a message.
                            view.showDecimalValue(data.getData());
                        } else {
                            view.showResetError(data.getMsg());
                        }
                    }
                }));
    }

    /**
     * Worked example: a factor of 1.5 is set on the request, while a factor of 0 is dropped by the
     * builder, so the override goes out with no factor, just as a reset does.
     */
    @Override
    public void saveDecimalSetting(int reportType, long schoolId, int gradeId, int subjectCode, double weightedFactor) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // The override endpoint runs on the IO scheduler, and its callbacks are observed on the
        // main thread.
        subscriptions.add(reportApi.overrideWeightedScore(buildResetParam(reportType, schoolId, gradeId, subjectCode, weightedFactor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes this finished subscriber; the null check covers completion after
                        // detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity data) {
                        if (data.isSuccess()) {
                            // Unlike the reset, a successful save passes only the server's message
                            // to the view.
                            view.showSaveSuccess(data.getMsg());
                        } else {
                            view.showSaveError(data.getMsg());
                        }
                    }
                }));
    }
}
