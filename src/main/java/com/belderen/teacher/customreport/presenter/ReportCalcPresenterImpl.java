/*
 * Runs the report-calculation flow for a view through RxJava calls to the report API: it loads the
 * template's control details, checks the chosen groups and subjects, asks for a calculation task
 * key, reads the report status and polls task progress. Each call runs on the io scheduler,
 * delivers on the main thread, and turns success, empty and failure responses into the matching
 * view callback. Every call goes into one CompositeSubscription that attachView creates and
 * detachView unsubscribes and clears, so attachView must run before any load method. The polling
 * call is also kept in its own field, so cancel can stop it alone while other calls go on.
 */
package com.belderen.teacher.customreport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.api.exception.RetryWithDelay;
import com.belderen.teacher.api.exception.ServerException;
import com.belderen.teacher.customreport.contract.ReportCalcContract;
import com.belderen.teacher.newreport.customreport.entity.CheckReportConditionEntity;
import com.belderen.teacher.newreport.customreport.entity.CustomReportProgressEntity;
import com.belderen.teacher.newreport.customreport.entity.CustomReportTemplateConfigEntity;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity;
import com.belderen.teacher.newreport.customreport.entity.GroupListEntity;
import com.belderen.teacher.newreport.customreport.entity.ReportCalKeyEntity;
import com.belderen.teacher.newreport.customreport.entity.ReportStatusEntity;
import com.belderen.teacher.newreport.customreport.request.CheckReportConditionParam;
import com.belderen.teacher.newreport.customreport.request.ReportCalKeyParam;
import com.belderen.teacher.newreport.customreport.request.ReportStatusParam;
import com.belderen.teacher.newreport.customreport.request.ReportTemplateConfigParam;
import com.belderen.teacher.newreport.customreport.request.TaskKeyParam;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 报告结果生成
 */
public class ReportCalcPresenterImpl implements ReportCalcContract.ReportCalcPresenter {

    /**
     * Set in attachView and cleared in detachView; callbacks read it without a null check, and
     * detachView unsubscribes all calls before clearing it.
     */
    private ReportCalcContract.ReportCalcView view;
    /**
     * Holds every running call. It is null before attachView and after detachView, so load methods
     * called at those times would throw. It is rebuilt instead of reused because an unsubscribed
     * CompositeSubscription unsubscribes anything added to it afterwards.
     */
    private CompositeSubscription subscriptions;

    /**
     * Latest progress poll, kept separately so cancel can stop it. Each pollTaskProgress call
     * overwrites it, so cancel reaches only the most recent poll.
     */
    private Subscription request;
    /**
     * Queuing flag from the latest progress response handled in onNext; progressDelay reads it to
     * pick the wait before the next poll.
     */
    private boolean queuing;
    /**
     * Progress arrives as a fraction and is multiplied by 100 and truncated before the comparison,
     * so 1.0 gives 100 and reaches this bound, while 0.999 gives 99 and does not.
     */
    private static final int maxProgress = 100;

