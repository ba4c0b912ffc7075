/*
 * Holds one control's saved settings from the report settings screen: its id, name, type, option
 * list and group ids. The fields are set one at a time, and each getter returns the stored object
 * as it is.
 */
package com.belderen.teacher.newreport.customreport.entity;

import java.util.List;

/**
 * 控件信息
 * 用于缓存在报告设置处设置好的信息
 */
public class ConfigDetailInfo {

    /**
     * 控件ID
     */
    private int controlId;
    /**
     * 控件名称
     */
    private String controlName;
    /**
     * 控件选项
     */
    private List<ConfigOptionInfo> controlOptions;
    /**
     * 控件类型
     */
    private int controlType;
    /**
     * 分组Id列表
     */
    private List<Long> groupList;
    /**
     * 是否需要groupList
     */
    private boolean needGroupList;


    public int getControlId() {
        return controlId;
    }

    public String getControlName() {
        return controlName;
    }

    /**
     * Returns the stored list itself, so changing an option's check state through it also changes
     * this cached config.
     */
    public List<ConfigOptionInfo> getControlOptions() {
        return controlOptions;
    }

    public int getControlType() {
        return controlType;
    }

    /**
     * needGroupList and groupList are separate fields; groupList can be null or empty while the
     * flag is true.
     */
    public List<Long> getGroupList() {
        return groupList;
    }

    public boolean isNeedGroupList() {
        return needGroupList;
    }

    public void setControlId(int controlId) {
        this.controlId = controlId;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public void setControlOptions(List<ConfigOptionInfo> controlOptions) {
        this.controlOptions = controlOptions;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setGroupList(List<Long> groupList) {
        this.groupList = groupList;
    }

    public void setNeedGroupList(boolean needGroupList) {
        this.needGroupList = needGroupList;
    }
}
