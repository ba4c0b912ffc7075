/*
 * Student-detail contract: the presenter loads a sorted student list, or searches by name and
 * student number within an exam, task and group. The view shows StudentInfoEntity lists, a status
 * flag with a code, an error or a warning.
 */
package com.belderen.teacher.report.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;

import java.util.List;

/**
 * 学生详情
 */
public interface StudentInfoContract {
    interface View2 {
        /**
         * 展示学生列表信息
         */
        void showStudentInfo(List<StudentInfoEntity> data);

        void bindPresenter(Presenter mStudentPresenter);

        void showError(String msg);

        void showWarning(String no_more);

        void showStatus(boolean showStatus, int status);

    }

    interface Presenter {

        /**
         * 加载学生列表
         */
        void loadStudentList(int reportType, int sortType, String examNo, long taskId, long groupId);

        /**
         * 加载学生信息
         */
        void loadStudentInfo(int reportType, String examNo, long taskId, long groupId, String searchName, String stuStuNo);

        void detachView();

        /**
         * Plain interfaces: the view is bound through bindPresenter on its side and through
         * attachView on this side.
         */
        void attachView(@NonNull View2 view);
    }
}
