/*
 * A plain holder for one column of the upper-line table.
 */
package com.belderen.teacher.report.datasource;

/**
 * A column of the upper-line table: the period's index and name (a blank item closes the row).
 */
public class ColumnItem {
    /**
     * The period's position in the row. name is the text shown.
     */
    private int index;
    private String name;

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
