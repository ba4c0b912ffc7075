/*
 * Reapplies an activity's orientation whenever the system auto-rotate setting changes. The owner
 * calls register() to start watching the ACCELEROMETER_ROTATION setting and unregister() to stop;
 * each change reaches onChange, which passes the activity to OrientationUtils.updateOrientation.
 * The handler given to the constructor decides which thread onChange runs on, and the activity
 * stays referenced until the observer is unregistered.
 */
package com.belderen.teacher.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * 监听系统自动旋转设置变化的观察者
 */
public class AutoRotateObserver extends ContentObserver {

    Activity activity;
    ContentResolver resolver;

    /**
     * 构造函数
     */
    public AutoRotateObserver(Activity activity, Handler handler) {
        super(handler);
        this.activity = activity;
        resolver = activity.getContentResolver();
    }

    /**
     * 注册监听自动旋转设置变化
     */
    public void register() {
        // false limits notifications to this exact setting URI, not to URIs beneath it.
        resolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false,
                this);
    }

    /**
     * 取消监听自动旋转设置变化
     */
    public void unregister() {
        resolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // 根据自动旋转设置更新 Activity 方向
        OrientationUtils.updateOrientation(activity);
    }
}
