/*
 * Request for saving which student report items are shown for an exam and school, as a tree of
 * ReportShowConfigInfo nodes. The overrideSysDefault flag travels alongside the configs, and the
 * class has setters only.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SaveStudentReportShowConfigParam extends RequestParam{

    /**
     * Has no private modifier, so classes in this package can read the top level of the tree
     * directly.
     */
    List<ReportShowConfigInfo> configs;

    private String examNo;

    private boolean overrideSysDefault;

    private long schoolId;

    public void setConfigs(List<ReportShowConfigInfo> configs) {
        this.configs = configs;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setOverrideSysDefault(boolean overrideSysDefault) {
        this.overrideSysDefault = overrideSysDefault;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public static class ReportShowConfigInfo{

        /**
         * Nodes nest through this list to any depth. A leaf may hold null, the default, or an
         * empty list.
         */
        private List<ReportShowConfigInfo> children;

        private String configName;

        private int configValue;

        private boolean enable;

        public void setChildren(List<ReportShowConfigInfo> children) {
            this.children = children;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setConfigValue(int configValue) {
            this.configValue = configValue;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
