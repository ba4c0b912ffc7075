/*
 * Holds a weighting response for one exam task: the exam number, the task id, a subjectOrgan code
 * with its name, and a list of questions with scores and weighted factors. Besides the response
 * data, each question carries a checked flag that changes only through setChecked. Both classes
 * are plain holders with no logic, and references stay null until set.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class WeightScoreEntity extends ResponseEntity<WeightScoreEntity> {

    /**
     * Boxed Long, so an absent id stays null, unlike taskId, which defaults to 0.
     */
    private Long id;
    private String examNo;
    private long taskId;
    private int subjectOrgan;
    private String subjectOrganName;
    /**
     * Null when unset; the getter returns the stored list, so edits through it show up here.
     */
    private List<QuestionEntity> questionInfos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getSubjectOrgan() {
        return subjectOrgan;
    }

    public void setSubjectOrgan(int subjectOrgan) {
        this.subjectOrgan = subjectOrgan;
    }

    public String getSubjectOrganName() {
        return subjectOrganName;
    }

    public void setSubjectOrganName(String subjectOrganName) {
        this.subjectOrganName = subjectOrganName;
    }

    public List<QuestionEntity> getQuestionInfos() {
        return questionInfos;
    }

    public void setQuestionInfos(List<QuestionEntity> questionInfos) {
        this.questionInfos = questionInfos;
    }

    public static class QuestionEntity {

        private int questionType;
        private String questionTypeName;
        private String questionNo;
        private long questionId;
        /**
         * The field is read by isObjective() and written by setObjective(), so as a bean property
         * it is named objective.
         */
        private boolean isObjective;
        /**
         * Boxed Double, so a missing factor is null, and unboxing it into a double would throw
         * NullPointerException; totalScore is primitive and defaults to 0.0.
         */
        private Double weightedFactor;
        private double totalScore;
        /**
         * Tied to no other field; it starts false and only setChecked changes it.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public boolean isObjective() {
            return isObjective;
        }

        public void setObjective(boolean objective) {
            isObjective = objective;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public Double getWeightedFactor() {
            return weightedFactor;
        }

        public void setWeightedFactor(Double weightedFactor) {
            this.weightedFactor = weightedFactor;
        }
    }
}
