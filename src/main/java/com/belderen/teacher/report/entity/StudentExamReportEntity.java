/*
 * Holds one student's exam result summary: overall score, paper total, grade and group averages,
 * student count, a weak subject name and a per-subject breakdown list. The nested
 * SubjectScoreEntity pairs the student's score with a group score for one subject and task.
 * GroupScoreEntity carries the same score and subject fields without the task id. All values are
 * plain stored fields, so averages and counts arrive precomputed and are never checked against
 * each other here.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentExamReportEntity extends ResponseEntity<StudentExamReportEntity> {

    private double gradeAverage;
    private double groupAverage;
    /**
     * Primitive boolean, so an unset value reads as false.
     */
    private boolean allPublish;
    private double studentScore;
    /**
     * Null until set; each element is one subject's scores, kept in the order supplied.
     */
    private List<SubjectScoreEntity> subjectScores;
    private double totalScore;
    /**
     * Reads 0 when unset, so any division by this count must guard against zero.
     */
    private int totalStudentCount;
    /**
     * May be null when no subject name was supplied; stored as given.
     */
    private String weakSubjectName;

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
     * One subject's row: the student's score beside the group's score for that subject, plus the
     * owning task id.
     */
    public static class SubjectScoreEntity {

        private double groupScore;
        private double studentScore;
        private int subjectId;
        private String subjectName;
        /**
         * Primitive long, so a missing task id reads as 0.
         */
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
     * Same four fields as SubjectScoreEntity minus taskId. The two types share no supertype, so
     * values must be copied field by field to move between them.
     */
    public static class GroupScoreEntity {

        private double groupScore;

        private double studentScore;

        private int subjectId;

        private String subjectName;

        public double getGroupScore() {
            return groupScore;
        }

        public void setGroupScore(double groupScore) {
            this.groupScore = groupScore;
        }

        public double getStudentScore() {
            return studentScore;
        }

        public void setStudentScore(double studentScore) {
            this.studentScore = studentScore;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

    }
}
