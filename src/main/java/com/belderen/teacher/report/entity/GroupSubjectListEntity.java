/*
 * Describes one group row of an overview. Identity, selection and the rate list have setters,
 * while each SubjectRatesEntity inside is read-only. A screen can build rows itself and toggle
 * check on them; nothing here computes a rate.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * One group (class) of a report overview with its rates per subject. groupId -1 is the whole
 * grade. check marks the groups chosen for the radar chart.
 */
public class GroupSubjectListEntity {
    /**
     * Primitive long, so an id that was never set reads as 0.
     */
    private long groupId;
    private String groupName;
    private boolean check;
    private List<SubjectRatesEntity> subjectRates;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SubjectRatesEntity> getSubjectRates() {
        return subjectRates;
    }

    /**
     * Stores the given list itself, so later changes through the caller's reference show here.
     */
    public void setSubjectRates(List<SubjectRatesEntity> subjectRates) {
        this.subjectRates = subjectRates;
    }

    /**
     * A group's figures in one subject. synthesis marks the combined (all subjects) column.
     * groupRate is the group's score rate as a fraction (0..1).
     */
    public static class SubjectRatesEntity {
        /**
         * subjectId and gradeOrderNum are ints and read as 0 when missing.
         */
        private int subjectId;
        private String subjectName;
        private boolean synthesis;
        private int gradeOrderNum;
        /**
         * groupAvgScore, compareScore, maxScore and minScore are separate stored values; nothing
         * here derives one from another.
         */
        private double groupAvgScore;
        private double compareScore;
        private double maxScore;
        private double minScore;
        /**
         * Plain doubles, so a missing rate reads as 0.0 and cannot be told apart from a true zero,
         * unlike the boxed rates of BestPassRateEntity, where null means not set.
         */
        private double excellentRate;
        private double goodRate;
        private double passRate;
        private double groupRate;
        /**
         * Null when no name was filled.
         */
        private String teacherNames;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public boolean isSynthesis() {
            return synthesis;
        }

        public int getGradeOrderNum() {
            return gradeOrderNum;
        }

        public double getGroupAvgScore() {
            return groupAvgScore;
        }

        public double getCompareScore() {
            return compareScore;
        }

        public double getMaxScore() {
            return maxScore;
        }

        public double getMinScore() {
            return minScore;
        }

        public double getExcellentRate() {
            return excellentRate;
        }

        public double getGoodRate() {
            return goodRate;
        }

        public double getPassRate() {
            return passRate;
        }

        public double getGroupRate() {
            return groupRate;
        }

        public String getTeacherNames() {
            return teacherNames;
        }
    }
}
