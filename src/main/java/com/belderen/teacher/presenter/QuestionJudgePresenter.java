/*
 * Drives the scoring of homework questions for a ScoreContract.View: it loads judge records and
 * score settings, saves scores, finishes judging a question, and marks or unmarks excellent
 * answers. Each of these is a HomeworkApi request run on an IO thread and reported on the main
 * thread. Every request joins the CompositeSubscription made by attachView, so attachView must run
 * first, and detachView cancels all of them. Three extra handles keep the latest record, judge and
 * mark requests, so cancel can stop just those without detaching. saveScore and deleteScore are
 * not separate requests; both call loadJudgeQuestions with different optional fields, and a
 * successful record response also stores its logs in the shared MarkingState.
 */
package com.belderen.teacher.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.request.ExamJudgementScoreSettingParam;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;
import com.belderen.teacher.homework.entity.QuestionJudgeFinishEntity;
import com.belderen.teacher.homework.request.HomeworkQuestionRecordParam;
import com.belderen.teacher.homework.request.MarkExcellentHomeworkQuestionParam;
import com.belderen.teacher.homework.request.MarkQuestionInfo;
import com.belderen.teacher.homework.request.SubmitHomeworkQuestionParam;
import com.belderen.teacher.homework.request.TaskInfoIdGroupIdQuestionIdParam;
import com.belderen.teacher.homework.contract.ScoreContract;
import com.belderen.teacher.homework.store.MarkingState;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class QuestionJudgePresenter implements ScoreContract.Presenter {

    /**
     * Shared by batchSaveScores and finishQuestionJudge. Starting either one replaces the handle, so
     * cancel reaches only the later of the two.
     */
    private Subscription judgeSubscription;
    /**
     * Shared by markExcellentQuestion and cancelExcellentQuestion in the same way, so cancel reaches only the most recent
     * mark request.
     */
    private Subscription markSubscription;
    /**
     * Holds only the latest record request, because loadJudgeQuestions drops the previous one before
     * starting another.
     */
    private Subscription recordSubscription;

    /**
     * Created by attachView and nulled by detachView; every request, including those held in the
     * three handles, is added here.
     */
    private CompositeSubscription subscriptions;
    /**
     * Set by attachView and nulled by detachView; each callback reports through it.
     */
    private ScoreContract.View view;

    /**
     * Task info and group ids are always sent, while the three boxed arguments are copied only
     * when non-null, which lets saveScore and deleteScore share one request type. For example,
     * deleteScore(5, 7, 42) produces task info 5, group 7 and student 42, with no question or
     * score set.
     */
    private HomeworkQuestionRecordParam buildRecordParam(long taskInfoId, long groupId, Long questionId, Long studentId, Float judgeScore) {
        HomeworkQuestionRecordParam recordParam = new HomeworkQuestionRecordParam();
        recordParam.setTaskInfoId(taskInfoId);
        recordParam.setGroupId(groupId);
        if (questionId != null) {
            recordParam.setQuestionId(questionId);
        }
        if (studentId != null) {
            recordParam.setStudentId(studentId);
        }
        if (judgeScore != null) {
            recordParam.setJudgeScore(judgeScore);
        }
        return recordParam;
    }

    /**
     * Unlike buildRecordParam, every field here is required and always set.
     */
    private SubmitHomeworkQuestionParam buildSubmitScoreParam(long taskInfoId, long groupId, long studentId, long exerciseId, long questionId, float judgeScore) {
        SubmitHomeworkQuestionParam requestParam = new SubmitHomeworkQuestionParam();
        requestParam.setTaskInfoId(taskInfoId);
        requestParam.setGroupId(groupId);
        requestParam.setStudentId(studentId);
        requestParam.setExerciseId(exerciseId);
        requestParam.setQuestionId(questionId);
        requestParam.setJudgeScore(judgeScore);
        return requestParam;
    }

    /**
     * Identifies one question within a task info and group for finishQuestionJudge.
     */
    private TaskInfoIdGroupIdQuestionIdParam buildQuestionFinishParam(long taskInfoId, long groupId, long questionId) {
        TaskInfoIdGroupIdQuestionIdParam requestParam = new TaskInfoIdGroupIdQuestionIdParam();
        requestParam.setTaskInfoId(taskInfoId);
        requestParam.setGroupId(groupId);
        requestParam.setQuestionId(questionId);
        return requestParam;
    }

    private ExamJudgementScoreSettingParam buildScoreSettingParam(long taskInfoId, long questionId, long teacherId) {
        ExamJudgementScoreSettingParam scoreSettingParam = new ExamJudgementScoreSettingParam();
        scoreSettingParam.setTaskInfoId(taskInfoId);
        scoreSettingParam.setQuestionId(questionId);
        scoreSettingParam.setTeacherId(teacherId);
        return scoreSettingParam;
    }

    /**
     * Builds a request whose cancel list holds exactly one exercise and question pair. The mark
     * list is left unset, which is the only difference from buildMarkExcellentParam.
     */
    private MarkExcellentHomeworkQuestionParam buildCancelExcellentParam(int markType, long taskInfoId, long studentId, long exerciseId, long questionId) {
        MarkExcellentHomeworkQuestionParam excellentParam = new MarkExcellentHomeworkQuestionParam();
        excellentParam.setMarkType(markType);
        excellentParam.setTaskInfoId(taskInfoId);
        excellentParam.setStudentId(studentId);
        List<MarkQuestionInfo> cancelQuestionList = new ArrayList<>();
        MarkQuestionInfo cancelQuestionInfo = new MarkQuestionInfo();
        cancelQuestionInfo.setExerciseId(exerciseId);
        cancelQuestionInfo.setQuestionId(questionId);
        cancelQuestionList.add(cancelQuestionInfo);
        excellentParam.setCancelQuestionList(cancelQuestionList);
        return excellentParam;
    }

    /**
     * Same shape as buildCancelExcellentParam, but the single pair goes into the mark list.
     */
    private MarkExcellentHomeworkQuestionParam buildMarkExcellentParam(int markType, long taskInfoId, long studentId, long exerciseId, long questionId) {
        MarkExcellentHomeworkQuestionParam excellentParam = new MarkExcellentHomeworkQuestionParam();
        excellentParam.setMarkType(markType);
        excellentParam.setTaskInfoId(taskInfoId);
        excellentParam.setStudentId(studentId);
        List<MarkQuestionInfo> markQuestionList = new ArrayList<>();
        MarkQuestionInfo markQuestionInfo = new MarkQuestionInfo();
        markQuestionInfo.setExerciseId(exerciseId);
        markQuestionInfo.setQuestionId(questionId);
        markQuestionList.add(markQuestionInfo);
        excellentParam.setMarkQuestionList(markQuestionList);
        return excellentParam;
    }

    /**
     * Saves a score by reloading the judge records with the question id and score filled in and no
     * student id. The reply is handled like any record load, not as a separate save result.
     */
    @Override
    public void saveScore(long taskInfoId, long groupId, long questionId, Float judgeScore) {
        loadJudgeQuestions(taskInfoId, groupId, questionId, null, judgeScore);
    }

    /**
     * Submits one student's score for one exercise and question. The student, question and score
     * are final so that the anonymous subscriber can hand the same values back to showScoreSaved.
     */
    @Override
    public void batchSaveScores(long taskInfoId, long groupId, final long studentId, long exerciseId, final long questionId, final float judgeScore) {
        judgeSubscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .submitTaskQuestion(buildSubmitScoreParam(taskInfoId, groupId, studentId, exerciseId, questionId, judgeScore))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    // Asks the composite to drop this subscriber when the stream ends; the null
                    // check covers a completion that arrives after detachView has cleared the
                    // composite.
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        // ExceptionHandler converts the throwable, and only the ApiException
                        // message text reaches the view.
                        view.showScoreSaveError(tipText);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showScoreSaved(responseEntity.getMsg(), studentId, questionId, judgeScore);
                        } else {
                            view.showScoreSaveError(responseEntity.getMsg());
                        }
                    }
                });
        // Added to the composite as well, so detachView cancels it along with everything else even
        // though judgeSubscription also keeps it.
        subscriptions.add(judgeSubscription);
    }

    /**
     * Fetches the judge question records for a task and group, optionally narrowed by question,
     * student and score.
     */
    @Override
    public void loadJudgeQuestions(long taskInfoId, long groupId, final Long questionId, Long studentId, Float judgeScore) {
        // Removing the previous record request from the composite also unsubscribes it, so an
        // earlier reply that arrives late can no longer overwrite the view or MarkingState with
        // older logs.
        if (subscriptions != null && recordSubscription != null) {
            subscriptions.remove(recordSubscription);
        }

        // The handle is assigned before the request is added, so a later call to this method or to
        // cancel can find it.
        recordSubscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .listJudgeQuestions(buildRecordParam(taskInfoId, groupId, questionId, studentId, judgeScore))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showMessage(tipText);
                    }

                    @Override
                    public void onNext(HomeworkQuestionRecordEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> dataList = responseEntity.getData().getJudgeQuestionLogList();
                            // A null or empty log list is not treated as an error: it goes to
                            // showNoAnswers with the server message, and neither the offline flag
                            // nor MarkingState is touched.
                            if (dataList != null && dataList.size() > 0) {
                                // Offline is set only for the exact value 11; every other value,
                                // including zero, counts as not offline.
                                boolean isOffline = responseEntity.getData().getOnlineOrOffline() == 11;
                                view.setOffline(isOffline);
                                // setQuestionLogs on the MarkingState singleton runs before
                                // showLogs, so whatever it records is already in place when the
                                // view is called.
                                MarkingState.getInstance().setQuestionLogs(dataList);
                                view.showLogs(dataList);
                            } else {
                                view.showNoAnswers(responseEntity.getMsg());
                            }
                        } else {
                            view.showMessage(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(recordSubscription);
    }


    /**
     * Cancels every pending request, including those in the three handles, since all of them were
     * added to the composite; the handle fields themselves are not cleared.
     */
    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    /**
     * Fetches the score setting for one question and teacher; a failed response and a thrown error
     * both go to showScoreSettingError.
     */
    @Override
    public void loadScoreSetting(long taskInfoId, long questionId, long teacherId) {
        Subscription subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .fetchTaskScoreSetting(buildScoreSettingParam(taskInfoId, questionId, teacherId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamJudgmentScoreSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showScoreSettingError(tipText);
                    }

                    @Override
                    public void onNext(ExamJudgmentScoreSettingEntity entity) {
                        if (entity.isSuccess()) {
                            view.showScoreSetting(entity.getData());
                        } else {
                            view.showScoreSettingError(entity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Stops only the three remembered requests and leaves loadScoreSetting requests and any
     * replaced judge or mark requests running. Removal also unsubscribes. The handles stay set, so
     * a second call to cancel repeats the same removals, and with no composite nothing happens.
     */
    @Override
    public void cancel() {
        if (subscriptions != null && judgeSubscription != null) {
            subscriptions.remove(judgeSubscription);
        }
        if (subscriptions != null && markSubscription != null) {
            subscriptions.remove(markSubscription);
        }
        if (subscriptions != null && recordSubscription != null) {
            subscriptions.remove(recordSubscription);
        }
    }

    /**
     * Tells the server that judging of one question in a group is finished, and passes the
     * returned data to showJudgeFinishState.
     */
    @Override
    public void finishQuestionJudge(long taskInfoId, long groupId, long questionId) {
        judgeSubscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .finishQuestionJudge(buildQuestionFinishParam(taskInfoId, groupId, questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionJudgeFinishEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showJudgeFinishError(tipText);
                    }

                    @Override
                    public void onNext(QuestionJudgeFinishEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showJudgeFinishState(responseEntity.getData());
                        } else {
                            view.showJudgeFinishError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(judgeSubscription);
    }

    /**
     * Reloads the judge records filtered by student id only, with question and score unset; the
     * result arrives through the same callbacks as loadJudgeQuestions.
     */
    @Override
    public void deleteScore(long taskInfoId, long groupId, long studentId) {
        loadJudgeQuestions(taskInfoId, groupId, null, studentId, null);
    }

    /**
     * Marks one question of one student as excellent. markType, studentId and questionId are
     * passed back unchanged in onQuestionMarked, so the reply names the answer it belongs to.
     */
    @Override
    public void markExcellentQuestion(int markType, long taskInfoId, final long studentId, long exerciseId, final long questionId) {
        MarkExcellentHomeworkQuestionParam markHomeworkQuestionParam = buildMarkExcellentParam(markType, taskInfoId, studentId, exerciseId, questionId);
        markSubscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .markExcellentQuestion(markHomeworkQuestionParam)
                .subscribeOn(Schedulers.io())// 执行发生在io线程中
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
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showMarkError(tipText);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // A failed mark response and a thrown error both end in showMarkError,
                        // carrying either the server message or the ApiException message.
                        if (responseEntity.isSuccess()) {
                            view.onQuestionMarked(markType, responseEntity.getMsg(), studentId, questionId);
                        } else {
                            view.showMarkError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(markSubscription);
    }

    @Override
    public void cancelExcellentQuestion(int markType, long taskInfoId, final long studentId, long exerciseId, final long questionId) {
        // Sends the same request as markExcellentQuestion but fills the cancel list. Results are reported
        // through onQuestionUnmarked and showUnmarkError instead.
        MarkExcellentHomeworkQuestionParam markHomeworkQuestionParam = buildCancelExcellentParam(markType, taskInfoId, studentId, exerciseId, questionId);
        markSubscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .markExcellentQuestion(markHomeworkQuestionParam)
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
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showUnmarkError(tipText);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.onQuestionUnmarked(markType, responseEntity.getMsg(), studentId, questionId);
                        } else {
                            view.showUnmarkError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(markSubscription);
    }

    /**
     * Binds the view, gives it this presenter through setPresenter, and creates the composite only
     * when absent. Repeat attaches therefore keep pending requests, while an attach after
     * detachView starts fresh.
     */
    @Override
    public void attachView(@NonNull ScoreContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
