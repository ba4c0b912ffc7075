/*
 * Carries a list of GradingScoreInfo results and an int maximum grading number, with plain
 * accessors.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * Description：GradingScoreEntity阅卷分数
 */
public class GradingScoreEntity extends ResponseEntity<GradingScoreEntity> {
    private List<GradingScoreInfo> analysisResultList;
    /**
     * Package-private, so classes in this package can read or write it directly, bypassing the
     * accessors.
     */
    int maxGradingNo;

    public List<GradingScoreInfo> getAnalysisResultList() {
        return analysisResultList;
    }

    public int getMaxGradingNo() {
        return maxGradingNo;
    }
    public void setAnalysisResultList(List<GradingScoreInfo> analysisResultList) {
        this.analysisResultList = analysisResultList;
    }

    public void setMaxGradingNo(int maxGradingNo) {
        this.maxGradingNo = maxGradingNo;
    }
}
