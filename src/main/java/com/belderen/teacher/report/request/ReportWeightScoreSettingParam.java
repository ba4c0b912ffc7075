/*
 * Saves per-question weighting factors for one exam's grade and school. Each QuestionParam entry
 * ties a question ID and a subject code to a weightedFactor. The factor is a boxed Double, so an
 * entry can leave it null, while questionId and subjectCode default to 0.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 报告加权分设置
 *
 */
public class ReportWeightScoreSettingParam extends RequestParam {

    /**
     * 考试编号
     */
    private String examNo;

    /**
     * 年级ID  小初已知
     */
    private int gradeId;

    /**
     * 学校ID
     */
    private long schoolId;

    /**
     * 题目配置详情信息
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

    /**
     * Static nested entry type. The list may repeat a questionId, since nothing here removes
     * duplicate entries.
     */
    public static class QuestionParam {

        /**
         * 题ID
         */
        private long questionId;
        /**
         * 科目CODE
         */
        private int subjectCode;
        /**
         * 加权因子
         */
        private Double weightedFactor;

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setWeightedFactor(Double weightedFactor) {
            this.weightedFactor = weightedFactor;
        }
    }
}
