/*
 * Loads and saves a teacher's score settings for one question of a task, sending each request to
 * either the exam API or the homework API. The isHomework flag, fixed at construction, picks the
 * backend for loadScoreSetting and saveScoreSetting. Both backends take the same parameter objects
 * and feed the same view callbacks. Loads report through showScoreSetting or showNotice, and saves
 * through showSaveSuccess or showSaveError. attachView must run first, since every request is
 * added to the subscription it creates; detachView cancels pending requests and clears the view.
 */
package com.belderen.teacher.judge.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.request.ExamJudgementScoreSettingParam;
import com.belderen.teacher.examination.request.SaveExamJudgementScoreSettingParam;
import com.belderen.teacher.contract2.ScoreSettingContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：评分项设置。
 *
 */

public class ScoreSettingPresenter implements ScoreSettingContract.ScoreSettingPresenter {

    private ScoreSettingContract.ScoreSettingView view;

    /**
     * Created in attachView and set to null in detachView. All four request methods call add on
     * it, so none of them may run while detached.
     */
    private CompositeSubscription subscription;

    /**
     * Set once in the constructor with no setter, so a presenter built with a given value always
     * uses the same backend.
     */
    private boolean isHomework;

    public ScoreSettingPresenter(boolean homework) {
        this.isHomework = homework;
    }

    /**
     * Shared by both load paths, so the homework endpoint gets the same
     * ExamJudgementScoreSettingParam as the exam endpoint.
     */
    private ExamJudgementScoreSettingParam createParam(long taskInfoId, long versionQuestionId, long teacherId) {
        ExamJudgementScoreSettingParam param = new ExamJudgementScoreSettingParam();
        param.setTaskInfoId(taskInfoId);
        param.setQuestionId(versionQuestionId);
        param.setTeacherId(teacherId);
        return param;
    }

    /**
     * Also shared by both save paths. commonScore is passed on as the caller's string, with no
     * parsing or checking here.
     */
    private SaveExamJudgementScoreSettingParam createSaveParam(long taskInfoId, long versionQuestionId, long teacherId,
                                                               float scoreStep, boolean isShowScore, String commonScore) {
        SaveExamJudgementScoreSettingParam param = new SaveExamJudgementScoreSettingParam();
        param.setTaskInfoId(taskInfoId);
        param.setQuestionId(versionQuestionId);
        param.setTeacherId(teacherId);
        param.setScoreStep(scoreStep);
        param.setShowScore(isShowScore);
        param.setCommonScore(commonScore);
        return param;
    }

