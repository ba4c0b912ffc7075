package com.belderen.teacher.report.contract2;

import com.belderen.teacher.newreport.reportdetail.entity.DownloadResourceStatusEntity;

import java.util.List;

/**
 * 下载资源包
 */
public interface DownloadResourceContract {
    /**
     * This view does not extend BaseView, so it has no setPresenter hook. The presenter is wired
     * only through Presenter.attachView.
     */
    interface View2 {
        /**
         * 显示下载资源包状态
         */
        void showResourceStatus(DownloadResourceStatusEntity data);

        /**
         * 显示警告(下载资源包)
         *
         * @param msg 提示信息
         */
        void showDownloadWarning(String msg);

        /**
         * General request failure. Package download warnings go through showDownloadWarning instead.
         */
        void showFailure(String message);

        /**
         * The success result arrives as a plain String, not as an entity.
         */
        void showSuccess(String data);
    }

    /**
     * Most requests take an int type as the first argument. loadAnswerSheets and loadTaskDetail do
     * not, and exportReport takes several parallel id lists.
     */
    interface Presenter {

        /**
         * 加载学生和对应的文件
         */
        void loadStudentFiles(int reportType, String examNo, String compareExamNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        /**
         * 按班级加载作业包资源
         */
        void loadClassFiles(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        /**
         * 加载论文包资源
         */
        void loadPaperFiles(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        /**
         * 论文包文件汇总列表
         */
        void loadScanFiles(int reportType, String examNo, int subjectCode, List<Long> groupIdList);

        /**
         * 论文包文件汇总
         */
        void loadResourceSummary(int reportType, String examNo, long taskId, long groupId, long studentId);

        /**
         * 教学反思包资源
         */
        void loadRecordFiles(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        /**
         * 教学反思包汇总
         */
        void loadRecordSummary(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        /**
         * 教学反思包详情
         */
        void loadRecordDetail(int reportType, String examNo, int subjectCode, List<Long> groupIdList);

        /**
         * 教学反思内容列表
         */
        void loadRecordList(int newExportContentTypeCode, String examNo, String compareExamNo, List<Integer> subjects, List<Long> groupIds, Boolean isAsc);

        /**
         * 学生成绩详情资源列表
         */
        void loadResourceList(int reportType, String examNo, int subjectCode, List<Long> groupIdList, boolean isAsc);

        /**
         * 学生成绩详情下载资源包
         */
        void loadTaskResourceStatus(int reportType, String examNo, int subjectCode, List<Long> groupIdList);

        /**
         * 下载资源包
         */
        void downloadTaskResource(int reportType, String examNo, long taskId, long groupId);

        /**
         * 学生成绩详情资源汇总
         */
        void loadResourceDetail(int reportType, int downloadType, String examNo, long taskId, int subjectCode, long groupId);

        /**
         * 模拟考试:学生成绩详情提交状态
         */
        void loadSubmitStatus(int reportType, int downloadType, String examId, long taskId, int subjectCode, long groupId, long studentId);

        /**
         * 老师资料
         */
        void loadTeacherResource(int reportType, String examNo, long taskId, long groupId);

        /**
         * 答题卡包
         */
        void loadAnswerSheets(String examNo, int subjectCode, List<Long> groupIdList);

        /**
         * 测评任务基础信息
         */
        void loadTaskDetail(long taskId, long groupId, int orderId);

        /**
         * 统计分析包资源
         */
        void loadStatisticsPage(int reportType, long taskId, long groupId, int orderId, int downloadType);

        /**
         * 下载资源包
         */
        void exportReport(int type, String examNo, List<Long> groupIds, List<Integer> subjectsList, boolean isPrinter, List<Integer> excelList, List<Integer> pdfList, List<String> emails);

        /**
         * attachView and detachView bound the period in which this presenter has a view to report
         * to.
         */
        void attachView(View2 view);

        void detachView();
    }
}
