/*
 * Carries a section configuration to save for one school, exam and subject, with a list of integer
 * start/end sections.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SaveSectionConfigParam extends RequestParam {

    private String examNo;

    /**
     * A primitive int, so it reads 0 when the request never sets it.
     */
    private int newAnalysisDimensionCode;

    private long schoolId;

    /**
     * Stored and returned as the same list reference; a list that is never set stays null.
     */
    private List<SectionInfo> sectionList;

    private int subjectCode;

    public String getExamNo() {
        return examNo;
    }

    public int getNewAnalysisDimensionCode() {
        return newAnalysisDimensionCode;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public List<SectionInfo> getSectionList() {
        return sectionList;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setNewAnalysisDimensionCode(int newAnalysisDimensionCode) {
        this.newAnalysisDimensionCode = newAnalysisDimensionCode;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionList(List<SectionInfo> sectionList) {
        this.sectionList = sectionList;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * Holds one section's bounds. Both are boxed Integers and read null when unset, and no
     * ordering between start and end is enforced here.
     */
    public static class SectionInfo {

        private Integer end;
        private Integer start;

        public Integer getEnd() {
            return end;
        }

        public Integer getStart() {
            return start;
        }

        public void setEnd(Integer end) {
            this.end = end;
        }

        public void setStart(Integer start) {
            this.start = start;
        }
    }
}
