/*
 * Holds a student's exam report summary: overall score figures, a student count, a weak subject
 * name, a publish flag and a list of per-subject scores. The class and its nested types only store
 * values, and nothing computes the averages or checks that studentScore stays within totalScore.
 * Numeric fields are primitive doubles and ints, so unset values read as 0.0 or 0 rather than
 * null.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentExamReportEntity extends ResponseEntity<StudentExamReportEntity> {

    private double totalScore;
    private String weakSubjectName;
    /**
     * Defaults to false and is read through isAllPublish.
     */
    private boolean allPublish;
    /**
     * gradeAverage, groupAverage and studentScore sit side by side but are never compared here; a
     * studentScore of 95.0 with a totalScore of 90.0 is kept as given.
     */
    private double gradeAverage;
    private double groupAverage;
    private double studentScore;
    /**
     * Set on its own and not derived from subjectScores.
     */
    private int totalStudentCount;
    /**
     * The setter keeps the caller's list, so later changes to that list show through
     * getSubjectScores.
     */
    private List<SubjectScoreEntity> subjectScores;

    public double getGradeAverage() {
        return gradeAverage;
    }

    public double getGroupAverage() {
        return groupAverage;
    }

    public double getStudentScore() {
        return studentScore;
    }

    public List<SubjectScoreEntity> getSubjectScores() {
        return subjectScores;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getTotalStudentCount() {
        return totalStudentCount;
    }

    public String getWeakSubjectName() {
        return weakSubjectName;
    }

    public boolean isAllPublish() {
        return allPublish;
    }

    public void setAllPublish(boolean allPublish) {
        this.allPublish = allPublish;
    }

    public void setGradeAverage(double gradeAverage) {
        this.gradeAverage = gradeAverage;
    }

    public void setGroupAverage(double groupAverage) {
        this.groupAverage = groupAverage;
    }

    public void setStudentScore(double studentScore) {
        this.studentScore = studentScore;
    }

    public void setSubjectScores(List<SubjectScoreEntity> subjectScores) {
        this.subjectScores = subjectScores;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setTotalStudentCount(int totalStudentCount) {
        this.totalStudentCount = totalStudentCount;
    }

    public void setWeakSubjectName(String weakSubjectName) {
        this.weakSubjectName = weakSubjectName;
    }

    /**
     * One subject row with student and group scores, the subject id and name, and a long task id;
     * a row built without setters reads subjectId 0 and taskId 0.
     */
    public static class SubjectScoreEntity {

        private double groupScore;
        private double studentScore;
        private int subjectId;
        private String subjectName;
        private long taskId;

        public double getGroupScore() {
            return groupScore;
        }

        public double getStudentScore() {
            return studentScore;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setGroupScore(double groupScore) {
            this.groupScore = groupScore;
        }

        public void setStudentScore(double studentScore) {
            this.studentScore = studentScore;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }
    }


    /**
     * Has the same score, subject id and subject name fields as SubjectScoreEntity but no taskId,
     * and it is a separate type, so an instance of one cannot be assigned to the other.
     */
    public static class GroupScoreEntity {

        private double groupScore;
        private double studentScore;
        private int subjectId;
        private String subjectName;

        public double getGroupScore() {
            return groupScore;
        }

        public double getStudentScore() {
            return studentScore;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setGroupScore(double groupScore) {
            this.groupScore = groupScore;
        }

        public void setStudentScore(double studentScore) {
            this.studentScore = studentScore;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
