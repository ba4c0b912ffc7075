/*
 * Sets an activity's requested orientation from the system auto-rotate setting. When the setting
 * is 1 the activity follows the sensor; otherwise it is locked to landscape or portrait.
 * updateOrientation locks to the current orientation from ScreenUtils.isLandscape and runs on each
 * change that AutoRotateObserver reports; applyOrientation locks to an orientation the caller
 * passes in.
 */
package com.belderen.teacher.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;

/**
 * 根据系统自动旋转设置更新 Activity 方向的工具类
 */
public class OrientationUtils {

    public static void updateOrientation(Activity activity) {
        try {
            // 系统开启了自动旋转
            if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                // 按当前屏幕方向锁定
                if (ScreenUtils.isLandscape(activity)) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // Any orientation other than landscape, including an undefined one, locks to
                    // portrait.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void applyOrientation(Activity activity, int orientation) {
        try {
            // 系统开启了自动旋转
            if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            // If the setting cannot be read, the stack trace is printed and the requested
            // orientation is left as it was.
            e.printStackTrace();
        }
    }
}
