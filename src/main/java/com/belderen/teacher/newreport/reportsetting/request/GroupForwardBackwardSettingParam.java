/*
 * Carries one group's progress and regress thresholds as a single entry of a save request.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

public class GroupForwardBackwardSettingParam extends RequestParam{

    //*班组ID
    private long groupId;
    //*进步阈值
    private Integer progressThreshold;
    //*退步阈值
    private Integer regressThreshold;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Both thresholds are boxed, so either can stay null when unset, while groupId reads 0.
     */
    public void setProgressThreshold(Integer progressThreshold) {
        this.progressThreshold = progressThreshold;
    }

    public void setRegressThreshold(Integer regressThreshold) {
        this.regressThreshold = regressThreshold;
    }
}
