package com.belderen.teacher.customreport.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.customreport.entity.StudentInfo;

import java.util.List;

/**
 * 学生选择契约
 */

public interface StudentSelectContract {
    /**
     * Load, save and export failures each have their own callback, so the view can report them
     * apart.
     */
    interface StudentSelectView extends BaseView<StudentSelectPresenter> {
        void showStudentsForSelect(List<StudentInfo> students);

        void showLoadError(String msg);

        void showSaveError(String msg);

        void showExportError(String msg);

        void showLoadedStudents(List<StudentInfo> selectedStudents);

        void setLoading(boolean isLoading);

        void showSelectedStudents(List<StudentInfo> selectedStudents);

        void showNotice(String msg);

        void showAllStudents(List<StudentInfo> students);
    }

    interface StudentSelectPresenter extends BasePresenter<StudentSelectView> {

        void exportSummary(String examNo, long schoolObjectId, List<Long> groupIdList, String studentId);

        void exportClassSummary(String examNo, long schoolObjectId, List<Long> groupIdList, String classname);

        void exportBasic(String examNo, long schoolId, List<Long> groupIdList, String studentId);

        void exportRank(String examNo, long schoolId, List<Long> groupIdList, int reportType, int subjectId, double minValue, double maxValue);

        void exportScore(String examNo, long schoolId, List<Long> groupIdList, int reportType, int subjectId, double minValue, double maxValue);

        void exportDetail(String examNo, long schoolId, List<Long> groupIdList, String studentId, int reportType, int reportId);

        /**
         * Unlike the other exports, this one is paged by pageIndex and pageSize and is keyed by
         * evaluateNo instead of examNo.
         */
        void exportFullReport(String evaluateNo, long schoolObjectId, List<Long> groupObjects, int reportTemplateObjectId, int showNeverExamSubjectEnum, double minValue, double maxValue, int pageIndex, int pageSize);

        /**
         * Takes the same filters as exportScore but has no paging.
         */
        void exportSubjectRank(String evaluateNo, long schoolObjectId, List<Long> groupObjects, int reportTemplateObjectId, int showNeverExamSubjectEnum, double minValue, double maxValue);
    }
}
