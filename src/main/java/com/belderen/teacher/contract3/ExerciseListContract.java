package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.ExerciseListEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseTypeEntity;

import java.util.List;

/**
 * @desc 习题类型、习题列表
 */

public interface ExerciseListContract {

    /**
     * Presenter is the BaseView side and View2 the BasePresenter side.
     */
    interface Presenter extends BaseView<View2> {

        /**
         * Consecutive ints 0 to 2, implicitly public static final.
         */
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;

        void onTypesLoaded(boolean isSuccess, String errorMsg, List<ExerciseTypeEntity> typeEntities);

        void onListLoaded(boolean isSuccess, String errorMsg, ExerciseListEntity listEntity);

        void onListRefreshed(boolean isSuccess, String errorMsg, ExerciseListEntity listEntity);
    }

    interface View2 extends BasePresenter<Presenter> {
        /**
         * The Long ids are boxed and may be null.
         */
        void loadFirstExercisePage(Long exerciseInfoId, List<Long> exerciseInfoIds, List<Long> exerciseIds, int required, Long accessoryId);

        void loadExerciseTypes(int currentPage);

        /**
         * exerciseIds and exerciseInfoIds come in the opposite order from loadFirstExercisePage.
         */
        void loadNextExercisePage(Long exerciseInfoId, List<Long> exerciseIds, List<Long> exerciseInfoIds, int required, Long accessoryId, int showAnalysis);
    }

}
