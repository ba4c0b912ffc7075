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
        void batchSaveScores(long taskInfoId, long groupId, long studentId, long exerciseId, long questionId, float judgeScore);

        void cancel();
        void deleteScore(long taskInfoId, long groupId, long studentId);
        /**
         * markExcellentQuestion and cancelExcellentQuestion take identical arguments; markType is
         * sent as the request's mark type.
         */
        void markExcellentQuestion(int markType, long taskInfoId, long studentId, long exerciseId, long questionId);

        void loadScoreSetting(long taskInfoId, long questionId, long teacherId);

        void saveScore(long taskInfoId, long groupId, long questionId, Float judgeScore);

        void loadJudgeQuestions(long taskInfoId, long groupId, Long questionId, Long studentId, Float judgeScore);

        void cancelExcellentQuestion(int markType, long taskInfoId, long studentId, long exerciseId, long questionId);

        void finishQuestionJudge(long taskInfoId, long groupId, long questionId);
    }

    interface View extends BaseView<ScoreContract.Presenter> {
        void showScoreSaveError(String msg);

        void showMarkError(String msg);

        void showMessage(String msg);

        void showUnmarkError(String msg);

        void showNoAnswers(String msg);

        void showLogs(List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> resultList);

        /**
         * The server message comes back together with the student, question and score that were
         * sent.
         */
        void showScoreSaved(String msg, long studentId, long questionId, float judgeScore);

        void showScoreSetting(ExamJudgmentScoreSettingEntity entity);

        void showScoreSettingError(String msg);

        void showJudgeFinishState(Boolean finished);

        void setOffline(boolean offline);

        void showLoadingState(boolean show);

        void showNotice(String msg);

        void showJudgeFinishError(String msg);

        /**
         * onQuestionMarked and onQuestionUnmarked share one signature: the mark type, the server
         * message, and the student and question the mark was for.
         */
        void onQuestionMarked(int markType, String msg, long studentId, long questionId);

        void onQuestionUnmarked(int markType, String msg, long studentId, long questionId);
    }
}
