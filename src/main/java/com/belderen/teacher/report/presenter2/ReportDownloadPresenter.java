/*
 * Sends report export, print and download requests for the school fixed at construction, and
 * reports each outcome to an attached view. Most public export methods turn a report type into a
 * numeric content code and pass it, with the exam, subjects and groups, to exportRealTime, whose
 * reply carries a file URL. Print, order, submit and status requests go through exportPrintInfo,
 * downloadOrderReport, exportReport and loadDownloadResourceStatus instead. Every request runs on
 * the io scheduler, delivers on the main thread and is added to one composite subscription.
 * attachView creates that composite and detachView cancels and clears it, so attachView must be
 * called before any request method.
 */
package com.belderen.teacher.report.presenter2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.request.QuestionScoreParam;
import com.belderen.teacher.newreport.reportanalysis.request.QuestionTypeParam;
import com.belderen.teacher.newreport.reportanalysis.request.ScoreRankParam;
import com.belderen.teacher.newreport.reportanalysis.request.ThreeRateScoreParam;
import com.belderen.teacher.newreport.reportanalysis.request.UpperLineParam;
import com.belderen.teacher.newreport.reportdetail.entity.DownloadPageEntity;
import com.belderen.teacher.newreport.reportdetail.entity.DownloadResourceStatusEntity;
import com.belderen.teacher.newreport.reportdetail.request.DownloadPageParam;
import com.belderen.teacher.newreport.reportdetail.request.DownloadReportParam;
import com.belderen.teacher.newreport.reportdetail.request.DownloadResourceParam;
import com.belderen.teacher.newreport.reportexport.request.SubmitCommonReportParam;
import com.belderen.teacher.report.contract2.DownloadResourceContract;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * <p>下载报告</p>
 */
public class ReportDownloadPresenter implements DownloadResourceContract.Presenter {

    /**
     * Set once by the constructor. exportRealTime and exportReport send it; the print, order and
     * status request bodies built below carry no school id.
     */
    private long schoolId;
    private DownloadResourceContract.View2 view;
    /**
     * Holds every request in flight. It is null before attachView and after detachView.
     */
    private CompositeSubscription subscription;

    public ReportDownloadPresenter(long schoolId) {
        this.schoolId = schoolId;
    }

    private QuestionTypeParam createQuestionTypeParam(long schoolId, int type, String examId,
                                                      int subjectCode, List<Long> groupIdList) {
        return buildQuestionTypeParam(schoolId, type, examId, subjectCode, groupIdList, null);
    }

    private QuestionTypeParam buildQuestionTypeParam(long schoolId, int type, String examId,
                                                     int subjectCode, List<Long> groupIdList, Boolean isAsc) {
        QuestionTypeParam param = new QuestionTypeParam();
        param.setSchoolId(schoolId);
        param.setQueryType(type);
        param.setExamNo(examId);
        param.setSubjectCode(subjectCode);
        if (groupIdList != null) {
            param.setGroupIdList(groupIdList);
        }
        if (isAsc != null) {
            param.setAscOrder(isAsc);
        }
        return param;
    }

    private ScoreRankParam buildScoreRankParam(long schoolId, boolean isGradeReport, String examId,
                                               List<Integer> subjectCodeList, List<Long> groupIdList) {
        ScoreRankParam param = new ScoreRankParam();
        param.setSchoolId(schoolId);
        param.setOnlyGroup(isGradeReport);
        param.setExamNo(examId);
        if (subjectCodeList != null) {
            param.setSubjectCodeList(subjectCodeList);
        }
        if (groupIdList != null) {
            param.setGroupIdList(groupIdList);
        }
        return param;
    }

    private ThreeRateScoreParam buildThreeRateScoreParam(long schoolId, String examNo,
                                                         ThreeRateScoreParam.CompareSubjectParams compareSubject,
                                                         ThreeRateScoreParam.CompareGroupParams compareGroup) {
        ThreeRateScoreParam param = new ThreeRateScoreParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        if (compareSubject != null) {
            param.setCompareSubject(compareSubject);
        }
        if (compareGroup != null) {
            param.setCompareGroup(compareGroup);
        }
        return param;
    }

