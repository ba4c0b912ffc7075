/*
 * Declares the score-section settings presenter and view. The presenter can load sections for a
 * school, exam, analysis dimension and subject with a sync2Group flag, and can save a SectionInfo
 * list under the same keys. The view shows the section list, the section count with the full
 * score, and errors, messages or warnings.
 */
package com.belderen.teacher.analysis.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportanalysis.entity.SectionConfigEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveSectionConfigParam;

import java.util.List;

/**
 * 分数段设置
 */
public interface SectionConfigContract {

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
        void loadSectionConfig(long schoolId, String examNo, int analysisDim, int subjectCode, boolean sync2Group);

        /**
         * Saves the given sections for this exam, school, analysis dimension and subject.
         */
        void saveSectionConfig(long schoolId, String examNo, int analysisDim, int subjectCode, List<SaveSectionConfigParam.SectionInfo> sectionList);

        /**
         * presenter与view层解绑
         */
        void detachView();
    }

    interface SectionConfigView {

        void setPresenter(SectionConfigPresenter presenter);

        void showSectionConfigs(List<SectionConfigEntity.SectionEntity> configs);

        /**
         * Count and full score arrive together, apart from the section list.
         */
        void showSectionCount(int sectionCount, int fullScore);

        void showError(String errorMsg);

        void showMessage(String msg);

        void showWarning(String msg);

    }
}
