/*
 * Narrows the query for exportable report content to one exam and to lists of group, subject and
 * type ids. The constructor keeps the lists it is given, without copying them, so later changes to
 * them show in the request.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 查询可导出报告内容的请求参数
 */
public class ExportContentParam extends RequestParam {
    private String examNo;
    private List<Long> groupIds;
    private List<Integer> subjectIds;
    private List<Integer> typeIds;

    public ExportContentParam(String examNo, List<Long> groupIds, List<Integer> subjectIds, List<Integer> typeIds) {
        this.examNo = examNo;
        this.groupIds = groupIds;
        this.subjectIds = subjectIds;
        this.typeIds = typeIds;
    }
}
