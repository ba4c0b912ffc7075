/*
 * Drives the homework preview screen: each load, delete and update method builds a request object,
 * sends it through the teacher HomeworkApi on an IO thread, and hands the result to the attached
 * PreviewContract.View2 on the main thread. attachView must run before any of those calls, because
 * it creates the CompositeSubscription that every request is added to. detachView unsubscribes all
 * pending requests and drops both the composite and the view, and a later attachView starts over
 * with a new composite. Failed responses and thrown errors go to a view callback chosen per
 * method; a thrown error is first turned into an ApiException message by ExceptionHandler.
 */
package com.belderen.teacher.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.entity.CommitStatusEntity;
import com.belderen.teacher.homework.entity.HomeworkPreviewEntity;
import com.belderen.teacher.homework.request.TaskIdRequestParam;
import com.belderen.teacher.homework.request.TaskinfoIdRequestParam;
import com.belderen.teacher.homework.request.UpdateHomeworkDateTimeParam;
import com.belderen.teacher.homework.contract.PreviewContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeworkTaskPresenter implements PreviewContract.Presenter {

    /**
     * Holds every in-flight request so detachView can cancel them together; it is null before
     * attachView and after detachView.
     */
    private CompositeSubscription subscriptions;
    /**
     * Set by attachView and cleared by detachView; every response callback reports through it.
     */
    private PreviewContract.View2 view;

    private TaskIdRequestParam buildTaskIdParam(long taskId) {
        TaskIdRequestParam requestParam = new TaskIdRequestParam();
        requestParam.setTaskId(taskId);
        return requestParam;
    }

    /**
     * Wraps a task info id for both previewTask requests.
     */
    private TaskinfoIdRequestParam buildTaskInfoIdParam(long taskInfoId) {
        TaskinfoIdRequestParam requestParam = new TaskinfoIdRequestParam();
        requestParam.setTaskInfoId(taskInfoId);
        return requestParam;
    }

    /**
     * Only positive times are copied into the request, so a zero or negative value leaves that
     * field unset. For example, pushDateTime 0 with submitDateTime 5000 yields a request carrying
     * the task info id and a due submit date of 5000 but no push date.
     */
    private UpdateHomeworkDateTimeParam buildUpdateDateTimeParam(long taskInfoId, long pushDateTime, long submitDateTime) {
        UpdateHomeworkDateTimeParam requestParam = new UpdateHomeworkDateTimeParam();
        requestParam.setTaskInfoId(taskInfoId);
        if (pushDateTime > 0L) {
            requestParam.setPushDate(pushDateTime);
        }
        if (submitDateTime > 0L) {
            requestParam.setDueSubmitDate(submitDateTime);
        }
        return requestParam;
    }

    /**
     * The composite is set to null rather than reused because an unsubscribed
     * CompositeSubscription immediately unsubscribes anything added to it later; the next
     * attachView creates a fresh one.
     */
    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    /**
     * Requests the preview for one task info id and, depending on the response, shows dates and
     * the type list, a warning or an incomplete-exercise notice. attachView must have run first,
     * since the subscription is added to the composite it creates.
     */
    @Override
    public void loadPreview(long taskInfoId) {
        Subscription subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .previewTask(buildTaskInfoIdParam(taskInfoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<HomeworkPreviewEntity>>() {
                    // Asks the composite to drop this subscriber once the stream ends; the null
                    // check covers a completion that arrives after detachView has cleared the
                    // composite.
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandler converts the throwable, and only the resulting message
                        // text reaches the view.
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showMessage(tipText);
                    }

                    @Override
                    public void onNext(ResponseEntity<HomeworkPreviewEntity> responseEntity) {
                        // There are four outcomes. A complete exercise with at least one type
                        // shows the dates, then the list. A complete exercise with a null or empty
                        // list shows a warning. An incomplete exercise shows a notice. A failed or
                        // data-less response shows the server message.
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            boolean exerciseComplete = responseEntity.getData().isExerciseComplete();
                            if (exerciseComplete) {
                                if (responseEntity.getData().getExerciseTypeViews() != null &&
                                        responseEntity.getData().getExerciseTypeViews().size() > 0) {
                                    view.showHandOutTimes(responseEntity.getData().getPushDate(),
                                            responseEntity.getData().getDueSubmitDate());
                                    view.showTypeList(responseEntity.getData().getExerciseTypeViews());
                                } else {
                                    view.showWarning(responseEntity.getMsg());
                                }
                            } else {
                                view.showExerciseIncomplete(responseEntity.getMsg());
                            }
                        } else {
                            view.showMessage(responseEntity.getMsg());
                        }
                    }
                });
        // Tracked so that detachView can cancel the request if the screen goes away before the
        // response arrives.
        subscriptions.add(subscription);
    }

    /**
     * Sends the same previewTask request as loadPreview but feeds a refresh path. A complete
     * exercise passes its type list straight to showExerciseTypes, even when that list is empty.
     * An incomplete one shows a warning, and failures of either kind go to showRefreshError.
     */
    @Override
    public void loadExerciseTypes(long taskInfoId) {
        Subscription subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .previewTask(buildTaskInfoIdParam(taskInfoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<HomeworkPreviewEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showRefreshError(tipText);
                    }

                    @Override
                    public void onNext(ResponseEntity<HomeworkPreviewEntity> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            boolean exerciseComplete = responseEntity.getData().isExerciseComplete();
                            if (exerciseComplete) {
                                view.showExerciseTypes(responseEntity.getData().getExerciseTypeViews());
                            } else {
                                view.showWarning(responseEntity.getMsg());
                            }
                        } else {
                            view.showRefreshError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Deletes the online task with this task id. Success passes the server message to
     * onHomeworkDeleted, while a failed response and a thrown error both go to showDeleteError.
     */
    @Override
    public void deleteHomework(long taskId) {
        Subscription subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .deleteOnlineTask(buildTaskIdParam(taskId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showDeleteError(tipText);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.onHomeworkDeleted(responseEntity.getMsg());
                        } else {
                            view.showDeleteError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Updates the push and due-submit times of one task info id. Either time can be passed as zero
     * or less to leave it out of the request, as buildUpdateDateTimeParam shows.
     */
    @Override
    public void updateHandOutTime(long taskInfoId, long pushDateTime, long submitDateTime) {
        Subscription subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .updateDueDate(buildUpdateDateTimeParam(taskInfoId, pushDateTime, submitDateTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showToast(tipText);
                    }

                    // The view gets the times that were requested, not values read back from the
                    // server. A zero that was left out of the request still reaches
                    // onHandOutTimeUpdated as zero.
                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.onHandOutTimeUpdated(pushDateTime, submitDateTime, responseEntity.getMsg());
                        } else {
                            view.showToast(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Fetches the commit status for a task. The subscriber receives CommitStatusEntity directly,
     * which supplies isSuccess, getData and getMsg itself.
     */
    @Override
    public void loadCommitStatus(long taskId) {
        Subscription subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .fetchCommitStatus(buildTaskIdParam(taskId))
                .subscribeOn(Schedulers.io())// 执行发生在io线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommitStatusEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showCommitStatusError(tipText);
                    }

                    @Override
                    public void onNext(CommitStatusEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showCommitStatus(responseEntity.getData());
                        } else {
                            view.showCommitStatusError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Binds the view and gives it this presenter through setPresenter. The composite is created
     * only if absent, so attaching again without detaching keeps pending requests, while attaching
     * after detachView starts with a new, empty composite.
     */
    @Override
    public void attachView(@NonNull PreviewContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
