/*
 * A named group of students marked for attention, with a boxed type id, a type name, a student
 * count and the student list. The boxed Long and Integer stay null when unset, so unboxing them
 * into primitives would throw. The count is a field of its own and is not derived from the list
 * size.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 文件描述：重点关注名单
 */
public class ExcellentInfoEntity extends ResponseEntity<ExcellentInfoEntity> {

    private Long markType;
    private String markTypeName;
    private Integer studentCount;
    private List<StudentInfoEntity> studentInfos;

    public Long getMarkType() {
        return markType;
    }

    public String getMarkTypeName() {
        return markTypeName;
    }

    public Integer getStudentCount() {
        return studentCount;
    }

    public List<StudentInfoEntity> getStudentInfos() {
        return studentInfos;
    }

    public void setMarkType(Long markType) {
        this.markType = markType;
    }

    public void setMarkTypeName(String markTypeName) {
        this.markTypeName = markTypeName;
    }

    public void setStudentCount(Integer studentCount) {
        this.studentCount = studentCount;
    }

    public void setStudentInfos(List<StudentInfoEntity> studentInfos) {
        this.studentInfos = studentInfos;
    }
}
