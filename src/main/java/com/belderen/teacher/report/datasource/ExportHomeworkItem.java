/*
 * A plain holder for one selectable content item in the export list.
 */
package com.belderen.teacher.report.datasource;

/**
 * One content item of the homework report export list. A disabled item can't be selected.
 */
public class ExportHomeworkItem {
    private int id;
    private String name;
    /**
     * Whether the user has picked the item. It is set independently of enabled, so keeping a
     * disabled item unselected is left to the caller.
     */
    private boolean selected;
    /**
     * Per the class comment, a false value here means the item can't be selected.
     */
    private boolean enabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
