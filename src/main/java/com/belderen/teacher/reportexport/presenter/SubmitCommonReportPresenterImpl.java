/*
 * Serves the screen that submits a common school report. It loads the custom subject groupings of
 * a task, the subject groups of an exam and the last saved configuration of an exam, and it
 * submits the chosen report options. Every request carries the school id given to the constructor,
 * except the last-config query, which sends only the exam number. attachView must run before any
 * request because it creates the CompositeSubscription each call adds to, and detachView cancels
 * pending requests and drops the view. Requests run on the io scheduler, and results reach the
 * view on the Android main thread.
 */
package com.belderen.teacher.reportexport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.report.request.ExamNoParam;
import com.belderen.teacher.newreport.reportdetail.request.ExamNoSchoolIdParam;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportSubjectGroupEntity;
import com.belderen.teacher.newreport.reportexport.entity.LastConfigEntity;
import com.belderen.teacher.newreport.reportexport.request.SubmitCommonReportParam;
import com.belderen.teacher.newreport.reportexport.request.TaskIdSchoolIdParam;
import com.belderen.teacher.reportexport.contract.SubmitCommonReportContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * 描述：处理导出校级相关报告界面的事务
 */

public class SubmitCommonReportPresenterImpl implements SubmitCommonReportContract.SubmitCommonReportPresenter {

    private SubmitCommonReportContract.SubmitCommonReportView view;
    private CompositeSubscription subscriptions;
    /**
     * School sent with the group queries and with each submission.
     */
    private long schoolId;

