/*
 * Records analytics events for an Android app and hands them on for upload. init stores the
 * context, session id, app and channel ids and a device-describing Base built once, then creates
 * the Settings object it returns. Every onClick/onEnter/onQuit overload, app open, app exit and
 * crash call passes through onEvent into printLogToFile. printLogToFile stamps a Body with user
 * id, session, time and event fields. It then either pushes the Body at once or queues it on the
 * shared EventHandler under the current log directory. init must run first: while sSettings is
 * null, events are only logged and dropped.
 */
package com.belderen.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.belderen.statistics.model.Base;
import com.belderen.statistics.model.Body;
import com.belderen.statistics.model.Extend;
import com.belderen.statistics.utils.CommonUtils;
import com.belderen.statistics.utils.DevUtils;
import com.belderen.statistics.utils.PushEventUtils;

public class Statistics {
    /**
     * Values meant for the appId argument of init, which createBase stores in the Base as P2.
     */
    public static final int APPID_STUDENT = 2;
    public static final int APPID_PARENT = 3;
    public static final int APPID_TEACHER = 1;
    /**
     * Fetched when the class loads, so it exists before init; queued events go to it together with
     * the log directory path, the Base and the Body.
     */
    private static EventHandler sEventHandler = EventHandler.getInstance();
    /**
     * Built once per init and attached to every event, so device fields are not re-read for later
     * events.
     */
    private static Base sBase;
    private static Context sContext;
    private static int sAppId;
    private static int sChannelId;

    /*登录后的userId*/
    private static long sUserId;

    private static Settings sSettings;
    /**
     * Read once per init and copied into every Body as P18.
     */
    private static String sSessionId;
    private static Settings.SettingChangedListener sSettingChangedListener;

