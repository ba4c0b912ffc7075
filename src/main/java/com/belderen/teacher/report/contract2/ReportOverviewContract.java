/*
 * Overview-module contract: the presenter loads the overview for a config type, exam, group and
 * subject, and saves which modules are enabled. The view renders the ReportOverviewModuleEntity,
 * or shows an empty state, an error or a warning.
 */
package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.ReportOverviewModuleEntity;
import com.belderen.teacher.newreport.reportdetail.request.SaveReportModuleConfigParam;

import java.util.List;

/**
 * 概览模块
 */
public interface ReportOverviewContract {
    /**
     * Extends BaseView, so the presenter arrives through setPresenter rather than through a bind
     * method on the view.
     */
    interface View2 extends BaseView<Presenter> {
        void showOverview(ReportOverviewModuleEntity data);

        /**
         * 显示空态
         */
        void showEmpty(String msg);

        void showError(String msg);

        void showWarning(String warningMsg);
    }

    /**
     * saveModuleConfig takes the same configType as loadOverview, plus one list of enable settings.
     */
    interface Presenter extends BasePresenter<View2> {
        /**
         * 报告概览数据
         */
        void loadOverview(int configType, String examNo, long groupId, int subjectId);

        /**
         * 保存配置模块
         */
        void saveModuleConfig(int configType, List<SaveReportModuleConfigParam.EnableParam> configValues);
    }
}
