/*
 * Loads the detail entries of one download record for the detail screen. attachView creates the
 * subscription container that loadDownloadDetail adds its request to, so it must run first.
 * detachView cancels the pending request and clears the view. The request runs on the io
 * scheduler, and its result is delivered on the Android main thread.
 */
package com.belderen.teacher.reportexport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportexport.entity.DownloadDetailEntity;
import com.belderen.teacher.newreport.reportexport.request.IdParam;
import com.belderen.teacher.reportexport.contract.DownloadDetailContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：处理报告下载详情界面的事务
 */

public class DownloadDetailPresenterImpl implements DownloadDetailContract.DownloadDetailPresenter {

    private DownloadDetailContract.DownloadDetailView view;
    private CompositeSubscription subscriptions;

    /**
     * Creates the container only when absent, so a repeated attach keeps requests already added.
     */
    @Override
    public void attachView(@NonNull DownloadDetailContract.DownloadDetailView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
    }

    private IdParam buildIdParam(int id) {
        IdParam idParam = new IdParam();
        idParam.setId(id);
        return idParam;
    }

    @Override
    public void detachView() {
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
        this.view = null;
    }

    /**
     * Fetches the details by record id. The response entity itself carries the success flag, the
     * message and the list, rather than being wrapped in ResponseEntity.
     */
    @Override
    public void loadDownloadDetail(int id) {
        final ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        this.subscriptions.add(reportApi.getDownloadInfoList(buildIdParam(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadDetailEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes the finished request from the container. The null check covers
                        // completion after detachView has set it to null.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    // The exception is converted by ExceptionHandler, and its message is shown as
                    // the detail error.
                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        view.showDetailError(ex.message);
                    }

                    // There are three outcomes. A successful response with a non-empty list shows
                    // the entries. A successful empty list, or a response flagged empty, shows the
                    // empty state with the server message. Anything else, including success with
                    // no list that is not flagged empty, shows the message as an error.
                    @Override
                    public void onNext(DownloadDetailEntity downloadDetailEntity) {
                        if (downloadDetailEntity.isSuccess() && downloadDetailEntity.getData() != null) {
                            if (downloadDetailEntity.getData() != null && downloadDetailEntity.getData().size() > 0) {
                                view.showDownloadDetails(downloadDetailEntity.getData());
                            } else {
                                view.showEmptyDetail(downloadDetailEntity.getMsg());
                            }
                        } else if (downloadDetailEntity.isEmpty()) {
                            view.showEmptyDetail(downloadDetailEntity.getMsg());
                        } else {
                            view.showDetailError(downloadDetailEntity.getMsg());
                        }
                    }
                }));
    }
}
