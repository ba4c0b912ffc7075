/*
 * Loads the students of a task and group for a report, either as a search by name or student
 * number or as a sorted list, and shows them on a bound view on the main thread. Both load methods
 * call the same endpoint with a request from buildStudentSearchParam. Each keeps the returned
 * Subscription in a one-element array so that its own onCompleted can remove it, then adds it to
 * the composite that attachView creates. attachView must therefore run first, and detachView
 * cancels pending requests and clears the composite, the shared field and the view. A response
 * ends in showStudentInfo, in showError for empty results, or in showWarning for other failures.
 */
package com.belderen.teacher.report.presenter2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportdetail.entity.TaskStudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.request.CustomReportSearchStudentsParam;
import com.belderen.teacher.report.contract2.StudentInfoContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StudentListPresenter implements StudentInfoContract.Presenter{
    /**
     * Shared by loadStudentInfo and loadStudentList. A second call overwrites it, and each
     * onCompleted removes only its own request.
     */
    private Subscription subscription;
    /**
     * Null until attachView and after detachView, so each reattach starts with a new composite
     * that accepts requests.
     */
    private CompositeSubscription subscriptions;
    private StudentInfoContract.View2 view;

    /**
     * sortType is boxed so that null leaves it unset. searchName and stuStuNo are set only when
     * TextUtils.isEmpty is false, so null and "" both leave that filter off. For example,
     * searchName "" with stuStuNo "123" sets only the student number.
     */
    private CustomReportSearchStudentsParam buildStudentSearchParam(int reportType, Integer sortType, String examNo,
                                                                    long taskId, long groupId, String searchName, String stuStuNo) {
        CustomReportSearchStudentsParam param = new CustomReportSearchStudentsParam();
        param.setReportType(reportType);
        // examNo is set even when null, unlike the optional fields below.
        param.setExamNo(examNo);
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        if (sortType != null) param.setSortType(sortType);
        if (!TextUtils.isEmpty(searchName)) param.setSearchName(searchName);
        if (!TextUtils.isEmpty(stuStuNo)) param.setSearchStudentNo(stuStuNo);
        return param;
    }

    @Override
    public void detachView() {
        // The guard lets detachView run twice or before attachView.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        subscription = null;
        view = null;
    }

    @Override
    public void attachView(@NonNull StudentInfoContract.View2 view) {
        this.view = view;
        view.bindPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadStudentInfo(int reportType, String examNo, long taskId, long groupId, String searchName, String stuStuNo) {
        // The array lets the anonymous subscriber read the Subscription that subscribe returns,
        // which does not exist yet when the subscriber is created.
        final Subscription[] current = new Subscription[1];
        subscription = current[0] = ApiClient.createReportApi(ReportApi.class).fetchStudentPersonalTaskReportList(buildStudentSearchParam(reportType, null, examNo,
                taskId, groupId, searchName, stuStuNo)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TaskStudentInfoEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes the exact Subscription that was added at the end of this method.
                        // The null check covers a composite that detachView has already cleared.
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showWarning(apiException.message);
                    }

                    @Override
                    public void onNext(TaskStudentInfoEntity taskStudentInfoEntity) {
                        if (taskStudentInfoEntity.isSuccess()) {
                            // getData() and its list are dereferenced directly. A list of 0
                            // students goes to showError, like an isEmpty response.
                            if (taskStudentInfoEntity.getData().getStudentInfos().size() > 0) {
                                view.showStudentInfo(taskStudentInfoEntity.getData().getStudentInfos());
                            } else {
                                view.showError(taskStudentInfoEntity.getMsg());
                            }
                        } else if (taskStudentInfoEntity.isEmpty()) {
                            view.showError(taskStudentInfoEntity.getMsg());
                        } else {
                            // The remaining failures use showWarning, the same channel as onError.
                            view.showWarning(taskStudentInfoEntity.getMsg());
                        }
                    }
                });
        // Adding to the composite lets detachView cancel this request.
        subscriptions.add(subscription);
    }

    @Override
    public void loadStudentList(int reportType, int sortType, String examNo, long taskId, long groupId) {
        // The array carries the returned Subscription into onCompleted, as in loadStudentInfo.
        final Subscription[] current = new Subscription[1];
        // No search name or student number is passed. sortType is always set, because the int
        // boxes into a non-null Integer.
        subscription = current[0] = ApiClient.createReportApi(ReportApi.class).fetchStudentPersonalTaskReportList(buildStudentSearchParam(reportType,
                sortType, examNo, taskId, groupId, null, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TaskStudentInfoEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showWarning(apiException.message);
                    }

                    @Override
                    public void onNext(TaskStudentInfoEntity taskStudentInfoEntity) {
                        if (taskStudentInfoEntity.isSuccess()) {
                            // Null data or a null list falls through to showError instead of being
                            // dereferenced.
                            if (taskStudentInfoEntity.getData() != null
                                    && taskStudentInfoEntity.getData().getStudentInfos() != null
                                    && taskStudentInfoEntity.getData().getStudentInfos().size() > 0) {
                                view.showStudentInfo(taskStudentInfoEntity.getData().getStudentInfos());
                                // showStatus is called only together with a non-empty list. Empty,
                                // null or failed responses never update it.
                                view.showStatus(taskStudentInfoEntity.getData().isJudgeByScore(),
                                        taskStudentInfoEntity.getData().getSortTypeCode());
                            } else {
                                view.showError(taskStudentInfoEntity.getMsg());
                            }
                        } else if (taskStudentInfoEntity.isEmpty()) {
                            view.showError(taskStudentInfoEntity.getMsg());
                        } else {
                            view.showWarning(taskStudentInfoEntity.getMsg());
                        }
                    }
                });
        // Registers the request so that detachView can cancel it.
        subscriptions.add(subscription);
    }

}
