/*
 * Loads the data a report navigation screen needs and hands each result to an attached view:
 * navbar configuration, basic task information, and a grade id with a special-subject flag. Every
 * load builds a ReportApi client, runs the request on the IO scheduler, delivers callbacks on the
 * Android main thread and adds its Subscription to a shared CompositeSubscription. attachView must
 * run before any load, because it creates that composite and sets the view the callbacks use.
 * detachView cancels all pending requests and clears both fields, and each subscriber removes
 * itself from the composite in onCompleted.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.request.TaskIdRequestParam;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.report.request.ReportSubjectParam;
import com.belderen.teacher.newreport.reportdetail.entity.TaskBaseInfoEntity;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportSubjectGroupEntity;
import com.belderen.teacher.newreport.reportexport.request.TaskIdSchoolIdParam;
import com.belderen.teacher.newreport.reportsetting.entity.ReportNavbarConfigEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportNavbarConfigParam;
import com.belderen.teacher.report.contract2.ReportNavbarContract;
import com.belderen.teacher.utils.log.Logger;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @description: 查询报告的导航条目
 */
public class ReportPresenter implements ReportNavbarContract.Presenter {

    /**
     * Holds every in-flight request so detachView can cancel them together. It is set to null on
     * detach because an unsubscribed RxJava CompositeSubscription immediately unsubscribes
     * anything added later, so attachView makes a fresh one.
     */
    private CompositeSubscription subscriptions;
    /**
     * Target of all result callbacks; null between detachView and the next attachView.
     */
    private ReportNavbarContract.View2 view;

    /**
     * Wraps the task id in the request body that loadTaskBaseInfo sends.
     */
    private TaskIdRequestParam createTaskParam(long taskId) {
        TaskIdRequestParam param = new TaskIdRequestParam();
        param.setTaskId(taskId);
        return param;
    }

