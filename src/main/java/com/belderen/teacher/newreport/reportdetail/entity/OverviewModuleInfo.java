/*
 * Plain holder for one overview module: an int type, a checked flag and two description strings.
 * It has no behaviour beyond its getters and setters.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

/**
 * 报告概览中的一个模块
 */
public class OverviewModuleInfo {
    private int type;
    private boolean checked;
    private String desc01;
    private String desc02;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDesc01() {
        return desc01;
    }

    public void setDesc01(String desc01) {
        this.desc01 = desc01;
    }

    public String getDesc02() {
        return desc02;
    }

    public void setDesc02(String desc02) {
        this.desc02 = desc02;
    }
}
