package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamQuestionInfoEntity;

import java.util.List;

/**
 * Contract for the question info of one student in one exam.
 */
public interface ExamQuestionInfoContract {
    interface ExamQuestionInfoView extends BaseView<ExamQuestionInfoPresenter> {
        /**
         * The flag names whether the load is a pull-to-refresh.
         */
        void setLoading(boolean pullToRefresh);

        void showError(String errorMessage);

        void showExercises(List<ExamQuestionInfoEntity.ExerciseEntity> exercises);

        void showTitle(String title);
    }

    interface ExamQuestionInfoPresenter extends BasePresenter<ExamQuestionInfoView> {
        void loadQuestionInfo(long studentId, long examId);
    }
}