    /**
     * Binds in both directions: stores the view and hands this presenter back to it. The composite
     * is only created when absent, so attaching again without a detach keeps pending requests
     * tracked in the same composite.
     */
    @Override
    public void attachView(@NonNull ReportNavbarContract.View2 view) {
        this.view = view;
        view.bindPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * Unsubscribes every request added since the last attach, so no later callback reaches a view
     * that is going away, then drops the view reference.
     */
    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    /**
     * Builds the navbar request; configType is passed through unchanged.
     */
    private ReportNavbarConfigParam createNavbarParam(int configType, long taskId) {
        ReportNavbarConfigParam param = new ReportNavbarConfigParam();
        param.setTaskId(taskId);
        param.setConfigType(configType);
        return param;
    }


    /**
     * Shows the config list only when the response is successful and carries data. A successful
     * response with null data is treated like a failure, and its message is shown as a warning.
     */
    @Override
    public void loadNavbarConfig(int configType, long taskId) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription = reportApi.queryNavbarConfig(createNavbarParam(configType, taskId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ReportNavbarConfigEntity>>>() {

                    @Override
                    public void onNext(ResponseEntity<List<ReportNavbarConfigEntity>> responseEntity) {
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.showNavbarConfig(responseEntity.getData());
                        } else {
                            view.showWarning(responseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Removing the finished subscriber keeps the composite from growing with
                        // every request; the null check skips the removal when the field is null,
                        // as it is after detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the raw throwable, then converts it with ExceptionHandler so the
                        // view gets a message string rather than the exception itself.
                        Logger.error("fetchReportNavbarConfig", e.toString());
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showWarning(apiException.message);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 查询任务基本信息
     *
     * @param taskId 任务id
     */
    @Override
    public void loadTaskBaseInfo(long taskId) {
        // Unlike loadNavbarConfig, every failure here goes to showError instead of showWarning,
        // whether it is a failed response, null data or a network error.
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription =
                reportApi.queryTaskBaseInfo(createTaskParam(taskId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TaskBaseInfoEntity>() {

                            @Override
                            public void onNext(TaskBaseInfoEntity responseEntity) {
                                if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                                    view.showTaskInfo(responseEntity.getData());
                                } else {
                                    view.showError(responseEntity.getMsg());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if (subscriptions != null) {
                                    subscriptions.remove(this);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ApiException apiException = ExceptionHandler.toApiException(e);
                                view.showError(apiException.message);
                            }
                        });
        subscriptions.add(subscription);

    }

    /**
     * Chooses the subject source by reportType. A value of 1 loads subjects by exam number and
     * ignores schoolId and taskId. Any other value, including 0 or a negative number, loads the
     * subject group by school and task and ignores examNo. Both paths end in view.onGradeLoaded.
     */
    @Override
    public void loadSubjectInfo(int reportType, long schoolId, long taskId, String examNo) {
        if (reportType == 1) {
            loadSubjectByExamNo(examNo);
        } else {
            loadSubjectGroup(schoolId, taskId);
        }

    }

    /**
     * Checks a single subject code from the group response. Example: code 13 sets the
     * special-subject flag to true, while code 5 leaves it false.
     */
    private void loadSubjectGroup(long schoolId, long taskId) {
        TaskIdSchoolIdParam param = new TaskIdSchoolIdParam();
        param.setSchoolId(schoolId);
        param.setTaskId(taskId);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription =
                reportApi.selectTaskSubjectGroups(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CustomReportSubjectGroupEntity>() {

                            @Override
                            public void onNext(CustomReportSubjectGroupEntity response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    boolean b = false;
                                    int subjectCode = response.getData().getSubjectCode();
                                    if(subjectCode==3 || subjectCode==13 || subjectCode==14){
                                        b  = true;
                                    }
                                    // setHasSpecialSubject runs before onGradeLoaded, so the flag
                                    // is already set when the view reacts to the grade. On failure
                                    // the flag is not touched and keeps whatever value the view
                                    // had.
                                    view.setHasSpecialSubject(b);
                                    // -1 is reserved for failure.
                                    view.onGradeLoaded(response.getData().getGradeId());
                                } else {
                                    // A failed response, null data and a network error all reach
                                    // the view as grade id -1, with no message.
                                    view.onGradeLoaded(-1);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if (subscriptions != null) {
                                    subscriptions.remove(this);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The converted exception is not used; only the -1 grade id
                                // reaches the view.
                                ExceptionHandler.toApiException(e);
                                view.onGradeLoaded(-1);
                            }
                        });
        subscriptions.add(subscription);
    }


    /**
     * Reaches the same outcome as loadSubjectGroup, but the response carries a list of subjects,
     * and the flag is true if any of them has id 3, 13 or 14.
     */
    public void loadSubjectByExamNo(String examNo) {
        ReportSubjectParam param =new ReportSubjectParam() ;
        param.setExamNo(examNo);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription =
                reportApi.selectAnalysisSubjects(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ReportSubjectEntity>() {

                            @Override
                            public void onNext(ReportSubjectEntity response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    boolean b = false;
                                    List<ReportSubjectEntity.SubjectAndMajorEntity> subjectAndMajorList = response.getData().getSubjectAndMajorList();
                                    // Stops at the first match. Example: ids [2, 13, 3] set the
                                    // flag at 13 and never check 3, while an empty list leaves the
                                    // flag false.
                                    for (ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity : subjectAndMajorList) {
                                        int subjectId = subjectAndMajorEntity.getSubjectId();
                                        if (subjectId == 3 || subjectId == 13 || subjectId == 14)  {
                                            b = true;
                                            break;
                                        }

                                    }
                                    view.setHasSpecialSubject(b);
                                    view.onGradeLoaded(response.getData().getGradeId());
                                } else {
                                    view.onGradeLoaded(-1);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if (subscriptions != null) {
                                    subscriptions.remove(this);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ExceptionHandler.toApiException(e);
                                // A network error gives the same -1 grade id as a failed response,
                                // with no message shown.
                                view.onGradeLoaded(-1);
                            }
                        });
        // Tracked like the other requests, so detachView cancels it.
        subscriptions.add(subscription);
    }
}