    private UpperLineParam buildUpperLineParam(long schoolId, int type, String examId,
                                               List<Integer> subjectOrganCodeList, List<Long> groupIdList) {
        UpperLineParam param = new UpperLineParam();
        param.setSchoolId(schoolId);
        param.setQueryType(type);
        param.setExamNo(examId);
        if (subjectOrganCodeList != null) {
            param.setSubjectOrganCodeList(subjectOrganCodeList);
        }
        if (groupIdList != null) {
            param.setGroupIdList(groupIdList);
        }
        return param;
    }

    private DownloadPageParam createEmptyDownloadPageParam(int type, String compareExamNo,
                                                           long schoolId, List<Long> groupIdList, int subjectCode) {
        DownloadPageParam param = new DownloadPageParam();
        return param;
    }

    /**
     * Request body for exportRealTime. compareExamNo and isAsc are set only when non-null, so
     * those fields keep the class defaults otherwise. Subjects and group ids are set as given,
     * even when null.
     */
    private DownloadPageParam buildDownloadPageParam(long schoolId, int type, String examNo, String compareExamNo,
                                                     List<Integer> subjectsList, List<Long> groupIds, Boolean isAsc) {
        DownloadPageParam param = new DownloadPageParam();
        param.setSchoolId(schoolId);
        param.setNewExportContentTypeCode(type);
        param.setExamNo(examNo);
        if (compareExamNo != null) {
            param.setCompareExamNo(compareExamNo);
        }
        param.setSubjects(subjectsList);
        param.setGroupIds(groupIds);
        if (isAsc != null) {
            param.setAscOrder(isAsc);
        }
        return param;
    }

    /**
     * Optional fields use sentinels: taskId is set only above 0, examId only when non-empty,
     * studentId only above 0, and any subjectCode other than -1 becomes a one-item subject list.
     * Example: downloadTaskResource(1, null, 0, 9) sends report type 1, download type 6 and group
     * id 9. The task, exam, subject and student fields are all skipped.
     */
    private DownloadReportParam buildDownloadReportParam(int reportType, int downloadType, String examId,
                                                         long taskId, int subjectCode, long groupId, long studentId) {
        DownloadReportParam downloadReportParam = new DownloadReportParam();
        downloadReportParam.setReportType(reportType);
        downloadReportParam.setDownloadType(downloadType);
        if (taskId > 0) {
            downloadReportParam.setTaskId(taskId);
        }
        if (!TextUtils.isEmpty(examId)) {
            downloadReportParam.setExamNo(examId);
        }
        downloadReportParam.setGroupId(groupId);
        if (studentId > 0) {
            downloadReportParam.setStudentId(studentId);
        }
        if (subjectCode != -1) {
            List<Integer> subjectCodeList = new ArrayList<>();
            subjectCodeList.add(subjectCode);
            downloadReportParam.setSubjects(subjectCodeList);
        }
        return downloadReportParam;
    }

    /**
     * Body for downloadOrderReport. Every argument is set unchanged, with no sentinel checks.
     */
    private DownloadResourceParam buildDownloadResourceParam(int reportType, long taskId, long groupId,
                                                             int orderId, int downloadType) {
        DownloadResourceParam param = new DownloadResourceParam();
        param.setReportType(reportType);
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        param.setOrderId(orderId);
        param.setType(downloadType);
        return param;
    }

    /**
     * Same fields minus the report and download types. It is used by loadDownloadResourceStatus.
     */
    private DownloadResourceParam buildDownloadResourceBasicParam(long taskId, long groupId, int orderId) {
        DownloadResourceParam param = new DownloadResourceParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        param.setOrderId(orderId);
        return param;
    }

