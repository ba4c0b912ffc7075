/*
 * Holds one named group of CriticalRecord rows, each carrying a name, an up count and a down
 * count. The class only stores and returns values and computes nothing.
 */
package com.belderen.teacher.analysis;

import java.util.List;

public class CriticalRecordInfo {
    private String name;
    private List<CriticalRecord> records;

    public List<CriticalRecord> getRecords() {
        return records;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getRecords.
     */
    public void setRecords(List<CriticalRecord> analysisInfoList) {
        this.records = analysisInfoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CriticalRecord {
        private String name;
        /**
         * The counts are primitive ints, so they read as 0 when never set rather than null.
         */
        private int upCount;
        private int downCount;

        public int getDownCount() {
            return downCount;
        }

        public String getName() {
            return name;
        }

        public int getUpCount() {
            return upCount;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpCount(int upCount) {
            this.upCount = upCount;
        }
    }
}
