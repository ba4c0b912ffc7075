/*
 * Requests exercise type counts for a list of selected ids, read either as knowledge points or as
 * chapters. Both kinds of request return through the single showTypeCounts callback, which carries
 * a success flag, error text and the count entries.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.NewExerciseTypeEntity;

import java.util.List;

/**
 * @desc 习题类型
 */

public interface ExerciseTypeContract {

    interface View2 extends BasePresenter<Presenter> {
        void loadTypeCountsByKnowledge(List<Long> selectedIds);

        void loadTypeCountsByChapter(List<Long> selectedIds);
    }

    interface Presenter extends BaseView<View2> {

        int TYPE_0 = 0;
        int TYPE_1 = 1;

        void showTypeCounts(boolean success, String error, List<NewExerciseTypeEntity.ExerciseTypeCountInfosEntity> exerciseTypeCountInfosEntities);
    }

}
