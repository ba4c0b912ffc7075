/*
 * Fetches excellent-answer information for a task, question and group, filtered by modelType and
 * markType, and hands it to a bound view on the main thread. attachView must come before
 * loadExcellentInfo, because the load adds to the composite that attachView creates. detachView
 * cancels the request and clears both fields. Transport errors reach showError with a fixed text,
 * and unsuccessful responses reach it with the server message.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.newreport.reportdetail.entity.ExcellentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.request.FetchExcellentRequestParam;
import com.belderen.teacher.report.contract2.ExcellentInfoContract;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ExcellentAnswerPresenter implements ExcellentInfoContract.Presenter {
    private ExcellentInfoContract.View2 view;
    private CompositeSubscription subscriptions;

    /**
     * All five arguments are copied onto the request unchanged. No field is skipped for zero
     * values.
     */
    private FetchExcellentRequestParam buildExcellentParam(long taskId, long questionId, long groupId,
                                                           int modelType, int markType) {
        FetchExcellentRequestParam param = new FetchExcellentRequestParam();
        param.setTaskId(taskId);
        param.setQuestionId(questionId);
        param.setGroupId(groupId);
        param.setModelType(modelType);
        param.setMarkType(markType);
        return param;
    }

    @Override
    public void detachView() {
        // The guard allows detachView before attachView or twice in a row.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadExcellentInfo(long taskId, long questionId, long groupId, int modelType, int markType) {
        // subscriptions must be non-null here, so calling this after detachView and before another
        // attachView throws a NullPointerException.
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).fetchPaperMark(buildExcellentParam(taskId, questionId, groupId, modelType, markType))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExcellentInfoEntity>() {
                    @Override
                    public void onCompleted() {
                        // Completion may arrive after detachView has cleared the composite.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception itself is discarded and a fixed text is shown instead.
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(ExcellentInfoEntity excellentInfoEntity) {
                        // Any response that is not successful, including an empty one, goes to
                        // showError with the server message.
                        if (excellentInfoEntity.isSuccess()) {
                            view.showExcellentInfo(excellentInfoEntity.getData());
                        } else {
                            view.showError(excellentInfoEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull ExcellentInfoContract.View2 view) {
        this.view = view;
        view.bindPresenter(this);
        // Replaces a composite nulled by detachView so that new loads can be added.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
