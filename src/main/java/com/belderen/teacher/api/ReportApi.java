/*
 * Declares the client-side HTTP contract for teacher report screens: choosing classes, subjects
 * and students, starting report generation and polling its state, exporting and downloading
 * reports, per-paper and per-student analyses, and paired query and save calls for report
 * settings. Every method returns an RxJava 1 rx.Observable, so the Retrofit instance must carry an
 * RxJava 1 call adapter. Each subscription sends its own request, so subscribing twice to a save,
 * submit or calculate call posts it twice. The interface holds no state, so when a later call
 * needs a value an earlier call returned, the caller must copy it into the next parameter object.
 */
package com.belderen.teacher.api;

import com.belderen.teacher.exercisebank.request.TaskIdRequestParam;
import com.belderen.teacher.newreport.customreport.entity.CheckReportConditionEntity;
import com.belderen.teacher.newreport.customreport.entity.CustomReportProgressEntity;
import com.belderen.teacher.newreport.customreport.entity.CustomReportTemplateConfigEntity;
import com.belderen.teacher.newreport.customreport.entity.FetchSubjectEntity;
import com.belderen.teacher.newreport.customreport.entity.GroupListEntity;
import com.belderen.teacher.newreport.customreport.entity.ReportCalKeyEntity;
import com.belderen.teacher.newreport.customreport.entity.ReportStatusEntity;
import com.belderen.teacher.newreport.customreport.entity.SearchStudentInfoEntity;
import com.belderen.teacher.newreport.customreport.entity.SearchStudentRoleEntity;
import com.belderen.teacher.newreport.customreport.entity.SearchStudentRoleRankEntity;
import com.belderen.teacher.newreport.customreport.entity.SearchTeacherRoleEntity;
import com.belderen.teacher.newreport.customreport.request.CheckReportConditionParam;
import com.belderen.teacher.newreport.customreport.request.ReportCalKeyParam;
import com.belderen.teacher.newreport.customreport.request.ReportStatusParam;
import com.belderen.teacher.newreport.customreport.request.ReportTemplateConfigParam;
import com.belderen.teacher.newreport.customreport.request.SearchStudentInfoParam;
import com.belderen.teacher.newreport.customreport.request.SearchStudentRoleParam;
import com.belderen.teacher.newreport.customreport.request.SearchStudentRoleRankParam;
import com.belderen.teacher.newreport.customreport.request.SearchTeacherRoleParam;
import com.belderen.teacher.newreport.customreport.request.TaskKeyParam;
import com.belderen.teacher.newreport.report.entity.CorrectionRateEntity;
import com.belderen.teacher.newreport.report.entity.CustomExamReportStatusEntity;
import com.belderen.teacher.newreport.report.entity.CustomReportExamListEntity;
import com.belderen.teacher.newreport.report.entity.CustomReportHomeworkListEntity;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.report.entity.SubjectEntity;
import com.belderen.teacher.newreport.report.entity.TeacherJobEntity;
import com.belderen.teacher.newreport.report.entity.TeacherSubjectEntity;
import com.belderen.teacher.newreport.report.request.AllSubjectParam;
import com.belderen.teacher.newreport.report.request.CustomReportExamListParam;
import com.belderen.teacher.newreport.report.request.CustomReportHomeworkListParam;
import com.belderen.teacher.newreport.report.request.ExamCorrectRateParam;
import com.belderen.teacher.newreport.report.request.ExamNoParam;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.entity.PreviousExamEntity;
import com.belderen.teacher.report.request.AttendStudentParam;
import com.belderen.teacher.report.request.ExamScoreRankParam;
import com.belderen.teacher.report.entity.WeightScoreEntity;
import com.belderen.teacher.report.request.PreviousExamParam;
import com.belderen.teacher.report.request.SaveWeightScoreParam;
import com.belderen.teacher.newreport.report.request.ReportSubjectParam;
import com.belderen.teacher.newreport.report.request.TeacherIdParam;
import com.belderen.teacher.newreport.reportanalysis.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.CriticalStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.KnowledgePointStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.PreferenceEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ScoreRankEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.SectionConfigEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentGradingScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;
import com.belderen.teacher.newreport.reportanalysis.request.CriticalParam;
import com.belderen.teacher.newreport.reportanalysis.request.ExamPaperAnalysisParam;
import com.belderen.teacher.newreport.reportanalysis.request.ExamQuestionAnalysisParam;
import com.belderen.teacher.newreport.reportanalysis.request.GradingScoreParam;
import com.belderen.teacher.newreport.reportanalysis.request.PreferenceParam;
import com.belderen.teacher.newreport.reportanalysis.request.QuestionScoreParam;
import com.belderen.teacher.newreport.reportanalysis.request.QuestionTypeParam;
import com.belderen.teacher.newreport.reportanalysis.request.ScoreRankParam;
import com.belderen.teacher.newreport.reportanalysis.request.StudentGradingScoreParam;
import com.belderen.teacher.newreport.reportanalysis.request.ThreeRateScoreParam;
import com.belderen.teacher.newreport.reportanalysis.request.UpperLineParam;
import com.belderen.teacher.newreport.reportdetail.entity.AbsentStudentEntity;
import com.belderen.teacher.newreport.reportdetail.entity.CombinationOptionAnalysisEntity;
import com.belderen.teacher.newreport.reportdetail.entity.CustomReportTemplateEntity;
import com.belderen.teacher.newreport.reportdetail.entity.DownloadPageEntity;
import com.belderen.teacher.newreport.reportdetail.entity.DownloadResourceStatusEntity;
import com.belderen.teacher.newreport.reportdetail.entity.ExcellentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.GroupInfoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.ReportGradingSubjectEntity;
import com.belderen.teacher.newreport.reportdetail.entity.ReportOverviewModuleEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentAnswerPhotoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentErrorsEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSheetEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.newreport.reportdetail.entity.TaskBaseInfoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.TaskStudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.request.AbsentStudentParam;
import com.belderen.teacher.newreport.reportdetail.request.AttentionStudentParam;
import com.belderen.teacher.newreport.reportdetail.request.CombinationOptionAnalysisParam;
import com.belderen.teacher.newreport.reportdetail.request.CustomReportSearchStudentsParam;
import com.belderen.teacher.newreport.reportdetail.request.DownloadPageParam;
import com.belderen.teacher.newreport.reportdetail.request.DownloadReportParam;
import com.belderen.teacher.newreport.reportdetail.request.DownloadResourceParam;
import com.belderen.teacher.newreport.reportdetail.request.ExamAbsentStudentParam;
import com.belderen.teacher.newreport.reportdetail.request.ExamNoSchoolIdParam;
import com.belderen.teacher.newreport.reportdetail.request.FetchExcellentRequestParam;
import com.belderen.teacher.newreport.reportdetail.request.HomeworkAbsentStudentParam;
import com.belderen.teacher.newreport.reportdetail.request.ReportOverviewModuleParam;
import com.belderen.teacher.newreport.reportdetail.request.ReportTemplateParam;
import com.belderen.teacher.newreport.reportdetail.request.SaveReportModuleConfigParam;
import com.belderen.teacher.newreport.reportdetail.request.StudentAnswerPhotoParam;
import com.belderen.teacher.newreport.reportdetail.request.StudentErrorsParam;
import com.belderen.teacher.newreport.reportdetail.request.StudentExamReportParam;
import com.belderen.teacher.newreport.reportdetail.request.StudentQuestionRateParam;
import com.belderen.teacher.newreport.reportdetail.request.StudentSheetParam;
import com.belderen.teacher.newreport.reportdetail.request.StudentSimpleReportRequestParam;
import com.belderen.teacher.newreport.reportdetail.request.TaskPaperAnalysisParam;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadEntity;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadInfo;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportSubjectGroupEntity;
import com.belderen.teacher.newreport.reportexport.entity.DownloadDetailEntity;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;
import com.belderen.teacher.newreport.reportexport.entity.LastConfigEntity;
import com.belderen.teacher.newreport.reportexport.request.CustomReportDownloadListParam;
import com.belderen.teacher.newreport.reportexport.request.CustomReportTempleParam;
import com.belderen.teacher.newreport.reportexport.request.IdParam;
import com.belderen.teacher.newreport.reportexport.request.SendEmailCustomReportTempleParam;
import com.belderen.teacher.newreport.reportexport.request.SendEmailDownloadDetailParam;
import com.belderen.teacher.newreport.reportexport.request.ShareExportCustomContentParam;
import com.belderen.teacher.newreport.reportexport.request.SubmitCommonReportParam;
import com.belderen.teacher.newreport.reportexport.request.TaskIdSchoolIdParam;
import com.belderen.teacher.newreport.reportsetting.entity.CompareExamEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ExamExportConfigEntity;
import com.belderen.teacher.newreport.reportsetting.entity.RankModeEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportAbsentSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportBorderSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportForwardBackwardSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportNavbarConfigEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportTargetSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportUpperLineSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportWeightScoreSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ScoreIntervalGroupEntity;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.SubjectWeightScoreSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.CompareExamParam;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.RankModeParam;
import com.belderen.teacher.newreport.reportsetting.request.RecoverScoreIntervalGroupParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportAbsentSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportBorderSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportExcellentSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportForwardBackwardSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportGradingSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportNavbarConfigParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportTargetSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportUpperLineSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportWeightScoreSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportWeightScoreSettingResetDefaultParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveBatchCompareExamParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveExamExportConfigParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveRankModeParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveScoreIntervalGroupParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveSectionConfigParam;
import com.belderen.teacher.newreport.reportsetting.request.SaveStudentReportShowConfigParam;
import com.belderen.teacher.newreport.reportsetting.request.ScoreIntervalGroupParam;
import com.belderen.teacher.newreport.reportsetting.request.StudentReportShowConfigParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectGradingSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectWeightScoreSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectsGradingSettingParam;

