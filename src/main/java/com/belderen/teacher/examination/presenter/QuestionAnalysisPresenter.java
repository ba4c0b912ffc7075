package com.belderen.teacher.examination.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.examination.contract.QuestionAnalysisContract;
import com.belderen.teacher.examination.entity.TestExamQuestionInfoEntity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a question's content for each client platform and shows it.
 */
public class QuestionAnalysisPresenter implements QuestionAnalysisContract.Presenter {
    private QuestionAnalysisContract.View2 view;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull QuestionAnalysisContract.View2 view) {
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
    public void loadQuestionInfo(long questionId, String password) {
        subscriptions.add(ApiClient.createExamApi(ExamApi.class)
                .fetchTestQuestionInfo(questionId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TestExamQuestionInfoEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(TestExamQuestionInfoEntity result) {
                        if (result.isSuccess()) {
                            view.showQuestionInfo(result.getData());
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                }));
    }
}
