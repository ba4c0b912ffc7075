/*
 * Fetches paged exam lists from the exam API on an IO thread and hands each response, on the main
 * thread, to the attached view, choosing the handling by a load type: first load, pull-to-refresh
 * or load more. searchExams and filterExams reset the page to 1 and start a first load or a
 * refresh, while loadMoreExams asks for the page after currentPage. The response handlers write
 * the server's pageNum back into currentPage. attachView must run before any load, since it
 * creates the CompositeSubscription every request is added to, and detachView unsubscribes pending
 * requests and nulls both the subscriptions and the view. loadEnterYears separately fetches
 * enrolment years for the view.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.ExamListEntity;
import com.belderen.teacher.contract2.ExamListContract;
import com.belderen.teacher.live.entity.EnterYearEntity;
import com.belderen.teacher.newreport.report.request.ExamListParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * <p>Description  : 考试列表的Presenter。</p>
 */
public class ExamListPresenter implements ExamListContract.ExamListPresenter {

	/**
	 * Rows per request, and also the threshold for turning load-more off, since a total at or
	 * below it fits in one page.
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

	private ExamListContract.ExamListView view;
	private CompositeSubscription subscriptions;
	/**
	 * Last page number the server reported for a first load, a refresh or a non-final load-more;
	 * loadMoreExams requests currentPage + 1.
	 */
	private int currentPage;

	/**
	 * Builds the list request from the filters. examModel and the page size are always set, and a
	 * null graduated, searchDate or keyWord is left unset. A null, zero or negative grade,
	 * enterYear, educationStage or examType is left out, so grade 0 means no grade filter.
	 */
	private ExamListParam buildParam(Boolean graduated, int examModel,
									 Integer grade, Integer enterYear,
									 Integer educationStage, Integer examType,
									 String searchDate, String keyWord,
									 int currentPage) {
		ExamListParam param = new ExamListParam();
		if (graduated != null) {
			param.setGraduated(graduated);
		}
		param.setExamModel(examModel);
		if (grade != null && grade > 0) {
			param.setGrade(grade);
		}
		if (enterYear != null && enterYear > 0) {
			param.setEnterYear(enterYear);
		}
		if (educationStage != null && educationStage > 0) {
			param.setEducationStage(educationStage);
		}
		if (examType != null && examType > 0) {
			param.setExamType(examType);
		}
		if (searchDate != null) {
			param.setSearchDate(searchDate);
		}
		if (keyWord != null) {
			param.setKeyWord(keyWord);
		}
		param.setPageSize(PAGE_SIZE);
		// Callers pick the page: filterExams and searchExams pass 1, and loadMoreExams passes
		// currentPage + 1.
		param.setPageNum(currentPage);
		return param;
	}

	/**
	 * currentPage is taken from the server's pageNum, so the next loadMoreExams asks for the page
	 * after the one actually returned. A total of 0 shows the server message as a warning.
	 */
	private void handleFirstLoad(ExamListEntity examListEntity) {
		if (examListEntity.isSuccess()) {
			if (examListEntity.getData() != null) {
				currentPage = examListEntity.getData().getPageNum();
				int total = examListEntity.getData().getTotal();
				// A total of 10 takes the second branch and disables load-more, while a total of
				// 11 takes the third and leaves load-more as it was. A total of 0 shows only the
				// warning and does not touch load-more.
				if (total == 0) {
					view.showWarning(examListEntity.getMsg());
				} else if (total <= PAGE_SIZE) {
					view.showExams(examListEntity.getData().getResult());
					view.setLoadMoreEnabled(false);
				} else {
					view.showExams(examListEntity.getData().getResult());
				}
			} else {
				view.showErrorCode(examListEntity.getStatus(), examListEntity.getMsg());
			}
		} else {
			view.showErrorCode(examListEntity.getStatus(), examListEntity.getMsg());
		}
	}

	/**
	 * Results go to showRefreshedExams, not showExams. A failed response shows a toast instead of an
	 * error code.
	 */
	private void handleRefresh(ExamListEntity examListEntity) {
		if (examListEntity.isSuccess() && examListEntity.getData() != null) {
			currentPage = examListEntity.getData().getPageNum();
			int total = examListEntity.getData().getTotal();
			if (total == 0) {
				view.showWarning(examListEntity.getMsg());
			} else if (total <= PAGE_SIZE) {
				view.showRefreshedExams(examListEntity.getData().getResult());
				view.setLoadMoreEnabled(false);
			} else {
				view.showRefreshedExams(examListEntity.getData().getResult());
			}
		} else {
			view.showToastAndStopRefreshing(examListEntity.getMsg());
		}
	}

