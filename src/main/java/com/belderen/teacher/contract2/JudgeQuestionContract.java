package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.request.NextQuestionInfo;
import com.belderen.teacher.examination.request.SubmitJudgeQuestionParam;

import java.util.List;

/**
 * Contract for judging one question, covering loading, scoring, submitting and moving on.
 */
public interface JudgeQuestionContract {

    interface JudgeQuestionView extends BaseView<JudgeQuestionPresenter> {
        void onCatalogEmpty(String message);

        void onCatalogLoaded(long catalogTaskInfoId);

        void showCount(int judgedCount);

        void setHorizontal(boolean horizontal);

        void showTip(String tip);

        void showAnswers();

        /**
         * The score comes with the judge list it was submitted with.
         */
        void showSubmitResult(float score, List<SubmitJudgeQuestionParam.JudgeInfo> judges,
                              String message);

        void showPrompt(String prompt);

        void showHistoryAnswers();

        void showSaveExceptionError(String message);

        void onQuestionFinished(String message);

        void showTaskEnded(String message);

        void onJudgeSaved(String message);

        void showCompleted();

        void showNextUnjudgedQuestion();

        void onNoHistoryRecords();

        void showNotice(String errorMessage);

        /**
         * Carries a numeric code along with the message.
         */
        void showCodeMessage(int hnCode, String message);

        void showScoreSetting(ExamJudgmentScoreSettingEntity scoreSetting);

        void showStatusCode(int statusCode, String statusMsg);

        void onTotalRecordChanged();

        void showMarkExcellentSuccess(int position, String message);

        void showFailure(String message);

        void showAlert(String s);

        void showPaperLocked(String message);

        void showErrorInfo(int hnCode, String errorInfo);

        void showHint(String label);

        void showWarningText(String warning);

        void showLabel(String label);
    }


    interface JudgeQuestionPresenter extends BasePresenter<JudgeQuestionView> {
        void loadScore(long questionId, long examId);

        void loadJudgeInfo(long teacherId, long examId, long questionId);

        /**
         * judgeInfos and questionInfo are references and may be null. All ids are primitive.
         */
        void submitJudge(long teacherId, boolean isFinished, long examId, long questionId, long sectionId,
                         List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos, NextQuestionInfo questionInfo, int questionTypeId);

        void loadRationQuestionPage(long taskInfoId, long examPaperId, long questionId, int currentPosition);

        /**
         * usedScore and abnormal are boxed here and in loadQuestionRecord, so null is accepted.
         * pageNum is an int while questionId is a long.
         */
        void loadJudgeHistory(long taskInfoId, boolean isArbit, long examPaperId, long questionId, Float usedScore, Boolean abnormal, int pageNum);

        void loadQuestionRecord(long teacherId, long examId, long questionId, Float totalScore, Boolean showFullScore, int subQuestionId);

        void submitNext(long teacherId, boolean isFinished, long questionSectionId, long examId, long questionId, NextQuestionInfo questionInfo, int questionTypeId);

        void loadQuestionIds(long teacherId, boolean isFinished, List<Long> allList, int questionTypeId);

        void cancelExcellentPaper(int currentPosition, long taskInfoId, long studentId, long examPaperId);

        /**
         * exerciseId is the only boxed id in this signature.
         */
        void markExcellentPaper(int currentPosition, long taskInfoId, long studentId, Long exerciseId, long questionId);

        void saveExceptionPaper(boolean isScoreJudge, long taskInfoId, long studentId, int exceptionType, String exceptionRemark, List<Long> exerciseIds, List<Long> questionIds, int currentPosition);

        void submitJudgeList(long teacherId, long examId, long currentQuestionId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeList, boolean isFinish, int index);

        /**
         * nextQuestionId is an int while the other ids are longs.
         */
        void submitBatch(long questionId, long questionSectionId, long examId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeList, int nextQuestionId);

        void loadQuestionCatalog(long taskInfoId, boolean isArbit);

        void cancel();
    }
}
