/*
 * Asks for exams capped at a given count and returns them through one callback that carries a
 * success flag and an error message alongside the list.
 */
package com.belderen.teacher.contract3;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.exercisebank.entity.ExamListEntity;

import java.util.List;

/**
 * @desc 考试列表
 */

public interface ExamListContract {

    interface Presenter extends BaseView<View2> {

        void showExams(boolean success, String errorMsg, List<ExamListEntity.Exam> exams);
    }

    interface View2 extends BasePresenter<Presenter> {

        void loadLimitedExams(int limitedCount);
    }

}
