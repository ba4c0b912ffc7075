package com.belderen.teacher.analysis;

import java.util.List;

public class ReachLineRecordInfo {
    private String name;
    private List<ReachLineRecord> records;

    public List<ReachLineRecord> getRecords() {
        return records;
    }

    public String getName() {
        return name;
    }

    /**
     * Assigns the caller's list directly, so getRecords returns that same list instance.
     */
    public void setRecords(List<ReachLineRecord> analysisInfoList) {
        this.records = analysisInfoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ReachLineRecord {
        private String name;
        /**
         * The counts are boxed Integers that stay null when unset, so a caller summing them must
         * check each one for null before unboxing.
         */
        private Integer doubleObjectCount;
        private Integer doubleRealCount;
        /**
         * Rates are strings filled in by whoever builds the row. For example, setting
         * doubleRealCount to 30 against a doubleObjectCount of 40 does not update doubleRate,
         * which keeps whatever string was last set.
         */
        private String doubleRate;
        private Integer singleObjectCount;
        private Integer singleRealCount;
        /**
         * The fields of the double and single sets are interleaved in declaration order. Each
         * getter and setter touches only its own field, so the two sets can be filled in any
         * order.
         */
        private Integer doubleTotalRealCount;
        private String singleTotalRate;
        private String singleRate;
        private String doubleTotalRate;
        private Integer singleTotalRealCount;

        public Integer getDoubleObjectCount() {
            return doubleObjectCount;
        }

        public String getDoubleRate() {
            return doubleRate;
        }

        public Integer getDoubleRealCount() {
            return doubleRealCount;
        }

        public String getDoubleTotalRate() {
            return doubleTotalRate;
        }

        public Integer getDoubleTotalRealCount() {
            return doubleTotalRealCount;
        }

        public String getName() {
            return name;
        }

        public Integer getSingleObjectCount() {
            return singleObjectCount;
        }

        public String getSingleRate() {
            return singleRate;
        }

        public Integer getSingleRealCount() {
            return singleRealCount;
        }

        public String getSingleTotalRate() {
            return singleTotalRate;
        }

        public Integer getSingleTotalRealCount() {
            return singleTotalRealCount;
        }

        public void setDoubleObjectCount(Integer doubleObjectCount) {
            this.doubleObjectCount = doubleObjectCount;
        }

        public void setDoubleRate(String doubleRate) {
            this.doubleRate = doubleRate;
        }

        public void setDoubleRealCount(Integer doubleRealCount) {
            this.doubleRealCount = doubleRealCount;
        }

        public void setDoubleTotalRate(String doubleTotalRate) {
            this.doubleTotalRate = doubleTotalRate;
        }

        public void setDoubleTotalRealCount(Integer doubleTotalRealCount) {
            this.doubleTotalRealCount = doubleTotalRealCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSingleObjectCount(Integer singleObjectCount) {
            this.singleObjectCount = singleObjectCount;
        }

        public void setSingleRate(String singleRate) {
            this.singleRate = singleRate;
        }

        public void setSingleRealCount(Integer singleRealCount) {
            this.singleRealCount = singleRealCount;
        }

        public void setSingleTotalRate(String singleTotalRate) {
            this.singleTotalRate = singleTotalRate;
        }

        public void setSingleTotalRealCount(Integer singleTotalRealCount) {
            this.singleTotalRealCount = singleTotalRealCount;
        }
    }
}
