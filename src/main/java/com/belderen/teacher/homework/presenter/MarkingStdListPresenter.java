/*
 * Both loaders call listJudgeQuestions through load, which runs on the io scheduler, delivers on
 * the main thread and routes the reply to an onLoaded or onFailed action. A thrown error is turned
 * into its ApiException message. judged keeps only the entries already marked. loadStudentList
 * reduces them to unique students, and loadExerciseList hands them to MarkingDataSource.toAnswers.
 * Every request joins one CompositeSubscription, so detachView cancels all pending ones; the
 * composite then unsubscribes anything added later, so the presenter is not reusable.
 */
package com.belderen.teacher.homework.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.contract.MarkingStdListContract;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.homework.entity.StudentEntity;
import com.belderen.teacher.homework.request.HomeworkQuestionRecordParam;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Reads the marked answers from the judge list the live marking uses: the students marked on the
 * exercises, or the exercises of one student that are marked.
 */
public class MarkingStdListPresenter implements MarkingStdListContract.Presenter {
    private MarkingStdListContract.View2 view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(@NonNull MarkingStdListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscriptions.unsubscribe();
        view = null;
    }

    @Override
    public void loadStudentList(long groupId, long taskId, long exerciseId, final long[] exerciseIds) {
        // With a list of exercise ids, question id 0 is sent and the filtering happens here.
        // Without one, only exerciseId is queried.
        final boolean some = exerciseIds != null && exerciseIds.length > 0;
        load(taskId, groupId, some ? 0L : exerciseId, null, entity -> {
            // Keyed by student id in insertion order, so each student appears once at the place
            // first seen. For example, logs for students 5, 7, 5 give [5, 7].
            Map<Long, StudentEntity> students = new LinkedHashMap<>();
            for (QuestionLogInfosEntity log : judged(entity)) {
                if (some && !MarkingDataSource.contains(exerciseIds, log.getExerciseId())) {
                    continue;
                }
                StudentEntity student = new StudentEntity();
                student.setStudentId(log.getStudentId());
                student.setStudentName(log.getStudentName());
                students.put(log.getStudentId(), student);
            }
            // An empty student list still counts as success.
            view.onStudentListResult(true, entity.getMsg(), new ArrayList<>(students.values()));
        }, msg -> view.onStudentListResult(false, msg, null));
    }

    @Override
    public void loadExerciseList(long taskId, long groupId, long studentId) {
        // The studentId narrows the query to one student. The marked logs are converted by
        // MarkingDataSource.toAnswers.
        load(taskId, groupId, 0L, studentId,
                entity -> view.onExerciseListResult(MarkingDataSource.toAnswers(judged(entity), null, true)),
                msg -> view.onExerciseListError(msg));
    }

    private static List<QuestionLogInfosEntity> judged(HomeworkQuestionRecordEntity entity) {
        List<QuestionLogInfosEntity> logs = new ArrayList<>();
        // Relies on a successful reply carrying data and a judge list.
        for (QuestionLogInfosEntity log : entity.getData().getJudgeQuestionLogList()) {
            if (log.isJudged()) {
                logs.add(log);
            }
        }
        return logs;
    }

    private void load(long taskId, long groupId, long questionId, Long studentId,
                      Action1<HomeworkQuestionRecordEntity> onLoaded, Action1<String> onFailed) {
        HomeworkQuestionRecordParam param = new HomeworkQuestionRecordParam();
        param.setTaskInfoId(taskId);
        param.setGroupId(groupId);
        param.setQuestionId(questionId);
        // For the student-list query, studentId is null and is set as is.
        param.setStudentId(studentId);
        Observable<HomeworkQuestionRecordEntity> call = ApiClient.createTeacherApi(HomeworkApi.class).listJudgeQuestions(param);
        subscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        onLoaded.call(entity);
                    } else {
                        onFailed.call(entity.getMsg());
                    }
                }, e -> onFailed.call(ExceptionHandler.toApiException(e).message)));
    }
}
