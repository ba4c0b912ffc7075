/*
 * Carries a line-reaching rate report as a four-level tree: the top object holds one record per
 * key group, each record holds its score bands, each band holds a single-rate and a double-rate
 * statistics block, and each block lists the student scores behind its counts. It extends
 * ResponseEntity with itself as the type argument. All nested classes are static, so each can be
 * created without an outer instance, and none has logic beyond its accessors.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 描 述：上线率统计Entity
 */
public class UpperLineStatEntity extends ResponseEntity<UpperLineStatEntity>{
    /**
     * Null until setRecordList is called; the getter returns the stored list itself, not a copy.
     */
    private List<RecordEntity> recordList;//上线率统计的集合

    public List<RecordEntity> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordEntity> recordList) {
        this.recordList = recordList;
    }

    /**
     * One key group with its ordered list of score bands.
     */
    public static class RecordEntity {
        /**
         * Primitive long, so a record whose id was never set reads as 0 rather than null.
         */
        private long id;//重点组的id
        private String name;//重点组的名称
        /**
         * Stored by reference and may be null; the list order is whatever the caller supplies.
         */
        private List<PeriodEntity> periodList;//分段区间的列表集合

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
         * One score band; start and end are boxed Integer and may be null, and nothing here
         * enforces that start is at most end or that index matches the band's position in
         * periodList.
         */
        public static class PeriodEntity {
            /**
             * Both statistics blocks share the StatisticsEntity type and either may be null
             * independently.
             */
            private StatisticsEntity doubleStatistics;//两率的统计
            private Integer end;//区间结束位置
            /**
             * Primitive int, so an unset index reads as 0, the same as the first band.
             */
            private int index;//区间位置索引
            /**
             * The field is named isCanClick but its accessors are isCanClick() and setCanClick, so
             * under JavaBeans naming the property is canClick; it defaults to false.
             */
            private boolean isCanClick;//是否可被点击
            private String name;//区间名称
            private StatisticsEntity singleStatistics;//单率的统计
            private Integer start;//区间开始位置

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

            public StatisticsEntity getSingleStatistics() {
                return singleStatistics;
            }

            public Integer getStart() {
                return start;
            }

            /**
             * Boolean getter using the is prefix; it returns false for any band whose flag was
             * never set.
             */
            public boolean isCanClick() {
                return isCanClick;
            }

            public void setCanClick(boolean canClick) {
                isCanClick = canClick;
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

            public void setSingleStatistics(StatisticsEntity singleStatistics) {
                this.singleStatistics = singleStatistics;
            }

            public void setStart(Integer start) {
                this.start = start;
            }

            /**
             * Counts for one band: realCount of objectCount reached the line in this band, and the
             * total fields give the overall figures; e.g. 12 of 40 here and 30 of 40 overall could
             * pair with rates of 30% and 75%, but both rate Strings are stored as given and never
             * computed from the counts in this class.
             */
            public static class StatisticsEntity {
                private Integer objectCount;//实际人数
                private String rate;//当前区间的达线率
                private Integer realCount;//达线学生的人数
                private List<StudentScoreEntity> studentScoreList;//学生成绩的集合
                /**
                 * Boxed like the other counts, so a block with no totals set returns null from
                 * these getters.
                 */
                private Integer totalObjectCount;//总人数
                private String totalRate;//总体达线率
                private Integer totalRealCount;//总体达线学生的人数

                public Integer getObjectCount() {
                    return objectCount;
                }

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
                 * One student's score line; subAccountId and subjectScore are primitives that
                 * default to 0, while totalScore is a boxed Double that stays null until set.
                 */
                public static class StudentScoreEntity {
                    private String groupName;//班级的名字
                    private long subAccountId;//学生的subAccountId
                    private String subAccountName;//学生的姓名
                    private String subjectName;//单科的标准名
                    private double subjectScore;//单科的分数
                    private Double totalScore;//总分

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

                    /**
                     * Never null; an unset subject score reads as 0.0, which cannot be told apart
                     * from a real zero.
                     */
                    public double getSubjectScore() {
                        return subjectScore;
                    }

                    /**
                     * May return null when no total score was set, unlike getSubjectScore.
                     */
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
