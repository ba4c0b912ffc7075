/*
 * Saves a group's progress and regress thresholds used for forward and backward comparison.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：保存进退步类比率配置的请求参数
 */
public class GroupForwardBackwardSettingParam extends RequestParam{
    private long groupId;
    /**
     * Both thresholds are boxed and may be null; nothing here checks their range or order.
     */
    private Integer progressThreshold;
    private Integer regressThreshold;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setProgressThreshold(Integer progressThreshold) {
        this.progressThreshold = progressThreshold;
    }

    public void setRegressThreshold(Integer regressThreshold) {
        this.regressThreshold = regressThreshold;
    }
}
