/*
 * Pairs a view that shows subjects, groups or an error with a presenter that loads them for an
 * exam and school. Unlike the other contracts here, it declares its own attach, detach and
 * setPresenter instead of extending the base interfaces.
 */
package com.belderen.teacher.customreport.contract;

import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity;
import com.belderen.teacher.newreport.report.entity.SubjectEntity;

import java.util.List;

/**
 * 加载科目分组数据
 */

public interface SubjectGroupContract {
    interface SubjectGroupView {
        void showSubjects(List<SubjectEntity> subjectEntities);

        void showGroups(List<GroupEntity> groupEntities);

        void showError(String msg);

        void setPresenter(SubjectGroupPresenter presenter);
    }

    interface SubjectGroupPresenter {
        void detach();

        void loadSubjects(String examNo, long schoolId);

        void attachView(SubjectGroupView view);

        void loadGroups(String examNo, long schoolId);
    }
}
