/*
 * Contract for combination-option analysis of one question in a task and group: the presenter
 * loads it, and the view shows the whole analysis entity at once, an empty state or an error.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.CombinationOptionAnalysisEntity;

/**
 * 组合选项分析契约
 */
public interface CombinationOptionContract {
    interface View2 extends BaseView<Presenter> {
        void showCombinationOptions(CombinationOptionAnalysisEntity combinationOptions);

        /**
         * 显示空白界面
         */
        void showEmpty(String msg);

        /**
         * 显示错误界面
         */
        void showError(String msg);
    }

    /**
     * Typed against View2 through BasePresenter, while the view gets this presenter through
     * BaseView's setPresenter, so no extra bind method is needed.
     */
    interface Presenter extends BasePresenter<View2> {
        /**
         * 获取组合选项分析
         */
        void loadCombinationOptions(long taskId, long questionId, long groupId);
    }
}
