package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;

import java.util.List;

public interface ScoreContract {
    /**
     * The boxed parameters in saveScore and loadJudgeQuestions can be null, unlike the primitive float
     * and long arguments of batchSaveScores.
     */
    interface Presenter extends BasePresenter<ScoreContract.View> {
        void batchSaveScores(long homeworkId, long questionId, long logId, long answerId, long studentId, float stepValue);

        void cancel();
        void deleteScore(long homeworkId, long questionId, long studentId);
        /**
         * markExcellentQuestion and cancelExcellentQuestion take identical arguments; studentRangeType chooses which
         * students the batch applies to.
         */
        void markExcellentQuestion(int studentRangeType, long homeworkId, long paperId, long questionId, long answerId);

        void loadScoreSetting(long homeworkId, long questionId, long studentId);

        void saveScore(long homeworkId, long questionId, long answerId, Float scoreValue);

        void loadJudgeQuestions(long homeworkId, long questionId, Long studentId, Long answerId, Float stepValue);

        void cancelExcellentQuestion(int studentRangeType, long homeworkId, long paperId, long questionId, long answerId);

        void finishQuestionJudge(long homeworkId, long questionId, long studentId);
    }

    interface View extends BaseView<ScoreContract.Presenter> {
        void showDialog(String msg);

        void showError(String msg);

        void showMessage(String msg);

        void showWarning(String msg);

        void showTip(String msg);

        void showLogs(List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> resultList);

        /**
         * The saved scoring rule comes back as a JSON string, together with the paper, question
         * and step value it applies to.
         */
        void showScoreSaved(String ruleJson, long paperId, long questionId, float stepValue);

        void showScoreSetting(ExamJudgmentScoreSettingEntity entity);

        void showScoreSettingError(String msg);

        void showJudgeFinishState(Boolean finished);

        void showSaving(boolean show);

        void showLoadingState(boolean show);

        void showNotice(String msg);

        void showEmpty(String msg);

        /**
         * showQuestionScore and showStepScore share one signature: a result code, an action name
         * and tag, and the student the action was for.
         */
        void showQuestionScore(int resultCode, String actionName, long actionTag, long studentId);

        void showStepScore(int resultCode, String actionName, long actionTag, long studentId);
    }
}
