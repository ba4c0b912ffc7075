/*
 * Mutable record of a score with a question position and a stdPosInList; the with* setters return
 * this, so a value is built by chaining, e.g. new ScoreItem().withScore(2.5f).withQuestionPos(3).
 */
package com.belderen.teacher.event3;

public class ScoreItem {
    private int stdPosInList;
    private float score;
    private int questionPos;

    public ScoreItem() {
    }

    public int getQuestionPos() {
        return questionPos;
    }

    public float getScore() {
        return score;
    }

    public int getStdPosInList() {
        return stdPosInList;
    }

    public ScoreItem withQuestionPos(int questionPos) {
        this.questionPos = questionPos;
        return this;
    }

    public ScoreItem withScore(float score) {
        this.score = score;
        return this;
    }

    public ScoreItem withStdPosInList(int stdPosInList) {
        this.stdPosInList = stdPosInList;
        return this;
    }
}
