/*
 * Sends the problem paper's int id with a float handleScore, so a fractional score such as 1.5 can
 * be given; nothing here bounds the score.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Handles a problem paper by giving it a score.
 */
public class SubmitProblemExamQuestionRecordParam extends RequestParam {

    private int id;
    private float handleScore;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getHandleScore() {
        return handleScore;
    }

    public void setHandleScore(float handleScore) {
        this.handleScore = handleScore;
    }
}
