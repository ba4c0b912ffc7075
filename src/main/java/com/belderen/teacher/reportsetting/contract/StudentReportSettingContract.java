/*
 * Declares the view and presenter pair for the student personal report settings. Unlike the
 * contracts built on BaseView and BasePresenter, these interfaces declare attachView and
 * detachView directly, and the view has no setPresenter. Load and save both identify the exam by
 * examNo and examId plus an isNewExam flag.
 */
package com.belderen.teacher.reportsetting.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveStudentReportShowConfigParam;

import java.util.List;

/**
 * 描述 学生个性报告
 */

public interface StudentReportSettingContract {

    /**
     * Gets a single StudentReportSettingEntity after a load, and messages for load and save
     * results.
     */
    interface View {

        void setEditPermission(boolean pullToRefresh);

        void showLoadError(String msg);

        void showSaveError(String msg);

        void showSaveSuccess(String msg);

        void showStudentReportSetting(StudentReportSettingEntity entity);
    }

    interface Presenter {

        void attachView(@NonNull View view);

        void detachView();

        /**
         * 加载学生个性报告设置项
         *
         * @param examNo     考试编号
         * @param examId     考试ID
         * @param isNewExam  是否是新体系考试，
         */
        void loadStudentReportSetting(String examNo, long examId, boolean isNewExam);


        /**
         * 保存学生个性报告设置项
         *
         * @param examNo                 考试编号
         * @param examId                 考试ID
         * @param isNewExam              是否是新体系考试
         * @param reportShowConfigParams 学生个性报告设置项配置
         */
        void saveStudentReportConfig(String examNo, long examId, boolean isNewExam, List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> reportShowConfigParams);
    }
}
