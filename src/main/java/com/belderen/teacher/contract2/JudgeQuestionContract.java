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
        void showQuestionTitle(String questionTitle);

        void showQuestionId(long questionId);

        void showCount(int judgedCount);

        void setHorizontal(boolean horizontal);

        void showTip(String tip);

        void showEmptyQuestion();

        /**
         * The score comes with the judge list it was submitted with.
         */
        void showSubmitResult(float score, List<SubmitJudgeQuestionParam.JudgeInfo> judges,
                              String message);

        void showPrompt(String prompt);

        void showSubmitSuccess();

        void showExamName(String examName);

        void showStudentName(String studentName);

        void showScoreTip(String scoreTip);

        void showSubject(String subjectName);

        void showCompleted();

        void showLastQuestion();

        void showNoNetwork();

        void showNotice(String errorMessage);

        /**
         * Carries a numeric code along with the message.
         */
        void showCodeMessage(int hnCode, String message);

        void showScoreSetting(ExamJudgmentScoreSettingEntity scoreSetting);

        void showStatusCode(int statusCode, String statusMsg);

        void onTotalRecordChanged();

        void showQuestionError(int code, String errorMessage);

        void showFailure(String message);

        void showAlert(String s);

        void showDetail(String detailInfo);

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

        void saveProgress(long teacherId, long examId, long questionId, int subQuestionId);

        /**
         * totalScore and showFullScore are boxed here and in loadQuestionRecord, so null is accepted.
         * subQuestionId is an int while questionId is a long.
         */
        void updateScore(long teacherId, boolean isFinished, long examId, long questionId, Float totalScore, Boolean showFullScore, int subQuestionId);

        void loadQuestionRecord(long teacherId, long examId, long questionId, Float totalScore, Boolean showFullScore, int subQuestionId);

        void submitNext(long teacherId, boolean isFinished, long questionSectionId, long examId, long questionId, NextQuestionInfo questionInfo, int questionTypeId);

        void loadQuestionIds(long teacherId, boolean isFinished, List<Long> allList, int questionTypeId);

        void loadQuestion(int typeAnswer, long begin, long questionId, long questionSectionId);

        /**
         * exerciseId is the only boxed id in this signature.
         */
        void submitAnswer(int currentPosition, long taskInfoId, long studentId, Long exerciseId, long questionId);

        /**
         * questionId is an int here but a long elsewhere, so ids beyond int range cannot pass
         * through this call.
         */
        void saveDraft(boolean loadDraft, long teacherId, long examId, int questionId, String keyWord, List<Long> allList, List<Long> studentList, int index);

        void submitJudgeList(long teacherId, long examId, long currentQuestionId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeList, boolean isFinish, int index);

        /**
         * nextQuestionId is an int while the other ids are longs.
         */
        void submitBatch(long questionId, long questionSectionId, long examId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeList, int nextQuestionId);

        void setFinished(long questionSectionId, boolean isFinished);

        void cancel();
    }
}
