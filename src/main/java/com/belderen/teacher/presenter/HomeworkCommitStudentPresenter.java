/*
 * Fetches student lists for a task and group from the HomeworkApi on the io scheduler and delivers
 * them on the Android main thread to a StudentContract view. Both load methods add their
 * subscriber to one CompositeSubscription that attachView creates, so attachView has to be called
 * before either load. detachView unsubscribes that composite and clears the view. Each response is
 * sent to showStudents, showNoStudents or showMessage depending on success and on whether the
 * student list has entries.
 */
package com.belderen.teacher.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.entity.HomeworkCommitStudentEntity;
import com.belderen.teacher.homework.request.TaskInfoIdGroupIdParam;
import com.belderen.teacher.homework.contract.StudentContract;
import com.belderen.teacher.homework.store.MarkingState;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Two requests feed one view. loadStudents uses listUnCommitStudents, and loadCommittedStudents uses
 * listCommitStudents and also fills the shared marking state.
 */
public class HomeworkCommitStudentPresenter implements StudentContract.Presenter {

    /**
     * Set by attachView and cleared by detachView. The callbacks use it without a null check, so
     * they depend on detachView cancelling requests first.
     */
    private StudentContract.View2 view;
    /**
     * Created in attachView and nulled in detachView. It is replaced rather than reused because an
     * unsubscribed composite would at once cancel anything added to it afterwards.
     */
    private CompositeSubscription subscription;

    /**
     * Both requests send the same task-and-group parameter, built fresh for each call.
     */
    private TaskInfoIdGroupIdParam buildTaskInfoParam(long taskInfoId, long groupId) {
        TaskInfoIdGroupIdParam param = new TaskInfoIdGroupIdParam();
        param.setTaskInfoId(taskInfoId);
        param.setGroupId(groupId);
        return param;
    }

    @Override
    public void loadStudents(long taskInfoId, long groupId) {
        // The plain Observer does nothing in onCompleted, so the finished subscription stays in
        // the composite until detachView clears it.
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class).listUnCommitStudents(buildTaskInfoParam(taskInfoId, groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeworkCommitStudentEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are converted to an ApiException so that only its message
                        // reaches the view.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showMessage(apiException.message);
                    }

                    @Override
                    public void onNext(HomeworkCommitStudentEntity responseEntity) {
                        // A non-success response and a transport failure both go to showMessage. A
                        // successful but empty list goes to showNoStudents.
                        if (responseEntity.isSuccess()) {
                            if (responseEntity.getData() != null && responseEntity.getData().getStudentsInfo() != null
                                    && responseEntity.getData().getStudentsInfo().size() > 0) {
                                view.showStudents(responseEntity.getData().getStudentsInfo());
                            } else {
                                view.showNoStudents(responseEntity.getMsg());
                            }
                        } else {
                            view.showMessage(responseEntity.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void loadCommittedStudents(long taskInfoId, long groupId) {
        // The committed list also sets the subjective flag and fills MarkingState, neither of
        // which loadStudents touches.
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class).listCommitStudents(buildTaskInfoParam(taskInfoId, groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeworkCommitStudentEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showMessage(apiException.message);
                    }

                    @Override
                    public void onNext(HomeworkCommitStudentEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // setHasSubjective runs whenever data is present, even when the
                            // student list is empty, so the view gets the flag before it shows
                            // either the students or the empty state.
                            if (responseEntity.getData() != null) {
                                view.setHasSubjective(responseEntity.getData().isHasSubjective());
                            }
                            // Only a non-empty list is written to MarkingState. A null or empty
                            // list leaves the students stored earlier untouched and goes to
                            // showNoStudents.
                            if (responseEntity.getData() != null && responseEntity.getData().getStudentsInfo() != null
                                    && responseEntity.getData().getStudentsInfo().size() > 0) {
                                // 填充阅卷学生信息
                                MarkingState.getInstance().setStudents(responseEntity.getData().getStudentsInfo());
                                view.showStudents(responseEntity.getData().getStudentsInfo());
                            } else {
                                view.showNoStudents(responseEntity.getMsg());
                            }
                        } else {
                            // A non-success response shares showMessage with transport failures
                            // from onError.
                            view.showMessage(responseEntity.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void attachView(@NonNull StudentContract.View2 view) {
        this.view = view;
        view.setPresenter(this);

        // The composite is created only when absent, so a second attach without a detach keeps the
        // pending requests.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscription != null) {
            // Cancels both kinds of request still in flight, then nulls the field so the next
            // attach creates a new composite.
            subscription.unsubscribe();
            subscription = null;
        }

        view = null;
    }
}
