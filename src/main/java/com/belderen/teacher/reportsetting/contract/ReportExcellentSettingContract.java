package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportExcellentSettingParam;

import java.util.List;

/**
 * ReportExcellentSetting的Presenter和View的接口
 */
public interface ReportExcellentSettingContract {

    interface View extends BaseView<Presenter> {

        void showReportType(int reportType);

        /**
         * Shows SubjectConfigEntity items. saveExcellentSetting sends ExcellentConfigParam items
         * instead, so entries must be converted before saving.
         */
        void showSubjectSettings(List<ReportExcellentSettingEntity.SubjectConfigEntity> subjectSettings);

        /**
         * The int shown here pairs with the excellentLevel argument of saveExcellentSetting.
         */
        void showExcellentLevel(int level);

        void showSaveSuccess(String msg);

        void showLoadError(String msg);

        void showSaveError(String msg);

        void setEditPermission(boolean loading);
    }

    /**
     * Here isClick is a boolean for both load and save. In the grading contract the load takes it
     * as an int.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载优秀生配置项到View
         *
         * @param classId    班级ID,指学校级别配置时取值为0
         * @param level      考试级别（=1学校、=2班级）
         * @param examNo     考试编号
         * @param reportType 报告类型（=1分层报告、=2自定义报告）
         * @param isClick    是否为按科目配置
         */
        void loadExcellentSetting(long classId, int level, String examNo, int reportType, boolean isClick);

        /**
         * 保存优秀生配置
         *
         * @param classId           班级ID,指学校级别配置时取值为0
         * @param level             考试级别（=1学校、=2班级）（必填）
         * @param examNo            考试编号
         * @param reportType        报告类型（=1分层报告、=2自定义报告）（必填）
         * @param isClick           true 按科目配置
         * @param subjectsParamList 各科目配置信息
         */
        void saveExcellentSetting(long classId, int level, String examNo, int reportType, boolean isClick, int excellentLevel,
                                  List<ReportExcellentSettingParam.ExcellentConfigParam> subjectsParamList);
    }
}
