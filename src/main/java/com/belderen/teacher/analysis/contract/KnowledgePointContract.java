/*
 * Declares the knowledge-point screen as a presenter/view pair that hold each other: attachView
 * gives the view to the presenter and setPresenter gives the presenter to the view. A load takes
 * one subject code, not a list, along with a student name and a group id list.
 */
package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.newreport.reportanalysis.entity.KnowledgePointStatEntity;

import java.util.List;

public interface KnowledgePointContract {

    interface KnowledgePointPresenter {

        /**
         * presenter绑定到view层
         *
         * @param view
         */
        void attachView(KnowledgePointView view);

        /**
         * presenter与view层解绑
         */
        void detachView();

        /**
         * 加载知识点分析数据
         *
         * @param schoolId
         * @param queryType
         * @param examNo
         * @param studentName
         * @param subjectCode
         * @param groupIdList
         */
        void loadKnowledgePointStat(long schoolId, int queryType, String examNo, String studentName,
                                    int subjectCode, List<Long> groupIdList);

    }

    interface KnowledgePointView {

        void setPresenter(KnowledgePointPresenter presenter);

        /**
         * Gets the whole stat entity in one call rather than a list.
         */
        void showKnowledgePointStat(KnowledgePointStatEntity knowledgePointStatEntity);

        void showError(String errorMsg);

        void showMessage(String msg);
    }
}
