/*
 * Plain holder for one option in the export list, with its id, label, block type, checked state
 * and the position of its block header, all read and written through accessors.
 */
package com.belderen.teacher.newreport.reportexport.entity;

/**
 * 常规导出列表中的一个选项（科目、分组或导出内容）：type为所属区块，groupIndexPosition为区块头的位置
 */
public class CommonExportCommentInfo {

    private long id;
    private String name;
    private int type;
    /**
     * Selection state, changed through setCheck.
     */
    private boolean check;
    private int groupIndexPosition;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
