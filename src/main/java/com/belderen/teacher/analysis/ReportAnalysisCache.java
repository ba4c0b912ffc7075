package com.belderen.teacher.analysis;

import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;

import java.util.List;

public class ReportAnalysisCache {
    private List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseInfos;
    private List<CriticalRecordInfo> criticalRecords;
    private List<SmallExerciseScoreNoInfo> smallExerciseScoreNos;
    private List<ScoreRankSubjectInfo> scoreRankSubjects;
    private List<ExerciseTypeRecordInfo> exerciseTypeRecords;
    private List<KnowledgeRecordInfo> knowledgeRecords;
    private List<ReachLineRecordInfo> reachLineRecords;
    private List<GradingScoreInfo> gradingScores;
    private List<GradingScoreSubjectInfo> gradingScoreSubjects;
    private List<StudentDistributionSegmentInfo> studentDistributionSegments;
    /**
     * Created when the class is initialized, so getInstance returns this object from its first
     * call on.
     */
    private static ReportAnalysisCache instance = new ReportAnalysisCache();

    /**
     * The constructor is private so that the only instance is the one held in instance.
     */
    private ReportAnalysisCache() {

    }

    /**
     * Returns the shared object, creating it first if the static field is null.
     */
    public static ReportAnalysisCache getInstance() {
        if (instance == null) {
            instance = new ReportAnalysisCache();
        }
        return instance;
    }

    /**
     * Every setter stores the reference it is given without copying, so the caller's list and the
     * cached list are one object.
     */
    public void setKnowledgeRecords(List<KnowledgeRecordInfo> knowledgeRecordAnalysisInfoList) {
        this.knowledgeRecords = knowledgeRecordAnalysisInfoList;
    }

    public void setReachLineRecords(List<ReachLineRecordInfo> reachLineRecordAnalysisInfoList) {
        this.reachLineRecords = reachLineRecordAnalysisInfoList;
    }

    public void setScoreRankSubjects(List<ScoreRankSubjectInfo> scoreRankSubjectAnalysisInfoList) {
        this.scoreRankSubjects = scoreRankSubjectAnalysisInfoList;
    }

    public void setSmallExerciseScoreNos(List<SmallExerciseScoreNoInfo> smallExerciseScoreNoAnalysisInfoList) {
        this.smallExerciseScoreNos = smallExerciseScoreNoAnalysisInfoList;
    }

    public void setStudentDistributionSegments(List<StudentDistributionSegmentInfo> studentDistributionSegmentAnalysisInfoList) {
        this.studentDistributionSegments = studentDistributionSegmentAnalysisInfoList;
    }

    /**
     * Empties the list before dropping it, so any caller still holding it now sees it empty. That
     * includes a caller that got it from getCriticalRecords or passed it to setCriticalRecords.
     * Calling this again, or before any set, does nothing.
     */
    public void clearCriticalRecords() {
        if (criticalRecords != null) {
            // If the stored list does not support clear, such as one from List.of, the exception
            // propagates and the field keeps its reference.
            criticalRecords.clear();
            criticalRecords = null;
        }
    }

    public void clearExerciseInfos() {
        if (exerciseInfos != null) {
            exerciseInfos.clear();
            exerciseInfos = null;
        }
    }

    public void clearExerciseTypeRecords() {
        if (exerciseTypeRecords != null) {
            exerciseTypeRecords.clear();
            exerciseTypeRecords = null;
        }
    }

    public void clearGradingScores() {
        if (gradingScores != null) {
            gradingScores.clear();
            gradingScores = null;
        }
    }

    public void clearGradingScoreSubjects() {
        if (gradingScoreSubjects != null) {
            gradingScoreSubjects.clear();
            gradingScoreSubjects = null;
        }
    }

    public void clearKnowledgeRecords() {
        if (knowledgeRecords != null) {
            knowledgeRecords.clear();
            knowledgeRecords = null;
        }
    }

    public void clearReachLineRecords() {
        if (reachLineRecords != null) {
            reachLineRecords.clear();
            reachLineRecords = null;
        }
    }

    public void clearScoreRankSubjects() {
        if (scoreRankSubjects != null) {
            scoreRankSubjects.clear();
            scoreRankSubjects = null;
        }
    }

    public void clearSmallExerciseScoreNos() {
        if (smallExerciseScoreNos != null) {
            smallExerciseScoreNos.clear();
            smallExerciseScoreNos = null;
        }
    }

    public void clearStudentDistributionSegments() {
        if (studentDistributionSegments != null) {
            studentDistributionSegments.clear();
            studentDistributionSegments = null;
        }
    }

    /**
     * Like every getter here, returns null before the matching setter runs and after the matching
     * clear method, so readers must check for null.
     */
    public List<CriticalRecordInfo> getCriticalRecords() {
        return criticalRecords;
    }

    public List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> getExerciseInfos() {
        return exerciseInfos;
    }

    public List<ExerciseTypeRecordInfo> getExerciseTypeRecords() {
        return exerciseTypeRecords;
    }

    public List<GradingScoreInfo> getGradingScores() {
        return gradingScores;
    }

    public List<GradingScoreSubjectInfo> getGradingScoreSubjects() {
        return gradingScoreSubjects;
    }

    public List<KnowledgeRecordInfo> getKnowledgeRecords() {
        return knowledgeRecords;
    }

    public List<ReachLineRecordInfo> getReachLineRecords() {
        return reachLineRecords;
    }

    public List<ScoreRankSubjectInfo> getScoreRankSubjects() {
        return scoreRankSubjects;
    }

    public List<SmallExerciseScoreNoInfo> getSmallExerciseScoreNos() {
        return smallExerciseScoreNos;
    }

    public List<StudentDistributionSegmentInfo> getStudentDistributionSegments() {
        return studentDistributionSegments;
    }

    /**
     * Passing null makes the getter return null, as clearCriticalRecords does, but leaves the old
     * list's contents untouched.
     */
    public void setCriticalRecords(List<CriticalRecordInfo> criticalRecordAnalysisInfoList) {
        this.criticalRecords = criticalRecordAnalysisInfoList;
    }

    public void setExerciseInfos(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseInfoList) {
        this.exerciseInfos = exerciseInfoList;
    }

    public void setExerciseTypeRecords(List<ExerciseTypeRecordInfo> exerciseTypeRecordAnalysisInfoList) {
        this.exerciseTypeRecords = exerciseTypeRecordAnalysisInfoList;
    }

    public void setGradingScores(List<GradingScoreInfo> gradingScoreInfoList) {
        this.gradingScores = gradingScoreInfoList;
    }

    public void setGradingScoreSubjects(List<GradingScoreSubjectInfo> gradingScoreSubjectAnalysisInfoList) {
        this.gradingScoreSubjects = gradingScoreSubjectAnalysisInfoList;
    }
}