import java.util.List;

import retrofit2.http.Body;
import com.belderen.teacher.report.request.RelateExerciseParam;
import com.belderen.teacher.report.entity.ExportReportContentEntity;
import com.belderen.teacher.report.request.ExportContentParam;
import com.belderen.teacher.report.request.ExportReportParam;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.entity.StudentBorderEntity;
import com.belderen.teacher.report.request.ReportSubjectScoreNumParam;
import com.belderen.teacher.report.request.SaveStudentBorderParam;
import com.belderen.teacher.report.request.StudentBorderParam;
import com.belderen.teacher.report.request.PaperGroupsParam;
import com.belderen.teacher.report.entity.PaperGroupsEntity;
import com.belderen.teacher.report.request.BestPassRateParam;
import com.belderen.teacher.report.request.SaveBestPassRateParam;
import com.belderen.teacher.report.entity.BestPassRateEntity;
import com.belderen.teacher.report.request.RankGroupParam;
import com.belderen.teacher.report.request.SaveRankGroupParam;
import com.belderen.teacher.report.entity.RankGroupEntity;
import com.belderen.teacher.report.request.HomeworkScoreGroupParam;
import com.belderen.teacher.report.request.SaveHomeworkScoreGroupParam;
import com.belderen.teacher.report.entity.HomeworkScoreGroupEntity;
import com.belderen.teacher.report.request.ScoreGroupParam;
import com.belderen.teacher.report.request.SaveScoreGroupParam;
import com.belderen.teacher.report.entity.ScoreGroupEntity;
import com.belderen.teacher.report.request.ErrorInfoStudentParam;
import com.belderen.teacher.report.entity.ErrorInfoStudentEntity;
import com.belderen.teacher.report.request.SaveStudentTargetNumberParam;
import com.belderen.teacher.report.request.StudentTargetNumberParam;
import com.belderen.teacher.report.entity.StudentTargetNumberEntity;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit builds the implementation of this interface. Every method is a POST whose single
 * parameter is serialized as the request body by the converter the Retrofit instance was built
 * with. Retrofit rejects a null body argument with IllegalArgumentException when the request is
 * built, so each call needs a real parameter object. Paths without a leading slash are appended to
 * the base URL's path, while those starting with "/" resolve from the host root; the two forms
 * reach the same endpoint only when the base URL has no path. queryTaskBaseInfo names
 * com.belderen.teacher.homework.request.TaskIdRequestParam in full, while fetchTaskGradeProgress
 * and getTaskGroups take the imported exercisebank TaskIdRequestParam. These are different
 * classes, so callers must build the one each method declares, and editing the import does not
 * affect queryTaskBaseInfo.
 */
