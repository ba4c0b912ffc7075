/*
 * Holds the library's configuration as a chainable object whose setters all return this. Some
 * setters act beyond storing a value. setDebug copies the flag into Const.sIsDebug, setEnv calls
 * StatisticsService.setDevelop for 1 and setRelease for 0, and setWifiOnly notifies the registered
 * listener when the value actually changes. The log directory name, path and per-push event count
 * have protected setters, so only this package or subclasses can set them.
 */
package com.belderen.statistics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belderen.statistics.api.StatisticsService;
import com.belderen.statistics.utils.Const;
import com.belderen.statistics.utils.WLog;

public class Settings {

    public interface SettingChangedListener {
        void onWifiOnlyChanged(boolean isWifiOnly);
    }

    private Context mContext;
    private boolean mIsDebug;
    private boolean mWifiOnly;
    private String mCharset;
    private int mEnv;
    private boolean mDisableWriteFile;
    private String mLogDirName;
    private String mLogDirPath;
    private SettingChangedListener mListener;
    /**
     * 一次推送的event 数量
     */
    private int mEventCountOfOnePush;

    public Settings() {
        // Only the field is set here, so Const.sIsDebug keeps its own value until setDebug is
        // called.
        mIsDebug = true;
        mCharset = "UTF-8";
    }

    protected Settings setChangedListener(SettingChangedListener listener) {
        mListener = listener;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public Settings setContext(@NonNull Context context) {
        mContext = context;
        return this;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public Settings setDebug(boolean debug) {
        mIsDebug = debug;
        Const.sIsDebug = mIsDebug;
        return this;
    }

    public String getCharset() {
        return mCharset;
    }

    public Settings setCharset(@NonNull String charset) {
        mCharset = charset;
        return this;
    }

    public boolean isWifiOnly() {
        return mWifiOnly;
    }

    public Settings setWifiOnly(boolean wifiOnly) {
        // The listener fires before the field changes and sees the new value only through its
        // argument; repeating the same value, or setting it before a listener exists, fires
        // nothing.
        if (this.mWifiOnly != wifiOnly && mListener != null) {
            mListener.onWifiOnlyChanged(wifiOnly);
        }
        mWifiOnly = wifiOnly;
        return this;
    }

    public Settings setEnv(int env) {
        mEnv = env;
        // Any env other than 0 or 1 is stored without touching the service, and the default 0
        // never calls setRelease unless setEnv is used.
        switch (mEnv){
            // 开发环境
            case 1:
                StatisticsService.setDevelop();
                break;
            // 生产环境
            case 0:
                StatisticsService.setRelease();
                break;
        }

        return this;
    }

    public int getEnv() {
        return mEnv;
    }

    public Settings setDisableWriteFile(boolean disableWriteFile) {
        this.mDisableWriteFile = disableWriteFile;
        return this;
    }

    public boolean isDisableWriteFile() {
        return mDisableWriteFile;
    }

    protected Settings setLogDirName(String logDirName) {
        mLogDirName = logDirName;
        return this;
    }

    public String getLogDirName() {
        return mLogDirName;
    }

    protected Settings setLogDirPath(String logDirPath) {
        // The debug check uses this object's flag, which is true by default.
        if (isDebug()) {
            WLog.d("Settings", "setLogSubDir : " + logDirPath);
        }
        mLogDirPath = logDirPath;
        return this;
    }

    public String getLogDirPath() {
        return mLogDirPath;
    }

    public int getEventCountOfOnePush() {
        return mEventCountOfOnePush;
    }

    protected Settings setEventCountOfOnePush(int eventCountOfOnePush) {
        this.mEventCountOfOnePush = eventCountOfOnePush;
        return this;
    }
}
