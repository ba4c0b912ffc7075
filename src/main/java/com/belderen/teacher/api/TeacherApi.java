/*
 * Maps the teacher app's exercise-bank, draft-box, class, homework-analysis, upload, upgrade and
 * payment-account operations onto HTTP POST endpoints, which Retrofit implements at runtime. A
 * caller passes a request-parameter object and subscribes to the returned Observable. The Retrofit
 * instance's converter writes that object as the request body and parses the reply into a
 * ResponseEntity that wraps the payload type named in the signature. The interface holds no state
 * and imposes no call order of its own. ResponseEntity and RequestParam need no import because
 * they belong to this same package.
 */
package com.belderen.teacher.api;

import com.belderen.teacher.classes.entity.AdminStudentEntity;
import com.belderen.teacher.classes.entity.ClassEntityKt;
import com.belderen.teacher.classes.entity.GradeEntity;
import com.belderen.teacher.classes.entity.JoinClassEntity;
import com.belderen.teacher.classes.entity.SearchStudentEntity;
import com.belderen.teacher.classes.entity.StudentEntity;
import com.belderen.teacher.classes.request.GradeListParam;
import com.belderen.teacher.classes.request.RenameStudentParam;
import com.belderen.teacher.classes.request.SearchStudentParam;
import com.belderen.teacher.classes.request.SingleGroupIdParam;
import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ChapterEntity;
import com.belderen.teacher.exercisebank.entity.DraftBoxEntity;
import com.belderen.teacher.exercisebank.entity.DraftIdEntity;
import com.belderen.teacher.exercisebank.entity.DraftPreviewEntity;
import com.belderen.teacher.exercisebank.entity.DraftStatEntity;
import com.belderen.teacher.exercisebank.entity.EduStageEntity;
import com.belderen.teacher.exercisebank.entity.ExamAttributeListEntity;
import com.belderen.teacher.exercisebank.entity.ExamListEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseListEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseTypeEntity;
import com.belderen.teacher.exercisebank.entity.KnowledgeEntity;
import com.belderen.teacher.exercisebank.entity.NewExercise2ListEntity;
import com.belderen.teacher.exercisebank.entity.NewExerciseTypeEntity;
import com.belderen.teacher.exercisebank.entity.NewExerciseTypeListExerciseInfoEntity;
import com.belderen.teacher.exercisebank.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.exercisebank.entity.TextBookChapterEntity;
import com.belderen.teacher.exercisebank.entity.TextBookEntity;
import com.belderen.teacher.exercisebank.request.DraftBoxParam;
import com.belderen.teacher.exercisebank.request.DraftRequestParam;
import com.belderen.teacher.exercisebank.request.EduStageIdSubjectIdRequestParam;
import com.belderen.teacher.exercisebank.request.EduStageIdTeacherIdRequestParam;
import com.belderen.teacher.exercisebank.request.ExamExercisesRequestParam;
import com.belderen.teacher.exercisebank.request.ExamListRequestParam;
import com.belderen.teacher.exercisebank.request.ExerciseListRequestParam;
import com.belderen.teacher.exercisebank.request.ExerciseTypeListRequestParam;
import com.belderen.teacher.exercisebank.request.FetchOrderedExerciseListParam;
import com.belderen.teacher.exercisebank.request.HomeworkAnalysisRequestParam;
import com.belderen.teacher.exercisebank.request.JoinAllExerciseRequestParam;
import com.belderen.teacher.exercisebank.request.NewExerciseListRequestParam;
import com.belderen.teacher.exercisebank.request.NewExerciseTypeRequestParam;
import com.belderen.teacher.exercisebank.request.OrderedExerciseListBySmartReqParam;
import com.belderen.teacher.exercisebank.request.SaveTaskRequestParam;
import com.belderen.teacher.exercisebank.request.SubjectCodeRequestParam;
import com.belderen.teacher.exercisebank.request.TaskIdSizeRequestParam;
import com.belderen.teacher.exercisebank.request.TextBookChapterRequestParam;
import com.belderen.teacher.login.entity.ImageCodeEntity;
import com.belderen.teacher.mine.entity.AccountInfoEntity;
import com.belderen.teacher.mine.entity.UploadFileEntity;
import com.belderen.teacher.mine.request.ModifyAlipayInfoRequestParam;
import com.belderen.teacher.mine.request.ModifyBankInfoRequestParam;
import com.belderen.teacher.mine.request.SmsCodeRequestParam;
import com.belderen.teacher.mine.request.VerifySmsCodeRequestParam;
import com.belderen.teacher.upgrade.UpgradeInfoEntity;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Every method is a POST that returns an rx.Observable of ResponseEntity, and none returns a plain
 * Call, so the Retrofit instance that builds this service needs an RxJava 1 call adapter. Each
 * subscription sends its own request. Paths that start with a slash, as in fetchTextBooks,
 * fetchTextBookTree and fetchJoinedGroups, resolve from the host root and drop any path in the
 * base URL, while the rest resolve relative to it. With a base URL that has no path, both forms
 * reach the same place. Methods that return a raw ResponseEntity declare no payload type.
 */
