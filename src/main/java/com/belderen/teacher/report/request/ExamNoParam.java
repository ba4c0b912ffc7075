/*
 * Request parameter that carries only an exam number.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：考试编号参数
 */
public class ExamNoParam extends RequestParam {
    private String examNo;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
