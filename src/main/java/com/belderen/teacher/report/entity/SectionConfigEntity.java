/*
 * Describes how one subject's score range is split into sections: min and max bounds, the subject
 * code and name, a dimension code, and a list of SectionEntity ranges. The class and its nested
 * type only store and return values.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class SectionConfigEntity extends ResponseEntity<SectionConfigEntity> {

    /**
     * max and min are primitive ints, and nothing checks that min is below max. Both read as 0
     * when unset.
     */
    private int max;
    private int min;
    private int newAnalysisDimensionCode;
    private List<SectionEntity> sectionList;
    private int subjectCode;
    private String subjectName;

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
     * Has the same shape as the score-interval range entry but uses boxed Integer bounds, so start
     * or end may be null and must be checked before unboxing.
     */
    public static class SectionEntity {
        private Integer end;
        private int index;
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

        /**
         * The isAdd and setAdd pair exposes a bean property named add, not isAdd.
         */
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
