/*
 * Pairs a question list view with a presenter that loads a group's questions for a task, selected
 * either by question type ids or by knowledge point ids.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;

import java.util.List;

/**
 * The questions behind a question type or a knowledge point of a task's group.
 */
public interface ReportAnalysisContract {

    interface ReportAnalysisContractView extends BaseView<ReportAnalysisContractPresenter> {
        void showQuestionInfo(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> data);

        void showEmpty(String description);

        void showError(String description);
    }

    interface ReportAnalysisContractPresenter extends BasePresenter<ReportAnalysisContractView> {
        /**
         * relateIds holds question type ids here and knowledge point ids in the method below.
         */
        void loadQuestionInfoByType(long taskId, long groupId, List<Long> relateIds);

        void loadQuestionInfoByKnowledge(long taskId, long groupId, List<Long> relateIds);
    }
}
