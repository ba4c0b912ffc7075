/*
 * Neither interface uses BaseView or BasePresenter. The view takes its presenter through
 * setPresenter, and the presenter takes the view through attachView, loads one student's task with
 * loadHomework, and is freed with release.
 */
package com.belderen.teacher.homework.contract;

import com.belderen.teacher.homework.entity.ExerciseWithStdAnswerGroupEntity;

import java.util.List;

/**
 * One student's homework: the exercises with the student's answers, by exercise type.
 */
public interface HomeworkStudentContract {

    interface View2 {
        void setPresenter(Presenter presenter);

        void showExercises(List<ExerciseWithStdAnswerGroupEntity> list);

        /** True when every subjective answer is marked: the screen offers marking again. */
        void setRemarkMode(boolean isRemarkMode);

        void showErrorMessage(String msg);

        /**
         * Carries no message, unlike showErrorMessage.
         */
        void onLoadError();
    }

    interface Presenter {
        void attachView(View2 view);

        void loadHomework(long taskId, long studentId);

        void release();
    }
}
