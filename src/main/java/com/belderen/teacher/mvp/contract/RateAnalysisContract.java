/*
 * Pairs the per-question score rate view with a presenter that has one load method for homework
 * and one for exams, both keyed by task, group, student and subject.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;

import java.util.List;

/**
 * A student's score rate on each question of a homework or an exam.
 */
public interface RateAnalysisContract {

    interface View2 extends BaseView<Presenter> {
        void showQuestionRates(List<StudentQuestionRateEntity.ExerciseAnalysisListEntity> rates);

        void showEmptyMessage(String message);

        void showError(String message);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadHomeworkQuestionRates(long taskId, long groupId, long studentId, int subject);

        /**
         * Takes the same four arguments as the homework load, so the caller picks the method by
         * the kind of task.
         */
        void loadExamQuestionRates(long taskId, long groupId, long studentId, int subject);
    }
}
