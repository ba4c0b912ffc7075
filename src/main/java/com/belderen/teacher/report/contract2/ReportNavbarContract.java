package com.belderen.teacher.report.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportdetail.entity.TaskBaseInfoEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ReportNavbarConfigEntity;

import java.util.List;

/**
 * 导航栏
 */
public interface ReportNavbarContract {
    /**
     * Not a BaseView; the presenter is handed over through bindPresenter.
     */
    interface View2 {

        void showNavbarLoading(boolean isLoading);

        /**
         * 展示测评任务基础信息
         */
        void showTaskInfo(TaskBaseInfoEntity taskBaseInfo);

        void onGradeLoaded(int gradeId);


        /**
         * 展示报告导航的配置信息
         */
        void showNavbarConfig(List<ReportNavbarConfigEntity> data);

        void showError(String msg);

        /**
         * 是否有外语等特殊科目
         */
        void setHasSpecialSubject(boolean hasSpecialSubject);

        void showWarning(String no_more);

        void bindPresenter(Presenter mPresenter);

    }

    /**
     * loadTaskBaseInfo takes a single id. loadNavbarConfig takes only a type and a task id.
     */
    interface Presenter {


        void loadSubjectInfo(int reportType, long schoolId, long taskId, String examNo);

        /**
         * 根据测评任务编号获取测评任务基础信息
         */
        void loadTaskBaseInfo(long taskId);

        void loadNavbarConfig(int type, long taskId);

        void detachView();

        void attachView(@NonNull View2 view);

    }
}
