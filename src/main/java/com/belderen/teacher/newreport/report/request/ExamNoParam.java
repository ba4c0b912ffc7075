/*
 * Request parameter carrying a single exam number string, which is null until setExamNo is called.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * <p>
 * description：考试编号请求对象
 */

public class ExamNoParam extends RequestParam {

    private String examNo;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
