package com.belderen.teacher.component.prefs;

import android.text.TextUtils;

import base.storage.prefs.util.PreferenceStore;

import com.belderen.teacher.classes.entity.ClassListProvider;

/**
 * Owns the UserSession singleton and keeps it in step with PreferenceStore under the keys below.
 */
public class SessionManager {
    public static final String tokenKey = "token";
    public static final String refreshTokenKey = "refreshToken";
    //用户ID
    public static final String subAccountIdKey = "subAccountId";
    public static final String subAccountNameKey = "subAccountName";
    //手机号
    public static final String phoneKey = "phone";
    public static final String headImgKeyKey = "headImgKey";
    //学校ID
    public static final String schoolIdKey ="schoolId";
    //学校名
    public static final String schoolNameKey = "schoolName";
    //学科
    public static final String subjectCodeKey="subjectCode";
    public static final String subjectNameKey="subjectName";

    private static SessionManager instance;

    private UserSession session;

    /**
     * Loading here means the first getInstance() already reflects what was persisted.
     */
    private SessionManager() {
        loadSession();
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public UserSession getSession() {
        return session;
    }

    /**
     * A session counts as logged in whenever a non-empty token is held in memory.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(session.getToken());
    }

    /**
     * Overwrites every session field from the store. Missing keys become null, or 0 for numbers.
     */
    public void loadSession() {
        if (session == null) {
            session = UserSession.getInstance();
        }

        // One-time migration: rewrite the stored school id once, then turn the flag off
        if (AppConfigPrefs.getInstance().isCompatibilityEnabled()) {
            AppConfigPrefs.getInstance().disableCompatibility();
            PreferenceStore.putLong(schoolIdKey, session.getSchoolId());
        }

        session.setToken(PreferenceStore.getString(tokenKey, null));
        session.setRefreshToken(PreferenceStore.getString(refreshTokenKey, null));
        session.setSubAccountId(PreferenceStore.getLong(subAccountIdKey, 0L));
        session.setSubAccountName(PreferenceStore.getString(subAccountNameKey, null));
        session.setPhone(PreferenceStore.getString(phoneKey, null));
        session.setSchoolId(PreferenceStore.getLong(schoolIdKey, 0));
        session.setSchoolName(PreferenceStore.getString(schoolNameKey, null));
        session.setSubjectCode(PreferenceStore.getInt(subjectCodeKey, 0));
        session.setSubjectName(PreferenceStore.getString(subjectNameKey, null));
        session.setHeadImgKey(PreferenceStore.getString(headImgKeyKey, null));
    }

    /**
     * Clears only the token, refresh token and school. Account id, name, phone, subject and head
     * image stay both in memory and in the store. After this, isLoggedIn() returns false.
     */
    public void clearSession() {
        session.setToken(null);
        session.setRefreshToken(null);
        session.setSchoolId(0);
        session.setSchoolName(null);
        PreferenceStore.putString(tokenKey, null);
        PreferenceStore.putString(refreshTokenKey, null);
        PreferenceStore.putLong(schoolIdKey, 0);
        PreferenceStore.putString(schoolNameKey, null);
        // Clears the Flutter-side copy of the session, then the ClassListProvider data.
        FlutterPrefs.getInstance().clearSession();
        ClassListProvider.INSTANCE.clear();
    }

    /**
     * Persists the current in-memory session. The profile fields are always written.
     */
    public void saveSession() {
        if (session == null) {
            session = UserSession.getInstance();
        }

        PreferenceStore.putLong(subAccountIdKey, session.getSubAccountId());
        PreferenceStore.putString(phoneKey, session.getPhone());
        PreferenceStore.putString(subAccountNameKey, session.getSubAccountName());
        PreferenceStore.putLong(schoolIdKey, session.getSchoolId());
        PreferenceStore.putString(schoolNameKey, session.getSchoolName());
        PreferenceStore.putInt(subjectCodeKey, session.getSubjectCode());
        PreferenceStore.putString(subjectNameKey, session.getSubjectName());
        PreferenceStore.putString(headImgKeyKey,session.getHeadImgKey());

        // Token and refresh token are written only when a token is held, and are saved together.
        // Saving while logged out therefore leaves any stored tokens untouched; clearSession is
        // what removes them.
        if (!TextUtils.isEmpty(session.getToken())) {
            PreferenceStore.putString(tokenKey, session.getToken());
            PreferenceStore.putString(refreshTokenKey, session.getRefreshToken());

            // FlutterPrefs is synced only when a token is present.
            FlutterPrefs.getInstance().saveSession();
        }
    }
}
