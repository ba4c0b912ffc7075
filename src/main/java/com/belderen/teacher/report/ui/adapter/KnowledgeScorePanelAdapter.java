/*
 * Feeds knowledge points into GroupRatePanelAdapter's grid, with each accessor forwarding to a
 * KnowledgePointEntity getter. Names, related names and ids, and per-group rates therefore come
 * straight from the entities. Group names, the column count and the rate rows are set through the
 * inherited setters.
 */
package com.belderen.teacher.report.ui.adapter;

import com.belderen.teacher.report.entity.GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity;

import java.util.List;

/**
 * The score rate of each knowledge point per group: one row per point, one column per group. With
 * related questions shown, a point lists them and a tap on it hands their ids on.
 */
public class KnowledgeScorePanelAdapter extends GroupRatePanelAdapter<KnowledgePointEntity, KnowledgePointEntity.GroupRateEntity> {

    public KnowledgeScorePanelAdapter(boolean showRelates) {
        super(showRelates);
    }

    public void setKnowledgePoints(List<KnowledgePointEntity> knowledgePoints) {
        // The base class sizes its rows from this list, one per point plus the header row.
        this.items = knowledgePoints;
    }

    @Override
    protected String getName(KnowledgePointEntity point) {
        return point.getName();
    }

    @Override
    protected List<String> getRelateNames(KnowledgePointEntity point) {
        return point.getRelateNames();
    }

    @Override
    protected List<Long> getRelateIds(KnowledgePointEntity point) {
        return point.getRelateIds();
    }

    @Override
    protected double getGroupRate(KnowledgePointEntity.GroupRateEntity rate) {
        return rate.getGroupRate();
    }
}