    public SubmitCommonReportPresenterImpl(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Registers this presenter with the view. The container is created only when absent, so
     * repeated attaches keep earlier requests.
     */
    @Override
    public void attachView(@NonNull SubmitCommonReportContract.SubmitCommonReportView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
    }

    /**
     * Builds the group query for a task. isShowGrade is passed through unchanged as the showGrade
     * flag.
     */
    private TaskIdSchoolIdParam buildTaskIdSchoolIdParam(long taskId, boolean isShowGrade) {
        TaskIdSchoolIdParam taskIdSchoolIdParam = new TaskIdSchoolIdParam();
        taskIdSchoolIdParam.setSchoolId(schoolId);
        taskIdSchoolIdParam.setTaskId(taskId);
        taskIdSchoolIdParam.setShowGrade(isShowGrade);
        return taskIdSchoolIdParam;
    }

    /**
     * Exam-and-school query used by loadSubjectGroup.
     */
    private ExamNoSchoolIdParam buildExamNoSchoolIdParam(String examNo) {
        ExamNoSchoolIdParam schoolIdParam = new ExamNoSchoolIdParam();
        schoolIdParam.setSchoolId(schoolId);
        schoolIdParam.setExamNo(examNo);
        return schoolIdParam;
    }

    /**
     * Exam-only query used by loadLastConfig; it carries no school id.
     */
    private ExamNoParam buildExamNoParam(String examNo) {
        ExamNoParam examNoParam = new ExamNoParam();
        examNoParam.setExamNo(examNo);
        return examNoParam;
    }

    /**
     * Optional fields are set only when given, so otherwise they keep the param's defaults.
     * compareExamNo is set only when non-null, and subjects, pdfReports and emails only when
     * non-null and non-empty. groupIds, excelReports and isNewReport are always set as passed. For
     * example, an empty emails list leaves the emails field untouched, while an empty excelReports
     * list is still set.
     */
    private SubmitCommonReportParam buildSubmitParam(int reportTypeCode, String examNo, String compareExamNo, List<Long> groupIds,
                                                     List<Integer> subjects, boolean isNewReport, List<Integer> excelReports,
                                                     List<Integer> pdfReports, List<String> emails) {
        SubmitCommonReportParam reportParam = new SubmitCommonReportParam();
        reportParam.setSchoolId(schoolId);
        reportParam.setReportTypeCode(reportTypeCode);
        reportParam.setExamNo(examNo);
        if (compareExamNo != null) {
            reportParam.setCompareExamNo(compareExamNo);
        }
        reportParam.setGroupIds(groupIds);
        if (subjects != null && subjects.size() > 0) {
            reportParam.setSubjects(subjects);
        }
        reportParam.setNewReport(isNewReport);
        reportParam.setExcelReports(excelReports);
        if (pdfReports != null && pdfReports.size() > 0) {
            reportParam.setPdfReports(pdfReports);
        }
        if (emails != null && emails.size() > 0) {
            reportParam.setEmails(emails);
        }
        return reportParam;
    }

    /**
     * Submits the export job. The server message is shown as success or error depending on the
     * response flag, and a failed call shows the converted exception message through
     * showSubmitError.
     */
    @Override
    public void submitReport(int reportTypeCode, String examNo, String compareExamNo, List<Long> groupIds, List<Integer> subjects,
                             boolean isNewReport, List<Integer> excelReports, List<Integer> pdfReports, List<String> emails) {
        final ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        this.subscriptions.add(reportApi.submitExport(buildSubmitParam(reportTypeCode, examNo, compareExamNo,
                groupIds, subjects, isNewReport, excelReports, pdfReports, emails))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    // Drops the finished request from the container. The null check covers
                    // completion after detachView.
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        view.showSubmitError(ex.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            view.showSubmitSuccess(responseEntity.getMsg());
                        } else {
                            view.showSubmitError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Cancels all pending requests, sets the container to null so a later attachView creates a new
     * one, and clears the view.
     */
    @Override
    public void detachView() {
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
        this.view = null;
    }

    /**
     * Loads the custom groupings for a task and passes only the group list from the payload to the
     * view. A failed response or a missing payload shows the server message as a group error.
     */
    @Override
    public void loadMajorGroups(long taskId, boolean isShowGrade) {
        final ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        this.subscriptions.add(reportApi.selectTaskSubjectGroups(buildTaskIdSchoolIdParam(taskId, isShowGrade))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomReportSubjectGroupEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        view.showGroupError(ex.message);
                    }

                    @Override
                    public void onNext(CustomReportSubjectGroupEntity customReportSubjectGroupEntities) {
                        if (customReportSubjectGroupEntities.isSuccess() && customReportSubjectGroupEntities.getData() != null) {
                            view.showMajorGroups(customReportSubjectGroupEntities.getData().getGroupInfos());
                        } else {
                            view.showGroupError(customReportSubjectGroupEntities.getMsg());
                        }
                    }
                }));
    }

    /**
     * Loads the subject groups of an exam for this school and passes the whole payload. Errors
     * share showGroupError with loadMajorGroups, so that callback alone does not tell the view
     * which group request failed.
     */
    @Override
    public void loadSubjectGroup(String examNo) {
        final ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        this.subscriptions.add(reportApi.selectExamSubjectGroups(buildExamNoSchoolIdParam(examNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomReportSubjectGroupEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        view.showGroupError(ex.message);
                    }

                    @Override
                    public void onNext(CustomReportSubjectGroupEntity responseEntity) {
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.showSubjectGroup(responseEntity.getData());
                        } else {
                            view.showGroupError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Fetches the configuration last used for the exam and shows its lastConfig string. A failed
     * response or a missing payload goes to showLastConfigError.
     */
    @Override
    public void loadLastConfig(String examNo) {
        final ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        this.subscriptions.add(reportApi.fetchLastConfig(buildExamNoParam(examNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LastConfigEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ApiException message from ExceptionHandler is shown through the same
                        // error callback as a failed response.
                        ApiException ex = ExceptionHandler.toApiException(e);
                        view.showLastConfigError(ex.message);
                    }

                    @Override
                    public void onNext(LastConfigEntity lastConfigEntity) {
                        if (lastConfigEntity.isSuccess() && lastConfigEntity.getData() != null) {
                            view.showLastConfig(lastConfigEntity.getData().getLastConfig());
                        } else {
                            view.showLastConfigError(lastConfigEntity.getMsg());
                        }
                    }
                }));
    }
}
