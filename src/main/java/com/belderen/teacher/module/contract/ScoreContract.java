/*
 * Pairs a view with a presenter that loads an exam's subjects, with one view callback for each of
 * the two loads and a shared error callback.
 */
package com.belderen.teacher.module.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;

import java.util.List;

/**
 * The exam's subjects with their tasks, for the custom setting screens. A screen implements the
 * callback of the load it starts: onScoreNumLoaded for loadScoreNums, onSubjectsLoaded for
 * loadSubjectScoreNum.
 */
public interface ScoreContract {

    interface ScoreNumView extends BaseView<ScoreNumPresenter> {
        /**
         * Both success callbacks have empty defaults, so a screen overrides only the one for the
         * load it starts; a result for the other load is silently dropped.
         */
        default void onScoreNumLoaded(List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> scoreNums) {
        }

        default void onSubjectsLoaded(List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> subjects) {
        }

        /**
         * Errors from either load arrive here, so this callback has no default and every screen
         * must handle it.
         */
        void onLoadError(String message);
    }

    interface ScoreNumPresenter extends BasePresenter<ScoreNumView> {
        void loadScoreNums(String examNo);

        void loadSubjectScoreNum(String examNo);
    }
}
