/*
 * Fetches a question through ExamApi's fetchTestQuestionInfo and hands the view either the
 * question data or an error message. attachView must be called first: it stores the view and also
 * gives the view this presenter, and both reply callbacks use that view.
 */
package com.belderen.teacher.examination.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ExamApi;
import com.belderen.teacher.examination.contract.QuestionAnalysisContract;
import com.belderen.teacher.examination.entity.TestExamQuestionInfoEntity;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;

/**
 * Loads a question's content for each client platform and shows it.
 */
public class QuestionAnalysisPresenter extends ReplyPresenter<QuestionAnalysisContract.View2> implements QuestionAnalysisContract.Presenter {
    @Override
    public void attachView(@NonNull QuestionAnalysisContract.View2 view) {
        super.attachView(view);
        // Setting the presenter on the view from here lets the view call loadQuestionInfo without
        // creating the presenter itself.
        view.setPresenter(this);
    }

    @Override
    public void loadQuestionInfo(long questionId, String password) {
        request(ApiClient.createExamApi(ExamApi.class)
                .fetchTestQuestionInfo(questionId, password), new OnReply<TestExamQuestionInfoEntity>() {
            @Override
            public void onReply(TestExamQuestionInfoEntity result) {
                // A reply can arrive and still report failure. Its message then goes to the same
                // showError as a transport failure, so the view has a single error path.
                if (result.isSuccess()) {
                    view.showQuestionInfo(result.getData());
                } else {
                    view.showError(result.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.showError(msg);
            }
        });
    }
}
