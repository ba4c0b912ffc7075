/*
 * Pairs the homework score group settings view with a presenter that loads a task's score
 * intervals for one subject and saves edited ones along with the task name and config type.
 */
package com.belderen.teacher.mvp.contract;

import android.view.View;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.HomeworkScoreGroupEntity;
import com.belderen.teacher.report.request.SaveHomeworkScoreGroupParam;

import java.util.List;

/**
 * Score groups (intervals) of one homework task.
 */
public interface ScoreGroupContract {

    interface View2 extends BaseView<Presenter> {
        View getStatusView();

        void onTaskNameChanged(String taskName);

        void onConfigTypeChanged(int configType);

        void onScoreGroupsLoaded(List<HomeworkScoreGroupEntity.ScoreSectionInfoEntity> scoreSections);

        void showErrorWithRetry(String message);

        void onSaveSuccess(String message);

        void onSaveFailed(String message);
    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * totalScore is passed on load only; save sends the edited sections instead.
         */
        void loadScoreGroups(long taskId, long schoolId, long teacherId, int subjectId, int totalScore, int configPlatform);

        void saveScoreGroups(long taskId, String taskName, long schoolId, long teacherId, int configPlatform, int configType, int subjectId, List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> scoreSections);
    }
}
