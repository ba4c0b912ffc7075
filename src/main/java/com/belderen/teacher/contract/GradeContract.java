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

        void createClass(int classType, String className, int enrollYear, int eduStageId);
    }

    interface GradeView extends BaseView<GradePresenter> {
        void showGrades(boolean success, String message, List<GradeEntity> gradeClasses);

        void showNoGrades();

        /**
         * Carries the created class's id and invite code, and the name, entry year and education
         * stage it was created with, together with the outcome.
         */
        void showCreateResult(boolean success, String msg, long groupId, String inviteCode, String className, int enterYear, int eduStageId);
    }
}
