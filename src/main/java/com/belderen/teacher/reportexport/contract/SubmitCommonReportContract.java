/*
 * Contract for the screen that submits a common school report. The presenter loads the custom
 * subject groupings of a task, the subject groups of an exam and the previously used
 * configuration, then submits the chosen report options. The view gets one callback for each
 * result and one for each kind of error.
 */
package com.belderen.teacher.reportexport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportSubjectGroupEntity;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;

import java.util.List;

/**
 * 描述：导出校级考试相关报告接口
 */

public interface SubmitCommonReportContract {

    interface SubmitCommonReportView extends BaseView<SubmitCommonReportPresenter> {

        void showMajorGroups(List<MajorGroupInfo> groupInfos);

        void showGroupError(String msg);

        /**
         * Receives the previous configuration as the single string held in the server payload.
         */
        void showLastConfig(String lastConfig);

        void showLastConfigError(String msg);

        void showSubmitError(String msg);

        void showSubmitSuccess(String msg);

        void showSubjectGroup(CustomReportSubjectGroupEntity data);
    }

    interface SubmitCommonReportPresenter extends BasePresenter<SubmitCommonReportView> {
        //提交生成的报表
        void submitReport(int reportTypeCode, String examNo, String compareExamNo, List<Long> groupIds, List<Integer> subjects,
                          boolean isNewReport, List<Integer> excelReports, List<Integer> pdfReports, List<String> emails);

        //查询自定义组合
        void loadMajorGroups(long taskId, boolean isShowGrade);

        //查询学科组合
        void loadSubjectGroup(String examNo);

        //查询上次配置
        void loadLastConfig(String examNo);
    }
}
