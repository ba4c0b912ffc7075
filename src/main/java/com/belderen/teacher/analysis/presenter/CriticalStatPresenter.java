/*
 * Fetches critical-student statistics for one exam and passes the result to a bound view.
 * attachView must run first: it links the view to this presenter and creates the
 * CompositeSubscription that every load is added to. loadCriticalStat builds a CriticalParam, runs
 * the query on the io scheduler, and delivers callbacks on the Android main thread. detachView
 * cancels all pending requests and drops the view.
 */
package com.belderen.teacher.analysis.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.CriticalStatEntity;
import com.belderen.teacher.newreport.reportanalysis.request.CriticalParam;
import com.belderen.teacher.analysis.contract.CriticalStatContract;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class CriticalStatPresenter implements CriticalStatContract.CriticalStatPresenter {

    private CriticalStatContract.CriticalStatView view;
    private Subscription subscription;
    /**
     * Null before attachView and after detachView; loadCriticalStat adds to it without checking
     * for null.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull CriticalStatContract.CriticalStatView view) {
        this.view = view;
        view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // A fresh composite is created on the next attachView, because an unsubscribed
            // CompositeSubscription immediately unsubscribes anything added to it later.
            subscriptions = null;
        }
        subscription = null;
        view = null;
    }

    @Override
    public void loadCriticalStat(long schoolId, int queryType, String examNo,
                                 List<Integer> subjectCodeList, List<Long> groupIdList) {
        CriticalParam criticalParam = buildParam(schoolId, queryType, examNo, subjectCodeList, groupIdList);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // This one-element array lets the anonymous subscriber reach the Subscription that
        // subscribe returns; the array is filled in only after subscribe returns.
        final Subscription[] current = new Subscription[1];
        subscription = reportApi.queryCriticalAnalysis(criticalParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CriticalStatEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(CriticalStatEntity result) {
                        // If the response succeeds and its record list is non-empty, the records
                        // are shown. If the list is empty, the server message is shown as a plain
                        // message. A failed response, missing data, or a null list shows the
                        // message as an error.
                        if (result.isSuccess() && result.getData() != null) {
                            if (result.getData().getRecordList() != null) {
                                if (result.getData().getRecordList().size() == 0) {
                                    view.showMessage(result.getMsg());
                                } else {
                                    view.showRecords(result.getData().getRecordList());
                                }
                            } else {
                                view.showError(result.getMsg());
                            }
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                });

        current[0] = subscription;
        // Needs a prior attachView, because subscriptions is null otherwise.
        subscriptions.add(subscription);
    }

    /**
     * Lists are copied only when non-null, so a null list leaves that request field unset.
     */
    private CriticalParam buildParam(long schoolId, int queryType, String examNo,
                                     List<Integer> subjectCodeList, List<Long> groupIdList) {
        CriticalParam criticalParam = new CriticalParam();
        criticalParam.setSchoolId(schoolId);
        criticalParam.setQueryType(queryType);
        criticalParam.setExamNo(examNo);
        if (subjectCodeList != null) {
            criticalParam.setSubjectOrganCodeList(subjectCodeList);
        }

        if (groupIdList != null) {
            criticalParam.setGroupIdList(groupIdList);
        }
        return criticalParam;
    }
}
