/*
 * Request for saving the section configuration of one exam, subject, school and analysis dimension
 * code, with a list of integer start and end sections. Every field has a getter and a setter, and
 * each returns or stores the value as given with no checks.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SaveSectionConfigParam extends RequestParam {

    private String examNo;

    private int newAnalysisDimensionCode;

    private long schoolId;

    /**
     * Each SectionInfo holds one integer range. getSectionList returns the same list reference the
     * setter stored.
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
     * The bounds are Integer, so either may be null and must be checked before unboxing. The other
     * sections type, ScoreSectionInfo, uses Float bounds instead.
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
