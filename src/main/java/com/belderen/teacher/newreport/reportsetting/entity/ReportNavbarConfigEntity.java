package com.belderen.teacher.newreport.reportsetting.entity;

/**
 * 报告模块导航栏的一项：模块值、标题和是否显示
 */
public class ReportNavbarConfigEntity {

    private int value;
    private String title;
    private boolean enable;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
