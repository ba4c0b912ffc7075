/*
 * Pairs a view that shows a question's exercises, completion state and errors with a presenter
 * that loads question info by paper and question id; the two extend the project's BaseView and
 * BasePresenter generics, each typed on the other.
 */
package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamQuestionInfoEntity;

import java.util.List;

/**
 * Contract for the info of one question of a paper.
 */
public interface ExamQuestionInfoContract {
    interface ExamQuestionInfoView extends BaseView<ExamQuestionInfoPresenter> {
        void setExerciseComplete(boolean complete);

        void showError(String errorMessage);

        void showExercises(List<ExamQuestionInfoEntity.ExerciseEntity> exercises);

        void showLoadError(String message);
    }

    interface ExamQuestionInfoPresenter extends BasePresenter<ExamQuestionInfoView> {
        void loadQuestionInfo(long paperId, long questionId);
    }
}
