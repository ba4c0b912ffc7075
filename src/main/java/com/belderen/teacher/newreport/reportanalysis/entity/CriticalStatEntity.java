/*
 * Models critical-student statistics as a three-level tree: the top object holds records, each
 * record holds periods, and each period holds two student lists, one for upward and one for
 * downward movement, each with a count and an explanation string. All classes are plain
 * getter/setter holders, so nothing here computes counts or ranks. A reader walks recordList, then
 * each periodList, then the up and down student lists. Every nested class is static, so each can
 * be created without an enclosing instance.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Description：临界生数据统计
 */
public class CriticalStatEntity extends ResponseEntity<CriticalStatEntity> {
    /**
     * Root of the tree; it stays null until setRecordList is called, so check for null before
     * iterating.
     */
    private List<RecordEntity> recordList;

    public List<RecordEntity> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordEntity> recordList) {
        this.recordList = recordList;
    }

    /**
     * One record, identified by id and name, carrying its own list of periods.
     */
    public static class RecordEntity {
        private long id;
        private String name;
        private List<PeriodEntity> periodList;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<PeriodEntity> getPeriodList() {
            return periodList;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriodList(List<PeriodEntity> periodList) {
            this.periodList = periodList;
        }

        /**
         * One period of a record. Each direction has three parallel values: a count, an
         * explanation string and a student list. The count is stored, not computed, so
         * upFloatCount of 2 matches a two-student upFloatStudentList only if the sender made it
         * so.
         */
        public static class PeriodEntity {
            private int downFloatCount;
            private String downFloatExplain;
            private List<StudentScoreEntity> downFloatStudentList;
            /**
             * Position of the period as an int, stored as given with no check against its place in
             * periodList.
             */
            private int index;
            private String name;
            private String nameExplain;
            private int upFloatCount;
            private String upFloatExplain;
            private List<StudentScoreEntity> upFloatStudentList;

            public int getDownFloatCount() {
                return downFloatCount;
            }

            public String getDownFloatExplain() {
                return downFloatExplain;
            }

            public List<StudentScoreEntity> getDownFloatStudentList() {
                return downFloatStudentList;
            }

            public int getIndex() {
                return index;
            }

            public String getName() {
                return name;
            }

            public String getNameExplain() {
                return nameExplain;
            }

            public int getUpFloatCount() {
                return upFloatCount;
            }

            public String getUpFloatExplain() {
                return upFloatExplain;
            }

            public List<StudentScoreEntity> getUpFloatStudentList() {
                return upFloatStudentList;
            }

            public void setDownFloatCount(int downFloatCount) {
                this.downFloatCount = downFloatCount;
            }

            public void setDownFloatExplain(String downFloatExplain) {
                this.downFloatExplain = downFloatExplain;
            }

            public void setDownFloatStudentList(List<StudentScoreEntity> downFloatStudentList) {
                this.downFloatStudentList = downFloatStudentList;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNameExplain(String nameExplain) {
                this.nameExplain = nameExplain;
            }

            public void setUpFloatCount(int upFloatCount) {
                this.upFloatCount = upFloatCount;
            }

            public void setUpFloatExplain(String upFloatExplain) {
                this.upFloatExplain = upFloatExplain;
            }

            public void setUpFloatStudentList(List<StudentScoreEntity> upFloatStudentList) {
                this.upFloatStudentList = upFloatStudentList;
            }

            /**
             * One student's row within an up or down list: group, name, the subject with its id
             * and score, and an overall total.
             */
            public static class StudentScoreEntity implements Serializable {
                private String groupName;
                private String studentName;
                private int subjectId;
                private String subjectName;
                /**
                 * Primitive, so it reads 0.0 when unset, while totalScore below is a boxed Double
                 * that stays null; unboxing totalScore to double while it is null throws
                 * NullPointerException.
                 */
                private double subjectScore;
                private Double totalScore;

                public String getGroupName() {
                    return groupName;
                }

                public String getStudentName() {
                    return studentName;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public String getSubjectName() {
                    return subjectName;
                }

                public double getSubjectScore() {
                    return subjectScore;
                }

                public Double getTotalScore() {
                    return totalScore;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public void setSubjectId(int subjectId) {
                    this.subjectId = subjectId;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                }

                public void setSubjectScore(double subjectScore) {
                    this.subjectScore = subjectScore;
                }

                public void setTotalScore(Double totalScore) {
                    this.totalScore = totalScore;
                }
            }
        }
    }
}
