/*
 * Filters the query for earlier exams by the current exam number, the exam type, the subject
 * codes, the group and a begin-to-end time span, and limits the count. All values are fixed
 * through the constructor.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 往期考试查询：当前考试、类型（-1 为全部）、科目、班级、时间段与条数。
 */
public class PreviousExamParam extends RequestParam {
    private String examNo;
    private int examType;
    private List<Integer> subjectCodes;
    private long groupId;
    private long beginDate;
    private long endDate;
    /**
     * The largest number of exams asked for in one reply.
     */
    private int pageSize;

    public PreviousExamParam(String examNo, int examType, List<Integer> subjectCodes, long groupId,
                             long beginDate, long endDate, int pageSize) {
        this.examNo = examNo;
        this.examType = examType;
        this.subjectCodes = subjectCodes;
        this.groupId = groupId;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.pageSize = pageSize;
    }
}
