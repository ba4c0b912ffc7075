/*
 * A plain holder of an int icon and a String name, filled and read only through its setters and
 * getters, with no checks on either value.
 */
package com.belderen.teacher.exercisebank.entity;

/**
 * One share target of a share dialog: its icon and its name.
 */
public class ShareEntity {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
