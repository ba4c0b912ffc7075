/*
 * Fetches correction-rate lists from the report API, either by task id or by exam number, group
 * and subject, and hands each response to the view. attachView must come first: it stores the
 * view, makes this object the view's presenter and creates the CompositeSubscription that every
 * request is added to. A load before attachView, or after detachView, fails on that null field.
 * Requests run on the IO scheduler and results arrive on the Android main thread, where the view
 * is called.
 */
package com.belderen.teacher.report.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.exercisebank.request.TaskIdRequestParam;
import com.belderen.teacher.newreport.report.entity.CorrectionRateEntity;
import com.belderen.teacher.newreport.report.request.ExamCorrectRateParam;
import com.belderen.teacher.report.contract.CorrectionRateContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CorrectionRatePresenterImpl implements CorrectionRateContract.CorrectionRatePresenter {

    /**
     * Set by attachView and cleared by detachView; every response callback reports through it.
     */
    private CorrectionRateContract.CorrectionRateView view;
    /**
     * Collects the in-flight requests so detachView can cancel them all at once; it is null until
     * attachView.
     */
    private CompositeSubscription subscription;


    private TaskIdRequestParam buildTaskIdParam(long taskId) {
        TaskIdRequestParam param = new TaskIdRequestParam();
        param.setTaskId(taskId);
        return param;
    }

    /**
     * subjectId is sent as the subject organ enum field of the request.
     */
    private ExamCorrectRateParam buildCorrectRateParam(final String examNo, final long groupId, final int subjectId) {
        ExamCorrectRateParam param = new ExamCorrectRateParam();
        param.setExamNo(examNo);
        param.setGroupId(groupId);
        param.setSubjectOrganEnum(subjectId);
        return param;
    }

    @Override
    public void loadCorrectionRateByTask(long taskId) {

        subscription.add(ApiClient.createReportApi(ReportApi.class).fetchTaskGradeProgress(buildTaskIdParam(taskId))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<CorrectionRateEntity>() {
                    @Override
                    public void onNext(CorrectionRateEntity entity) {
                        // A successful reply with a non-empty list shows the rates, and one with a
                        // null or empty list shows the server message as an empty state. On
                        // failure the entity's empty flag decides between empty state and error,
                        // so a failed reply marked empty with message m gives showEmpty(m) rather
                        // than showError(m).
                        if (entity.isSuccess()) {
                            if (entity.getData() != null && entity.getData().size() > 0) {
                                view.showCorrectionRates(entity.getData());
                            } else {
                                view.showEmpty(entity.getMsg());
                            }
                        } else {
                            if (entity.isEmpty()) {
                                view.showEmpty(entity.getMsg());
                            } else {
                                view.showError(entity.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onCompleted() {
                        // detachView sets subscription to null, so the removal is skipped once the
                        // presenter has been detached.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself arrive here instead of onNext; they are
                        // turned into an ApiException whose message is shown as an error.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }
                }));
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels pending requests, so no callback reaches the view after it is
        // cleared.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadCorrectionRateByExam(String examNo, long groupId, int subjectId) {
        // Same flow and result handling as loadCorrectionRateByTask, but this one calls
        // fetchGradeProgress with the exam parameters.
        subscription.add(ApiClient.createReportApi(ReportApi.class).fetchGradeProgress(buildCorrectRateParam(examNo, groupId, subjectId))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<CorrectionRateEntity>() {
                    @Override
                    public void onNext(CorrectionRateEntity entity) {
                        if (entity.isSuccess()) {
                            if (entity.getData() != null && entity.getData().size() > 0) {
                                view.showCorrectionRates(entity.getData());
                            } else {
                                view.showEmpty(entity.getMsg());
                            }
                        } else {
                            if (entity.isEmpty()) {
                                view.showEmpty(entity.getMsg());
                            } else {
                                view.showError(entity.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }
                }));
    }


    @Override
    public void attachView(@NonNull CorrectionRateContract.CorrectionRateView view) {
        this.view = view;
        this.view.setPresenter(this);
        // The composite is only created when missing, so attaching again keeps the current one;
        // after detachView a fresh one is made.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }
}
