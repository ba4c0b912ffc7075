/*
 * Per-student accuracy contract: both load methods take the same task, group, student and subject
 * values, and the view shows a list of ExerciseAnalysisListEntity items, an error or a warning.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.StudentQuestionRateEntity;

import java.util.List;

/**
 * 学生试题正确率
 */
public interface StudentQuestionRateContract {
    interface View2 extends BaseView<Presenter> {
        void showQuestionRates(List<StudentQuestionRateEntity.ExerciseAnalysisListEntity> data);

        /**
         * 展示错误
         */
        void showError(String msg);

        /**
         * 展示警告
         */
        void showWarning(String msg);
    }

    /**
     * Linked to View2 through BasePresenter and BaseView, so attachView, detachView and
     * setPresenter come from the base types.
     */
    interface Presenter extends BasePresenter<View2> {
        /**
         * 学生正确率列表
         */
        void loadQuestionRates(long taskId, long groupId, long studentId, int subject);

        /**
         * 学生正确率列表
         */
        void loadExerciseRates(long taskId, long groupId, long studentId, int subject);
    }
}
