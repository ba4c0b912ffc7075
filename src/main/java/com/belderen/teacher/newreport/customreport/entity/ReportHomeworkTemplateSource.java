/*
 * Caches report templates and their control settings for homework reports in one app-wide
 * instance, kept apart from the exam cache. clearConfig empties only the config map. destroy
 * empties the template list and drops the instance so the next getInstance call starts fresh.
 */
package com.belderen.teacher.newreport.customreport.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportHomeworkTemplateSource {

    private static ReportHomeworkTemplateSource sInstance;
    /**
     * 缓存的模板
     */
    private List<ReportTemplateInfoEntity> mReportTemplateInfoEntities = new ArrayList<>();
    /**
     * 缓存的配置
     */
    private HashMap<String, List<ConfigDetailInfo>> mConfigHashMap = new HashMap<>();

    /**
     * Created on the first call and reused until destroy resets the static field.
     */
    public static ReportHomeworkTemplateSource getInstance() {
        if (sInstance == null) {
            sInstance = new ReportHomeworkTemplateSource();
        }
        return sInstance;
    }

    private ReportHomeworkTemplateSource() {
    }

    public void clearConfig() {
        if (mConfigHashMap != null) {
            mConfigHashMap.clear();
        }
    }

    public void destroy() {
        // Clears the list in place, so a list passed to the setter is emptied for its owner too;
        // the config map is not cleared.
        if (mReportTemplateInfoEntities != null) {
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
        // Stores the given reference without copying, so the caller and this cache share one list.
        mReportTemplateInfoEntities = reportTemplateInfoEntities;
    }
}