    @Override
    public void attachView(@NonNull ReportCalcContract.ReportCalcView view) {
        this.view = view;
        // Links the view back to this presenter so the view can start the loads.
        view.setPresenter(this);
        // A composite left from an earlier attach is kept, so calls that are still running keep
        // their subscriptions.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (null != subscriptions) {
            // 取消网络请求
            subscriptions.unsubscribe();
            // Set to null because an unsubscribed composite cannot take new calls; the next
            // attachView creates a fresh one, and each onCompleted handler checks for this null.
            subscriptions = null;
        }
        this.view = null;
    }

    @Override
    public void cancel() {
        // 取消请求轮询接口
        if (null != subscriptions && null != request) {
            // CompositeSubscription.remove also unsubscribes the call it removes, which ends the
            // repeat loop; every other call in the composite keeps running.
            subscriptions.remove(request);
        }
    }

    @Override
    public void loadControlDetails(String examNo, long reportTemplateId, long schoolId, long teacherId) {
        ReportTemplateConfigParam param = buildTemplateParam(examNo, reportTemplateId, schoolId, teacherId);
        subscriptions.add(ApiClient.createFineReportApi(ReportApi.class)
                .loadReportControls(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomReportTemplateConfigEntity>() {
                    @Override
                    public void onCompleted() {
                        // This null check is needed because detachView may already have cleared
                        // the composite; every other onCompleted handler here follows the same
                        // rule.
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandler turns network, parsing and server failures alike into
                        // an ApiException whose message the view shows.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showTemplateError(exception.message);
                    }

                    @Override
                    public void onNext(CustomReportTemplateConfigEntity entity) {
                        // A non-empty control list goes to showControlDetails. A success with a
                        // null or empty list goes to showEmpty. A success with null data falls
                        // through to the isEmpty check, and anything that is neither success nor
                        // empty goes to showTemplateError.
                        if (entity.isSuccess() && null != entity.getData()) {
                            if (null != entity.getData().getControlDetails() && entity.getData().getControlDetails().size() > 0) {
                                view.showControlDetails(entity.getData().getControlDetails());
                            } else {
                                view.showEmpty(entity.getMsg());
                            }
                        } else if (entity.isEmpty()) {
                            view.showEmpty(entity.getMsg());
                        } else {
                            view.showTemplateError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadTaskKey(String examNo, int reportType, long teacherId, String teacher, int subject) {
        ReportCalKeyParam param = buildCalcKeyParam(examNo, reportType, teacherId, teacher, subject);
        // The 5-second timeout makes a slow key request fail with a timeout error, which reaches
        // onError and showKeyError like any other failure.
        subscriptions.add(ApiClient.createFineReportApi(ReportApi.class)
                .calculateReport(param).timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportCalKeyEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showKeyError(exception.message);
                    }

                    @Override
                    public void onNext(ReportCalKeyEntity entity) {
                        if (entity.isSuccess()) {
                            String taskKey = entity.getData().getTaskKey();
                            boolean hasPermission = entity.getData().isHasPermission();
                            view.onTaskKey(taskKey, hasPermission);
                        } else {
                            view.showKeyError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadGroupsAndSubjects(String examNo, long searchSchoolObjectId, List<Long> originGroupObjectIds, List<Integer> originSubjectObjectIds, long teacherObjectId) {
        // Passes null as the original groups, so a check that returns result false ends in
        // showGroupError instead of falling back to earlier groups.
        queryGroups(null, examNo, searchSchoolObjectId, originGroupObjectIds, originSubjectObjectIds, teacherObjectId);
    }

    @Override
    public void queryGroups(final List<Long> originGroupObjectIds, final String examNo, final long searchSchoolObjectId, final List<Long> groupObjectIds, final List<Integer> subjectObjectId, long teacherObjectId) {
        CheckReportConditionParam param = buildCheckParam(examNo, searchSchoolObjectId, groupObjectIds, subjectObjectId, teacherObjectId);

        subscriptions.add(ApiClient.createFineReportApi(ReportApi.class)
                .checkGroupAndStudent(param)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<CheckReportConditionEntity, Observable<GroupListEntity>>() {
                    @Override
                    public Observable<GroupListEntity> call(CheckReportConditionEntity responseEntity) {
                        // There are three outcomes. Result true keeps the requested groups and
                        // subjects, and result false with original groups falls back to those
                        // groups. Anything else becomes a ServerException, so onError handles it.
                        if (responseEntity.isSuccess() && null != responseEntity.getData()) {
                            if (responseEntity.getData().isResult()) {
                                GroupListEntity groupListEntity = new GroupListEntity();
                                groupListEntity.setStatus(responseEntity.getStatus());
                                groupListEntity.setMsg(responseEntity.getData().getMessage());
                                List<GroupEntity> groups = new ArrayList<GroupEntity>();
                                for (Long groupId : groupObjectIds) {
                                    GroupEntity group = new GroupEntity();
                                    group.setGroupId(groupId);
                                    groups.add(group);
                                }
                                groupListEntity.setGroupInfos(groups);
                                groupListEntity.setSubjectIds(subjectObjectId);
                                // openWindow decides whether onNext shows the check's message to
                                // the user.
                                groupListEntity.setShowMsg(responseEntity.getData().isOpenWindow());
                                // The entity is set as its own data, so onNext can read it through
                                // getData() in the same way as a server response.
                                groupListEntity.setData(groupListEntity);
                                return Observable.just(groupListEntity);
                            } else {
                                // Only callers of queryGroups that pass original groups get this
                                // fallback; loadGroupsAndSubjects passes null.
                                if (null != originGroupObjectIds) {
                                    // 用原始分组列表填充
                                    GroupListEntity groupListEntity = new GroupListEntity();
                                    groupListEntity.setStatus(responseEntity.getStatus());
                                    groupListEntity.setMsg(responseEntity.getData().getMessage());
                                    List<GroupEntity> groups = new ArrayList<GroupEntity>();
                                    for (Long groupId : originGroupObjectIds) {
                                        GroupEntity group = new GroupEntity();
                                        group.setGroupId(groupId);
                                        groups.add(group);
                                    }
                                    groupListEntity.setGroupInfos(groups);
                                    // Takes the first requested subject, or 0 when no subject was
                                    // requested.
                                    int originSubjectObjectId = 0;
                                    if (subjectObjectId.size() > 0) {
                                        originSubjectObjectId = subjectObjectId.get(0);
                                    }
                                    groupListEntity.setSubjectIds(new ArrayList<Integer>(originSubjectObjectId));
                                    // The fallback path never shows the check's message.
                                    groupListEntity.setShowMsg(false);
                                    groupListEntity.setData(groupListEntity);
                                    return Observable.just(groupListEntity);
                                }
                                // Carries the server status and the check's own message, so
                                // showGroupError can display the reason the check was refused.
                                ServerException exception = new ServerException();
                                exception.code = responseEntity.getStatus();
                                exception.message = responseEntity.getData().getMessage();
                                return Observable.error(exception);
                            }
                        } else {
                            // A failed status or missing data uses the envelope's message instead
                            // of the check's message.
                            ServerException exception = new ServerException();
                            exception.code = responseEntity.getStatus();
                            exception.message = responseEntity.getMsg();
                            return Observable.error(exception);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GroupListEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showGroupError(exception.message);
                    }

                    @Override
                    public void onNext(GroupListEntity entity) {
                        if (entity.isSuccess() && null != entity.getData()) {

                            // Subject ids come from the entity when its list is non-empty.
                            // Otherwise the first subject passed to queryGroups is used; for
                            // example, a request of [5, 7] with an empty entity list gives [5].
                            List<Integer> subjectIds = new ArrayList<Integer>();
                            if (null != entity.getData().getSubjectIds() && entity.getData().getSubjectIds().size() > 0) {
                                subjectIds = entity.getData().getSubjectIds();
                            } else if (subjectObjectId.size() > 0) {
                                subjectIds.add(subjectObjectId.get(0));
                            }

                            // The group entities built in the flatMap carry only an id, so ids are
                            // all that reaches the view.
                            List<Long> groupIds = new ArrayList<>();
                            for (GroupEntity group : entity.getData().getGroupInfos()) {
                                groupIds.add(group.getGroupId());
                            }
                            view.showGroupsSubjects(subjectIds, groupIds);

                            // The flag comes from openWindow on the success path and is always
                            // false on the fallback path.
                            if (entity.getData().isShowMsg()) {
                                view.showMessage(entity.getMsg());
                            }

                        } else {
                            view.showGroupError(entity.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void loadReportStatus(String examNo, long teacherId, int reportType) {
        ReportStatusParam param = buildStatusParam(examNo, reportType, teacherId);
        subscriptions.add(ApiClient.createFineReportApi(ReportApi.class)
                .queryReportStatus(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportStatusEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showStatusError(exception.message);
                    }

                    @Override
                    public void onNext(ReportStatusEntity entity) {
                        // hasCalculated alone selects the callback; the calculating,
                        // recalculation, permission and task-key values pass unchanged to either
                        // one.
                        if (entity.isSuccess()) {
                            boolean hasCalculated = entity.getData().isHasCalculated();
                            boolean isCalculating = entity.getData().isCalculating();
                            // Kept as a boxed Boolean to match both view callbacks, so it is
                            // passed on without unboxing.
                            Boolean needReCalculate = entity.getData().isNeedReCalculate();
                            boolean hasPermission = entity.getData().isHasPermission();
                            String taskKey = entity.getData().getTaskKey();
                            /**
                             * 是否计算完成：true，表示完成了
                             * 是否重新计算：true，表示需要；false表示不需要
                             */
                            if (hasCalculated) {
                                view.onCalculated(isCalculating, needReCalculate, hasPermission, taskKey);
                            } else {
                                view.onNotCalculated(isCalculating, needReCalculate, hasPermission, taskKey);
                            }
                        } else {
                            view.showStatusError(entity.getMsg());
                        }
                    }
                }));


    }

    /**
     * Builds the check request, leaving out the group and subject lists when they are null or
     * empty.
     */
    private CheckReportConditionParam buildCheckParam(String examNo, long schoolObjectId, List<Long> groupObjectIds, List<Integer> subjectObjectId, long teacherObjectId) {
        CheckReportConditionParam param = new CheckReportConditionParam();
        param.setExamNo(examNo);
        param.setSchoolId(schoolObjectId);
        if (null != groupObjectIds && groupObjectIds.size() > 0) {
            param.setGroupIds(groupObjectIds);
        }
        // 去掉科目值 0 和 10000
        if (null != subjectObjectId && subjectObjectId.size() > 0) {
            List<Integer> subjects = new ArrayList<>();
            for (Integer subject : subjectObjectId) {
                // For [0, 3, 10000, 8] the request gets [3, 8]; for [0] alone nothing is left, so
                // the subject list stays unset.
                if (subject != 0 && subject != 10000) {
                    subjects.add(subject);
                }
            }
            if (subjects.size() > 0)
                param.setSubjects(subjects);
        }
        // Only a positive id is sent; 0 or below leaves the field unset.
        if (teacherObjectId > 0) {
            param.setStudentId(teacherObjectId);
        }
        return param;
    }

    /**
     * This and the other request builders below copy their arguments as given, with no filtering
     * or defaults.
     */
    private ReportCalKeyParam buildCalcKeyParam(String examNo, int reportType, long teacherObjectId, String teacherRole, int subjectObjectId) {
        ReportCalKeyParam param = new ReportCalKeyParam();
        param.setExamNo(examNo);
        param.setReportType(reportType);
        param.setTeacherId(teacherObjectId);
        param.setTeacher(teacherRole);
        param.setSubject(subjectObjectId);
        return param;
    }

    private ReportStatusParam buildStatusParam(String examNo, int reportType, long teacherObjectId) {
        ReportStatusParam param = new ReportStatusParam();
        param.setExamNo(examNo);
        param.setTeacherId(teacherObjectId);
        param.setReportType(reportType);
        return param;
    }

    private ReportTemplateConfigParam buildTemplateParam(String examNo, long reportTemplateId, long schoolId, long teacherId) {
        ReportTemplateConfigParam param = new ReportTemplateConfigParam();
        param.setExamNo(examNo);
        param.setTemplateId(reportTemplateId);
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        return param;
    }

    /**
     * Built once for each pollTaskProgress call, so every repeat resends the same exam number and
     * task key.
     */
    private TaskKeyParam buildTaskKeyParam(String examNo, String taskKey) {
        TaskKeyParam paramRequest = new TaskKeyParam();
        paramRequest.setExamNo(examNo);
        paramRequest.setTaskKey(taskKey);
        return paramRequest;
    }

    @Override
    public void pollTaskProgress(final String examNo, final String taskKey) {
        // Polling loop: one progress request is retried on error by RetryWithDelay, then repeated
        // after a delay each time it completes, until takeUntil sees a finished response.
        request = ApiClient.createFineReportApi(ReportApi.class)
                .queryReportProgress(buildTaskKeyParam(examNo, taskKey))
                .retryWhen(new RetryWithDelay(2, false, 3))
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> completed) {
                        return completed.flatMap(new Func1<Void, Observable<?>>() {
                            @Override
                            public Observable<?> call(Void aVoid) {
                                // The delay is computed at each completion from the queuing field,
                                // so a queued task waits 30 seconds before the next request and a
                                // running one waits 5.
                                return Observable.timer(progressDelay(queuing), TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .takeUntil(new Func1<CustomReportProgressEntity, Boolean>() {
                    @Override
                    public Boolean call(CustomReportProgressEntity entity) {
                        // A response ends the loop when its status is non-zero, the task has
                        // failed, or progress times 100, truncated, reaches 100. takeUntil still
                        // passes that last response to onNext. For example, 0.42 gives 42 and
                        // polling goes on, while 1.0 gives 100 and polling stops.
                        boolean finish = entity.getStatus() != 0
                                || entity.getData().isFailed()
                                || (int) (entity.getData().getProgress() * 100.0) >= maxProgress;
                        return finish;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomReportProgressEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showProgressError(exception.message);
                    }

                    @Override
                    public void onNext(CustomReportProgressEntity reportProgressEntity) {
                        if (reportProgressEntity.isSuccess()) {
                            if (null != reportProgressEntity.getData()) {
                                // Progress is checked before failure, so a response that is both
                                // at 100 and failed is reported as finished.
                                int progress = (int) (reportProgressEntity.getData().getProgress() * 100.0);
                                // Stored before the branch, so the next repeat delay reflects this
                                // response.
                                queuing = reportProgressEntity.getData().isQueuing();
                                if (progress >= maxProgress) {
                                    view.onCalcFinished(reportProgressEntity.getData());
                                } else if (reportProgressEntity.getData().isFailed()) {
                                    view.showProgressError(reportProgressEntity.getMsg());
                                } else {
                                    // 实时汇报进度
                                    view.onCalcProgress(reportProgressEntity.getData());
                                }
                            } else {
                                view.showProgressError(reportProgressEntity.getMsg());
                            }
                        } else {
                            view.showProgressError(reportProgressEntity.getMsg());
                        }
                    }
                });
        // Added to the composite as well, so detachView stops the polling together with the other
        // calls.
        subscriptions.add(request);
    }

    /**
     * 获取轮询时间间隔
     *
     * @param queuing 是否排队中
     * @return 轮询时间间隔
     */
    private long progressDelay(boolean queuing) {
        // The values are seconds, because the repeat timer in pollTaskProgress uses
        // TimeUnit.SECONDS.
        if (queuing) {
            return 30;
        }
        return 5;
    }
}