public interface ReportApi {

    /**
     * 获取班级列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/selectGroup")
    Observable<GroupListEntity> selectGroup(@Body ExamNoSchoolIdParam param);

    /**
     * 获取科目列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/selectSubject")
    Observable<FetchSubjectEntity> selectSubject(@Body ExamNoSchoolIdParam param);

    /**
     * 根据姓名查询学生层级角色
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/selectStudentByName")
    Observable<SearchStudentRoleEntity> selectStudentByName(@Body SearchStudentRoleParam param);

    /**
     * 查询老师角色
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/selectTeacher")
    Observable<SearchTeacherRoleEntity> selectTeacher(@Body SearchTeacherRoleParam param);

    /**
     * 学生查询
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/searchStudent")
    Observable<SearchStudentInfoEntity> searchStudent(@Body SearchStudentInfoParam param);

    /**
     * 查询个人报告学生列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/reportExport/fetchStudentPersonalTaskReportList")
    Observable<TaskStudentInfoEntity> fetchStudentPersonalTaskReportList(@Body CustomReportSearchStudentsParam param);

    /**
     * 修改报告类型弹窗
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/loadTemplates")
    Observable<CustomReportTemplateEntity> loadReportTemplates(@Body ReportTemplateParam param);

    /**
     * 修改报告模板弹窗
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/loadControls")
    Observable<CustomReportTemplateConfigEntity> loadReportControls(@Body ReportTemplateConfigParam param);

    /**
     * 校验前面条件数据
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/checkGroupAndStudent")
    Observable<CheckReportConditionEntity> checkGroupAndStudent(@Body CheckReportConditionParam param);

    /**
     * 触发生成报告
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/calculReport")
    Observable<ReportCalKeyEntity> calculateReport(@Body ReportCalKeyParam param);

    /**
     * 任务队列
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/fetchTaskList")
    Observable<ResponseEntity<CustomReportHomeworkListEntity>> fetchHomeworkTaskList(@Body CustomReportHomeworkListParam param);

    /**
     * 考试列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/fetchExamList")
    Observable<CustomReportExamListEntity> fetchExamList(@Body CustomReportExamListParam param);

    /**
     * 查询报告生成进度
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/queryReportStatus")
    Observable<ReportStatusEntity> queryReportStatus(@Body ReportStatusParam param);

    /**
     * 查询报告生成进度，根据前台定制进度条好以及进度条%)
     *
     * @param param
     */
    @POST("api/wireless/v100/fineReport/queryProgress")
    Observable<CustomReportProgressEntity> queryReportProgress(@Body TaskKeyParam param);

    /**
     * 查询需要分析的班级与科目列表
     *
     * @return
     */
    @POST("api/wireless/reportExport/analysis/select/list")
    Observable<ReportSubjectEntity> selectAnalysisSubjects(@Body ReportSubjectParam param);

    /**
     * 查询需要导出的班级与科目列表
     *
     * @param param param
     * @return
     */
    @POST("api/wireless/exam/reportExport/select/list")
    Observable<CustomReportSubjectGroupEntity> selectExamSubjectGroups(@Body ExamNoSchoolIdParam param);

    /**
     * 任务-查询需要导出常规报告的班级与科目列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/task/reportExport/select/list")
    Observable<CustomReportSubjectGroupEntity> selectTaskSubjectGroups(@Body TaskIdSchoolIdParam param);


    /**
     * 学分率
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/fetchGradeProgressForOverview")
    Observable<CorrectionRateEntity> fetchGradeProgress(@Body ExamCorrectRateParam param);

    /**
     * 任务-学分率
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v200/taskReport/fetchTaskGradeProgressForTaskOverview")
    Observable<CorrectionRateEntity> fetchTaskGradeProgress(@Body TaskIdRequestParam param);

    /**
     * 查询缺考人数
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/getAbsent")
    Observable<AbsentStudentEntity> getAbsentStudents(@Body ExamAbsentStudentParam param);

    /**
     * 查询缺交人数
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v400/taskReport/getAbsent")
    Observable<AbsentStudentEntity> getTaskAbsentStudents(@Body HomeworkAbsentStudentParam param);

    /**
     * 放弃计算考试缺考人数
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v400/examReport/getAbsent")
    Observable<AbsentStudentEntity> getExamAbsentStudents(@Body AbsentStudentParam param);

    /**
     * Reads the export settings last saved for an exam, keyed by the ExamNoParam body. It shares
     * the api/v100/export prefix with submitExport below, but that method takes a
     * SubmitCommonReportParam, so the LastConfigEntity read here cannot be posted back as is and
     * its values must be copied into that other request class. The result is the entity itself
     * rather than a ResponseEntity wrapper, so the converter maps the whole response body onto
     * LastConfigEntity.
     */
    @POST("api/v100/export/fetchLastConfig")
    Observable<LastConfigEntity> fetchLastConfig(@Body ExamNoParam param);

    /**
     * 提交导出配置
     *
     * @param param SubmitCommonReportParam
     * @return
     */
    @POST("api/v100/export/submit")
    Observable<ResponseEntity> submitExport(@Body SubmitCommonReportParam param);

