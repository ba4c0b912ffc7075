/*
 * Loads a student's answer sheet data for a ClassRankContract view and shows the resulting list
 * through showClassRanks. One loader queries getStudentSheet by task and student and reads the
 * sheet list from the response. The other queries fetchOriginalSheet by task, group and student
 * and receives a list of strings directly. Both show an empty list as an error, and a failed
 * response, a null list or a network error as a warning. attachView creates the
 * CompositeSubscription both loaders add to, so it has to come first, and detachView cancels
 * pending requests.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSheetEntity;
import com.belderen.teacher.newreport.reportdetail.request.StudentSheetParam;
import com.belderen.teacher.report.contract2.ClassRankContract;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @description: 查询学生答题卡
 */
public class StudentSheetPresenter implements ClassRankContract.Presenter {

    /**
     * Pending requests for this view; dropped on detach and recreated on the next attach.
     */
    private CompositeSubscription subscriptions;
    private ClassRankContract.View2 view;


    /**
     * Stores the view and registers this presenter with it; an existing composite is kept.
     */
    @Override
    public void attachView(@NonNull ClassRankContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    /**
     * Leaves groupId unset; used only by loadClassRanks.
     */
    private StudentSheetParam createSheetParam(long taskId, long studentId) {
        StudentSheetParam param = new StudentSheetParam();
        param.setTaskId(taskId);
        param.setStudentId(studentId);
        return param;

    }
    /**
     * Adds groupId to the request that fetchOriginalSheet receives.
     */
    private StudentSheetParam createSheetGroupParam(long taskId, long groupId, long studentId) {
        StudentSheetParam param = new StudentSheetParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        param.setStudentId(studentId);
        return param;
    }

    @Override
    public void loadClassRanks(long taskId, long studentId) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription = reportApi.getStudentSheet(createSheetParam(taskId,studentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentSheetEntity>() {

                    @Override
                    public void onNext(StudentSheetEntity responseEntity) {
                        // Success alone is not enough: a null sheet list falls through to
                        // showWarning, the same as a failed response.
                        if (responseEntity.isSuccess()&&responseEntity.getData().getSheetList() !=null) {
                            // An empty list shows the server message as an error rather than an
                            // empty view.
                            if (responseEntity.getData().getSheetList().size() == 0) {
                                view.showError(responseEntity.getMsg());
                            } else {
                                view.showClassRanks(responseEntity.getData().getSheetList());
                            }
                        } else {
                            view.showWarning(responseEntity.getMsg());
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
                        view.showWarning(apiException.message);
                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * Passes the strings from fetchOriginalSheet straight to showClassRanks, the same view method
     * loadClassRanks uses, with the same rules for empty, null and failed results.
     */
    @Override
    public void loadRankDetail(long taskId, long groupId, long studentId) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription = reportApi.fetchOriginalSheet(createSheetGroupParam(taskId,groupId,studentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<String>>>() {

                    @Override
                    public void onNext(ResponseEntity<List<String>> responseEntity) {
                        if (responseEntity.isSuccess()&&responseEntity.getData()!= null) {
                            if (responseEntity.getData().size() == 0) {
                                view.showError(responseEntity.getMsg());
                            } else {
                                view.showClassRanks(responseEntity.getData());
                            }
                        } else {
                            view.showWarning(responseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Removes the finished subscriber so the composite does not keep completed
                        // requests.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable becomes an ApiException, so the view receives only its
                        // message.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showWarning(apiException.message);
                    }
                });
        subscriptions.add(subscription);
    }


}
