/*
 * Records one answer option's statistics in a class homework analysis: the option, how often it
 * was picked, whether it is right, a score rate and the students who picked it.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description :班级作业的选项分析
 */
public class AnswerAnalysisEntity implements Serializable {
    /**
     * 选项
     */
    private String choice;
    /**
     * 选次数
     */
    private int count;
    /**
     * 是否正确
     */
    private int isRight;
    /**
     * 选此选项得分率
     */
    private int scoreGrade;
    /**
     * 选此选项的学生列表
     */
    private ArrayList<StudentBaseEntity> userAnsewerInfos;

    public String getChoice() {
        return choice;
    }

    public int getCount() {
        return count;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getScoreGrade() {
        return scoreGrade;
    }

    /**
     * Returns the stored list itself, not a copy; no setter exists, so a new instance returns
     * null.
     */
    public ArrayList<StudentBaseEntity> getUserAnsewerInfos() {
        return userAnsewerInfos;
    }
}
