package com.belderen.teacher.analysis;

import java.util.List;

public class StudentDistributionSegmentInfo {
    /**
     * start and end are primitive doubles that default to 0.0. Neither setter checks that start is
     * at most end, so the bounds are used exactly as set.
     */
    private double start;
    private double end;
    private String name;
    private List<StudentDistributionSegmentRecord> records;

    public List<StudentDistributionSegmentRecord> getRecords() {
        return records;
    }

    public double getEnd() {
        return end;
    }

    public String getName() {
        return name;
    }

    public double getStart() {
        return start;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setRecords(List<StudentDistributionSegmentRecord> analysisInfoList) {
        this.records = analysisInfoList;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public static class StudentDistributionSegmentRecord {
        private String name;
        private Integer joinExamStudentCount;
        private Integer thisPeriodCount;
        private Integer totalCount;
        /**
         * rate is stored as a string. Changing thisPeriodCount or totalCount does not update it,
         * so a row given a thisPeriodCount of 5 keeps whatever rate was last set.
         */
        private String rate;

        public Integer getJoinExamStudentCount() {
            return joinExamStudentCount;
        }

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }

        public Integer getThisPeriodCount() {
            return thisPeriodCount;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setJoinExamStudentCount(Integer joinExamStudentCount) {
            this.joinExamStudentCount = joinExamStudentCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setThisPeriodCount(Integer thisPeriodCount) {
            this.thisPeriodCount = thisPeriodCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }
    }
}
