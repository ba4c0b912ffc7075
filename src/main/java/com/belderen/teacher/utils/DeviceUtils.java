/*
 * Gathers device facts and returns an empty string instead of throwing whenever a lookup fails.
 * The device id is handed on to UniqueIdUtils, the IMEI comes from the telephony service, and the
 * IP address is found by walking the network interfaces.
 */
package com.belderen.teacher.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Device facts for the request headers and crash reports.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return UniqueIdUtils.getUniqueId(context);
    }

    /**
     * The IMEI, or "" where the phone permission or a phone is missing.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // tm is null where no telephony service exists, and getDeviceId may itself give null;
            // both cases end as "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The first IPv4 address of a network interface that is not the loopback, or "".
     */
    public static String getIpAddress() {
        try {
            // getNetworkInterfaces returns null when no interface exists, and
            // Collections.list(null) then throws the NullPointerException caught below.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Only the first match is returned, in the order the interfaces are listed, so
                    // a device with Wi-Fi and mobile data reports just one of them.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }
}
