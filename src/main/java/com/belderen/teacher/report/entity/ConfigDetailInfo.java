/*
 * Holds one control of a custom report configuration: an int id, name and int type, its list of
 * ConfigOptionInfo options, and a list of long group ids with a flag alongside it. Each accessor
 * reads or writes its field directly, with no copying or checks, so lists handed in or out are
 * shared with the caller.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * description：自定义报告配置信息
 */
public class ConfigDetailInfo {

    private int controlId;

    private String controlName;

    private List<ConfigOptionInfo> controlOptions;

    private int controlType;

    private List<Long> groupList;

    /**
     * The flag is kept separately from groupList, and nothing here ties it to whether that list is
     * null or empty.
     */
    private boolean needGroupList;

    public int getControlId() {
        return controlId;
    }

    public String getControlName() {
        return controlName;
    }

    public List<ConfigOptionInfo> getControlOptions() {
        return controlOptions;
    }

    public int getControlType() {
        return controlType;
    }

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
