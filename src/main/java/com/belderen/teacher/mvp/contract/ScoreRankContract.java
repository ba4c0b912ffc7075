/*
 * Pairs a homework rank view with a presenter that requests rank data by task, group and student
 * name keyword.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;

/**
 * Score rank of one homework task, for a group or all groups.
 */
public interface ScoreRankContract {

    interface View2 extends BaseView<Presenter> {
        void showRankData(ExamScoreRankEntity data);

        void showEmpty(String msg);

        /**
         * Takes no message, unlike showError, which also gets an error status.
         */
        void showNetworkError();

        void showError(int errorStatus, String message);
    }

    interface Presenter extends BasePresenter<View2> {
        void requestRankData(long taskId, long groupId, String keyword);
    }
}
