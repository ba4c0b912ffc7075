package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamJudgmentProgressEntity;

/**
 * Contract for judging progress. View and presenter are bound through the generic base types.
 */
public interface JudgmentProgressContract {

    interface ProgressView extends BaseView<ProgressPresenter> {
        void showProgress(ExamJudgmentProgressEntity progress);

        void showProgressError(String message);
    }

    interface ProgressPresenter extends BasePresenter<ProgressView> {
        /**
         * The isArbitrate flag travels with the ids, so one call serves both states.
         */
        void loadProgress(long taskInfoId, long versionQuestionId, boolean isArbitrate);
    }
}
