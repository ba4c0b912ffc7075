/*
 * Pairs a paged homework-task list presenter with its view. Every request is filtered by grade,
 * subject, task type and a start and end time. The presenter offers a first load, a refresh and a
 * load-more. The view gets calls to show, replace or append tasks, to switch load-more off, and to
 * report a load, refresh or load-more failure with a message.
 */
package com.belderen.teacher.report.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.report.entity.CustomReportHomeworkListEntity;

import java.util.List;

/**
 * 类描述：自定义报告作业列表接口
 */
public interface CustomReportHomeworkListContract {
    interface CustomReportHomeworkListPresenter extends BasePresenter<CustomReportHomeworkListView> {
        /**
         * 刷新作业列表
         */
        void refreshHomeworkList(int gradeId, int subject, int taskType, long startDate, long endDate);

        /**
         * pageNum is the page to fetch, and requestType, one of the implementation's values 1 to
         * 3, selects whether the result is shown, replaced or appended.
         */
        void loadHomeworkPage(int gradeId, int subject, int taskType, long startDate, long endDate, int pageNum, final int requestType);

        void loadHomeworkList(int gradeId, int subject, int taskType, long startDate, long endDate);

        void loadMoreHomework(int gradeId, int subject, int taskType, long startDate, long endDate);
    }

    interface CustomReportHomeworkListView extends BaseView<CustomReportHomeworkListPresenter> {
        /**
         * 刷新错误
         */
        void showRefreshError(String msg);

        void showEmpty(String msg);

        /**
         * 替换作业列表数据源
         */
        void replaceHomeworks(List<CustomReportHomeworkListEntity.TaskInfoBean> taskInfoBeanList);

        void showLoadMoreError(String msg);

        /**
         * 追加更多数据
         */
        void appendMoreHomeworks(List<CustomReportHomeworkListEntity.TaskInfoBean> taskInfoBeanList);

        void setLoadMoreEnabled(boolean enabled);

        /**
         * 追加最后一页的作业列表
         */
        void appendLastHomeworks(List<CustomReportHomeworkListEntity.TaskInfoBean> taskInfoBeanList);

        /**
         * 加载首页列表错误
         */
        void showLoadError(String msg);

        void showHomeworks(List<CustomReportHomeworkListEntity.TaskInfoBean> taskInfoBeanList);
    }
}
