/*
 * Adds a primitive size, which is 0 when unset, to the task id request.
 */
package com.belderen.teacher.homework.request;

/***
 * 返回前几名的请求实体参数
 */
public class TaskIdSizeRequestParam extends TaskIdRequestParam {

    private int size;

    public void setSize(int size) {
        this.size = size;
    }
}
