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
     * All three loads take the task info ID first: loadExercises then a question ID, the other two
     * a student ID.
     */
    interface Presenter extends BasePresenter<ExerciseContract.View2> {
        void loadExercises(long taskInfoId, long questionId);

        void loadExerciseDetail(long taskInfoId, long studentId);

        void loadExerciseStats(long taskInfoId, long studentId);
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
