/*
 * Caches the report templates and their control settings in one app-wide instance while an exam
 * report is built. The template list and the config map, keyed by a string, are held separately.
 * clearConfig empties only the config map. destroy empties the template list and drops the
 * instance, so the next getInstance call starts fresh.
 */
package com.belderen.teacher.newreport.customreport.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新建报告用于缓存的源数据
 */
public class ReportExamTemplateSource {

    private static ReportExamTemplateSource sInstance;
    /**
     * 缓存的模板
     */
    private List<ReportTemplateInfoEntity> mReportTemplateInfoEntities = new ArrayList<>();
    /**
     * 缓存的配置
     */
    private HashMap<String, List<ConfigDetailInfo>> mConfigHashMap = new HashMap<>();

    /**
     * Creates the instance on the first call and returns the same one until destroy sets it back
     * to null.
     */
    public static ReportExamTemplateSource getInstance() {
        if (sInstance == null) {
            sInstance = new ReportExamTemplateSource();
        }
        return sInstance;
    }

    private ReportExamTemplateSource() {
    }

    public void clearConfig() {
        // Empties the map in place, so code that got it earlier from getConfigHashMap sees the
        // empty map too.
        if (mConfigHashMap != null) {
            mConfigHashMap.clear();
        }
    }

    public void destroy() {
        if (mReportTemplateInfoEntities != null) {
            // clear works on the stored reference, so a list handed in through the setter is
            // emptied as well; the config map is left as it is.
            mReportTemplateInfoEntities.clear();
        }
        sInstance = null;
    }

    public HashMap<String, List<ConfigDetailInfo>> getConfigHashMap() {
        return mConfigHashMap;
    }

    public List<ReportTemplateInfoEntity> getReportTemplateInfoEntities() {
        return mReportTemplateInfoEntities;
    }

    public void setReportTemplateInfoEntities(List<ReportTemplateInfoEntity> reportTemplateInfoEntities) {
        // Keeps the caller's list without copying it, so later changes on either side show up in
        // both.
        mReportTemplateInfoEntities = reportTemplateInfoEntities;
    }

}
