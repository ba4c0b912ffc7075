/*
 * Drives the download-record list screen. It pages through the server's download list for one
 * school and exam, five records per request, and routes each response to a handler chosen by the
 * loading mode; it also retries single downloads and emails them on request. attachView must run
 * before any request, since it creates the CompositeSubscription that every call adds to, and
 * detachView cancels pending requests and drops the view. Requests run on the io scheduler and
 * callbacks on the Android main thread. pageNum holds the page the server last confirmed and is
 * the base for loadNextPage.
 */
package com.belderen.teacher.reportexport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadEntity;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadInfo;
import com.belderen.teacher.newreport.reportexport.request.CustomReportDownloadListParam;
import com.belderen.teacher.newreport.reportexport.request.IdParam;
import com.belderen.teacher.newreport.reportexport.request.SendEmailDownloadDetailParam;
import com.belderen.teacher.reportexport.contract.CustomReportDownloadContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * 描述：处理导出自定义报告记录界面的事务
 */

public class CustomReportDownloadPresenterImpl implements CustomReportDownloadContract.CustomReportDownloadPresenter {

    /**
     * Loading modes passed to loadReportPage. They pick which view callbacks handle a response or
     * error; any other value makes both onNext and onError do nothing.
     */
    public static final int TYPE_FIRST_LOAD = 1;
    public static final int TYPE_REFRESH = 2;
    public static final int TYPE_LOAD_MORE = 3;

    private CustomReportDownloadContract.CustomReportDownloadView view;
    /**
     * Holds in-flight requests so detachView can cancel them. It is null before attachView and
     * after detachView.
     */
    private CompositeSubscription subscriptions;
    private long schoolId;
    private String examNo;
    /**
     * Page number returned by the server for a first load, a refresh or a non-final load-more.
     * loadNextPage requests the page after it.
     */
    private int pageNum;
    /**
     * Records per request. It is also the threshold at or below which the whole list fits on one
     * page.
     */
    private static final int PAGE_SIZE = 5;

    /**
     * The school and exam fixed here are sent with every list request.
     */
    public CustomReportDownloadPresenterImpl(long schoolId, String examNo) {
        this.schoolId = schoolId;
        this.examNo = examNo;
    }

    /**
     * Registers this presenter with the view. The subscription container is created only when
     * absent, so attaching again keeps requests already added.
     */
    @Override
    public void attachView(@NonNull CustomReportDownloadContract.CustomReportDownloadView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
    }

    /**
     * Builds the paging request. Pages count from 1, as refreshReports and loadFirstPage start
     * there.
     */
    private CustomReportDownloadListParam buildDownloadListParam(int pageNum) {
        CustomReportDownloadListParam listParam = new CustomReportDownloadListParam();
        listParam.setSchoolId(schoolId);
        listParam.setExamNo(examNo);
        listParam.setPageSize(PAGE_SIZE);
        listParam.setPageNum(pageNum);
        return listParam;
    }

    private IdParam buildIdParam(int id){
        IdParam idParam = new IdParam();
        idParam.setId(id);
        return idParam;
    }

    private SendEmailDownloadDetailParam buildSendEmailParam(int id,List<String> emails){
        SendEmailDownloadDetailParam emailParam = new SendEmailDownloadDetailParam();
        emailParam.setId(id);
        emailParam.setEmails(emails);
        return emailParam;
    }

