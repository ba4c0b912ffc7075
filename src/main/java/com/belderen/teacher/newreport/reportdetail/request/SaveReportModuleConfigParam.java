/*
 * Saves which strength and weakness modules a report shows: a config type that picks class or
 * school scope, and a list of EnableParam entries, each pairing an int module value with an on/off
 * flag.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * description：更新报告优劣模块勾选
 */
public class SaveReportModuleConfigParam extends RequestParam {

    /**
     * 勾选班级还是本校
     */
    private int configType;
    /**
     * 勾选项
     */
    private List<EnableParam> configValues;

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setConfigValues(List<EnableParam> configValues) {
        this.configValues = configValues;
    }

    /**
     * Declared as a static nested class, so entries can be created without an outer instance;
     * enable defaults to false and value defaults to 0.
     */
    public static class EnableParam {
        private boolean enable;
        private int value;

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
