/*
 * Declares the paired interfaces of the CriticalStat analysis screen. The presenter receives its
 * view through attachView and loads by school, query type, exam, subject code list and group id
 * list. The view receives its presenter and shows record lists, errors or messages.
 */
package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.newreport.reportanalysis.entity.CriticalStatEntity;

import java.util.List;

public interface CriticalStatContract {

    interface CriticalStatPresenter {

        /**
         * presenter绑定到view层
         *
         * @param view
         */
        void attachView(CriticalStatView view);

        /**
         * presenter与view层解绑
         */
        void detachView();

        /**
         * 加载临界生分析数据
         *
         * @param schoolId
         * @param queryType
         * @param examNo
         * @param subjectCodeList
         * @param groupIdList
         */
        void loadCriticalStat(long schoolId, int queryType, String examNo, List<Integer> subjectCodeList,
                List<Long> groupIdList);
    }

    interface CriticalStatView {

        /**
         * The view's half of the pairing; the presenter's half is attachView.
         */
        void setPresenter(CriticalStatPresenter presenter);

        void showRecords(List<CriticalStatEntity.RecordEntity> recordEntityList);

        void showError(String errorMsg);

        void showMessage(String msg);
    }
}
