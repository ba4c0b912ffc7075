/*
 * Names an exam, one group and one task for the query of that paper's groups; the fields are set
 * only through the constructor.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 查询试卷班级的请求参数
 */
public class PaperGroupsParam extends RequestParam {
    private String examNo;
    private long groupId;
    private long taskId;

    public PaperGroupsParam(String examNo, long groupId, long taskId) {
        this.examNo = examNo;
        this.groupId = groupId;
        this.taskId = taskId;
    }
}
