/*
 * Typed getters and setters over the Prefs key-value store, one pair per app setting, each read
 * supplying a fixed default that applies until a value is written. The singleton holds no fields
 * of its own, so every call reads or writes the store directly and all callers see the same
 * values. SessionManager.loadSession reads the compatibility flag to run a migration once. Most
 * settings are booleans; a few are ints, one is a float and two are strings.
 */
package com.belderen.teacher.component.prefs;

import com.pixplicity.easyprefs.library.Prefs;

import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.utils.CommonUtils;

public class AppConfigPrefs {
    /**
     * One-way migration flag. It reads as true until disableCompatibility stores false, and
     * nothing here sets it back to true, so SessionManager's migration block runs once per
     * install.
     */
    private static final String compatibilityKey = "compatibility";
    private static final String displayDirectionKey = "displayDirectionIsHorizontal";
    private static final String devModeKey = "dev_mode";
    /**
     * Prefix, not a full key: getDevHost and setDevHost append the mode number, so mode 2 uses
     * "dev_host_2" and each mode keeps its own host.
     */
    private static final String devHostKey = "dev_host_";
    private static final String devIdListKey = "dev_id_list";
    private static final String devExerciseIdKey = "dev_exercise_id";
    private static final String pushMsgNotificationKey = "push_msg_notification";
    private static final String firstEnterKey = "firstEnter";
    private static final String markingGuideKey = "marking_guide";
    private static final String downloadIdKey = "download_id";
    private static final String upgradeVersionNameKey = "upgradeVersionName";

    /**
     * Unlike the private keys above, these are public. The value type and default of each one are
     * fixed only by the accessor below that uses it, so code that reads a key directly must use
     * the same type and default.
     */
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
    public static final String hotOpenKey = "hotOpen";
    public static final String submitAnimConfigKey = "submitAnimConfig";
    public static final String panelStyleConfigKey = "panelStyleConfig";
    //是否开启自动提交
    public static final String autoSubmitConfigKey = "autoSubmitConfig";
    //自动提交时间点
    public static final String intervalTimeSubmitConfigKey = "intervalTimeSubmitConfig";

    /**
     * Holds no state beyond itself; a second instance would behave identically because all values
     * live in Prefs.
     */
    private static AppConfigPrefs instance;

    public static AppConfigPrefs getInstance() {
        if (instance == null) {
            instance = new AppConfigPrefs();
        }
        return instance;
    }

    /**
     * Uses a literal key instead of a constant. An unset value reads as 0.
     */
    public void setT120009(int value) {
        Prefs.putInt("T120009", value);
    }

    public int getT120009() {
        return Prefs.getInt("T120009", 0);
    }

    public void setT120010(int value) {
        Prefs.putInt("T120010", value);
    }

    public int getT120010() {
        return Prefs.getInt("T120010", 0);
    }

    /**
     * Defaults to true so that a fresh install reports the flag as enabled; SessionManager depends
     * on that first true to trigger its migration.
     */
    public boolean isCompatibilityEnabled() {
        return Prefs.getBoolean(compatibilityKey, true);
    }

    public void disableCompatibility() {
        Prefs.putBoolean(compatibilityKey, false);
    }

    /**
     * Enabled until disableReportRotateTips runs; there is no method to turn it back on.
     */
    public boolean isReportRotateTipsEnabled() {
        return Prefs.getBoolean(reportRotateTipsConfigKey, true);
    }

    public void disableReportRotateTips() {
        Prefs.putBoolean(reportRotateTipsConfigKey, false);
    }

    /**
     * Reads 0 when no mode has been stored. The value is also the suffix used by getDevHost and
     * setDevHost.
     */
    public int getDevMode() {
        return Prefs.getInt(devModeKey, 0);
    }

    public void setDevMode(int devMode) {
        Prefs.putInt(devModeKey, devMode);
    }

    /**
     * Returns an empty string when no host was stored for that mode, for example the first read of
     * "dev_host_3".
     */
    public String getDevHost(int devMode) {
        return Prefs.getString(devHostKey + devMode, "");
    }

    public void setDevHost(int devMode, String host) {
        Prefs.putString(devHostKey + devMode, host);
    }

