/*
 * Carries a query for question settings by task and config type, with a flag for returning system
 * defaults; all three fields are primitives, so unset ones read 0 or false.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 题目设置接口参数
 *
 */
public class ReportNavbarConfigParam extends RequestParam {

    private int configType;
    private boolean querySysDefault;
    private long taskId;

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setQuerySysDefault(boolean querySysDefault) {
        this.querySysDefault = querySysDefault;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
