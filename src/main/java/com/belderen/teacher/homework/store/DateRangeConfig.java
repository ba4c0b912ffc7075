/*
 * Holds two independent filter settings, a plain one and a school one, each made of a sort rule
 * type plus a start and end date in milliseconds. One lazily created instance is shared. Both
 * start dates come from CommonUtils.getMillisAfterMonths(-6), both end dates are the creation
 * time, and only the setters change them afterwards.
 */
package com.belderen.teacher.homework.store;

import com.belderen.teacher.utils.CommonUtils;

public class DateRangeConfig {

    private static DateRangeConfig instance;

    /**
     * The plain filter defaults to sort rule 2 and the school filter to 6; the values are only
     * stored here, never interpreted.
     */
    private int sortRuleType = 2; // 排序条件
    private long startDate; // 开始日期
    private long endDate;
    private int schoolSortRuleType = 6; // 排序条件
    private long schoolStartDate; // 开始日期
    private long schoolEndDate;


    /**
     * The first call fixes both default date ranges relative to that moment, not to class loading.
     */
    public static DateRangeConfig getInstance() {
        if (instance == null) instance = new DateRangeConfig();
        return instance;
    }

    private DateRangeConfig() {
        startDate = CommonUtils.getMillisAfterMonths(-6);
        endDate = System.currentTimeMillis();
        schoolStartDate = CommonUtils.getMillisAfterMonths(-6);
        schoolEndDate = System.currentTimeMillis();
    }

    public long getEndDate() {
        return endDate;
    }

    public long getSchoolEndDate() {
        return schoolEndDate;
    }

    public int getSchoolSortRuleType() {
        return schoolSortRuleType;
    }

    public long getSchoolStartDate() {
        return schoolStartDate;
    }

    public int getSortRuleType() {
        return sortRuleType;
    }

    public long getStartDate() {
        return startDate;
    }

    /**
     * No setter checks that a start date stays before its end date.
     */
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setSchoolEndDate(long schoolEndDate) {
        this.schoolEndDate = schoolEndDate;
    }

    public void setSchoolSortRuleType(int schoolSortRuleType) {
        this.schoolSortRuleType = schoolSortRuleType;
    }

    public void setSchoolStartDate(long schoolStartDate) {
        this.schoolStartDate = schoolStartDate;
    }

    public void setSortRuleType(int sortRuleType) {
        this.sortRuleType = sortRuleType;
    }



    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
