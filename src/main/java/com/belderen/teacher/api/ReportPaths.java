/*
 * Collects relative endpoint paths for report, export, analysis and settings requests as String
 * constants. Because they are compile-time constants, they can be used in HTTP method annotations
 * such as those in LiveCourseApi. The values fall into prefix families: api/wireless/v100 for
 * report and fine-report calls, api/v100/config and api/wireless/v100/config for settings,
 * api/wireless/report for exports and download lists, and api/web/report for exam comparison. Many
 * settings come as a query path paired with a save path for the same setting.
 */
package com.belderen.teacher.api;

/**
 * 报告相关接口路径
 */

public interface ReportPaths {


    /**
     * 获取任务分组
     */
    String fetchTaskGroups = "api/wireless/v100/task/groups";

    /**
     * 获取考试列表
     */
    String fetchFineReportExamList = "api/wireless/v100/fineReport/fetchExamList";

    /**
     * 获取任务列表
     */
    String fetchFineReportTaskList = "api/wireless/v100/fineReport/fetchTaskList";

    /**
     * 获取分组
     */
    String selectGroup = "api/wireless/v100/fineReport/selectGroup";

    /**
     * 查询教师职务
     */
    String queryTeacherPositions = "api/wireless/v100/fineReport/queryTeacherPositions";

    /**
     * 查询精细化报告状态
     */
    String queryFineReportStatus = "api/wireless/v100/fineReport/queryReportStatus";

    /**
     * 查询进度
     */
    String queryFineReportProgress = "api/wireless/v100/fineReport/queryProgress";

    /**
     * 查询任务的基础数据
     */
    String queryTaskBaseInfo = "api/v100/task/base/info/query";

    /**
     * 查询验证分组和学生的信息
     */
    String checkFineReportGroupAndStudent = "api/wireless/v100/fineReport/checkGroupAndStudent";

    /**
     * 计算报告
     */
    String calculateFineReport = "api/wireless/v100/fineReport/calculReport";

    /**
     * 批量导出
     */
    String batchExport = "api/wireless/report/export/batch";

    /**
     * 实时导出
     */
    String getRealTimeExport = "api/v100/export/realTime";

    /**
     * 获取下载地址
     */
    String getDownloadUrl = "api/wireless/v100/reportSystem/getDownloadUrl";

