package com.belderen.teacher.component.prefs;

import base.storage.prefs.util.PreferenceStore;

import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.utils.CommonUtils;

/**
 * Singleton wrapper over PreferenceStore with no fields of its own. Each getter reads the store on
 * every call and falls back to its default while the key is unset.
 */
public class AppConfigPrefs {
    /**
     * Stored values are found by these exact strings, so renaming a key drops whatever was saved
     * under the old one.
     */
    private static final String compatibilityKey = "compatibility";
    private static final String displayDirectionKey = "displayDirectionIsHorizontal";
    private static final String devModeKey = "dev_mode";
    private static final String devHostKey = "dev_host_";
    private static final String devIdListKey = "dev_id_list";
    private static final String devExerciseIdKey = "dev_exercise_id";
    private static final String pushMsgNotificationKey = "push_msg_notification";
    private static final String firstEnterKey = "firstEnter";
    private static final String markingGuideKey = "marking_guide";
    private static final String downloadIdKey = "download_id";
    private static final String upgradeVersionNameKey = "upgradeVersionName";

    public static final String openStethoKey = "openStetho";
    public static final String reportRotateTipsConfigKey = "reportRotateTipsConfig";
    public static final String reportGlobalConfigKey = "reportGlobalConfig";
    public static final String gradeGlobalConfigKey = "gradeGlobalConfig";
    public static final String judgeRateGlobalConfigKey = "judgeRateGlobalConfig";
    public static final String examGlobalConfigKey = "examGlobalConfig";
    public static final String liveOperationConfigKey = "liveOperationConfig";
    public static final String hotStudentKnowledgeConfigKey = "hotStudentKnowledgeConfig";
    public static final String hotStudentQuestionNoConfigKey = "hotStudentQuestionNoConfig";
    public static final String hotStudentQuestionTypeConfigKey = "hotStudentQuestionTypeConfig";
    public static final String hotGroupKnowledgeConfigKey = "hotGroupKnowledgeConfig";
    public static final String hotGroupQuestionNoConfigKey = "hotGroupQuestionNoConfig";
    public static final String hotGroupQuestionTypeConfigKey = "hotGroupQuestionTypeConfig";
    public static final String submitAnimConfigKey = "submitAnimConfig";
    public static final String panelStyleConfigKey = "panelStyleConfig";
    //是否开启自动提交
    public static final String autoSubmitConfigKey = "autoSubmitConfig";
    //自动提交时间点
    public static final String intervalTimeSubmitConfigKey = "intervalTimeSubmitConfig";

    private static AppConfigPrefs instance;

    /**
     * Lazily created. Since the class holds no state, any instance reads and writes the same
     * stored values.
     */
    public static AppConfigPrefs getInstance() {
        if (instance == null) {
            instance = new AppConfigPrefs();
        }
        return instance;
    }

    public void setT120009(int value) {
        PreferenceStore.putInt("T120009", value);
    }

    /**
     * Returns 0 until setT120009 has stored a value.
     */
    public int getT120009() {
        return PreferenceStore.getInt("T120009", 0);
    }

    public void setT120010(int value) {
        PreferenceStore.putInt("T120010", value);
    }

    /**
     * Returns 0 until setT120010 has stored a value.
     */
    public int getT120010() {
        return PreferenceStore.getInt("T120010", 0);
    }

    /**
     * True on a fresh install. SessionManager.loadSession uses this as a run-once flag, and
     * nothing here sets it back to true.
     */
    public boolean isCompatibilityEnabled() {
        return PreferenceStore.getBoolean(compatibilityKey, true);
    }

    public void disableCompatibility() {
        PreferenceStore.putBoolean(compatibilityKey, false);
    }

    /**
     * Defaults to true and can only be switched off here, so once disabled it stays disabled until
     * the preferences are cleared.
     */
    public boolean isReportRotateTipsEnabled() {
        return PreferenceStore.getBoolean(reportRotateTipsConfigKey, true);
    }

    public void disableReportRotateTips() {
        PreferenceStore.putBoolean(reportRotateTipsConfigKey, false);
    }

    public int getDevMode() {
        return PreferenceStore.getInt(devModeKey, 0);
    }

