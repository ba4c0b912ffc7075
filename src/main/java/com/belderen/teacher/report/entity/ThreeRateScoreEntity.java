/*
 * Holds a list of ThreeRateScoreInfo results with plain accessors and no computation.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 文件描述：三率三分
 */

public class ThreeRateScoreEntity extends ResponseEntity<ThreeRateScoreEntity> {

    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * object.
     */
    private List<ThreeRateScoreInfo> analysisResultList;

    public List<ThreeRateScoreInfo> getAnalysisResultList() {
        return analysisResultList;
    }

    public void setAnalysisResultList(List<ThreeRateScoreInfo> analysisResultList) {
        this.analysisResultList = analysisResultList;
    }


}