public interface TeacherApi {

    /*取教材题目*/

    @POST("/api/v100/exercisebank/textbook/fetch")
    Observable<ResponseEntity<List<TextBookEntity>>> fetchTextBooks(@Body SubjectCodeRequestParam param);

    /**
     * 教材下载
     *
     * @param
     * @return
     */
    @POST("/api/v100/exercisebank/textbook/fetchTree")
    Observable<ResponseEntity<List<TextBookChapterEntity>>> fetchTextBookTree(@Body TextBookChapterRequestParam param);

    /**
     * 获取题目列表
     */
    @POST("api/wireless/v300/fetch/paper/exerciseInfo")
    Observable<ResponseEntity<List<ExerciseEntity>>> fetchPaperExerciseInfo(@Body ExamExercisesRequestParam param);

    /**
     * 保存草稿
     */
    @POST("api/v100/exercisebank/draft/save")
    Observable<ResponseEntity> saveDraft(@Body SaveTaskRequestParam param);

    /**
     * 获取指定题目列表
     */
    @POST("api/wireless/v300/create/homework")
    Observable<ResponseEntity<List<ExerciseEntity>>> createHomework(@Body FetchOrderedExerciseListParam param);


    /**
     * 获取试卷的属性
     */
    @POST("api/wireless/v253/fetch/paper/attributeInfo")
    Observable<ResponseEntity<ExamAttributeListEntity>> fetchPaperAttributeInfo(@Body RequestParam param);

    /**
     * 取试卷列表
     */
    @POST("api/wireless/v253/fetch/paperInfo")
    Observable<ResponseEntity<ExamListEntity>> fetchPaperInfo(@Body ExamListRequestParam param);

    /**
     * 获取习题练习列表
     */
    @POST("api/wireless/system/v251/fetch/exercise")
    Observable<ResponseEntity<ExerciseListEntity>> fetchExercise(@Body ExerciseListRequestParam param);

    /**
     * 老师创建的所有班级
     */
    @POST("api/wireless/v310/group/fetchByTeacher")
    Observable<ResponseEntity<List<ClassEntityKt>>> fetchGroupsByTeacher(@Body RequestParam param);

    /**
     * 获取习题某个类型的统计量
     */
    @POST("api/v100/recommend/teacher/exeTypeCountByKnowledge")
    Observable<ResponseEntity<NewExerciseTypeEntity>> exeTypeCountByKnowledge(@Body NewExerciseTypeRequestParam param);

    /**
     * 获取习题某个类型的统计量
     */
    @POST("api/v100/recommend/teacher/exeTypeCountByChapter")
    Observable<ResponseEntity<NewExerciseTypeEntity>> exeTypeCountByChapter(@Body NewExerciseTypeRequestParam param);

