/*
 * Paged request parameter for the exam list, with optional filters on graduation, enrolment year,
 * exam type, education stage, grade, keyword and search date string, plus an examModel code.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.PageRequestParam;

public class ExamListParam extends PageRequestParam {
    /**
     * The boxed filters and the two Strings stay null until set, so an unset filter differs from
     * false or 0; examModel is a primitive int and always holds a value, 0 by default.
     */
    private Boolean graduated;
    private Integer enterYear;
    private Integer examType;
    private Integer educationStage;
    private Integer grade;
    private String keyWord;
    private int examModel;
    private String searchDate;

    public void setGraduated(Boolean graduated) {
        this.graduated = graduated;
    }

    public void setEnterYear(Integer enterYear) {
        this.enterYear = enterYear;
    }

    public void setExamType(Integer examType) {
        this.examType = examType;
    }

    public void setEducationStage(Integer educationStage) {
        this.educationStage = educationStage;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setExamModel(int examModel) {
        this.examModel = examModel;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
