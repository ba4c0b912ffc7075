/*
 * Loads a student's answer photos for one question of a task and shows them on the attached view.
 * loadAnswerPhotos and loadPhotoDetail build the same task, question and student parameters but
 * call different endpoints, and both end in showAnswerPhotos or showError. attachView must run
 * before either load, since it creates the CompositeSubscription they add to without a null check.
 * detachView cancels the pending requests and drops the view.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.newreport.reportdetail.entity.StudentAnswerPhotoEntity;
import com.belderen.teacher.newreport.reportdetail.request.StudentAnswerPhotoParam;
import com.belderen.teacher.report.contract2.StudentAnswerPhotoContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StudentAnswerPhotoPresenter implements StudentAnswerPhotoContract.Presenter {

    /**
     * Null until attachView and again after detachView; the onCompleted callbacks check for null
     * before removing themselves.
     */
    private CompositeSubscription subscriptions;
    private StudentAnswerPhotoContract.View2 view;

    @Override
    public void detachView() {
        // Cancels every pending photo request; a later attachView builds a new composite.
        if (this.subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.view = null;
    }

    /**
     * Both loads share this parameter object, so they differ only in the endpoint they call.
     */
    private StudentAnswerPhotoParam createPhotoParam(long taskId, long questionId, long studentId) {
        StudentAnswerPhotoParam param = new StudentAnswerPhotoParam();
        param.setTaskId(taskId);
        param.setQuestionId(questionId);
        param.setStudentId(studentId);
        return param;
    }

    @Override
    public void loadAnswerPhotos(long taskId, long questionId, long studentId) {
        // Uses the exam answer-photo endpoint; the Subscriber is its own Subscription, so
        // onCompleted can remove this from the composite.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .fetchExamAnswerPhotos(createPhotoParam(taskId, questionId, studentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentAnswerPhotoEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is ignored, so every transport failure shows the same
                        // fixed message.
                        view.showError("请求失败");
                    }

                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(StudentAnswerPhotoEntity pathPicInfo) {
                        // A rejected response shows the server message through the same showError
                        // used for transport failures.
                        if (pathPicInfo.isSuccess()) {
                            view.showAnswerPhotos(pathPicInfo.getData());
                        } else {
                            view.showError(pathPicInfo.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull StudentAnswerPhotoContract.View2 view) {
        // Registers this presenter on the view and creates the composite only when absent, so
        // reattaching keeps requests already in flight.
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadPhotoDetail(long taskId, long questionId, long studentId) {
        // Same handling as loadAnswerPhotos, but against the student answer-photo endpoint.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class)
                .fetchStudentAnswerPhotos(createPhotoParam(taskId, questionId, studentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentAnswerPhotoEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        view.showError("请求失败");
                    }

                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onNext(StudentAnswerPhotoEntity pathPicInfo) {
                        if (pathPicInfo.isSuccess()) {
                            view.showAnswerPhotos(pathPicInfo.getData());
                        } else {
                            view.showError(pathPicInfo.getMsg());
                        }
                    }
                }));
    }
}
