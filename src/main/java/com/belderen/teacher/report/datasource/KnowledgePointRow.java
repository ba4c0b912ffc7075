/*
 * A plain holder for one visible row of a knowledge-point tree. The level sets the depth, and the
 * two flags mark whether the point has children and whether they are currently shown.
 */
package com.belderen.teacher.report.datasource;

/**
 * A row of the knowledge-point table: a point of the tree, its level and whether it opens.
 */
public class KnowledgePointRow {
    private long id;
    private String name;
    /**
     * The point's depth in the tree, used to place it at its level.
     */
    private int level;
    /**
     * Set when the point has child points that can be shown.
     */
    private boolean expandable;
    /**
     * The current open state. It only has meaning when expandable is true.
     */
    private boolean expanded;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
