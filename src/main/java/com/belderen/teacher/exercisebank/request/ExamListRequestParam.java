/*
 * Filters a paper list by paper type, year and region, plus page number and size.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description :请求试卷列表参数
 */
public class ExamListRequestParam extends RequestParam {

    /**
     * These three filters are boxed and so stay null until set, which lets a request leave any of
     * them out; pageNum and pageSize are ints and default to 0 instead.
     */
    private Integer examPaperType;//选中的考试试卷类型ID
    private Integer examYear;//考试年份
    private Integer geographyId;//地区
    private int pageNum;
    private int pageSize;

    public void setExamPaperType(Integer examPaperType) {
        this.examPaperType = examPaperType;
    }

    public void setExamYear(Integer examYear) {
        this.examYear = examYear;
    }

    public void setGeographyId(Integer geographyId) {
        this.geographyId = geographyId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
