package com.belderen.teacher.reportsetting.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportdetail.request.SaveReportModuleConfigParam;
import com.belderen.teacher.newreport.reportsetting.entity.ReportNavbarConfigEntity;

import java.util.List;

/**
 * ReportNavbarSetting的Presenter和View的接口
 */
public interface ReportNavbarSettingContract {

    /**
     * View and Presenter extend no base interface. Binding goes through attachView and detachView.
     */
    interface View {

        void showNavbarConfigs(List<ReportNavbarConfigEntity> reportNavbarConfigList);

        void showLoadError(String msg);

        void showSaveError(String msg);

        void showSaveSuccess(String msg);
    }

    /**
     * loadNavbarConfig identifies the exam by the long examId, not by examNo. saveModuleConfig
     * takes no exam identifier at all.
     */
    interface Presenter {

        void attachView(@NonNull View view);

        void detachView();

        /**
         * @param level                      考试级别（=1学校、=2班级）
         * @param examId                     考试ID
         * @param hideStudentNameOfOtherRank 隐藏他人排名--报告内不显示他人姓名，并且不显示名次前5的学生姓名，列表中不显示他人姓名
         */
        void loadNavbarConfig(int level, long examId, boolean hideStudentNameOfOtherRank);

        /**
         * 保存模块是否显示
         *
         * @param level      考试级别（=1学校、=2班级）
         * @param enableInfo 模块的顺序列表
         */
        void saveModuleConfig(int level, List<SaveReportModuleConfigParam.EnableParam> enableInfo);
    }
}
