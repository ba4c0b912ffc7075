package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;

import java.util.List;

/**
 * desc   : 题目得分分析
 */
public interface QuestionScoreContract {

    /**
     * View for the question-score analysis screen.
     */
    interface QuestionScoreView extends BaseView<QuestionScorePresenter> {

        void showQuestionScores(List<QuestionScoreEntity.AnalysisResultEntity> questionScores);

        void showError(String errorMsg);

        void showMessage(String msg);
    }

    interface QuestionScorePresenter extends BasePresenter<QuestionScoreView> {

        /**
         * 获取题目得分情况详情
         *
         * @param examId
         * @param isPaperFull
         * @param schoolId
         * @param showType
         * @param belongId
         * @param classIds
         */
        void loadQuestionScore(long examId, boolean isPaperFull, String schoolId, String showType,
                               int belongId, List<Long> classIds);

    }
}
