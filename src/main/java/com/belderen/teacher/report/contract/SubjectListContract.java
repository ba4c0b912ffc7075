/*
 * Pairs a subject-list view with a presenter that loads a teacher's subjects, or the exam subjects
 * for a teacher and subject. Unlike the other contracts it extends no base interface, so it
 * declares setPresenter, attachView and release itself.
 */
package com.belderen.teacher.report.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.report.entity.SubjectEntity;

import java.util.List;

public interface SubjectListContract {

    interface SubjectListView {
        /**
         * 展示已做科目列表
         */
        void showSubjects(List<SubjectEntity> subjectList);

        /**
         * 科目加载出错
         */
        void showError(String msg);

        void setPresenter(SubjectListPresenter presenter);

    }

    interface SubjectListPresenter {
        /**
         * 加载老师已做科目
         */
        void loadSubjects(long teacherId);

        /**
         * 加载考试科目列表
         */
        void loadExamSubjects(long teacherId, int subject, String subjectName);

        void attachView(@NonNull SubjectListView view);

        void release();
    }
}
