/*
 * Holds the data for a score distribution view. It contains a list of HeaderEntity score bands, a
 * list of GroupEntity rows each with PeriodEntity statistics, the normal distribution parameters
 * mu and sigma, key points for the curve, and the total score. Two fields start with non-default
 * values, so a new instance already reports type 1 and the normal distribution check as on. Every
 * type only stores and returns fields, with no validation.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentDistributionStatEntity extends ResponseEntity<StudentDistributionStatEntity> {

    /**
     * mu and sigma are boxed Doubles that stay null until set, so check them before unboxing.
     * totalScore is a primitive double and reads 0.0 when unset.
     */
    private Double mu;
    private Double sigma;
    /**
     * Starts at 1 rather than 0, so an instance that never receives setType still reports type 1.
     */
    private int type = 1;
    private List<GroupEntity> groupList;
    private List<HeaderEntity> headerList;
    private double totalScore;
    /**
     * The getter returns the stored list, not a copy, and each point's x and y are nullable
     * Floats.
     */
    private List<CoordinatePointEntity> normalDistributionKeyPoints;
    /**
     * Defaults to true. The isCheckNormalDistribution and setCheckNormalDistribution pair treats
     * the bean property as checkNormalDistribution.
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
     * One chart point. x and y are boxed Floats that can be null, and xname is a separate text
     * label, not derived from x.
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

    /**
     * One group's row. color is a primitive int and groupId a primitive long, but
     * joinExamStudentCount is a nullable Integer, so only the count can be missing instead of
     * reading 0.
     */
    public static class GroupEntity {
        private int color;
        private long groupId;
        private Integer joinExamStudentCount;
        private String name;
        /**
         * This list is null until set and is returned by reference.
         */
        private List<PeriodEntity> periodStatisticsList;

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
         * Statistics for one period of a group. rate is held as a String, so nothing here parses
         * or formats it as a number. thisPeriodCount and totalCount are nullable Integers, while
         * thisAverage is a primitive double that defaults to 0.0.
         */
        public static class PeriodEntity {
            private String rate;
            /**
             * The getter returns the stored list, which is null or empty when no names were set.
             */
            private List<String> studentSubAccountNameList;
            private double thisAverage;
            private Integer thisPeriodCount;
            private Integer totalCount;

            public String getRate() {
                return rate;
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

            public void setRate(String rate) {
                this.rate = rate;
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
     * One score band with primitive double start and end, an index and a name. includeEnd is a
     * boxed Boolean, so it can be null as well as true or false, and assigning it to a boolean
     * without a check throws NullPointerException.
     */
    public static class HeaderEntity {
        private double end;
        private Boolean includeEnd;
        private int index;
        private String name;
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
}
