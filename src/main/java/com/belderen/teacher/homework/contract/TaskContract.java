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
     * Every load method shares the same six filter arguments in the same order: int subject, grade
     * and class type, then page size, then long class ID and user ID.
     */
    interface Presenter extends BasePresenter<TaskContract.View> {
        void loadTasks(int subjectId, int gradeId, int classTypeId, int pageSize, long classId, long userId);

        void loadTaskDetails(int subjectId, int gradeId, int classTypeId, int pageSize, long classId, long userId);

        /**
         * Same filters as loadTasks, plus commitType and status to select one page of tasks.
         */
        void loadTaskPage(int subjectId, int gradeId, int classTypeId, int pageSize, long classId, long userId, int commitType, int status);

        void loadTaskStats(int subjectId, int gradeId, int classTypeId, int pageSize, long classId, long userId);
    }

    interface View extends BaseView<TaskContract.Presenter> {

        void showRefreshError(String msg);

        /**
         * Completed and pending tasks each have their own view callback, separate from showTasks
         * and showTaskDetails.
         */
        void showCompletedTasks(List<HomeworkEntity.TaskInfoBean> result);

        void showTaskDetails(List<HomeworkEntity.TaskInfoBean> resultList);

        void showTasks(List<HomeworkEntity.TaskInfoBean> tasks);

        void showLoading(boolean show);

        void showNoTasks(String msg);

        void showLoadMoreError(String msg);

        void showFirstPageError(String msg);

        void showPendingTasks(List<HomeworkEntity.TaskInfoBean> result);
    }
}
