/*
 * Request parameter for saving weight scores of one exam: it carries a record id, task id, exam
 * name and number, an int subject value, and a list of QuestionParam entries, each holding a
 * question's id, number, type name, objective flag, total score and weight factor. Values go in
 * only through setters, and the shown code offers a getter only for the question type name.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * @desc 保存权重
 */
public class SaveWeightScoreParam extends RequestParam {

    /**
     * Boxed Long, so it stays null when no id is set, whereas the primitive subjectOrgan defaults
     * to 0.
     */
    private Long id;
    private String taskId;
    private String examName;
    private String examNo;
    private int subjectOrgan;
    private List<QuestionParam> questionInfos;

    public void setId(Long id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setSubjectOrgan(int subjectOrgan) {
        this.subjectOrgan = subjectOrgan;
    }

    public void setQuestionInfos(List<QuestionParam> questionInfos) {
        this.questionInfos = questionInfos;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public static class QuestionParam {

        private long questionId;
        private boolean isObjective;
        private String questionNo;
        private String questionTypeName;
        private double totalScore;
        /**
         * Boxed Double, so an unset factor stays null, while the primitive totalScore defaults to
         * 0.0.
         */
        private Double weightedFactor;

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        /**
         * Stores into isObjective; the setter name drops the is prefix of the field.
         */
        public void setObjective(boolean objective) {
            isObjective = objective;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public void setWeightedFactor(Double weightedFactor) {
            this.weightedFactor = weightedFactor;
        }
    }
}
