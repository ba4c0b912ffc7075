/*
 * Holds the same groupIds and studentIds lists as HomeworkBaseRequestParam, but it extends
 * TaskIdRequestParam directly, so it is not a subtype of that class.
 */
package com.belderen.teacher.homework.request;

import java.util.List;

/***
 * 准备发送任务获取任务
 */
public class HandOutHomeWorkInfoParam extends TaskIdRequestParam {

    /**
     * 该任务适用的针对学生的组别
     */
    private List<Long> groupIds;
    /**
     * 当不是指定班级的时候，判断是否是指定学生，只针对指定学生
     */
    private List<Long> studentIds;

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setStudentIds(List<Long> studentIds) {
        this.studentIds = studentIds;
    }
}
