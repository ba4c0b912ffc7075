/*
 * Defines the view and presenter pair for generating a custom report's results. The presenter
 * loads template controls, checks the chosen groups and subjects, fetches a calculation task key,
 * reads the report status and polls calculation progress. The view gets one callback for each
 * outcome, and each step has its own error callback, so failures from different steps can be told
 * apart.
 */
package com.belderen.teacher.customreport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.customreport.entity.ConfigDetailInfo;
import com.belderen.teacher.newreport.customreport.entity.CustomReportProgressEntity;

import java.util.List;

/**
 * 报告结果生成契约
 */

public interface ReportCalcContract {

    interface ReportCalcView extends BaseView<ReportCalcPresenter> {
        void showControlDetails(List<ConfigDetailInfo> infos);

        void showEmpty(String msg);

        void showKeyError(String msg);

        void showTemplateError(String msg);

        void showGroupError(String msg);

        void showGroupsSubjects(List<Integer> subjectIds, List<Long> groupIds);

        void showProgressError(String msg);

        /**
         * Called once polled progress, scaled to a percentage, reaches 100; lower values go to
         * onCalcProgress instead.
         */
        void onCalcFinished(CustomReportProgressEntity entity);

        void onCalcProgress(CustomReportProgressEntity entity);

        void showMessage(String msg);

        void onTaskKey(String taskKey, boolean hasPermission);

        void showStatusError(String msg);

        /**
         * Chosen when the status response says the report has not been calculated yet; it takes
         * the same arguments as onCalculated.
         */
        void onNotCalculated(boolean isCalculating, Boolean needReCalculate, boolean hasPermission, String taskKey);

        /**
         * 已经计算完成，包括没有重新计算
         */
        void onCalculated(boolean isCalculating, Boolean needReCalculate, boolean hasPermission, String taskKey);
    }

    interface ReportCalcPresenter extends BasePresenter<ReportCalcView> {
        /**
         * 轮询任务执行进度
         *
         * @param examNo  考试编号
         * @param taskKey 查询 key
         */
        void pollTaskProgress(String examNo, String taskKey);

        /**
         * 中断网络请求
         */
        void cancel();

        void loadControlDetails(String examNo, long reportTemplateId, long schoolId, long teacherId);

        void loadTaskKey(String examNo, int reportType, long teacherObjectId, String teacherRole, int subjectObjectId);

        void loadGroupsAndSubjects(String examNo, long searchSchoolObjectId, List<Long> groupObjectIds, List<Integer> subjectObjectIds, long teacherId);

        /**
         * originGroupObjectIds may be null; when given, these groups replace the requested ones if
         * the check result is false.
         */
        void queryGroups(List<Long> originGroupObjectIds, String examNo, long searchSchoolObjectId, List<Long> groupObjectIds, List<Integer> subjectObjectIds, long teacherObjectId);

        void loadReportStatus(String examNo, long teacherId, int reportType);
    }
}
