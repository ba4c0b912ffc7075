package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;

import java.util.List;

/**
 * desc   : 试卷讲评 (接口类)
 */
public interface ExamPaperContract {

    /**
     * View for the exam-paper review screen.
     */
    interface ExamPaperView extends BaseView<ExamPaperPresenter> {

        void showExerciseInfos(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> data);

        /**
         * Receives the paper's order id separately from the exercise list.
         */
        void setOrderId(int orderId);

        void setJudgeByScore(boolean judgeByScore);

        void showError(String errorMsg);
    }

    interface ExamPaperPresenter extends BasePresenter<ExamPaperView> {

        /**
         * 获取考试详细情况
         *
         * @param schoolId
         * @param examNo
         * @param taskId
         * @param groupId
         */
        void loadExamPaperAnalysis(long schoolId, String examNo, long taskId, long groupId);

        /**
         * @param schoolId
         * @param taskId
         * @param groupId
         */
        void loadTaskPaperAnalysis(long schoolId, long taskId, long groupId);

    }
}
