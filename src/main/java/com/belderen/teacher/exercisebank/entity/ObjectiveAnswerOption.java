/*
 * A mutable pair of an option label and its text, with a getter and a setter for each.
 */
package com.belderen.teacher.exercisebank.entity;

/**
 * One option of an objective question: its label (A, B ...) and its text.
 */
public class ObjectiveAnswerOption {
    /**
     * Nothing here checks that labels are unique within a question.
     */
    private String option;
    private String content;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
