/*
 * Keeps one SharedPreferences handle in a static field that Builder.build() sets. Every getter and
 * putter reaches it through get(), which throws a RuntimeException until build() has run. Each put
 * makes its own edit and applies it asynchronously, so consecutive puts are separate commits.
 */
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for EasyPrefs (com.pixplicity.easyprefs:library, not served): static access to one
 * SharedPreferences file, set up once through Prefs.Builder. Only the members the app calls.
 */
public final class Prefs {
    private static SharedPreferences prefs;

    private Prefs() {
    }

    private static SharedPreferences get() {
        if (prefs == null) {
            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.build() first.");
        }
        return prefs;
    }

    public static SharedPreferences getPreferences() {
        return get();
    }

    public static String getString(String key, String defValue) {
        return get().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return get().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return get().getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get().getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return get().getFloat(key, defValue);
    }

    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        get().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        get().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        get().edit().putFloat(key, value).apply();
    }

    public static void remove(String key) {
        get().edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        return get().contains(key);
    }

    public static final class Builder {
        private Context context;
        private int mode = ContextWrapper.MODE_PRIVATE;
        private String prefsName;
        private boolean useDefault;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        public void build() {
            if (context == null) {
                throw new RuntimeException("Context not set, please set context before building the Prefs instance.");
            }
            if (useDefault) {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
                String name = prefsName != null ? prefsName : context.getPackageName();
                prefs = context.getSharedPreferences(name, mode);
            }
        }
    }
}
