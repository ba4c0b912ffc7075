/*
 * Carries a report's absent-exam settings: the config level code and name, an edit-permission flag
 * and one threshold row per subject. It also holds a separate row for an unknown subject and the
 * subjectDominateUnknown flag. Every row is a SubjectConfigEntity with nullable minimum and
 * maximum thresholds plus a subject code and name. The class only stores these values side by side
 * and does not itself choose between the per-subject rows and the unknown-subject row.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ReportAbsentSettingEntity extends ResponseEntity<ReportAbsentSettingEntity> {

    /**
     * 新的配置的层次
     */
    private int newConfigLevelCode;
    /**
     * 新的配置的层次的名称
     */
    private String newConfigLevelName;

    /**
     * One SubjectConfigEntity per subject, null until set. The unknown-subject row lives outside
     * this list, in its own field.
     */
    private List<SubjectConfigEntity> subjectAbsentConfigList;

    /**
     * 是否拥有编辑权限
     */
    private boolean ownEditPermission;
    /**
     * 科目主导未知
     */
    private boolean subjectDominateUnknown;
    /**
     * 未知科目缺考设置
     */
    private SubjectConfigEntity unknownSubjectAbsentConfig;

    public int getNewConfigLevelCode() {
        return newConfigLevelCode;
    }

    public String getNewConfigLevelName() {
        return newConfigLevelName;
    }

    public List<SubjectConfigEntity> getSubjectAbsentConfigList() {
        return subjectAbsentConfigList;
    }

    public SubjectConfigEntity getUnknownSubjectAbsentConfig() {
        return unknownSubjectAbsentConfig;
    }

    public boolean isOwnEditPermission() {
        return ownEditPermission;
    }

    /**
     * Primitive flag, so an unset value reads false.
     */
    public boolean isSubjectDominateUnknown() {
        return subjectDominateUnknown;
    }

    public void setNewConfigLevelCode(int newConfigLevelCode) {
        this.newConfigLevelCode = newConfigLevelCode;
    }

    public void setNewConfigLevelName(String newConfigLevelName) {
        this.newConfigLevelName = newConfigLevelName;
    }

    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    public void setSubjectAbsentConfigList(List<SubjectConfigEntity> subjectAbsentConfigList) {
        this.subjectAbsentConfigList = subjectAbsentConfigList;
    }

    public void setSubjectDominateUnknown(boolean subjectDominateUnknown) {
        this.subjectDominateUnknown = subjectDominateUnknown;
    }

    public void setUnknownSubjectAbsentConfig(SubjectConfigEntity unknownSubjectAbsentConfig) {
        this.unknownSubjectAbsentConfig = unknownSubjectAbsentConfig;
    }


    /**
     * Distinct from ReportExcellentSettingEntity.SubjectConfigEntity despite the shared simple
     * name, so code that uses both must qualify them.
     */
    public static class SubjectConfigEntity {
        /**
         * 最大阈值
         */
        private Integer maxThreshold;
        /**
         * 最小阈值
         */
        private Integer minThreshold;
        /**
         * 科目代码
         */
        private int subjectCode;
        /**
         * 科目名称
         */
        private String subjectName;

        /**
         * Thresholds are Integer rather than int so that a missing value can be told apart from 0.
         * Unboxing a null result into an int throws NullPointerException, so check for null first.
         */
        public Integer getMaxThreshold() {
            return maxThreshold;
        }

        public Integer getMinThreshold() {
            return minThreshold;
        }

        public int getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setMaxThreshold(Integer maxThreshold) {
            this.maxThreshold = maxThreshold;
        }

        public void setMinThreshold(Integer minThreshold) {
            this.minThreshold = minThreshold;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
