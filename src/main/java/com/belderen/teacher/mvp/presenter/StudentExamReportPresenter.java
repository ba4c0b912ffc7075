/*
 * Loads one student's exam report by exam number, student, group and task, then shows the report
 * or an error. It keeps its own view and subscription set instead of extending ReplyPresenter. The
 * request runs on the io scheduler and its result is delivered on the main thread. detachView
 * clears pending subscriptions before nulling the view, and both callbacks check the view first.
 */
package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.StudentExamReportContract;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.newreport.reportdetail.request.StudentExamReportParam;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a student's exam report; a failed answer goes to showError with the server's message.
 */
public class StudentExamReportPresenter implements StudentExamReportContract.ReportPresenter {
    private StudentExamReportContract.ReportView view;
    /**
     * Holds pending requests so that detachView can unsubscribe them. Each call to
     * loadStudentExamReport adds one more.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(@NonNull StudentExamReportContract.ReportView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    @Override
    public void loadStudentExamReport(String examNo, long studentId, long groupId, long taskId) {
        // The param carries the string examNo alongside the numeric ids.
        StudentExamReportParam param = new StudentExamReportParam();
        param.setExamNo(examNo);
        param.setStudentId(studentId);
        param.setGroupId(groupId);
        param.setTaskId(taskId);
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).fetchStudentExamReport(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentExamReportEntity>() {
                    @Override
                    public void onNext(StudentExamReportEntity entity) {
                        // Skips a reply that arrives after detachView.
                        if (view == null) {
                            return;
                        }
                        // A successful reply without data is treated as an error, so showReport
                        // never receives null.
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.showReport(entity.getData());
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // ExceptionHandler maps the Throwable to a readable message before it
                            // is shown.
                            view.showError(ExceptionHandler.toApiException(e).message);
                        }
                    }
                }));
    }
}
