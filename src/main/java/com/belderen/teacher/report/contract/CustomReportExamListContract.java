/*
 * Pairs a paged exam-list presenter with the view that displays it. The presenter offers a first
 * load, a refresh and a load-more, all filtered by grade, exam type and a start and end time. The
 * view gets separate calls to show, replace or append exams, to turn load-more off, and to report
 * each kind of failure.
 */
package com.belderen.teacher.report.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.report.entity.CustomReportExamListEntity;

import java.util.List;

public interface CustomReportExamListContract {

    interface CustomReportExamListPresenter extends BasePresenter<CustomReportExamListView> {


        /**
         * 刷新列表
         */
        void refreshExamList(int grade, int examType, long startDate, long endDate);

        /**
         * 加载更多
         */
        void loadMoreExams(int grade, int examType, long startDate, long endDate);

        /**
         * requestType picks the handling the response gets; the implementation uses its
         * TYPE_INITIAL, TYPE_REFRESH and TYPE_LOAD_MORE values 1, 2 and 3.
         */
        void loadExamPage(int grade, int examType, long startDate, long endDate, int pageNum, int requestType);

        void loadExams(int grade, int examType, long startDate, long endDate);
    }

    interface CustomReportExamListView extends BaseView<CustomReportExamListPresenter> {

        /**
         * 展示测验列表
         */
        void showExams(List<CustomReportExamListEntity.ExamEntity> exams);


        /**
         * 刷新列表错误
         */
        void showRefreshError(String msg);

        void showEmpty(String msg);

        void replaceExams(List<CustomReportExamListEntity.ExamEntity> exams);

        /**
         * 加载更多出错
         */
        void showLoadMoreError(String msg);

        /**
         * 追加更多测验列表
         */
        void appendMoreExams(List<CustomReportExamListEntity.ExamEntity> exams);

        void setLoadMoreEnabled(boolean isLoadMoreEnabled);

        /**
         * 追加最后的列表
         */
        void appendLastExams(List<CustomReportExamListEntity.ExamEntity> exams);

        /**
         * 加载首页列表错误
         */
        void showLoadError();

        void showStatusError(int status, String msg);
    }
}