    /**
     * Exam backend load: the API comes from ApiClient.createExamApi, the request runs on the io
     * scheduler, and the result is delivered on the Android main thread.
     */
    private void loadScoreSettingExam(long taskInfoId, long versionQuestionId, long teacherId) {
        subscription.add(ApiClient.createExamApi(ExamApi.class)
                .fetchScoreSetting(createParam(taskInfoId, versionQuestionId, teacherId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamJudgmentScoreSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    // Transport errors are converted to an ApiException and shown through the same
                    // showNotice call as an unsuccessful response.
                    @Override
                    public void onError(Throwable throwable) {
                        ApiException ex = ExceptionHandler.toApiException(throwable);
                        view.showNotice(ex.message);
                    }

                    @Override
                    public void onNext(ExamJudgmentScoreSettingEntity response) {
                        if (response.isSuccess()) {
                            view.showScoreSetting(response.getData());
                        } else {
                            view.showNotice(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Homework version of loadScoreSettingExam. It differs only in creating HomeworkApi through
     * createTeacherApi and calling fetchTaskScoreSetting, and it handles results the same way.
     */
    private void loadScoreSettingHomework(long taskInfoId, long versionQuestionId, long teacherId) {
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class)
                .fetchTaskScoreSetting(createParam(taskInfoId, versionQuestionId, teacherId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamJudgmentScoreSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException ex = ExceptionHandler.toApiException(throwable);
                        view.showNotice(ex.message);
                    }

                    @Override
                    public void onNext(ExamJudgmentScoreSettingEntity response) {
                        if (response.isSuccess()) {
                            view.showScoreSetting(response.getData());
                        } else {
                            view.showNotice(response.getMsg());
                        }

                    }
                }));

    }

    /**
     * Dispatches on isHomework. For example, a presenter built with true sends the save to
     * saveTaskScoreSetting on the homework API.
     */
    @Override
    public void saveScoreSetting(long taskInfoId, long versionQuestionId, long teacherId,
                                 final float scoreStep, final boolean isShowScore, final String commonScore) {
        if (isHomework) {
            saveScoreSettingHomework(taskInfoId, versionQuestionId, teacherId, scoreStep, isShowScore, commonScore);
        } else {
            saveScoreSettingExam(taskInfoId, versionQuestionId, teacherId, scoreStep, isShowScore, commonScore);
        }
    }

    /**
     * Unsubscribing first stops pending load and save callbacks before the view reference is
     * dropped.
     */
    @Override
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    /**
     * Uses the same dispatch as saveScoreSetting, so a load and a later save on one presenter
     * reach the same backend.
     */
    @Override
    public void loadScoreSetting(long taskInfoId, long versionQuestionId, long teacherId) {
        if (isHomework) {
            loadScoreSettingHomework(taskInfoId, versionQuestionId, teacherId);
        } else {
            loadScoreSettingExam(taskInfoId, versionQuestionId, teacherId);
        }
    }


    /**
     * A composite left from an earlier attach is reused rather than replaced.
     */
    @Override
    public void attachView(@NonNull ScoreSettingContract.ScoreSettingView view) {
        this.view = view;
        view.setPresenter(this);
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    /**
     * Public, so it can be called directly and skip the isHomework dispatch; it still needs an
     * attached presenter for subscription.add.
     */
    public void saveScoreSettingExam(long taskInfoId, long versionQuestionId, long teacherId,
                                     final float scoreStep, final boolean isShowScore, final String commonScore) {
        subscription.add(ApiClient.createExamApi(ExamApi.class)
                .saveScoreSetting(createSaveParam(taskInfoId, versionQuestionId, teacherId, scoreStep, isShowScore, commonScore))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException ex = ExceptionHandler.toApiException(throwable);
                        view.showSaveError(ex.message);
                    }

                    @Override
                    public void onNext(ResponseEntity response) {
                        if (response.isSuccess()) {
                            // On success the server's message goes to showSaveSuccess, so the text
                            // shown comes from the response.
                            view.showSaveSuccess(response.getMsg());
                        } else {
                            view.showSaveError(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Homework save: it uses the same parameters and view callbacks as saveScoreSettingExam, but
     * goes through createTeacherApi to saveTaskScoreSetting.
     */
    public void saveScoreSettingHomework(long taskInfoId, long versionQuestionId, long teacherId,
                                         final float scoreStep, final boolean isShowScore, final String commonScore) {
        subscription.add(ApiClient.createTeacherApi(HomeworkApi.class)
                .saveTaskScoreSetting(createSaveParam(taskInfoId, versionQuestionId, teacherId, scoreStep, isShowScore, commonScore))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    // Removes the finished save from the composite. The null check covers a
                    // completion after detachView.
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    // Transport errors share showSaveError with unsuccessful responses, so the
                    // view shows one kind of save failure.
                    @Override
                    public void onError(Throwable throwable) {
                        ApiException ex = ExceptionHandler.toApiException(throwable);
                        view.showSaveError(ex.message);
                    }

                    @Override
                    public void onNext(ResponseEntity response) {
                        if (response.isSuccess()) {
                            view.showSaveSuccess(response.getMsg());
                        } else {
                            view.showSaveError(response.getMsg());
                        }
                    }
                }));
    }
}
