/*
 * Declares the question-type screen as a presenter/view pair. attachView and detachView bind and
 * release the view, and setPresenter gives the view its presenter. The load is keyed by school,
 * query type, exam, student name, one subject code and a group id list.
 */
package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;

import java.util.List;

public interface QuestionTypeContract {

    interface QuestionTypePresenter {

        /**
         * presenter绑定到view层
         *
         * @param view
         */
        void attachView(QuestionTypeView view);

        /**
         * presenter与view层解绑
         */
        void detachView();

        /**
         * 加载题型分析数据
         *
         * @param schoolId
         * @param queryType
         * @param examNo
         * @param studentName
         * @param subjectCode
         * @param groupIdList
         */
        void loadQuestionTypeStat(long schoolId, int queryType, String examNo, String studentName,
                                  int subjectCode, List<Long> groupIdList);
    }

    interface QuestionTypeView {

        void setPresenter(QuestionTypePresenter presenter);

        /**
         * Takes the whole QuestionTypeStatEntity in one call.
         */
        void showQuestionTypeStat(QuestionTypeStatEntity questionTypeStatEntity);

        void showError(String errorMsg);

        void showMessage(String msg);

    }
}
