/*
 * Carries the student border settings to save for a school, exam, subject and teacher. The data
 * nests three levels: the request holds one SubjectTaskBorder per task, and each of those holds
 * RankGroupBorder entries that give an integer border value and a name per rank group. Lists are
 * stored and returned by reference, and no level checks for duplicate tasks or rank groups.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 保存设置重点分层学生界限的请求参数
 */
public class SaveStudentBorderParam extends RequestParam {

    /**
     * A plain int with no range check; it reads 0 when not set.
     */
    private int borderType;
    private int configPlatform;
    private String examNo;
    private long schoolId;
    private int subject;
    /**
     * Null when never set; code that walks the nested borders must handle a null list here or at
     * the inner level.
     */
    private List<SubjectTaskBorder> subjectTaskBorders;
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

    public List<SubjectTaskBorder> getSubjectTaskBorders() {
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

    public void setSubjectTaskBorders(List<SubjectTaskBorder> subjectTaskBorders) {
        this.subjectTaskBorders = subjectTaskBorders;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Holds one task's borders and is final, so it cannot be subclassed. id is a boxed Long and
     * reads null when unset, unlike taskId, which reads 0.
     */
    public static final class SubjectTaskBorder {

        private Long id;
        private List<RankGroupBorder> rankGroupBorders;
        private long taskId;
        private String taskName;

        public Long getId() {
            return id;
        }

        public List<RankGroupBorder> getRankGroupBorders() {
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

        public void setRankGroupBorders(List<RankGroupBorder> rankGroupBorders) {
            this.rankGroupBorders = rankGroupBorders;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * Holds one rank group's border. Values are kept as given; borderValue and rankGroup read
         * 0 and rankGroupName reads null when unset.
         */
        public static final class RankGroupBorder {

            private int borderValue;
            private int rankGroup;
            private String rankGroupName;

            public int getBorderValue() {
                return borderValue;
            }

            public int getRankGroup() {
                return rankGroup;
            }

            public String getRankGroupName() {
                return rankGroupName;
            }

            public void setBorderValue(int borderValue) {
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
