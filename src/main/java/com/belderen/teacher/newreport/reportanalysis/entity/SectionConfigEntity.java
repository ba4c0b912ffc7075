/*
 * Holds a score-section configuration: integer max and min bounds, a dimension code, a subject
 * code and name, and a list of sections, each with an index, an add flag and nullable start and
 * end bounds. Values are only stored and returned; nothing checks that sections lie within min and
 * max or that start is below end.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class SectionConfigEntity extends ResponseEntity<SectionConfigEntity> {

    /**
     * max : 100
     * min : 0
     * newAnalysisDimensionCode : 3
     * sectionList : [{"end":null,"index":0,"isAdd":false,"start":null},{"end":59.9999,"index":1,"isAdd":true,"start":0},{"end":69.9999,"index":2,"isAdd":true,"start":60},{"end":100,"index":3,"isAdd":true,"start":70},{"end":80,"index":4,"isAdd":true,"start":70},{"end":null,"index":0,"isAdd":false,"start":null},{"end":50,"index":1,"isAdd":true,"start":0},{"end":50,"index":2,"isAdd":true,"start":0},{"end":30,"index":3,"isAdd":true,"start":20}]
     * subjectCode : 64
     * subjectName : 综合
     */

    private int max;
    /**
     * max and min are primitives and read 0 when never set; no check keeps min at or below max.
     */
    private int min;
    private int newAnalysisDimensionCode;
    private int subjectCode;
    private String subjectName;
    private List<SectionEntity> sectionList;

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getNewAnalysisDimensionCode() {
        return newAnalysisDimensionCode;
    }

    public List<SectionEntity> getSectionList() {
        return sectionList;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setNewAnalysisDimensionCode(int newAnalysisDimensionCode) {
        this.newAnalysisDimensionCode = newAnalysisDimensionCode;
    }

    public void setSectionList(List<SectionEntity> sectionList) {
        this.sectionList = sectionList;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * One section; start and end are Integer, so either can be null, as in the sample's first
     * entry, and must be checked before unboxing.
     */
    public static class SectionEntity {
        /**
         * end : null
         * index : 0
         * isAdd : false
         * start : null
         */

        private Integer end;
        /**
         * index is not checked for uniqueness; the sample list restarts at 0 partway through.
         */
        private int index;
        /**
         * Read through isAdd() and written through setAdd(), not getIsAdd or setIsAdd.
         */
        private boolean isAdd;
        private Integer start;

        public Integer getEnd() {
            return end;
        }

        public int getIndex() {
            return index;
        }

        public Integer getStart() {
            return start;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setEnd(Integer end) {
            this.end = end;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setStart(Integer start) {
            this.start = start;
        }
    }
}
