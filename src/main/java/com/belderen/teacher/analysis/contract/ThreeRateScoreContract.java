/*
 * Declares the three-rate screen's view and presenter on the shared BaseView and BasePresenter
 * generics. The presenter's only load takes a school, an exam and ThreeRateScoreParam's
 * compare-subject and compare-group objects, not flat lists. The view gets a list of
 * ThreeRateScoreInfo or an error or message string.
 */
package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.request.ThreeRateScoreParam;

import java.util.List;

/**
 * desc   : 三率倾向分析
 */
public interface ThreeRateScoreContract {

    interface ThreeRateScoreView extends BaseView<ThreeRateScorePresenter> {

        void showThreeRateScores(List<ThreeRateScoreInfo> dataEntities);

        void showError(String errorMsg);

        void showMessage(String msg);
    }

    interface ThreeRateScorePresenter extends BasePresenter<ThreeRateScoreView> {

        /**
         * 获取三率倾向详情
         *
         * @param schoolId
         * @param examNo
         * @param compareSubjectParams
         * @param compareGroupParams
         */
        void loadThreeRateScore(long schoolId, String examNo,
                                ThreeRateScoreParam.CompareSubjectParams compareSubjectParams,
                                ThreeRateScoreParam.CompareGroupParams compareGroupParams);

    }
}
