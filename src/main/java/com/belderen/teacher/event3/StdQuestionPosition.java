package com.belderen.teacher.event3;

// Carries the position of a standard answer together with the position of its question
public class StdQuestionPosition {
    private int stdPos;
    private int questionPos;


    /**
     * There is no no-argument constructor, so both positions must be given at creation. The
     * setters can change them later.
     */
    public StdQuestionPosition(int stdPos, int questionPos) {
        this.stdPos = stdPos;
        this.questionPos = questionPos;
    }

    public int getQuestionPos() {
        return questionPos;
    }

    public int getStdPos() {
        return stdPos;
    }

    public void setQuestionPos(int questionPos) {
        this.questionPos = questionPos;
    }

    public void setStdPos(int stdPos) {
        this.stdPos = stdPos;
    }
}
