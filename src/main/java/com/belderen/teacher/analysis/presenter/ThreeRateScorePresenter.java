/*
 * Requests excellent-rate statistics for an exam, with optional subject and group comparison
 * settings, and shows the result on the attached view. attachView creates the
 * CompositeSubscription in which loadThreeRateScore registers the request. The call runs on the io
 * scheduler, is observed on the main thread and removes itself from the composite when it
 * completes. detachView cancels anything still pending and releases the view.
 */
package com.belderen.teacher.analysis.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.analysis.contract.ThreeRateScoreContract;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.request.ThreeRateScoreParam;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ThreeRateScorePresenter implements ThreeRateScoreContract.ThreeRateScorePresenter {

    private ThreeRateScoreContract.ThreeRateScoreView view;
    private Subscription subscription;
    private CompositeSubscription subscriptions;

    /**
     * Each comparison object is set only when it is not null, so passing null for both sends just
     * the school and the exam.
     */
    private ThreeRateScoreParam buildThreeRateScoreParam(long schoolId, String examNo, ThreeRateScoreParam.CompareSubjectParams compareSubject,
                                                         ThreeRateScoreParam.CompareGroupParams compareGroup) {
        ThreeRateScoreParam param = new ThreeRateScoreParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        if (compareSubject != null) {
            param.setCompareSubject(compareSubject);
        }
        if (compareGroup != null) {
            param.setCompareGroup(compareGroup);
        }

        return param;
    }

    @Override
    public void attachView(@NonNull ThreeRateScoreContract.ThreeRateScoreView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // Cancels all pending requests first, so that no callback uses the view after it is set to
        // null.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.subscription = null;
        this.view = null;
    }

    @Override
    public void loadThreeRateScore(long schoolId, String examNo, ThreeRateScoreParam.CompareSubjectParams compareSubject,
                                   ThreeRateScoreParam.CompareGroupParams compareGroup) {
        // The anonymous subscriber cannot capture a non-final local, so the handle is shared
        // through this one-slot array. The array is filled in the same statement that starts the
        // request.
        final Subscription[] request = new Subscription[1];
        request[0] = subscription = ApiClient.createReportApi(ReportApi.class)
                .queryExcellentRate(buildThreeRateScoreParam(schoolId, examNo, compareSubject, compareGroup))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThreeRateScoreEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // Removal also unsubscribes the handle and stops the composite from
                            // keeping finished requests.
                            subscriptions.remove(request[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // Failures go through ExceptionHandler and reach showError, just like a
                        // rejected reply.
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(ThreeRateScoreEntity response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // A null or empty result list falls through to showError, and a
                            // non-empty list goes to showThreeRateScores.
                            if (response.getData().getAnalysisResultList() != null && response.getData().getAnalysisResultList().size() != 0) {
                                if (response.getData().getAnalysisResultList().size() == 0) {
                                    view.showMessage(response.getMsg());
                                } else {
                                    view.showThreeRateScores(response.getData().getAnalysisResultList());
                                }

                            } else {
                                view.showError(response.getMsg());
                            }
                        } else {
                            view.showError(response.getMsg());
                        }
                    }
                });
        // attachView must have run first; otherwise the composite is null and this line throws
        // NullPointerException.
        subscriptions.add(subscription);
    }
}
