/*
 * Fetches a student's per-question rates for one task, group and subject. Homework uses the
 * task-report endpoint and exams use the exam-report endpoint, and both are built from the same
 * param. It keeps its own view and subscription set instead of extending ReplyPresenter. load
 * subscribes on the io scheduler and delivers on the main thread. detachView clears the
 * subscriptions and nulls the view, and both callbacks check the view first, so a late reply is
 * dropped.
 */
package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.RateAnalysisContract;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;
import com.belderen.teacher.newreport.reportdetail.request.StudentQuestionRateParam;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a student's question rates: a homework's from the task report, an exam's from the exam
 * report. An empty list or an empty answer goes to showEmptyMessage, a failure to showError.
 */
public class RateAnalysisPresenter implements RateAnalysisContract.Presenter {
    private RateAnalysisContract.View2 view;
    /**
     * Collects every load so that detachView can unsubscribe them together. clear() leaves the set
     * usable for a later attach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(@NonNull RateAnalysisContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    @Override
    public void loadHomeworkQuestionRates(long taskId, long groupId, long studentId, int subject) {
        load(ApiClient.createReportApi(ReportApi.class).fetchStudentTaskReport(param(taskId, groupId, studentId, subject)));
    }

    @Override
    public void loadExamQuestionRates(long taskId, long groupId, long studentId, int subject) {
        load(ApiClient.createReportApi(ReportApi.class).fetchExamReportForStudent(param(taskId, groupId, studentId, subject)));
    }

    /**
     * Builds the single param shape that both rate endpoints accept.
     */
    private StudentQuestionRateParam param(long taskId, long groupId, long studentId, int subject) {
        StudentQuestionRateParam param = new StudentQuestionRateParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        param.setStudentId(studentId);
        param.setSubject(subject);
        return param;
    }

    private void load(Observable<StudentQuestionRateEntity> request) {
        subscriptions.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentQuestionRateEntity>() {
                    @Override
                    public void onNext(StudentQuestionRateEntity entity) {
                        // Drops a reply that arrives after detachView has nulled the view.
                        if (view == null) {
                            return;
                        }
                        // Rates are shown only when the reply succeeded and its list is both
                        // non-null and non-empty.
                        if (entity.isSuccess() && entity.getData() != null
                                && entity.getData().getExerciseAnalysisList() != null
                                && !entity.getData().getExerciseAnalysisList().isEmpty()) {
                            view.showQuestionRates(entity.getData().getExerciseAnalysisList());
                        } else if (entity.isSuccess() || entity.isEmpty()) {
                            view.showEmptyMessage(entity.getMsg());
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
                            // Transport failures are turned into a message by ExceptionHandler,
                            // and that message reaches the view only while it is attached.
                            view.showError(ExceptionHandler.toApiException(e).message);
                        }
                    }
                }));
    }
}
