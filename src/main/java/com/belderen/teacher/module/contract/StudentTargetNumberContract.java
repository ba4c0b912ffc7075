/*
 * Pairs the view and presenter that load and save per-class target student numbers for one
 * subject. Loading reports the group numbers or an error that can be retried, and saving reports
 * success or failure with a message.
 */
package com.belderen.teacher.module.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.StudentTargetNumberEntity;
import com.belderen.teacher.report.request.SaveStudentTargetNumberParam;

import java.util.List;

/**
 * Target student numbers per class and rank group of one subject.
 */
public interface StudentTargetNumberContract {

    /**
     * Load errors and save errors have separate callbacks, so a failed save is kept apart from the
     * retry view used for loading.
     */
    interface View2 extends BaseView<Presenter> {
        void onGoalNumbersLoaded(List<StudentTargetNumberEntity.GroupGoalNumberEntity> groupGoalNumbers);

        void showErrorWithRetry(String message);

        void onSaveSuccess(String message);

        void onSaveFailed(String message);
    }

    interface Presenter extends BasePresenter<View2> {
        void getStudentTargetNumbers(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId, int subjectId, List<Long> groupIds);

        /**
         * The save carries its numbers grouped per subject and needs no grade or group ids
         * alongside them.
         */
        void saveStudentTargetNumbers(long teacherId, long schoolId, String examNo, int configPlatform, List<SaveStudentTargetNumberParam.SubjectGoalNumber> subjectGoalNumbers);
    }
}
