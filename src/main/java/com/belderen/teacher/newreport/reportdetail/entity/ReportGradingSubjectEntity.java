/*
 * Response with the subjects offered for grading and an integer total rank type. Each subject has
 * an id, a name and a selected flag, and the selected flag is read through getSelect() rather than
 * an is-style getter. Members are plain fields with no derived values, and the list is null until
 * set.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 文件描述：报告详情-查询评分的科目选项和步骤
 */
public class ReportGradingSubjectEntity extends ResponseEntity<ReportGradingSubjectEntity> {

    private int totalRankType;
    private List<SubjectsEntity> subjects;

    public List<SubjectsEntity> getSubjects() {
        return subjects;
    }

    public int getTotalRankType() {
        return totalRankType;
    }

    public void setSubjects(List<SubjectsEntity> subjects) {
        this.subjects = subjects;
    }

    public void setTotalRankType(int totalRankType) {
        this.totalRankType = totalRankType;
    }

    public static class SubjectsEntity {
        private int subjectId;
        private String subjectName;
        private boolean select;

        /**
         * A boolean getter named getSelect, where an is-style name might be expected; it defaults
         * to false.
         */
        public boolean getSelect() {
            return select;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
