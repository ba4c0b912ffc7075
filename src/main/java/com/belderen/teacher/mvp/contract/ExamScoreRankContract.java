/*
 * Pairs the rank view with a presenter that loads total or subject score ranks, optionally
 * compared with another exam and filtered by a student name keyword, and that follows or unfollows
 * students.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;

/**
 * 考试成绩排名（总分 / 单科）与关注学生。
 */
public interface ExamScoreRankContract {

    interface View2 extends BaseView<Presenter> {
        void showRankData(ExamScoreRankEntity entity);

        void onEmptyRankData(String tips);

        /**
         * Called with no arguments on a failed request; a failed status goes to onLoadError
         * instead.
         */
        void setRetryAction();

        void onLoadError(int errorCode, String error);

        void onAttendSuccess(String message);

        void onCancelAttendSuccess(String message);

        void onDataError(String errorMsg);

        /**
         * Used when the server rejects a follow change; onDataError covers a failed request.
         */
        void onOperationError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadTotalScoreRank(String examNo, long taskId, long groupId, String compareExamNo, String keyword);

        void loadSubjectScoreRank(String examNo, long taskId, long groupId, String compareExamNo, String keyword);

        void attend(long teacherId, long studentId);

        void cancelAttend(long teacherId, long studentId);
    }
}
