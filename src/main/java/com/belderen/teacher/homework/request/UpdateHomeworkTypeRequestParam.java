/*
 * Carries the school id, the new homework type code and the ids of the tasks to change, each
 * filled in through its setter.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class UpdateHomeworkTypeRequestParam extends RequestParam {


    private long schoolId;
    private int taskType;
    private List<Long> taskIds;

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setTaskIds(List<Long> taskIds) {
        this.taskIds = taskIds;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
