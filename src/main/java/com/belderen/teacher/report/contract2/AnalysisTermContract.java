/*
 * Contract between the analysis-condition screen and its presenter: loadAnalysisTerms takes group,
 * task, question, model type and config type ids, and the outcome comes back to the view through
 * showAnalysisTerms or, on failure, showError.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportanalysis.entity.AnalysisTermInfosEntity;

/**
 * 分析条件
 */
public interface AnalysisTermContract {
    interface View2 extends BaseView<Presenter> {
        /**
         * 展示分析条件
         */
        void showAnalysisTerms(AnalysisTermInfosEntity data);

        /**
         * 展示错误信息
         */
        void showError(String msg);

    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * 加载分析条件
         */
        void loadAnalysisTerms(long groupId, long taskId, long questionId, int modelType, int configType);
    }
}
