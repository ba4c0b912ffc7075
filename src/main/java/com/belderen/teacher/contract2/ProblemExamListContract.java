package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ProblemExamListEntity;

import java.util.List;

/**
 * Same shape as JudgeListContract, but typed on ProblemExamListEntity.Exam.
 */
public interface ProblemExamListContract {

    interface ProblemExamListView extends BaseView<ProblemExamListPresenter> {

        void setRefreshing(boolean show);

        void showError(String message);

        /**
         * Carries a numeric code along with the message.
         */
        void showErrorCode(int hnCode, String message);

        void showPendingExams(List<ProblemExamListEntity.Exam> examList);

        void showFinishedExams(List<ProblemExamListEntity.Exam> examList);

        void showEmpty();

        void showWarning(String message);

        void showToastAndStopRefreshing(String message);

        void showExamList(List<ProblemExamListEntity.Exam> examList);

        void appendExamList(List<ProblemExamListEntity.Exam> examList);
    }

    interface ProblemExamListPresenter extends BasePresenter<ProblemExamListView> {

        void refresh();

        void onPageChanged(int currentPage, int totalPage);

        void loadMore();

        void retry();
    }
}
