/*
 * Set-only request parameters: student, task-info and question ids, an int markType and an
 * exerciseId. Only exerciseId is a boxed Long, so it alone can be left null. The others default to
 * 0.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class PaperTypeParam extends RequestParam {

    private long studentId;

    private Long exerciseId;

    private long taskInfoId;

    private int markType;

    private long questionId;

    public void setExerciseId(Long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }


}
