/*
 * Keeps the logged-in user's fields in the shared UserSession and persists them to Prefs under the
 * key constants declared here. The first getInstance call runs loadSession, which fills that
 * UserSession from storage; getSession, getUserInfo and getUser all return that same object.
 * Callers change its fields and then call saveSession so the values survive a restart.
 * clearSession resets only the login-related fields, in both memory and storage.
 */
package com.belderen.teacher.component.prefs;

import android.text.TextUtils;

import com.pixplicity.easyprefs.library.Prefs;

import com.belderen.teacher.classes.entity.ClassListProvider;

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
    public static final String roleKey = "role";
    public static final String orgIdKey = "orgId";
    public static final String accountKeyKey = "accountKey";
    public static final String termIdKey = "termId";

    private static SessionManager instance;

    /**
     * The same object as UserSession.getInstance(). The constructor assigns it, so it is non-null
     * once getInstance has returned.
     */
    private UserSession session;

    /**
     * Private, so the only way to construct this is getInstance, and the first construction always
     * loads stored values.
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

    public UserSession getUserInfo() {
        return session;
    }

    public UserSession getUser() {
        return session;
    }

    /**
     * Delegates to the session, which the constructor has already filled.
     */
    public int getSubjectCode() {
        return session.getSubjectCode();
    }

    public void clearUserInfo() {
        clearSession();
    }

    /**
     * getToken turns null into an empty string, so a token that was never stored and a cleared
     * token both read as logged out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(session.getToken());
    }

    /**
     * Reuses the existing UserSession on repeated calls. A later call overwrites every field with
     * stored values, discarding any unsaved in-memory changes.
     */
    public void loadSession() {
        if (session == null) {
            session = UserSession.getInstance();
        }

        // One-time migration: rewrite the stored school id once, then turn the flag off
        if (AppConfigPrefs.getInstance().isCompatibilityEnabled()) {
            AppConfigPrefs.getInstance().disableCompatibility();
            Prefs.putLong(schoolIdKey, Prefs.getLong(schoolIdKey, session.getSchoolId()));
        }

        // Stored values fall back to null for strings and 0 for numbers. For example, an install
        // with nothing saved yields an empty token from getToken and a school id of 0.
        session.setToken(Prefs.getString(tokenKey, null));
        session.setRefreshToken(Prefs.getString(refreshTokenKey, null));
        session.setSubAccountId(Prefs.getLong(subAccountIdKey, 0L));
        session.setSubAccountName(Prefs.getString(subAccountNameKey, null));
        session.setPhone(Prefs.getString(phoneKey, null));
        session.setSchoolId(Prefs.getLong(schoolIdKey, 0));
        session.setSchoolName(Prefs.getString(schoolNameKey, null));
        session.setSubjectCode(Prefs.getInt(subjectCodeKey, 0));
        session.setSubjectName(Prefs.getString(subjectNameKey, null));
        session.setHeadImgKey(Prefs.getString(headImgKeyKey, null));
        session.setRole(Prefs.getInt(roleKey, 0));
        session.setOrgId(Prefs.getLong(orgIdKey, 0L));
        session.setAccountKey(Prefs.getString(accountKeyKey, null));
        session.setTermId(Prefs.getInt(termIdKey, 0));
    }

    /**
     * Resets only the token, refresh token, school id and school name. Phone, sub-account,
     * subject, role and the other fields stay in memory and in Prefs.
     */
    public void clearSession() {
        session.setToken(null);
        session.setRefreshToken(null);
        session.setSchoolId(0);
        session.setSchoolName(null);
        Prefs.putString(tokenKey, null);
        Prefs.putString(refreshTokenKey, null);
        Prefs.putLong(schoolIdKey, 0);
        Prefs.putString(schoolNameKey, null);
        // Once the Prefs values are reset, the Flutter-side prefs and the class list provider are
        // cleared through their own calls.
        FlutterPrefs.getInstance().clearSession();
        ClassListProvider.INSTANCE.clear();
    }

    public void saveSession() {
        if (session == null) {
            session = UserSession.getInstance();
        }

        // Every non-token field is written on each save, including nulls and zeros held in memory.
        Prefs.putLong(subAccountIdKey, session.getSubAccountId());
        Prefs.putString(phoneKey, session.getPhone());
        Prefs.putString(subAccountNameKey, session.getSubAccountName());
        Prefs.putLong(schoolIdKey, session.getSchoolId());
        Prefs.putString(schoolNameKey, session.getSchoolName());
        Prefs.putInt(subjectCodeKey, session.getSubjectCode());
        Prefs.putString(subjectNameKey, session.getSubjectName());
        Prefs.putString(headImgKeyKey,session.getHeadImgKey());
        Prefs.putInt(roleKey, session.getRole());
        Prefs.putLong(orgIdKey, session.getOrgId());
        Prefs.putString(accountKeyKey, session.getAccountKey());
        Prefs.putInt(termIdKey, session.getTermId());

        // The tokens are written only when the token is non-empty; otherwise the stored pair is
        // left as it was and FlutterPrefs.saveSession is skipped. For example, saving after
        // clearSession stores the other fields but no token.
        if (!TextUtils.isEmpty(session.getToken())) {
            Prefs.putString(tokenKey, session.getToken());
            Prefs.putString(refreshTokenKey, session.getRefreshToken());

            FlutterPrefs.getInstance().saveSession();
        }
    }
}