    /**
     * Both developer switches default to false, so they stay off until set explicitly.
     */
    public boolean isDevIdListEnabled() {
        return Prefs.getBoolean(devIdListKey, false);
    }

    public void setDevIdList(boolean enabled) {
        Prefs.putBoolean(devIdListKey, enabled);
    }

    public boolean isDevExerciseEnabled() {
        return Prefs.getBoolean(devExerciseIdKey, false);
    }

    public void setDevExerciseId(boolean enabled) {
        Prefs.putBoolean(devExerciseIdKey, enabled);
    }

    /**
     * On by default; separate enable and disable methods write true or false.
     */
    public boolean isPushMsgNotificationEnabled() {
        return Prefs.getBoolean(pushMsgNotificationKey, true);
    }

    public void enablePushMsgNotification() {
        Prefs.putBoolean(pushMsgNotificationKey, true);
    }

    public void disablePushMsgNotification() {
        Prefs.putBoolean(pushMsgNotificationKey, false);
    }

    /**
     * Defaults to horizontal (true) until a false is stored.
     */
    public boolean isDisplayDirectionHorizontal() {
        return Prefs.getBoolean(displayDirectionKey, true);
    }

    public void setDisplayDirectionHorizontal(boolean isHorizontal) {
        Prefs.putBoolean(displayDirectionKey, isHorizontal);
    }

    /**
     * False until something marks the guide as shown.
     */
    public void setMarkingGuideShown(boolean isShown) {
        Prefs.putBoolean(markingGuideKey, isShown);
    }

    public boolean isMarkingGuideShown() {
        return Prefs.getBoolean(markingGuideKey, false);
    }

    /**
     * The fallback is the installed app's version name. Java evaluates it on every call, even when
     * a value is stored, so BeldeRenApp.getInstance() must already be usable.
     */
    public String getUpgradeVersionName() {
        return Prefs.getString(upgradeVersionNameKey, CommonUtils.getVersionName(BeldeRenApp.getInstance().getApplicationContext()));
    }

    /**
     * Stores an explicit value, after which the version-name fallback in the getter is no longer
     * returned.
     */
    public void setUpgradeVersionName(String versionName) {
        Prefs.putString(upgradeVersionNameKey, versionName);
    }

    /**
     * True until setFirstEnter(false) is stored, so every launch counts as a first entry until
     * then.
     */
    public boolean isFirstEnter() {
        return Prefs.getBoolean(firstEnterKey, true);
    }

    public void setFirstEnter(boolean enterBoolean) {
        Prefs.putBoolean(firstEnterKey, enterBoolean);
    }

    /**
     * The global report, grade, judge-rate, exam and live-operation flags all default to false.
     */
    public boolean isReportGlobalConfig() {
        return Prefs.getBoolean(reportGlobalConfigKey, false);
    }

    public void setReportGlobalConfig(boolean reportBoolean) {
        Prefs.putBoolean(reportGlobalConfigKey, reportBoolean);
    }

    /**
     * The six student and group hot flags default to true, while the hotOpen switch defaults to
     * false.
     */
    public boolean isHotStudentKnowledgeConfig() {
        return Prefs.getBoolean(hotStudentKnowledgeConfigKey, true);
    }

    public void setHotStudentKnowledgeConfig(boolean enterBoolean) {
        Prefs.putBoolean(hotStudentKnowledgeConfigKey, enterBoolean);
    }

    public boolean isHotStudentQuestionNoConfig() {
        return Prefs.getBoolean(hotStudentQuestionNoConfigKey, true);
    }

    public void setHotStudentQuestionNoConfig(boolean enterBoolean) {
        Prefs.putBoolean(hotStudentQuestionNoConfigKey, enterBoolean);
    }

    public boolean isHotStudentQuestionTypeConfig() {
        return Prefs.getBoolean(hotStudentQuestionTypeConfigKey, true);
    }

    public void setHotStudentQuestionTypeConfig(boolean enterBoolean) {
        Prefs.putBoolean(hotStudentQuestionTypeConfigKey, enterBoolean);
    }

