/*
 * Drives a student's report screen. It loads a homework report head and an exam report, and
 * follows or unfollows a student through four attention endpoints, sending each outcome to a bound
 * view on the main thread. Every request is added to the composite that attachView creates, so
 * attachView must come before any other call. detachView cancels pending requests and clears the
 * composite, the subscription field and the view. The two load methods also record their request
 * in the shared subscription field before adding it to the composite. The attention methods add
 * theirs directly.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.newreport.reportdetail.request.AttentionStudentParam;
import com.belderen.teacher.newreport.reportdetail.request.StudentExamReportParam;
import com.belderen.teacher.newreport.reportdetail.request.StudentSimpleReportRequestParam;
import com.belderen.teacher.report.contract2.StudentReportContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StudentReportPresenter implements StudentReportContract.Presenter {
    /**
     * Holds only the latest request started by loadHomeworkReportHead or loadStudentReport. Each call
     * overwrites it, and each onCompleted removes only its own request.
     */
    private Subscription subscription;
    /**
     * Created by attachView when absent and set to null by detachView, so each reattach starts
     * with a composite that accepts new requests.
     */
    private CompositeSubscription subscriptions;
    /**
     * The callbacks use it directly, and detachView unsubscribes before clearing it.
     */
    private StudentReportContract.View2 view;

    /**
     * Request for loadStudentReport. examNo is passed through as given, null included.
     */
    private StudentExamReportParam buildExamReportParam(String examNo, long taskId, long groupId, long studentId) {
        StudentExamReportParam param = new StudentExamReportParam();
        param.setExamNo(examNo);
        param.setStudentId(studentId);
        param.setGroupId(groupId);
        param.setTaskId(taskId);
        return param;
    }

    /**
     * Request for loadHomeworkReportHead: the same ids as the exam request, without the exam
     * number.
     */
    private StudentSimpleReportRequestParam buildSimpleReportParam(long taskId, long groupId, long studentId) {
        StudentSimpleReportRequestParam param = new StudentSimpleReportRequestParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        param.setStudentId(studentId);
        return param;
    }

    /**
     * Shared by all four attention calls, which differ only in endpoint and in how they report
     * failure.
     */
    private AttentionStudentParam buildAttentionParam(long teacherId, long studentId) {
        AttentionStudentParam param = new AttentionStudentParam();
        param.setTeacherId(teacherId);
        param.setStudentId(studentId);
        return param;
    }


    @Override
    public void cancelTaskAttention(long teacherId, long studentId) {
        // Transport and server failures both go to showEmptyError here, as in cancelAttention. The
        // two attend methods use showWarning instead.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).cancelTaskAttention(buildAttentionParam(teacherId, studentId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Completion may arrive after detachView has nulled the composite, so the
                        // guard comes before asking it to remove this subscriber.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Converted so the view gets the ApiException message rather than the raw
                        // throwable.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showEmptyError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // Success passes only the server message through showEmptyState. No
                            // payload is read from the response.
                            view.showEmptyState(responseEntity.getMsg());
                        } else {
                            view.showEmptyError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attendStudent(long teacherId, long studentId) {
        // attendStudent and attendTaskStudent differ only in endpoint. Both show success through
        // showEmptyState and failures through showWarning.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).attentionStudent(buildAttentionParam(teacherId, studentId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // The guard covers a composite already cleared by detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showWarning(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showEmptyState(responseEntity.getMsg());
                        } else {
                            view.showWarning(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Unsubscribing first stops pending callbacks before the view they call is cleared.
        // Nulling the composite lets the next attachView create a new one, since an unsubscribed
        // composite would cancel anything added later.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        // The field only points at a request that was also in the composite, which has just been
        // unsubscribed.
        subscription = null;
        view = null;
    }


    @Override
    public void loadHomeworkReportHead(long taskId, long groupId, long studentId) {
        // The request is stored in subscription and then added to the composite. Without a prior
        // attachView the add throws a NullPointerException.
        subscription = ApiClient.createReportApi(ReportApi.class).fetchStudentTaskReportHead(buildSimpleReportParam(taskId, groupId, studentId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StudentSimpleReportEntity>() {
                    @Override
                    public void onCompleted() {
                        // Completion can come after detachView has set the composite to null.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // showInfo carries both transport and server failure messages for the head
                        // request.
                        view.showInfo(apiException.message);
                    }

                    @Override
                    public void onNext(StudentSimpleReportEntity studentSimpleReportEntity) {
                        if (studentSimpleReportEntity.isSuccess()) {
                            // getData() is forwarded as is. No null or emptiness check is made on
                            // a successful response.
                            view.showSimpleReport(studentSimpleReportEntity.getData());
                        } else {
                            view.showInfo(studentSimpleReportEntity.getMsg());
                        }
                    }
                });
        // Adding to the composite lets detachView cancel this request.
        subscriptions.add(subscription);
    }

    @Override
    public void attendTaskStudent(long teacherId, long studentId) {
        // Same flow as attendStudent, against the task-level attention endpoint.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).attentionTaskStudent(buildAttentionParam(teacherId, studentId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Guards against a composite already nulled by detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showWarning(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showEmptyState(responseEntity.getMsg());
                        } else {
                            view.showWarning(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadStudentReport(String examNo, long taskId, long groupId, long studentId) {
        // Overwrites subscription even if a loadHomeworkReportHead request is still running.
        subscription = ApiClient.createReportApi(ReportApi.class).fetchStudentExamReport(buildExamReportParam(examNo, taskId, groupId, studentId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentExamReportEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // Both transport and server failures for the exam report go to showRetry.
                        view.showRetry(apiException.message);
                    }

                    @Override
                    public void onNext(StudentExamReportEntity studentExamReportEntity) {
                        if (studentExamReportEntity.isSuccess()) {
                            // The data is forwarded unchecked, as in loadHomeworkReportHead.
                            view.showExamReport(studentExamReportEntity.getData());
                        } else {
                            view.showRetry(studentExamReportEntity.getMsg());
                        }
                    }
                });
        // Registered with the composite so that detachView can cancel it.
        subscriptions.add(subscription);
    }

    @Override
    public void cancelAttention(long teacherId, long studentId) {
        // Same as cancelTaskAttention against the other endpoint, with the same mapping to
        // showEmptyState and showEmptyError.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).cancelAttention(buildAttentionParam(teacherId, studentId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // The null check covers completion arriving after detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showEmptyError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showEmptyState(responseEntity.getMsg());
                        } else {
                            view.showEmptyError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull StudentReportContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        // Keeps an existing composite, so a second attachView without detachView leaves earlier
        // requests in place.
        if (this.subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
