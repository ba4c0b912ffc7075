/*
 * Carries per-student, per-subject grading results for one exam. The top object holds the exam
 * number and a list of student results; each student result holds identity and group fields plus a
 * list of subject results; and each subject result holds a score, ranks and a grade name. All
 * members are plain getters and setters with no computation, so ordering, completeness and
 * agreement between fields depend on whoever fills them. Lists are returned by reference, not
 * copied.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * Description: 学生各科成绩评级
 */
public class StudentGradingScoreEntity extends ResponseEntity<StudentGradingScoreEntity>{

    /** 考试编号 */
    private String examNo;
    /** 学生的成绩结果列表 */
    private List<StudentResultEntity> studentResultList;

    public String getExamNo() {
        return examNo;
    }

    public List<StudentResultEntity> getStudentResultList() {
        return studentResultList;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setStudentResultList(List<StudentResultEntity> studentResultList) {
        this.studentResultList = studentResultList;
    }

    /**
     * One student row. groupId and studentId are primitive longs that read 0 when unset, while the
     * name and number fields are Strings that stay null until set.
     */
    public static class StudentResultEntity {
        private long groupId;
        private String groupName;
        /**
         * htSchoolNo and schoolNo are two separate String fields with no link enforced between
         * them; each has its own getter and setter.
         */
        private String htSchoolNo;
        private String schoolNo;
        private long studentId;
        private String studentName;
        /** 该学生的每一科的成绩列表 */
        private List<SubjectResultEntity> subjectResultList;

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHtSchoolNo() {
            return htSchoolNo;
        }

        public String getSchoolNo() {
            return schoolNo;
        }

        public long getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public List<SubjectResultEntity> getSubjectResultList() {
            return subjectResultList;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHtSchoolNo(String htSchoolNo) {
            this.htSchoolNo = htSchoolNo;
        }

        public void setSchoolNo(String schoolNo) {
            this.schoolNo = schoolNo;
        }

        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setSubjectResultList(List<SubjectResultEntity> subjectResultList) {
            this.subjectResultList = subjectResultList;
        }

        /**
         * One subject's outcome for the student. Each value has a plain and an assigned form
         * (score and assignScore, gradeRank and assignGradeRank, groupRank and assignGroupRank).
         * The class stores both forms independently and never picks one, so a reader must decide
         * which to show. All of these are boxed and may be null, unlike subjectCode, which is a
         * primitive int and reads 0 when unset.
         */
        public static class SubjectResultEntity {
            /** 人为指定的级部排名 */
            private Integer assignGradeRank;
            /** 人为指定的班级排名 */
            private Integer assignGroupRank;
            /** 人为指定的成绩 */
            private Double assignScore;
            /** 年级排名 */
            private Integer gradeRank;
            /** 等第名称 */
            private String gradingName;
            /** 班级排名 */
            private Integer groupRank;
            /** 成绩 */
            private Double score;
            /** 学科Code */
            private int subjectCode;
            /**
             * Display name of the subject, stored separately from subjectCode; nothing here checks
             * that the two agree.
             */
            private String subjectName;

            public Integer getAssignGradeRank() {
                return assignGradeRank;
            }

            public Integer getAssignGroupRank() {
                return assignGroupRank;
            }

            public Double getAssignScore() {
                return assignScore;
            }

            public Integer getGradeRank() {
                return gradeRank;
            }

            public String getGradingName() {
                return gradingName;
            }

            public Integer getGroupRank() {
                return groupRank;
            }

            /**
             * Returns the boxed score, which is null when no score was set; auto-unboxing it into
             * a double in that case throws NullPointerException.
             */
            public Double getScore() {
                return score;
            }

            public int getSubjectCode() {
                return subjectCode;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setAssignGradeRank(Integer assignGradeRank) {
                this.assignGradeRank = assignGradeRank;
            }

            public void setAssignGroupRank(Integer assignGroupRank) {
                this.assignGroupRank = assignGroupRank;
            }

            public void setAssignScore(Double assignScore) {
                this.assignScore = assignScore;
            }

            public void setGradeRank(Integer gradeRank) {
                this.gradeRank = gradeRank;
            }

            public void setGradingName(String gradingName) {
                this.gradingName = gradingName;
            }

            public void setGroupRank(Integer groupRank) {
                this.groupRank = groupRank;
            }

            public void setScore(Double score) {
                this.score = score;
            }

            public void setSubjectCode(int subjectCode) {
                this.subjectCode = subjectCode;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
