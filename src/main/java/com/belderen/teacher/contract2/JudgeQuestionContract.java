/*
 * Declares the contract for a question-judging screen. The presenter loads catalogs, scores, judge
 * info, history and question pages, and submits, saves or marks judgments. The view receives the
 * results as counts, messages, score settings and position-tagged success or error callbacks. Most
 * presenter methods take a taskInfoId, and several carry an isArbit flag and a currentPageNum or
 * currentPosition; the excellent-mark callbacks on the view likewise take an int position.
 */
package com.belderen.teacher.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.request.NextQuestionInfo;
import com.belderen.teacher.examination.request.SubmitJudgeQuestionParam;

import java.util.List;

public interface JudgeQuestionContract {

    interface JudgeQuestionView extends BaseView<JudgeQuestionPresenter> {
        void onCatalogEmpty(String message);

        void onCatalogLoaded(long catalogTaskInfoId);

        void showCount(int judgedCount);

        void setHorizontal(boolean horizontal);

        void showTip(String tip);

        void showAnswers();

        /**
         * showSubmitResult receives the float score together with a list of the same JudgeInfo
         * type passed to submitJudge, plus a message.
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
         * The cancel and mark excellent success and error callbacks each take an int position
         * alongside the message.
         */
        void showCancelExcellentSuccess(int position, String message);

        void showScoreSetting(ExamJudgmentScoreSettingEntity scoreSetting);

        void showMarkExcellentError(int position, String message);

        void onTotalRecordChanged();

        void showMarkExcellentSuccess(int position, String message);

        void showFailure(String message);

        void showAlert(String s);

        void showPaperLocked(String message);

        void showCancelExcellentError(int position, String message);

        void showHint(String label);

        void showWarningText(String warning);

        void showLabel(String label);
    }


    interface JudgeQuestionPresenter extends BasePresenter<JudgeQuestionView> {
        void loadScore(long taskInfoId, long examPaperId);

        void loadJudgeInfo(long taskInfoId, long examPaperId, long evaluateId);

        /**
         * submitJudge carries the next-question info and current page number besides the
         * judgments, while submitNext takes the same ids without any JudgeInfo list.
         */
        void submitJudge(long taskInfoId, boolean isArbit, long studentId, long examPaperId, long questionId,
                         List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos, NextQuestionInfo nextQuestionInfo, int currentPageNum);

        void loadRationQuestionPage(long taskInfoId, long examPaperId, long questionId, int currentPosition);

        /**
         * usedScore and abnormal are boxed here and in loadQuestionRecord, so null is accepted.
         * pageNum is an int while questionId is a long.
         */
        void loadJudgeHistory(long taskInfoId, boolean isArbit, long examPaperId, long questionId, Float usedScore, Boolean abnormal, int pageNum);

        void loadQuestionRecord(long taskInfoId, long examPaperId, long questionId, Float usedScore, Boolean abnormal, int pageNum);

        void submitNext(long taskInfoId, boolean isArbit, long studentId, long examPaperId, long questionId, NextQuestionInfo nextQuestionInfo, int currentPageNum);

        /**
         * loadQuestionIds receives a List<Long> of question ids plus the current position, instead
         * of the single long questionId used by the load methods above.
         */
        void loadQuestionIds(long taskInfoId, boolean isArbit, List<Long> questionIds, int currentPosition);

        void cancelExcellentPaper(int currentPosition, long taskInfoId, long studentId, long examPaperId);

        /**
         * exerciseId is the only boxed id in this signature.
         */
        void markExcellentPaper(int currentPosition, long taskInfoId, long studentId, Long exerciseId, long questionId);

        /**
         * saveExceptionPaper takes lists of exercise ids and question ids, an int exceptionType
         * and a free-text remark, with isScoreJudge as its first argument.
         */
        void saveExceptionPaper(boolean isScoreJudge, long taskInfoId, long studentId, int exceptionType, String exceptionRemark, List<Long> exerciseIds, List<Long> questionIds, int currentPosition);

        /**
         * submitJudgeList and savePaperJudge share the ids, a JudgeInfo list and currentPageNum;
         * only submitJudgeList takes the isRejudge flag.
         */
        void submitJudgeList(long taskInfoId, long studentId, long examPaperId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos, boolean isRejudge, int currentPageNum);

        void savePaperJudge(long taskInfoId, long studentId, long examPaperId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos, int currentPageNum);

        void loadQuestionCatalog(long taskInfoId, boolean isArbit);

        void cancel();
    }
}
