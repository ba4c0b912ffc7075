/*
 * Reads the device facts the Base record needs: build constants, a tablet test on the screen size,
 * the Android id, the IMEI when it is readable, and two random ids kept in the private
 * statistics_dev preferences. getGUid and getUUID share storedId, which creates each id once and
 * then returns the stored value until the app's data is cleared. The id getters and getIMEI return
 * "" rather than null when the system gives nothing.
 */
package com.belderen.statistics.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * The device facts of the Base record.
 */
public class DevUtils {
    private static final String PREFS = "statistics_dev";

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 2 on a tablet (large screen), else 1.
     */
    public static int terminalType(Context context) {
        // The mask keeps only the size bits of screenLayout. The size constants ascend (small,
        // normal, large, xlarge), so both large and xlarge count as a tablet.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }

    /**
     * An id made once per installation and kept.
     */
    public static String getGUid(Context context) {
        return storedId(context, "guid");
    }

    public static String getUUID(Context context) {
        return storedId(context, "uuid");
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The IMEI, or "" without the phone permission.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException without the phone-state permission, and on
            // recent Android versions it throws for ordinary apps even with it. The catch below
            // turns both cases into "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Apps cannot read the MAC address since Android 6; the system answers this fixed value.
     */
    public static String getMacAddress(Context context) {
        // The context is unused and every device yields the same string, so p15 never tells
        // devices apart.
        return "02:00:00:00:00:00";
    }

    /**
     * Synchronized on the class so that two first calls cannot each create and store a different
     * id. apply() writes to disk later but updates the in-memory preferences at once, so a
     * following call in the same process already sees the id.
     */
    private static synchronized String storedId(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
