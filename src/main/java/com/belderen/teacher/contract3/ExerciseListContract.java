/*
 * Drives exercise browsing. View2 loads the exercise types for an education stage, and loads the
 * first or next page of exercises filtered by an id, chapter and knowledge id lists, a difficulty
 * degree and a type id. Presenter has one callback for each kind of request, each carrying a
 * success flag, an error message and the loaded types or list entity.
 */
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

    interface Presenter extends BaseView<View2> {

        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;

        void onTypesLoaded(boolean isSuccess, String errorMsg, List<ExerciseTypeEntity> typeEntities);

        void onFirstPageLoaded(boolean isSuccess, String errorMsg, ExerciseListEntity listEntity);

        void onNextPageLoaded(boolean isSuccess, String errorMsg, ExerciseListEntity listEntity);
    }

    interface View2 extends BasePresenter<Presenter> {
        void loadFirstExercisePage(Long id, List<Long> chapterList, List<Long> knowledgeList, int difficultDegree, Long typeId);

        void loadExerciseTypes(int educationStageId);

        /**
         * Takes the same filters as the first-page request plus the current page number.
         */
        void loadNextExercisePage(Long id, List<Long> chapterList, List<Long> knowledgeList, int difficultDegree, Long typeId, int currentPageNum);
    }

}
