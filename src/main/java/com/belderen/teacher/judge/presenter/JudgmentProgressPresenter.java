/*
 * Fetches the judging progress of one question in a task, optionally for arbitration, and hands it
 * to the progress view. attachView must come before loadProgress because it creates the
 * subscription the request is added to. detachView cancels pending requests and clears the view.
 * The request runs on the io scheduler, and its result is delivered on the Android main thread.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.ExamJudgmentProgressEntity;
import com.belderen.teacher.examination.request.ExamJudgementProgressParam;
import com.belderen.teacher.contract2.JudgmentProgressContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：显示教师评阅进度。
 *
 */

public class JudgmentProgressPresenter implements JudgmentProgressContract.ProgressPresenter {

    /**
     * Created in attachView and set to null in detachView. loadProgress must be called while
     * attached.
     */
    private CompositeSubscription subscription;

    private JudgmentProgressContract.ProgressView view;

    /**
     * isArbitrate from loadProgress reaches the request unchanged as the arbit flag.
     */
    private ExamJudgementProgressParam createParam(long taskInfoId, long versionQuestionId, boolean arbit) {
        ExamJudgementProgressParam param = new ExamJudgementProgressParam();
        param.setTaskInfoId(taskInfoId);
        param.setQuestionId(versionQuestionId);
        param.setArbit(arbit);
        return param;
    }

    @Override
    public void loadProgress(long taskInfoId, long versionQuestionId, boolean isArbitrate) {
        subscription.add(ApiClient.createExamApi(ExamApi.class)
                .fetchJudgeProgress(createParam(taskInfoId, versionQuestionId, isArbitrate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamJudgmentProgressEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes the finished subscriber from the composite. The null check
                        // covers the field having been cleared by detachView.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    // Transport errors and unsuccessful responses both end in showProgressError,
                    // so the view has a single failure path and cannot tell the two apart.
                    @Override
                    public void onError(Throwable throwable) {
                        ApiException ex = ExceptionHandler.toApiException(throwable);
                        view.showProgressError(ex.message);
                    }

                    @Override
                    public void onNext(ExamJudgmentProgressEntity response) {
                        if (response.isSuccess()) {
                            // Passes the response data to the view as received.
                            view.showProgress(response.getData());
                        } else {
                            view.showProgressError(response.getMsg());
                        }
                    }
                }));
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
    public void attachView(@NonNull JudgmentProgressContract.ProgressView view) {
        this.view = view;
        view.setPresenter(this);
        // An existing composite is kept on re-attach, so earlier requests remain tracked.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }
}
