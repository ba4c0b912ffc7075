/*
 * Carries three preference settings, each a PreferenceEntity, as a response type that names itself
 * as its type argument; each setting is read and replaced through a plain getter and setter with
 * no checks, so any of them may be null.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

public class PreferenceWrapperEntity extends ResponseEntity<PreferenceWrapperEntity> {
    /**
     * Package-private, so code in this package can also assign these fields directly without the
     * setters.
     */
    PreferenceEntity excellentStudent;
    PreferenceEntity fractionalSegment;
    PreferenceEntity rankingSegment;

    public PreferenceEntity getExcellentStudent() {
        return excellentStudent;
    }

    public PreferenceEntity getFractionalSegment() {
        return fractionalSegment;
    }

    public PreferenceEntity getRankingSegment() {
        return rankingSegment;
    }

    public void setExcellentStudent(PreferenceEntity excellentStudent) {
        this.excellentStudent = excellentStudent;
    }

    public void setFractionalSegment(PreferenceEntity fractionalSegment) {
        this.fractionalSegment = fractionalSegment;
    }

    public void setRankingSegment(PreferenceEntity rankingSegment) {
        this.rankingSegment = rankingSegment;
    }
}
