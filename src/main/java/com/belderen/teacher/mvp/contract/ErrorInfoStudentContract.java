/*
 * Pairs the view that lists the students who got one question wrong with the presenter that loads
 * them by task, group and exercise ids.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.ErrorInfoStudentEntity;

import java.util.List;

/**
 * The students of a group who answered one question of a task wrong.
 */
public interface ErrorInfoStudentContract {

    interface View2 extends BaseView<Presenter> {
        void showStudents(List<ErrorInfoStudentEntity.StudentEntity> students);

        /**
         * No student to show.
         */
        void showMessage(String message);

        /**
         * Called when the load fails, as opposed to showMessage for an empty result.
         */
        void showRetry(String message);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadErrorInfoStudents(long taskId, long groupId, long exerciseId);
    }
}
