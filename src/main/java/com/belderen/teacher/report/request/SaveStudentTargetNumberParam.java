/*
 * Carries the target student counts to save for a school, exam and teacher. Counts nest three
 * levels deep: a SubjectGoalNumber per subject, a GroupGoalNumber per group within it, and a
 * RankGoalNumber per rank group within that, which holds the count. A full walk therefore loops
 * over subjects, then groups, then rank groups, and any nested list may be null when never set.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SaveStudentTargetNumberParam extends RequestParam {

    private int configPlatform;
    private String examNo;
    private long schoolId;
    private List<SubjectGoalNumber> subjectGoalNumbers;
    private long teacherId;

    public int getConfigPlatform() {
        return configPlatform;
    }

    public String getExamNo() {
        return examNo;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public List<SubjectGoalNumber> getSubjectGoalNumbers() {
        return subjectGoalNumbers;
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

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectGoalNumbers(List<SubjectGoalNumber> subjectGoalNumbers) {
        this.subjectGoalNumbers = subjectGoalNumbers;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Keyed by the int subject; nothing here stops two entries from sharing a subject.
     */
    public static class SubjectGoalNumber {

        private List<GroupGoalNumber> groupGoalNumbers;
        private int subject;

        public List<GroupGoalNumber> getGroupGoalNumbers() {
            return groupGoalNumbers;
        }

        public int getSubject() {
            return subject;
        }

        public void setGroupGoalNumbers(List<GroupGoalNumber> groupGoalNumbers) {
            this.groupGoalNumbers = groupGoalNumbers;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        /**
         * Keyed by groupId, which reads 0 when unset because it is a primitive long.
         */
        public static class GroupGoalNumber {

            private long groupId;
            private List<RankGoalNumber> rankGoalNumbers;

            public long getGroupId() {
                return groupId;
            }

            public List<RankGoalNumber> getRankGoalNumbers() {
                return rankGoalNumbers;
            }

            public void setGroupId(long groupId) {
                this.groupId = groupId;
            }

            public void setRankGoalNumbers(List<RankGoalNumber> rankGoalNumbers) {
                this.rankGoalNumbers = rankGoalNumbers;
            }

            /**
             * The leaf entry. id and number are boxed and read null when unset, so a missing count
             * stays distinct from an explicit 0; rankGroup is primitive and reads 0. For example,
             * an entry with rankGroup 2 and no number carries null, not 0.
             */
            public static class RankGoalNumber {

                private Long id;
                private Integer number;
                private int rankGroup;

                public Long getId() {
                    return id;
                }

                public Integer getNumber() {
                    return number;
                }

                public int getRankGroup() {
                    return rankGroup;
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

            }
        }
    }
}
