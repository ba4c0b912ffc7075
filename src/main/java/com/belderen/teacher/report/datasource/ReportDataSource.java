package com.belderen.teacher.report.datasource;

import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.report.entity.ReportOverviewEntity;

import java.util.List;

/**
 * In-memory hand-over of a loaded report's lists: the overview screens set them, the detail
 * screens and dialogs they open read them.
 */
public class ReportDataSource {
    private static ReportDataSource instance;

    private List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> subjectGroupStudentLevelList;
    private List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> concernedStudents;
    private List<GroupStudentAnalysisEntity.SwingStudentsEntity> swingStudents;
    private List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> subjectAdmissionInfos;
    private List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises;
    private List<ReportOverviewEntity.SubjectOverviewEntity> subjectOverviewList;

    public static ReportDataSource getInstance() {
        if (instance == null) {
            instance = new ReportDataSource();
        }
        return instance;
    }

    public List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> getSubjectGroupStudentLevelList() {
        return subjectGroupStudentLevelList;
    }

    public void setSubjectGroupStudentLevelList(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> list) {
        this.subjectGroupStudentLevelList = list;
    }

    public List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> getConcernedStudents() {
        return concernedStudents;
    }

    public void setConcernedStudents(List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> students) {
        this.concernedStudents = students;
    }

    public List<GroupStudentAnalysisEntity.SwingStudentsEntity> getSwingStudents() {
        return swingStudents;
    }

    public void setSwingStudents(List<GroupStudentAnalysisEntity.SwingStudentsEntity> students) {
        this.swingStudents = students;
    }

    public List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> getSubjectAdmissionInfos() {
        return subjectAdmissionInfos;
    }

    public void setSubjectAdmissionInfos(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> infos) {
        this.subjectAdmissionInfos = infos;
    }

    public List<GradeExamReportEntity.SubjectExerciseEntity> getSubjectExercises() {
        return subjectExercises;
    }

    public void setSubjectExercises(List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises) {
        this.subjectExercises = subjectExercises;
    }

    public List<ReportOverviewEntity.SubjectOverviewEntity> getSubjectOverviewList() {
        return subjectOverviewList;
    }

    public void setSubjectOverviewList(List<ReportOverviewEntity.SubjectOverviewEntity> subjectOverviewList) {
        this.subjectOverviewList = subjectOverviewList;
    }
}
