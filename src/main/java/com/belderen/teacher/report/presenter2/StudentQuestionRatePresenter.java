/*
 * Fetches per-question rate data for one student and shows it on a StudentQuestionRateContract
 * view. Two loaders call different ReportApi endpoints with the same four-field request and handle
 * the response the same way. A non-empty analysis list goes to showQuestionRates, an empty list or
 * an empty failure goes to showError, and other failures and network errors go to showWarning.
 * attachView must be called before either loader, since it creates the CompositeSubscription they
 * add to, and detachView cancels every pending request.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;
import com.belderen.teacher.newreport.reportdetail.request.StudentQuestionRateParam;
import com.belderen.teacher.report.contract2.StudentQuestionRateContract;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @description: 查询学生题目正确率
 */
public class StudentQuestionRatePresenter implements StudentQuestionRateContract.Presenter {

    /**
     * Collects pending requests for detachView. It is recreated on each attach after a detach,
     * since an unsubscribed composite cannot track new work.
     */
    private CompositeSubscription subscriptions;
    private StudentQuestionRateContract.View2 view;

    /**
     * Stores the view and gives it this presenter through setPresenter.
     */
    @Override
    public void attachView(@NonNull StudentQuestionRateContract.View2 view) {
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
     * Copies all four ids into one request object shared by both loaders; groupId and subject are
     * sent as given, with no check for zero.
     */
    private StudentQuestionRateParam createQuestionRateParam(long taskId, long groupId, long studentId,int subject) {
        StudentQuestionRateParam questionRateParam = new StudentQuestionRateParam();
        questionRateParam.setTaskId(taskId);
        questionRateParam.setStudentId(studentId);
        questionRateParam.setGroupId(groupId);
        questionRateParam.setSubject(subject);
        return questionRateParam;
    }

    /**
     * Sends the request to fetchStudentTaskReport; loadExerciseRates differs only in calling
     * fetchExamReportForStudent.
     */
    @Override
    public void loadQuestionRates(long taskId, long groupId, long studentId,int subject) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription = reportApi.fetchStudentTaskReport(createQuestionRateParam(taskId,groupId,studentId,subject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentQuestionRateEntity>() {

                    @Override
                    public void onNext(StudentQuestionRateEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // A successful response with an empty list is reported as an error
                            // with the server's message, instead of showing an empty table.
                            if(responseEntity.getData().getExerciseAnalysisList().size()==0){
                                view.showError(responseEntity.getMsg());
                            }else{
                                view.showQuestionRates(responseEntity.getData().getExerciseAnalysisList());
                            }
                        } else {
                            // Failed responses split on isEmpty: empty ones go to showError and
                            // the rest to showWarning.
                            if (responseEntity.isEmpty()) {
                                view.showError(responseEntity.getMsg());
                            }else{
                                view.showWarning(responseEntity.getMsg());
                            }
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
                        // Network and parse failures are converted to an ApiException, and only
                        // its message is shown, as a warning.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showWarning(apiException.message);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Applies the same handling as loadQuestionRates to the response from
     * fetchExamReportForStudent.
     */
    @Override
    public void loadExerciseRates(long taskId, long groupId, long studentId,int subject) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription = reportApi.fetchExamReportForStudent(createQuestionRateParam(taskId,groupId,studentId,subject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentQuestionRateEntity>() {

                    @Override
                    public void onNext(StudentQuestionRateEntity responseEntity) {
                        if (responseEntity.isSuccess()) {
                            if(responseEntity.getData().getExerciseAnalysisList().size()==0){
                                view.showError(responseEntity.getMsg());
                            }else{
                                view.showQuestionRates(responseEntity.getData().getExerciseAnalysisList());
                            }
                        } else {
                            if (responseEntity.isEmpty()) {
                                view.showError(responseEntity.getMsg());
                            }else{
                                view.showWarning(responseEntity.getMsg());
                            }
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
        // Added after subscribe returns, so detachView can cancel the request while it runs.
        subscriptions.add(subscription);
    }

}
