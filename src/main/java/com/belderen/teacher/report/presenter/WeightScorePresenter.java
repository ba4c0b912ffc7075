package com.belderen.teacher.report.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.report.request.ExamNoParam;
import com.belderen.teacher.report.contract.WeightScoreContract;
import com.belderen.teacher.report.entity.WeightScoreEntity;
import com.belderen.teacher.report.request.SaveWeightScoreParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WeightScorePresenter implements WeightScoreContract.Presenter {

    private WeightScoreContract.View view;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull WeightScoreContract.View view) {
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
    public void loadWeightScore(String examNo) {
        ExamNoParam param = new ExamNoParam();
        param.setExamNo(examNo);
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).queryExamWeightScore(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeightScoreEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(WeightScoreEntity entity) {
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.showWeightScore(entity.getData());
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveWeightScore(long id, String examNo, String examName, String taskId, int subjectOrgan,
                                List<SaveWeightScoreParam.QuestionParam> questionParams) {
        SaveWeightScoreParam param = new SaveWeightScoreParam();
        param.setId(id);
        param.setExamNo(examNo);
        param.setExamName(examName);
        param.setTaskId(taskId);
        param.setSubjectOrgan(subjectOrgan);
        param.setQuestionInfos(questionParams);
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).saveExamWeightScore(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSaveFailure(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (entity.isSuccess()) {
                            view.onSaveSuccess(entity.getMsg());
                        } else {
                            view.showSaveFailure(entity.getMsg());
                        }
                    }
                }));
    }
}
