/*
 * Report data for one class's homework: a total count, average rates, one row per student and
 * score-band counts. It only stores values. Nothing checks that the bands, step and totals agree,
 * so whoever fills it must keep them consistent. The nested beans are static, so they can be
 * created without a report instance.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * <p>Summary:班级作业报告</p>
 */

public class ClassHomeworkReportEntity {
    /**
     * student info
     * name\TotalScoreRate\ScoreRank\UpOrDown
     * <p>
     * ScoreDistributs
     * startScoreRate\endScoreRate\TotalStudents
     */
    private int totalNumber;
    /**
     * The averages are ints, while avgDrgee is a float. All are stored by the setters exactly as
     * given.
     */
    private int avgTotalScoreRate;
    private int avgObjectScoreRate;
    private int avgSubjectScoreRate;
    private float avgDrgee;
    private int step;//每段的分数

    /**
     * One row per student, each with a name, total score rate, rank and an up-or-down value.
     */
    private List<TaskStudentInfosBean> taskStudentInfos;
    /**
     * Score bands, each with a start rate, an end rate and the student count in that band.
     */
    private List<ScoreDistributsBean> scoreDistributs;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getAvgTotalScoreRate() {
        return avgTotalScoreRate;
    }

    public void setAvgTotalScoreRate(int avgTotalScoreRate) {
        this.avgTotalScoreRate = avgTotalScoreRate;
    }

    public int getAvgObjectScoreRate() {
        return avgObjectScoreRate;
    }

    public void setAvgObjectScoreRate(int avgObjectScoreRate) {
        this.avgObjectScoreRate = avgObjectScoreRate;
    }

    public int getAvgSubjectScoreRate() {
        return avgSubjectScoreRate;
    }

    public void setAvgSubjectScoreRate(int avgSubjectScoreRate) {
        this.avgSubjectScoreRate = avgSubjectScoreRate;
    }

    public float getAvgDrgee() {
        return avgDrgee;
    }

    public void setAvgDrgee(float avgDrgee) {
        this.avgDrgee = avgDrgee;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public List<TaskStudentInfosBean> getTaskStudentInfos() {
        return taskStudentInfos;
    }

    public void setTaskStudentInfos(List<TaskStudentInfosBean> taskStudentInfos) {
        this.taskStudentInfos = taskStudentInfos;
    }

    public List<ScoreDistributsBean> getScoreDistributs() {
        return scoreDistributs;
    }

    public void setScoreDistributs(List<ScoreDistributsBean> scoreDistributs) {
        this.scoreDistributs = scoreDistributs;
    }

    /**
     * 学生的各项信息
     */
    public static class TaskStudentInfosBean {
        private String name;
        private int totalScoreRate;
        private int scoreRank;
        /**
         * Stored as given. This class gives no meaning to particular values.
         */
        private int upOrDown;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotalScoreRate() {
            return totalScoreRate;
        }

        public void setTotalScoreRate(int totalScoreRate) {
            this.totalScoreRate = totalScoreRate;
        }

        public int getScoreRank() {
            return scoreRank;
        }

        public void setScoreRank(int scoreRank) {
            this.scoreRank = scoreRank;
        }

        public int getUpOrDown() {
            return upOrDown;
        }

        public void setUpOrDown(int upOrDown) {
            this.upOrDown = upOrDown;
        }
    }

    /**
     * 分数段
     */
    public static class ScoreDistributsBean {
        /**
         * Band bounds. This class does not require start to be below end, or the gap to equal the
         * report's step.
         */
        private int startScoreRate;
        private int endScoreRate;
        /**
         * Number of students counted in this band.
         */
        private int totalStudents;

        public int getStartScoreRate() {
            return startScoreRate;
        }

        public void setStartScoreRate(int startScoreRate) {
            this.startScoreRate = startScoreRate;
        }

        public int getEndScoreRate() {
            return endScoreRate;
        }

        public void setEndScoreRate(int endScoreRate) {
            this.endScoreRate = endScoreRate;
        }

        public int getTotalStudents() {
            return totalStudents;
        }

        public void setTotalStudents(int totalStudents) {
            this.totalStudents = totalStudents;
        }
    }
}
