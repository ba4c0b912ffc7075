/*
 * Identifies a handbook download by its type, task, class group, report type and handbook ID, all
 * set through setters only.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：下载手册参数
 */
public class DownloadResourceParam extends RequestParam {

    /**
     * 类型
     */
    private Integer type;
    /**
     * 任务ID
     */
    private long taskId;
    /**
     * 班级
     */
    private long groupId;
    /**
     * 报告类型
     */
    private Integer reportType;
    /**
     * 手册ID
     */
    private int orderId;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * type and reportType are Integer wrappers and can remain null, whereas taskId, groupId and
     * orderId default to 0.
     */
    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
