/*
 * Declares the screen and presenter for the group borders of one subject's tasks. The presenter
 * loads the borders for a grade and a list of tasks, saves them with a border type, and reports
 * back through the view's methods.
 */
package com.belderen.teacher.reportconfig.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.StudentBorderEntity;
import com.belderen.teacher.report.request.SaveStudentBorderParam;
import com.belderen.teacher.report.request.StudentBorderParam;

import java.util.List;

/**
 * Borders of the ranked student groups of one subject's tasks, set by person count or by score.
 */
public interface StudentBorderContract {

    interface StudentBorderView extends BaseView<StudentBorderPresenter> {
        /**
         * Called before onBorderDataLoaded with the border type the server keeps.
         */
        void setBorderType(int borderType);

        void onBorderDataLoaded(List<StudentBorderEntity.SubjectTaskBorderEntity> borders);

        /**
         * Receives load failures, whether the server refused or the request failed; save failures
         * go to onError instead.
         */
        void showLoadError(String message);

        void onSaveSuccess(String message);

        void onError(String message);
    }

    interface StudentBorderPresenter extends BasePresenter<StudentBorderView> {
        /**
         * gradeId is used only when loading; a save sends the border type and the borders without
         * it.
         */
        void loadStudentBorder(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId, int subjectId, List<StudentBorderParam.TaskInfo> taskInfos);

        void saveStudentBorder(long teacherId, long schoolId, String examNo, int configPlatform, int subjectId, int borderType, List<SaveStudentBorderParam.SubjectTaskBorder> borders);

        void release();
    }
}