    public void setDevMode(int devMode) {
        PreferenceStore.putInt(devModeKey, devMode);
    }

    /**
     * The key is built per mode, e.g. devMode 2 reads "dev_host_2". Each mode keeps its own host,
     * and the result is "" when none was saved.
     */
    public String getDevHost(int devMode) {
        return PreferenceStore.getString(devHostKey + devMode, "");
    }

    public void setDevHost(int devMode, String host) {
        PreferenceStore.putString(devHostKey + devMode, host);
    }

    public boolean isDevIdListEnabled() {
        return PreferenceStore.getBoolean(devIdListKey, false);
    }

    public void setDevIdList(boolean enabled) {
        PreferenceStore.putBoolean(devIdListKey, enabled);
    }

    public boolean isDevExerciseEnabled() {
        return PreferenceStore.getBoolean(devExerciseIdKey, false);
    }

    /**
     * Stores the flag read by isDevExerciseEnabled.
     */
    public void setDevExerciseId(boolean enabled) {
        PreferenceStore.putBoolean(devExerciseIdKey, enabled);
    }

    /**
     * Notifications are on unless disablePushMsgNotification has been called.
     */
    public boolean isPushMsgNotificationEnabled() {
        return PreferenceStore.getBoolean(pushMsgNotificationKey, true);
    }

    public void enablePushMsgNotification() {
        PreferenceStore.putBoolean(pushMsgNotificationKey, true);
    }

    public void disablePushMsgNotification() {
        PreferenceStore.putBoolean(pushMsgNotificationKey, false);
    }

    /**
     * Horizontal is assumed until a direction is saved.
     */
    public boolean isDisplayDirectionHorizontal() {
        return PreferenceStore.getBoolean(displayDirectionKey, true);
    }

    public void setDisplayDirectionHorizontal(boolean isHorizontal) {
        PreferenceStore.putBoolean(displayDirectionKey, isHorizontal);
    }

    public void setMarkingGuideShown(boolean isShown) {
        PreferenceStore.putBoolean(markingGuideKey, isShown);
    }

    public boolean isMarkingGuideShown() {
        return PreferenceStore.getBoolean(markingGuideKey, false);
    }

    /**
     * The fallback is the installed app's version name. Java evaluates it on every call, even when
     * a value is stored, so BeldeRenApp.getInstance() must already be usable.
     */
    public String getUpgradeVersionName() {
        return PreferenceStore.getString(upgradeVersionNameKey, CommonUtils.getVersionName(BeldeRenApp.getInstance().getApplicationContext()));
    }

    public void setUpgradeVersionName(String versionName) {
        PreferenceStore.putString(upgradeVersionNameKey, versionName);
    }

    /**
     * True until setFirstEnter(false) is stored.
     */
    public boolean isFirstEnter() {
        return PreferenceStore.getBoolean(firstEnterKey, true);
    }

    public void setFirstEnter(boolean enterBoolean) {
        PreferenceStore.putBoolean(firstEnterKey, enterBoolean);
    }

    /**
     * The report, grade, judge-rate, exam and live-operation flags default to false. The hot
     * student/group flags default to true.
     */
    public boolean isReportGlobalConfig() {
        return PreferenceStore.getBoolean(reportGlobalConfigKey, false);
    }

    public void setReportGlobalConfig(boolean reportBoolean) {
        PreferenceStore.putBoolean(reportGlobalConfigKey, reportBoolean);
    }

    public boolean isHotStudentKnowledgeConfig() {
        return PreferenceStore.getBoolean(hotStudentKnowledgeConfigKey, true);
    }

    public void setHotStudentKnowledgeConfig(boolean enterBoolean) {
        PreferenceStore.putBoolean(hotStudentKnowledgeConfigKey, enterBoolean);
    }

    public boolean isHotStudentQuestionNoConfig() {
        return PreferenceStore.getBoolean(hotStudentQuestionNoConfigKey, true);
    }

    public void setHotStudentQuestionNoConfig(boolean enterBoolean) {
        PreferenceStore.putBoolean(hotStudentQuestionNoConfigKey, enterBoolean);
    }

