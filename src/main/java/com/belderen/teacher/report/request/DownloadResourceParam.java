/*
 * Parameters for listing resources under a chapter of an exam report download: group, order, task,
 * report type and type.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：查询考试报告下载章节下资源列表的请求参数
 */
public class DownloadResourceParam extends RequestParam{
    private long groupId;
    private int orderId;
    /**
     * reportType and type are boxed and may be null, while orderId, groupId and taskId are
     * primitives that default to 0.
     */
    private Integer reportType;
    private long taskId;
    private Integer type;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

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
