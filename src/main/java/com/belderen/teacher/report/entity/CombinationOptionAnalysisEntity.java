/*
 * Response payload summarising answers to a combination-option question: an overall rate, a total
 * student count, and a list of AnswerAnalysis entries, each holding an answer string with its
 * rate, student count and correctness flag. No field is computed from another, so totals and
 * per-answer counts stay consistent only if whoever fills them keeps them so.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class CombinationOptionAnalysisEntity extends ResponseEntity<CombinationOptionAnalysisEntity> {

    private double totalRate;
    private int totalStudentNum;
    private List<AnswerAnalysis> answerAnalysis;

    public List<AnswerAnalysis> getAnswerAnalysis() {
        return answerAnalysis;
    }

    public double getTotalRate() {
        return totalRate;
    }

    public int getTotalStudentNum() {
        return totalStudentNum;
    }

    public void setAnswerAnalysis(List<AnswerAnalysis> answerAnalysis) {
        this.answerAnalysis = answerAnalysis;
    }

    public void setTotalRate(double totalRate) {
        this.totalRate = totalRate;
    }

    public void setTotalStudentNum(int totalStudentNum) {
        this.totalStudentNum = totalStudentNum;
    }

    public static class AnswerAnalysis {

        private double rate;
        /**
         * Boxed Boolean, so it can be null besides true or false; getRightAnswer returns it as is,
         * and unboxing a null in a condition throws NullPointerException.
         */
        private Boolean rightAnswer;
        private String studentAnswer;
        private int studentNum;

        public double getRate() {
            return rate;
        }

        public Boolean getRightAnswer() {
            return rightAnswer;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setRightAnswer(Boolean rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }
    }
}
