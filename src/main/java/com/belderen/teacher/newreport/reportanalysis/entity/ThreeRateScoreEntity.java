/*
 * Wraps a list of ThreeRateScoreInfo rows as a response object extending ResponseEntity of itself;
 * the list is stored and returned by reference without copying or checks.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * Description: 全科/学科考试诊断的 指标量达成的结果实体
 */
public class ThreeRateScoreEntity extends ResponseEntity<ThreeRateScoreEntity> {

    private List<ThreeRateScoreInfo> analysisResultList;

    public List<ThreeRateScoreInfo> getAnalysisResultList() {
        return analysisResultList;
    }

    public void setAnalysisResultList(List<ThreeRateScoreInfo> analysisResultList) {
        this.analysisResultList = analysisResultList;
    }
}
