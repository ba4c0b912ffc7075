/*
 * Loads absent-student lists from the report API in three request variants and pushes each outcome
 * to the attached view. attachView stores the view, hands it this presenter and creates the shared
 * CompositeSubscription. Each load builds a request param, runs the call on the io scheduler,
 * delivers on the Android main thread and adds its subscriber to that composite. All three
 * subscribers map the response the same way: an empty list or empty response goes to showEmpty,
 * data to showGroupStudents, and a failed response or a thrown error to showError.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.newreport.reportdetail.entity.AbsentStudentEntity;
import com.belderen.teacher.newreport.reportdetail.request.AbsentStudentParam;
import com.belderen.teacher.newreport.reportdetail.request.ExamAbsentStudentParam;
import com.belderen.teacher.newreport.reportdetail.request.HomeworkAbsentStudentParam;
import com.belderen.teacher.report.contract2.AbsentStudentContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AbsentStudentPresenter implements AbsentStudentContract.Presenter {
    /**
     * Set by attachView and cleared to null by detachView; the response callbacks use it directly.
     */
    private AbsentStudentContract.View2 view;
    /**
     * Tracks every in-flight request. It is null until the first attachView and again after
     * detachView, and each load calls add on it, so attachView must run before any load.
     */
    private CompositeSubscription subscription;

    @Override
    public void loadHomeworkAbsentStudents(long taskId, long groupId) {
        // A fresh ReportApi is created for every call through ApiClient; nothing is cached on the
        // presenter.
        ReportApi taskApi = ApiClient.createReportApi(ReportApi.class);
        // Homework variant: sends taskId and groupId through getTaskAbsentStudents, and keeps the
        // subscriber in the composite so detachView can cancel it.
        subscription.add(taskApi.getTaskAbsentStudents(buildHomeworkParam(taskId, groupId))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber<AbsentStudentEntity>() {
                   @Override
                   public void onCompleted() {
                       // detachView may already have set the composite to null. remove also
                       // unsubscribes this subscriber, so finished requests do not pile up in the
                       // composite.
                       if (subscription != null) {
                           subscription.remove(this);
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // Any transport or parsing failure shows this fixed text, not a server
                       // message.
                       view.showError("请求失败");
                   }

                   @Override
                   public void onNext(AbsentStudentEntity resp) {
                       // Success with an empty group list (size 0) goes to showEmpty with the
                       // server msg. Success with a non-empty list, or with a null list, goes to
                       // showGroupStudents unchanged.
                       if (resp.isSuccess()) {
                           if (resp.getData().getGroupStudentInfo() != null && resp.getData()
                                                                                   .getGroupStudentInfo()
                                                                                   .size() == 0) {
                               view.showEmpty(resp.getMsg());
                           } else {
                               view.showGroupStudents(resp.getData().getGroupStudentInfo());
                           }
                       } else if (resp.isEmpty()) {
                           // A response that is not successful but is flagged empty is shown as
                           // the empty state rather than as an error.
                           view.showEmpty(resp.getMsg());
                       } else {
                           // Any other non-success response shows the server's msg as an error.
                           view.showError(resp.getMsg());
                       }
                   }
               }));
    }

    @Override
    public void detachView() {
        // Unsubscribing the composite cancels all pending requests. Setting it to null means the
        // next load needs a new attachView first.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadExamAbsentStudents(String examNo, long groupId, int subjectOrganEnum) {
        ReportApi taskApi = ApiClient.createReportApi(ReportApi.class);
        // Exam variant: sends examNo, groupId and subjectOrganEnum through getAbsentStudents;
        // response handling is the same as in loadHomeworkAbsentStudents.
        subscription.add(taskApi.getAbsentStudents(buildExamAbsentParam(examNo, groupId, subjectOrganEnum))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber<AbsentStudentEntity>() {
                   @Override
                   public void onCompleted() {
                       if (subscription != null) {
                           subscription.remove(this);
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       view.showError("请求失败");
                   }

                   @Override
                   public void onNext(AbsentStudentEntity resp) {
                       if (resp.isSuccess()) {
                           if (resp.getData().getGroupStudentInfo() != null && resp.getData()
                                                                                   .getGroupStudentInfo()
                                                                                   .size() == 0) {
                               view.showEmpty(resp.getMsg());
                           } else {
                               view.showGroupStudents(resp.getData().getGroupStudentInfo());
                           }
                       } else if (resp.isEmpty()) {
                           view.showEmpty(resp.getMsg());
                       } else {
                           view.showError(resp.getMsg());
                       }
                   }
               }));
    }

    @Override
    public void loadAbsentStudents(String examNo, long taskId, long groupId) {
        ReportApi taskApi = ApiClient.createReportApi(ReportApi.class);
        // Sends the AbsentStudentParam through getExamAbsentStudents; taskId goes into the request
        // only when it is positive (see buildAbsentParam).
        subscription.add(taskApi.getExamAbsentStudents(buildAbsentParam(examNo, taskId, groupId))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber<AbsentStudentEntity>() {
                   @Override
                   public void onCompleted() {
                       if (subscription != null) {
                           subscription.remove(this);
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       view.showError("请求失败");
                   }

                   @Override
                   public void onNext(AbsentStudentEntity resp) {
                       if (resp.isSuccess()) {
                           if (resp.getData().getGroupStudentInfo() != null && resp.getData()
                                                                                   .getGroupStudentInfo()
                                                                                   .size() == 0) {
                               view.showEmpty(resp.getMsg());
                           } else {
                               view.showGroupStudents(resp.getData().getGroupStudentInfo());
                           }
                       } else if (resp.isEmpty()) {
                           view.showEmpty(resp.getMsg());
                       } else {
                           view.showError(resp.getMsg());
                       }
                   }
               }));
    }

    @Override
    public void attachView(@NonNull AbsentStudentContract.View2 view) {
        this.view = view;
        // Hands the view this presenter, so attaching is the only wiring step and needs no
        // separate bind call.
        view.setPresenter(this);
        // A repeated attach reuses the existing composite, so requests started before the
        // re-attach stay tracked and can still be cancelled.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    private HomeworkAbsentStudentParam buildHomeworkParam(long taskId, long groupId) {
        HomeworkAbsentStudentParam param = new HomeworkAbsentStudentParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        return param;
    }

    /**
     * taskId is a boxed Long, but the only caller passes a primitive long, so it is never null
     * here.
     */
    private AbsentStudentParam buildAbsentParam(String examNo, Long taskId, long groupId) {
        AbsentStudentParam param = new AbsentStudentParam();
        param.setExamNo(examNo);
        // Only positive ids are set. With taskId 0 the field keeps AbsentStudentParam's default;
        // with taskId 42 it is set to 42.
        if (taskId > 0) {
            param.setTaskId(taskId);
        }
        param.setGroupId(groupId);

        return param;
    }


    /**
     * All three values are set unconditionally, including a groupId of 0.
     */
    private ExamAbsentStudentParam buildExamAbsentParam(String examNo, long groupId, int subjectOrganEnum) {
        ExamAbsentStudentParam param = new ExamAbsentStudentParam();
        param.setExamNo(examNo);
        param.setGroupId(groupId);
        param.setSubjectOrganEnum(subjectOrganEnum);

        return param;
    }
}
