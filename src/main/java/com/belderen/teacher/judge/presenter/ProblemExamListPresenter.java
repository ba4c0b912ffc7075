/*
 * Pages through the problem exam list from the exam API, PAGE_SIZE rows at a time, and sends each
 * response to a handler chosen by load type: first load, refresh or load more. retry and refresh
 * reset currentPage to 1 and load with TYPE_FIRST_LOAD or TYPE_REFRESH, while loadMore requests
 * currentPage + 1. The handlers write the server's pageNum back into currentPage. Every request is
 * added to the CompositeSubscription that attachView creates, so attachView must come first;
 * detachView unsubscribes and clears the view.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.PageRequestParam;
import com.belderen.teacher.examination.entity.ProblemExamListEntity;
import com.belderen.teacher.contract2.ProblemExamListContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class ProblemExamListPresenter implements ProblemExamListContract.ProblemExamListPresenter {

	/**
	 * Rows per page; after a first load or refresh, a total at or below this disables load-more.
	 */
	private static final int PAGE_SIZE = 10;

	/**
	 * 第一次加载
	 */
	public static final int TYPE_FIRST_LOAD = 1;
	/**
	 * 下拉刷新
	 */
	public static final int TYPE_REFRESH = 2;
	/**
	 * 加载更多
	 */
	public static final int TYPE_LOAD_MORE = 3;
	private CompositeSubscription subscriptions;

	/**
	 * Last page number taken from a response; a load-more that reaches the final page leaves it
	 * unchanged.
	 */
	private int currentPage;

	private PageRequestParam buildPageParam(int currentPage) {
		PageRequestParam param = new PageRequestParam();
		param.setPageSize(PAGE_SIZE);
		param.setPageNum(currentPage);
		return param;
	}

	/**
	 * Unlike the refresh path, a failed response flagged isEmpty shows a warning, and other
	 * failures show the status code and message. A total of 0 shows only the warning, 10 shows the
	 * list and disables load-more, and 11 shows the list with load-more left on.
	 */
	private void handleFirstLoad(ProblemExamListEntity problemExamListEntity) {
		if (problemExamListEntity.isSuccess()) {
			currentPage = problemExamListEntity.getData().getPageNum();
			int total = problemExamListEntity.getData().getTotal();
			if (total == 0) {
				view.showWarning(problemExamListEntity.getMsg());
			} else if (total <= PAGE_SIZE) {
				view.showExamList(problemExamListEntity.getData().getResult());
				view.setLoadMoreEnabled(false);
			} else {
				view.showExamList(problemExamListEntity.getData().getResult());
			}
		} else {
			if (problemExamListEntity.isEmpty()) {
				view.showWarning(problemExamListEntity.getMsg());
			} else {
				view.showErrorCode(problemExamListEntity.getStatus(), problemExamListEntity.getMsg());
			}
		}
	}

	/**
	 * Results go to showRefreshedExamList. A failure shows a toast with the server
	 * message.
	 */
	private void handleRefresh(ProblemExamListEntity problemExamListEntity) {
		if (problemExamListEntity.isSuccess()) {
			currentPage = problemExamListEntity.getData().getPageNum();
			int total = problemExamListEntity.getData().getTotal();
			if (total == 0) {
				view.showWarning(problemExamListEntity.getMsg());
			} else if (total <= PAGE_SIZE) {
				view.showRefreshedExamList(problemExamListEntity.getData().getResult());
				view.setLoadMoreEnabled(false);
			} else {
				view.showRefreshedExamList(problemExamListEntity.getData().getResult());
			}
		} else {
			view.showToastAndStopRefreshing(problemExamListEntity.getMsg());
		}
	}

	/**
	 * With pages 2 and currentPage 1, loadMore requests page 2. The returned pageNum 2 reaches
	 * pages, so appendLastExams runs and currentPage stays 1, and the next loadMore requests page
	 * 2 again.
	 */
	private void handleLoadMore(ProblemExamListEntity problemExamListEntity) {
		if (problemExamListEntity.isSuccess()) {
			if (problemExamListEntity.getData().getPageNum() >= problemExamListEntity.getData().getPages()) {
				view.appendLastExams(problemExamListEntity.getData().getResult());
			} else {
				currentPage = problemExamListEntity.getData().getPageNum();
				view.appendMoreExams(problemExamListEntity.getData().getResult());
			}
		} else {
			view.showError(problemExamListEntity.getMsg());
		}
	}

	/**
	 * Set by attachView and nulled by detachView; every handler and error branch reads it.
	 */
	private ProblemExamListContract.ProblemExamListView view;

	@Override
	public void attachView(@NonNull ProblemExamListContract.ProblemExamListView view) {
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
			subscriptions = null;
		}
		view = null;
	}

	/**
	 * The field is reset before the request goes out, and the response comes back through
	 * handleRefresh.
	 */
	@Override
	public void refresh() {
		currentPage = 1;
		loadPage(currentPage, TYPE_REFRESH);
	}

	@Override
	public void loadPage(int currentPage, final int type) {
		// The currentPage parameter shadows the field; only the parameter goes into the request.
		subscriptions.add(ApiClient.createExamApi(ExamApi.class).listExceptionPapers(buildPageParam(currentPage))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ProblemExamListEntity>() {
					@Override
					public void onCompleted() {
						if (subscriptions != null) {
							subscriptions.remove(this);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						// A network error shows a fixed text per load type; any other type value
						// does nothing.
						if (type == TYPE_FIRST_LOAD) {
							view.showEmpty();
						} else if (type == TYPE_REFRESH) {
							view.showToastAndStopRefreshing("刷新失败");
						} else if (type == TYPE_LOAD_MORE) {
							view.showError("加载更多失败");
						}
					}

					@Override
					public void onNext(ProblemExamListEntity problemExamListEntity) {
						// The type given to loadPage also picks the handler, so results replace,
						// refresh or append depending on the caller.
						if (type == TYPE_FIRST_LOAD) {
							handleFirstLoad(problemExamListEntity);
						} else if (type == TYPE_REFRESH) {
							handleRefresh(problemExamListEntity);
						} else if (type == TYPE_LOAD_MORE) {
							handleLoadMore(problemExamListEntity);
						}
					}
				}));
	}

	@Override
	public void loadMore() {
		loadPage(currentPage + 1, TYPE_LOAD_MORE);
	}

	@Override
	public void retry() {
		// Retry restarts from page 1 as a first load, so a network error shows the empty state
		// again rather than a toast.
		currentPage = 1;
		loadPage(currentPage, TYPE_FIRST_LOAD);
	}
}
