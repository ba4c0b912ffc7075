/*
 * Copies the native login session into the "FlutterSharedPreferences" file under
 * "flutter."-prefixed keys, the layout the Flutter shared_preferences plugin reads on Android. A
 * single shared instance is created on first use; saveSession gathers values from SessionManager
 * and AppConfigPrefs, and clearSession removes part of them.
 */
package com.belderen.teacher.component.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderen.teacher.app.BeldeRenApp;

/**
 * Flutter SharedPreference保存
 *
 */
public class FlutterPrefs {

    /**
     * Created lazily by getInstance and shared by all callers in the process.
     */
    private static FlutterPrefs instance;

    private SharedPreferences prefs;

    private static final String accessTokenKey = "flutter.accessToken";
    private static final String refreshTokenKey = "flutter.refreshToken";
    private static final String schoolIdKey = "flutter.schoolId";
    private static final String schoolNameKey = "flutter.schoolName";
    private static final String subAccountIdKey = "flutter.subAccountId";
    private static final String subjectCodeKey = "flutter.subjectCode";
    private static final String subjectNameKey = "flutter.subjectName";
    private static final String devModeKey = "flutter.devMode";

    public FlutterPrefs(Context context) {
        prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, which is bound to the
     * application context.
     */
    public synchronized static FlutterPrefs getInstance() {
        if (instance == null) {
            instance = new FlutterPrefs(BeldeRenApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Removes only dev mode, both tokens and the school entries; the sub-account and subject keys
     * are left in place. apply() writes asynchronously.
     */
    public void clearSession(){
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(devModeKey);
        editor.remove(accessTokenKey);
        editor.remove(refreshTokenKey);
        editor.remove(schoolIdKey);
        editor.remove(schoolNameKey);
        editor.apply();
    }

    public void saveSession() {
        if (prefs == null) {
            return;
        }
        UserSession session = SessionManager.getInstance().getSession();
        int devMode = AppConfigPrefs.getInstance().getDevMode();
        SharedPreferences.Editor editor = prefs.edit();
        // Dev mode and subject code are stored as ints, while the ids are stored as strings.
        editor.putInt(devModeKey, devMode);
        editor.putString(accessTokenKey, session.getToken());
        editor.putString(refreshTokenKey, session.getRefreshToken());
        // String.valueOf turns a numeric id into text, so a school id of 42 is saved as "42".
        editor.putString(schoolIdKey, String.valueOf(session.getSchoolId()));
        editor.putString(schoolNameKey, session.getSchoolName());
        editor.putString(subAccountIdKey, String.valueOf(session.getSubAccountId()));
        editor.putInt(subjectCodeKey, session.getSubjectCode());
        editor.putString(subjectNameKey, session.getSubjectName());
        editor.apply();
    }

}