    /**
     * 查询下载详情
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/export/info/downloadList")
    Observable<DownloadDetailEntity> getDownloadInfoList(@Body IdParam param);

    /**
     * 查询下载详情数量
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/export/count/downloadList")
    Observable<ResponseEntity<Integer>> countDownloadList(@Body ExamNoSchoolIdParam param);

    /**
     * 查询下载详情列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/export/get/downloadList")
    Observable<CustomReportDownloadEntity> getDownloadList(@Body CustomReportDownloadListParam param);

    /**
     * 重试下载详情列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/export/retry/downloadList")
    Observable<ResponseEntity<CustomReportDownloadInfo>> retryDownloadList(@Body IdParam param);

    /**
     * 导出详情 发送邮箱
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/export/info/sendEmail")
    Observable<ResponseEntity> sendDownloadDetailEmail(@Body SendEmailDownloadDetailParam param);

    /**
     * 导出常规试卷分析、模块报告
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/export/batch")
    Observable<ResponseEntity> exportReportBatch(@Body SendEmailCustomReportTempleParam param);

    /**
     * 查询导出常规试卷分析、模块报告的模块
     *
     * @param param CustomReportTempleParam
     * @return ExportCustomReportEntity
     */
    @POST("api/wireless/report/export/template")
    Observable<ExportCustomReportEntity> getExportTemplate(@Body CustomReportTempleParam param);

    /**
     * 考试-导出模块报告
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/examReport/export/batch")
    Observable<ResponseEntity> exportExamReportBatch(@Body ShareExportCustomContentParam param);

    /**
     * 考试-可导出的报告内容；按邮件导出所选报告
     */
    @POST("api/wireless/v100/examReport/export/content")
    Observable<ExportReportContentEntity> fetchExportReportContent(@Body ExportContentParam param);

    /**
     * Sends the selected exam reports by email. The Javadoc on fetchExportReportContent above
     * describes both calls: the content fetch returns ExportReportContentEntity, and this one
     * posts an ExportReportParam, a different class from the ExportContentParam used there. It
     * returns raw ResponseEntity with no type argument, so the data the server returns is untyped
     * here. Callers can read only what ResponseEntity itself declares, or cast with an unchecked
     * conversion.
     */
    @POST("api/wireless/v100/examReport/export/email")
    Observable<ResponseEntity> exportExamReport(@Body ExportReportParam param);

    /**
     * 考试-导出模块报告-查询导出配置列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/examReport/export/template")
    Observable<ExportCustomReportEntity> getExamExportTemplate(@Body RequestParam param);

    /**
     * 查询实时导出页面
     *
     * @param param
     * @return
     */
    @POST("api/v100/export/realTime")
    Observable<DownloadPageEntity> getRealTimeExport(@Body DownloadPageParam param);

    /**
     * 导出详情打印接口
     *
     * @param param
     * @return
     */
    @POST("api/wireless/reportExport/printInfo")
    Observable<ResponseEntity> getPrintInfo(@Body DownloadReportParam param);

    /**
     * 查询默认选择报告
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/select")
    Observable<ReportSubjectEntity> selectReportSubject(@Body ReportSubjectParam param);

    /**
     * 查看老师默认条件
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/teacherPreference/query")
    Observable<PreferenceEntity> queryTeacherPreference(@Body PreferenceParam param);

    /**
     * 保存老师默认默认导出配置、
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/teacherPreference/save")
    Observable<ResponseEntity> saveTeacherPreference(@Body PreferenceParam param);

    /**
     * 获取概览接口
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/overviewModule/query")
    Observable<ReportOverviewModuleEntity> queryOverviewModule(@Body ReportOverviewModuleParam param);

    /**
     * 保存模块配置
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/moduleConfig/save")
    Observable<ResponseEntity> saveModuleConfig(@Body SaveReportModuleConfigParam param);


    /**
     * 个人试卷分析
     *
     * @param param
     * @return
     */
    @POST("api/wireless/fetch/original/sheet")
    Observable<ResponseEntity<List<String>>> fetchOriginalSheet(@Body StudentSheetParam param);

    /**
     * 学生答题卡
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/student/sheet")
    Observable<StudentSheetEntity> getStudentSheet(@Body StudentSheetParam param);

    /**
     * 考试-学生错题
     *
     * @param param
     * @return
     */
    @POST("api/wireless/report/student/errors")
    Observable<StudentErrorsEntity> getStudentErrors(@Body StudentErrorsParam param);

    /**
     * 任务-学生错题
     *
     * @param param
     * @return
     */
    @POST("api/wireless/task/student/errors")
    Observable<StudentErrorsEntity> getTaskStudentErrors(@Body StudentErrorsParam param);

    /**
     * 个人试卷分析-学生答题照片
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/taskReport/fetStudentAnswerPhotos")
    Observable<StudentAnswerPhotoEntity> fetchStudentAnswerPhotos(@Body StudentAnswerPhotoParam param);

    /**
     * 个人试卷分析-学生答题照片
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/examReport/fetStudentAnswerPhotos")
    Observable<StudentAnswerPhotoEntity> fetchExamAnswerPhotos(@Body StudentAnswerPhotoParam param);

    /**
     * 个人报告-每题得分率
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/taskReport/fetchStudentPersonalTaskReport")
    Observable<StudentQuestionRateEntity> fetchStudentTaskReport(@Body StudentQuestionRateParam param);

    /**
     * 考试-个人报告-每题得分率
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/examReport/getExamReportForStudent")
    Observable<StudentQuestionRateEntity> fetchExamReportForStudent(@Body StudentQuestionRateParam param);

    /**
     * 个人报告-每题得分率- 头部
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/taskReport/fetchStudentPersonalTaskReportHead")
    Observable<StudentSimpleReportEntity> fetchStudentTaskReportHead(@Body StudentSimpleReportRequestParam param);

    /**
     * 考试-个人考试-每题得分率详情
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/examReport/fetchStudentExamReport")
    Observable<StudentExamReportEntity> fetchStudentExamReport(@Body StudentExamReportParam param);

    /**
     * 论述题综合评语
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/paperAnalysis/fetchPaperMark")
    Observable<ExcellentInfoEntity> fetchPaperMark(@Body FetchExcellentRequestParam param);

    /**
     * Reads the stored export configuration for an exam. RequestParam and ResponseEntity are not
     * imported, so both resolve to types in this package, com.belderen.teacher.api. Three methods
     * return ExamExportConfigEntity: this one, getDefaultExportConfig and queryExamReportConfig,
     * so one rendering path can show the result of any of them. Writes go through saveExportConfig
     * or createExamReportConfig, which take SaveExamExportConfigParam, not the entity read here.
     */
    @POST("api/v100/config/export/query")
    Observable<ExamExportConfigEntity> queryExportConfig(@Body RequestParam param);

