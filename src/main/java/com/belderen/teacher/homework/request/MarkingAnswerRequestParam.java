/*
 * Selects answers to mark for one exercise and class, optionally for one student, and adds a set
 * of exercise ids for simple marking.
 */
package com.belderen.teacher.homework.request;

public class MarkingAnswerRequestParam extends TaskIdRequestParam {
    /**
     * 试题id
     */
    private long exerciseId;
    /**
     * 班级id
     */
    private long groupId;
    /**
     * 当获取某一学生答案时候的 学生id
     */
    private Long studentId;
    /**
     * 简单批阅试题的集合
     */
    private long[] exerciseIdSimples;

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    /**
     * Stores the caller's array itself, so later changes to that array reach this request.
     */
    public void setExerciseIdSimples(long[] exerciseIdSimples) {
        this.exerciseIdSimples = exerciseIdSimples;
    }
}
