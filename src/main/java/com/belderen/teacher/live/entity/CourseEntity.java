/*
 * Bundles a list of CourseInfo with a long date and a today flag, each stored and returned as
 * given. The list is kept by reference, not copied, and stays null until it is set.
 */
package com.belderen.teacher.live.entity;

import java.util.List;

/**
 * 课程信息实体
 */

public class CourseEntity {

    private List<CourseInfo> courseItemEntityList;
    private long date;
    private boolean today;

    public List<CourseInfo> getCourseItemEntityList() {
        return this.courseItemEntityList;
    }

    public long getDate() {
        return this.date;
    }

    public boolean isToday() {
        return this.today;
    }

    public void setCourseItemEntityList(List<CourseInfo> courseItemEntityList) {
        this.courseItemEntityList = courseItemEntityList;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
