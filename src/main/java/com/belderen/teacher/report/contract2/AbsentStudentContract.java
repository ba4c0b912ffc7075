package com.belderen.teacher.report.contract2;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportdetail.entity.AbsentStudentEntity;

import java.util.List;

/**
 * 缺考学生信息契约
 */
public interface AbsentStudentContract {
    /**
     * View for the absent-student screen. BaseView supplies setPresenter, which the presenter
     * calls when it attaches.
     */
    interface View2 extends BaseView<Presenter> {
        /**
         * 分组班级和学生列表
         */
        void showGroupStudents(List<AbsentStudentEntity.GroupStudentEntity> data);

        /**
         * 显示空白界面
         */
        void showEmpty(String msg);

        /**
         * 显示错误界面
         */
        void showError(String msg);
    }

    /**
     * There are three load variants, one per request type. Each one ends in showGroupStudents,
     * showEmpty or showError.
     */
    interface Presenter extends BasePresenter<View2> {
        /**
         * 获取缺考学生
         *
         * @param groupId 分班依据 id
         */
        void loadAbsentStudents(String examNo, long taskId, long groupId);

        /**
         * 获取缺考学生（考试）
         *
         * @param groupId 分班依据 id
         */
        void loadExamAbsentStudents(String examNo, long groupId, int subjectOrganEnum);

        /**
         * 获取缺考学生（作业）
         *
         * @param taskId  测评任务 Id
         * @param groupId 分班依据 id
         */
        void loadHomeworkAbsentStudents(long taskId, long groupId);
    }
}
