/*
 * Holds an exercise id and a question id, filled only through its setters, to name one question of
 * a mark request.
 */
package com.belderen.teacher.homework.request;

/**
 * Description: 标记的题目 (one question of a MarkExcellentHomeworkQuestionParam list).
 */
public class MarkQuestionInfo {
    private long exerciseId;
    private long questionId;

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
