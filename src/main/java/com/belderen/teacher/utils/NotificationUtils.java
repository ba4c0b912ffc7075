/*
 * Posts and removes status-bar notifications through NotificationManager. showNotification builds
 * a notification that, when tapped, starts activityToLaunch with the given extras on top of its
 * declared parent activities, and posts it under notifyId. cancelNotification removes one
 * notification by that id, and cancelAllNotifications removes all of this app's notifications.
 */
package com.belderen.teacher.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.belderen.teacher.R;

/**
 * 通知栏工具类
 */
public class NotificationUtils {

    /**
     * Posting again with an id that is already shown replaces that notification instead of adding
     * a second one.
     */
    public static final int NOTIFICATION_ID_10001 = 10001;
    public static final int NOTIFICATION_ID_10002 = 10002;
    public static final int NOTIFICATION_ID_10003 = 10003;

    /**
     * 取消通知
     */
    public static void cancelNotification(Context context, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifyId);
    }

    /**
     * 取消所有通知
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * 显示通知
     */
    public static void showNotification(Context context, int notifyId, String title,
                                        String content, Class activityToLaunch, Bundle bundle) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_logo_notification)
                .setContentTitle(title)
                .setContentText(content);
        notificationBuilder.setWhen(System.currentTimeMillis());
        Intent intentLogin = new Intent(context, activityToLaunch);
        if (bundle != null) {
            intentLogin.putExtras(bundle);
        }
        // 当点击消息时就会向系统发送一个Intent，做跳转
        int uniqueInt = (int) SystemClock.uptimeMillis();
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // addParentStack adds the parent activities declared for activityToLaunch in the manifest,
        // so Back from the opened screen leads to its parent instead of out of the app.
        stackBuilder.addParentStack(activityToLaunch);
        stackBuilder.addNextIntent(intentLogin);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(uniqueInt, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setOngoing(false);

        Notification notification = notificationBuilder.build();
        // FLAG_AUTO_CANCEL表明当通知被用户点开的时候自动删除通知
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyManager.notify(notifyId, notification);
    }
}
