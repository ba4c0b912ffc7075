/*
 * Plain holder that pairs an int id with the name a menu lists; the id, not the name, identifies
 * the choice.
 */
package com.belderen.teacher.examination.entity;

/**
 * One option of a drop-down menu: the id handed back on selection and the text shown.
 */
public class MenuItemInfo {

    private int id;
    private String name;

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
}
