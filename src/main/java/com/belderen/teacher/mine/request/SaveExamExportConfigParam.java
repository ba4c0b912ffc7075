/*
 * Request parameter holding an int array of config ids to enable; the setter stores the given
 * array reference directly.
 */
package com.belderen.teacher.mine.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 功能:
 * 保存考试导出配置列表
 * <p>
 */
public class SaveExamExportConfigParam extends RequestParam {

    private int[] enabledConfigIds;

    public void setEnabledConfigIds(int[] enabledConfigIds) {
        this.enabledConfigIds = enabledConfigIds;
    }
}
