package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ReportUpperLineSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportUpperLineSettingParam;

/**
 * ReportLineSetting的Presenter和View的接口
 */
public interface ReportUpperLineSettingContract {

    interface View extends BaseView<Presenter> {

        void showReportType(int reportType);

        /**
         * Takes one UpperLineConfigInfo object, not a list.
         */
        void showUpperLineSetting(ReportUpperLineSettingEntity.UpperLineConfigInfo subjectWeightList);

        void showSaveSuccess(String msg);

        void showSaveError(String msg);

        void showLoadError(String msg);

        void setEditPermission(boolean loading);
    }

    /**
     * Load and save both take examNo and isClick. The save sends a single UpperLineConfigParam
     * rather than a list.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载临界生的配置项到View
         *
         * @param classId    班级ID,指学校级别配置时取值为0
         * @param level      考试级别（=1学校、=2班级）
         * @param examNo     考试编号
         * @param reportType 报告类型（=1分层报告、=2自定义报告）
         * @param isClick    是否为按科目配置
         */
        void loadUpperLineSetting(long classId, int level, String examNo, int reportType, boolean isClick);

        /**
         * 保存临界生配置
         *
         * @param classId               班级ID,指学校级别配置时取值为0
         * @param level                 考试级别（=1学校、=2班级）（必填）
         * @param examNo                考试编号
         * @param reportType            报告类型（=1分层报告、=2自定义报告）（必填）
         * @param isClick               是否为按科目配置
         * @param upperLineConfigParams UpperLineConfigParam
         */
        void saveUpperLineSetting(long classId, int level, String examNo, int reportType, boolean isClick,
                                  ReportUpperLineSettingParam.UpperLineConfigParam upperLineConfigParams);
    }
}
