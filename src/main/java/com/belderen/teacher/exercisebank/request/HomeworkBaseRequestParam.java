/*
 * Adds group and student id lists to the inherited task id and show-grade flag; both lists stay
 * null until set and are kept as the caller's own instances.
 */
package com.belderen.teacher.exercisebank.request;

import java.util.List;

/**
 * 描述：包含taskId，groupIds，studentIds的请求参数
 */
public class HomeworkBaseRequestParam extends TaskIdRequestParam {

    /**
     * groupIds : [0]
     * studentIds : [0]
     */

    private List<Long> groupIds;
    private List<Long> studentIds;

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setStudentIds(List<Long> studentIds) {
        this.studentIds = studentIds;
    }
}
