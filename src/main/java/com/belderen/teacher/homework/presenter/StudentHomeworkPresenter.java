/*
 * Loads a student's homework with two requests joined by Observable.zip: the exercise log and the
 * judge list for the task. The zipped pair arrives as an Object array on the main thread. There,
 * the exercise reply decides success, the judge list only sets remark mode, and toGroups rebuilds
 * each ExerciseInfo into the JSON shape of ExerciseWithStdAnswerEntity and parses it with Gson.
 * Requests join one CompositeSubscription that release cancels. The class id is fixed at
 * construction.
 */
package com.belderen.teacher.homework.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.homework.contract.HomeworkStudentContract;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.homework.entity.ExerciseWithStdAnswerEntity;
import com.belderen.teacher.homework.entity.ExerciseWithStdAnswerGroupEntity;
import com.belderen.teacher.homework.entity.HomeworkExerciseEntity;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.homework.entity.QuestionInfoLog;
import com.belderen.teacher.homework.request.HomeworkQuestionRecordParam;
import com.belderen.teacher.homework.request.TaskInfoIdStudentIdParam;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A student's homework for the class (groupId): the exercises with the student's answers, grouped
 * by exercise type, and whether the subjective answers are all marked (the judge list).
 */
public class StudentHomeworkPresenter implements HomeworkStudentContract.Presenter {
    /**
     * Fixed for this presenter, so every judge-list query is scoped to this class.
     */
    private final long groupId;
    private HomeworkStudentContract.View2 view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public StudentHomeworkPresenter(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void attachView(HomeworkStudentContract.View2 view) {
        this.view = view;
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
        view = null;
    }

    @Override
    public void loadHomework(long taskId, long studentId) {
        TaskInfoIdStudentIdParam param = new TaskInfoIdStudentIdParam();
        param.setTaskInfoId(taskId);
        param.setStudentId(studentId);
        HomeworkQuestionRecordParam judgeParam = new HomeworkQuestionRecordParam();
        judgeParam.setTaskInfoId(taskId);
        judgeParam.setGroupId(groupId);
        // Queries with question id 0 rather than one particular question.
        judgeParam.setQuestionId(0L);
        judgeParam.setStudentId(studentId);
        HomeworkApi api = ApiClient.createTeacherApi(HomeworkApi.class);
        // zip emits only once both calls reply. If either call errors, onLoadError is called and
        // no partial result is shown.
        subscriptions.add(Observable.zip(api.fetchStudentExerciseLog(param), api.listJudgeQuestions(judgeParam),
                (homework, judge) -> new Object[]{homework, judge})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(replies -> {
                    // The casts rely on the zip function's order: index 0 holds the exercise reply
                    // and index 1 the judge reply.
                    ResponseEntity<HomeworkExerciseEntity> homework = (ResponseEntity<HomeworkExerciseEntity>) replies[0];
                    HomeworkQuestionRecordEntity judge = (HomeworkQuestionRecordEntity) replies[1];
                    // Only the exercise reply can fail the whole load. A failed judge reply just
                    // turns remark mode off.
                    if (!homework.isSuccess() || homework.getData() == null) {
                        view.showErrorMessage(homework.getMsg());
                        return;
                    }
                    // An empty judge list counts as not all marked. Otherwise every entry must be
                    // judged; for example, three logs with one unmarked give false.
                    boolean allMarked = judge.isSuccess() && !judge.getData().getJudgeQuestionLogList().isEmpty();
                    if (allMarked) {
                        for (QuestionLogInfosEntity log : judge.getData().getJudgeQuestionLogList()) {
                            allMarked &= log.isJudged();
                        }
                    }
                    // Remark mode is set before the exercises are shown.
                    view.setRemarkMode(allMarked);
                    view.showExercises(toGroups(homework.getData().getExerciseInfoViews()));
                }, e -> view.onLoadError()));
    }

    private static List<ExerciseWithStdAnswerGroupEntity> toGroups(List<ExerciseInfo> exercises) {
        Gson gson = new Gson();
        // Groups keep the order in which each source first appears. For example, sources A, B, A
        // make group A with two exercises, followed by group B.
        Map<String, ExerciseWithStdAnswerGroupEntity> groups = new LinkedHashMap<>();
        for (ExerciseInfo exercise : exercises) {
            ExerciseWithStdAnswerGroupEntity group = groups.get(exercise.getExerciseSources());
            if (group == null) {
                group = new ExerciseWithStdAnswerGroupEntity();
                group.setExerciseType(exercise.getExerciseSources());
                groups.put(exercise.getExerciseSources(), group);
            }
            // These keys must match ExerciseWithStdAnswerEntity's JSON names, or Gson leaves those
            // fields at their defaults.
            JsonObject json = new JsonObject();
            json.addProperty("exerciseId", exercise.getExerciseId());
            json.addProperty("exerciseEditIndex", exercise.getExerciseNo());
            json.addProperty("exerciseContent", exercise.getExerciseContent());
            JsonArray questions = new JsonArray();
            // Only top-level questions are copied: littleQuestionInfos, rightAnswer, analysis and
            // knowledges are not carried over.
            for (QuestionInfo info : exercise.getQuestionInfoViews()) {
                JsonObject question = new JsonObject();
                question.addProperty("questionContent", info.getQuestionContent());
                question.addProperty("questionEditIndex", info.getQuestionNo());
                question.addProperty("questionIsObjective", info.isObjective());
                JsonArray options = new JsonArray();
                // A null option list still yields an empty option array.
                if (info.getOptions() != null) {
                    for (QuestionInfo.OptionInfo optionInfo : info.getOptions()) {
                        JsonObject option = new JsonObject();
                        option.addProperty("option", optionInfo.getOptionName());
                        option.addProperty("content", optionInfo.getOptionContent());
                        options.add(option);
                    }
                }
                question.add("option", options);
                questions.add(question);
            }
            json.add("exerciseQuestionList", questions);
            JsonArray logs = new JsonArray();
            if (exercise.getQuestionInfoLogs() != null) {
                for (QuestionInfoLog answer : exercise.getQuestionInfoLogs()) {
                    JsonObject log = new JsonObject();
                    log.addProperty("objective", answer.isObjective());
                    log.addProperty("questionEditIndex", answer.getQuestionIndexNo());
                    JsonArray userAnswer = new JsonArray();
                    // The whole answer string becomes one array element, and a null or empty
                    // answer gives an empty array. For example, "AB" gives ["AB"].
                    if (answer.getUserAnswer() != null && !answer.getUserAnswer().isEmpty()) {
                        userAnswer.add(answer.getUserAnswer());
                    }
                    log.add("userAnswer", userAnswer);
                    // Converted through Gson's tree form, so the value keeps its JSON shape, and a
                    // null becomes JSON null.
                    log.add("photoKey", gson.toJsonTree(answer.getPhotoKey()));
                    logs.add(log);
                }
            }
            json.add("questionLogs", logs);
            // Each exercise is parsed and appended to its group in input order.
            group.addExercise(gson.fromJson(json, ExerciseWithStdAnswerEntity.class));
        }
        return new ArrayList<>(groups.values());
    }
}
