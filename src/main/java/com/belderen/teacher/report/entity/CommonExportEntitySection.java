/*
 * Row model for a sectioned list built on SectionEntity: a header row made from its title and a
 * list of ExportTitleEntity, or an item row wrapping one ExportItemInfo.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.belderen.teacher.report.datasource.ExportItemInfo;
import com.belderen.teacher.report.datasource.ExportTitleEntity;

import java.util.List;

public class CommonExportEntitySection extends SectionEntity<ExportItemInfo> {

    List<ExportTitleEntity> titleEntityList;

    public CommonExportEntitySection(boolean isHeader, String header,List<ExportTitleEntity> titleEntity) {
        super(isHeader, header);
        titleEntityList =titleEntity;

    }

    public List<ExportTitleEntity> getTitleEntityList() {
        return titleEntityList;
    }

    /**
     * Item rows leave titleEntityList null, so getTitleEntityList is only meaningful on header
     * rows.
     */
    public CommonExportEntitySection(ExportItemInfo t) {
        super(t);
    }


}