	/**
	 * When the returned pageNum reaches pages, currentPage is not advanced. For example, with
	 * pages 3 and currentPage 2, page 3 is requested, and a further loadMoreExams asks for page 3
	 * again.
	 */
	private void handleLoadMore(ExamListEntity examListEntity) {
		if (examListEntity.isSuccess()) {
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

	/**
	 * Sets the view and registers this presenter with it; an existing CompositeSubscription is
	 * kept, so a second attachView without detachView reuses it.
	 */
	@Override
	public void attachView(@NonNull ExamListContract.ExamListView view) {
		this.view = view;
		view.setExamPresenter(this);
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

	@Override
	public void loadEnterYears() {
		RequestParam param = new RequestParam();
		// Requests the enrolment years with an empty RequestParam. Network errors, failed
		// responses, null data and an empty list all end in showEmptyHint; only a non-empty list
		// reaches showEnterYears.
		subscriptions.add(ApiClient.createExamApi(ExamApi.class).fetchGraduatedGrades(param)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseEntity<List<EnterYearEntity>>>() {
					@Override
					public void onCompleted() {
						// Removing the finished subscriber keeps the composite from growing with
						// every request; the null check skips removal once detachView has set
						// subscriptions to null.
						if (subscriptions != null) {
							subscriptions.remove(this);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						// ExceptionHandler turns the throwable into an ApiException, and its
						// message is what the view shows.
						ApiException exception = ExceptionHandler.toApiException(throwable);
						view.showEmptyHint(exception.message);
					}

					@Override
					public void onNext(ResponseEntity<List<EnterYearEntity>> enterYearEntity) {
						if (enterYearEntity.isSuccess() && enterYearEntity.getData() != null) {
							if (enterYearEntity.getData().size() > 0) {
								view.showEnterYears(enterYearEntity.getData());
							} else {
								view.showEmptyHint(enterYearEntity.getMsg());
							}
						} else {
							view.showEmptyHint(enterYearEntity.getMsg());
						}
					}
				}));
	}

	@Override
	public void loadExamsWithPaging(Boolean graduated, int examModel, Integer grade,
									Integer enterYear, Integer educationStage, Integer examType,
									String searchDate, String keyWord, int currentPage,
									int type) {
		// The currentPage parameter, not the field, goes into the request; the field changes only
		// when a response handler reads pageNum back.
		subscriptions.add(ApiClient.createExamApi(ExamApi.class)
				.listExamPapers(buildParam(graduated, examModel, grade, enterYear,
						educationStage, examType, searchDate, keyWord, currentPage))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ExamListEntity>() {
					@Override
					public void onCompleted() {
						if (subscriptions != null) {
							subscriptions.remove(this);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						// Errors are reported by load type with fixed texts; a type other than the
						// three constants leaves the view untouched.
						if (type == TYPE_FIRST_LOAD) {
							view.showEmpty();
						} else if (type == TYPE_REFRESH) {
							view.showToastAndStopRefreshing("刷新失败");
						} else if (type == TYPE_LOAD_MORE) {
							view.showError("加载更多失败");
						}
					}

					@Override
					public void onNext(ExamListEntity examListEntity) {
						// The same type that chose the error text picks the response handler, so
						// the caller's type decides whether results replace, refresh or append to
						// the list.
						if (type == TYPE_FIRST_LOAD) {
							handleFirstLoad(examListEntity);
						} else if (type == TYPE_REFRESH) {
							handleRefresh(examListEntity);
						} else if (type == TYPE_LOAD_MORE) {
							handleLoadMore(examListEntity);
						}
					}
				}));
	}

	@Override
	public void filterExams(Boolean graduated, int examModel, Integer grade, Integer enterYear,
							Integer educationStage, Integer examType, String searchDate,
							String keyWord) {
		// Filtering reloads page 1 as a refresh, so results go through showRefreshedExams. The
		// field is reset before the response arrives, so a loadMoreExams sent meanwhile asks for
		// page 2.
		currentPage = 1;
		this.loadExamsWithPaging(graduated, examModel, grade, enterYear, educationStage,
				examType, searchDate, keyWord, 1, ExamListPresenter.TYPE_REFRESH);
	}

	@Override
	public void loadMoreExams(Boolean graduated, int examModel, Integer grade, Integer enterYear,
							Integer educationStage, Integer examType, String searchDate,
							String keyWord) {
		// Uses the field as it stands; if the previous load-more reached the last page, the field
		// was not advanced and the same page is requested again.
		this.loadExamsWithPaging(graduated, examModel, grade, enterYear, educationStage,
				examType, searchDate, keyWord, currentPage + 1, TYPE_LOAD_MORE);
	}

	@Override
	public void searchExams(Boolean graduated, int examModel, Integer grade, Integer enterYear,
							Integer educationStage, Integer examType, String searchDate,
							String keyWord) {
		// A search also starts at page 1, but as a first load, so a network error shows the empty
		// state instead of a refresh toast, and a failed response shows an error code.
		currentPage = 1;
		this.loadExamsWithPaging(graduated, examModel, grade, enterYear, educationStage,
				examType, searchDate, keyWord, 1, ExamListPresenter.TYPE_FIRST_LOAD);
	}
}
