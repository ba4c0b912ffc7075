/*
 * Holds the option statistics for a combination choice question as read from a response. Each
 * answer entry carries a student answer string, how many students gave it, its rate and a
 * correctness flag. The outer object adds an overall rate and the total number of students. All
 * members are plain fields behind getters and setters, with no derived values.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 文件描述：组合选择题选项统计实体类
 */
public class CombinationOptionAnalysisEntity extends ResponseEntity<CombinationOptionAnalysisEntity> {


    /**
     * Null until set; the entity does not check it against totalStudentNum.
     */
    private List<AnswerAnalysis> answerAnalysis;
    private double totalRate;
    private int totalStudentNum;

    public List<AnswerAnalysis> getAnswerAnalysis() {
        return answerAnalysis;
    }

    public void setAnswerAnalysis(List<AnswerAnalysis> answerAnalysis) {
        this.answerAnalysis = answerAnalysis;
    }

    public double getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(double totalRate) {
        this.totalRate = totalRate;
    }

    public int getTotalStudentNum() {
        return totalStudentNum;
    }

    public void setTotalStudentNum(int totalStudentNum) {
        this.totalStudentNum = totalStudentNum;
    }

    /**
     * Statistics for one distinct student answer.
     */
    public static class AnswerAnalysis {
        private double rate;
        /**
         * Boxed, so it stays null when the value is absent; unboxing it into a boolean would then
         * throw.
         */
        private Boolean rightAnswer;
        private String studentAnswer;
        private int studentNum;

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public Boolean getRightAnswer() {
            return rightAnswer;
        }

        public void setRightAnswer(Boolean rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }
    }
}
