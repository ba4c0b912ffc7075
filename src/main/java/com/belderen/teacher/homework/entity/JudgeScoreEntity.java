/*
 * Records one student's result on one question of one exercise book: the score, the typed answer
 * and the answer images.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 得分情况
 */

public class JudgeScoreEntity implements Serializable {

    //题Id
    private long questionId;

    //答题图片
    private List<String> answerImgs;

    //练习册Id
    private long exerciseId;

    //得分
    private Float score;

    /**
     * A free-text answer held alongside the image list; either may be null.
     */
    private String userAnswer;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setAnswerImgs(List<String> answerImgs) {
        this.answerImgs = answerImgs;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
