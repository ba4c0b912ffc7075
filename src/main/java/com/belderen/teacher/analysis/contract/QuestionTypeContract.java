package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;

import java.util.List;

/**
 * Contract for question-type analysis.
 */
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
         * @param examId
         * @param gradeId
         * @param schoolId
         * @param showType
         * @param belongId
         * @param classIds
         */
        void loadQuestionTypeStat(long examId, int gradeId, String schoolId, String showType,
                                  int belongId, List<Long> classIds);
    }

    interface QuestionTypeView {

        void setPresenter(QuestionTypePresenter presenter);

        /**
         * Receives the whole stat entity.
         */
        void showQuestionTypeStat(QuestionTypeStatEntity questionTypeStatEntity);

        void showError(String errorMsg);

        void showMessage(String msg);

    }
}
