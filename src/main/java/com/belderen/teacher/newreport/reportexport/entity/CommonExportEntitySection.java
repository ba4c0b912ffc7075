/*
 * List entry for a sectioned adapter from the BaseRecyclerViewAdapterHelper library. A header
 * entry carries a title and a list of CommonExportTitleInfo, while an item entry wraps one
 * CommonExportCommentInfo.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 区块内容类
 */

public class CommonExportEntitySection extends SectionEntity<CommonExportCommentInfo> {

    List<CommonExportTitleInfo> titleEntityList;


    public CommonExportEntitySection(boolean isHeader, String header, List<CommonExportTitleInfo> titleEntity) {
        super(isHeader, header);
        titleEntityList = titleEntity;
    }

    public List<CommonExportTitleInfo> getTitleEntityList() {
        return titleEntityList;
    }

    /**
     * Item entries leave titleEntityList null, so getTitleEntityList only returns data on headers.
     */
    public CommonExportEntitySection(CommonExportCommentInfo t) {
        super(t);
    }


}
