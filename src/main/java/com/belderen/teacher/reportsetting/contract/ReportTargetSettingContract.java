/*
 * Declares the view and presenter pair for the target score-rate setting. A setting is identified
 * by classId, level and reportType, with no examNo. The presenter loads TargetConfigInfo items
 * into the view and saves a list of TargetConfigParam. Only the load takes isClick.
 */
package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ReportTargetSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportTargetSettingParam;

import java.util.List;

/**
 * ReportTargetSetting的Presenter和View的接口
 */
public interface ReportTargetSettingContract {

    /**
     * Gets the report type and target configs after a load, and a separate message callback for
     * each load or save result.
     */
    interface View extends BaseView<Presenter> {

        void showReportType(int reportType);

        void showTargetConfigs(List<ReportTargetSettingEntity.TargetConfigInfo> targetConfigList);

        void showSaveSuccess(String msg);

        void showLoadError(String msg);

        void setEditPermission(boolean loading);

        void showSaveError(String msg);
    }

    /**
     * For a school-level setting, classId is 0 in both methods, as their parameter docs state.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载目标得分率配置项到View
         *
         * @param classId    班级ID,指学校级别配置时取值为0
         * @param level      考试级别（=1学校、=2班级）
         * @param reportType 报告类型（=1分层报告、=2自定义报告）
         * @param isClick    是否为按科目配置
         */
        void loadTargetSetting(long classId, int level, int reportType, boolean isClick);

        /**
         * 保存目标得分率配置
         *
         * @param classId           班级ID,指学校级别配置时取值为0
         * @param level             考试级别（=1学校、=2班级）
         * @param reportType        报告类型（=1分层报告、=2自定义报告）
         * @param targetConfigParam List<TargetConfigParam>
         */
        void saveTargetSetting(long classId, int level, int reportType,
                               List<ReportTargetSettingParam.TargetConfigParam> targetConfigParam);
    }
}
