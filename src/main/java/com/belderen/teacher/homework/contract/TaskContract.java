package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.homework.entity.HomeworkEntity;

import java.util.List;

/**
 * 作业任务的Contract
 */
public interface TaskContract {
    /**
     * Every load method shares the same six filter arguments in the same order: int task class,
     * homework type, task type and sort type, then long start time and end time.
     */
    interface Presenter extends BasePresenter<TaskContract.View> {
        void loadTasks(int taskClass, int homeworkType, int taskType, int sortType, long startTime, long endTime);

        void loadMoreTasks(int taskClass, int homeworkType, int taskType, int sortType, long startTime, long endTime);

        /**
         * Same filters as loadTasks, plus pageNum and mode to select one page of tasks.
         */
        void loadTaskPage(int taskClass, int homeworkType, int taskType, int sortType, long startTime, long endTime, int pageNum, int mode);

        void refreshTasks(int taskClass, int homeworkType, int taskType, int sortType, long startTime, long endTime);
    }

    interface View extends BaseView<TaskContract.Presenter> {

        void showRefreshError(String msg);

        /**
         * Completed and pending tasks each have their own view callback, separate from showRefreshedTasks
         * and showFirstPageTasks.
         */
        void appendLastTasks(List<HomeworkEntity.TaskInfoBean> result);

        void showFirstPageTasks(List<HomeworkEntity.TaskInfoBean> resultList);

        void showRefreshedTasks(List<HomeworkEntity.TaskInfoBean> tasks);

        void showLoading(boolean show);

        void showNoTasks(String msg);

        void showLoadMoreError(String msg);

        void showFirstPageError(String msg);

        void appendMoreTasks(List<HomeworkEntity.TaskInfoBean> result);
    }
}
