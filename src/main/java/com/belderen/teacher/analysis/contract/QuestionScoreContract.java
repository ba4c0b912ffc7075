/*
 * Declares the question-score view and presenter on the shared BaseView and BasePresenter
 * generics. The single load takes a boolean onlyGroup where sibling contracts take an int
 * queryType, plus one subject code, a student name and a list of group ids. Results come back as a
 * list of AnalysisResultEntity items.
 */
package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;

import java.util.List;

/**
 * desc   : 题目得分分析
 */
public interface QuestionScoreContract {

    interface QuestionScoreView extends BaseView<QuestionScorePresenter> {

        void showQuestionScores(List<QuestionScoreEntity.AnalysisResultEntity> questionScores);

        void showError(String errorMsg);

        void showMessage(String msg);
    }

    interface QuestionScorePresenter extends BasePresenter<QuestionScoreView> {

        /**
         * 获取题目得分情况详情
         *
         * @param schoolId
         * @param onlyGroup
         * @param examNo
         * @param studentName
         * @param subjectCode
         * @param groupIdList
         */
        void loadQuestionScore(long schoolId, boolean onlyGroup, String examNo, String studentName,
                               int subjectCode, List<Long> groupIdList);

    }
}
