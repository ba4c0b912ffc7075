/*
 * Selects marked answers to one exercise of a task by class and, optionally, by student; studentId
 * is a nullable Long, while exerciseId and groupId are primitives that default to 0.
 */
package com.belderen.teacher.homework.request;

public class MarkedAnswerRequestParam extends TaskIdRequestParam {
    /**
     * 试题id
     */
    private long exerciseId;
    private long groupId;
    /**
     * 当获取某一学生答案时候的 学生id
     */
    private Long studentId;

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }
}
