package com.belderen.teacher.analysis.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportanalysis.entity.SectionConfigEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveSectionConfigParam;

import java.util.List;

/**
 * 分数段设置
 */
public interface SectionConfigContract {

    /**
     * Presenter that loads and saves score-section settings.
     */
    interface SectionConfigPresenter {

        /**
         * presenter绑定到view层
         *
         * @param view
         */
        void attachView(@NonNull SectionConfigView view);

        /**
         * 加载分数段设置详情
         */
        void loadSectionConfig(long examId, String schoolId, int gradeId, int belongId, boolean read);

        /**
         * Saves the given sections for this exam, school, grade and belongId.
         */
        void saveSectionConfig(long examId, String schoolId, int gradeId, int belongId, List<SaveSectionConfigParam.SectionInfo> sectionConfigList);

        /**
         * presenter与view层解绑
         */
        void detachView();
    }

    interface SectionConfigView {

        void setPresenter(SectionConfigPresenter presenter);

        void showSectionConfigs(List<SectionConfigEntity.SectionEntity> configs);

        /**
         * Receives the number of sections together with the full score they divide.
         */
        void showSectionCount(int sectionCount, int fullScore);

        void showError(String errorMsg);

        void showMessage(String msg);

        /**
         * Warnings are delivered separately from errors and plain messages.
         */
        void showWarning(String msg);

    }
}
