/*
 * Plain bean for one export title: its name and id, a list of child ids, a check flag, and a start
 * position with an item count. Callers set and read every value, and nothing here keeps the
 * position, the count and the children consistent with one another.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import java.util.List;

/**
 * 通用导出标题Bean
 */

public class CommonExportTitleInfo {
    private String name;
    private long id;
    /**
     * Children are held as bare ids, not as nested title objects.
     */
    private List<Long> children;
    private int itemStartPosition;
    private boolean check;
    private int itemCount;

    public List<Long> getChildren() {
        return children;
    }

    public long getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getItemStartPosition() {
        return itemStartPosition;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setChildren(List<Long> children) {
        this.children = children;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemStartPosition(int itemStartPosition) {
        this.itemStartPosition = itemStartPosition;
    }

    public void setName(String name) {
        this.name = name;
    }

}
