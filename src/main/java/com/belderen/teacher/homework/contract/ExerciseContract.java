package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.homework.entity.ExerciseInfo;

import java.util.List;

/**
 * 获取习题的Contract
 */
public interface ExerciseContract {
    /**
     * All three loads take the same (paperId, questionId) pair, so argument order must match
     * across them.
     */
    interface Presenter extends BasePresenter<ExerciseContract.View2> {
        void loadExercises(long paperId, long questionId);

        void loadExerciseDetail(long paperId, long questionId);

        void loadExerciseStats(long paperId, long questionId);
    }

    /**
     * showMessage is separate from showLoadError, so an empty result is not reported as an error.
     */
    interface View2 extends BaseView<ExerciseContract.Presenter> {

        void showExercises(List<ExerciseInfo> result);

        void showExerciseIncomplete(String msg);

        void showDetailLoadError(String msg);

        void showDetails(List<ExerciseInfo> resultList);

        void showMessage(String msg);

        void showLoadError(String msg);
    }
}
