package com.belderen.teacher.newreport.reportsetting.entity;

/**
 * 学生报告设置列表中的一个选项：id为配置值，groupIndexPosition为所在分组头的位置
 */
public class StudentReportSettingInfo {

    private int id;
    private String name;
    private boolean check;
    private int groupIndexPosition;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getGroupIndexPosition() {
        return groupIndexPosition;
    }

    public void setGroupIndexPosition(int groupIndexPosition) {
        this.groupIndexPosition = groupIndexPosition;
    }
}
