/*
 * Loads the problem papers of a task that have already been handled and shows them on a view;
 * handleType is sent as the request's isHandle value. attachView stores the view and creates the
 * CompositeSubscription. loadProcessedExceptions runs its request on the io scheduler, adds it to
 * that composite and reports on the Android main thread. detachView unsubscribes everything and
 * clears both fields. Each reply ends in one of three outcomes: a list to show, a warning when
 * there is nothing to show, or a load error.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.ProcessedProblemExamEntity;
import com.belderen.teacher.examination.request.ProcessedProblemExamParam;
import com.belderen.teacher.contract2.ProcessedProblemExamContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * <p>
 * 已处理的问题试卷
 */
public class ProcessedProblemExamPresenter implements ProcessedProblemExamContract.ProcessedProblemExamPresenter {

    /**
     * Set by attachView and cleared by detachView; the callbacks report to it.
     */
    private ProcessedProblemExamContract.ProcessedProblemExamView view;
    /**
     * Null before attachView and after detachView; loadProcessedExceptions needs it non-null.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void loadProcessedExceptions(long taskInfoId, int handleType) {
        // No handle to this request is kept, so only detachView can cancel it.
        subscriptions.add(ApiClient.createExamApi(ExamApi.class)
                .listProcessedExceptions(buildHandleParam(taskInfoId, handleType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProcessedProblemExamEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Network failures end here as a load error.
                        view.showLoadError(exception.message);
                    }

                    @Override
                    public void onNext(ProcessedProblemExamEntity processedProblemExamEntity) {
                        if (processedProblemExamEntity.isSuccess()) {
                            // getData returns the same entity type, whose exception question list
                            // holds the items to show.
                            ProcessedProblemExamEntity processedList = processedProblemExamEntity.getData();
                            List<ProcessedProblemExamEntity.ExceptionQuestion> questionList = processedList.getExceptionQuestionList();
                            // A successful reply with a null or empty list becomes a warning, not
                            // an error.
                            if (questionList != null && questionList.size() > 0) {
                                view.showExceptionQuestions(questionList);
                            } else {
                                view.showWarning(processedProblemExamEntity.getMsg());
                            }
                        } else {
                            // A refused reply that isEmpty flags is treated as a warning; any
                            // other refusal is a load error. So success with no items and an empty
                            // refusal both reach showWarning.
                            if (processedProblemExamEntity.isEmpty()) {
                                view.showWarning(processedProblemExamEntity.getMsg());
                            } else {
                                view.showLoadError(processedProblemExamEntity.getMsg());
                            }
                        }
                    }
                }));
    }

    /**
     * handleType is passed through unchanged: task 3 with type 1 gives taskInfoId 3 and isHandle
     * 1.
     */
    private ProcessedProblemExamParam buildHandleParam(long taskInfoId, int isHandle) {
        ProcessedProblemExamParam param = new ProcessedProblemExamParam();
        param.setTaskInfoId(taskInfoId);
        param.setIsHandle(isHandle);

        return param;
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            // Unsubscribing cancels the pending load, so no callback reaches the view afterwards.
            // The unsubscribed composite cannot be reused, so the field is nulled for attachView
            // to rebuild.
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        view = null;
    }

    @Override
    public void attachView(@NonNull ProcessedProblemExamContract.ProcessedProblemExamView problemExamView) {
        view = problemExamView;
        view.setPresenter(this);
        // A second attachView without detachView keeps the existing composite and its pending
        // load.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
