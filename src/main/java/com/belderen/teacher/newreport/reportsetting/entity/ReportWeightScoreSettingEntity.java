/*
 * Holds per-question weighting data for a report: an edit-permission flag and a list of question
 * rows. Each row carries ids, display names, a full score and a weighting factor, and each also
 * has a boolean that callers set themselves. The class has only accessors, so no value is derived
 * or checked here.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * @desc ReportWeightScoreSettingEntity
 */
public class ReportWeightScoreSettingEntity extends ResponseEntity<ReportWeightScoreSettingEntity> {


    /**
     * 是否有权限修改权重分
     */
    private boolean ownEditPermission;

    /**
     * One entry per question. The getter returns this same list, so edits to it change the entity,
     * and it is null until set.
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

    /**
     * One question row. Its subject is stored on the row by code and name, so rows from several
     * subjects can share one flat list.
     */
    public static class QuestionEntity {
        /**
         * "objName": "单选题 1",
         */
        private String objName;
        /**
         * 小题编号
         */
        private long questionId;
        /**
         * "questionName": "第一题 1",
         */
        private String questionName;
        /**
         * "questionTypeName": "单项选择题",
         */
        private String questionTypeName;
        /**
         * 科目编码
         */
        private int subjectCode;

        /**
         * 科目名称
         */
        private String subjectName;

        /**
         * 总分
         */
        private double totalScore;
        /**
         * "weightedFactor": 1.5
         */
        private Double weightedFactor;
        /**
         * 权重分是否改变过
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

        /**
         * Primitive double, while weightedFactor is boxed, so a missing total reads 0.0 but a
         * missing factor stays null.
         */
        public double getTotalScore() {
            return totalScore;
        }

        /**
         * Can be null, and unboxing a null into a double throws NullPointerException, so check it
         * before doing arithmetic.
         */
        public Double getWeightedFactor() {
            return weightedFactor;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Nothing in setWeightedFactor touches this flag, so a caller that changes the factor has
         * to set it separately.
         */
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
