/*
 * Declares the taskCenter homework HTTP calls as a Retrofit service interface, each returning an
 * RxJava 1 Observable built from a converter-serialized @Body. Some replies come wrapped in
 * ResponseEntity with a typed payload, others come as a bare entity, and the create, update,
 * submit, mark and delete calls return the raw ResponseEntity. The score-setting calls reuse the
 * exam request and entity types on taskCenter paths. Every path except the task-types one is
 * relative to the base URL's path, and all the strings repeat those in HomeworkEndpoints.
 */
package com.belderen.teacher.api;

import com.belderen.teacher.classes.entity.BaseStudentEntity;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.request.ExamJudgementScoreSettingParam;
import com.belderen.teacher.examination.request.SaveExamJudgementScoreSettingParam;
import com.belderen.teacher.exercisebank.entity.HomeworkSimpleInfoEntity;
import com.belderen.teacher.exercisebank.entity.SelectGroupTypeEntityKt;
import com.belderen.teacher.exercisebank.request.CreateHomeworkParam;
import com.belderen.teacher.exercisebank.request.DraftIdGradeIdParamKt;
import com.belderen.teacher.exercisebank.request.EduStageIdDraftIdParam;
import com.belderen.teacher.exercisebank.request.EduStageIdRequestParam;
import com.belderen.teacher.homework.entity.CommitStatusEntity;
import com.belderen.teacher.homework.entity.HomeworkCommitQuestionEntity;
import com.belderen.teacher.homework.entity.HomeworkCommitStudentEntity;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.entity.HomeworkExerciseEntity;
import com.belderen.teacher.homework.entity.HomeworkJudgmentStatEntity;
import com.belderen.teacher.homework.entity.HomeworkPreviewEntity;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;
import com.belderen.teacher.homework.entity.HomeworkTypeEntity;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;
import com.belderen.teacher.homework.entity.QuestionJudgeFinishEntity;
import com.belderen.teacher.homework.request.HandOutHomeWorkInfoParam;
import com.belderen.teacher.homework.request.HomeworkExerciseRequestParam;
import com.belderen.teacher.homework.request.HomeworkQuestionRecordParam;
import com.belderen.teacher.homework.request.HomeworkRequestParam;
import com.belderen.teacher.homework.request.MarkExcellentHomeworkQuestionParam;
import com.belderen.teacher.homework.request.SubmitHomeworkQuestionParam;
import com.belderen.teacher.homework.request.TaskIdRequestParam;
import com.belderen.teacher.homework.request.TaskInfoIdGroupIdParam;
import com.belderen.teacher.homework.request.TaskInfoIdGroupIdQuestionIdParam;
import com.belderen.teacher.homework.request.TaskInfoIdStudentIdParam;
import com.belderen.teacher.homework.request.TaskinfoIdRequestParam;
import com.belderen.teacher.homework.request.UpdateHomeworkDateTimeParam;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface HomeworkApi {

    /**
     * Judging spans three calls: this list, the judge-score stats and the judge-over finish, with
     * the latter two sharing TaskInfoIdGroupIdQuestionIdParam.
     */
    @POST("api/wireless/taskCenter/judge/question/list")
    Observable<HomeworkQuestionRecordEntity> listJudgeQuestions(@Body HomeworkQuestionRecordParam request);

    @POST("api/wireless/taskCenter/question/judge/over")
    Observable<QuestionJudgeFinishEntity> finishQuestionJudge(@Body TaskInfoIdGroupIdQuestionIdParam request);

    /**
     * Takes TaskinfoIdRequestParam, a type distinct from the TaskIdRequestParam used by the
     * commit-status and delete calls.
     */
    @POST("api/wireless/taskCenter/task/preview")
    Observable<ResponseEntity<HomeworkPreviewEntity>> previewTask(@Body TaskinfoIdRequestParam request);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path segments in the base URL, unlike every other call in this interface.
     */
    @POST("/api/wireless/taskCenter/fetch/task/types")
    Observable<ResponseEntity<List<HomeworkTypeEntity>>> fetchTaskTypes(@Body RequestParam request);

    @POST("api/wireless/taskCenter/commit/status")
    Observable<CommitStatusEntity> fetchCommitStatus(@Body TaskIdRequestParam request);

    /**
     * Shares SaveExamJudgementScoreSettingParam and ExamJudgmentScoreSettingEntity with the exam
     * score-setting calls, so a change to those types affects both services.
     */
    @POST("api/wireless/taskCenter/set/score/save")
    Observable<ResponseEntity> saveTaskScoreSetting(@Body SaveExamJudgementScoreSettingParam request);

    /**
     * Push task info and push group info take different params, EduStageIdDraftIdParam and
     * DraftIdGradeIdParamKt, and reply in different shapes: one bare, one wrapped in
     * ResponseEntity.
     */
    @POST("api/wireless/taskCenter/fetch/push/task/info")
    Observable<HomeworkSimpleInfoEntity> fetchPushTaskInfo(@Body EduStageIdDraftIdParam request);

    @POST("api/wireless/taskCenter/set/score/fetch")
    Observable<ExamJudgmentScoreSettingEntity> fetchTaskScoreSetting(@Body ExamJudgementScoreSettingParam request);

    @POST("api/wireless/taskCenter/question/excellent/mark")
    Observable<ResponseEntity> markExcellentQuestion(@Body MarkExcellentHomeworkQuestionParam request);

    /**
     * All three commit lists take TaskInfoIdGroupIdParam. The committed and uncommitted student
     * lists also share HomeworkCommitStudentEntity, so only the path tells them apart.
     */
    @POST("api/wireless/taskCenter/listUnCommitStudents")
    Observable<HomeworkCommitStudentEntity> listUnCommitStudents(@Body TaskInfoIdGroupIdParam request);

    /**
     * The student exercise log and the exercise answer info both reply with ResponseEntity of
     * HomeworkExerciseEntity, but they take different params.
     */
    @POST("api/wireless/taskCenter/student/exerciseLog/and/preview")
    Observable<ResponseEntity<HomeworkExerciseEntity>> fetchStudentExerciseLog(@Body TaskInfoIdStudentIdParam request);

    @POST("api/wireless/taskCenter/push/or/dueSubmit/date/update")
    Observable<ResponseEntity> updateDueDate(@Body UpdateHomeworkDateTimeParam request);

    @POST("api/wireless/taskCenter/task/create")
    Observable<ResponseEntity> createTask(@Body CreateHomeworkParam request);

    /**
     * Hand-out info and hand-out students are separate calls with separate params; the student
     * list arrives as a ResponseEntity-wrapped list of BaseStudentEntity.
     */
    @POST("api/wireless/taskCenter/fetch/handOut/info")
    Observable<ResponseEntity<InfoOfHandOutHomeworkEntity>> fetchHandOutInfo(@Body HandOutHomeWorkInfoParam request);

    @POST("api/wireless/taskCenter/fetch/handOut/students")
    Observable<ResponseEntity<List<BaseStudentEntity>>> fetchHandOutStudents(@Body EduStageIdRequestParam request);

    /**
     * Task listing wraps HomeworkEntity in ResponseEntity, whereas the commit-status and judge
     * calls return their entities unwrapped.
     */
    @POST("api/wireless/taskCenter/listTasks")
    Observable<ResponseEntity<HomeworkEntity>> listTasks(@Body HomeworkRequestParam request);

    @POST("api/wireless/taskCenter/fetch/push/group/info")
    Observable<ResponseEntity<List<SelectGroupTypeEntityKt>>> fetchPushGroupInfo(@Body DraftIdGradeIdParamKt request);

    @POST("api/wireless/taskCenter/listCommitExercises")
    Observable<HomeworkCommitQuestionEntity> listCommitExercises(@Body TaskInfoIdGroupIdParam request);

    @POST("api/wireless/taskCenter/question/submit")
    Observable<ResponseEntity> submitTaskQuestion(@Body SubmitHomeworkQuestionParam request);

    @POST("api/wireless/taskCenter/delete/online/task")
    Observable<ResponseEntity> deleteOnlineTask(@Body TaskIdRequestParam request);

    @POST("api/wireless/taskCenter/judge/question/judgeScore")
    Observable<HomeworkJudgmentStatEntity> fetchQuestionJudgeScore(@Body TaskInfoIdGroupIdQuestionIdParam request);

    @POST("api/wireless/taskCenter/exercise/answer/info")
    Observable<ResponseEntity<HomeworkExerciseEntity>> fetchExerciseAnswerInfo(@Body HomeworkExerciseRequestParam request);

    @POST("api/wireless/taskCenter/listCommitStudents")
    Observable<HomeworkCommitStudentEntity> listCommitStudents(@Body TaskInfoIdGroupIdParam request);

}
