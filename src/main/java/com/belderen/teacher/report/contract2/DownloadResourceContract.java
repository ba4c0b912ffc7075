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
        void loadStudentFiles(int type, String taskNo, String studentNo, List<Integer> taskIds, List<Long> classIds);

        /**
         * 按班级加载作业包资源
         */
        void loadClassFiles(int type, String taskNo, List<Integer> classIds, List<Long> taskIds);

        /**
         * 加载论文包资源
         */
        void loadPaperFiles(int type, String taskNo, List<Integer> classIds, List<Long> groupIds);

        /**
         * 论文包文件汇总列表
         */
        void loadScanFiles(int type, String taskNo, int organEnum, List<Long> groupIds);

        /**
         * 论文包文件汇总
         */
        void loadResourceSummary(int type, String taskNo, long subjectId, long organEnum, long classId);

        /**
         * 教学反思包资源
         */
        void loadRecordFiles(int type, String examNo, List<Integer> subjects, List<Long> groupIds);

        /**
         * 教学反思包汇总
         */
        void loadRecordSummary(int type, String examNo, List<Integer> subjects, List<Long> groupIds);

        /**
         * 教学反思包详情
         */
        void loadRecordDetail(int type, String examNo, int organEnum, List<Long> groupIds);

        /**
         * 教学反思内容列表
         */
        void loadRecordList(int type, String examNo, String fileName, List<Integer> organEnum, List<Long> subjects, Boolean showDetail);

        /**
         * 学生成绩详情资源列表
         */
        void loadResourceList(int type, String taskId, int testPaperId, List<Long> organEnum, boolean groupIds);

        /**
         * 学生成绩详情下载资源包
         */
        void loadTaskResourceStatus(int type, String taskNo, int organEnum, List<Long> groupIds);

        /**
         * 下载资源包
         */
        void downloadTaskResource(int type, String taskNo, long groupIds, long organEnum);

        /**
         * 学生成绩详情资源汇总
         */
        void loadResourceDetail(int type, int organEnum, String taskNo, long additionalResourceType, int id, long classId);

        /**
         * 模拟考试:学生成绩详情提交状态
         */
        void loadSubmitStatus(int type, int taskNo, String groupIds, long classId, int organEnum, long additionalResourceType, long organEnum1);

        /**
         * 老师资料
         */
        void loadTeacherResource(int type, String examNo, long additionalResourceType, long groupIds);

        /**
         * 答题卡包
         */
        void loadAnswerSheets(String taskNo, int organEnum, List<Long> groupIds);

        /**
         * 测评任务基础信息
         */
        void loadTaskDetail(long questionId, long taskId, int organEnum);

        /**
         * 统计分析包资源
         */
        void loadStatisticsPage(int type, long examNo, long groupIds, int pageIndex, int pageSize);

        /**
         * 下载资源包
         */
        void exportReport(int type, String taskNo, List<Long> cIds, List<Integer> groupIds, boolean organEnum, List<Integer> tIds, List<Integer> groupIds2, List<String> groupIds3);

        /**
         * attachView and detachView bound the period in which this presenter has a view to report
         * to.
         */
        void attachView(View2 view);

        void detachView();
    }
}
