/*
 * Saves a key group's thresholds for dividing line-reaching rates, with three single-rate and
 * three double-rate levels.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：重点组达线率划分设置的参数
 */
public class GroupThresholdSettingParam extends RequestParam{
    /**
     * The double-rate and single-rate thresholds are separate sets of three boxed Integers, each
     * null until set.
     */
    private Integer doubleFirstThreshold;
    private Integer doubleSecondThreshold;
    private Integer doubleThirdThreshold;
    /**
     * No ordering between first, second and third is enforced here; e.g. a first of 80 and a
     * second of 90 are both accepted as given.
     */
    private Integer firstThreshold;
    /**
     * groupId is the only primitive field and defaults to 0.
     */
    private long groupId;
    private Integer secondThreshold;
    private Integer thirdThreshold;

    public void setDoubleFirstThreshold(Integer doubleFirstThreshold) {
        this.doubleFirstThreshold = doubleFirstThreshold;
    }

    public void setDoubleSecondThreshold(Integer doubleSecondThreshold) {
        this.doubleSecondThreshold = doubleSecondThreshold;
    }

    public void setDoubleThirdThreshold(Integer doubleThirdThreshold) {
        this.doubleThirdThreshold = doubleThirdThreshold;
    }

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
