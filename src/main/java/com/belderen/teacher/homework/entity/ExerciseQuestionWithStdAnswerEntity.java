/*
 * Extends a question with lists of photo keys and user answers, both read-only and null until
 * filled.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Summary:带答案的练习题问题</p>
 */

public class ExerciseQuestionWithStdAnswerEntity extends ExerciseQuestionEntity implements Serializable {
    private List<String> photoKey;
    private List<String> userAnswer;

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    public List<String> getPhotoKey() {
        return photoKey;
    }
}
