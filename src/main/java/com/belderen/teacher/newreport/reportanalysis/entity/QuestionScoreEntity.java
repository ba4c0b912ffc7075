/*
 * Carries per-question score analysis as a list of result rows, each with group or student names,
 * school numbers, grade and group ranks, and a nested list of per-question results. Each question
 * result holds the full score, the score reached, a numeric rate and its text form, how many
 * reached full score, and their names. The classes only store and return values; no rate, rank or
 * count is computed or checked here.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class QuestionScoreEntity extends ResponseEntity<QuestionScoreEntity> {

    private List<AnalysisResultEntity> analysisResultList;

    public List<AnalysisResultEntity> getAnalysisResultList() {
        return analysisResultList;
    }

    public void setAnalysisResultList(List<AnalysisResultEntity> analysisResultList) {
        this.analysisResultList = analysisResultList;
    }

    /**
     * Holds both group fields and a studentName; nothing here requires either set to be filled, so
     * readers must handle nulls in whichever fields they use.
     */
    public static class AnalysisResultEntity {
        /**
         * groupId : 0
         * groupName : 我的教学班
         * gradeRank : 2
         * groupRank : 8
         * schoolNo : 200003
         * htSchoolNo : 500000200003
         * questionResultList : [{"questionName":"我的教学班","fullScore":1,"score":0,"rate":"0","rateStr":"0", "fullScoreNum":1}]
         */

        private long groupId;
        private String groupName;
        /**
         * The ranks are Integer, so an absent rank stays null and must be checked before unboxing;
         * groupId, a primitive long, reads 0 when never set instead.
         */
        private Integer gradeRank;
        private Integer groupRank;
        /**
         * schoolNo and htSchoolNo are kept as strings, so leading zeros and long digit runs such
         * as the sample 500000200003 stay intact with no numeric range limit.
         */
        private String schoolNo;
        private String htSchoolNo;
        private String studentName;
        private List<QuestionResultEntity> questionResultList;

        public Integer getGradeRank() {
            return gradeRank;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public Integer getGroupRank() {
            return groupRank;
        }

        public String getHtSchoolNo() {
            return htSchoolNo;
        }

        public List<QuestionResultEntity> getQuestionResultList() {
            return questionResultList;
        }

        public String getSchoolNo() {
            return schoolNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setGradeRank(Integer gradeRank) {
            this.gradeRank = gradeRank;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupRank(Integer groupRank) {
            this.groupRank = groupRank;
        }

        public void setHtSchoolNo(String htSchoolNo) {
            this.htSchoolNo = htSchoolNo;
        }

        public void setQuestionResultList(List<QuestionResultEntity> questionResultList) {
            this.questionResultList = questionResultList;
        }

        public void setSchoolNo(String schoolNo) {
            this.schoolNo = schoolNo;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        /**
         * Results for one question; every numeric field is a wrapper, so a missing value is null,
         * not zero.
         */
        public static class QuestionResultEntity {
            /**
             * questionName : 我的教学班
             * fullScore : 1
             * score : 0
             * rate : 0
             * rateStr : 0
             * fullScoreNum : 1
             */

            private String questionName;
            private Double fullScore;
            private Double score;
            /**
             * rate is a Double while rateStr is separate text; this class does not derive one from
             * the other, so both must be set for them to agree.
             */
            private Double rate;
            private String rateStr;
            private Integer fullScoreNum;
            /**
             * Independent of fullScoreNum; nothing ties the list length to that count.
             */
            private List<String> fullScoreStudentList;

            public Double getFullScore() {
                return fullScore;
            }

            public Integer getFullScoreNum() {
                return fullScoreNum;
            }

            public List<String> getFullScoreStudentList() {
                return fullScoreStudentList;
            }

            public String getQuestionName() {
                return questionName;
            }

            public Double getRate() {
                return rate;
            }

            public String getRateStr() {
                return rateStr;
            }

            public Double getScore() {
                return score;
            }

            public void setFullScore(Double fullScore) {
                this.fullScore = fullScore;
            }

            public void setFullScoreNum(Integer fullScoreNum) {
                this.fullScoreNum = fullScoreNum;
            }

            public void setFullScoreStudentList(List<String> fullScoreStudentList) {
                this.fullScoreStudentList = fullScoreStudentList;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public void setRate(Double rate) {
                this.rate = rate;
            }

            public void setRateStr(String rateStr) {
                this.rateStr = rateStr;
            }

            public void setScore(Double score) {
                this.score = score;
            }
        }
    }
}
