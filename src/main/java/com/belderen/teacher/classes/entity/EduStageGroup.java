/*
 * Groups grade entries under one education stage, which is identified by its id and name. Grades
 * are appended through addGrade or setGradeList into a list that the constructor creates. Equality
 * needs both the id and the name to match, and toString returns the stage name.
 */
package com.belderen.teacher.classes.entity;

import java.util.ArrayList;
import java.util.List;

public class EduStageGroup {

    /**
     * 教育阶段信息
     */
    private String mEduStageName;
    private int mEduStageId;
    /**
     * 年份-年级信息
     */
    private ArrayList<GradeEntity> mGradeList;


    public EduStageGroup() {
        // The list starts empty, so both adding methods append to it instead of starting a fresh
        // one.
        mGradeList = new ArrayList<>(3);
    }

    public void addGrade(GradeEntity gradeEntity) {
        if (mGradeList == null) {
            mGradeList = new ArrayList<>(2);
        }
        mGradeList.add(gradeEntity);
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (o instanceof EduStageGroup) {
            EduStageGroup temp = (EduStageGroup) o;
            // The name check calls equals on the other object's name. For example, two groups with
            // id 1 but names "a" and "b" are not equal.
            if (temp.mEduStageId == mEduStageId && temp.mEduStageName.equals(mEduStageName)) {
                isEqual = true;
            }
        }

        return isEqual;
    }

    public int getEduStageId() {
        return mEduStageId;
    }

    public String getEduStageName() {
        return mEduStageName;
    }

    /**
     * Returns the live list itself, so changes made by a caller show up in this group.
     */
    public ArrayList<GradeEntity> getGradeList() {
        return mGradeList;
    }

    public void setEduStageId(int eduStageId) {
        this.mEduStageId = eduStageId;
    }

    public void setEduStageName(String eduStageName) {
        this.mEduStageName = eduStageName;
    }

    /**
     * Appends the given grades to the existing ones instead of replacing them. A null list is
     * ignored.
     */
    public void setGradeList(List<GradeEntity> gradeEntityList) {
        if (gradeEntityList != null) {
            mGradeList.addAll(gradeEntityList);
        }
    }

    @Override
    public String toString() {
        return mEduStageName;
    }
}
