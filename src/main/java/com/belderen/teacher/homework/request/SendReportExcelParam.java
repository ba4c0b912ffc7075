/*
 * Pairs a class id with an email address and is the only class here with getters; the address is
 * stored without any checks.
 */
package com.belderen.teacher.homework.request;

/***
 * 发送excel报告到指定邮箱的请求实体之类
 */
public class SendReportExcelParam extends TaskIdRequestParam {

    /**
     * 要发送的班级id
     */
    private long groupId;

    private String email;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
