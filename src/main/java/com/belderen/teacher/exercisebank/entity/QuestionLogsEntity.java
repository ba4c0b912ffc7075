/*
 * Records one user's answer to a question: whether it is objective, the answer strings, the image
 * keys and an edit index. Child logs nest the same shape for sub-questions, and only getters are
 * exposed.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionLogsEntity implements Serializable {
    private boolean objective;//是否是客观题
    private List<String> userAnswer;//用户答案
    private List<String> photoKey;//图片信息keys
    private String questionEditIndex;
    private List<QuestionLogsEntity> questionLogs;//子题目信息

    public List<String> getPhotoKey() {
        return photoKey;
    }

    public String getQuestionEditIndex() {
        return questionEditIndex;
    }

    public List<QuestionLogsEntity> getQuestionLogs() {
        return questionLogs;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    public boolean isObjective() {
        return objective;
    }
}