    /**
     * 获取题型信息
     */
    @POST("api/v100/recommend/teacher/fetchExerciseTypeInfo")
    Observable<ResponseEntity<List<ExerciseTypeEntity>>> fetchExerciseTypeInfo(@Body ExerciseTypeListRequestParam param);

    /**
     * 按题型数量请求题目信息
     */
    @POST("api/v100/recommend/teacher/exeInfoByExeCount")
    Observable<ResponseEntity<NewExerciseTypeListExerciseInfoEntity>> fetchExerciseInfoByCount(@Body OrderedExerciseListBySmartReqParam param);

    /**
     * 获取某个老师下面的学生列表
     */
    @POST("api/wireless/v252/group/students/fetchByTeacher")
    Observable<ResponseEntity<List<AdminStudentEntity>>> fetchTeacherStudents(@Body SingleGroupIdParam param);

    /**
     * 获取作业分析
     */
    @POST("api/wireless/v337/task/fetch/homeworkAnalysis")
    Observable<ResponseEntity<List<AnalysisExerciseEntity>>> fetchHomeworkAnalysis(@Body HomeworkAnalysisRequestParam param);

    /**
     * 取考点树
     */
    @POST("api/v200/exercisebank/knowledge/knowledge_tree_fetch")
    Observable<ResponseEntity<List<KnowledgeEntity>>> fetchKnowledgeTree(@Body EduStageIdSubjectIdRequestParam param);

    /**
     * 取章节树
     */
    @Deprecated
    @POST("api/v100/recommend/teacher/fetchChapterTree")
    Observable<ResponseEntity<List<ChapterEntity>>> fetchChapterTree(@Body EduStageIdTeacherIdRequestParam param);

    /**
     * Posts a NewExerciseListRequestParam and returns a NewExercise2ListEntity, the same types as
     * queryEbookSeriesByChapter below, so the two differ only in the path they post to. The path
     * string is sent exactly as written, so it must match the server's route character for
     * character.
     */
    @POST("api/v100/recommend/ebookSeries/teacher/queryByKonwledge")
    Observable<ResponseEntity<NewExercise2ListEntity>> queryEbookSeriesByKnowledge(@Body NewExerciseListRequestParam param);

    /**
     * Mirrors the method above with identical parameter and result types, so adding a field to
     * NewExerciseListRequestParam changes the body sent by both. exeTypeCountByKnowledge and
     * exeTypeCountByChapter share NewExerciseTypeRequestParam in the same way.
     */
    @POST("api/v100/recommend/ebookSeries/teacher/queryByChapter")
    Observable<ResponseEntity<NewExercise2ListEntity>> queryEbookSeriesByChapter(@Body NewExerciseListRequestParam param);

    /**
     * 获取某个班级下面的学生列表
     */
    @POST("api/wireless/v252/group/students/fetchByGroup")
    Observable<ResponseEntity<List<StudentEntity>>> fetchGroupStudents(@Body SingleGroupIdParam param);

    /**
     * 获取年级组
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v252/group/grades/fetch")
    Observable<ResponseEntity<List<GradeEntity>>> fetchGradeGroups(@Body GradeListParam param);

    /**
     * 进入班级列表
     */
    @POST("/api/wireless/v250/teacher/group/list")
    Observable<ResponseEntity<List<JoinClassEntity>>> fetchJoinedGroups(@Body RequestParam param);

    /**
     * 修改学生昵称
     *
     * @param param
     */
    @POST("api/wireless/v252/group/students/markName/Modify")
    Observable<ResponseEntity> modifyStudentMarkName(@Body RenameStudentParam param);

    /**
     * 退出班级
     */
    @POST("api/wireless/v252/group/exit")
    Observable<ResponseEntity> exitGroup(@Body SingleGroupIdParam param);

