/*
 * Holds grading-score details: a type string, a display name and a list of nested
 * GradingInfoResult rows, each pairing a score value and name with how many students got it, their
 * names and their share. All state is plain fields read and written through getters and setters,
 * with no checks or derived values, so any list or wrapper field stays null until it is set.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import java.util.List;

// 评分详情
public class GradingScoreInfo {

    private String assignScoreType;//类型
    /**
     * Null until setGradingInfoResultList is called; the getter returns the stored list itself, so
     * changes made through it show here.
     */
    private List<GradingInfoResult> gradingInfoResultList;
    private String viewName;

    public String getAssignScoreType() {
        return assignScoreType;
    }

    public List<GradingInfoResult> getGradingInfoResultList() {
        return gradingInfoResultList;
    }

    public String getViewName() {
        return viewName;
    }

    public void setAssignScoreType(String assignScoreType) {
        this.assignScoreType = assignScoreType;
    }

    public void setGradingInfoResultList(List<GradingInfoResult> gradingInfoResultList) {
        this.gradingInfoResultList = gradingInfoResultList;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    /**
     * One row of the breakdown; every field is a wrapper or reference type, so each reads null
     * until set, and callers must check gradingNo, studentCount or studentRate before unboxing
     * them.
     */
    public static class GradingInfoResult {
        /**
         * assignScoreValue : 完全正确
         * name : 完全正确
         * studentCount : 3
         * studentRate : 0.18
         */
        private Integer gradingNo;//批阅次数
        private String gradingName;//名称
        private String assignScoreValue;
        private String name;//几分
        private Integer studentCount;
        /**
         * Kept apart from studentCount; nothing here makes the list size match that count.
         */
        private List<String> studentNameList;//学生
        private Double studentRate;//占比

        public String getAssignScoreValue() {
            return assignScoreValue;
        }

        public String getGradingName() {
            return gradingName;
        }

        public Integer getGradingNo() {
            return gradingNo;
        }

        public String getName() {
            return name;
        }

        public Integer getStudentCount() {
            return studentCount;
        }

        public List<String> getStudentNameList() {
            return studentNameList;
        }

        public Double getStudentRate() {
            return studentRate;
        }

        public void setAssignScoreValue(String assignScoreValue) {
            this.assignScoreValue = assignScoreValue;
        }

        public void setGradingName(String gradingName) {
            this.gradingName = gradingName;
        }

        public void setGradingNo(Integer gradingNo) {
            this.gradingNo = gradingNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStudentCount(Integer studentCount) {
            this.studentCount = studentCount;
        }

        public void setStudentNameList(List<String> studentNameList) {
            this.studentNameList = studentNameList;
        }

        public void setStudentRate(Double studentRate) {
            this.studentRate = studentRate;
        }
    }
}
