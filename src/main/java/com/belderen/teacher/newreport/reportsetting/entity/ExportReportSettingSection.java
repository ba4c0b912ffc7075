/*
 * One row of the export-settings sectioned list: the first constructor makes a header with a title
 * and flag, and the second wraps one ConfigInfo item with flag left false.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 导出设置列表的一行：组头（标题）或一个导出配置项
 */
public class ExportReportSettingSection extends SectionEntity<ExamExportConfigEntity.ConfigInfo> {

    /**
     * 组头的标记位（组头行传入，配置项行为false）
     */
    private boolean flag;

    public ExportReportSettingSection(boolean isHeader, String header, boolean flag) {
        super(isHeader, header);
        this.flag = flag;
    }

    public ExportReportSettingSection(ExamExportConfigEntity.ConfigInfo t) {
        super(t);
    }

    public boolean isFlag() {
        return flag;
    }
}
