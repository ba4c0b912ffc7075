/*
 * Declares the view and presenter pair for the forward/backward float setting. A setting is
 * identified by subjectId, level, reportType and examType, with no classId or examNo. The
 * presenter loads configs into the view as a list and saves a list of ForwardBackwardConfigParam.
 * Only the load takes the isClick flag.
 */
package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ReportForwardBackwardSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportForwardBackwardSettingParam;

import java.util.List;

/**
 * ReportForwardBackwardSetting的Presenter和View的接口
 */
public interface ReportForwardBackwardSettingContract {

    /**
     * Gets the report type and config list after a load, and a message for each load or save
     * result.
     */
    interface View extends BaseView<Presenter> {

        void showReportType(int reportType);

        /**
         * Receives the whole list of ForwardBackwardConfigInfo from one load at a time.
         */
        void showForwardBackwardConfigs(List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo>
                                                forwardBackwardConfigList);

        void showSaveSuccess(String msg);

        void showLoadError(String msg);

        void setEditPermission(boolean loading);

        void showSaveError(String msg);
    }

    /**
     * Save takes the same identifying arguments as load except isClick, which it does not take.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载前后浮动配置项到View
         *
         * @param subjectId  科目ID
         * @param level      考试级别（=1学校、=2班级）
         * @param reportType 报告类型（=1分层报告、=2自定义报告）
         * @param examType   考试类型（=1月考、=2周练、=3期中、=4期末）
         * @param isClick    是否为按科目配置
         */
        void loadForwardBackwardSetting(long subjectId, int level, int reportType, int examType, boolean isClick);

        /**
         * 保存前后浮动配置
         *
         * @param subjectId         科目ID
         * @param level             考试级别（=1学校、=2班级）
         * @param reportType        报告类型（=1分层报告、=2自定义报告）（必填）
         * @param examType          考试类型（=1月考、=2周练、=3期中、=4期末）
         * @param forwardBackwardParamList List<ForwardBackwardConfigParam>
         */
        void saveForwardBackwardSetting(long subjectId, int level, int reportType, int examType, List<ReportForwardBackwardSettingParam
                .ForwardBackwardConfigParam> forwardBackwardParamList);
    }
}
