/*
 * Selects the custom report template by report type and school.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：定制化报表模板参数
 */
public class CustomReportTempleParam extends RequestParam{
    /**
     * Both fields are primitives, so an unset request carries 0 for each.
     */
    private int reportType;
    private long schoolId;

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

}
