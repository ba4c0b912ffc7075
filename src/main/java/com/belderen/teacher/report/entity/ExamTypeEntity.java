/*
 * The outer class holds no state; TypeEntity pairs a numeric type id with its display name, and
 * both have setters so entries can be built or edited locally.
 */
package com.belderen.teacher.report.entity;

/**
 * 考试类型（期中、期末、月考……），供类型筛选菜单使用。
 */
public class ExamTypeEntity {

    public static class TypeEntity {
        /**
         * Primitive int, so an entry whose id was never set reads as 0.
         */
        private int examTypeId;
        private String examTypeName;

        public int getExamTypeId() {
            return examTypeId;
        }

        public void setExamTypeId(int examTypeId) {
            this.examTypeId = examTypeId;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }
    }
}
