/*
 * Turns push payloads into app actions. One helper packs the device's push client id with the
 * session token into a bind request. The other parses a report-result JSON string, posts it on the
 * event bus and may raise a notification that opens the homework detail screen.
 */
package com.belderen.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.NotificationUtils;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.homework.event.ReportCreatedEvent;
import com.belderen.teacher.homework.entity.CreateReportResultEntity;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.tutor.request.BindClientParam;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Reads the token from the current session at call time; user type is fixed at 2 and platform
     * at "android".
     */
    private BindClientParam buildBindParam(String cid) {
        BindClientParam param = new BindClientParam();
        param.setLoginToken(SessionManager.getInstance().getUserInfo().getToken());
        param.setUserType(2);
        param.setClientId(cid);
        param.setPlatform("android");
        return param;
    }

    private void handleReportResult(String data, Context context) {
        CreateReportResultEntity entity = new Gson().fromJson(data, CreateReportResultEntity.class);
        // The event is posted before any notification check, so in-app listeners are told even
        // when the notification is suppressed.
        EventBusManager.getInstance().post(new ReportCreatedEvent(entity.getTaskId(), entity.getGroupId(), entity.getUserId()));
        // A notification needs three things: the setting enabled, the app in the background, and a
        // non-empty session token.
        if (AppConfigPrefs.getInstance().isPushMsgNotificationEnabled() && !AppUtils.isAppForeground()) {
            if (!TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().getToken())) {
                String title = context.getResources().getString(R.string.report_notify_title);
                String text = context.getResources().getString(R.string.report_notify_msg);
                Bundle bundle = new Bundle();
                // Only taskId and groupId travel to the detail screen; the parsed userId goes to
                // the event alone.
                bundle.putLong("taskId", entity.getTaskId());
                bundle.putLong("groupId", entity.getGroupId());
                NotificationUtils.showNotification(context, 10003, title, text, HomeworkDetailActivity.class, bundle);
            }
        }
    }
}
