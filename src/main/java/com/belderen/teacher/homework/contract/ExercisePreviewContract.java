/*
 * Unlike the other contracts, neither interface extends BaseView or BasePresenter. The presenter
 * is bound with attachView, freed with detachView, and handed to the view through setPresenter.
 */
package com.belderen.teacher.homework.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;

import java.util.List;

/**
 * 习题预览: one exercise of a homework with its answers and analysis.
 */
public interface ExercisePreviewContract {

    interface ExercisePreviewView {

        void setPresenter(ExercisePreviewPresenter presenter);

        void showExercise(List<AnalysisExerciseEntity> tList);

        void showNetworkFail();

        void showErrorMessage(String message);
    }

    interface ExercisePreviewPresenter {

        void attachView(@NonNull ExercisePreviewView view);

        void detachView();

        /**
         * The exercise is identified by the group, task and exercise ids together.
         */
        void loadExercise(long groupId, long taskId, long exerciseId);
    }
}
