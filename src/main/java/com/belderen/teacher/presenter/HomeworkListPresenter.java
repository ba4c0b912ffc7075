/*
 * Pages through the teacher's homework tasks, ten per request, and sends each page to a
 * TaskContract view according to the mode it was requested in. loadTasks and refreshTasks reset
 * currentPage to 1 and fetch page 1. loadMoreTasks asks for currentPage + 1, and the response
 * handlers move currentPage to the page number the server returns. All requests share one
 * CompositeSubscription created by attachView, so attachView must run before any load. detachView
 * cancels every pending page and clears the view.
 */
package com.belderen.teacher.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.request.HomeworkRequestParam;
import com.belderen.teacher.homework.contract.TaskContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeworkListPresenter implements TaskContract.Presenter {

    /**
     * The mode chooses both the onNext handler and the onError callback in loadTaskPage. A value
     * other than these three matches no branch, so its result and errors reach the view nowhere.
     */
    public static final int MODE_FIRST_PAGE = 1;
    public static final int MODE_REFRESH = 2;
    public static final int MODE_LOAD_MORE = 3;

    /**
     * Sent as the request page size and also compared with the server's total to decide whether
     * more than one page exists.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The last page number accepted from a response. loadMoreTasks requests the page after it.
     */
    private int currentPage;
    private TaskContract.View view;
    private CompositeSubscription subscription;

    /**
     * Start and end times of zero or below are left unset on the parameter. homeworkType is passed
     * to setTaskType and taskType to setTaskType1.
     */
    private HomeworkRequestParam buildRequestParam(int taskClass, int homeworkType, int taskType, int sortType,
                                                   long startTime, long endTime, int pageNum) {
        HomeworkRequestParam param = new HomeworkRequestParam();
        param.setTaskClass(taskClass);
        param.setTaskType(homeworkType);
        param.setTaskType1(taskType);
        param.setSortType(sortType);
        if (startTime > 0) {
            param.setStartDate(startTime);
        }
        if (endTime > 0) {
            param.setEndDate(endTime);
        }
        param.setPageSize(PAGE_SIZE);
        param.setPageNum(pageNum);
        return param;
    }

    private void handleFirstPage(ResponseEntity<HomeworkEntity> responseEntity) {
        //处理首页数据
        if (responseEntity.isSuccess()) {
//          有数据
            if (responseEntity.getData() != null) {
                // currentPage follows the server's page number whenever data is present, including
                // when total is zero.
                currentPage = responseEntity.getData().getPageNum();
                int total = responseEntity.getData().getTotal();
                // total counts all matching tasks, not this page's. With total 8 or 10, everything
                // fits on one page and showLoading(false) is called. With total 11, there is at
                // least a second page, so showLoading is not called here.
                if (total == 0) {
//              无数据
                    view.showNoTasks(responseEntity.getMsg());
                } else if (total <= PAGE_SIZE) {
//                数据不足以有下一页
                    view.showFirstPageTasks(responseEntity.getData().getTasksInfo());
                    view.showLoading(false);
                } else {
//                有更多
                    view.showFirstPageTasks(responseEntity.getData().getTasksInfo());
                }
            } else {
//              获取数据失败
                view.showFirstPageError(responseEntity.getMsg());
            }
        } else {
//              获取数据失败
            view.showFirstPageError(responseEntity.getMsg());
        }
    }

    /**
     * Success with null data and a failed response share one branch here, and both end in
     * showLoadMoreError.
     */
    private void handleLoadMore(ResponseEntity<HomeworkEntity> responseEntity) {
        //处理加载更多
        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
            // The last page is reached when the returned page number meets the page count, for
            // example page 3 of 3. currentPage is not advanced then.
            if (responseEntity.getData().getPageNum() >= responseEntity.getData().getPages()) {
//              已经到末页
                view.appendLastTasks(responseEntity.getData().getTasksInfo());
            } else {
//              继续下一页
                currentPage = responseEntity.getData().getPageNum();
                // Advancing currentPage only on this branch means the next loadMoreTasks asks for
                // the page after this one, for example page 3 after page 2 of 5.
                view.appendMoreTasks(responseEntity.getData().getTasksInfo());
            }
        } else {
//              获取数据失败
            view.showLoadMoreError(responseEntity.getMsg());
        }
    }

    private void handleRefresh(ResponseEntity<HomeworkEntity> responseEntity) {
        //处理刷新
        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
            // Mirrors handleFirstPage but reports through the refresh callbacks, and it treats
            // null data together with a failed response as a refresh error.
            currentPage = responseEntity.getData().getPageNum();
            int total = responseEntity.getData().getTotal();
            if (total == 0) {
//              无数据
                view.showNoTasks(responseEntity.getMsg());
            } else if (total <= PAGE_SIZE) {
//                数据不足以有下一页
                view.showRefreshedTasks(responseEntity.getData().getTasksInfo());
                // As with the first page, showLoading(false) is called only when total is between
                // 1 and the page size, meaning there is no second page.
                view.showLoading(false);
            } else {
//                有更多
                view.showRefreshedTasks(responseEntity.getData().getTasksInfo());
            }
        } else {
//              获取数据失败
            view.showRefreshError(responseEntity.getMsg());
        }
    }

    @Override
    public void attachView(@NonNull TaskContract.View view) {
        this.view = view;
        view.setPresenter(this);

        // The composite is created only when absent, so attaching again without detaching keeps
        // the pending page requests.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void loadTasks(int taskClass, int homeworkType, int taskType, int sortType, long startTime, long endTime) {
        // currentPage is reset before the request goes out, so a load-more issued while page 1 is
        // still in flight asks for page 2.
        currentPage = 1;
        loadTaskPage(taskClass, homeworkType, taskType, sortType, startTime, endTime, 1, MODE_FIRST_PAGE);
    }

    @Override
    public void loadMoreTasks(int taskClass, int homeworkType, int taskType, int sortType, long startTime, long endTime) {
        // Depends on currentPage having been set by an earlier response. After page 2 has been
        // accepted, this requests page 3.
        loadTaskPage(taskClass, homeworkType, taskType, sortType, startTime, endTime, currentPage + 1, MODE_LOAD_MORE);
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            // Cancels every pending page request, then nulls the field so the next attach builds a
            // composite that accepts new requests.
            subscription.unsubscribe();
            subscription = null;
        }

        view = null;
    }

    @Override
    public void refreshTasks(int taskClass, int homeworkType, int taskType, int sortType, long startTime, long endTime) {
        currentPage = 1;
        // Same request as loadTasks, but the mode sends the result to the refresh callbacks
        // instead of the first-page ones.
        loadTaskPage(taskClass, homeworkType, taskType, sortType, startTime, endTime, 1, MODE_REFRESH);
    }

    @Override
    public void loadTaskPage(int taskClass, int homeworkType, int taskType, int sortType, long startTime, long endTime, int pageNum, final int mode) {
        // mode is final so the anonymous subscriber can read it. The subscriber removes itself
        // from the composite in onCompleted, so finished page requests do not accumulate.
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class).listTasks(buildRequestParam(taskClass, homeworkType, taskType, sortType, startTime, endTime, pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<HomeworkEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The transport failure message goes to the error callback that matches
                        // the mode, the same one a non-success response reaches through its
                        // handler.
                        String message = ExceptionHandler.toApiException(e).message;
                        if (mode == MODE_FIRST_PAGE) {
                            view.showFirstPageError(message);
                        } else if (mode == MODE_REFRESH) {
                            view.showRefreshError(message);
                        } else if (mode == MODE_LOAD_MORE) {
                            view.showLoadMoreError(message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<HomeworkEntity> entity) {
                        if (mode == MODE_FIRST_PAGE) {
                            //处理加载首页数据
                            handleFirstPage(entity);
                        } else if (mode == MODE_REFRESH) {
                            //处理刷新
                            handleRefresh(entity);
                        } else if (mode == MODE_LOAD_MORE) {
                            //处理加载更多
                            handleLoadMore(entity);
                        }
                    }
                })
        );
    }
}