    /**
     * Fetches the default export configuration with the same RequestParam body and result type as
     * queryExportConfig above. Unlike that method, its path begins with "/". With a base URL whose
     * path is /gateway/, this call goes to /api/v100/config/export/default, while the other goes
     * to /gateway/api/v100/config/export/query. Changing the base URL's path therefore moves the
     * other export calls but not this one.
     */
    @POST("/api/v100/config/export/default")
    Observable<ExamExportConfigEntity> getDefaultExportConfig(@Body RequestParam param);

    /**
     * 考试-查询默认导出配置
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/examReport/config/query")
    Observable<ExamExportConfigEntity> queryExamReportConfig(@Body RequestParam param);

    /**
     * 保存导出配置
     *
     * @param param
     * @return
     */
    @POST("api/v100/config/export/save")
    Observable<ResponseEntity> saveExportConfig(@Body SaveExamExportConfigParam param);

    /**
     * 保存单个考试默认导出配置
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/examReport/config/create")
    Observable<ResponseEntity> createExamReportConfig(@Body SaveExamExportConfigParam param);

    /**
     * 各题得分率分析查询题号
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/paperAnalysis/fetchScoreSection")
    Observable<AnalysisTermInfosEntity> fetchScoreSection(@Body ExamQuestionAnalysisParam param);

    /**
     * 选项组合分析
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/paperAnalysis/fetchCombination")
    Observable<CombinationOptionAnalysisEntity> fetchCombinationAnalysis(@Body CombinationOptionAnalysisParam param);

    /**
     * 根据考试号查询试卷列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/stageReport/fetchExamPaperListByExamNo")
    Observable<CustomExamReportStatusEntity> fetchExamPaperList(@Body ExamNoParam param);

    /**
     * 任务-各题得分率
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/taskReport/fetchTaskPaperAnalysis")
    Observable<ExamPaperAnalysisEntity> fetchTaskPaperAnalysis(@Body TaskPaperAnalysisParam param);

    /**
     * 考试-各题得分率
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/examReport/fetchExamPaperAnalysis")
    Observable<ExamPaperAnalysisEntity> fetchExamPaperAnalysis(@Body ExamPaperAnalysisParam param);

    /**
     * 任务-题型、知识点的相关题
     */
    @POST("api/wireless/v100/taskReport/fetchExercisesByType")
    Observable<ResponseEntity<List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity>>> fetchExercisesByType(@Body RelateExerciseParam param);

    /**
     * Fetches the exercises tied to a knowledge point. It is the counterpart of
     * fetchExercisesByType above, with the same RelateExerciseParam body and result type but a
     * different path. Retrofit passes the full generic return type to the converter, so
     * ResponseEntity<List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity>> comes back with each
     * list element typed as the nested ExerciseInfoViewsEntity. The Javadoc above
     * fetchExercisesByType covers both the type case and the knowledge case.
     */
    @POST("api/wireless/v100/taskReport/fetchExercisesByKnowledge")
    Observable<ResponseEntity<List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity>>> fetchExercisesByKnowledge(@Body RelateExerciseParam param);

    /**
     * 保存自定义题目分数段
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/paperAnalysis/configScoreSection")
    Observable<ResponseEntity> saveScoreSectionConfig(@Body SaveScoreIntervalGroupParam param);

    /**
     * 恢复默认题目分数段
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/paperAnalysis/RecoverDefault")
    Observable<ResponseEntity> recoverDefaultScoreInterval(@Body RecoverScoreIntervalGroupParam param);

    /**
     * 查询自定义题目分数段
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/paperAnalysis/ScoreSectionInfo")
    Observable<ScoreIntervalGroupEntity> queryScoreIntervalGroup(@Body ScoreIntervalGroupParam param);

    /**
     * Queries grading-score analysis for a subject or a class group. This block of analysis
     * queries, from here to queryExerciseTypeStat, posts to api/v100 paths and returns each entity
     * directly rather than inside a ResponseEntity, so the converter maps the whole body onto each
     * entity class. The request body is the only input, so the choice between a subject and a
     * class group travels inside GradingScoreParam; the path is the same for both.
     */
    @POST("api/v100/gradingScore/subjectOrGroup/analysis/query")
    Observable<GradingScoreEntity> queryGradingScoreAnalysis(@Body GradingScoreParam param);

    /**
     * Queries per-student rank detail under the same gradingScore prefix as
     * queryGradingScoreAnalysis above. It has its own StudentGradingScoreParam and
     * StudentGradingScoreEntity, so a value taken from the group analysis result must be copied
     * into this parameter class before the call. No shared object links the two requests.
     */
    @POST("api/v100/gradingScore/studentRank/detail/query")
    Observable<StudentGradingScoreEntity> queryStudentRankDetail(@Body StudentGradingScoreParam param);

    /**
     * Queries excellent-rate statistics into ThreeRateScoreEntity. No other method here takes a
     * ThreeRateScoreParam body, so this parameter class is built only for this request. The result
     * comes straight from the response body with no ResponseEntity wrapper.
     */
    @POST("api/v100/analysis/excellentRate/query")
    Observable<ThreeRateScoreEntity> queryExcellentRate(@Body ThreeRateScoreParam param);

    /**
     * Queries score ranks into ScoreRankEntity with a ScoreRankParam body. It is separate from
     * fetchTotalScoreRank and fetchSubjectScoreRank further down, which take ExamScoreRankParam,
     * return ExamScoreRankEntity and post to api/v100/exam/scoreRank paths. Code moving between
     * the two sets of rank calls must build a different request and read a different result class.
     */
    @POST("api/v100/analysis/rank/query")
    Observable<ScoreRankEntity> queryScoreRank(@Body ScoreRankParam param);

    /**
     * Queries reach-line statistics into UpperLineStatEntity, using an UpperLineParam body. The
     * setting calls that return ReportUpperLineSettingEntity, queryAdmissionConfig and
     * saveAdmissionConfig, take QueryReportSettingParam and ReportUpperLineSettingParam on
     * api/wireless paths. Neither of those is the body type used here.
     */
    @POST("api/v100/analysis/reachLine/query")
    Observable<UpperLineStatEntity> queryReachLine(@Body UpperLineParam param);