    /**
     * Body for exportReport, using the school id field. Group ids and Excel codes are set as
     * given. Subject codes, PDF codes and emails are set only when non-null and non-empty, so an
     * empty list leaves the field unset. The isPinter flag goes into the newReport field.
     */
    private SubmitCommonReportParam buildSubmitCommonReportParam(int reportType, String examId,
                                                                 List<Long> groupIds, List<Integer> subjectCodes,
                                                                 boolean isPinter, List<Integer> reportCodes,
                                                                 List<Integer> pdfCodes, List<String> emails) {
        SubmitCommonReportParam param = new SubmitCommonReportParam();
        param.setSchoolId(schoolId);
        param.setReportTypeCode(reportType);
        param.setExamNo(examId);
        param.setGroupIds(groupIds);
        if (subjectCodes != null && subjectCodes.size() > 0) {
            param.setSubjects(subjectCodes);
        }
        param.setNewReport(isPinter);
        param.setExcelReports(reportCodes);
        if (pdfCodes != null && pdfCodes.size() > 0) {
            param.setPdfReports(pdfCodes);
        }
        if (emails != null && emails.size() > 0) {
            param.setEmails(emails);
        }
        return param;
    }

    private QuestionScoreParam buildQuestionScoreParam(long schoolId, boolean isGradeReport,
                                                       String examId, int subjectCode,
                                                       List<Long> groupIdList) {
        QuestionScoreParam param = new QuestionScoreParam();
        param.setSchoolId(schoolId);
        param.setOnlyGroup(isGradeReport);
        param.setExamNo(examId);
        param.setSubjectCode(subjectCode);
        if (groupIdList != null) {
            param.setGroupIdList(groupIdList);
        }
        return param;
    }

    @Override
    public void detachView() {
        // Unsubscribing the composite cancels all requests added to it. The null check makes a
        // second detach, or a detach before attach, harmless.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        this.view = null;
    }

    @Override
    public void exportKnowledgeReport(int reportType, String examNo, int subjectCode, List<Long> groupIdList) {
        // Example: reportType 1 sends code 45 and any other value sends 46. The single subject
        // code is wrapped in a one-item list.
        int downloadType = (reportType == 1) ? 45 : 46;
        List<Integer> subjectCodeList = new ArrayList<>();
        subjectCodeList.add(subjectCode);
        downloadSubjectsDefault(downloadType, examNo, subjectCodeList, groupIdList);
    }

    @Override
    public void downloadTaskResource(int reportType, String examNo, long taskId, long groupId) {
        // Uses fixed download type 6, subject -1 and student 0, so buildDownloadReportParam leaves
        // out both the subject and the student fields.
        exportPrintInfo(reportType, 6, examNo, taskId, -1, groupId, 0);
    }

