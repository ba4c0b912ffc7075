/*
 * Holds border settings for an exam: the teacher, school, subject, exam number, platform and
 * border type it applies to. It also holds a list of SubjectTaskBorderEntity, each owning a list
 * of RankGroupBorderEntity values. Data nests from exam to task to rank group, and every type only
 * stores and returns fields.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentBorderEntity extends ResponseEntity<StudentBorderEntity> {

    /**
     * The numeric codes and ids here are primitives, so any left unset read as 0, while examNo
     * reads as null.
     */
    private int borderType;
    private int configPlatform;
    private String examNo;
    private long schoolId;
    private int subject;
    /**
     * This list is null until set and is returned by reference. StudentBorderSection wraps the
     * innermost RankGroupBorderEntity values as rows of a sectioned list.
     */
    private List<SubjectTaskBorderEntity> subjectTaskBorders;
    private long teacherId;

    public int getBorderType() {
        return borderType;
    }

    public int getConfigPlatform() {
        return configPlatform;
    }

    public String getExamNo() {
        return examNo;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public int getSubject() {
        return subject;
    }

    public List<SubjectTaskBorderEntity> getSubjectTaskBorders() {
        return subjectTaskBorders;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setBorderType(int borderType) {
        this.borderType = borderType;
    }

    public void setConfigPlatform(int configPlatform) {
        this.configPlatform = configPlatform;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectTaskBorders(List<SubjectTaskBorderEntity> subjectTaskBorders) {
        this.subjectTaskBorders = subjectTaskBorders;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public static class SubjectTaskBorderEntity {
        /**
         * id is a boxed Long and may be null, unlike taskId, which is a primitive long that
         * defaults to 0.
         */
        private Long id;
        private List<RankGroupBorderEntity> rankGroupBorders;
        private long taskId;
        private String taskName;

        public Long getId() {
            return id;
        }

        public List<RankGroupBorderEntity> getRankGroupBorders() {
            return rankGroupBorders;
        }

        public long getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setRankGroupBorders(List<RankGroupBorderEntity> rankGroupBorders) {
            this.rankGroupBorders = rankGroupBorders;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * One rank group's border. borderValue and borderPersonValue are boxed Integers, so either
         * can be null on its own and needs a null check before unboxing.
         */
        public static class RankGroupBorderEntity {
            private Integer borderPersonValue;
            private Integer borderValue;
            /**
             * rankGroup is a primitive code that defaults to 0, and rankGroupName is its label.
             */
            private int rankGroup;
            private String rankGroupName;

            public Integer getBorderPersonValue() {
                return borderPersonValue;
            }

            public Integer getBorderValue() {
                return borderValue;
            }

            public int getRankGroup() {
                return rankGroup;
            }

            public String getRankGroupName() {
                return rankGroupName;
            }

            public void setBorderPersonValue(Integer borderPersonValue) {
                this.borderPersonValue = borderPersonValue;
            }

            public void setBorderValue(Integer borderValue) {
                this.borderValue = borderValue;
            }

            public void setRankGroup(int rankGroup) {
                this.rankGroup = rankGroup;
            }

            public void setRankGroupName(String rankGroupName) {
                this.rankGroupName = rankGroupName;
            }
        }
    }

}
