/*
 * Pairs a judge-list view with a presenter driven by refresh, loadPage, loadMore and retry. The
 * view shows, refreshes and appends pages of ExamJudgeListEntity.Exam and reports empty, warning
 * and error states.
 */
package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamJudgeListEntity;

import java.util.List;

public interface JudgeListContract {

    interface JudgeListView extends BaseView<JudgeListPresenter> {

        void setLoadMoreEnabled(boolean enabled);

        void showError(String errorInfo);

        void showErrorCode(int code, String errorInfo);

        void appendLastExams(List<ExamJudgeListEntity.Exam> examList);

        void appendMoreExams(List<ExamJudgeListEntity.Exam> examList);

        void showEmpty();

        void showWarning(String message);

        void showToastAndStopRefreshing(String message);

        void showExamList(List<ExamJudgeListEntity.Exam> examList);

        void showRefreshedExamList(List<ExamJudgeListEntity.Exam> examList);
    }


    interface JudgeListPresenter extends BasePresenter<JudgeListView> {
        void refresh();

        /**
         * loadPage takes an explicit page index and an int type, whereas refresh, loadMore and
         * retry take no arguments.
         */
        void loadPage(int pageIndex, int type);

        void loadMore();

        void retry();
    }
}
