/*
 * Holds report display preferences: sort settings, a student sorting method, flags for high/low
 * types, a normal-distribution guide line and showing followed items, plus a list of integer
 * bounds for scoring-rate ranges. Every field is a wrapper or a list, so each reads null until
 * set.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class PreferenceEntity extends ResponseEntity<PreferenceEntity> {

    /**
     * Fields are package-private, so classes in this package can read them without the accessors.
     */
    Boolean sortType;
    Integer studentSortingMethod;
    Boolean highAndLowTypes;
    Boolean normalDistributionAuxiliaryLine;
    List<Integer> scoringRateRange;
    Boolean showFollowed;

    public Boolean getHighAndLowTypes() {
        return highAndLowTypes;
    }

    public Boolean getNormalDistributionAuxiliaryLine() {
        return normalDistributionAuxiliaryLine;
    }

    public List<Integer> getScoringRateRange() {
        return scoringRateRange;
    }

    public Boolean getShowFollowed() {
        return showFollowed;
    }

    public Boolean getSortType() {
        return sortType;
    }

    public Integer getStudentSortingMethod() {
        return studentSortingMethod;
    }

    /**
     * Returns the same field as getSortType; either accessor name reaches it.
     */
    public Boolean isSortType() {
        return sortType;
    }

    public void setHighAndLowTypes(Boolean highAndLowTypes) {
        this.highAndLowTypes = highAndLowTypes;
    }

    public void setNormalDistributionAuxiliaryLine(Boolean normalDistributionAuxiliaryLine) {
        this.normalDistributionAuxiliaryLine = normalDistributionAuxiliaryLine;
    }

    public void setScoringRateRange(List<Integer> scoringRateRange) {
        this.scoringRateRange = scoringRateRange;
    }

    public void setShowFollowed(Boolean showFollowed) {
        this.showFollowed = showFollowed;
    }

    public void setSortType(Boolean sortType) {
        this.sortType = sortType;
    }

    public void setStudentSortingMethod(Integer studentSortingMethod) {
        this.studentSortingMethod = studentSortingMethod;
    }
}
