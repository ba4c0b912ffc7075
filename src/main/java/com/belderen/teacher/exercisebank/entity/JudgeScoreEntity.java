/*
 * Records how one question in one exercise was judged: the ids of both, the score, the user's text
 * answer and a list of answer image strings.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class JudgeScoreEntity implements Serializable {
    private List<String> answerImgs;
    private long exerciseId;
    private long questionId;
    /**
     * A boxed Float, so it can be null when no score was set, unlike the long ids, which default
     * to 0.
     */
    private Float score;
    private String userAnswer;

    public long getExerciseId() {
        return exerciseId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public Float getScore() {
        return score;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setAnswerImgs(List<String> answerImgs) {
        this.answerImgs = answerImgs;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
