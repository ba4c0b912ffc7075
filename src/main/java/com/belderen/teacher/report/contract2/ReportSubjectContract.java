/*
 * Subject-module contract for a report: the presenter loads subjects, majors or both for an exam,
 * with flags for all subjects and for comprehensive subjects. The view shows the combined
 * subject-and-major list, a status id, a loading flag, an error or a warning.
 */
package com.belderen.teacher.report.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;

import java.util.List;

/**
 * 报告学科模块
 */
public interface ReportSubjectContract {
    interface View2 {
        /**
         * 展示相关的学科信息和专业信息
         */
        void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> data);

        /**
         * 展示状态
         */
        void showStatus(int subjectId);

        /**
         * 展示错误信息
         */
        void showSubjectError(String msg);

        /**
         * 展示警告信息
         */
        void showSubjectWarning(String msg);

        /**
         * 展示加载状态
         */
        void showLoading(boolean tag);

    }

    /**
     * Plain interface wired through attachView with a non-null view; the view side declares no
     * bind method and no setPresenter.
     */
    interface Presenter {

        /**
         * 根据组合加载专业信息
         */
        void loadMajorList(long schoolId, String examNo);

        /**
         * 展示学科信息
         */
        void selectSubject(String examNo);

        /**
         * 加载任务班级信息
         */
        void loadSubjectsAndMajors(String examNo, boolean allSubject, boolean comprehensive);

        /**
         * 加载任务学科和班级
         *
         * @param comprehensive
         */
        void loadSubjects(String examNo, boolean allSubject, boolean comprehensive);


        void detachView();

        void attachView(@NonNull View2 view);
    }
}
