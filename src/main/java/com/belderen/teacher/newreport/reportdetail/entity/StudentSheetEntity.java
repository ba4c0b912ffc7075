/*
 * Response body whose only field is the list of sheet image strings, null until set.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 学生答题卡图片
 */
public class StudentSheetEntity extends ResponseEntity<StudentSheetEntity> {
    private List<String> sheetList;

    public List<String> getSheetList() {
        return sheetList;
    }

    public void setSheetList(List<String> sheetList) {
        this.sheetList = sheetList;
    }
}
