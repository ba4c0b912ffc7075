/*
 * Carries upper-line statistics for a class exam as nested beans. There is a list of records; each
 * record holds a list of periods; each period holds a single-line and a double-line statistic; and
 * each statistic holds a list of student scores. Every member is a plain getter or setter, so the
 * figures, their totals and the student lists are computed elsewhere and only held here. Lists and
 * nested objects are returned by reference.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 获取班级考试的上线统计信息的结果实体类
 */
public class UpperLineStatEntity extends ResponseEntity<UpperLineStatEntity>{

    /**
     * Top-level rows; null until setRecordList is called, so readers must check before iterating.
     */
    private List<RecordEntity> recordList;

    public List<RecordEntity> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordEntity> recordList) {
        this.recordList = recordList;
    }

    /**
     * One row of the table, identified by a primitive long id that reads 0 when unset and labelled
     * by name.
     */
    public static class RecordEntity {
        private long id;
        private String name;
        /** 上线区间列表 */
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
         * One period within a record. It pairs a single-line statistic and a double-line statistic
         * that share the same StatisticsEntity shape, so code reading one can read the other the
         * same way.
         */
        public static class PeriodEntity {
            /** 双上统计的实体 */
            private StatisticsEntity doubleStatistics;
            /**
             * start and end are boxed Integers here, unlike the double bounds used for
             * distribution bands, so either may be null, and unboxing a null one throws
             * NullPointerException.
             */
            private Integer end;
            /**
             * Primitive position index, 0 when unset; nothing here sorts periodList by it.
             */
            private int index;
            private String name;
            /**
             * Secondary text kept beside name; the two are stored independently.
             */
            private String nameExplain;
            /** 单上统计的实体 */
            private StatisticsEntity singleStatistics;
            private Integer start;
            /** Set by the screen: whether the cell opens its students. */
            private boolean canClick;

            /**
             * canClick starts false, so a period opens nothing until something calls
             * setCanClick(true).
             */
            public boolean isCanClick() {
                return canClick;
            }

            public void setCanClick(boolean canClick) {
                this.canClick = canClick;
            }

            public StatisticsEntity getDoubleStatistics() {
                return doubleStatistics;
            }

            public Integer getEnd() {
                return end;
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

            public StatisticsEntity getSingleStatistics() {
                return singleStatistics;
            }

            public Integer getStart() {
                return start;
            }

            public void setDoubleStatistics(StatisticsEntity doubleStatistics) {
                this.doubleStatistics = doubleStatistics;
            }

            public void setEnd(Integer end) {
                this.end = end;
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

            public void setSingleStatistics(StatisticsEntity singleStatistics) {
                this.singleStatistics = singleStatistics;
            }

            public void setStart(Integer start) {
                this.start = start;
            }

            /**
             * Figures for one statistic: objectCount and realCount sit beside the sums
             * totalObjectCount and totalRealCount, and rate and totalRate are text. The counts are
             * Integers that may be null. No code here relates a total to its count, or realCount
             * to the size of studentScoreList.
             */
            public static class StatisticsEntity {
                /**
                 * index, name and nameExplain mirror the shape of the period's own fields, but
                 * they are separate values set independently of the enclosing period.
                 */
                private int index;
                private String name;
                private String nameExplain;
                /** 理论人数 */
                private Integer objectCount;
                /** 比率 */
                private String rate;
                /** 实际人数 */
                private Integer realCount;
                /**
                 * Students counted in this statistic. It is stored and returned as the same list
                 * object, so callers that change it change this entity.
                 */
                private List<StudentScoreEntity> studentScoreList;
                /** 理论人数之和 */
                private Integer totalObjectCount;
                /** 总比率 */
                private String totalRate;
                /** 实际人数的总和 */
                private Integer totalRealCount;

                public int getIndex() {
                    return index;
                }

                public String getName() {
                    return name;
                }

                public String getNameExplain() {
                    return nameExplain;
                }

                public Integer getObjectCount() {
                    return objectCount;
                }

                /**
                 * Rates are Strings returned as set; a caller needing a number must parse them,
                 * and the text format depends on whoever set it.
                 */
                public String getRate() {
                    return rate;
                }

                public Integer getRealCount() {
                    return realCount;
                }

                public List<StudentScoreEntity> getStudentScoreList() {
                    return studentScoreList;
                }

                public Integer getTotalObjectCount() {
                    return totalObjectCount;
                }

                public String getTotalRate() {
                    return totalRate;
                }

                public Integer getTotalRealCount() {
                    return totalRealCount;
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

                public void setObjectCount(Integer objectCount) {
                    this.objectCount = objectCount;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setRealCount(Integer realCount) {
                    this.realCount = realCount;
                }

                public void setStudentScoreList(List<StudentScoreEntity> studentScoreList) {
                    this.studentScoreList = studentScoreList;
                }

                public void setTotalObjectCount(Integer totalObjectCount) {
                    this.totalObjectCount = totalObjectCount;
                }

                public void setTotalRate(String totalRate) {
                    this.totalRate = totalRate;
                }

                public void setTotalRealCount(Integer totalRealCount) {
                    this.totalRealCount = totalRealCount;
                }

                /**
                 * One student's score line. It implements Serializable, and every field is a
                 * String, a primitive or a Double, all of which serialize, so an instance can go
                 * through Java serialization on its own. subjectScore is a primitive double that
                 * reads 0.0 when unset, while totalScore is a Double that stays null, so the two
                 * differ in how an absent value looks.
                 */
                public static class StudentScoreEntity implements Serializable {
                    private String groupName;
                    /**
                     * Primitive long id, 0 when unset; subAccountName is kept separately and not
                     * derived from it.
                     */
                    private long subAccountId;
                    private String subAccountName;
                    private String subjectName;
                    private double subjectScore;
                    private Double totalScore;

                    public String getGroupName() {
                        return groupName;
                    }

                    public long getSubAccountId() {
                        return subAccountId;
                    }

                    public String getSubAccountName() {
                        return subAccountName;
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

                    public void setSubAccountId(long subAccountId) {
                        this.subAccountId = subAccountId;
                    }

                    public void setSubAccountName(String subAccountName) {
                        this.subAccountName = subAccountName;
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
}
