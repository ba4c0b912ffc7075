/*
 * Holds a response listing per-subject weighting factors, together with an edit-permission flag
 * and a level code, as a ResponseEntity typed with this class itself. Each SubjectEntity pairs a
 * subject name and code with its factor.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * Class SubjectWeightScoreSettingEntity
 *
 */
public class SubjectWeightScoreSettingEntity extends ResponseEntity<SubjectWeightScoreSettingEntity> {

    /**
     * Null until setSubjectWeightedConfigList is called; the getter hands back the stored list
     * reference itself, so edits made through it change this object's list.
     */
    private List<SubjectEntity> subjectWeightedConfigList;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean ownEditPermission;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int newConfigLevelCode;

    public int getNewConfigLevelCode() {
        return newConfigLevelCode;
    }

    public List<SubjectEntity> getSubjectWeightedConfigList() {
        return subjectWeightedConfigList;
    }

    public boolean isOwnEditPermission() {
        return ownEditPermission;
    }

    public void setNewConfigLevelCode(int newConfigLevelCode) {
        this.newConfigLevelCode = newConfigLevelCode;
    }

    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    public void setSubjectWeightedConfigList(List<SubjectEntity> subjectWeightedConfigList) {
        this.subjectWeightedConfigList = subjectWeightedConfigList;
    }

    public static class SubjectEntity {

        private String subjectName;
        private int subjectCode;
        /**
         * Boxed Double, so a subject with no factor reads null rather than 0.0, and code unboxing
         * it must check for null first.
         */
        private Double weightedFactor;

        public int getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public Double getWeightedFactor() {
            return weightedFactor;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setWeightedFactor(Double weightedFactor) {
            this.weightedFactor = weightedFactor;
        }

    }
}
