/*
 * Returns one identifier per installation, cached in a static field and saved in the default
 * SharedPreferences under unique_id. getUniqueId tries the cache, then the saved value, then
 * ANDROID_ID, the hardware serial and finally a random UUID. Each loader returns at once if an
 * earlier step already set uniqueId, so the first source with a non-empty value wins, and later
 * calls return that same value.
 */
package com.belderen.teacher.utils;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class UniqueIdUtils {

    private static final String TAG = "UniqueIDUtils";
    private static String uniqueId;
    private static String PREF_KEY_UNIQUE_ID = "unique_id";

    /**
     * 生成随机UUID
     */
    private static void generateUuid() {
        if (!TextUtils.isEmpty(uniqueId)) {
            return;
        }
        uniqueId = UUID.randomUUID().toString();
    }

    /**
     * 获取 ANDROID_ID
     */
    private static void loadAndroidId(Context context) {
        if (!TextUtils.isEmpty(uniqueId)) {
            return;
        }
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                return;
            }
            // 部分设备返回的固定 ANDROID_ID，不能作为唯一标识
            if ("9774d56d682e549c".equals(androidId)) {
                // Returning here leaves uniqueId empty, so the serial or a UUID is used instead.
                return;
            }

            uniqueId = androidId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得设备硬件序列号
     */
    private static void loadSerial() {
        if (!TextUtils.isEmpty(uniqueId)) {
            return;
        }
        String serial = Build.SERIAL;
        if (TextUtils.isEmpty(serial)) {
            return;
        }
        uniqueId = serial;
    }

    public static String getUniqueId(Context context) {
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }
        // When nothing has been saved yet, control moves on to the device sources below.
        uniqueId = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_UNIQUE_ID, "");
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }

        // 依次尝试 ANDROID_ID、序列号、随机UUID
        loadAndroidId(context);
        loadSerial();
        generateUuid();
        // apply writes asynchronously; the static field already holds the value, so later calls in
        // this process do not wait for the write.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_KEY_UNIQUE_ID, uniqueId).apply();
        return uniqueId;
    }
}
