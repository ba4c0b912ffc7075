/*
 * Pairs a view that shows one question's info or an error message with a presenter that loads it.
 */
package com.belderen.teacher.examination.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.TestExamQuestionInfoEntity;

/**
 * Contract for looking up one question, as each client platform renders it, by id and password.
 */
public interface QuestionAnalysisContract {
    interface View2 extends BaseView<Presenter> {
        /**
         * Receives the loaded entity in one call; failures go to showError instead.
         */
        void showQuestionInfo(TestExamQuestionInfoEntity entity);

        void showError(String msg);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadQuestionInfo(long questionId, String password);
    }
}
