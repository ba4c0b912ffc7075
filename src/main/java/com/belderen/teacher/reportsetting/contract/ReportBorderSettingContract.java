package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ReportBorderSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportBorderSettingParam;

/**
 * ReportBorderSetting的Presenter和View的接口
 */
public interface ReportBorderSettingContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives a report type code of the same kind the presenter methods take: 1 for layered
         * reports and 2 for custom reports.
         */
        void showReportType(int reportType);

        /**
         * Only the BorderConfigInfo part of the entity reaches the view, not the whole
         * ReportBorderSettingEntity.
         */
        void showBorderSetting(ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo);

        void showSaveSuccess(String msg);

        void showLoadError(String msg);

        void showSaveError(String msg);

        void setEditPermission(boolean loading);
    }

    /**
     * Saving takes isClick while loading does not. The saved config is a single BorderConfigParam
     * rather than a list.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载分档线的配置项到View
         *
         * @param classId     班级ID,指学校级别配置时取值为0
         * @param level       考试级别（=1学校、=2班级）
         * @param examNo      考试编号
         * @param reportType  报告类型（=1分层报告、=2自定义报告）
         * @param reload      true:不使用本地数据
         */
        void loadBorderSetting(long classId, int level, String examNo, int reportType, boolean reload);

        /**
         * 保存分档线配置
         *
         * @param classId           班级ID,指学校级别配置时取值为0
         * @param level             考试级别（=1学校、=2班级）
         * @param examNo            考试编号
         * @param reportType        报告类型（=1分层报告、=2自定义报告）（必填）
         * @param isClick           是否为按科目配置对应科目单位科目线
         * @param borderConfigParam BorderConfigParam
         */
        void saveBorderSetting(long classId, int level, String examNo, int reportType, boolean isClick,
                               ReportBorderSettingParam.BorderConfigParam borderConfigParam);
    }
}
