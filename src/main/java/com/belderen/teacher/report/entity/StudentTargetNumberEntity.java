/*
 * Holds target-number settings for an exam in two levels. The top level carries identifiers, codes
 * and a list of groups, and each group holds a list of rank-group targets. Each
 * RankGoalNumberEntity pairs a rank group code and name with a target number and an id. Top-level
 * and group fields are primitives that read 0 when unset, while the innermost id and number are
 * boxed and may be null.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentTargetNumberEntity extends ResponseEntity<StudentTargetNumberEntity> {

    /**
     * configPlatform, major and subject are plain int codes stored as given; this class gives them
     * no meaning and does no range check.
     */
    private int configPlatform;
    private String examNo;
    /**
     * Null until set; each element is one group with its own list of rank targets.
     */
    private List<GroupGoalNumberEntity> groupGoalNumbers;
    private int major;
    private long schoolId;
    private int subject;
    private long teacherId;

    public int getConfigPlatform() {
        return configPlatform;
    }

    public String getExamNo() {
        return examNo;
    }

    public List<GroupGoalNumberEntity> getGroupGoalNumbers() {
        return groupGoalNumbers;
    }

    public int getMajor() {
        return major;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public int getSubject() {
        return subject;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setConfigPlatform(int configPlatform) {
        this.configPlatform = configPlatform;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupGoalNumbers(List<GroupGoalNumberEntity> groupGoalNumbers) {
        this.groupGoalNumbers = groupGoalNumbers;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public static class GroupGoalNumberEntity {

        private long groupId;
        private String groupName;
        private List<RankGoalNumberEntity> rankGoalNumbers;

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<RankGoalNumberEntity> getRankGoalNumbers() {
            return rankGoalNumbers;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setRankGoalNumbers(List<RankGoalNumberEntity> rankGoalNumbers) {
            this.rankGoalNumbers = rankGoalNumbers;
        }

        /**
         * One target row within a group; StudentTargetNumberSection uses this type as its wrapped
         * item.
         */
        public static class RankGoalNumberEntity {

            /**
             * Boxed Long, so it may be null, unlike the primitive rankGroup, which reads 0 when
             * unset.
             */
            private Long id;
            private Integer number;
            private int rankGroup;
            private String rankGroupName;

            public Long getId() {
                return id;
            }

            /**
             * May return null; unboxing it, as in int n = getNumber(), throws NullPointerException
             * when unset.
             */
            public Integer getNumber() {
                return number;
            }

            public int getRankGroup() {
                return rankGroup;
            }

            public String getRankGroupName() {
                return rankGroupName;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setNumber(Integer number) {
                this.number = number;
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
