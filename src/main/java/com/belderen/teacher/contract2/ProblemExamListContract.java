/*
 * Follows the same shape as the judge-list contract, but for ProblemExamListEntity.Exam. The view
 * shows, refreshes and appends exam pages and reports empty, warning and error-code states, and
 * the presenter offers refresh, loadPage, loadMore and retry.
 */
package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ProblemExamListEntity;

import java.util.List;

public interface ProblemExamListContract {

    interface ProblemExamListView extends BaseView<ProblemExamListPresenter> {

        void setLoadMoreEnabled(boolean enabled);

        void showError(String message);

        void showErrorCode(int errorCode, String message);

        void appendLastExams(List<ProblemExamListEntity.Exam> examList);

        void appendMoreExams(List<ProblemExamListEntity.Exam> examList);

        void showEmpty();

        void showWarning(String message);

        void showToastAndStopRefreshing(String message);

        void showExamList(List<ProblemExamListEntity.Exam> examList);

        void showRefreshedExamList(List<ProblemExamListEntity.Exam> examList);
    }

    interface ProblemExamListPresenter extends BasePresenter<ProblemExamListView> {

        void refresh();

        /**
         * loadPage names its page argument currentPage and pairs it with an int type; it is the
         * only presenter method here that takes arguments.
         */
        void loadPage(int currentPage, int type);

        void loadMore();

        void retry();
    }
}
