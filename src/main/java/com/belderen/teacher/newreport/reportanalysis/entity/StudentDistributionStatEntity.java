/*
 * Holds the result of a score-band distribution statistic as a tree of plain beans. The top object
 * carries the band headers, the per-group band figures and the normal-curve parameters; each group
 * carries its own list of bands, and each band carries counts and the names of its students. No
 * method computes anything: every getter returns the field as stored and every setter overwrites
 * it, so the values and their consistency come from whoever fills the object. The class extends
 * ResponseEntity parameterised with itself. Its lists are shared by reference, so a caller editing
 * a returned list edits this object too.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * Description: 区间分布/学生分布统计数据的实体类
 */
public class StudentDistributionStatEntity extends ResponseEntity<StudentDistributionStatEntity>{

    /** 区间分布/学生分布组列表 */
    private List<GroupEntity> groupList;
    /** 区间/子区间信息列表 */
    private List<HeaderEntity> headerList;
    /** 正态分布均值 */
    private Double mu;
    /** 正态分布关键点信息列表 */
    private List<CoordinatePointEntity> normalDistributionKeyPoints;
    /** 正态分布标准差 */
    private Double sigma;
    /** 总分 */
    private double totalScore;
    /** 类型 */
    private int type = 1;
    /**
     * Unlike the other fields, this flag starts true, so a new object reports that the normal
     * distribution check applies until setCheckNormalDistribution(false) is called. Together with
     * type starting at 1, a fresh instance reads type 1, check true, totalScore 0.0, and null for
     * mu, sigma and every list.
     */
    private boolean isCheckNormalDistribution = true;

    public List<GroupEntity> getGroupList() {
        return groupList;
    }

    public List<HeaderEntity> getHeaderList() {
        return headerList;
    }

    public Double getMu() {
        return mu;
    }

    public List<CoordinatePointEntity> getNormalDistributionKeyPoints() {
        return normalDistributionKeyPoints;
    }

    public Double getSigma() {
        return sigma;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getType() {
        return type;
    }

    /**
     * The getter and setter drop the "is" prefix from the field name, so bean-style introspection
     * sees a boolean property named checkNormalDistribution rather than isCheckNormalDistribution.
     */
    public boolean isCheckNormalDistribution() {
        return isCheckNormalDistribution;
    }

    public void setCheckNormalDistribution(boolean checkNormalDistribution) {
        isCheckNormalDistribution = checkNormalDistribution;
    }

    public void setGroupList(List<GroupEntity> groupList) {
        this.groupList = groupList;
    }

    public void setHeaderList(List<HeaderEntity> headerList) {
        this.headerList = headerList;
    }

    public void setMu(Double mu) {
        this.mu = mu;
    }

    public void setNormalDistributionKeyPoints(List<CoordinatePointEntity> normalDistributionKeyPoints) {
        this.normalDistributionKeyPoints = normalDistributionKeyPoints;
    }

    public void setSigma(Double sigma) {
        this.sigma = sigma;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One entry of groupList: a named group with its own band figures. color and groupId are
     * primitives and read 0 when never set, while joinExamStudentCount is an Integer that stays
     * null until set, and unboxing it then throws NullPointerException.
     */
    public static class GroupEntity {
        /** 组内学生参加考试的人数 */
        private Integer joinExamStudentCount;
        /**
         * Display name of the group; nothing here ties it to groupId, so both must be set
         * separately.
         */
        private String name;
        /** 该组的统计信息列表 */
        private List<PeriodEntity> periodStatisticsList;
        /** 组颜色 */
        private int color;
        /** 组id */
        private long groupId;

        public int getColor() {
            return color;
        }

        public long getGroupId() {
            return groupId;
        }

        public Integer getJoinExamStudentCount() {
            return joinExamStudentCount;
        }

        public String getName() {
            return name;
        }

        public List<PeriodEntity> getPeriodStatisticsList() {
            return periodStatisticsList;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setJoinExamStudentCount(Integer joinExamStudentCount) {
            this.joinExamStudentCount = joinExamStudentCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriodStatisticsList(List<PeriodEntity> periodStatisticsList) {
            this.periodStatisticsList = periodStatisticsList;
        }

        /**
         * One band of a group. start and end are primitive doubles defaulting to 0.0, and the
         * counts are Integers that may be null. rate is kept as text, so this class does no
         * arithmetic on it and any formatting is done by whoever sets it.
         */
        public static class PeriodEntity {
            /** 区间的终点值 */
            private double end;
            private String name;
            /** 比率：即percentage */
            private String rate;
            /** 区间的起点值 */
            private double start;
            /**
             * Names of the students placed in this band; the list is stored as passed, so nothing
             * in this class ties its size to thisPeriodCount.
             */
            private List<String> studentSubAccountNameList;
            /** 本区间内的平均分 */
            private double thisAverage;
            /** 本区间内的人数 */
            private Integer thisPeriodCount;
            /** 累计人数 */
            private Integer totalCount;

            public double getEnd() {
                return end;
            }

            public String getName() {
                return name;
            }

            public String getRate() {
                return rate;
            }

            public double getStart() {
                return start;
            }

            public List<String> getStudentSubAccountNameList() {
                return studentSubAccountNameList;
            }

            public double getThisAverage() {
                return thisAverage;
            }

            public Integer getThisPeriodCount() {
                return thisPeriodCount;
            }

            public Integer getTotalCount() {
                return totalCount;
            }

            public void setEnd(double end) {
                this.end = end;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public void setStudentSubAccountNameList(List<String> studentSubAccountNameList) {
                this.studentSubAccountNameList = studentSubAccountNameList;
            }

            public void setThisAverage(double thisAverage) {
                this.thisAverage = thisAverage;
            }

            public void setThisPeriodCount(Integer thisPeriodCount) {
                this.thisPeriodCount = thisPeriodCount;
            }

            public void setTotalCount(Integer totalCount) {
                this.totalCount = totalCount;
            }
        }

    }

    /**
     * One entry of headerList. includeEnd is a Boolean that can be null as well as true or false,
     * so readers must handle three states, and index is a primitive that reads 0 when unset.
     */
    public static class HeaderEntity {
        /** 区间的终点值 */
        private double end;
        /** 区间终点是否为 include */
        private Boolean includeEnd;
        /**
         * Position of this header; it is stored as given, and nothing here orders headerList by
         * it.
         */
        private int index;
        private String name;
        /** 区间的起点值 */
        private double start;

        public double getEnd() {
            return end;
        }

        public Boolean getIncludeEnd() {
            return includeEnd;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public double getStart() {
            return start;
        }

        public void setEnd(double end) {
            this.end = end;
        }

        public void setIncludeEnd(Boolean includeEnd) {
            this.includeEnd = includeEnd;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStart(double start) {
            this.start = start;
        }
    }

    /**
     * One point of normalDistributionKeyPoints. x and y are boxed Float values that stay null
     * until set, and xname is a separate text label stored alongside them.
     */
    public static class CoordinatePointEntity {
        private Float x;
        private String xname;
        private Float y;

        public Float getX() {
            return x;
        }

        public String getXname() {
            return xname;
        }

        public Float getY() {
            return y;
        }

        public void setX(Float x) {
            this.x = x;
        }

        public void setXname(String xname) {
            this.xname = xname;
        }

        public void setY(Float y) {
            this.y = y;
        }
    }
}
