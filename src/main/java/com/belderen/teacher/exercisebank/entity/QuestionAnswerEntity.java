/*
 * Wraps one mutable String, the answer text, with a getter and a setter.
 */
package com.belderen.teacher.exercisebank.entity;

/**
 * One standard answer of a question.
 */
public class QuestionAnswerEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