    /**
     * Queries how students are distributed, returning StudentDistributionStatEntity. It shares the
     * QuestionTypeParam body with queryKnowledgeStat and queryExerciseTypeStat, so one built
     * parameter object can serve all three requests. A field added to QuestionTypeParam is sent on
     * all three paths.
     */
    @POST("api/v100/analysis/studentDistribute/query")
    Observable<StudentDistributionStatEntity> queryStudentDistribution(@Body QuestionTypeParam param);

    /**
     * Queries knowledge-point statistics into KnowledgePointStatEntity, with the same
     * QuestionTypeParam body as the distribution and exercise-type queries. Only the path and the
     * result class differ. The compiler therefore cannot catch a swap between these three methods
     * at the call site, and the response would be mapped onto the wrong entity class.
     */
    @POST("api/v100/analysis/knowledge/query")
    Observable<KnowledgePointStatEntity> queryKnowledgeStat(@Body QuestionTypeParam param);

    /**
     * Queries critical-student analysis into CriticalStatEntity. It is the only path in this
     * analysis block that begins with "/", so it resolves from the host root while its neighbours
     * are appended to the base URL's path. With a base URL whose path is /gateway/, this call goes
     * to /api/v100/critical/analysis/query, while queryReachLine goes to
     * /gateway/api/v100/analysis/reachLine/query.
     */
    @POST("/api/v100/critical/analysis/query")
    Observable<CriticalStatEntity> queryCriticalAnalysis(@Body CriticalParam param);

    /**
     * Queries per-question score statistics into QuestionScoreEntity, with its own
     * QuestionScoreParam body. The per-question score rates for tasks and exams come from
     * fetchTaskPaperAnalysis and fetchExamPaperAnalysis, which return ExamPaperAnalysisEntity.
     * This result class is not interchangeable with theirs.
     */
    @POST("api/v100/analysis/question/query")
    Observable<QuestionScoreEntity> queryQuestionScore(@Body QuestionScoreParam param);

    /**
     * Queries statistics by exercise type into QuestionTypeStatEntity, the third method on the
     * QuestionTypeParam body. To list the exercises behind a type, call fetchExercisesByType with
     * a RelateExerciseParam body; this method does not return them. Its result comes back
     * unwrapped, like the rest of this analysis block.
     */
    @POST("api/v100/analysis/exerciseType/query")
    Observable<QuestionTypeStatEntity> queryExerciseTypeStat(@Body QuestionTypeParam param);

    /**
     * 班级报告考察老师所教班级科目
     *
     * @param param TeacherIdParam
     * @return TeacherSubjectEntity
     */
    @POST("api/wireless/v100/fineReport/querySubjectInfos")
    Observable<TeacherSubjectEntity> querySubjectInfos(@Body TeacherIdParam param);

    /**
     * 班级报告考察老师所教班级职位
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/queryTeacherPositions")
    Observable<TeacherJobEntity> queryTeacherPositions(@Body TeacherIdParam param);

    /**
     * 配置对比考试
     *
     * @param param
     * @return
     */
    @POST("api/web/report/compareExam/save")
    Observable<ResponseEntity> saveCompareExam(@Body SaveBatchCompareExamParam param);

    /**
     * 获取对比考试配置
     *
     * @param param
     * @return
     */
    @POST("api/web/report/compareExam/query")
    Observable<CompareExamEntity> queryCompareExam(@Body CompareExamParam param);

    /**
     * 任务-学生首页关注学生
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/globalConfig/attentionStudent")
    Observable<ResponseEntity> attentionStudent(@Body AttentionStudentParam param);


    /**
     * 任务-学生个人报告关注学生
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/taskGlobalConfig/attentionStudent")
    Observable<ResponseEntity> attentionTaskStudent(@Body AttentionStudentParam param);

    /**
     * 任务-学生首页取消关注学生
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/globalConfig/cancelAttention")
    Observable<ResponseEntity> cancelAttention(@Body AttentionStudentParam param);


    /**
     * 任务-学生个人报告取消关注学生
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/taskGlobalConfig/cancelAttention")
    Observable<ResponseEntity> cancelTaskAttention(@Body AttentionStudentParam param);

    /**
     * 真正的对比考试，是否在管理员那边设置
     *
     * @param param
     * @return true 为真正的对比考试，false为误对比考试
     */
    @POST("api/web/report/compareExam/school")
    Observable<ResponseEntity<Boolean>> queryCompareExamSchool(@Body RequestParam param);

    /**
     * 查询科目等级设置
     *
     * @param param SubjectGradingSettingParam
     * @return ResponseEntity<ReportGradingSettingEntity.GradingInfosEntity>
     */
    @POST("api/wireless/v100/config/gradingType/query")
    Observable<ResponseEntity<ReportGradingSettingEntity.GradingInfosEntity>> queryGradingType(@Body SubjectGradingSettingParam param);

    /**
     * 批量查询科目等级设置
     *
     * @param param SubjectsGradingSettingParam
     * @return ResponseEntity<List<ReportGradingSettingEntity.GradingInfosEntity>>
     */
    @POST("api/wireless/v100/config/gradingType/batchQuery")
    Observable<ResponseEntity<List<ReportGradingSettingEntity.GradingInfosEntity>>> batchQueryGradingType(@Body SubjectsGradingSettingParam param);

    /**
     * 查询组合试题的分析科目
     *
     * @param param ExamNoSchoolIdParam
     * @return ReportGradingSubjectEntity
     */
    @POST("api/wireless/v100/config/gradingSubject/query")
    Observable<ReportGradingSubjectEntity> queryGradingSubject(@Body ExamNoSchoolIdParam param);


    /**
     * 获取科目下拉列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/stageReport/getSubjectOrganEnums")
    Observable<ResponseEntity<List<SubjectEntity>>> getSubjectEnums(@Body AllSubjectParam param);

    /**
     * 保存等级设置
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/config/grading/save")
    Observable<ResponseEntity> saveGradingConfig(@Body ReportGradingSettingParam param);

    /**
     * 模块导航栏配置查询
     *
     * @param param ReportNavbarConfigParam
     * @return ResponseEntity<List<ReportNavbarConfigEntity>>
     */
    @POST("api/wireless/report/navbarConfig/query")
    Observable<ResponseEntity<List<ReportNavbarConfigEntity>>> queryNavbarConfig(@Body ReportNavbarConfigParam param);

