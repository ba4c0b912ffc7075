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
         * Applying takes only the three ids. The score values are supplied only when saving.
         */
        void applyScoreSetting(long teacherId, long classId, long subjectId);

        /**
         * customScore and showFullScore are primitives and always carry a value. examName is the
         * only argument that can be null.
         */
        void saveScoreSetting(long teacherId, long classId, long subjectId, float customScore, boolean showFullScore, String examName);
    }
}
