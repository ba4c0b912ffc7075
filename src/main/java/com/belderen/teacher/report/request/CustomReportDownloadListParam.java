/*
 * Paged request for one exam's custom report download list; paging comes from PageRequestParam and
 * this class adds exam number and school.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.PageRequestParam;

/**
 * 描述：定制化报表报考考试下载列表参数
 */
public class CustomReportDownloadListParam extends PageRequestParam{
    private String examNo;
    private long schoolId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