    /**
     * 查询等级设置
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/config/grading/query")
    Observable<ReportGradingSettingEntity> queryGradingConfig(@Body ExamNoSchoolIdParam param);

    /**
     * 查询预警配置
     */
    @POST("api/wireless/v100/config/critical/query")
    Observable<ReportBorderSettingEntity> queryCriticalConfig(@Body QueryReportSettingParam param);

    /**
     * 保存预警配置
     */
    @POST("api/wireless/v100/config/critical/save")
    Observable<ResponseEntity> saveCriticalConfig(@Body ReportBorderSettingParam param);

    /**
     * 查询分差(线差)
     */
    @POST("api/wireless/v100/config/admission/query")
    Observable<ReportUpperLineSettingEntity> queryAdmissionConfig(@Body QueryReportSettingParam param);

    /**
     * 保存分差(线差)
     */
    @POST("api/wireless/v100/config/admission/save")
    Observable<ResponseEntity> saveAdmissionConfig(@Body ReportUpperLineSettingParam param);

    /**
     * 查询缺考设置
     */
    @POST("api/v100/config/absent/query")
    Observable<ReportAbsentSettingEntity> queryAbsentConfig(@Body QueryReportSettingParam param);

    /**
     * 保存缺考设置
     */
    @POST("api/v100/config/absent/save")
    Observable<ResponseEntity> saveAbsentConfig(@Body ReportAbsentSettingParam param);

    /**
     * 查询全科优ge分率(全中大)
     */
    @POST("api/v100/config/excellentRate/query")
    Observable<ReportExcellentSettingEntity> queryExcellentConfig(@Body QueryReportSettingParam param);

    /**
     * 保存全科优ge分率(全中大)
     */
    @POST("api/v100/config/excellentRate/save")
    Observable<ResponseEntity> saveExcellentConfig(@Body ReportExcellentSettingParam param);

    /**
     * 查询全科目标分
     */
    @POST("api/wireless/v100/config/goal/query")
    Observable<ReportTargetSettingEntity> queryGoalConfig(@Body QueryReportSettingParam param);

    /**
     * 保存全科目标分
     */
    @POST("api/wireless/v100/config/goal/save")
    Observable<ResponseEntity> saveGoalConfig(@Body ReportTargetSettingParam param);

    /**
     * 查询加权成绩
     */
    @POST("api/v100/config/weightedScore/query")
    Observable<ReportWeightScoreSettingEntity> queryWeightedScoreConfig(@Body QueryReportSettingParam param);

    /**
     * 保存加权成绩
     */
    @POST("api/v100/config/weightedScore/save")
    Observable<ResponseEntity> saveWeightedScore(@Body ReportWeightScoreSettingParam param);

    /**
     * 查询一次考试的题目权重分（旧版权重分页面）
     */
    @POST("api/v100/exam/weightScore/query")
    Observable<WeightScoreEntity> queryExamWeightScore(@Body ExamNoParam param);

    /**
     * 保存一次考试的题目权重分（旧版权重分页面）
     */
    @POST("api/v100/exam/weightScore/save")
    Observable<ResponseEntity> saveExamWeightScore(@Body SaveWeightScoreParam param);

    /**
     * 查询可对比的往期考试（旧版对比考试选择页面）
     */
    @POST("api/v100/exam/previous/list")
    Observable<ResponseEntity<List<PreviousExamEntity.ExamInfo>>> queryPreviousExams(@Body PreviousExamParam param);

    /**
     * 关注学生（旧版学生作业简报）
     */
    @POST("api/v100/student/attend")
    Observable<ResponseEntity> attendStudent(@Body AttendStudentParam param);

    /**
     * 取消关注学生（旧版学生作业简报）
     */
    @POST("api/v100/student/cancelAttend")
    Observable<ResponseEntity> cancelAttendStudent(@Body AttendStudentParam param);

    /**
     * 总分成绩排名（旧版成绩排名页面）
     */
    @POST("api/v100/exam/scoreRank/total")
    Observable<ExamScoreRankEntity> fetchTotalScoreRank(@Body ExamScoreRankParam param);

    /**
     * 单科成绩排名（旧版成绩排名页面）
     */
    @POST("api/v100/exam/scoreRank/subject")
    Observable<ExamScoreRankEntity> fetchSubjectScoreRank(@Body ExamScoreRankParam param);

    /**
     * 查询退后配置
     */
    @POST("api/wireless/v100/config/retreat/query")
    Observable<ReportForwardBackwardSettingEntity> queryRetreatConfig(@Body QueryReportSettingParam param);

    /**
     * 保存退后配置
     */
    @POST("api/wireless/v100/config/retreat/save")
    Observable<ResponseEntity> saveRetreatConfig(@Body ReportForwardBackwardSettingParam param);

    /**
     * 查询学生报告显示配置
     */
    @POST("/api/wireless/v100/config/stuDisplay/query")
    Observable<StudentReportSettingEntity> queryStuDisplayConfig(@Body StudentReportShowConfigParam param);

    /**
     * 保存学生报告显示配置
     */
    @POST("/api/wireless/v100/config/stuDisplay/save")
    Observable<ResponseEntity> saveStuDisplayConfig(@Body SaveStudentReportShowConfigParam param);

    /**
     * 查询排名模式配置
     */
    @POST("api/wireless/v100/config/rankMode/query")
    Observable<RankModeEntity> queryRankModeConfig(@Body RankModeParam param);

    /**
     * 保存排名模式配置
     */
    @POST("api/wireless/v100/config/rankMode/save")
    Observable<ResponseEntity> saveRankModeConfig(@Body SaveRankModeParam param);

    /**
     * 保存分段配置
     *
     * @param param
     * @return
     */
    @POST("api/v100/config/section/save")
    Observable<ResponseEntity> saveSectionConfig(@Body SaveSectionConfigParam param);


