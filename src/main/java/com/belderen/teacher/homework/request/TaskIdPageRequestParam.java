/*
 * Extends PageRequestParam rather than TaskIdRequestParam, so it declares its own nullable taskId
 * and size.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.PageRequestParam;

/***
 * 只需要taskId参数的分页处理类
 */
public class TaskIdPageRequestParam extends PageRequestParam {

    private Integer size;
    private Long taskId;

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
