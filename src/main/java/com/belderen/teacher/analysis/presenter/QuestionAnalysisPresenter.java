/*
 * Fetches score sections for one question within a task and group and passes them to a bound view.
 * attachView sets up the CompositeSubscription. loadAnalysisTerms builds an
 * ExamQuestionAnalysisParam, queries on the io scheduler, and handles the response on the main
 * thread. detachView cancels pending requests and drops the view.
 */
package com.belderen.teacher.analysis.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.newreport.reportanalysis.request.ExamQuestionAnalysisParam;
import com.belderen.teacher.report.contract2.AnalysisTermContract;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class QuestionAnalysisPresenter implements AnalysisTermContract.Presenter {

    private AnalysisTermContract.View2 view;

    /**
     * The only presenter state besides the view; the request itself is held in a local variable,
     * not a field.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull AnalysisTermContract.View2 view) {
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
    public void loadAnalysisTerms(long groupId, long taskId, long questionId, int modelType, int configType) {
        ExamQuestionAnalysisParam questionAnalysisParam = buildParam(groupId, taskId, questionId, modelType, configType);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        Subscription subscription = reportApi.fetchScoreSection(questionAnalysisParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnalysisTermInfosEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // The null check covers completion after detachView has cleared
                            // subscriptions.
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(AnalysisTermInfosEntity result) {
                        // Only isSuccess decides the branch: the data is passed to the view
                        // without a null check, so a successful response with no data reaches
                        // showAnalysisTerms as null.
                        if (result.isSuccess()) {
                            view.showAnalysisTerms(result.getData());
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * groupId, taskId, questionId and configType are always set. For example, modelType 0 is sent,
     * while -1 is left out.
     */
    private ExamQuestionAnalysisParam buildParam(long groupId, long taskId, long questionId, int modelType, int configType) {
        ExamQuestionAnalysisParam param = new ExamQuestionAnalysisParam();
        param.setGroupId(groupId);
        param.setTaskId(taskId);
        param.setQuestionId(questionId);
        // a negative model type leaves the parameter unset
        if (modelType >= 0) {
            param.setModelType(modelType);
        }
        param.setConfigType(configType);
        return param;
    }
}
