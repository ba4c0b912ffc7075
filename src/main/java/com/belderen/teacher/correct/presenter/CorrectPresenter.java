/*
 * Loads a homework's answers for marking and sends back the scores. taskId, groupId and exerciseId
 * are fixed per presenter. The four load methods all end in load, which asks listJudgeQuestions
 * for the judge list, turns it into pages with MarkingDataSource.toAnswers, and stores them in the
 * MarkingDataSource singleton. submitMarking later reads those same pages from the singleton and
 * sends each scored leaf question one request at a time.
 */
package com.belderen.teacher.correct.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.correct.contract.CorrectContract;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity.QuestionOption;
import com.belderen.teacher.homework.event.RefreshDataEvent;
import com.belderen.teacher.homework.request.HomeworkQuestionRecordParam;
import com.belderen.teacher.homework.request.SubmitHomeworkQuestionParam;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the subjective answers of a homework (the judge list the live marking uses), one page per
 * student or per exercise, and submits each score given, one question at a time.
 */
public class CorrectPresenter implements CorrectContract.Presenter {
    private final long taskId;
    private final long groupId;
    private final long exerciseId;
    private CorrectContract.View view;
    /**
     * Created once with the presenter. detachView unsubscribes it, and in RxJava 1 anything added
     * to an unsubscribed CompositeSubscription is unsubscribed at once, so a detached presenter
     * starts no further requests.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public CorrectPresenter(long taskId, long groupId, long exerciseId) {
        this.taskId = taskId;
        this.groupId = groupId;
        this.exerciseId = exerciseId;
    }

    @Override
    public void attachView(@NonNull CorrectContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        subscriptions.unsubscribe();
        view = null;
    }

    @Override
    public void loadByStudent(long studentId) {
        // No exercise ids are given, so the request names the constructor's exerciseId, and
        // byStudent is true for toAnswers.
        load(studentId, null, true, false);
    }

    @Override
    public void loadByExercises(long[] exerciseIds) {
        load(null, exerciseIds, false, false);
    }

    @Override
    public void loadRemark(long studentId, long[] exerciseIds) {
        load(studentId, exerciseIds, false, true);
    }

    @Override
    public void loadRemarkByExercise(long studentId, long exerciseId, long[] exerciseIds) {
        // Example: loadRemarkByExercise(5, 9, null) loads with exerciseIds {9}, so load still gets
        // a non-empty id list and sends questionId 0.
        load(studentId, exerciseIds == null || exerciseIds.length == 0 ? new long[]{exerciseId} : exerciseIds,
                false, true);
    }

    private void load(Long studentId, final long[] exerciseIds, final boolean byStudent, final boolean remark) {
        HomeworkQuestionRecordParam param = new HomeworkQuestionRecordParam();
        param.setTaskInfoId(taskId);
        param.setGroupId(groupId);
        param.setStudentId(studentId);
        // With explicit ids the request sends questionId 0 and passes the ids on to toAnswers;
        // with none, it asks for the constructor's exerciseId. For example, loadByStudent gives
        // some=false and questionId=exerciseId.
        boolean some = exerciseIds != null && exerciseIds.length > 0;
        param.setQuestionId(some ? 0L : exerciseId);
        subscriptions.add(ApiClient.createTeacherApi(HomeworkApi.class).listJudgeQuestions(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkQuestionRecordEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only request or parse errors land here; a reply with a failed status
                        // goes through onNext.
                        if (view != null) {
                            view.showRetry(true);
                        }
                    }

                    @Override
                    public void onNext(HomeworkQuestionRecordEntity entity) {
                        // A failed status becomes an empty list. Both that and a successful answer
                        // with no pages end in onLoadError, with the reply's status and message.
                        List<MarkingStdAnswerEntity> pages = entity.isSuccess()
                                ? MarkingDataSource.toAnswers(entity.getData().getJudgeQuestionLogList(), exerciseIds, byStudent)
                                : new ArrayList<MarkingStdAnswerEntity>();
                        if (pages.isEmpty()) {
                            view.onLoadError(entity.getStatus(), entity.getMsg());
                            return;
                        }
                        // A remark load keeps only the first page; any other load replaces the
                        // whole page list.
                        if (remark) {
                            MarkingDataSource.getInstance().setRemarkAnswer(pages.get(0));
                        } else {
                            MarkingDataSource.getInstance().setAnswers(pages);
                        }
                        view.onDataLoaded();
                    }
                }));
    }

    /** Sends every score given on this screen; the first refusal stops and is shown. */
    @Override
    public void submitMarking(boolean remark) {
        MarkingDataSource dataSource = MarkingDataSource.getInstance();
        List<SubmitHomeworkQuestionParam> params = new ArrayList<>();
        // Remark marking reads one answer from the data source; normal marking walks every student
        // page by index.
        if (remark) {
            addScores(params, dataSource.getStudentAnswer(-1111), null);
        } else {
            for (int i = 0; i < dataSource.getStudentCount(); i++) {
                addScores(params, dataSource.getStudentAnswer(i), null);
            }
        }
        final HomeworkApi api = ApiClient.createTeacherApi(HomeworkApi.class);
        // concatMap sends the next score only after the previous reply. takeUntil passes the first
        // refused reply on and then completes, so toList holds every reply up to and including it.
        // Example: with three scores and the second refused, the list is [ok, refused] and the
        // third score is never sent.
        subscriptions.add(Observable.from(params)
                .concatMap(param -> api.submitTaskQuestion(param))
                .takeUntil(reply -> !reply.isSuccess())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ResponseEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parse failures are turned by ExceptionHandler into a code and
                        // a message for the view.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        if (view != null) {
                            view.onSubmitFailed(exception.code, exception.message);
                        }
                    }

