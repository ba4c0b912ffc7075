/*
 * Gathers the small helpers of the statistics module: random ids for page views and sessions, the
 * cache folder inside the app's private files directory, the app's version name, and one alarm
 * that starts PushEventService later. setAlarmToPushEvent and cancelPushEventAlarm build the same
 * PendingIntent, with request code 0 and the same service intent. A cancel therefore removes the
 * alarm set before, and a second set replaces the first instead of adding another.
 */
package com.belderen.statistics.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.belderen.statistics.PushEventService;

import java.io.File;
import java.util.Random;
import java.util.UUID;

/**
 * Ids, paths and the delayed push of the statistics module.
 */
public class CommonUtils {
    /**
     * Cached events are pushed this long after the app went to the background.
     */
    private static final long PUSH_DELAY_MS = 10 * 60 * 1000L;
    private static final Random RANDOM = new Random();

    /**
     * The id of one page view: its time and a random suffix.
     */
    public static String getPvId(long time) {
        // The suffix is zero-padded to four digits, so time 1234 and draw 42 give "12340042". Two
        // ids made with the same time collide with odds of 1 in 10000.
        return time + String.format(java.util.Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    /**
     * The folder of the cached events, ending with a separator.
     */
    public static String getLogDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "statistics" + File.separator;
    }

    /**
     * A new id for each start of the module.
     */
    public static String getSessionId(Context context) {
        // The context is not used. Every call makes a fresh UUID, so the caller must keep the
        // value for the whole session.
        return UUID.randomUUID().toString();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields "" rather than null.
            return "";
        }
    }

    public static void setAlarmToPushEvent(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // ELAPSED_REALTIME counts from boot and does not wake the device, so the push runs at
            // the first wake-up after the delay.
            am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + PUSH_DELAY_MS,
                    pushIntent(context));
        }
    }

    public static void cancelPushEventAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(pushIntent(context));
        }
    }

    private static PendingIntent pushIntent(Context context) {
        Intent intent = new Intent(context, PushEventService.class);
        // FLAG_UPDATE_CURRENT reuses the pending intent that matches this intent and request code,
        // which is what lets the cancel find the alarm.
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
