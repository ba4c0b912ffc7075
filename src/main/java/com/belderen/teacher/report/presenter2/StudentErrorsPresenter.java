/*
 * Loads a student's wrong answers for a task and subject and shows them on the attached view. Both
 * loads build their request with createErrorsParam and share the same result handling, while
 * loadErrorDetail calls a different endpoint and never sends a group. attachView creates the
 * CompositeSubscription the loads add to and must run first; detachView cancels pending requests
 * and drops the view.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.newreport.reportdetail.entity.StudentErrorsEntity;
import com.belderen.teacher.newreport.reportdetail.request.StudentErrorsParam;
import com.belderen.teacher.report.contract2.StudentErrorsContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StudentErrorsPresenter implements StudentErrorsContract.Presenter {
    /**
     * Null until attachView and after detachView; the onCompleted callbacks check for null before
     * removing themselves.
     */
    private CompositeSubscription subscriptions;
    private StudentErrorsContract.View2 view;

    /**
     * groupId is only set when positive, so 0 or a negative value leaves the param's group unset;
     * loadErrorDetail passes 0, so its requests never carry a group.
     */
    private StudentErrorsParam createErrorsParam(long taskId, long studentId, long groupId, int subject) {
        StudentErrorsParam param = new StudentErrorsParam();
        param.setTaskId(taskId);
        param.setStudentId(studentId);
        if (groupId > 0) {
            param.setGroupId(groupId);
        }
        param.setSubject(subject);
        return param;
    }

    @Override
    public void loadStudentErrors(long taskId, long studentId, long groupId, int subject) {
        // Calls the task-level errors endpoint with the caller's group; the Subscriber removes
        // itself from the composite on completion.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .getTaskStudentErrors(createErrorsParam(taskId, studentId, groupId, subject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentErrorsEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is ignored and a fixed message is shown as a warning, not
                        // as an error.
                        view.showWarning("请求失败");
                    }

                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(StudentErrorsEntity errorsEntity) {
                        // Assumes data is present on success. A non-null but empty error list is
                        // shown as an error with the server message, while a null list still
                        // passes the whole data object to showStudentErrors.
                        if (errorsEntity.isSuccess()) {
                            if (errorsEntity.getData().getStudentErrorList() != null
                                    && errorsEntity.getData().getStudentErrorList().size() == 0) {
                                view.showError(errorsEntity.getMsg());
                            } else {
                                view.showStudentErrors(errorsEntity.getData());
                            }
                        } else {
                            // A rejected response flagged as empty is shown as an error; any other
                            // rejection is a warning.
                            if (errorsEntity.isEmpty()) {
                                view.showError(errorsEntity.getMsg());
                            } else {
                                view.showWarning(errorsEntity.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadErrorDetail(long taskId, long studentId, int subject) {
        // Same result handling as loadStudentErrors, against the getStudentErrors endpoint and
        // with no group sent.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .getStudentErrors(createErrorsParam(taskId, studentId, 0, subject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentErrorsEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        view.showWarning("请求失败");
                    }

                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(StudentErrorsEntity errorsEntity) {
                        // Same branching as in loadStudentErrors: an empty list is an error, a
                        // null list still reaches showStudentErrors.
                        if (errorsEntity.isSuccess()) {
                            if (errorsEntity.getData().getStudentErrorList() != null
                                    && errorsEntity.getData().getStudentErrorList().size() == 0) {
                                view.showError(errorsEntity.getMsg());
                            } else {
                                view.showStudentErrors(errorsEntity.getData());
                            }
                        } else {
                            if (errorsEntity.isEmpty()) {
                                view.showError(errorsEntity.getMsg());
                            } else {
                                view.showWarning(errorsEntity.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Cancels every pending request and nulls the composite; a later attachView builds a new
        // one.
        if (this.subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.view = null;
    }

    @Override
    public void attachView(@NonNull StudentErrorsContract.View2 view) {
        // Registers this presenter on the view and creates the composite only when absent, so a
        // repeated attach keeps pending requests.
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