    @Override
    public void exportReport(int type, String examNo, List<Long> groupIds, List<Integer> subjectsList,
                             boolean isPrinter, List<Integer> excelList, List<Integer> pdfList, List<String> emails) {
        // Throws NullPointerException if attachView has not run, because the composite is still
        // null.
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .submitExport(buildSubmitCommonReportParam(type, examNo, groupIds,
                        subjectsList, isPrinter, excelList, pdfList, emails))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures are converted by ExceptionHandler and shown
                        // as a download warning, the same as a refused reply.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showDownloadWarning(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // This call returns no file URL, so success is reported with an empty
                            // string. Only exportRealTime passes a real URL to showSuccess.
                            view.showSuccess("");
                        } else {
                            view.showDownloadWarning(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void downloadOrderReport(int reportType, long taskId, long groupId, int orderId,
                                   int downloadType) {
        // Every argument is sent unchanged. A successful reply carries no URL here, so the view
        // gets an empty string, as in exportReport.
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .downloadOrderReport(buildDownloadResourceParam(reportType, taskId, groupId, orderId, downloadType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showDownloadWarning(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showSuccess("");
                        } else {
                            view.showDownloadWarning(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void exportScoreRankReport(int reportType, String examNo, String compareExamNo, List<Integer> subjectCodeList,
                                 List<Long> groupIdList) {
        // reportType 1 maps to 34, anything else to 35. This is the only export that forwards a
        // compare exam number.
        int downloadType = (reportType == 1) ? 34 : 35;
        downloadWithCompare(downloadType, examNo, compareExamNo, subjectCodeList, groupIdList);
    }

    @Override
    public void exportGradingScoreReport(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList) {
        // Example: reportType 1 gives 51, 2 gives 52, and any other value, including 0, gives 53.
        // The subject list passes through unchanged.
        int downloadType = 0;
        if (reportType == 1) {
            downloadType = 51;
        } else if (reportType == 2) {
            downloadType = 52;
        } else {
            downloadType = 53;
        }
        downloadSubjectsDefault(downloadType, examNo, subjectCodeList, groupIdList);
    }

    @Override
    public void downloadTeacherResource(int reportType, String examNo, long taskId, long groupId) {
        // Same as downloadTaskResource, but with fixed download type 7.
        exportPrintInfo(reportType, 7, examNo, taskId, -1, groupId, 0);
    }

    @Override
    public void exportStudentDistributionReport(int reportType, String examNo, int subjectCode, List<Long> groupIdList, boolean isAsc) {
        // Example: reportType 1 gives 40, 2 gives 41, and anything else gives 42. This is the only
        // export here that forwards a sort order; it calls exportRealTime directly with no compare
        // exam.
        int downloadType = 0;
        if (reportType == 1) {
            downloadType = 40;
        } else if (reportType == 2) {
            downloadType = 41;
        } else {
            downloadType = 42;
        }
        List<Integer> subjectCodeList = new ArrayList<>();
        subjectCodeList.add(subjectCode);
        exportRealTime(downloadType, examNo, null, subjectCodeList, groupIdList, isAsc);
    }

    @Override
    public void attachView(@NonNull DownloadResourceContract.View2 view) {
        this.view = view;
        // The composite is created only once, so reattaching keeps requests that were started
        // before.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }


    /**
     * Shared by the task, teacher, summary and detail exports. Each one chooses the download type
     * and whether subject or student filters apply.
     */
    @Override
    public void exportPrintInfo(int reportType, int downloadType, String examId,
                                 long taskId, int subjectCode, long groupId, long studentId) {
        // The print request sends no school id. Its reply is checked only for success, and a
        // success shows an empty string.
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .getPrintInfo(buildDownloadReportParam(reportType, downloadType, examId, taskId, subjectCode, groupId, studentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showDownloadWarning(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showSuccess("");
                        } else {
                            view.showDownloadWarning(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void exportExerciseCommentPage(String examNo, int subjectCode, List<Long> groupIdList) {
        List<Integer> subjectCodeList = new ArrayList<>();
        subjectCodeList.add(subjectCode);
        // Always sends content code 50, whatever the report type. The single subject is wrapped in
        // a list.
        downloadSubjectsDefault(50, examNo, subjectCodeList, groupIdList);
    }

    @Override
    public void loadDownloadResourceStatus(long taskId, long groupId, int orderId) {
        // This path reports problems through showFailure rather than showDownloadWarning, and delivers
        // status data instead of a URL.
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .getDownloadUrl(buildDownloadResourceBasicParam(taskId, groupId, orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadResourceStatusEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showFailure(apiException.message);
                    }

                    @Override
                    public void onNext(DownloadResourceStatusEntity downloadResourceStatusEntity) {
                        // Status data goes to the view only when the reply succeeds and has data.
                        // A success with null data shows the server's message through showFailure.
                        if (downloadResourceStatusEntity.isSuccess() && downloadResourceStatusEntity.getData() != null) {
                            view.showResourceStatus(downloadResourceStatusEntity.getData());
                        } else {
                            view.showFailure(downloadResourceStatusEntity.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void exportScoreTypePrintInfo(int reportType, int downloadType, String examNo, long taskId, int subjectCode, long groupId) {
        // The caller picks both the download type and the subject. Student id is fixed at 0, so no
        // student filter is sent.
        exportPrintInfo(reportType, downloadType, examNo, taskId, subjectCode, groupId, 0);
    }

    @Override
    public void exportCriticalReport(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList) {
        // The mapping runs the other way from the neighbouring exports: reportType 1 gives 55,
        // anything else gives 54.
        int downloadType = (reportType == 1) ? 55 : 54;
        downloadSubjectsDefault(downloadType, examNo, subjectCodeList, groupIdList);
    }

    @Override
    public void exportExerciseTypeReport(int reportType, String examNo, int subjectCode, List<Long> groupIdList) {
        // Example: reportType 1 gives 47 and anything else gives 48.
        int downloadType = 0;
        if (reportType == 1) {
            downloadType = 47;
        } else {
            downloadType = 48;
        }
        List<Integer> subjectCodeList = new ArrayList<>();
        subjectCodeList.add(subjectCode);
        downloadSubjectsDefault(downloadType, examNo, subjectCodeList, groupIdList);
    }

    @Override
    public void exportStudentPrintInfo(int reportType, String examNo, long taskId, long groupId, long studentId) {
        // Uses download type 5 and subject -1, so no subject filter is sent. A student filter is
        // sent only when studentId is above 0.
        exportPrintInfo(reportType, 5, examNo, taskId, -1, groupId, studentId);
    }

    @Override
    public void exportThreeRateScoreReport(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList) {
        // Example: reportType 1 gives 30 and anything else gives 31. The subject list passes
        // through unchanged.
        int downloadType = (reportType == 1) ? 30 : 31;
        downloadSubjectsDefault(downloadType, examNo, subjectCodeList, groupIdList);
    }

    @Override
    public void exportReachLineReport(int reportType, String examNo, List<Integer> subjectCodeList, List<Long> groupIdList) {
        // Example: reportType 1 gives 43 and anything else gives 44.
        int downloadType = (reportType == 1) ? 43 : 44;
        downloadSubjectsDefault(downloadType, examNo, subjectCodeList, groupIdList);
    }

    @Override
    public void exportSmallExerciseScoreReport(int reportType, String examNo, int subjectCode, List<Long> groupIdList) {
        // Example: reportType 1 gives 32 and anything else gives 33. The single subject code is
        // wrapped in a list.
        int downloadType = (reportType == 1) ? 32 : 33;
        List<Integer> subjectCodeList = new ArrayList<>();
        subjectCodeList.add(subjectCode);
        downloadSubjectsDefault(downloadType, examNo, subjectCodeList, groupIdList);
    }

    @Override
    public void exportRealTime(int newExportContentTypeCode, String examNo, String compareExamNo,
                               List<Integer> subjects, List<Long> groupIds, Boolean isAsc) {
        // All page exports funnel through here with their content type code. schoolId comes
        // from the field.
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .getRealTimeExport(buildDownloadPageParam(schoolId, newExportContentTypeCode,examNo,
                        compareExamNo,subjects,groupIds,isAsc))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadPageEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showDownloadWarning(apiException.message);
                    }

                    @Override
                    public void onNext(DownloadPageEntity downloadPageEntity) {
                        // Success needs both the flag and non-null data. The file URL is then
                        // passed to showSuccess as is. Any other reply shows the server message as
                        // a warning.
                        if (downloadPageEntity.isSuccess() && downloadPageEntity.getData() != null) {
                            view.showSuccess(downloadPageEntity.getData().getFileUrl());
                        } else {
                            view.showDownloadWarning(downloadPageEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same as exportRealTime with no sort order.
     */
    public void downloadWithCompare(int newExportContentTypeCode, String examNo, String compareExamNo,
                                    List<Integer> subjectsList, List<Long> groupIds) {
        // Passes null as the sort order, so buildDownloadPageParam leaves it unset while still
        // setting the compare exam when non-null.
        exportRealTime(newExportContentTypeCode,examNo,compareExamNo,subjectsList,groupIds,null);
    }

    public void downloadSubjectsDefault(int newExportContentTypeCode, String examNo,
                                        List<Integer> subjectsList, List<Long> groupIds) {
        // Passes null for both the compare exam and the sort order, so neither field is set. Eight
        // of the typed exports above route through this method.
        exportRealTime(newExportContentTypeCode, examNo, null, subjectsList, groupIds, null);
    }
}
