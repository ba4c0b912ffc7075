/*
 * Reports connectivity through ConnectivityManager and TelephonyManager as integer codes, with one
 * lazily created shared instance. getNetworkType folds the checks into one code: -1 with no
 * connected active network, mobile codes 0, 2 or 3, 1 for Wi-Fi, and 0 for any other connected
 * type.
 */
package com.belderen.teacher.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

public class NetworkStatus {

    private static NetworkStatus instance;
    private Context appContext;
    private ConnectivityManager connectivityManager;
    private TelephonyManager telephonyManager;

    public NetworkStatus(Context context) {
        // Holds the application context, so the cached instance does not keep the caller's context
        // alive.
        this.appContext = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static NetworkStatus getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStatus(context);
        }

        return instance;
    }

    public int getMobileNetworkType() {
        int type = telephonyManager.getNetworkType();
        // UNKNOWN gives 0; GPRS, EDGE and CDMA give 2; every other type gives 3. For example, LTE
        // gives 3.
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN: {
                return 0;
            }

            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA: {
                return 2;
            }

            default: {
                return 3;
            }
        }
    }

    public int getNetworkType() {
        if (isNetworkAvailable()) {
            // Mobile is checked before Wi-Fi, so if both report connected, the mobile code wins. A
            // mobile connection of unknown type yields 0, the same as a connected link that is
            // neither mobile nor Wi-Fi.
            if (isMobileConnected()) {
                return getMobileNetworkType();
            } else if (isWifiConnected()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return -1;
        }
    }

    /**
     * 判断网络是否连接
     *
     * @return
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /**
     * 判断是否使用Mobile网络连接
     */
    public boolean isMobileConnected() {
        NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileNetInfo != null && mobileNetInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * 返回网络是否开启关闭状态
     */
    public boolean isPowerOff() {
        // getServiceState exists only from O on, so older versions report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        ServiceState serviceState;
        try {
            // A SecurityException or a null state both count as not powered off.
            serviceState = telephonyManager.getServiceState();
        } catch (SecurityException e) {
            return false;
        }
        if (serviceState == null) {
            return false;
        }
        int check = serviceState.getState();
        if (check == ServiceState.STATE_POWER_OFF) {
            return true;
        }
        return false;
    }

    /**
     * 判断Wi-Fi网络是否打开
     *
     * @return
     */
    public boolean isWifiConnected() {
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetInfo != null) {
            return wifiNetInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }
}
