package com.belderen.teacher.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.classes.entity.GradeEntity;

import java.util.List;

/**
 * Contract for listing grade classes and creating a class inside a grade.
 */
public interface GradeContract {


    interface GradePresenter extends BasePresenter<GradeView> {
        void loadGradeClasses(int gradeMode);

        void createClass(int classCategory, String className, int gradeId, int gradeMode);
    }

    interface GradeView extends BaseView<GradePresenter> {
        void showGrades(boolean isRefresh, String message, List<GradeEntity> gradeClasses);

        void showNoGrades();

        /**
         * Carries the created class's id, name, code, category and mode together with the outcome.
         */
        void showCreateResult(boolean isSuccess, String message, long classId, String className, String classCode, int classCategory, int gradeMode);
    }
}