    /**
     * Fetches one page and dispatches by type. For example, loadNextPage after page 2 calls this
     * with 3 and TYPE_LOAD_MORE, so a failure reaches showLoadMoreError and a response reaches
     * handleLoadMoreResult.
     */
    @Override
    public void loadReportPage(int pageNum, final int type) {
        final ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        this.subscriptions.add(reportApi.getDownloadList(buildDownloadListParam(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<CustomReportDownloadEntity>>() {
                    // Removing the finished subscriber stops the container from growing with each
                    // request. The null check covers completion after detachView has cleared it.
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    // Network or parsing failures are converted to an ApiException, and its
                    // message goes to the error callback of the current mode.
                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        String errorMsg = ex.message;
                        if (type == TYPE_FIRST_LOAD) {
                            view.showListError(errorMsg);
                        } else if (type == TYPE_REFRESH) {
                            view.showLoadError(errorMsg);
                        } else if (type == TYPE_LOAD_MORE) {
                            view.showLoadMoreError(errorMsg);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<CustomReportDownloadEntity> responseEntity) {
                        if (type == TYPE_FIRST_LOAD) {
                            handleFirstLoadResult(responseEntity);
                        } else if (type == TYPE_REFRESH) {
                            handleRefreshResult(responseEntity);
                        } else if (type == TYPE_LOAD_MORE) {
                            handleLoadMoreResult(responseEntity);
                        }
                    }
                }));
    }

    /**
     * Handles the first page. A failed response or a missing payload shows the list error, a total
     * of zero shows the empty state with the server message, and otherwise the records are shown.
     */
    private void handleFirstLoadResult(ResponseEntity<CustomReportDownloadEntity> responseEntity) {
        if (responseEntity.isSuccess()) {
            if (responseEntity.getData() != null) {
                // Stores the page the server returned rather than the one requested.
                pageNum = responseEntity.getData().getPageNum();
                int total = responseEntity.getData().getTotal();
                if (total == 0) {
                    view.showEmptyMessage(responseEntity.getMsg());
                } else {
                    // When all records fit on one page, load more is switched off because no
                    // second page exists. For example, a total of 4 with page size 5 disables it,
                    // while a total of 6 leaves it as the view had it.
                    if (total <= PAGE_SIZE) {
                        view.showReports(responseEntity.getData().getResult());
                        view.setLoadMoreEnabled(false);
                    } else {
                        view.showReports(responseEntity.getData().getResult());
                    }
                }
            } else {
                view.showListError(responseEntity.getMsg());
            }
        } else {
            view.showListError(responseEntity.getMsg());
        }
    }

    /**
     * Follows the same branching as the first load, but records go to appendRefreshedReports and
     * failures to showLoadError.
     */
    private void handleRefreshResult(ResponseEntity<CustomReportDownloadEntity> responseEntity) {
        if (responseEntity.isSuccess()) {
            pageNum = responseEntity.getData().getPageNum();
            int total = responseEntity.getData().getTotal();
            if (total == 0) {
                view.showEmptyMessage(responseEntity.getMsg());
            } else {
                if (total <= PAGE_SIZE) {
                    view.appendRefreshedReports(responseEntity.getData().getResult());
                    view.setLoadMoreEnabled(false);
                } else {
                    view.appendRefreshedReports(responseEntity.getData().getResult());
                }
            }
        } else {
            view.showLoadError(responseEntity.getMsg());
        }
    }

    /**
     * Decides between a final and a middle page by comparing the returned page number with the
     * server's page count.
     */
    private void handleLoadMoreResult(ResponseEntity<CustomReportDownloadEntity> responseEntity) {
        if (responseEntity.isSuccess()) {
            // On the last page, for example page 4 of 4, the records go to showLastPageReports and
            // pageNum is not updated in this branch.
            if (responseEntity.getData().getPageNum() >= responseEntity.getData().getPages()) {
                view.showLastPageReports(responseEntity.getData().getResult());
            } else {
                // Advancing pageNum here makes the next loadNextPage ask for the following page,
                // for example 3 after 2.
                pageNum = responseEntity.getData().getPageNum();
                view.appendLoadMoreReports(responseEntity.getData().getResult());
            }
        } else {
            view.showLoadMoreError(responseEntity.getMsg());
        }
    }

    /**
     * Cancels all pending requests so their responses are dropped, then clears the view reference.
     */
    @Override
    public void detachView() {
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
        this.view = null;
    }

    /**
     * Requests pageNum + 1 in load-more mode. With pageNum 2 it asks for page 3.
     */
    @Override
    public void loadNextPage() {
        loadReportPage(pageNum + 1, TYPE_LOAD_MORE);
    }

    /**
     * Resets paging before reloading, so later load-more calls continue from page 1.
     */
    @Override
    public void refreshReports() {
        this.pageNum = 1;
        loadReportPage(1, TYPE_REFRESH);
    }

    /**
     * Same reset as refreshReports, but results go to the first-load callbacks, which can also
     * show the empty state.
     */
    @Override
    public void loadFirstPage() {
        this.pageNum = 1;
        loadReportPage(1, TYPE_FIRST_LOAD);
    }

    /**
     * Asks the server to retry one download record by id. The returned download info is shown; a
     * failed response, a missing payload or an exception shows showInfoError.
     */
    @Override
    public void retryDownload(int id) {
        final ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        this.subscriptions.add(reportApi.retryDownloadList(buildIdParam(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<CustomReportDownloadInfo>>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        String errorMsg = ex.message;
                        view.showInfoError(errorMsg);
                    }

                    @Override
                    public void onNext(ResponseEntity<CustomReportDownloadInfo> entity) {
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.showDownloadInfo(entity.getData());
                        } else {
                            view.showInfoError(entity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Emails one download record to the given addresses. The server message goes to the success or
     * error callback depending on the response flag.
     */
    @Override
    public void sendDownloadEmail(int id, List<String> emails) {
        final ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        this.subscriptions.add(reportApi.sendDownloadDetailEmail(buildSendEmailParam(id,emails))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        String errorMsg = ex.message;
                        view.showSendEmailError(errorMsg);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if(entity.isSuccess()){
                            view.showSendEmailSuccess(entity.getMsg());
                        }else {
                            view.showSendEmailError(entity.getMsg());
                        }
                    }
                }));
    }

}