    /**
     * The segment RecoverDefault is capitalised. URL paths are case-sensitive, so it must stay
     * exactly as written.
     */
    String paperAnalysisRecoverDefault = "api/wireless/v100/paperAnalysis/RecoverDefault";
    String saveSectionConfig = "api/v100/config/section/save";
    String fetchScoreSection = "api/wireless/v100/paperAnalysis/fetchScoreSection";
    /**
     * Weighted-score settings have four operations (query, save, override and reset), all under
     * api/v100/config/weightedScore.
     */
    String overrideWeightedScoreConfig = "api/v100/config/weightedScore/override";
    String fetchCombination = "api/wireless/v100/paperAnalysis/fetchCombination";
    String resetWeightedScoreConfig = "api/v100/config/weightedScore/reset";
    /**
     * Exam-report batch and template exports sit under api/wireless/v100/examReport/export. This
     * is separate from the api/wireless/report/export family used by batchExport, exportTemplate
     * and the download-list paths.
     */
    String batchExportExamReport = "api/wireless/v100/examReport/export/batch";
    String queryWeightedScoreConfig = "api/v100/config/weightedScore/query";
    String exportExamReportTemplate = "api/wireless/v100/examReport/export/template";
    String saveWeightedScoreConfig = "api/v100/config/weightedScore/save";
    String querySubjectWeightedConfig = "/api/v100/config/subject/weighted/query";
    String saveSubjectWeightedConfig = "/api/v100/config/subject/weighted/save";
    String fetchExamPaperListByExamNo = "api/wireless/v100/stageReport/fetchExamPaperListByExamNo";
    String queryAbsentConfig = "api/v100/config/absent/query";
    String loadFineReportTemplates = "api/wireless/v100/fineReport/loadTemplates";
    String saveAbsentConfig = "api/v100/config/absent/save";
    String queryExcellentRateConfig = "api/v100/config/excellentRate/query";
    String saveExcellentRateConfig = "api/v100/config/excellentRate/save";
    /**
     * Admission, critical, goal, retreat, grading, gradingType and gradingSubject settings sit
     * under api/wireless/v100/config. Absent, excellentRate, section, weightedScore, subject
     * weighting and export settings sit under api/v100/config, without the wireless segment.
     */
    String queryAdmissionConfig = "api/wireless/v100/config/admission/query";
    String loadFineReportControls = "api/wireless/v100/fineReport/loadControls";
    String saveAdmissionConfig = "api/wireless/v100/config/admission/save";
    String selectTeacher = "api/wireless/v100/fineReport/selectTeacher";
    String queryCriticalConfig = "api/wireless/v100/config/critical/query";
    String selectStudentByName = "api/wireless/v100/fineReport/selectStudentByName";
    String saveCriticalConfig = "api/wireless/v100/config/critical/save";
    String selectStudentByRankOrScore = "api/wireless/v100/fineReport/selectStudentByRankOrScore";
    String queryGoalConfig = "api/wireless/v100/config/goal/query";
    String selectSubject = "api/wireless/v100/fineReport/selectSubject";
    String saveGoalConfig = "api/wireless/v100/config/goal/save";
    String queryRetreatConfig = "api/wireless/v100/config/retreat/query";
    String searchStudent = "api/wireless/v100/fineReport/searchStudent";
    String saveRetreatConfig = "api/wireless/v100/config/retreat/save";
    String queryExportConfig = "api/v100/config/export/query";
    String querySubjectInfos = "api/wireless/v100/fineReport/querySubjectInfos";
    /**
     * This path has a leading slash, while queryExportConfig and saveExportConfig have none. See
     * querySubjectWeightedConfig for how the two forms resolve.
     */
    String defaultExportConfig = "/api/v100/config/export/default";
    String saveExportConfig = "api/v100/config/export/save";
    String getSubjectOrganEnums = "api/wireless/v100/stageReport/getSubjectOrganEnums";
    String queryGradingConfig = "api/wireless/v100/config/grading/query";
    /**
     * The download-list paths (get, info, retry and count) and sendEmail all sit under
     * api/wireless/report/export.
     */
    String getDownloadList = "api/wireless/report/export/get/downloadList";
    String saveGradingConfig = "api/wireless/v100/config/grading/save";
    String downloadListInfo = "api/wireless/report/export/info/downloadList";
    String queryGradingTypeConfig = "api/wireless/v100/config/gradingType/query";
    String sendEmail = "api/wireless/report/export/info/sendEmail";
    /**
     * Batch form of queryGradingTypeConfig, in the same config family.
     */
    String batchQueryGradingTypeConfig = "api/wireless/v100/config/gradingType/batchQuery";
    String fetchExamPaperAnalysis = "api/wireless/v100/examReport/fetchExamPaperAnalysis";
    String retryDownloadList = "api/wireless/report/export/retry/downloadList";
    /**
     * The last segment reads fetStudentAnswerPhotos, which differs from the field name. The server
     * matches paths literally, so the value must stay as written, and fetchTaskStudentAnswerPhotos
     * uses the same segment.
     */
    String fetchExamStudentAnswerPhotos = "api/wireless/v100/examReport/fetStudentAnswerPhotos";
    String countDownloadList = "api/wireless/report/export/count/downloadList";
    /**
     * Exam comparison uses api/web/report, and its three paths are the only ones here under web
     * rather than wireless.
     */
    String queryCompareExam = "api/web/report/compareExam/query";
    /**
     * Absent lookups for exams and tasks carry a v400 segment, while getReportAbsent has no
     * version segment at all.
     */
    String getExamAbsent = "api/wireless/v400/examReport/getAbsent";
    String selectExamReportExportList = "api/wireless/exam/reportExport/select/list";
    String saveCompareExam = "api/web/report/compareExam/save";
    String fetchStudentExamReport = "api/wireless/v100/examReport/fetchStudentExamReport";
    String compareExamSchool = "api/web/report/compareExam/school";
    String fetchReportStudentErrors = "api/wireless/report/student/errors";
    /**
     * Export submission and last-config lookup share api/v100/export with getRealTimeExport.
     */
    String fetchLastExportConfig = "api/v100/export/fetchLastConfig";
    String queryOverviewModule = "api/wireless/report/overviewModule/query";
    String getExamReportForStudent = "api/wireless/v100/examReport/getExamReportForStudent";
    String submitExport = "api/v100/export/submit";
    String saveModuleConfig = "api/wireless/report/moduleConfig/save";
    String fetchReportStudentSheet = "api/wireless/report/student/sheet";
    String selectAnalysisReportExportList = "api/wireless/reportExport/analysis/select/list";
    String queryNavbarConfig = "api/wireless/report/navbarConfig/query";
    String fetchOriginalSheet = "api/wireless/fetch/original/sheet";
    String selectTaskReportExportList = "api/wireless/task/reportExport/select/list";
    /**
     * The student-display settings paths start with a slash but otherwise follow the
     * api/wireless/v100/config family.
     */
    String queryStudentDisplayConfig = "/api/wireless/v100/config/stuDisplay/query";
    String reportSelect = "api/wireless/report/select";
    String fetchStudentPersonalTaskReportList = "api/wireless/reportExport/fetchStudentPersonalTaskReportList";
    String saveStudentDisplayConfig = "/api/wireless/v100/config/stuDisplay/save";
    /**
     * Attention and cancel-attention exist once under globalConfig for exam reports and once under
     * taskGlobalConfig, as taskAttentionStudent and taskCancelAttention.
     */
    String attentionStudent = "api/wireless/v100/globalConfig/attentionStudent";
    String printInfo = "api/wireless/reportExport/printInfo";
    String getReportAbsent = "api/wireless/report/getAbsent";
    String cancelAttention = "api/wireless/v100/globalConfig/cancelAttention";
    String fetchGradeProgressForOverview = "api/wireless/report/fetchGradeProgressForOverview";
    String downloadOrderReport = "api/wireless/v100/reportExport/downloadOrderReport";
    String saveTeacherPreference = "api/wireless/report/teacherPreference/save";
    String fetchPaperMark = "api/wireless/v100/paperAnalysis/fetchPaperMark";
    String exportTemplate = "api/wireless/report/export/template";
    String queryTeacherPreference = "api/wireless/report/teacherPreference/query";
    String fetchStudentPersonalTaskReportHead = "api/wireless/v100/taskReport/fetchStudentPersonalTaskReportHead";
    String taskAttentionStudent = "api/wireless/v100/taskGlobalConfig/attentionStudent";
    /**
     * The analysis queries share api/v100/analysis. The exception is queryCriticalAnalysis, which
     * uses /api/v100/critical/analysis with a leading slash.
     */
    String queryExcellentRateAnalysis = "api/v100/analysis/excellentRate/query";
    String taskCancelAttention = "api/wireless/v100/taskGlobalConfig/cancelAttention";
    String queryQuestionAnalysis = "api/v100/analysis/question/query";
    String fetchTaskPaperAnalysis = "api/wireless/v100/taskReport/fetchTaskPaperAnalysis";
    String queryRankAnalysis = "api/v100/analysis/rank/query";
    /**
     * This is the only path here with a v200 segment.
     */
    String fetchTaskGradeProgressForTaskOverview = "api/wireless/v200/taskReport/fetchTaskGradeProgressForTaskOverview";
    String queryStudentDistributeAnalysis = "api/v100/analysis/studentDistribute/query";
    String fetchTaskStudentAnswerPhotos = "api/wireless/v100/taskReport/fetStudentAnswerPhotos";
    String queryReachLineAnalysis = "api/v100/analysis/reachLine/query";
    String fetchStudentPersonalTaskReport = "api/wireless/v100/taskReport/fetchStudentPersonalTaskReport";
    String queryCriticalAnalysis = "/api/v100/critical/analysis/query";
    String fetchTaskStudentErrors = "api/wireless/task/student/errors";
    String queryExerciseTypeAnalysis = "api/v100/analysis/exerciseType/query";
    String getTaskAbsent = "api/wireless/v400/taskReport/getAbsent";
    String queryKnowledgeAnalysis = "api/v100/analysis/knowledge/query";
    String queryExamReportConfig = "api/wireless/v100/examReport/config/query";
    String queryGradingSubjectConfig = "api/wireless/v100/config/gradingSubject/query";
    String createExamReportConfig = "api/wireless/v100/examReport/config/create";
    /**
     * Grading-score analysis uses api/v100/gradingScore, separate from the grading settings under
     * api/wireless/v100/config.
     */
    String querySubjectOrGroupGradingAnalysis = "api/v100/gradingScore/subjectOrGroup/analysis/query";
    /**
     * ScoreSectionInfo is capitalised and, like RecoverDefault, must keep that case.
     */
    String scoreSectionInfo = "api/wireless/v100/paperAnalysis/ScoreSectionInfo";
    String queryStudentRankGradingDetail = "api/v100/gradingScore/studentRank/detail/query";
    String configScoreSection = "api/wireless/v100/paperAnalysis/configScoreSection";
    /**
     * Pairs with saveSectionConfig, both under api/v100/config/section.
     */
    String querySectionConfig = "api/v100/config/section/query";


}
