package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamJudgeListEntity;

import java.util.List;

/**
 * Contract for the judging exam list. View and presenter refer to each other through the generic
 * base types.
 */
public interface JudgeListContract {

    interface JudgeListView extends BaseView<JudgeListPresenter> {

        void setRefreshing(boolean show);

        void showError(String errorInfo);

        /**
         * Carries a numeric code along with the text, which showError does not.
         */
        void showErrorCode(int code, String errorInfo);

        void showPendingExams(List<ExamJudgeListEntity.Exam> examList);

        void showFinishedExams(List<ExamJudgeListEntity.Exam> examList);

        void showEmpty();

        void showWarning(String message);

        void showToastAndStopRefreshing(String message);

        void showExamList(List<ExamJudgeListEntity.Exam> examList);

        void appendExamList(List<ExamJudgeListEntity.Exam> examList);
    }


    interface JudgeListPresenter extends BasePresenter<JudgeListView> {
        void refresh();

        /**
         * Pages are plain ints, and this interface puts no bound on them.
         */
        void onPageChanged(int currentPage, int totalPage);

        void loadMore();

        void retry();
    }
}
