/*
 * Fetches the subject and class groups of one task for the school given to the constructor, and
 * passes the result to an attached view. attachView must run before loadMajorGroups because it
 * creates the composite that each request is added to. detachView cancels every pending request
 * and drops both the view and the last-request handle. A reply is shown as groups only when it
 * reports success, carries data and has at least one group; otherwise the view gets an error
 * message.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportSubjectGroupEntity;
import com.belderen.teacher.newreport.reportexport.request.TaskIdSchoolIdParam;
import com.belderen.teacher.report.contract2.MajorGroupContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * <p>加载任务的学科与班级</p>
 */
public class CustomReportSubjectPresenter implements MajorGroupContract.Presenter {

    private long schoolId;
    private MajorGroupContract.View2 view;
    private CompositeSubscription subscription;
    /**
     * Holds the request most recently started by loadMajorGroups; each request's onCompleted
     * removes its own subscription from the composite.
     */
    private Subscription subscriber;

    public CustomReportSubjectPresenter(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Copies the constructor's school id and the caller's task id and grade flag into a new
     * request body. No value is checked, so a taskId of 0 is sent as 0.
     */
    private TaskIdSchoolIdParam buildTaskIdSchoolIdParam(long taskId, boolean isShowGrade) {
        TaskIdSchoolIdParam param = new TaskIdSchoolIdParam();
        param.setSchoolId(schoolId);
        param.setTaskId(taskId);
        param.setShowGrade(isShowGrade);
        return param;
    }

    @Override
    public void detachView() {
        // The null check lets detachView run twice, or before attachView, without failing.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        this.subscriber = null;
        this.view = null;
    }

    @Override
    public void loadMajorGroups(long taskId, boolean isShowGrade) {
        // The inner subscriber needs the handle that subscribe returns, but that handle does not
        // exist yet when the subscriber is built. The one-element final array lets the anonymous
        // class read the slot after the assignment on the next line fills it.
        final Subscription[] request = new Subscription[1];
        subscriber = request[0] = ApiClient.createReportApi(ReportApi.class)
                .selectTaskSubjectGroups(buildTaskIdSchoolIdParam(taskId, isShowGrade))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomReportSubjectGroupEntity>() {
                    @Override
                    public void onCompleted() {
                        // Skipped once detachView has set the composite to null.
                        if (subscription != null) {
                            subscription.remove(request[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showMajorGroupError(apiException.message);
                    }

                    @Override
                    public void onNext(CustomReportSubjectGroupEntity customReportSubjectGroupEntity) {
                        // Three outcomes: success with data and a non-empty group list shows the
                        // grade id and then the groups; success with data but a null or empty list
                        // shows a fixed message; a failed reply, or one without data, shows the
                        // server's own message.
                        if (customReportSubjectGroupEntity.isSuccess()
                                && customReportSubjectGroupEntity.getData() != null) {
                            if (customReportSubjectGroupEntity.getData().getGroupInfos() != null
                                    && customReportSubjectGroupEntity.getData().getGroupInfos().size() > 0) {
                                view.showStatus(customReportSubjectGroupEntity.getData().getGradeId());
                                view.showMajorGroups(customReportSubjectGroupEntity.getData().getSubjectCode(), customReportSubjectGroupEntity.getData().getSubjectName(),
                                        customReportSubjectGroupEntity.getData().getGroupInfos());
                            } else {
                                view.showMajorGroupError("班级为空");
                            }
                        } else {
                            view.showMajorGroupError(customReportSubjectGroupEntity.getMsg());
                        }
                    }
                });
        // Registers the request so detachView can cancel it. This needs a non-null composite, so
        // attachView must have run first.
        subscription.add(subscriber);
    }

    @Override
    public void attachView(@NonNull MajorGroupContract.View2 view) {
        this.view = view;
        // Reattaching keeps the existing composite, so requests started earlier stay tracked.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }
}
