/*
 * Lists the questions whose score weights can be edited for an exam report, with an
 * ownEditPermission flag carried alongside. Each QuestionEntity pairs payload fields such as the
 * question id, names, subject and total score with a nullable weighting factor and a checked flag
 * for selection. All methods are plain accessors, so nothing here computes a weighted score.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ReportWeightScoreSettingEntity extends ResponseEntity<ReportWeightScoreSettingEntity> {


    /**
     * ownEditPermission : true
     * questionDetailList : [{"objName":"选择","questionId":250644680,"questionName":"11","questionTypeName":"客观题","subjectCode":1,"subjectName":"语文","totalScore":3}]
     */

    private boolean ownEditPermission;
    /**
     * The getter returns the same list the setter stored, or null if it was never set.
     */
    private List<QuestionEntity> questionDetailList;

    public List<QuestionEntity> getQuestionDetailList() {
        return questionDetailList;
    }


    public boolean isOwnEditPermission() {
        return ownEditPermission;
    }

    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    public void setQuestionDetailList(List<QuestionEntity> questionDetailList) {
        this.questionDetailList = questionDetailList;
    }

    public static class QuestionEntity {
        /**
         * objName : 选择
         * questionId : 250644680
         * questionName : 11
         * questionTypeName : 客观题
         * subjectCode : 1
         * subjectName : 语文
         * totalScore : 3.0
         */

        private String objName;
        /**
         * A long, so ids beyond the int range still fit; the sample value 250644680 would fit
         * either type.
         */
        private long questionId;
        private String questionName;
        private String questionTypeName;
        private int subjectCode;
        private String subjectName;
        /**
         * A double, so fractional marks survive; the sample shows 3.0.
         */
        private double totalScore;
        /**
         * Absent from the payload sample, so it is null until a caller sets it; multiplying it
         * with totalScore without a null check throws NullPointerException on unboxing.
         */
        private Double weightedFactor;
        /**
         * Starts false and changes only through setChecked; unlike the threshold entities the
         * field has no is prefix, though the getter is still isChecked.
         */
        private boolean checked;

        public String getObjName() {
            return objName;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getQuestionName() {
            return questionName;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public int getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public Double getWeightedFactor() {
            return weightedFactor;
        }


        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public void setWeightedFactor(Double weightedFactor) {
            this.weightedFactor = weightedFactor;
        }
    }
}
