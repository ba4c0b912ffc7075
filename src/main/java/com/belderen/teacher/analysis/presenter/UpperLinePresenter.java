/*
 * Fetches the line statistics returned by queryReachLine for an exam, optionally limited by
 * subject organ codes and group ids, and shows them on the attached view. attachView creates the
 * CompositeSubscription, and loadUpperLineStat registers its request there. The request runs on
 * the io scheduler and is observed on the main thread. detachView cancels every pending request
 * and drops the view. A reply ends in a record list, an empty-result message or an error.
 */
package com.belderen.teacher.analysis.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.analysis.contract.UpperLineContract;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;
import com.belderen.teacher.newreport.reportanalysis.request.UpperLineParam;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class UpperLinePresenter implements UpperLineContract.UpperLinePresenter {
    private UpperLineContract.UpperLineView view;
    private Subscription subscription;
    private CompositeSubscription subscriptions;

    /**
     * Each list is set only when it is not null. An empty list is still sent, while null leaves
     * the field unset.
     */
    private UpperLineParam buildUpperLineParam(long schoolId, int queryType, String examNo,
                                               List<Integer> subjectOrganCodes, List<Long> groupIdList) {
        UpperLineParam param = new UpperLineParam();
        param.setSchoolId(schoolId);
        param.setQueryType(queryType);
        param.setExamNo(examNo);
        if (subjectOrganCodes != null) {
            param.setSubjectOrganCodeList(subjectOrganCodes);
        }
        if (groupIdList != null) {
            param.setGroupIdList(groupIdList);
        }

        return param;
    }

    @Override
    public void attachView(@NonNull UpperLineContract.UpperLineView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // Unsubscribing before the view is nulled keeps late callbacks from reaching a missing
        // view. The composite is rebuilt on the next attachView.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.subscription = null;
        this.view = null;
    }

    @Override
    public void loadUpperLineStat(long schoolId, int queryType, String examNo, List<Integer> subjectOrganCodes,
                                  List<Long> groupIdList) {
        // A one-slot array, because the anonymous subscriber cannot capture a non-final local, and
        // the handle exists only after subscribe returns.
        final Subscription[] current = new Subscription[1];
        // The chained assignment stores the handle both in the field and in the slot the
        // subscriber reads.
        subscription = current[0] = ApiClient.createReportApi(ReportApi.class)
                .queryReachLine(buildUpperLineParam(schoolId, queryType, examNo, subjectOrganCodes, groupIdList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpperLineStatEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // Removal from the composite also unsubscribes the finished request.
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // ExceptionHandler turns any failure into an ApiException whose message
                        // goes to showError.
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(UpperLineStatEntity response) {
                        // For a successful reply with data, a null record list goes to showError,
                        // an empty list to showMessage, and a non-empty list to showRecords. A
                        // failed reply goes to showError.
                        if (response.isSuccess() && response.getData() != null) {
                            if (response.getData().getRecordList() != null) {
                                if (response.getData().getRecordList().size() == 0) {
                                    view.showMessage(response.getMsg());
                                } else {
                                    view.showRecords(response.getData().getRecordList());
                                }
                            } else {
                                view.showError(response.getMsg());
                            }
                        } else {
                            view.showError(response.getMsg());
                        }
                    }
                });
        // Requires the composite from attachView; after detachView it is null and this add throws
        // NullPointerException.
        subscriptions.add(subscription);
    }
}
