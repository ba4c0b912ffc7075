/*
 * Pairs a grade view, which shows a list of GradeEntity or an error, with a presenter holding
 * attachView, detachView and a no-argument loadGrades.
 */
package com.belderen.teacher.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.examination.entity.GradeEntity;

import java.util.List;

public interface GradeContract {

    interface GradeView {
        void showGrades(List<GradeEntity> grades);
        void setPresenter(GradePresenter presenter);
        void showGradeError(String message);

        void showLoadError(String message);
    }

    interface GradePresenter {
        void detachView();
        void attachView(@NonNull GradeView gradeView);

        void loadGrades();
    }
}
