/*
 * Fetches judgment score statistics for one question of a task within a group and passes the data
 * to a JudgmentStatContract view. The request runs on the io scheduler, with results on the
 * Android main thread. It is tracked in a CompositeSubscription that attachView creates, so
 * attachView must come before loadJudgmentStat. detachView cancels the request and clears the
 * view.
 */
package com.belderen.teacher.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.entity.HomeworkJudgmentStatEntity;
import com.belderen.teacher.homework.request.TaskInfoIdGroupIdQuestionIdParam;
import com.belderen.teacher.homework.contract.JudgmentStatContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JudgmentStatPresenter implements JudgmentStatContract.Presenter {

    private JudgmentStatContract.View2 view;
    private CompositeSubscription subscription;

    /**
     * Builds a fresh parameter object for each request from the task, group and question ids.
     */
    private TaskInfoIdGroupIdQuestionIdParam buildJudgmentParam(long taskInfoId, long groupId, long questionId) {
        TaskInfoIdGroupIdQuestionIdParam param = new TaskInfoIdGroupIdQuestionIdParam();
        param.setTaskInfoId(taskInfoId);
        param.setGroupId(groupId);
        param.setQuestionId(questionId);
        return param;
    }

    @Override
    public void attachView(@NonNull JudgmentStatContract.View2 view) {
        this.view = view;
        view.setPresenter(this);

        // The composite is created only when absent, so attaching again without detaching keeps a
        // pending request.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            // Cancels any request in flight, then nulls the field so a later attach starts with a
            // composite that accepts new work.
            subscription.unsubscribe();
            subscription = null;
        }

        view = null;
    }

    @Override
    public void loadJudgmentStat(long taskInfoId, long groupId, long questionId) {
        // The subscriber removes itself from the composite on completion, so finished requests do
        // not accumulate there.
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class).fetchQuestionJudgeScore(buildJudgmentParam(taskInfoId, groupId, questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkJudgmentStatEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and non-success responses both go to showError, so
                        // the view cannot tell them apart.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(HomeworkJudgmentStatEntity entity) {
                        if (entity.isSuccess()) {
                            // The response data is passed to the view as is, with no null or empty
                            // check in this method.
                            view.showJudgmentStat(entity.getData());
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }
                })
        );
    }
}