    public boolean isHotStudentQuestionTypeConfig() {
        return PreferenceStore.getBoolean(hotStudentQuestionTypeConfigKey, true);
    }

    public void setHotStudentQuestionTypeConfig(boolean enterBoolean) {
        PreferenceStore.putBoolean(hotStudentQuestionTypeConfigKey, enterBoolean);
    }

    public boolean isGradeGlobalConfig() {
        return PreferenceStore.getBoolean(gradeGlobalConfigKey, false);
    }

    public void setGradeGlobalConfig(boolean gradeBoolean) {
        PreferenceStore.putBoolean(gradeGlobalConfigKey, gradeBoolean);
    }

    public boolean isJudgeRateGlobalConfig() {
        return PreferenceStore.getBoolean(judgeRateGlobalConfigKey, false);
    }

    public void setJudgeRateGlobalConfig(boolean judgeRateBoolean) {
        PreferenceStore.putBoolean(judgeRateGlobalConfigKey, judgeRateBoolean);
    }

    public boolean isExamGlobalConfig() {
        return PreferenceStore.getBoolean(examGlobalConfigKey, false);
    }

    public void setExamGlobalConfig(boolean examBoolean) {
        PreferenceStore.putBoolean(examGlobalConfigKey, examBoolean);
    }

    public boolean isLiveOperationConfig() {
        return PreferenceStore.getBoolean(liveOperationConfigKey, false);
    }

    public void setLiveOperationConfig(boolean examBoolean) {
        PreferenceStore.putBoolean(liveOperationConfigKey, examBoolean);
    }

    public boolean isHotGroupKnowledgeConfig() {
        return PreferenceStore.getBoolean(hotGroupKnowledgeConfigKey, true);
    }

    public void setHotGroupKnowledgeConfig(boolean examBoolean) {
        PreferenceStore.putBoolean(hotGroupKnowledgeConfigKey, examBoolean);
    }

    public boolean isHotGroupQuestionNoConfig() {
        return PreferenceStore.getBoolean(hotGroupQuestionNoConfigKey, true);
    }

    public void setHotGroupQuestionNoConfig(boolean examBoolean) {
        PreferenceStore.putBoolean(hotGroupQuestionNoConfigKey, examBoolean);
    }

    public boolean isHotGroupQuestionTypeConfig() {
        return PreferenceStore.getBoolean(hotGroupQuestionTypeConfigKey, true);
    }

    public void setHotGroupQuestionTypeConfig(boolean examBoolean) {
        PreferenceStore.putBoolean(hotGroupQuestionTypeConfigKey, examBoolean);
    }
    /**
     * Returns 200 until a value is saved.
     */
    public int getSubmitAnimConfig() {
        return PreferenceStore.getInt(submitAnimConfigKey,200);
    }

    public void setSubmitAnimConfig(int model) {
        PreferenceStore.putInt(submitAnimConfigKey, model);
    }

    /**
     * Returns 2 until a value is saved.
     */
    public int getPanelStyleConfig() {
        return PreferenceStore.getInt(panelStyleConfigKey,2);
    }

    public void setPanelStyleConfig(int model) {
        PreferenceStore.putInt(panelStyleConfigKey, model);
    }

    /**
     * Auto submit is on by default.
     */
    public boolean isAutoSubmitConfig() {
        return PreferenceStore.getBoolean(autoSubmitConfigKey, true);
    }

    public void setAutoSubmitConfig(boolean config) {
        PreferenceStore.putBoolean(autoSubmitConfigKey, config);
    }

    /**
     * Returns 0.9 until a value is saved.
     */
    public float getIntervalTimeSubmitConfig() {
        return PreferenceStore.getFloat(intervalTimeSubmitConfigKey, 0.9f);
    }

    public void setIntervalTimeSubmitConfig(float config) {
        PreferenceStore.putFloat(intervalTimeSubmitConfigKey, config);
    }

    /**
     * Off unless explicitly enabled.
     */
    public boolean isOpenStetho() {
        return PreferenceStore.getBoolean(openStethoKey, false);
    }

    public void setOpenStetho(boolean isOpen) {
        PreferenceStore.putBoolean(openStethoKey, isOpen);
    }
}
