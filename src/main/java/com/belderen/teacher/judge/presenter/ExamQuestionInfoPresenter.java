/*
 * Fetches the judging details of one question on an exam paper and passes the result to a view.
 * attachView stores the view and creates the CompositeSubscription. loadQuestionInfo adds its
 * request to that composite, so it may only run between attachView and detachView. The request
 * runs on the io scheduler, and its callbacks run on the Android main thread, where the view is
 * updated. detachView cancels any pending request and drops the view.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.ExamQuestionInfoEntity;
import com.belderen.teacher.examination.request.ExamQuestionInfoParam;
import com.belderen.teacher.contract2.ExamQuestionInfoContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class ExamQuestionInfoPresenter implements ExamQuestionInfoContract.ExamQuestionInfoPresenter {
    /**
     * Set by attachView and cleared by detachView; every callback below reports to it.
     */
    private ExamQuestionInfoContract.ExamQuestionInfoView view;
    private CompositeSubscription subscriptions;

    @Override
    public void loadQuestionInfo(long paperId, long questionId) {
        // The request is added to subscriptions so detachView can cancel it. No separate handle is
        // kept, so nothing else can stop it early.
        subscriptions.add(ApiClient.createExamApi(ExamApi.class)
                .fetchJudgeQuestionInfo(buildQuestionInfoParam(paperId, questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamQuestionInfoEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // Drops the finished subscriber from the composite; the null check
                            // covers the field having been cleared by detachView.
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable is turned into an ApiException, and only its message
                        // reaches the view.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Network errors and failed replies both go to showLoadError, not to
                        // showError.
                        view.showLoadError(exception.message);
                    }

                    @Override
                    public void onNext(ExamQuestionInfoEntity responseEntity) {
                        // A reply the server refuses also goes to showLoadError, the same method
                        // as a network failure.
                        if (responseEntity.isSuccess()) {
                            boolean isComplete = responseEntity.getData().isExerciseComplete();
                            // The view learns the completion state whether or not details arrived.
                            view.setExerciseComplete(isComplete);
                            List<ExamQuestionInfoEntity.ExerciseEntity> exerciseDetails =
                                    responseEntity.getData().getExerciseDetails();
                            // Details are shown only for a complete exercise with at least one
                            // detail. A complete exercise with 2 details goes to showExercises. A
                            // complete one with a null or empty list, or any incomplete one, shows
                            // the server message through showError.
                            if (isComplete && exerciseDetails != null && exerciseDetails.size() > 0) {
                                view.showExercises(exerciseDetails);
                            } else {
                                view.showError(responseEntity.getMsg());
                            }
                        } else {
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Wraps the single question in a list: paperId 12 and questionId 7 give a body with paperId 12
     * and questionIds [7].
     */
    private ExamQuestionInfoParam buildQuestionInfoParam(long paperId, long questionId) {
        ExamQuestionInfoParam param = new ExamQuestionInfoParam();
        param.setPaperId(paperId);
        List<Long> questionIds = new ArrayList<>();
        questionIds.add(questionId);
        param.setQuestionIds(questionIds);

        return param;
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            // Unsubscribing cancels every pending request, so no callback reaches the view
            // afterwards. An unsubscribed composite cannot take new requests, so the field is
            // nulled and the next attachView builds a fresh one.
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        view = null;
    }

    @Override
    public void attachView(@NonNull ExamQuestionInfoContract.ExamQuestionInfoView infoView) {
        view = infoView;
        // Hands this presenter back to the view so the view can call it.
        view.setPresenter(this);
        // A second attachView without detachView keeps the existing composite and its pending
        // requests.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
