/*
 * Carries a report's excellent-rate settings: the rate type code, the analysis dimension and
 * config level codes, the level name, an edit-permission flag and one row per subject. Each row
 * holds three int thresholds, for excellent, good and pass, next to the subject code, name and
 * total score. Every numeric field here is a primitive, so unset values read 0 rather than null.
 * This differs from the Integer thresholds in the absent, border and forward/backward settings.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ReportExcellentSettingEntity extends ResponseEntity<ReportExcellentSettingEntity> {

    /**
     * 优秀率的统计类型
     */
    private int excellentRateTypeCode;
    /**
     * 新的分析维度
     */
    private int newAnalysisDimensionCode;
    /**
     * 新的配置的层次
     */
    private int newConfigLevelCode;
    /**
     * 新的配置的层次的名称
     */
    private String newConfigLevelName;
    /**
     * 各个科目的优秀阈值设置
     */
    private List<SubjectConfigEntity> subjectExcellentRateConfigList;

    /**
     * Primitive boolean read through isOwnEditPermission, so an unset value reads false.
     */
    private boolean ownEditPermission;

    public int getExcellentRateTypeCode() {
        return excellentRateTypeCode;
    }

    public int getNewAnalysisDimensionCode() {
        return newAnalysisDimensionCode;
    }

    public int getNewConfigLevelCode() {
        return newConfigLevelCode;
    }

    public String getNewConfigLevelName() {
        return newConfigLevelName;
    }

    /**
     * Null until set. The list reference is returned as stored, so edits to it change this object.
     */
    public List<SubjectConfigEntity> getSubjectExcellentRateConfigList() {
        return subjectExcellentRateConfigList;
    }

    public boolean isOwnEditPermission() {
        return ownEditPermission;
    }

    public void setExcellentRateTypeCode(int excellentRateTypeCode) {
        this.excellentRateTypeCode = excellentRateTypeCode;
    }

    public void setNewAnalysisDimensionCode(int newAnalysisDimensionCode) {
        this.newAnalysisDimensionCode = newAnalysisDimensionCode;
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

    public void setSubjectExcellentRateConfigList(List<SubjectConfigEntity> subjectExcellentRateConfigList) {
        this.subjectExcellentRateConfigList = subjectExcellentRateConfigList;
    }


    /**
     * Shares its simple name with ReportAbsentSettingEntity.SubjectConfigEntity but is a separate
     * type with different fields, so code that uses both must qualify the name.
     */
    public static class SubjectConfigEntity {
        /**
         * 优秀率的阈值
         */
        private int excellentRateThreshold;
        /**
         * 良好率的阈值
         */
        private int goodRateThreshold;
        /**
         * 及格率的阈值
         */
        private int passRateThreshold;
        /**
         * 科目代码
         */
        private int subjectCode;
        /**
         * 科目的名称
         */
        private String subjectName;
        /**
         * 科目的总分
         */
        private int totalScore;

        /**
         * The three thresholds and totalScore are stored as given. This class checks no ordering
         * among the thresholds and no bound against totalScore.
         */
        public int getExcellentRateThreshold() {
            return excellentRateThreshold;
        }

        public int getGoodRateThreshold() {
            return goodRateThreshold;
        }

        public int getPassRateThreshold() {
            return passRateThreshold;
        }

        public int getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setExcellentRateThreshold(int excellentRateThreshold) {
            this.excellentRateThreshold = excellentRateThreshold;
        }

        public void setGoodRateThreshold(int goodRateThreshold) {
            this.goodRateThreshold = goodRateThreshold;
        }

        public void setPassRateThreshold(int passRateThreshold) {
            this.passRateThreshold = passRateThreshold;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
