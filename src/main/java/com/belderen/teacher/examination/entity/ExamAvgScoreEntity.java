/*
 * Carries per-question score statistics as a response payload. It holds a list of StatisticsEntity
 * rows, and each row pairs one question number with the whole grade's mean and standard deviation
 * and with the teacher's own mean and standard deviation. The outer class extends ResponseEntity
 * typed with itself and adds only the list. Values are stored and read back unchanged; nothing is
 * computed here.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

//教师各题平均分信息
public class ExamAvgScoreEntity extends ResponseEntity<ExamAvgScoreEntity> {
    /**
     * Null until setGradeStatistics is called. The setter keeps the caller's list reference, so
     * later changes to that list show through the getter.
     */
    private List<StatisticsEntity> gradeStatistics;

    public List<StatisticsEntity> getGradeStatistics() {
        return gradeStatistics;
    }

    public void setGradeStatistics(List<StatisticsEntity> gradeStatistics) {
        this.gradeStatistics = gradeStatistics;
    }

    public static class StatisticsEntity {
        //年级平均分
        private double allAve;
        //年级标准差
        private double allSD;
        //题号
        private String questionNo;
        //老师平均分
        private double teacherAve;
        //老师标准差
        private double teacherSD;

        public double getAllAve() {
            return allAve;
        }

        public double getAllSD() {
            return allSD;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public double getTeacherAve() {
            return teacherAve;
        }

        public double getTeacherSD() {
            return teacherSD;
        }

        public void setAllAve(double allAve) {
            this.allAve = allAve;
        }

        public void setAllSD(double allSD) {
            this.allSD = allSD;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public void setTeacherAve(double teacherAve) {
            this.teacherAve = teacherAve;
        }

        public void setTeacherSD(double teacherSD) {
            this.teacherSD = teacherSD;
        }
    }

}
