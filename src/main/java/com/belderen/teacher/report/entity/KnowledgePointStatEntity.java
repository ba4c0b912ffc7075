/*
 * Holds knowledge-point statistics as a list of header entries plus a tree of records. Each record
 * has a value list and optional child records in childrenList, and keeps an expanded flag. Records
 * compare equal by class and knowledgeId alone, and hasChild treats a null child list the same as
 * an empty one.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class KnowledgePointStatEntity extends ResponseEntity<KnowledgePointStatEntity> {

    /**
     * HeaderEntity pairs a long id with a name; RecordEntity rows hold the figures.
     */
    private List<HeaderEntity> headerList;
    private List<RecordEntity> recordList;

    public List<HeaderEntity> getHeaderList() {
        return headerList;
    }

    public List<RecordEntity> getRecordList() {
        return recordList;
    }

    public void setHeaderList(List<HeaderEntity> headerList) {
        this.headerList = headerList;
    }

    public void setRecordList(List<RecordEntity> recordList) {
        this.recordList = recordList;
    }

    public static class HeaderEntity {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class RecordEntity {
        private long knowledgeId;
        private int knowledgeLevel;
        private String name;
        /**
         * A primitive flag, so it is false until setExpand(true) is called; its accessors are
         * isExpand and setExpand, without the "is" prefix in the setter.
         */
        private boolean isExpand;

        private List<ValueEntity> valueList;
        /**
         * Child records of the same type, which lets the tree nest to any depth; null until set.
         */
        private List<RecordEntity> childrenList;

        public List<RecordEntity> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<RecordEntity> childrenList) {
            this.childrenList = childrenList;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public long getKnowledgeId() {
            return knowledgeId;
        }

        public int getKnowledgeLevel() {
            return knowledgeLevel;
        }

        public String getName() {
            return name;
        }

        public List<ValueEntity> getValueList() {
            return valueList;
        }

        public void setKnowledgeId(long knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public void setKnowledgeLevel(int knowledgeLevel) {
            this.knowledgeLevel = knowledgeLevel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValueList(List<ValueEntity> valueList) {
            this.valueList = valueList;
        }

        /**
         * Returns false for both a null and an empty childrenList, and true once at least one
         * child is present, for example a list of size 1.
         */
        public boolean hasChild() {
            return childrenList != null && childrenList.size() > 0;
        }

        /**
         * Two records are equal when they are the same class and have the same knowledgeId,
         * whatever their name, level, values or children: two records both with id 42 compare
         * equal. List methods such as contains, indexOf and remove therefore match records by id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RecordEntity that = (RecordEntity) o;

            return knowledgeId == that.knowledgeId;

        }


        /**
         * rate is kept as a String while score is a double, so rate must be parsed before any
         * arithmetic on it.
         */
        public static class ValueEntity {
            private String rate;
            private double score;

            public String getRate() {
                return rate;
            }

            public double getScore() {
                return score;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }



}
