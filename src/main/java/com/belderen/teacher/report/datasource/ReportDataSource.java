/*
 * One process-wide object that holds report lists by reference. One screen sets them, and the
 * screens it opens read them later. Nothing is computed here, and a getter returns null until its
 * setter has been called.
 */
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
    /**
     * Created on the first call to getInstance, with no locking, and kept for as long as the class
     * is loaded. A list set here stays until another setter call replaces it.
     */
    private static ReportDataSource instance;

    /**
     * Every field here is null until its setter runs.
     */
    private List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> subjectGroupStudentLevelList;
    private List<GroupStudentAnalysisEntity.BorderStudentsEntity> borderStudents;
    private List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> concernedStudents;
    private List<GroupStudentAnalysisEntity.SwingStudentsEntity> swingStudents;
    private List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> subjectAdmissionInfos;
    private List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises;
    private List<GradeExamReportEntity.SubjectExerciseTypeEntity> subjectExerciseTypes;
    private List<GradeExamReportEntity.SubjectKnowledgePointEntity> subjectKnowledgePoints;
    private List<GradeExamReportEntity.ChartEntity> knowledgeChart;
    private List<GradeExamReportEntity.ChartEntity> typeChart;
    private List<GradeExamReportEntity.ChartEntity> exerciseChart;
    private List<ReportOverviewEntity.SubjectOverviewEntity> subjectOverviewList;

    /**
     * The instance is made on first use. Every later call returns that same object.
     */
    public static ReportDataSource getInstance() {
        if (instance == null) {
            instance = new ReportDataSource();
        }
        return instance;
    }

    /**
     * This is the same list the setter received, not a copy.
     */
    public List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> getSubjectGroupStudentLevelList() {
        return subjectGroupStudentLevelList;
    }

    public void setSubjectGroupStudentLevelList(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> list) {
        // The caller's list is stored as is, so later changes by either side are seen by both.
        this.subjectGroupStudentLevelList = list;
    }

    /**
     * Returns the list set by setBorderStudents, or null.
     */
    public List<GroupStudentAnalysisEntity.BorderStudentsEntity> getBorderStudents() {
        return borderStudents;
    }

    public void setBorderStudents(List<GroupStudentAnalysisEntity.BorderStudentsEntity> students) {
        // The list is stored by reference, so it replaces any earlier border list.
        this.borderStudents = students;
    }

    /**
     * Returns the list set by setConcernedStudents, or null.
     */
    public List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> getConcernedStudents() {
        return concernedStudents;
    }

    public void setConcernedStudents(List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> students) {
        // The list is stored by reference, not copied.
        this.concernedStudents = students;
    }

    public List<GroupStudentAnalysisEntity.SwingStudentsEntity> getSwingStudents() {
        // Returns the list set by setSwingStudents, or null.
        return swingStudents;
    }

    public void setSwingStudents(List<GroupStudentAnalysisEntity.SwingStudentsEntity> students) {
        this.swingStudents = students;
    }

    public List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> getSubjectAdmissionInfos() {
        // Returns the list set by setSubjectAdmissionInfos, or null.
        return subjectAdmissionInfos;
    }

    public void setSubjectAdmissionInfos(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> infos) {
        this.subjectAdmissionInfos = infos;
    }

    public List<GradeExamReportEntity.SubjectExerciseEntity> getSubjectExercises() {
        // Returns the list set by setSubjectExercises, or null.
        return subjectExercises;
    }

    public void setSubjectExercises(List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises) {
        this.subjectExercises = subjectExercises;
    }

    public List<ReportOverviewEntity.SubjectOverviewEntity> getSubjectOverviewList() {
        // Filled by setOverviewInfos, whose name differs from this field's.
        return subjectOverviewList;
    }

    public void setOverviewInfos(List<ReportOverviewEntity.SubjectOverviewEntity> subjectOverviewList) {
        // This is the only writer of subjectOverviewList. It keeps the list by reference.
        this.subjectOverviewList = subjectOverviewList;
    }

    public List<GradeExamReportEntity.SubjectExerciseTypeEntity> getSubjectExerciseTypes() {
        // Returns the list set by setSubjectExerciseTypes, or null.
        return subjectExerciseTypes;
    }

    public void setSubjectExerciseTypes(List<GradeExamReportEntity.SubjectExerciseTypeEntity> subjectExerciseTypes) {
        this.subjectExerciseTypes = subjectExerciseTypes;
    }

    public List<GradeExamReportEntity.SubjectKnowledgePointEntity> getSubjectKnowledgePoints() {
        // Returns the list set by setSubjectKnowledgePoints, or null.
        return subjectKnowledgePoints;
    }

    public void setSubjectKnowledgePoints(List<GradeExamReportEntity.SubjectKnowledgePointEntity> subjectKnowledgePoints) {
        this.subjectKnowledgePoints = subjectKnowledgePoints;
    }

    public List<GradeExamReportEntity.ChartEntity> getKnowledgeChart() {
        // knowledgeChart, typeChart and exerciseChart are three separate chart lists, each set on
        // its own.
        return knowledgeChart;
    }

    public void setKnowledgeChart(List<GradeExamReportEntity.ChartEntity> knowledgeChart) {
        this.knowledgeChart = knowledgeChart;
    }

    public List<GradeExamReportEntity.ChartEntity> getTypeChart() {
        // Returns the list set by setTypeChart, or null.
        return typeChart;
    }

    public void setTypeChart(List<GradeExamReportEntity.ChartEntity> typeChart) {
        this.typeChart = typeChart;
    }

    public List<GradeExamReportEntity.ChartEntity> getExerciseChart() {
        // Returns the list set by setExerciseChart, or null.
        return exerciseChart;
    }

    public void setExerciseChart(List<GradeExamReportEntity.ChartEntity> exerciseChart) {
        // The list is stored by reference, like every other setter here.
        this.exerciseChart = exerciseChart;
    }
}
