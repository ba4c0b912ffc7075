/*
 * Declares the exam-center HTTP calls as a Retrofit service interface. Retrofit generates the
 * implementation and serializes each @Body parameter with its configured converter. It wraps each
 * reply in an RxJava 1 Observable, which needs an RxJava call adapter registered on the Retrofit
 * instance. The calls fall into these groups: exception-paper handling, the arbit, dynamic and
 * ration judging flows, score settings, and paper and grade lists. No path has a leading slash, so
 * each resolves relative to the base URL's own path. The path strings repeat those in
 * ExamEndpoints, so a changed route has to be edited in both places.
 */
package com.belderen.teacher.api;

import com.belderen.teacher.examination.entity.ExamAvgScoreEntity;
import com.belderen.teacher.examination.entity.ExamJudgeListEntity;
import com.belderen.teacher.examination.entity.ExamJudgmentProgressEntity;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.entity.ExamListEntity;
import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity;
import com.belderen.teacher.examination.entity.ExamQuestionInfoEntity;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.examination.entity.MergeImageEntity;
import com.belderen.teacher.examination.entity.MyProblemExamEntity;
import com.belderen.teacher.examination.entity.ProblemExamListEntity;
import com.belderen.teacher.examination.entity.ProblemExamQuestionCatalogEntity;
import com.belderen.teacher.examination.entity.ProblemExamQuestionRecordEntity;
import com.belderen.teacher.examination.entity.ProcessedProblemExamEntity;
import com.belderen.teacher.examination.entity.SubmitQuestionRecordEntity;
import com.belderen.teacher.examination.entity.TestExamQuestionInfoEntity;
import com.belderen.teacher.examination.request.BackProblemJudgeParam;
import com.belderen.teacher.examination.request.DynJudgeExamQuestionRecordParam;
import com.belderen.teacher.examination.request.ExamAvgScoreParam;
import com.belderen.teacher.examination.request.ExamJudgementProgressParam;
import com.belderen.teacher.examination.request.ExamJudgementScoreSettingParam;
import com.belderen.teacher.examination.request.ExamQuestionCatalogParam;
import com.belderen.teacher.examination.request.ExamQuestionInfoParam;
import com.belderen.teacher.examination.request.ExamQuestionRecordParam;
import com.belderen.teacher.examination.request.JudgeNewExamQuestionRecordParam;
import com.belderen.teacher.examination.request.PaperTypeParam;
import com.belderen.teacher.examination.request.ProblemExamQuestionRecordParam;
import com.belderen.teacher.examination.request.ProcessedProblemExamParam;
import com.belderen.teacher.examination.request.SaveExamJudgementScoreSettingParam;
import com.belderen.teacher.examination.request.SavePaperExceptionParam;
import com.belderen.teacher.examination.request.SubmitDynJudgeExamQuestionParam;
import com.belderen.teacher.examination.request.SubmitJudgeQuestionParam;
import com.belderen.teacher.examination.request.SubmitProblemExamQuestionRecordParam;
import com.belderen.teacher.examination.request.TaskInfoIdParam;
import com.belderen.teacher.live.entity.EnterYearEntity;
import com.belderen.teacher.newreport.report.request.ExamListParam;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface ExamApi {

    /**
     * Declared with the raw ResponseEntity type, so any payload in the reply is left untyped here.
     */
    @POST("api/wireless/examCenter/handle/exception")
    Observable<ResponseEntity> handleException(@Body SubmitProblemExamQuestionRecordParam request);

    @POST("api/wireless/examCenter/handle/exception/questionNo")
    Observable<ProblemExamQuestionCatalogEntity> fetchExceptionQuestionCatalog(@Body TaskInfoIdParam request);

    /**
     * Returns the raw ResponseEntity, as do the save, mark and cancel calls in this interface.
     */
    @POST("api/wireless/examCenter/exception/paper/back/to/judge")
    Observable<ResponseEntity> backToJudge(@Body BackProblemJudgeParam request);

    /**
     * Both grade calls take the plain RequestParam. This one replies with GradeEntity itself,
     * while the graduated-grades call receives a list wrapped in ResponseEntity.
     */
    @POST("api/wireless/grades/byUser")
    Observable<GradeEntity> fetchUserGrades(@Body RequestParam request);

    @POST("api/wireless/examCenter/exception/list/by/taskId")
    Observable<ProcessedProblemExamEntity> listProcessedExceptions(@Body ProcessedProblemExamParam request);

    @POST("api/wireless/examCenter/exception/paper/fetch")
    Observable<ProblemExamQuestionRecordEntity> fetchExceptionPaper(@Body ProblemExamQuestionRecordParam request);

    @POST("api/wireless/save/exam/paper/exception")
    Observable<ResponseEntity> saveExceptionPaper(@Body SavePaperExceptionParam request);

    /**
     * This is the only query-string call. The keys go out as a single fileKeys value that Retrofit
     * URL-encodes, so any joining of several keys happens in the caller. A null keys value drops
     * that parameter, while type is a primitive and is always sent.
     */
    @GET("api/merge/pictures")
    Observable<MergeImageEntity> fetchMergedImages(@Query("fileKeys") String keys, @Query("type") int type);

    /**
     * Score-setting save and fetch use the same param and entity types as the taskCenter
     * score-setting calls in HomeworkApi, differing only in the examCenter path.
     */
    @POST("api/wireless/examCenter/set/score/save")
    Observable<ResponseEntity> saveScoreSetting(@Body SaveExamJudgementScoreSettingParam request);

    @POST("api/wireless/examCenter/set/score/fetch")
    Observable<ExamJudgmentScoreSettingEntity> fetchScoreSetting(@Body ExamJudgementScoreSettingParam request);

    /**
     * The arbit and dynamic flows share request and reply types. Submits take
     * SubmitDynJudgeExamQuestionParam, fetches take DynJudgeExamQuestionRecordParam, and all reply
     * with ExamQuestionRecordEntity, so only the path selects the flow.
     */
    @POST("api/wireless/examCenter/arbit/question/submit")
    Observable<ExamQuestionRecordEntity> submitArbitQuestion(@Body SubmitDynJudgeExamQuestionParam request);

    @POST("api/wireless/examCenter/arbit/judge/question/fetch")
    Observable<ExamQuestionRecordEntity> fetchArbitJudgeQuestion(@Body DynJudgeExamQuestionRecordParam request);

    /**
     * The history pages for the arbit, dynamic and ration flows all take ExamQuestionRecordParam.
     */
    @POST("api/wireless/examCenter/arbit/judge/question/history/page")
    Observable<ExamQuestionRecordEntity> listArbitJudgeHistory(@Body ExamQuestionRecordParam request);

    @POST("api/wireless/dynamic/question/submit")
    Observable<ExamQuestionRecordEntity> submitDynamicQuestion(@Body SubmitDynJudgeExamQuestionParam request);

    @POST("api/wireless/dynamic/judge/question/fetch")
    Observable<ExamQuestionRecordEntity> fetchDynamicJudgeQuestion(@Body DynJudgeExamQuestionRecordParam request);

    @POST("api/wireless/dynamic/judge/question/history/page")
    Observable<ExamQuestionRecordEntity> listDynamicJudgeHistory(@Body ExamQuestionRecordParam request);

    /**
     * Ration fetching differs from the other two flows only in taking
     * JudgeNewExamQuestionRecordParam; its reply type is the same ExamQuestionRecordEntity.
     */
    @POST("api/wireless/ration/judge/question/fetch")
    Observable<ExamQuestionRecordEntity> fetchRationJudgeQuestion(@Body JudgeNewExamQuestionRecordParam request);

    @POST("api/wireless/ration/judge/question/history/page")
    Observable<ExamQuestionRecordEntity> listRationJudgeHistory(@Body ExamQuestionRecordParam request);

    @POST("api/wireless/submit/judge/for/student")
    Observable<SubmitQuestionRecordEntity> submitJudgeForStudent(@Body SubmitJudgeQuestionParam request);

    @POST("api/wireless/judge/question/catalog")
    Observable<ExamQuestionCatalogEntity> fetchJudgeQuestionCatalog(@Body ExamQuestionCatalogParam request);

    @POST("api/wireless/examCenter/graduated/grades/bySchool")
    Observable<ResponseEntity<List<EnterYearEntity>>> fetchGraduatedGrades(@Body RequestParam request);

    /**
     * Takes ExamListParam from the report package rather than a type from the examination request
     * package.
     */
    @POST("api/wireless/examCenter/exam/paperList/page")
    Observable<ExamListEntity> listExamPapers(@Body ExamListParam request);

    /**
     * Mark and cancel share PaperTypeParam and differ only in path, so swapping the two paths
     * would flip the outcome.
     */
    @POST("api/wireless/mark/excellent/paper")
    Observable<ResponseEntity> markExcellentPaper(@Body PaperTypeParam request);

    @POST("api/wireless/cancel/excellent/paper")
    Observable<ResponseEntity> cancelExcellentPaper(@Body PaperTypeParam request);

    @POST("api/wireless/judge/progress/info")
    Observable<ExamJudgmentProgressEntity> fetchJudgeProgress(@Body ExamJudgementProgressParam request);

    /**
     * The judge paper list and the exception paper list both take the generic PageRequestParam.
     */
    @POST("api/wireless/examCenter/judge/paperList/page")
    Observable<ExamJudgeListEntity> listJudgePapers(@Body PageRequestParam request);

    @POST("api/wireless/judge/question/info")
    Observable<ExamQuestionInfoEntity> fetchJudgeQuestionInfo(@Body ExamQuestionInfoParam request);

    /**
     * No API declared the path that QuestionAnalysisTestDialog's lookup calls; taken from its names.
     */
    @FormUrlEncoded
    @POST("api/wireless/test/question/info")
    Observable<TestExamQuestionInfoEntity> fetchTestQuestionInfo(@Field("questionId") long questionId, @Field("password") String password);

    /**
     * Average-score lookup; the route ends in grade/fetch even though the types name an average
     * score.
     */
    @POST("api/wireless/examCenter/grade/fetch")
    Observable<ExamAvgScoreEntity> fetchExamAvgScore(@Body ExamAvgScoreParam request);

    /**
     * Takes the same TaskInfoIdParam as the exception question-number lookup, while the paged
     * exception list below takes PageRequestParam.
     */
    @POST("api/wireless/examCenter/my/exception/list")
    Observable<MyProblemExamEntity> listMyExceptions(@Body TaskInfoIdParam request);

    @POST("api/wireless/examCenter/exception/list/page")
    Observable<ProblemExamListEntity> listExceptionPapers(@Body PageRequestParam request);

}
