/*
 * Drives the screen for problem papers raised during marking: it lists them for a task, loads one
 * paper's record, saves a score for it and sends it back to judging. Each method starts a request
 * on the io scheduler, delivers the reply on the Android main thread and adds its subscription to
 * one CompositeSubscription. attachView creates that composite and detachView unsubscribes and
 * clears it, so every load or submit needs attachView first. Two extra handles let cancel drop the
 * latest score or back-to-judge request and the latest record request, leaving the catalog load
 * running. In each flow, a reply the server refuses and a network error reach the same view
 * method.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.ProblemExamQuestionCatalogEntity;
import com.belderen.teacher.examination.entity.ProblemExamQuestionRecordEntity;
import com.belderen.teacher.examination.request.BackProblemJudgeParam;
import com.belderen.teacher.examination.request.ProblemExamQuestionRecordParam;
import com.belderen.teacher.examination.request.SubmitProblemExamQuestionRecordParam;
import com.belderen.teacher.examination.request.TaskInfoIdParam;
import com.belderen.teacher.contract2.ProblemExamQuestionContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * <p>
 * 问题试卷（阅卷中的异常问题）
 */

public class ProblemExamPresenter implements ProblemExamQuestionContract.ProblemExamQuestionPresenter {
    /**
     * Set by attachView and cleared by detachView; all callbacks report to it.
     */
    private ProblemExamQuestionContract.ProblemExamQuestionView view;
    /**
     * Null before attachView and after detachView; every request method adds to it, so each needs
     * it non-null.
     */
    private CompositeSubscription subscriptions;
    /**
     * Shared by saveQuestionScore and sendBackToJudge: whichever ran last owns this handle, so
     * cancel can only remove the newest of the two requests.
     */
    private Subscription scoreSubscription;
    /**
     * Holds only the latest detail request; loadExceptionPaper drops the previous one before
     * starting another.
     */
    private Subscription recordSubscription;


