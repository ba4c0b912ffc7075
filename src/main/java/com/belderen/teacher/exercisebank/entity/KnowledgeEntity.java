/*
 * A tree node holding an id, name and alias, plus a children list of the same type, so knowledge
 * points can nest to any depth.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * A knowledge point of the knowledge tree, with its sub-points.
 */
public class KnowledgeEntity {
    private long knowledgeId;
    private String knowledgeName;
    private String alias;
    /**
     * Null unless filled from outside, so any recursion over the tree must treat null as having no
     * children.
     */
    private List<KnowledgeEntity> children;

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getAlias() {
        return alias;
    }

    public List<KnowledgeEntity> getChildren() {
        return children;
    }
}
