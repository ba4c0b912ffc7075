/*
 * Loads the paged list of papers to judge, ten per page, and sends each result to the list view
 * according to why it was requested. retry and refresh start again at page 1, and loadMore asks
 * for the page after currentPage. All three go through loadPage, whose type argument picks both
 * the success handler and the failure message. currentPage is shared state that the success
 * handlers overwrite with the page number the server reports. attachView must run before any load,
 * because loadPage adds to the subscription it creates.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.PageRequestParam;
import com.belderen.teacher.examination.entity.ExamJudgeListEntity;
import com.belderen.teacher.contract2.JudgeListContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：答题卡评阅题目列表。
 *
 */

public class JudgeListPresenter implements JudgeListContract.JudgeListPresenter {

    /**
     * Sets the request page size and also the one-page threshold: a total of 10 or fewer disables
     * load-more in the reload and refresh handlers.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 加载列表
     */
    public static final int TYPE_RELOAD = 0x01;
    /**
     * 刷新列表
     */
    public static final int TYPE_REFRESH = TYPE_RELOAD << 1;
    /**
     * 加载更多
     */
    public static final int TYPE_LOAD_MORE = 0x03;

    private JudgeListContract.JudgeListView view;

    /**
     * Must exist before loadPage runs; see attachView and detachView.
     */
    private CompositeSubscription subscription;

    private int currentPage;

    private PageRequestParam buildParam(int pageNum) {
        PageRequestParam param = new PageRequestParam();
        param.setPageSize(PAGE_SIZE);
        param.setPageNum(pageNum);
        return param;
    }

    @Override
    public void attachView(@NonNull JudgeListContract.JudgeListView view) {
        this.view = view;
        view.setPresenter(this);
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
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
    public void refresh() {
        currentPage = 1;
        loadPage(1, TYPE_REFRESH);
    }

    /**
     * type is compared with ==, so TYPE_LOAD_MORE (3) is a code of its own, not TYPE_RELOAD |
     * TYPE_REFRESH. Any other value gets no handling in either callback.
     */
    @Override
    public void loadPage(int pageIndex, final int type) {
        subscription.add(ApiClient.createExamApi(ExamApi.class)
                .listJudgePapers(buildParam(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamJudgeListEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport failure shows an empty state on reload, a toast on refresh
                        // and an inline error on load more. currentPage is left unchanged, so a
                        // repeated loadMore asks for the same page.
                        if (type == TYPE_RELOAD) {
                            view.showEmpty();
                        } else if (type == TYPE_REFRESH) {
                            view.showToastAndStopRefreshing("刷新失败");
                        } else if (type == TYPE_LOAD_MORE) {
                            view.showError("加载更多失败");
                        }
                    }

                    @Override
                    public void onNext(ExamJudgeListEntity examListEntity) {
                        if (type == TYPE_RELOAD) {
                            handleReloadResult(examListEntity);
                        } else if (type == TYPE_REFRESH) {
                            handleRefreshResult(examListEntity);
                        } else if (type == TYPE_LOAD_MORE) {
                            handleLoadMoreResult(examListEntity);
                        }
                    }
                }));
    }

    private void handleLoadMoreResult(ExamJudgeListEntity examListEntity) {
        if (examListEntity.isSuccess()) {
            // When the reported page is the last one, the view is told no more pages exist and
            // currentPage does not advance. For example, with pages 3, loading page 2 sets
            // currentPage to 2, while loading page 3 calls appendLastExams and currentPage stays
            // 2.
            if (examListEntity.getData().getPageNum() >= examListEntity.getData().getPages()) {
                view.appendLastExams(examListEntity.getData().getResult());
            } else {
                currentPage = examListEntity.getData().getPageNum();
                view.appendMoreExams(examListEntity.getData().getResult());
            }
        } else {
            view.showError(examListEntity.getMsg());
        }
    }

    private void handleRefreshResult(ExamJudgeListEntity examListEntity) {
        if (examListEntity.isSuccess()) {
            currentPage = examListEntity.getData().getPageNum();
            // A total of 0 shows the no-data warning and returns without filling the list. A total
            // of 10 shows the list and disables load-more. A total of 11 shows it and leaves the
            // load-more setting as it was.
            if (examListEntity.getData().getTotal() == 0) {
                view.showWarning("暂无数据");
                return;
            }
            if (examListEntity.getData().getTotal() <= PAGE_SIZE) {
                view.showRefreshedExamList(examListEntity.getData().getResult());
                view.setLoadMoreEnabled(false);
            } else {
                view.showRefreshedExamList(examListEntity.getData().getResult());
            }
        } else {
            // A failed response that is marked empty is treated as no data, not as an error.
            if (examListEntity.isEmpty()) {
                view.showWarning("暂无数据");
            } else {
                view.showToastAndStopRefreshing(examListEntity.getMsg());
            }
        }
    }

    /**
     * Works like handleRefreshResult, but fills the list through showExamList and reports other
     * failures with their status code instead of a toast.
     */
    private void handleReloadResult(ExamJudgeListEntity examListEntity) {
        if (examListEntity.isSuccess()) {
            currentPage = examListEntity.getData().getPageNum();
            if (examListEntity.getData().getTotal() == 0) {
                view.showWarning("暂无数据");
                return;
            }
            if (examListEntity.getData().getTotal() <= PAGE_SIZE) {
                view.showExamList(examListEntity.getData().getResult());
                view.setLoadMoreEnabled(false);
            } else {
                view.showExamList(examListEntity.getData().getResult());
            }
        } else {
            if (examListEntity.isEmpty()) {
                view.showWarning("暂无数据");
            } else {
                view.showErrorCode(examListEntity.getStatus(), examListEntity.getMsg());
            }
        }
    }

    /**
     * Relies on currentPage from the last successful load. Before any load it is 0, so the first
     * call requests page 1.
     */
    @Override
    public void loadMore() {
        loadPage(currentPage + 1, TYPE_LOAD_MORE);
    }

    @Override
    public void retry() {
        currentPage = 1;
        loadPage(1, TYPE_RELOAD);
    }
}