    /**
     * 保存试题的得分
     */
    @Override
    public void saveQuestionScore(int id, final float totalScore) {
        // The handle is kept before being added to subscriptions, so cancel can later remove this
        // save. The score goes out as the handleScore of the record with this id.
        scoreSubscription = ApiClient.createExamApi(ExamApi.class)
                .handleException(buildSubmitParam(id, totalScore))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Drops the finished subscriber; the null check covers the field having
                        // been cleared by detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Network failures and refused saves both end as a hint, and no score is
                        // shown.
                        view.showHint(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // totalScore is the value the caller submitted, shown together with
                            // the server message; no score is read from the reply.
                            view.showScore(totalScore, responseEntity.getMsg());
                        } else {
                            view.showHint(responseEntity.getMsg());
                        }
                    }
                });

        // Must run between attachView and detachView, since subscriptions is only non-null then.
        subscriptions.add(scoreSubscription);
    }

    /**
     * Maps the record id and submitted score onto the request body: id 5 and 8.5 give id 5 with
     * handleScore 8.5.
     */
    private SubmitProblemExamQuestionRecordParam buildSubmitParam(int id, float handleScore) {
        SubmitProblemExamQuestionRecordParam param = new SubmitProblemExamQuestionRecordParam();
        param.setId(id);
        param.setHandleScore(handleScore);
        return param;
    }

    /**
     * 获取所有题目试卷
     */
    @Override
    public void loadCatalog(long taskInfoId) {
        // No handle is kept for the catalog request, so cancel cannot stop it; only detachView
        // does.
        subscriptions.add(ApiClient.createExamApi(ExamApi.class)
                .fetchExceptionQuestionCatalog(buildTaskInfoParam(taskInfoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProblemExamQuestionCatalogEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Network failures and refused replies both go to showQuestionError.
                        view.showQuestionError(exception.message);
                    }

                    @Override
                    public void onNext(ProblemExamQuestionCatalogEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            List<ProblemExamQuestionCatalogEntity> questionList = responseEntity.getData();
                            // A successful reply with a null or empty list means every problem
                            // paper is handled: the task is completed.
                            if (questionList != null && questionList.size() > 0) {
                                view.showCatalogs(questionList);
                            } else {
                                view.showTaskCompleted(responseEntity.getMsg());
                            }
                        } else {
                            view.showQuestionError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * The body carries only the task id.
     */
    private TaskInfoIdParam buildTaskInfoParam(long taskInfoId) {
        TaskInfoIdParam param = new TaskInfoIdParam();
        param.setTaskInfoId(taskInfoId);

        return param;
    }

    @Override
    public void loadQuestionDetail(long taskInfoId, long questionId) {
        // Passes studentId 0, which buildRecordParam leaves off the request, so this asks for the
        // question's record without a student.
        loadExceptionPaper(taskInfoId, questionId, 0);
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            // Unsubscribing cancels every pending request, so no callback reaches the view
            // afterwards. An unsubscribed composite cannot take new requests, so the field is
            // nulled for attachView to rebuild.
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        view = null;
    }

    @Override
    public void cancel() {
        // CompositeSubscription.remove also unsubscribes the removed request, so its callbacks
        // stop reaching the view. The composite itself stays usable for later requests.
        if (subscriptions != null && scoreSubscription != null) {
            subscriptions.remove(scoreSubscription);
        }

        // The record request is cancelled in the same way. The handle stays set, so a later
        // loadExceptionPaper still tries to remove it first.
        if (subscriptions != null && recordSubscription != null) {
            subscriptions.remove(recordSubscription);
        }
    }

    /**
     * 退回
     */
    @Override
    public void sendBackToJudge(int id) {
        // Sends the record with this id back for judging. Success reports the server message
        // through showBackToJudgeSuccess.
        scoreSubscription = ApiClient.createExamApi(ExamApi.class)
                .backToJudge(buildJudgeParam(id))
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
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Errors here use showSubmitError, not the hint used by saveQuestionScore.
                        view.showSubmitError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showBackToJudgeSuccess(responseEntity.getMsg());
                        } else {
                            view.showSubmitError(responseEntity.getMsg());
                        }
                    }
                });

        // Added to subscriptions so detachView can cancel it; like saveQuestionScore, this needs
        // attachView to have run.
        subscriptions.add(scoreSubscription);
    }

    private BackProblemJudgeParam buildJudgeParam(int id) {
        BackProblemJudgeParam param = new BackProblemJudgeParam();
        param.setId(id);

        return param;
    }

    /**
     * The student id is set only when positive. 0 from loadQuestionDetail, or any negative value,
     * leaves it unset, while 42 sets it to 42.
     */
    private ProblemExamQuestionRecordParam buildRecordParam(long taskInfoId, long questionId, long studentId) {
        ProblemExamQuestionRecordParam param = new ProblemExamQuestionRecordParam();
        param.setTaskInfoId(taskInfoId);
        param.setQuestionId(questionId);
        if (studentId > 0) {
            param.setStudentId(studentId);
        }

        return param;
    }

    @Override
    public void loadExceptionPaper(long taskInfoId, long questionId, long studentId) {
        // Removing unsubscribes the earlier detail request, so its later reply cannot replace the
        // newer record on the view.
        if (subscriptions != null && recordSubscription != null) {
            subscriptions.remove(recordSubscription);
        }
        recordSubscription = ApiClient.createExamApi(ExamApi.class)
                .fetchExceptionPaper(buildRecordParam(taskInfoId, questionId, studentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProblemExamQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Network failures and refused replies both end in showDetailError.
                        view.showDetailError(exception.message);
                    }

                    @Override
                    public void onNext(ProblemExamQuestionRecordEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // A record is shown only when data exists and its total score is above
                            // zero. A total score of 10 shows the record; null data or a total of
                            // 0 shows the server message through showNotice.
                            if (responseEntity.getData() != null && responseEntity.getData().getTotalScore() > 0) {
                                // The record's orientation is set before the record is shown.
                                view.setHorizontal(responseEntity.getData().isHorizontal());
                                view.showRecord(responseEntity.getData());
                            } else {
                                view.showNotice(responseEntity.getMsg());
                            }
                        } else {
                            view.showDetailError(responseEntity.getMsg());
                        }
                    }
                });
        // Kept both in recordSubscription and in the composite, so either cancel or detachView can
        // stop it.
        subscriptions.add(recordSubscription);
    }

    @Override
    public void attachView(@NonNull ProblemExamQuestionContract.ProblemExamQuestionView problemExamView) {
        view = problemExamView;
        view.setPresenter(this);
        // A second attachView without detachView keeps the existing composite and its pending
        // requests.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
