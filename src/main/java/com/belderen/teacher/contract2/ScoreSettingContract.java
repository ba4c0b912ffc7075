package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;

/**
 * Contract for per-class, per-subject score settings.
 */
public interface ScoreSettingContract {

    interface ScoreSettingView extends BaseView<ScoreSettingPresenter> {
        void showScoreSetting(ExamJudgmentScoreSettingEntity scoreSetting);

        void showSaveSuccess(String message);

        void showNotice(String message);

        void showSaveError(String message);
    }

    interface ScoreSettingPresenter extends BasePresenter<ScoreSettingView> {

        /**
         * Loading takes only the three ids. The score values are supplied only when saving.
         */
        void loadScoreSetting(long taskInfoId, long versionQuestionId, long teacherId);

        /**
         * scoreStep and isShowScore are primitives and always carry a value. commonScore is the
         * only argument that can be null.
         */
        void saveScoreSetting(long taskInfoId, long versionQuestionId, long teacherId, float scoreStep, boolean isShowScore, String commonScore);
    }
}
