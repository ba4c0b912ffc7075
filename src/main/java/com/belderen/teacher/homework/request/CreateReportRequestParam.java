/*
 * Carries a task request plus a nullable group id, which only its setter can change.
 */
package com.belderen.teacher.homework.request;

public class CreateReportRequestParam extends TaskIdRequestParam {

    /**
     * 学生分组id
     */
    private Long groupId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

}
