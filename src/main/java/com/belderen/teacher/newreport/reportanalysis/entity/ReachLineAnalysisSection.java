/*
 * Adapts upper-line statistics to a sectioned list: the first constructor passes a header flag and
 * title string to SectionEntity, the second wraps one StatisticsEntity as an item row.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ReachLineAnalysisSection extends SectionEntity<UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity> {
    public ReachLineAnalysisSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ReachLineAnalysisSection(UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity statisticsEntitys) {
        super(statisticsEntitys);
    }
}
