/*
 * Describes a change to the excellent-question marks for one student in one homework task. It
 * holds one list of questions to mark, one list to cancel, and a markType code. The setters store
 * the list references as passed, without copying them. Lists left unset stay null, and studentId
 * and taskInfoId default to 0.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 标记作业精彩习题请求参数.
 */
public class MarkExcellentHomeworkQuestionParam extends RequestParam {
    private List<MarkQuestionInfo> cancelQuestionList;
    private List<MarkQuestionInfo> markQuestionList;
    private int markType;

    private long studentId;
    private long taskInfoId;

    public void setCancelQuestionList(List<MarkQuestionInfo> cancelQuestionList) {
        this.cancelQuestionList = cancelQuestionList;
    }

    public void setMarkQuestionList(List<MarkQuestionInfo> markQuestionList) {
        this.markQuestionList = markQuestionList;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
