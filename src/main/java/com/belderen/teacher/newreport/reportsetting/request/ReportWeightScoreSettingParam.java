/*
 * Carries a request to save weighting factors per question for an exam at one school and grade.
 * Each QuestionParam ties a question id and a subject code to one factor.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Class ReportWeightScoreSettingParam
 * 科目设置类
 *
 */
public class ReportWeightScoreSettingParam extends RequestParam {

    //*考试编号
    private String examNo;
    //*学校ID
    private long schoolId;
    private int gradeId;
    /**
     * Null unless setQuestionDetailList is called; the list is stored by reference.
     */
    private List<QuestionParam> questionDetailList;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setQuestionDetailList(List<QuestionParam> questionDetailList) {
        this.questionDetailList = questionDetailList;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public static class QuestionParam {

        //*题目ID
        private long questionId;
        // 科目代码
        private int subjectCode;
        // 权重因子
        private Double weightedFactor;

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        /**
         * Boxed Double, so a question whose factor is never set carries null rather than 0.0.
         */
        public void setWeightedFactor(Double weightedFactor) {
            this.weightedFactor = weightedFactor;
        }
    }
}
