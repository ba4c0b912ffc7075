/*
 * Loads paper analysis for either a task or an exam and pushes the scoring mode, order id, and
 * exercise list into a bound view. attachView creates the CompositeSubscription that both loads
 * add their requests to. Each load runs its query on the io scheduler and handles callbacks on the
 * main thread. The two onNext handlers are identical. detachView cancels pending requests and
 * clears the view.
 */
package com.belderen.teacher.analysis.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.newreport.reportanalysis.request.ExamPaperAnalysisParam;
import com.belderen.teacher.newreport.reportdetail.request.TaskPaperAnalysisParam;
import com.belderen.teacher.analysis.contract.ExamPaperContract;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <p>Description  : 试卷分析 Presenter.</p>
 */

public class PaperAnalysisPresenter implements ExamPaperContract.ExamPaperPresenter {

    /**
     * view and subscriptions are valid only between attachView and detachView. subscription holds
     * the request from whichever load ran last.
     */
    private ExamPaperContract.ExamPaperView view;
    private Subscription subscription;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull ExamPaperContract.ExamPaperView view) {
        this.view = view;
        view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        subscription = null;
        view = null;
    }

    /**
     * Loads the paper analysis for one task and group. Unlike loadExamPaperAnalysis, it sends no
     * exam number and calls the task endpoint.
     */
    @Override
    public void loadTaskPaperAnalysis(long schoolId, long taskId, long groupId) {
        TaskPaperAnalysisParam paperStatParam = buildTaskParam(schoolId, taskId, groupId);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        final Subscription[] request = new Subscription[1];
        // Assigning the array in the same expression makes request[0] available to onCompleted,
        // which runs later on the main thread.
        subscription = request[0] = reportApi.fetchTaskPaperAnalysis(paperStatParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamPaperAnalysisEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(request[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(ExamPaperAnalysisEntity result) {
                        // Unlike the other presenters here, the exercise list is not checked: any
                        // successful response with data is shown, even if the list is null or
                        // empty.
                        if (result.isSuccess() && result.getData() != null) {
                            // Both setters run before showExerciseInfos, so the view already holds
                            // the scoring mode and order id when it receives the list.
                            view.setJudgeByScore(result.getData().isJudgeByScore());
                            view.setOrderId(result.getData().getOrderId());
                            view.showExerciseInfos(result.getData().getExerciseInfoViews());
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                });

        // Throws if attachView has not run, because subscriptions is still null.
        subscriptions.add(subscription);
    }

    /**
     * Handles the response the same way as loadTaskPaperAnalysis, but the request also carries examNo
     * and goes to the exam endpoint.
     */
    @Override
    public void loadExamPaperAnalysis(long schoolId, String examNo, long taskId, long groupId) {
        ExamPaperAnalysisParam paperStatParam = buildExamParam(schoolId, examNo, taskId, groupId);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        final Subscription[] request = new Subscription[1];
        subscription = request[0] = reportApi.fetchExamPaperAnalysis(paperStatParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamPaperAnalysisEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(request[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(ExamPaperAnalysisEntity result) {
                        if (result.isSuccess() && result.getData() != null) {
                            view.setJudgeByScore(result.getData().isJudgeByScore());
                            view.setOrderId(result.getData().getOrderId());
                            view.showExerciseInfos(result.getData().getExerciseInfoViews());
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Sets taskId and groupId only; the task endpoint gets no exam number.
     */
    private TaskPaperAnalysisParam buildTaskParam(long schoolId, long taskId, long groupId) {
        TaskPaperAnalysisParam analysisParam = new TaskPaperAnalysisParam();
        analysisParam.setSchoolId(schoolId);
        analysisParam.setTaskId(taskId);
        analysisParam.setGroupId(groupId);
        return analysisParam;
    }

    /**
     * Carries the same fields as buildTaskParam plus examNo, which is passed through even when
     * null.
     */
    private ExamPaperAnalysisParam buildExamParam(long schoolId, String examNo, long taskId, long groupId) {
        ExamPaperAnalysisParam analysisParam = new ExamPaperAnalysisParam();
        analysisParam.setSchoolId(schoolId);
        analysisParam.setExamNo(examNo);
        analysisParam.setTaskId(taskId);
        analysisParam.setGroupId(groupId);
        return analysisParam;
    }
}
