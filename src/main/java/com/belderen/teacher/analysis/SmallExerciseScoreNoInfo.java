package com.belderen.teacher.analysis;

import java.util.List;

public class SmallExerciseScoreNoInfo {
    private String questionNo;
    /**
     * fullScore is boxed, so an unset full score reads as null, and nothing here checks a row's
     * score against it.
     */
    private Double fullScore;
    private List<SmallExerciseScoreNoRecord> records;

    public List<SmallExerciseScoreNoRecord> getRecords() {
        return records;
    }

    public Double getFullScore() {
        return fullScore;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    /**
     * Stores the caller's list reference, so rows added later through either reference appear in
     * getRecords.
     */
    public void setRecords(List<SmallExerciseScoreNoRecord> analysisInfoList) {
        this.records = analysisInfoList;
    }

    public void setFullScore(Double fullScore) {
        this.fullScore = fullScore;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }


    public static class SmallExerciseScoreNoRecord {
        private String groupName;
        private String studentName;
        private String schoolNo;
        private String huikeNo;
        private Integer rank;
        private Double score;
        /**
         * rate and rateStr are independent fields. Setting rate to 0.75 leaves rateStr unchanged,
         * so whoever fills a row must set both if they are to agree.
         */
        private Double rate;
        private String rateStr;
        /**
         * count, rank and score are boxed and stay null until set.
         */
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHuikeNo() {
            return huikeNo;
        }

        public Integer getRank() {
            return rank;
        }

        public Double getRate() {
            return rate;
        }

        public String getRateStr() {
            return rateStr;
        }

        public String getSchoolNo() {
            return schoolNo;
        }

        public Double getScore() {
            return score;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHuikeNo(String huikeNo) {
            this.huikeNo = huikeNo;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public void setRateStr(String rateStr) {
            this.rateStr = rateStr;
        }

        public void setSchoolNo(String schoolNo) {
            this.schoolNo = schoolNo;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }
}
