/*
 * Holds logged answers for one question, keyed by an edit index: answer texts, photo keys, an
 * objective flag and nested logs of the same type. It has getters only, so no code here sets its
 * fields; they stay at defaults unless filled from outside, as Java deserialization does.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionLogsEntity implements Serializable {
    private String questionEditIndex;
    private List<String> userAnswer;
    private List<String> photoKey;
    private boolean objective;
    private List<QuestionLogsEntity> questionLogs;

    public String getQuestionEditIndex() {
        return questionEditIndex;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    public List<String> getPhotoKey() {
        return photoKey;
    }

    public boolean isObjective() {
        return objective;
    }

    public List<QuestionLogsEntity> getQuestionLogs() {
        return questionLogs;
    }
}
