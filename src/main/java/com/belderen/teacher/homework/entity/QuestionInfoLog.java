/*
 * Records a student's answer to one question: the score, text answer, photo keys, question id and
 * index, scoring mode, and flags for not-done and objective questions. A question can nest
 * second-level questions as a list of the same type. Unlike QuestionLogInfosEntity it has no
 * derived checks on its child list, so callers must handle null themselves.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionInfoLog implements Serializable {

    private float judgeScore;//分数
    /**
     * Recursive child list; it may be null or empty, and each child can hold its own children, so
     * a walk over it needs a null check at every level.
     */
    private List<QuestionInfoLog> littleQuestionInfoLogs;//小题 列表（二级题）
    private List<String> photoKey;//图片列表
    private long questionId;//小题Id
    private String questionIndexNo;//小题索引
    private int scoringMode; //评分方式
    /**
     * Text form of the answer, kept alongside photoKey; nothing here requires either to be set.
     */
    private String userAnswer; //答案 文本形式
    private boolean isNotDo;//是否未做
    private boolean isObjective;//是否客观题

    public float getJudgeScore() {
        return judgeScore;
    }

    public List<QuestionInfoLog> getLittleQuestionInfoLogs() {
        return littleQuestionInfoLogs;
    }

    public List<String> getPhotoKey() {
        return photoKey;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionIndexNo() {
        return questionIndexNo;
    }

    public int getScoringMode() {
        return scoringMode;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public boolean isNotDo() {
        return isNotDo;
    }

    public boolean isObjective() {
        return isObjective;
    }

    public void setJudgeScore(float judgeScore) {
        this.judgeScore = judgeScore;
    }

    public void setLittleQuestionInfoLogs(List<QuestionInfoLog> littleQuestionInfoLogs) {
        this.littleQuestionInfoLogs = littleQuestionInfoLogs;
    }

    public void setNotDo(boolean notDo) {
        isNotDo = notDo;
    }

    public void setObjective(boolean objective) {
        isObjective = objective;
    }

    public void setPhotoKey(List<String> photoKey) {
        this.photoKey = photoKey;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionIndexNo(String questionIndexNo) {
        this.questionIndexNo = questionIndexNo;
    }

    public void setScoringMode(int scoringMode) {
        this.scoringMode = scoringMode;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
