/*
 * Wraps android.util.Log with one switch, Const.sIsDebug, which is read on every call, so debug
 * output follows any later change of the flag.
 */
package com.belderen.statistics.utils;

import android.util.Log;

/**
 * The module's log: debug lines only in debug mode, errors always.
 */
public class WLog {

    public static void d(String tag, String msg) {
        if (Const.sIsDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
