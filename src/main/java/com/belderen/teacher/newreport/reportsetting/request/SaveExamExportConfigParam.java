/*
 * Request holding the int ids of the export configs to enable. The setter keeps the caller's array
 * reference, not a copy, so later writes to that array show through.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 保存考试导出配置参数
 */
public class SaveExamExportConfigParam extends RequestParam {

    private int[] enabledConfigIds;

    public void setEnabledConfigIds(int[] enabledConfigIds) {
        this.enabledConfigIds = enabledConfigIds;
    }
}
