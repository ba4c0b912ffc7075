/*
 * Holds one group's commit rate, judge rate and rank; the superclass is parameterized with a list
 * of this same class, so it serves as both the element type and the list payload type.
 */
package com.belderen.teacher.newreport.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 类描述：批改进度Entity
 */
public class CorrectionRateEntity extends ResponseEntity<List<CorrectionRateEntity>> {

    /**
     * The rates are boxed Double, so they can be null when never set, while rank is an int that
     * defaults to 0.
     */
    private Double commitRate;
    private String groupName;
    private Double judgeRate;
    private int rank;

    public Double getCommitRate() {
        return commitRate;
    }

    public String getGroupName() {
        return groupName;
    }

    public Double getJudgeRate() {
        return judgeRate;
    }

    public int getRank() {
        return rank;
    }

    public void setCommitRate(Double commitRate) {
        this.commitRate = commitRate;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJudgeRate(Double judgeRate) {
        this.judgeRate = judgeRate;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
