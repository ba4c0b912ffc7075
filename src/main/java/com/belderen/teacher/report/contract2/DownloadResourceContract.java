/*
 * Declares the export and download contract for report files. The presenter offers one request
 * method per report kind, each taking the exam or task plus subject and group selections. It
 * answers through the view with a status entity, a success string, a download warning or a general
 * failure message. Unlike the BaseView contracts in this package, both sides are plain interfaces,
 * so the presenter receives its view only through attachView and drops it through detachView.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.newreport.reportdetail.entity.DownloadResourceStatusEntity;

import java.util.List;

/**
 * 下载资源包
 */
public interface DownloadResourceContract {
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

        void showSuccess(String data);
    }

    /**
     * Most requests take an int type as the first argument. exportExerciseCommentPage and
     * loadDownloadResourceStatus do not, and exportReport takes several parallel id lists.
     */
    interface Presenter {

        /**
         * Only this export and exportRealTime take a compareExamNo for a second exam; the other
         * list-based exports take just examNo with subject and group lists.
         */
        void exportScoreRankReport(int reportType, String examNo, String compareExamNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        void exportGradingScoreReport(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        void exportCriticalReport(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        /**
         * Takes a single subjectCode instead of a list; exportSmallExerciseScoreReport,
         * exportStudentDistributionReport and exportKnowledgeReport do the same.
         */
        void exportExerciseTypeReport(int reportType, String examNo, int subjectCode, List<Long> groupIdList);

        void exportStudentPrintInfo(int reportType, String examNo, long taskId, long groupId, long studentId);

        void exportThreeRateScoreReport(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        void exportReachLineReport(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList);

        void exportSmallExerciseScoreReport(int reportType, String examNo, int subjectCode, List<Long> groupIdList);

        /**
         * The first argument is named as a content type code rather than a report type. isAsc is a
         * boxed Boolean and so can be null, unlike the primitive flag of
         * exportStudentDistributionReport.
         */
        void exportRealTime(int newExportContentTypeCode, String examNo, String compareExamNo, List<Integer> subjects, List<Long> groupIds, Boolean isAsc);

        void exportStudentDistributionReport(int reportType, String examNo, int subjectCode, List<Long> groupIdList, boolean isAsc);

        void exportKnowledgeReport(int reportType, String examNo, int subjectCode, List<Long> groupIdList);

        /**
         * 下载资源包
         */
        void downloadTaskResource(int reportType, String examNo, long taskId, long groupId);

        /**
         * This method and exportPrintInfo take both reportType and downloadType; exportPrintInfo
         * also takes a studentId and names its exam argument examId.
         */
        void exportScoreTypePrintInfo(int reportType, int downloadType, String examNo, long taskId, int subjectCode, long groupId);

        void exportPrintInfo(int reportType, int downloadType, String examId, long taskId, int subjectCode, long groupId, long studentId);

        /**
         * 老师资料
         */
        void downloadTeacherResource(int reportType, String examNo, long taskId, long groupId);

        void exportExerciseCommentPage(String examNo, int subjectCode, List<Long> groupIdList);

        /**
         * Keyed by taskId, groupId and orderId; downloadOrderReport takes the same three ids plus
         * a report type and a download type.
         */
        void loadDownloadResourceStatus(long taskId, long groupId, int orderId);

        void downloadOrderReport(int reportType, long taskId, long groupId, int orderId, int downloadType);

        /**
         * 下载资源包
         */
        void exportReport(int type, String examNo, List<Long> groupIds, List<Integer> subjectsList, boolean isPrinter, List<Integer> excelList, List<Integer> pdfList, List<String> emails);

        /**
         * The only way this presenter receives its view, since neither interface extends the base
         * view or presenter types.
         */
        void attachView(View2 view);

        void detachView();
    }
}
