/*
 * Carries one group's six threshold values, three for single review rounds and three reserved for
 * double review, and is the entry type of the per-subject group lists in ReportTargetSettingParam.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

public class GroupThresholdSettingParam extends RequestParam{

    //*班组ID
    private long groupId;
    //***双评的第一批阈值----预留
    private Integer doubleFirstThreshold;
    //***双评的第二批阈值----预留
    private Integer doubleSecondThreshold;
    //***双评的第三批阈值----预留
    private Integer doubleThirdThreshold;
    //***第一次评阅的阈值
    private Integer firstThreshold;
    //***第二次评阅的阈值
    private Integer secondThreshold;
    //***第三次评阅的阈值
    private Integer thirdThreshold;

    /**
     * Each threshold field is a boxed Integer, so any of the six can stay null when unset; only
     * groupId is primitive and reads 0.
     */
    public void setDoubleFirstThreshold(Integer doubleFirstThreshold) {
        this.doubleFirstThreshold = doubleFirstThreshold;
    }

    public void setDoubleSecondThreshold(Integer doubleSecondThreshold) {
        this.doubleSecondThreshold = doubleSecondThreshold;
    }

    public void setDoubleThirdThreshold(Integer doubleThirdThreshold) {
        this.doubleThirdThreshold = doubleThirdThreshold;
    }

    /**
     * Each setter is independent, and nothing here checks that the first, second and third
     * thresholds are in order or within a range.
     */
    public void setFirstThreshold(Integer firstThreshold) {
        this.firstThreshold = firstThreshold;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setSecondThreshold(Integer secondThreshold) {
        this.secondThreshold = secondThreshold;
    }

    public void setThirdThreshold(Integer thirdThreshold) {
        this.thirdThreshold = thirdThreshold;
    }
}
