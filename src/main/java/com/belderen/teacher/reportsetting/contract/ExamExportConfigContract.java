/*
 * Declares the view and presenter pair for the exam export settings screen. The presenter loads
 * the current config, the subject groups or a server default, and creates or saves configs from
 * lists of integer subject IDs. The view receives the loaded entity, the load and save messages,
 * and an edit-permission flag.
 */
package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ExamExportConfigEntity;

import java.util.List;

/**
 * 报告设置中的考试导出Presenter和View的接口
 */

public interface ExamExportConfigContract {

    interface View extends BaseView<Presenter> {

        void setEditPermission(boolean isShow);

        void showSaveError(String msg);

        void showSaveSuccess(String msg);

        void showLoadError(String msg);

        /**
         * Receives the whole ExamExportConfigEntity loaded by the presenter.
         */
        void showExportConfig(ExamExportConfigEntity entity);
    }

    /**
     * loadDefaultExportConfig takes no arguments: the server returns its default config.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * @param subjectIds 科目ID列表
         */
        void createExamExportConfig(List<Integer> subjectIds);

        /**
         * 加载考试导出设置配置
         */
        void loadExportConfig();

        /**
         * 加载考试科目组
         */
        void loadSubjects();

        /**
         * 保存考试科目组
         *
         * @param subjectGroups 考试科目
         */
        void saveEnabledConfigs(List<Integer> subjectGroups);

        void loadDefaultExportConfig();
    }


}
