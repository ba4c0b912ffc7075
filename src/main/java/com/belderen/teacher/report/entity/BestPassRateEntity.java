/*
 * Carries an exam's rate settings inside ResponseEntity, which is parameterised with this class
 * itself. The three show flags and the subject list can only be read, while each subject's three
 * rates have setters, so a screen can edit a subject's rates in place on the loaded object.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * Excellent / good / pass rate settings of an exam, per subject, and which of the three rates are
 * shown. Rates are fractions (0.85 = 85 %); a null rate or flag is not set.
 */
public class BestPassRateEntity extends ResponseEntity<BestPassRateEntity> {
    /**
     * Unboxing a null Boolean into a boolean throws NullPointerException, so check these flags for
     * null before testing them.
     */
    private Boolean showExcellentRate;
    private Boolean showGoodRate;
    private Boolean showPassRate;
    /**
     * Not created here, so it is null until filled; the getter returns the stored list itself.
     */
    private List<SubjectExcellentPassRatesEntity> subjectExcellentPassRates;

    public Boolean getShowExcellentRate() {
        return showExcellentRate;
    }

    public Boolean getShowGoodRate() {
        return showGoodRate;
    }

    public Boolean getShowPassRate() {
        return showPassRate;
    }

    public List<SubjectExcellentPassRatesEntity> getSubjectExcellentPassRates() {
        return subjectExcellentPassRates;
    }

    public static class SubjectExcellentPassRatesEntity {
        private Long id;
        /**
         * Primitive int, so a missing subject reads as 0; the rates below are boxed and can be
         * null.
         */
        private int subject;
        private String subjectName;
        private Double excellentRate;
        private Double goodRate;
        private Double passRate;

        public Long getId() {
            return id;
        }

        public int getSubject() {
            return subject;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public Double getExcellentRate() {
            return excellentRate;
        }

        /**
         * Only the three rates have setters; id, subject and subjectName stay as loaded.
         */
        public void setExcellentRate(Double excellentRate) {
            this.excellentRate = excellentRate;
        }

        public Double getGoodRate() {
            return goodRate;
        }

        public void setGoodRate(Double goodRate) {
            this.goodRate = goodRate;
        }

        public Double getPassRate() {
            return passRate;
        }

        public void setPassRate(Double passRate) {
            this.passRate = passRate;
        }
    }
}
