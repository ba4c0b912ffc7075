/*
 * Holds a class homework report: averages for difficulty and for objective, subjective and total
 * score rates, a step value, a total head count, a score distribution list and a ranked student
 * list. Two static nested beans, ScoreDistributsBean and TaskStudentInfosBean, describe the list
 * entries. All members are plain fields whose getters and setters store values unchanged.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * 班级作业report
 */
public class ClassHomeworkReportEntity {

    /**
     * 难易度
     */
    private float avgDrgee;
    /**
     * 班级作业客观题分析 平均得分率
     */
    private int avgObjectScoreRate;
    /**
     * 班级作业 主观题平均得分率
     */
    private int avgSubjectScoreRate;
    /**
     * 班级作业总平均得分率
     */
    private int avgTotalScoreRate;
    /**
     * 作业得分分布
     */
    private List<ScoreDistributsBean> scoreDistributs;
    /**
     * 步长
     */
    private int step;
    /**
     * 学生成绩列表
     */
    private List<TaskStudentInfosBean> taskStudentInfos;
    /**
     * 总人数
     */
    private int totalNumber;

    /**
     * This is the only float in the report. The score-rate fields are ints, so they hold whole
     * numbers only, and a rate such as 72.5 cannot be stored in them.
     */
    public float getAvgDrgee() {
        return avgDrgee;
    }

    public int getAvgObjectScoreRate() {
        return avgObjectScoreRate;
    }

    public int getAvgSubjectScoreRate() {
        return avgSubjectScoreRate;
    }

    public int getAvgTotalScoreRate() {
        return avgTotalScoreRate;
    }

    /**
     * Lists are kept and returned by reference, so the caller and this report share the same list
     * instance.
     */
    public List<ScoreDistributsBean> getScoreDistributs() {
        return scoreDistributs;
    }

    /**
     * Stored as given; nothing here ties it to the ranges in scoreDistributs.
     */
    public int getStep() {
        return step;
    }

    public List<TaskStudentInfosBean> getTaskStudentInfos() {
        return taskStudentInfos;
    }

    /**
     * Set independently of taskStudentInfos, so it need not equal that list's size.
     */
    public int getTotalNumber() {
        return totalNumber;
    }

    public void setAvgDrgee(float avgDrgee) {
        this.avgDrgee = avgDrgee;
    }

    public void setAvgObjectScoreRate(int avgObjectScoreRate) {
        this.avgObjectScoreRate = avgObjectScoreRate;
    }

    public void setAvgSubjectScoreRate(int avgSubjectScoreRate) {
        this.avgSubjectScoreRate = avgSubjectScoreRate;
    }

    public void setAvgTotalScoreRate(int avgTotalScoreRate) {
        this.avgTotalScoreRate = avgTotalScoreRate;
    }

    public void setScoreDistributs(List<ScoreDistributsBean> scoreDistributs) {
        this.scoreDistributs = scoreDistributs;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTaskStudentInfos(List<TaskStudentInfosBean> taskStudentInfos) {
        this.taskStudentInfos = taskStudentInfos;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }


    /**
     * One range of the score distribution: a start and end score rate and how many students fall
     * in it. The setters check nothing, so start may exceed end if given that way.
     */
    public static class ScoreDistributsBean {

        private int endScoreRate;
        private int startScoreRate;
        private int totalStudents;

        public int getEndScoreRate() {
            return endScoreRate;
        }

        public int getStartScoreRate() {
            return startScoreRate;
        }

        public int getTotalStudents() {
            return totalStudents;
        }

        public void setEndScoreRate(int endScoreRate) {
            this.endScoreRate = endScoreRate;
        }

        public void setStartScoreRate(int startScoreRate) {
            this.startScoreRate = startScoreRate;
        }

        public void setTotalStudents(int totalStudents) {
            this.totalStudents = totalStudents;
        }
    }

    /**
     * One student's row in the report: name, rank, total score rate and an int upOrDown value, all
     * stored as given.
     */
    public static class TaskStudentInfosBean {

        private String name;
        private int scoreRank;
        private int totalScoreRate;
        private int upOrDown;

        public String getName() {
            return name;
        }

        public int getScoreRank() {
            return scoreRank;
        }

        public int getTotalScoreRate() {
            return totalScoreRate;
        }

        public int getUpOrDown() {
            return upOrDown;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScoreRank(int scoreRank) {
            this.scoreRank = scoreRank;
        }

        public void setTotalScoreRate(int totalScoreRate) {
            this.totalScoreRate = totalScoreRate;
        }

        public void setUpOrDown(int upOrDown) {
            this.upOrDown = upOrDown;
        }
    }
}
