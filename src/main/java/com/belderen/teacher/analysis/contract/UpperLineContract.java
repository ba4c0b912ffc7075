/*
 * Declares the upper-line screen's presenter/view pair, bound by attachView on one side and
 * setPresenter on the other. Loads are keyed by school, query type, exam, a list of subject organ
 * codes and a list of group ids. The view gets record lists, error text or messages.
 */
package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;

import java.util.List;

public interface UpperLineContract {

    interface UpperLinePresenter {

        /**
         * presenter绑定到view层
         *
         * @param view
         */
        void attachView(UpperLineView view);

        /**
         * presenter与view层解绑
         */
        void detachView();

        /**
         * 加载上线分析数据
         *
         * @param schoolId
         * @param queryType
         * @param examNo
         * @param subjectOrganCodes
         * @param groupIdList
         */
        void loadUpperLineStat(long schoolId, int queryType, String examNo, List<Integer> subjectOrganCodes,
                               List<Long> groupIdList);
    }

    interface UpperLineView {

        void setPresenter(UpperLinePresenter presenter);

        void showRecords(List<UpperLineStatEntity.RecordEntity> recordEntityList);

        void showError(String errorMsg);

        void showMessage(String msg);
    }
}
