/*
 * Filters and pages a list of exam papers: the type, year and geography filters are nullable
 * Integers, so an unset filter is null rather than 0, while page number and page size are
 * primitives.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

public class ExamListRequestParam extends RequestParam {
    /**
     * 试卷类型(0:全部，1：月考，2：段考，3：期中，4：期末）
     */
    private Integer examPaperType;
    /**
     * 考试年份
     */
    private Integer examYear;
    /**
     * 城市
     */
    private Integer geographyId;
    /**
     * 页码，从1开始
     */
    private int pageNum;
    /**
     * 每页大小
     */
    private int pageSize;

    public void setExamPaperType(Integer examPaperType) {
        this.examPaperType = examPaperType;
    }

    public void setExamYear(Integer examYear) {
        this.examYear = examYear;
    }

    /**
     * Pages start at 1, so a pageNum that is never set stays at 0, below the first page; callers
     * must set it.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setGeographyId(Integer geographyId) {
        this.geographyId = geographyId;
    }
}