    /**
     * 查询班级中的学生列表
     */
    @POST("api/wireless/v252/group/students/search")
    Observable<ResponseEntity<List<SearchStudentEntity>>> searchGroupStudents(@Body SearchStudentParam param);

    /**
     * 上传文件
     */
    @Multipart
    @POST("api/upload/file")
    Observable<ResponseEntity<UploadFileEntity>> uploadFile(@PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * 上传短视频
     */
    @Multipart
    @POST("api/upload/thinvideo")
    Observable<ResponseEntity<UploadFileEntity>> uploadThinVideo(@Part MultipartBody.Part body);

    /**
     * 获取图形验证码的token
     *
     * @return
     */
    @POST("api/generate/authcodekey")
    Observable<ResponseEntity<ImageCodeEntity>> generateAuthCodeKey(@Body RequestParam param);

    /**
     * 获草稿箱预览
     *
     * @param param
     * @return
     */
    @POST("api/v100/exercisebank/draft/fetch")
    Observable<ResponseEntity<DraftPreviewEntity>> fetchDraft(@Body DraftRequestParam param);

    /**
     * 取某科目的草稿箱总数
     *
     * @param param
     * @return
     */
    @POST("api/v100/exercisebank/draft/fetch_statistics")
    Observable<ResponseEntity<DraftStatEntity>> fetchDraftStatistics(@Body EduStageIdSubjectIdRequestParam param);

    /**
     * 取草稿箱分页查询
     *
     * @param param
     */
    @POST("api/v100/exercisebank/draft/page_fetch")
    Observable<ResponseEntity<DraftBoxEntity>> fetchDraftPage(@Body DraftBoxParam param);

    /**
     * 检查APP升级信息
     *
     * @param param
     * @return
     */
    @POST("api/wireless/system/fetchLastVersion")
    Observable<ResponseEntity<UpgradeInfoEntity>> fetchUpgradeInfo(@Body RequestParam param);

    /**
     * 获取教师所在机构教育阶段学科信息
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v336/group/teacher/stage/infos/fetch")
    Observable<ResponseEntity<EduStageEntity>> fetchEduStageInfos(@Body RequestParam param);

    /**
     * 草稿箱删除草稿
     *
     * @param param
     * @return
     */
    @POST("api/v100/exercisebank/draft/delete")
    Observable<ResponseEntity> deleteDraft(@Body DraftRequestParam param);

    /**
     * 加入草稿箱习题
     *
     * @param param
     * @return
     */
    @POST("api/v100/exercisebank/draft/join_all_exercise")
    Observable<ResponseEntity<DraftIdEntity>> joinAllExercise(@Body JoinAllExerciseRequestParam param);

    /**
     * 获取申请修改支付账号前获取短信验证码
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v310/user/payment/modify/sms/code/fetch")
    Observable<ResponseEntity> fetchModifySmsCode(@Body SmsCodeRequestParam param);

    /**
     * 验证修改支付账号前的短信验证码
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v254/user/payment/modify/sms/code/verify")
    Observable<ResponseEntity> verifyModifySmsCode(@Body VerifySmsCodeRequestParam param);

    /**
     * 获取教师支付信息
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v254/user/payment/info/fetch")
    Observable<ResponseEntity<AccountInfoEntity>> fetchPaymentInfo(@Body RequestParam param);

    /**
     * 教师支付宝信息绑定
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v254/user/payment/alipay/info/bind")
    Observable<ResponseEntity> bindAlipayInfo(@Body ModifyAlipayInfoRequestParam param);

    /**
     * 教师银行账号信息绑定
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v254/user/payment/bank/info/bind")
    Observable<ResponseEntity> bindBankInfo(@Body ModifyBankInfoRequestParam param);

    /**
     * 取任务的题目（按题型分组）
     */
    @POST("api/wireless/v300/fetch/task/exercise/preview")
    Observable<ResponseEntity<List<OrderedExerciseGroupEntity>>> fetchTaskPreviewExercise(@Body TaskIdSizeRequestParam param);
}
