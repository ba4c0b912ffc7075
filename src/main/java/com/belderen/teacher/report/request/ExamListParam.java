/*
 * Paged filter for the exam list: education stage, entry year, exam model and type, grade,
 * graduated flag, keyword and search date.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.PageRequestParam;

/**
 * 描述：查询考试列表的请求参数
 */
public class ExamListParam extends PageRequestParam{
    /**
     * The boxed filters stay null when unset, so a null value can be told apart from a real 0 or
     * false.
     */
    private Integer educationStage;
    private Integer enterYear;
    /**
     * examModel is the only primitive filter, so it always carries a value and defaults to 0.
     */
    private int examModel;
    private Integer examType;
    private Integer grade;
    private Boolean graduated;
    private String keyWord;
    /**
     * Kept as a plain String; no date format is defined or checked in this class.
     */
    private String searchDate;

    public void setEducationStage(Integer educationStage) {
        this.educationStage = educationStage;
    }

    public void setEnterYear(Integer enterYear) {
        this.enterYear = enterYear;
    }

    public void setExamModel(int examModel) {
        this.examModel = examModel;
    }

    public void setExamType(Integer examType) {
        this.examType = examType;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setGraduated(Boolean graduated) {
        this.graduated = graduated;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
