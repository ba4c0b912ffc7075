/*
 * Loads exercise data for a homework task through the teacher HomeworkApi and sends each result to
 * one of the ExerciseContract.View2 callbacks. Each request runs on the io scheduler, is observed
 * on the Android main thread, and is added to a CompositeSubscription. attachView must run before
 * any load method, because it creates that subscription and each load adds to it without checking.
 * detachView unsubscribes every pending request and clears the view. Two of the load methods send
 * the same student exercise log request and differ only in which view callbacks they use.
 */
package com.belderen.teacher.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.entity.HomeworkExerciseEntity;
import com.belderen.teacher.homework.request.HomeworkExerciseRequestParam;
import com.belderen.teacher.homework.request.TaskInfoIdStudentIdParam;
import com.belderen.teacher.homework.contract.ExerciseContract;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ExerciseDetailPresenter implements ExerciseContract.Presenter {

    /**
     * Set by attachView and cleared by detachView. The callbacks use it without a null check, so
     * they rely on the unsubscribe in detachView to stop delivery first.
     */
    private ExerciseContract.View2 view;
    /**
     * Created in attachView only when null. detachView nulls it so the next attach builds a fresh
     * one, because in RxJava 1 an unsubscribed CompositeSubscription immediately unsubscribes
     * anything added to it later.
     */
    private CompositeSubscription subscription;

    /**
     * The request takes a list of question ids, so the single id is wrapped. For taskInfoId 5 and
     * questionId 9, it sends taskInfoId 5 with questionIds [9].
     */
    private HomeworkExerciseRequestParam buildExerciseParam(long taskInfoId, long questionId) {
        HomeworkExerciseRequestParam param = new HomeworkExerciseRequestParam();
        param.setTaskInfoId(taskInfoId);
        List<Long> list = new ArrayList<>();
        list.add(questionId);
        param.setQuestionIds(list);
        return param;
    }

    /**
     * Builds the task-plus-student parameter used by both loadExerciseDetail and
     * loadExerciseStats, making a new object for each call.
     */
    private TaskInfoIdStudentIdParam buildTaskStudentParam(long taskInfoId, long studentId) {
        TaskInfoIdStudentIdParam parameter = new TaskInfoIdStudentIdParam();
        parameter.setTaskInfoId(taskInfoId);
        parameter.setStudentId(studentId);
        return parameter;
    }

    @Override
    public void loadExercises(long taskInfoId, long questionId) {
        // Fetches the answer info for one question of the task. The returned subscription goes
        // into the composite so detachView can cancel the request.
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class).fetchExerciseAnswerInfo(buildExerciseParam(taskInfoId, questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<HomeworkExerciseEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Removing the finished subscriber keeps completed requests from piling up
                        // in the composite. The null check covers the field having been cleared by
                        // detachView.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is converted to an ApiException, so the view gets a message
                        // string instead of the Throwable.
                        String message = ExceptionHandler.toApiException(e).message;
                        view.showLoadError(message);
                    }

                    @Override
                    public void onNext(ResponseEntity<HomeworkExerciseEntity> responseEntity) {
                        // A non-success response sends the server message to showLoadError, the
                        // same callback onError uses, so the view sees both failure kinds the same
                        // way.
                        if (responseEntity.isSuccess()) {
                            boolean isComplete = responseEntity.getData().isExerciseComplete();
                            // There are three outcomes. Complete with exercises shows them,
                            // complete but empty shows a message, and incomplete shows a notice
                            // whatever the list holds.
                            if (isComplete && responseEntity.getData().getExerciseInfoViews() != null && responseEntity.getData().getExerciseInfoViews().size() > 0) {
                                view.showExercises(responseEntity.getData().getExerciseInfoViews());
                            } else if (isComplete) {
                                view.showMessage(responseEntity.getMsg());
                            } else {
                                view.showExerciseIncomplete(responseEntity.getMsg());
                            }
                        } else {
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void loadExerciseDetail(long taskInfoId, long studentId) {
        // Requests the student's exercise log for the task. Both transport failures and
        // non-success responses here go to showDetailLoadError, not showLoadError.
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class).fetchStudentExerciseLog(buildTaskStudentParam(taskInfoId, studentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<HomeworkExerciseEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = ExceptionHandler.toApiException(e).message;
                        view.showDetailLoadError(message);
                    }

                    @Override
                    public void onNext(ResponseEntity<HomeworkExerciseEntity> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // Unlike loadExercises, there is no completeness check. Any non-empty
                            // list goes to showDetails, and a null or empty list goes to
                            // showMessage.
                            if (responseEntity.getData().getExerciseInfoViews() != null && responseEntity.getData().getExerciseInfoViews().size() > 0) {
                                view.showDetails(responseEntity.getData().getExerciseInfoViews());
                            } else {
                                view.showMessage(responseEntity.getMsg());
                            }
                        } else {
                            view.showDetailLoadError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull ExerciseContract.View2 view) {
        // Registers this presenter with the view before the subscription is created. The composite
        // is made only when absent, so attaching twice without detaching keeps the pending
        // requests.
        this.view = view;
        view.setPresenter(this);

        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            // Unsubscribing the composite cancels every request still in flight. The field is then
            // nulled so a later attachView starts with a fresh composite.
            subscription.unsubscribe();
            subscription = null;
        }

        // The view is cleared only after the requests are cancelled, so no callback runs against a
        // view that has been let go.
        view = null;
    }

    @Override
    public void loadExerciseStats(long taskInfoId, long studentId) {
        // Same request as loadExerciseDetail. Results go to showExercises, and failures go to
        // showLoadError instead of showDetailLoadError.
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class).fetchStudentExerciseLog(buildTaskStudentParam(taskInfoId, studentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<HomeworkExerciseEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = ExceptionHandler.toApiException(e).message;
                        view.showLoadError(message);
                    }

                    @Override
                    public void onNext(ResponseEntity<HomeworkExerciseEntity> responseEntity) {
                        // Empty lists are handled as in loadExerciseDetail, but a non-empty list
                        // is shown through showExercises, and non-success goes to showLoadError.
                        if (responseEntity.isSuccess()) {
                            if (responseEntity.getData().getExerciseInfoViews() != null && responseEntity.getData().getExerciseInfoViews().size() > 0) {
                                view.showExercises(responseEntity.getData().getExerciseInfoViews());
                            } else {
                                view.showMessage(responseEntity.getMsg());
                            }
                        } else {
                            view.showLoadError(responseEntity.getMsg());
                        }
                    }
                }));
    }
}
