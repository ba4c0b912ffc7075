/*
 * The presenter loads the score sections of one subject from an exam's task scores, and saves
 * edited sections together with a split mode. The view receives the mode and then the sections, or
 * an error with retry, and after saving a success or failure text. Because android.view.View is
 * imported, View in this file means the Android widget, not the contract's view.
 */
package com.belderen.teacher.homework.contract;

import android.view.View;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.ScoreGroupEntity;
import com.belderen.teacher.report.request.SaveScoreGroupParam;
import com.belderen.teacher.report.request.ScoreGroupParam;

import java.util.List;

/**
 * Score sections of one subject's tasks in an exam, split evenly or set one by one.
 */
public interface HomeworkScoreGroupContract {

    interface View2 extends BaseView<Presenter> {
        /**
         * Returns a plain Android View, so a caller that needs RecyclerView methods must cast it.
         */
        View getRecyclerView();

        /**
         * Called before onSectionsLoaded with the kept split mode.
         */
        void onConfigTypeChanged(int configType);

        void onSectionsLoaded(List<ScoreGroupEntity.ScoreSectionEntity> sections);

        void onLoadErrorWithRetry(String message);

        void onSaveSuccess(String message);

        void onSaveFailed(String message);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadScoreSections(long teacherId, long schoolId, String examNo, int configPlatform, int subjectId, List<ScoreGroupParam.TaskScore> taskScores);

        /**
         * configType is the split mode, the same kind of value the view receives in
         * onConfigTypeChanged.
         */
        void saveScoreSections(long teacherId, long schoolId, String examNo, int configPlatform, int configType, int subjectId, List<SaveScoreGroupParam.ScoreSection> scoreSections);

        void detach();
    }
}
