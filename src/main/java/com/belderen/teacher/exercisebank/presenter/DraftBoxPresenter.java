/*
 * Loads a paged draft list from the exercise bank API and deletes drafts, reporting results to the
 * DraftBoxContract.Presenter passed to attachView. attachView must run before any request because
 * it creates the CompositeSubscription each request is added to; detachView cancels every pending
 * request and drops the view. refreshDrafts, loadFirstDraftPage and loadMoreDrafts all call
 * loadDraftPage, whose pageType selects which handler formats the response and which error method
 * the view receives. currentPageNum, shared by those entry points, records the last page the
 * server confirmed, so loadMoreDrafts asks for the one after it.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract3.DraftBoxContract;
import com.belderen.teacher.exercisebank.entity.DraftBoxEntity;
import com.belderen.teacher.exercisebank.request.DraftBoxParam;
import com.belderen.teacher.exercisebank.request.DraftRequestParam;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DraftBoxPresenter implements DraftBoxContract.View2 {
    /**
     * Page-type codes passed to loadDraftPage; onError matches them by their literal values 1, 2
     * and 3, so those literals must change together with these constants.
     */
    public static final int TYPE_FIRST_PAGE = 1;
    /**
     * Rows requested per page; also the total-count threshold at or below which a first page or
     * refresh turns load-more off.
     */
    private static final int PAGE_SIZE = 10;
    public static final int TYPE_REFRESH = 2;
    private DraftBoxContract.Presenter view;
    private CompositeSubscription subscription;
    /**
     * Last page number reported by the server; reset to 1 before first-page and refresh requests
     * and read by loadMoreDrafts.
     */
    private int currentPageNum;
    public static final int TYPE_LOAD_MORE = 3;

    @Override
    public void attachView(@NonNull DraftBoxContract.Presenter view) {
        this.view = view;
        view.setPresenter(this);

        // Only created when absent, so reattaching after detachView gives a fresh composite while
        // a second attach keeps pending requests.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Nulling it lets the next attachView build a new composite instead of reusing a
            // cancelled one.
            subscription = null;
        }

        view = null;
    }

    @Override
    public void loadDraftPage(int educationStageCode, int subjectCode, int pageNum, int pageType) {
        // The network call runs on an io scheduler and every callback is delivered on the Android
        // main thread, where the view is touched.
        Subscription request = ApiClient.createExerciseBankApi(TeacherApi.class)
                .fetchDraftPage(buildDraftBoxParam(educationStageCode, subjectCode, pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<DraftBoxEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Drops the finished request from the composite so completed subscribers
                        // do not pile up; the null check covers completion after detachView.
                        if (null != DraftBoxPresenter.this.subscription) {
                            DraftBoxPresenter.this.subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        String message = exception.message;
                        // Thrown failures are routed to the error method matching the request
                        // kind; an unknown pageType shows nothing.
                        if (pageType == 1) {
                            view.showLoadError(message);
                        } else if (pageType == 2) {
                            view.showRefreshError(message);
                        } else if (pageType == 3) {
                            view.showLoadMoreError(message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<DraftBoxEntity> responseEntity) {
                        // A delivered response, successful or not, goes to the handler for its
                        // page type.
                        if (pageType == TYPE_FIRST_PAGE) {
                            handleFirstPage(responseEntity);
                        } else if (pageType == TYPE_REFRESH) {
                            handleRefresh(responseEntity);
                        } else if (pageType == TYPE_LOAD_MORE) {
                            handleLoadMore(responseEntity);
                        }
                    }
                });
        subscription.add(request);
    }

    @Override
    public void deleteDraft(int educationStageCode, int subjectCode, long draftId) {
        Subscription request = ApiClient.createExerciseBankApi(TeacherApi.class)
                .deleteDraft(buildDraftDetailParam(educationStageCode, subjectCode, draftId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        String message = exception.message;
                        view.showDeleteError(message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // A response that arrives but reports failure is shown through the same
                        // delete-error path as a thrown error.
                        if (responseEntity.isSuccess()) {
                            view.onDraftDeleted(responseEntity.getMsg());
                        } else {
                            view.showDeleteError(responseEntity.getMsg());
                        }
                    }
                });
        subscription.add(request);
    }


    @Override
    public void refreshDrafts(int educationStageCode, int subjectCode) {
        // reload starting again from page 1
        currentPageNum = 1;
        loadDraftPage(educationStageCode, subjectCode, currentPageNum, TYPE_REFRESH);
    }

    @Override
    public void loadFirstDraftPage(int educationStageCode, int subjectCode) {
        currentPageNum = 1;
        loadDraftPage(educationStageCode, subjectCode, currentPageNum, TYPE_FIRST_PAGE);
    }

    @Override
    public void loadMoreDrafts(int educationStageCode, int subjectCode) {
        // request the page after the last one received
        loadDraftPage(educationStageCode, subjectCode, currentPageNum + 1, TYPE_LOAD_MORE);
    }


    /**
     * On success with data, stores the server's pageNum and picks a view by total count: e.g.
     * total 0 shows the empty state, total 7 (at most PAGE_SIZE 10) fits on one page so load-more
     * is disabled, and total 25 shows the page and leaves load-more as it was. Missing data or a
     * failed response shows the load error.
     */
    private void handleFirstPage(ResponseEntity<DraftBoxEntity> responseEntity) {
        if (!responseEntity.isSuccess()) {
            view.showLoadError(responseEntity.getMsg());
        } else {
            if (null != responseEntity.getData()) {
                currentPageNum = responseEntity.getData().getPageNum();
                int totalCount = responseEntity.getData().getTotal();
                if (totalCount == 0) {
                    view.showNoDrafts(responseEntity.getMsg());
                } else if (totalCount <= PAGE_SIZE) {
                    view.showFirstDraftPage(responseEntity.getData().getResult());
                    view.setLoadMoreEnabled(false);
                } else {
                    view.showFirstDraftPage(responseEntity.getData().getResult());
                }
            } else {
                view.showLoadError(responseEntity.getMsg());
            }

        }
    }

    /**
     * Same rules as handleFirstPage, but reports through the refresh methods, including when data
     * is null.
     */
    private void handleRefresh(ResponseEntity<DraftBoxEntity> responseEntity) {
        if (!responseEntity.isSuccess()) {
            view.showRefreshError(responseEntity.getMsg());
        } else if (null == responseEntity.getData()) {
            view.showRefreshError(responseEntity.getMsg());
        } else {
            currentPageNum = responseEntity.getData().getPageNum();
            int totalCount = responseEntity.getData().getTotal();
            if (totalCount == 0) {
                view.showNoDrafts(responseEntity.getMsg());
            } else if (totalCount <= PAGE_SIZE) {
                view.showRefreshedDrafts(responseEntity.getData().getResult());
                view.setLoadMoreEnabled(false);
            } else {
                view.showRefreshedDrafts(responseEntity.getData().getResult());
            }
        }
    }

    /**
     * Compares the returned page with the total page count: with 3 pages, page 2 is appended and
     * becomes currentPageNum, while page 3 goes to appendLastDrafts and currentPageNum stays 2.
     */
    private void handleLoadMore(ResponseEntity<DraftBoxEntity> responseEntity) {
        if (!responseEntity.isSuccess() || null == responseEntity.getData()) {
            view.showLoadMoreError(responseEntity.getMsg());
        } else {
            int totalPageCount = responseEntity.getData().getPages();
            // This local shadows the field, hence the explicit this. when storing it below.
            int currentPageNum = responseEntity.getData().getPageNum();
            if (currentPageNum >= totalPageCount) {
                view.appendLastDrafts(responseEntity.getData().getResult());
            } else {
                this.currentPageNum = responseEntity.getData().getPageNum();
                view.appendDrafts(responseEntity.getData().getResult());
            }
        }
    }

    /**
     * Every list request asks for PAGE_SIZE rows of the given stage, subject and page.
     */
    private DraftBoxParam buildDraftBoxParam(int educationStageCode, int subjectCode, int pageNum) {
        DraftBoxParam draftBoxParam = new DraftBoxParam();
        draftBoxParam.setEducationStageCode(educationStageCode);
        draftBoxParam.setSubjectCode(subjectCode);
        draftBoxParam.setPageSize(PAGE_SIZE);
        draftBoxParam.setPageNum(pageNum);
        return draftBoxParam;
    }

    /**
     * Identifies one draft by id within the given stage and subject for deletion.
     */
    private DraftRequestParam buildDraftDetailParam(int educationStageCode, int subjectCode, long draftId) {
        DraftRequestParam param = new DraftRequestParam();
        param.setDraftId(draftId);
        param.setEducationStageCode(educationStageCode);
        param.setSubjectCode(subjectCode);
        return param;
    }
}