    private static BroadcastReceiver sReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            }
        }
    };

    /**
     * Reads sContext and sAppId, so init must set both before calling it; P6 is always 1 and P12
     * always an empty string.
     */
    private static Base createBase() {
        Base base = new Base();
        base.setP1(DevUtils.getGUid(sContext));
        base.setP2(sAppId);
        base.setP3(CommonUtils.getAppVersion(sContext));
        base.setP4(DevUtils.getBrand());
        base.setP5(DevUtils.getModel());
        base.setP6(1);
        base.setP7(DevUtils.getOSVersion());
        base.setP8(DevUtils.terminalType(sContext));
        base.setP11(DevUtils.getIMEI(sContext));
        base.setP12("");
        base.setP13(DevUtils.getDeviceId(sContext));
        base.setP14(DevUtils.getUUID(sContext));
        base.setP15(DevUtils.getMacAddress(sContext));
        return base;
    }

    /**
     * 延迟推送已缓存的上报数据
     * @param context
     */
    public static void delayToPushEvent(@NonNull Context context) {
        // The @NonNull annotation is not enforced at runtime, so a null context is ignored here
        // instead of reaching CommonUtils.
        if(context == null) {
            return;
        }
        CommonUtils.setAlarmToPushEvent(context);
    }

    /**
     * 释放资源
     */
    public static void destroy() {
        // Only the event handler is released; static fields such as sSettings and sBase keep their
        // values.
        sEventHandler.destroy();
    }

    /**
     * 获取当前配置
     * @return
     */
    public static Settings getSettings() {
        return sSettings;
    }

    /**
     * 获取登录后的userId
     * @return
     */
    public static long getUserId() {
        return sUserId;
    }

    /**
     *
     * @param context
     * @param appId       用于标识哪个客户端 学生客户端？老师客户端？等
     * @param channelId   市场渠道ID，区分APP通过哪个市场渠道下载
     * @return
     */
    public static Settings init(@NonNull Context context, int appId, int channelId) {
        if(context == null) {
            // Fails fast, since every later step needs the context.
            throw new NoInitException("Context should not be null !!!");
        }
        sContext = context;
        sSessionId = CommonUtils.getSessionId(context);
        sAppId = appId;
        sChannelId = channelId;
        // Must follow the assignments above, because createBase reads sContext and sAppId.
        sBase = createBase();

        sSettings = new Settings();
        // Turning wifi-only off starts the push service; turning it on does nothing here.
        sSettingChangedListener = new Settings.SettingChangedListener() {
            @Override
            public void onWifiOnlyChanged(boolean wifiOnly) {
                if(wifiOnly == false) {
                    startPushService(sContext);
                }
            }
        };
        // The directory name is the current time in milliseconds as text, so each init gets a new
        // folder, e.g. time 12345 gives getLogDir(context) + "12345".
        sSettings.setLogDirName(System.currentTimeMillis() + "");
        sSettings.setLogDirPath(CommonUtils.getLogDir(context) + sSettings.getLogDirName());
        sSettings.setContext(sContext);
        sSettings.setChangedListener(sSettingChangedListener);
        // Default batch size; the four-argument init replaces it after this call returns.
        sSettings.setEventCountOfOnePush(5);

        CrashExceptionHandler.getInstance().init();
        return sSettings;
    }

    /**
     *
     * @param context
     * @param appId       用于标识哪个客户端 学生客户端？老师客户端？等
     * @return
     */
    public static Settings init(@NonNull Context context, int appId) {
        // Channel id defaults to 0 when none is given.
        return init(context, appId, 0);
    }


    /**
     * 点击类上报
     * @param action       操作行为  对应Action表中的ID
     * @param page         页面路径  对应Page表中的ID
     * @param pvid         上报事件流水编号
     */
    public static void onClickEvent(int action, int page, int module, int subModule, String pvid) {
        // Click report with optype 3, empty exam number, zero task and grade ids, and no Extend.
        onEvent(3, action, page, module, subModule, "", 0, 0, pvid, null);
    }


    /**
     * 抛出崩溃日志
     * @param errorMsg
     */
    protected static void onCrashError(String errorMsg) {
        // Crash report with optype 6, all ids zero and pvid "error", so P27 becomes userId +
        // "-error".
        printLogToFile(6, 0, 0, 0, 0, "", 0, 0, "error", null);
    }


    /**
     * 进入类上报
     * @param page         页面路径  对应Page表中的ID
     * @param pvid         上报事件流水编号
     */
    public static void onEnterEvent(int page, int module, int subModule, String pvid) {
        // Enter report with optype 2 and action 0.
        onEvent(2, 0, page, module, subModule, "", 0, 0, pvid, null);
    }


    /**
     * 上报分析数据
     * @param optype       操作类别  1启动2进入3点击4滑动5退出6崩溃
     * @param action       操作行为  对应Action表中的ID
     * @param page         页面路径  对应Page表中的ID
     * @param pvid         上报事件流水编号
     */
    public static void onEvent(int optype, int action, int page, int module, int subModule, String examNo, long taskId, int gradeId, String pvid, Extend extend) {
        // Single route for all event kinds; only printLogToFile builds the Body.
        printLogToFile(optype, action, page, module, subModule, examNo, taskId, gradeId, pvid, extend);
    }


    /**
     * 退出程序
     */
    public static void onExitApp() {
        // The exit event is recorded before the push service starts; the pvid comes from the
        // current time.
        onEvent(5, 0, 0, 0, 0, "", 0, 0, CommonUtils.getPvId(System.currentTimeMillis()), null);
        startPushService(sContext);
    }


    /**
     * 打开程序
     */
    public static void onOpenApp() {
        // Cancels the alarm that delayToPushEvent sets, starts the push service, and only then
        // records the open event with optype 1.
        CommonUtils.cancelPushEventAlarm(sContext);
        startPushService(sContext);
        onEvent(1, 0, 0, 0, 0, "", 0, 0, CommonUtils.getPvId(System.currentTimeMillis()), null);
    }


    /**
     * 退出类上报
     * @param page         页面路径  对应Page表中的ID
     * @param pvid         上报事件流水编号
     */
    public static void onQuitEvent(int page, int module, int subModule, String pvid) {
        // Quit report with optype 7 and action 0.
        onEvent(7, 0, page, module, subModule, "", 0, 0, pvid, null);
    }


    /**
     * 打印日志到文件
     * @param optype
     * @param action
     * @param page
     * @param pvid
     */
    private static void printLogToFile(int optype, int action, int page, int module, int subModule, String examNo, long taskId, int gradeId, String pvid, Extend extend) {
        // Events sent before init, or after setSettings(null), are dropped here with an error log.
        if(sSettings == null) {
            Log.e("statistics","settings is null when print log to file !!!");
            return;
        }
        Body body = new Body();
        // The user id is read when the event is sent, so events before setUserId carry 0.
        body.setP17(sUserId);
        body.setP18(sSessionId);
        body.setP19(System.currentTimeMillis());
        body.setP20(optype);
        body.setP21(action);
        body.setP22(page);
        body.setP24(examNo);
        body.setP25(taskId);
        body.setP26(gradeId);
        // Combines user id and pvid, e.g. user 42 with pvid "abc" gives "42-abc", or "0-abc"
        // before login.
        body.setP27(sUserId + "-" + pvid);
        body.setP28(extend);
        body.setP31(module);
        body.setP32(subModule);
        // With file writing disabled, each event is pushed on its own; otherwise it is queued for
        // the handler with the log directory path.
        if(sSettings.isDisableWriteFile()) {
            PushEventUtils.asyncPushEvent(sBase, body);
        } else {
            sEventHandler.addTask(sSettings.getLogDirPath(), sBase,body);
        }
    }

    /**
     * 注册广播
     */
    private static void registerFilter() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Needs sContext, so it only works after init.
        sContext.registerReceiver(sReceiver, filter);
    }

    protected static void setSettings(@NonNull Settings settings) {
        // A later init replaces this value with a new Settings.
        sSettings = settings;
    }

    /**
     * 设置登录后的userId
     * @param userId
     */
    public static void setUserId(long userId) {
        sUserId = userId;
    }

    protected static void startPushService(@NonNull Context context) {
        if(context == null) {
            return;
        }
        // Explicit intent aimed at PushEventService, carrying the push action string.
        Intent intent = new Intent("action.belderen.PushEvent");
        intent.setClass(context, PushEventService.class);
        context.startService(intent);
    }

    private static void unRegisterFilter() {
        // Unregistering a receiver that was never registered throws; the exception is caught and
        // printed so the caller keeps running.
        try {
            sContext.unregisterReceiver(sReceiver);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Overloads below add exam number, task id and grade id, and optionally an Extend, but keep
     * the same optype per kind.
     */
    public static void onClickEvent(int action, int page, int module, int subModule, String examNo, long taskId, int gradeId, String pvid) {
        onEvent(3, action, page, module, subModule, examNo, taskId, gradeId, pvid, null);
    }

    public static void onEnterEvent(int page, int module, int subModule, String examNo, long taskId, int gradeId, String pvid) {
        onEvent(2, 0, page, module, subModule, examNo, taskId, gradeId, pvid, null);
    }

    public static void onQuitEvent(int page, int module, int subModule, String examNo, long taskId, int gradeId, String pvid) {
        onEvent(7, 0,page, module, subModule, examNo, taskId, gradeId, pvid, null);
    }

    public static void onClickEvent(int action, int page, int module, int subModule, String examNo, long taskId, int gradeId, String pvid, Extend extend) {
        onEvent(3, action, page, module, subModule, examNo, taskId, gradeId, pvid, extend);
    }

    public static void onEnterEvent(int page, int module, int subModule, String examNo, long taskId, int gradeId, String pvid, Extend extend) {
        onEvent(2, 0,page, module, subModule, examNo, taskId, gradeId, pvid, extend);
    }

    public static void onQuitEvent(int page, int module, int subModule, String examNo, long taskId, int gradeId, String pvid, Extend extend) {
        onEvent(7, 0,page, module, subModule, examNo, taskId, gradeId, pvid, extend);
    }

    /**
     *
     * @param context
     * @param appId       用于标识哪个客户端 学生客户端？老师客户端？等
     * @return
     */
    public static Settings init(@NonNull Context context, int appId, int channelId, int eventCountOfOnePush) {
        // Out-of-range counts reset to 5 rather than to the nearest limit, e.g. 40 becomes 5, 4
        // becomes 5, and 30 stays 30.
        if(eventCountOfOnePush < 5 || eventCountOfOnePush > 30) {
            eventCountOfOnePush = 5;
        }
        // The three-argument init sets 5 first; this call then overrides it, and its result is
        // returned as the Settings.
        return init(context, appId, channelId).setEventCountOfOnePush(eventCountOfOnePush);
    }
}
