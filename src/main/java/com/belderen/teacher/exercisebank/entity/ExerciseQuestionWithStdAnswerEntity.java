/*
 * Adds two string lists to a question: the image keys and the user's answers. Both can only be
 * read here through getters, and all other fields come from the base class.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class ExerciseQuestionWithStdAnswerEntity extends ExerciseQuestionEntity implements Serializable {
    private List<String> photoKey;//图片id的key值
    private List<String> userAnswer;//用户答案

    public List<String> getPhotoKey() {
        return photoKey;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }
}
