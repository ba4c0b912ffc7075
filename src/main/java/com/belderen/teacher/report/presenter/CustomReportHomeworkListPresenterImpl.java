/*
 * Loads a teacher's homework tasks in pages of ten from the report API and drives a list view
 * through a first load, a refresh and a load-more. All three go through loadHomeworkPage, which
 * tags the request with a type. The callbacks use that type to pick the handler and the error
 * call. pageNum keeps the last page the server confirmed, and load-more asks for the page after
 * it. attachView must run before any load, since it creates the CompositeSubscription that
 * detachView later cancels and clears.
 */
package com.belderen.teacher.report.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.report.entity.CustomReportHomeworkListEntity;
import com.belderen.teacher.newreport.report.request.CustomReportHomeworkListParam;
import com.belderen.teacher.report.contract.CustomReportHomeworkListContract;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 类描述：自定义报告作业列表
 */
public class CustomReportHomeworkListPresenterImpl implements CustomReportHomeworkListContract
        .CustomReportHomeworkListPresenter {
    /**
     * Request types for loadHomeworkPage; each selects a handler in onNext and an error call in
     * onError, and both ignore any other value.
     */
    public static final int TYPE_INITIAL = 1;
    public static final int TYPE_REFRESH = 2;
    public static final int TYPE_LOAD_MORE = 3;
    private CompositeSubscription subscription;
    private CustomReportHomeworkListContract.CustomReportHomeworkListView view;
    /**
     * Fixed at construction and sent with every page request.
     */
    private long schoolId;
    private long teacherId;
    /**
     * Requested page size, and also the total at or below which load-more is turned off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page number the server confirmed; loadMoreHomework requests pageNum + 1.
     */
    private int pageNum;

    public CustomReportHomeworkListPresenterImpl(long schoolId, long teacherId) {
        this.schoolId = schoolId;
        this.teacherId = teacherId;
    }

    /**
     * Grade and subject are always sent, even when zero. Task type, start time and end time are
     * left unset unless positive: for example, taskType 2 sends the list [2], and startDate 0
     * sends no start time.
     */
    private CustomReportHomeworkListParam buildHomeworkListParam(int gradeId, int subject, int taskType, long startDate, long endDate, int pageNum) {
        CustomReportHomeworkListParam param = new CustomReportHomeworkListParam();
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        param.setGradeId(gradeId);
        param.setSubject(subject);
        if (taskType > 0) {
            List<Integer> types = new ArrayList<>();
            types.add(taskType);
            param.setTaskTypes(types);
        }
        if (startDate > 0) {
            param.setStartTime(startDate);
        }
        if (endDate > 0) {
            param.setEndTime(endDate);
        }
        param.setPageSize(PAGE_SIZE);
        param.setPageNum(pageNum);
        return param;
    }

    /**
     * 处理首次加载情况
     */
    private void handleInitialPage(ResponseEntity<CustomReportHomeworkListEntity> listEntity) {
        // On success with data, the reply sets pageNum and total picks the view call. Total 0
        // shows the empty state. Total 1 to 10 shows the tasks and disables load-more. Total 11 or
        // more shows them and leaves load-more unchanged. Missing data and a failed reply both
        // show a load error with the server message.
        if (listEntity.isSuccess()) {
            if (listEntity.getData() != null) {
                pageNum = listEntity.getData().getPageNum();
                int total = listEntity.getData().getTotal();
                if (total == 0) {
                    view.showEmpty(listEntity.getMsg());
                } else if (total <= PAGE_SIZE) {
                    view.showHomeworks(listEntity.getData().getTaskDetailInfos());
                    view.setLoadMoreEnabled(false);
                } else {
                    view.showHomeworks(listEntity.getData().getTaskDetailInfos());
                }
            } else {
                view.showLoadError(listEntity.getMsg());
            }
        } else {
            view.showLoadError(listEntity.getMsg());
        }
    }

    /**
     * 处理加载更多情况
     */
    private void handleLoadMorePage(ResponseEntity<CustomReportHomeworkListEntity> listEntity) {
        if (listEntity.isSuccess()) {
            // A reply whose page number reaches its page count is the last page and is appended
            // without changing pageNum. An earlier page, say 2 of 4, stores 2, so the next
            // load-more asks for page 3.
            if (listEntity.getData().getPageNum() >= listEntity.getData().getPages()) {
                view.appendLastHomeworks(listEntity.getData().getTaskDetailInfos());
            } else {
                pageNum = listEntity.getData().getPageNum();
                view.appendMoreHomeworks(listEntity.getData().getTaskDetailInfos());
            }
        } else {
            view.showLoadMoreError(listEntity.getMsg());
        }
    }

    /**
     * 处理刷新情况
     */
    private void handleRefreshPage(ResponseEntity<CustomReportHomeworkListEntity> listEntity) {
        if (listEntity.isSuccess()) {
            // Mirrors the initial-load thresholds but replaces the view's list; a failed reply
            // shows the refresh error.
            pageNum = listEntity.getData().getPageNum();
            int total = listEntity.getData().getTotal();
            if (total == 0) {
                view.showEmpty(listEntity.getMsg());
            } else if (total <= PAGE_SIZE) {
                view.replaceHomeworks(listEntity.getData().getTaskDetailInfos());
                view.setLoadMoreEnabled(false);
            } else {
                view.replaceHomeworks(listEntity.getData().getTaskDetailInfos());
            }
        } else {
            view.showRefreshError(listEntity.getMsg());
        }
    }

    @Override
    public void attachView(@NonNull CustomReportHomeworkListContract.CustomReportHomeworkListView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void refreshHomeworkList(int gradeId, int subject, int taskType, long startDate, long endDate) {
        // Reset before the request, so the refresh always fetches page 1.
        pageNum = 1;
        loadHomeworkPage(gradeId, subject, taskType, startDate, endDate, pageNum, TYPE_REFRESH);
    }

    @Override
    public void loadHomeworkPage(int gradeId, int subject, int taskType, long startDate, long endDate, int pageNum, final int requestType) {
        // The pageNum argument shadows the field. The request uses createFineReportApi, runs on
        // the IO scheduler and reports on the Android main thread.
        subscription.add(ApiClient.createFineReportApi(ReportApi.class).fetchHomeworkTaskList(buildHomeworkListParam(gradeId, subject,
                taskType, startDate, endDate, pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<CustomReportHomeworkListEntity>>() {
                    @Override
                    public void onNext(ResponseEntity<CustomReportHomeworkListEntity> listEntity) {

                        if ((requestType) == TYPE_INITIAL) {
                            handleInitialPage(listEntity);
                        } else if ((requestType) == TYPE_REFRESH) {
                            handleRefreshPage(listEntity);
                        } else if ((requestType) == TYPE_LOAD_MORE) {
                            handleLoadMorePage(listEntity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // detachView nulls subscription, so the removal is skipped after detach.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every request type shows the converted exception's message, each through
                        // its own error call.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        if ((requestType) == TYPE_INITIAL) {
                            view.showLoadError(exception.message);
                        } else if ((requestType) == TYPE_REFRESH) {
                            view.showRefreshError(exception.message);
                        } else if ((requestType) == TYPE_LOAD_MORE) {
                            view.showLoadMoreError(exception.message);
                        }
                    }
                }));
    }

    @Override
    public void loadHomeworkList(int gradeId, int subject, int taskType, long startDate, long endDate) {
        // Starts over at page 1 and marks the request as the first load.
        pageNum = 1;
        loadHomeworkPage(gradeId, subject, taskType, startDate, endDate, pageNum, TYPE_INITIAL);
    }

    @Override
    public void detachView() {
        // Cancels pending requests before the view is cleared, so no callback reaches a null view.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadMoreHomework(int gradeId, int subject, int taskType, long startDate, long endDate) {
        // The next page comes from the stored pageNum; after page 2 was confirmed, this requests
        // page 3.
        loadHomeworkPage(gradeId, subject, taskType, startDate, endDate, pageNum + 1, TYPE_LOAD_MORE);
    }
}
