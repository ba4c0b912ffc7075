/*
 * Static helpers that read process state through the application instance and test lists for
 * emptiness.
 */
package com.belderen.teacher.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.belderen.teacher.app.BeldeRenApp;

import java.util.List;

/**
 * App-wide facts for the screens and receivers.
 */
public class AppUtils {

    /**
     * True while one of the app's processes is in the foreground.
     */
    public static boolean isAppForeground() {
        // Uses the application instance, so it works from callers that have no activity.
        Context context = BeldeRenApp.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no ActivityManager or no process list, the answer is false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // A process counts only when its importance is exactly foreground and its name equals
            // the package name.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
