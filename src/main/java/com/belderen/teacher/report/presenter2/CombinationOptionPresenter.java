/*
 * Fetches combination-option analysis for one question in a task and group, and passes the result
 * to a bound view on the main thread. attachView must run before loadCombinationOptions, because
 * the load adds its request to the composite that attachView creates. detachView cancels pending
 * requests and clears both the composite and the view, so a later load without a new attachView
 * would hit a null composite. Each response ends up as data, an empty state or an error on the
 * view.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportdetail.entity.CombinationOptionAnalysisEntity;
import com.belderen.teacher.newreport.reportdetail.request.CombinationOptionAnalysisParam;
import com.belderen.teacher.report.contract2.CombinationOptionContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CombinationOptionPresenter implements CombinationOptionContract.Presenter {
    /**
     * Set by attachView and cleared by detachView. The callbacks read it directly, and detachView
     * unsubscribes pending requests before it clears this field.
     */
    private CombinationOptionContract.View2 view;
    /**
     * Null until attachView and again after detachView, so each reattach gets a new composite
     * instead of one that is already unsubscribed.
     */
    private CompositeSubscription subscriptions;

    /**
     * Builds a request that carries only the task and question ids.
     */
    private CombinationOptionAnalysisParam buildOptionParam(long taskId, long questionId) {
        CombinationOptionAnalysisParam param = new CombinationOptionAnalysisParam();
        param.setTaskId(taskId);
        param.setQuestionId(questionId);
        return param;
    }

    /**
     * Builds the request for loadCombinationOptions, adding the group id to the task and question
     * ids.
     */
    private CombinationOptionAnalysisParam buildOptionGroupParam(long taskId, long questionId, long groupId) {
        CombinationOptionAnalysisParam param = new CombinationOptionAnalysisParam();
        param.setTaskId(taskId);
        param.setQuestionId(questionId);
        param.setGroupId(groupId);
        return param;
    }

    @Override
    public void detachView() {
        // The null check lets detachView run twice, or before any attachView, without failing.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadCombinationOptions(long taskId, long questionId, long groupId) {
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).fetchCombinationAnalysis(buildOptionGroupParam(taskId, questionId, groupId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CombinationOptionAnalysisEntity>() {
                    @Override
                    public void onCompleted() {
                        // Completion can arrive after detachView has set the composite to null, so
                        // the guard comes before asking it to remove this subscriber.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are converted to an ApiException, so the view receives its
                        // message field rather than the raw throwable.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(CombinationOptionAnalysisEntity combinationOptionAnalysisEntity) {
                        // isSuccess is tested first, so a successful response always reaches
                        // showCombinationOptions. The empty and error branches apply only to
                        // responses that are not successful.
                        if (combinationOptionAnalysisEntity.isSuccess()) {
                            view.showCombinationOptions(combinationOptionAnalysisEntity.getData());
                        } else if (combinationOptionAnalysisEntity.isEmpty()) {
                            view.showEmpty(combinationOptionAnalysisEntity.getMsg());
                        } else {
                            view.showError(combinationOptionAnalysisEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull CombinationOptionContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        // Keeping an existing composite means a second attachView without detachView leaves
        // earlier requests in place.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
