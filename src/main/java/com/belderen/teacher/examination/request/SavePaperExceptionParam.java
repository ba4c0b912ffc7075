/*
 * Request parameters bundling a task-info id, a student id, a remark string, an int exceptionType
 * and a list of ExerciseReq entries. Each entry pairs an exercise id with a question id. Every
 * field has both a getter and a setter. The list is kept by reference, so later changes the caller
 * makes to it show through here.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

import java.io.Serializable;
import java.util.List;

public class SavePaperExceptionParam extends RequestParam {

    private long taskInfoId;

    private long studentId;

    private String exceptionRemark;

    private int exceptionType;

    private List<ExerciseReq> exerciseReqs;

    public String getExceptionRemark() {
        return exceptionRemark;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public List<ExerciseReq> getExerciseReqs() {
        return exerciseReqs;
    }

    public long getStudentId() {
        return studentId;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setExceptionRemark(String exceptionRemark) {
        this.exceptionRemark = exceptionRemark;
    }

    public void setExceptionType(int exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setExerciseReqs(List<ExerciseReq> exerciseReqs) {
        this.exerciseReqs = exerciseReqs;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    /**
     * ExerciseReq implements Serializable directly. Being a static nested class, it holds no
     * hidden reference to an enclosing SavePaperExceptionParam, so serializing an entry does not
     * drag an outer instance along with it.
     */
    public static class ExerciseReq implements Serializable {
        private long exerciseId;

        private long questionId;

        public long getExerciseId() {
            return exerciseId;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }
    }
}