                    @Override
                    public void onNext(List<ResponseEntity> replies) {
                        // Only the last reply can be a refusal, because takeUntil stops there.
                        // With no scores at all the list is empty, which counts as success.
                        ResponseEntity last = replies.isEmpty() ? null : replies.get(replies.size() - 1);
                        if (last != null && !last.isSuccess()) {
                            view.onSubmitFailed(last.getStatus(), last.getMsg());
                            return;
                        }
                        // RefreshDataEvent goes out on the bus before the view hears of the
                        // success.
                        EventBusManager.getInstance().post(new RefreshDataEvent());
                        view.onSubmitSuccess();
                    }
                }));
    }

    /**
     * Walks an answer's option tree depth first. When options is null, it starts at the answer's
     * own options; an option with sub-questions is descended into, and only leaves add a score.
     * Every param carries the constructor's task and group, the answer's student, and the leaf's
     * exercise, question and score.
     */
    private void addScores(List<SubmitHomeworkQuestionParam> params, MarkingStdAnswerEntity answer,
                           List<QuestionOption> options) {
        if (answer == null) {
            return;
        }
        for (QuestionOption option : options == null ? answer.getOption() : options) {
            if (option.getQuestions() != null && !option.getQuestions().isEmpty()) {
                addScores(params, answer, option.getQuestions());
            } else if (option.isCorrected() && option.getJudgeScore() != null
                    && option.getJudgeScore() != Integer.MIN_VALUE) {
                // Reached only for a corrected leaf whose score is neither null nor
                // Integer.MIN_VALUE. Null is checked first because the comparison with
                // Integer.MIN_VALUE unboxes the value.
                SubmitHomeworkQuestionParam param = new SubmitHomeworkQuestionParam();
                param.setTaskInfoId(taskId);
                param.setGroupId(groupId);
                param.setStudentId(answer.getStudentId());
                param.setExerciseId(option.getExerciseId());
                param.setQuestionId(option.getQuestionId());
                param.setJudgeScore(option.getJudgeScore());
                params.add(param);
            }
        }
    }
}
