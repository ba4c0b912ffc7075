/*
 * Carries a knowledge-point statistics table as a list of headers and a list of records, and
 * extends the generic ResponseEntity with itself as the type argument. Records form a tree: each
 * may hold child records, and each carries its own list of named values with a score and a
 * preformatted rate string. Records also keep a mutable expand flag, so a view can open or fold a
 * node, while equality depends only on the knowledge id.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class KnowledgePointStatEntity extends ResponseEntity<KnowledgePointStatEntity> {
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
        /**
         * id : 0
         * name : 巩/整固
         */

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

    /**
     * One node of the knowledge tree; knowledgeLevel is stored as given and is not checked against
     * the depth at which the node sits in a parent's childrenList.
     */
    public static class RecordEntity {
        /**
         * knowledgeId : 24441421420645648
         * knowledgeLevel : 3
         * name : 实验活动6：观察蜡烛及其燃烧的现象
         * valueList : [{"name":"水平1","score":0.0,"rate":"(0/1)0%"},{"name":"水平2","score":0.0,"rate":"(0/1)0%"}]
         * childrenList :
         */
        private boolean isExpand;
        private long knowledgeId;
        private int knowledgeLevel;
        private String name;

        private List<ValueEntity> valueList;
        private List<RecordEntity> childrenList;

        /**
         * Two records are equal when their knowledgeIds match, whatever their names, values,
         * children or expand state, so List.contains, indexOf and remove find a node by id alone;
         * a record with id 5 named A equals one with id 5 named B.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Comparing with getClass rather than instanceof keeps a subclass instance from ever
            // equalling a plain RecordEntity.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RecordEntity entity = (RecordEntity) o;
            return knowledgeId == entity.knowledgeId;

        }

        public List<RecordEntity> getChildrenList() {
            return childrenList;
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

        /**
         * False both when childrenList is null and when it is empty, so callers can test this
         * instead of null-checking the list.
         */
        public boolean hasChild() {
            return childrenList != null && childrenList.size() > 0;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setChildrenList(List<RecordEntity> childrenList) {
            this.childrenList = childrenList;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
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

        public static class ValueEntity {
            /**
             * name : 水平1
             * score : 0.0
             * rate : (0/1)0%
             */

            private String name;
            /**
             * A primitive, so it reads 0.0 when never set and cannot tell a missing score apart
             * from a real zero.
             */
            private double score;
            /**
             * Kept as preformatted text, as in the sample (0/1)0%, and never parsed here.
             */
            private String rate;

            public String getName() {
                return name;
            }

            public String getRate() {
                return rate;
            }

            public double getScore() {
                return score;
            }

            public void setName(String name) {
                this.name = name;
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
