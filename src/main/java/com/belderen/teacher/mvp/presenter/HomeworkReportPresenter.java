package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.HomeworkReportContract;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.newreport.reportdetail.request.StudentSimpleReportRequestParam;
import com.belderen.teacher.report.request.AttendStudentParam;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeworkReportPresenter implements HomeworkReportContract.Presenter {

    private HomeworkReportContract.ReportView view;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull HomeworkReportContract.ReportView view) {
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

    @Override
    public void loadStudentReport(long taskId, long groupId, long studentId) {
        StudentSimpleReportRequestParam param = new StudentSimpleReportRequestParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        param.setStudentId(studentId);
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).fetchStudentTaskReportHead(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentSimpleReportEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(StudentSimpleReportEntity entity) {
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.onReportLoaded(entity.getData());
                        } else {
                            view.onNetworkError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attend(long teacherId, long studentId) {
        update(ApiClient.createReportApi(ReportApi.class).attendStudent(new AttendStudentParam(teacherId, studentId)), true);
    }

    @Override
    public void cancelAttend(long teacherId, long studentId) {
        update(ApiClient.createReportApi(ReportApi.class).cancelAttendStudent(new AttendStudentParam(teacherId, studentId)), false);
    }

    private void update(Observable<ResponseEntity> request, final boolean attend) {
        subscriptions.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onUpdateFailed(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (!entity.isSuccess()) {
                            view.onUpdateFailed(entity.getMsg());
                        } else if (attend) {
                            view.onAttendSuccess(entity.getMsg());
                        } else {
                            view.onCancelAttendSuccess(entity.getMsg());
                        }
                    }
                }));
    }
}
