/*
 * Pairs a view showing a double average score or a message with a presenter that loads it by task
 * and version question id.
 */
package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

public interface ScoreContract {

    interface ScoreView extends BaseView<ScorePresenter> {
        void showScore(double avgScore);

        void showMessage(String message);
    }


    interface ScorePresenter extends BasePresenter<ScoreView> {
        void loadAvgScore(long taskInfoId, long versionQuestionId);
    }
}
