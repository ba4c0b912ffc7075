/*
 * Holds one option of a control, with its id, name, type, checked state and the ids of its child
 * options, as cached from the report settings screen.
 */
package com.belderen.teacher.newreport.customreport.entity;

import java.util.List;

/**
 * 控件选项
 * 用于缓存在报告设置处设置好的信息
 */
public class ConfigOptionInfo {

    /**
     * 下级ID 列表
     */
    private List<Long> children;
    /**
     * 控件选项ID
     */
    private long id;
    /**
     * 控件选项名称
     */
    private String name;
    /**
     * 选项类型
     */
    private int optionType;
    /**
     * 选项是否选中
     */
    private boolean isCheck;


    /**
     * Holds only the child ids, not child option objects; the caller must look the children up by
     * id.
     */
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

    /**
     * The setter is named setCheck but writes the isCheck field that isCheck() reads.
     */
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