    /**
     * 查询分段配置
     *
     * @param param
     * @return
     */
    @POST("api/v100/config/section/query")
    Observable<SectionConfigEntity> querySectionConfig(@Body QueryReportSettingParam param);

    /**
     * 查询任务基本信息
     *
     * @param param
     * @return
     */
    @POST("api/v100/task/base/info/query")
    Observable<TaskBaseInfoEntity> queryTaskBaseInfo(@Body com.belderen.teacher.homework.request.TaskIdRequestParam param);


    /**
     * 任务报告获得班级列表
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/task/groups")
    Observable<GroupInfoEntity> getTaskGroups(@Body TaskIdRequestParam param);

    /**
     * 查询个人报告-各题得分率下载资源
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/reportSystem/getDownloadUrl")
    Observable<DownloadResourceStatusEntity> getDownloadUrl(@Body DownloadResourceParam param);

    /**
     * 下载考试报告中组合试题记录单
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/reportExport/downloadOrderReport")
    Observable<ResponseEntity> downloadOrderReport(@Body DownloadResourceParam param);

    /**
     * 覆盖加权成绩设置
     *
     * @param param
     * @return
     */
    @POST("api/v100/config/weightedScore/override")
    Observable<ResponseEntity> overrideWeightedScore(@Body ReportWeightScoreSettingResetDefaultParam param);

    /**
     * 恢复默认加权成绩
     *
     * @param param
     * @return
     */
    @POST("api/v100/config/weightedScore/reset")
    Observable<ResponseEntity<Double>> resetWeightedScore(@Body ReportWeightScoreSettingResetDefaultParam param);

    /**
     * 查询科目加权配置
     *
     * @param param
     * @return
     */
    @POST("/api/v100/config/subject/weighted/query")
    Observable<SubjectWeightScoreSettingEntity> querySubjectWeightedConfig(@Body QueryReportSettingParam param);

    /**
     * 保存科目加权配置
     *
     * @param param
     * @return
     */
    @POST("/api/v100/config/subject/weighted/save")
    Observable<ResponseEntity> saveSubjectWeighted(@Body SubjectWeightScoreSettingParam param);


    /**
     * 常规报告-根据成绩或排名查询学生
     *
     * @param param
     * @return
     */
    @POST("api/wireless/v100/fineReport/selectStudentByRankOrScore")
    Observable<SearchStudentRoleRankEntity> selectStudentByRankOrScore(@Body SearchStudentRoleRankParam param);

    /**
     * 考试科目及其任务(自定义设置)
     */
    @POST("api/wireless/v100/globalConfig/subjectScoreNum/query")
    Observable<ResponseEntity<List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity>>> querySubjectScoreNums(@Body ReportSubjectScoreNumParam param);

    /**
     * 查询重点分层学生界限
     */
    @POST("api/wireless/v100/globalConfig/studentBorder/query")
    Observable<StudentBorderEntity> queryStudentBorder(@Body StudentBorderParam param);

    /**
     * 保存重点分层学生界限
     */
    @POST("api/wireless/v100/globalConfig/studentBorder/save")
    Observable<ResponseEntity> saveStudentBorder(@Body SaveStudentBorderParam param);

    /**
     * 查询班级学生目标人数
     */
    @POST("api/wireless/v100/globalConfig/goalNumber/query")
    Observable<StudentTargetNumberEntity> queryStudentTargetNumbers(@Body StudentTargetNumberParam param);

    /**
     * 保存班级学生目标人数
     */
    @POST("api/wireless/v100/globalConfig/goalNumber/save")
    Observable<ResponseEntity> saveStudentTargetNumbers(@Body SaveStudentTargetNumberParam param);

    /**
     * 答错某题的班级学生
     */
    @POST("api/wireless/v100/taskReport/fetchErrorInfoStudents")
    Observable<ResponseEntity<List<ErrorInfoStudentEntity.StudentEntity>>> fetchErrorInfoStudents(@Body ErrorInfoStudentParam param);

    /**
     * 查询分数段设置
     */
    @POST("api/wireless/v100/globalConfig/scoreSection/query")
    Observable<ResponseEntity<ScoreGroupEntity>> queryScoreSections(@Body ScoreGroupParam param);

    /**
     * 保存分数段设置
     */
    @POST("api/wireless/v100/globalConfig/scoreSection/save")
    Observable<ResponseEntity> saveScoreSections(@Body SaveScoreGroupParam param);

    /**
     * 查询作业成绩组距
     */
    @POST("api/wireless/v100/taskGlobalConfig/scoreSection/query")
    Observable<ResponseEntity<HomeworkScoreGroupEntity>> queryHomeworkScoreGroups(@Body HomeworkScoreGroupParam param);

    /**
     * 保存作业成绩组距
     */
    @POST("api/wireless/v100/taskGlobalConfig/scoreSection/save")
    Observable<ResponseEntity> saveHomeworkScoreGroups(@Body SaveHomeworkScoreGroupParam param);

    /**
     * 查询排名分组
     */
    @POST("api/wireless/v100/globalConfig/rankSection/query")
    Observable<ResponseEntity<RankGroupEntity>> queryRankGroups(@Body RankGroupParam param);

    /**
     * 保存排名分组
     */
    @POST("api/wireless/v100/globalConfig/rankSection/save")
    Observable<ResponseEntity> saveRankGroups(@Body SaveRankGroupParam param);

    /**
     * 查询优秀率、良好率和及格率
     */
    @POST("api/wireless/v100/globalConfig/excellentPassRate/query")
    Observable<BestPassRateEntity> queryBestPassRate(@Body BestPassRateParam param);

    /**
     * 保存优秀率、良好率和及格率
     */
    @POST("api/wireless/v100/globalConfig/excellentPassRate/save")
    Observable<ResponseEntity> saveBestPassRate(@Body SaveBestPassRateParam param);

    /**
     * 查询试卷的班级
     */
    @POST("api/wireless/v100/examReport/paperGroups")
    Observable<ResponseEntity<List<PaperGroupsEntity.MajorGroupListEntity>>> queryPaperGroups(@Body PaperGroupsParam param);
}