    public boolean isHotOpen() {
        return Prefs.getBoolean(hotOpenKey, false);
    }

    public void setHotOpen(boolean open) {
        Prefs.putBoolean(hotOpenKey, open);
    }

    public boolean isGradeGlobalConfig() {
        return Prefs.getBoolean(gradeGlobalConfigKey, false);
    }

    public void setGradeGlobalConfig(boolean gradeBoolean) {
        Prefs.putBoolean(gradeGlobalConfigKey, gradeBoolean);
    }

    public boolean isJudgeRateGlobalConfig() {
        return Prefs.getBoolean(judgeRateGlobalConfigKey, false);
    }

    public void setJudgeRateGlobalConfig(boolean judgeRateBoolean) {
        Prefs.putBoolean(judgeRateGlobalConfigKey, judgeRateBoolean);
    }

    /**
     * Whether the teacher manages the exams (the exam-list permission, T120005).
     */
    public boolean isAdmin() {
        return isExamGlobalConfig();
    }

    /**
     * isAdmin reads this same key, so setExamGlobalConfig also changes the result of isAdmin.
     */
    public boolean isExamGlobalConfig() {
        return Prefs.getBoolean(examGlobalConfigKey, false);
    }

    public void setExamGlobalConfig(boolean examBoolean) {
        Prefs.putBoolean(examGlobalConfigKey, examBoolean);
    }

    public boolean isLiveOperationConfig() {
        return Prefs.getBoolean(liveOperationConfigKey, false);
    }

    public void setLiveOperationConfig(boolean examBoolean) {
        Prefs.putBoolean(liveOperationConfigKey, examBoolean);
    }

    public boolean isHotGroupKnowledgeConfig() {
        return Prefs.getBoolean(hotGroupKnowledgeConfigKey, true);
    }

    public void setHotGroupKnowledgeConfig(boolean examBoolean) {
        Prefs.putBoolean(hotGroupKnowledgeConfigKey, examBoolean);
    }

    public boolean isHotGroupQuestionNoConfig() {
        return Prefs.getBoolean(hotGroupQuestionNoConfigKey, true);
    }

    public void setHotGroupQuestionNoConfig(boolean examBoolean) {
        Prefs.putBoolean(hotGroupQuestionNoConfigKey, examBoolean);
    }

    public boolean isHotGroupQuestionTypeConfig() {
        return Prefs.getBoolean(hotGroupQuestionTypeConfigKey, true);
    }

    public void setHotGroupQuestionTypeConfig(boolean examBoolean) {
        Prefs.putBoolean(hotGroupQuestionTypeConfigKey, examBoolean);
    }
    /**
     * An unset value reads as 200.
     */
    public int getSubmitAnimConfig() {
        return Prefs.getInt(submitAnimConfigKey,200);
    }

    public void setSubmitAnimConfig(int model) {
        Prefs.putInt(submitAnimConfigKey, model);
    }

    /**
     * An unset value reads as 2.
     */
    public int getPanelStyleConfig() {
        return Prefs.getInt(panelStyleConfigKey,2);
    }

    public void setPanelStyleConfig(int model) {
        Prefs.putInt(panelStyleConfigKey, model);
    }

    /**
     * Auto submit is on until false is stored.
     */
    public boolean isAutoSubmitConfig() {
        return Prefs.getBoolean(autoSubmitConfigKey, true);
    }

    public void setAutoSubmitConfig(boolean config) {
        Prefs.putBoolean(autoSubmitConfigKey, config);
    }

    /**
     * Stored with putFloat, so it must be read with getFloat. An unset value reads as 0.9.
     */
    public float getIntervalTimeSubmitConfig() {
        return Prefs.getFloat(intervalTimeSubmitConfigKey, 0.9f);
    }

    public void setIntervalTimeSubmitConfig(float config) {
        Prefs.putFloat(intervalTimeSubmitConfigKey, config);
    }

    /**
     * Off by default; the key is public as openStethoKey.
     */
    public boolean isOpenStetho() {
        return Prefs.getBoolean(openStethoKey, false);
    }

    public void setOpenStetho(boolean isOpen) {
        Prefs.putBoolean(openStethoKey, isOpen);
    }
}
