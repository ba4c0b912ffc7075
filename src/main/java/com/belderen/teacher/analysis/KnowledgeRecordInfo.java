package com.belderen.teacher.analysis;

import java.util.List;

public class KnowledgeRecordInfo {
    private String name;
    private List<KnowledgeRecord> records;

    public List<KnowledgeRecord> getRecords() {
        return records;
    }

    public String getName() {
        return name;
    }

    public void setRecords(List<KnowledgeRecord> analysisInfoList) {
        this.records = analysisInfoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class KnowledgeRecord {
        private String knowledgeName;
        private Double score;
        private String scoreRate;
        /**
         * A node whose children is null has no children. Nothing sets an empty default, so code
         * walking the tree must check for null before iterating.
         */
        private List<KnowledgeRecord> children;

        public List<KnowledgeRecord> getChildren() {
            return children;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public Double getScore() {
            return score;
        }

        public String getScoreRate() {
            return scoreRate;
        }

        /**
         * Stores the given list as is, so if two nodes are given the same list, they share one
         * list.
         */
        public void setChildren(List<KnowledgeRecord> children) {
            this.children = children;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public void setScoreRate(String scoreRate) {
            this.scoreRate = scoreRate;
        }
    }
}
