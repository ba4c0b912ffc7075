/*
 * Carries a class score ranking for an exam: the exam and comparison-exam names, the class name,
 * column headers, and one record per student. Each student record holds a class rank, identifiers,
 * an attention flag, score entries for individual subjects and two aggregate entries. Each score
 * entry holds its own list of rank entries. Header titles hold their ranks as strings while score
 * entries hold numeric ranks, and nothing in these classes aligns the two by index. All members
 * are plain fields with getters and setters; lists are returned by reference and are null until
 * set.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 班级考试列表-(成绩排名)实体类
 */
public class ExamScoreRankEntity extends ResponseEntity<ExamScoreRankEntity> {
    /**
     * compareExamName and compareExamNo describe a second exam. Both are null when never set, so
     * display code should check them before use.
     */
    private String compareExamName;
    private String compareExamNo;
    private String examName;
    private String groupName;
    /**
     * The order of studentInfos is whatever the setter received; nothing here sorts it by rank.
     */
    private List<StudentInfosEntity> studentInfos;
    private List<HeadTitleEntity> subjectHeads;
    /**
     * threeSubjectHead and allSubjectHead are single headers kept apart from the subjectHeads
     * list. They share names with the threeSubject and allSubject fields of each student record,
     * but the code here does not link them.
     */
    private HeadTitleEntity threeSubjectHead;
    private HeadTitleEntity allSubjectHead;

    public HeadTitleEntity getAllSubjectHead() {
        return allSubjectHead;
    }

    public String getCompareExamName() {
        return compareExamName;
    }

    public String getCompareExamNo() {
        return compareExamNo;
    }

    public String getExamName() {
        return examName;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<StudentInfosEntity> getStudentInfos() {
        return studentInfos;
    }

    public List<HeadTitleEntity> getSubjectHeads() {
        return subjectHeads;
    }

    public HeadTitleEntity getThreeSubjectHead() {
        return threeSubjectHead;
    }

    public void setAllSubjectHead(HeadTitleEntity allSubjectHead) {
        this.allSubjectHead = allSubjectHead;
    }

    public void setCompareExamName(String compareExamName) {
        this.compareExamName = compareExamName;
    }

    public void setCompareExamNo(String compareExamNo) {
        this.compareExamNo = compareExamNo;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setStudentInfos(List<StudentInfosEntity> studentInfos) {
        this.studentInfos = studentInfos;
    }

    public void setSubjectHeads(List<HeadTitleEntity> subjectHeads) {
        this.subjectHeads = subjectHeads;
    }

    public void setThreeSubjectHead(HeadTitleEntity threeSubjectHead) {
        this.threeSubjectHead = threeSubjectHead;
    }

    /**
     * One column header: a title plus its rank labels as strings, both null until set.
     */
    public static class HeadTitleEntity {
        private List<String> ranks;
        private String subjectTitle;

        public List<String> getRanks() {
            return ranks;
        }

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public void setRanks(List<String> ranks) {
            this.ranks = ranks;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.subjectTitle = subjectTitle;
        }
    }

    public static class StudentInfosEntity {
        private ScoresEntity allSubject;
        private boolean attention;
        /**
         * Each student carries its own groupId and groupName, stored separately from the outer
         * entity's groupName, so the two can differ if set differently.
         */
        private long groupId;
        private String groupName;
        /**
         * rank is a primitive int, so an unset rank reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int rank;// 班级排名
        private String studentCode;// 考号
        private long studentId;
        private String studentName;
        private List<ScoresEntity> subjectScores;
        private ScoresEntity threeSubject;

        public ScoresEntity getAllSubject() {
            return allSubject;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getRank() {
            return rank;
        }

        public String getStudentCode() {
            return studentCode;
        }

        public long getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public List<ScoresEntity> getSubjectScores() {
            return subjectScores;
        }

        public ScoresEntity getThreeSubject() {
            return threeSubject;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAllSubject(ScoresEntity allSubject) {
            this.allSubject = allSubject;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setStudentCode(String studentCode) {
            this.studentCode = studentCode;
        }

        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setSubjectScores(List<ScoresEntity> subjectScores) {
            this.subjectScores = subjectScores;
        }

        public void setThreeSubject(ScoresEntity threeSubject) {
            this.threeSubject = threeSubject;
        }

        /**
         * A score entry for one subject or aggregate. subjectCode is an int identifier,
         * subjectScore is the numeric score and subjectScoreStr is a separate text form. showScore
         * is stored alongside, and nothing here checks it before returning the score.
         */
        public static class ScoresEntity {
            private List<RankEntity> ranks;
            private long studentId;
            private int subjectCode;
            private double subjectScore;
            private String subjectScoreStr;
            private boolean showScore;

            public List<RankEntity> getRanks() {
                return ranks;
            }

            public long getStudentId() {
                return studentId;
            }

            public int getSubjectCode() {
                return subjectCode;
            }

            public double getSubjectScore() {
                return subjectScore;
            }

            public String getSubjectScoreStr() {
                return subjectScoreStr;
            }

            public boolean isShowScore() {
                return showScore;
            }

            public void setRanks(List<RankEntity> ranks) {
                this.ranks = ranks;
            }

            public void setShowScore(boolean showScore) {
                this.showScore = showScore;
            }

            public void setStudentId(long studentId) {
                this.studentId = studentId;
            }

            public void setSubjectCode(int subjectCode) {
                this.subjectCode = subjectCode;
            }

            public void setSubjectScore(double subjectScore) {
                this.subjectScore = subjectScore;
            }

            public void setSubjectScoreStr(String subjectScoreStr) {
                this.subjectScoreStr = subjectScoreStr;
            }

            /**
             * One ranking value. rank is a primitive int, while rankDist is an Integer that can be
             * null, so unboxing getRankDist without a null check throws NullPointerException.
             */
            public static class RankEntity {
                private int rank;
                private Integer rankDist;

                public int getRank() {
                    return rank;
                }

                public Integer getRankDist() {
                    return rankDist;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setRankDist(Integer rankDist) {
                    this.rankDist = rankDist;
                }
            }
        }
    }
}
