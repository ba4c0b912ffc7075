/*
 * Describes one option of a configuration control: a long id, a name, an int type, a check flag
 * and a list of long child ids, each read and written directly without copies.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * description：自定义报告配置信息
 */
public class ConfigOptionInfo {

    private List<Long> children;

    private long id;

    /**
     * The accessor pair is isCheck and setCheck, so by the JavaBeans convention the property is
     * named check rather than isCheck.
     */
    private boolean isCheck;

    private String name;

    private int optionType;

    public List<Long> getChildren() {
        return children;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOptionType() {
        return optionType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChildren(List<Long> children) {
        this.children = children;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }
}
