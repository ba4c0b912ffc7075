/*
 * Holds student-report display settings: an edit-permission flag, a school-wide show-rank flag,
 * and a tree of StudentReportSettingInfo options. Each option refers to its own type through
 * children, so options can nest to any depth, and a caller walks them recursively.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * @desc StudentReportSettingEntity
 */
public class StudentReportSettingEntity extends ResponseEntity<StudentReportSettingEntity> {


    /**
     * 结果设置集合数据类
     */
    private List<StudentReportSettingInfo> configs;
    /**
     * true:允许进入编辑页面修改
     */
    private boolean ownEditPermission;
    /**
     * 全校维度,显示排名
     */
    private boolean schoolShowRank;

    public List<StudentReportSettingInfo> getConfigs() {
        return configs;
    }

    public boolean isOwnEditPermission() {
        return ownEditPermission;
    }

    public boolean isSchoolShowRank() {
        return schoolShowRank;
    }

    public void setConfigs(List<StudentReportSettingInfo> configs) {
        this.configs = configs;
    }

    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    public void setSchoolShowRank(boolean schoolShowRank) {
        this.schoolShowRank = schoolShowRank;
    }


    /**
     * Recursive option node. children is a list of the same type, which may be null or empty for a
     * leaf, and nothing here stops a node from appearing in its own subtree.
     */
    public static class StudentReportSettingInfo {


        /**
         * 子配置项
         */
        private List<StudentReportSettingInfo> children;
        /**
         * 报告显示的名称
         */
        private String configName;
        /**
         * 配置项
         */
        private int configValue;
        /**
         * true：启用   false：关闭
         */
        private boolean enable;

        /**
         * Returned without copying, so toggling a child through this list changes the tree held by
         * the parent.
         */
        public List<StudentReportSettingInfo> getChildren() {
            return children;
        }

        public String getConfigName() {
            return configName;
        }

        /**
         * Primitive int, so an option whose value was never set reads 0.
         */
        public int getConfigValue() {
            return configValue;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setChildren(List<StudentReportSettingInfo> children) {
            this.children = children;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setConfigValue(int configValue) {
            this.configValue = configValue;
        }

        /**
         * Sets only this node. A parent's flag is not copied to its children, so turning a parent
         * off leaves its children's flags unchanged.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }


}
