/*
 * Fetches the paper report status list for one exam number and passes it to the view as a list, an
 * empty state or an error. It follows the same lifecycle as the other presenters here. attachView
 * creates the CompositeSubscription that loadReportStatus needs. detachView cancels pending
 * requests and clears the view.
 */
package com.belderen.teacher.report.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.report.entity.CustomExamReportStatusEntity;
import com.belderen.teacher.newreport.report.request.ExamNoParam;
import com.belderen.teacher.report.contract.CustomExamReportStatusContract;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CustomExamReportStatusPresenterImpl implements CustomExamReportStatusContract.CustomExamReportStatusPresenter {

    private CompositeSubscription subscription;
    private CustomExamReportStatusContract.CustomExamReportStatusView view;

    private ExamNoParam buildExamNoParam(String examNo) {
        ExamNoParam examNoParam = new ExamNoParam();
        examNoParam.setExamNo(examNo);
        return examNoParam;
    }

    @Override
    public void loadReportStatus(String examNo) {

        // The request runs on the IO scheduler, and its result is delivered on the Android main
        // thread.
        subscription.add(ApiClient.createReportApi(ReportApi.class).fetchExamPaperList(buildExamNoParam(examNo))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<CustomExamReportStatusEntity>() {
                    @Override
                    public void onNext(CustomExamReportStatusEntity entity) {

                        List<CustomExamReportStatusEntity> list = entity.getData();
                        // The null check sits inside the success test, so a successful reply with
                        // a null list falls to the else branch. There it shows an empty state only
                        // if the entity is flagged empty, and otherwise an error with the server
                        // message. A successful empty list shows the empty state directly.
                        if (entity.isSuccess() && list != null) {
                            if (list.size() > 0) {
                                view.showReportStatus(list);
                            } else {
                                view.showEmpty(entity.getMsg());
                            }

                        } else {
                            if (entity.isEmpty()) {
                                view.showEmpty(entity.getMsg());
                            } else {
                                view.showError(entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Skipped after detachView, which nulls subscription.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself are converted to an ApiException, and its
                        // message is shown.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }
                }));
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
    public void attachView(@NonNull CustomExamReportStatusContract.CustomExamReportStatusView view) {
        this.view = view;
        this.view.setPresenter(this);
        // Created only when missing, so a second attach keeps the existing composite.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }
}
