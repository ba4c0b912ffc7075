package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.homework.entity.StudentInfo;

import java.util.List;

/**
 * 作业学生视图的基础接口，定义这个View界面需要做哪些处理
 */
public interface StudentContract {
    /**
     * Typed against StudentContract.Presenter, which in turn is bound back to this View2.
     */
    interface View2 extends BaseView<StudentContract.Presenter> {
        void showNoStudents(String msg);

        void showStudents(List<StudentInfo> resultList);

        void showMessage(String msg);

        default void showLoading5(boolean show) {
        }

        void setHasSubjective(boolean hasSubjective);
    }

    interface Presenter extends BasePresenter<StudentContract.View2> {
        /**
         * Student lists are keyed by task info and group, not by student.
         */
        void loadStudents(long taskInfoId, long groupId);

        /**
         * Loads the students who committed the homework; no student ID is passed.
         */
        void loadCommittedStudents(long taskInfoId, long groupId);
    }
}
