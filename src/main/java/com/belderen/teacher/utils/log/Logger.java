/*
 * Static logging entry points under many names. Every debug-style method (d, debug, log, logTag,
 * logDebug) goes to logNoOp, whose body is empty, so those messages are dropped. The error and
 * info methods write to android.util.Log. The single-argument forms use the fixed tag "wentest".
 */
package com.belderen.teacher.utils.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "wentest";

    /**
     * The empty body discards the tag and message.
     */
    public static void logNoOp(String tag, String msg) {
    }

  public static void logDebug(String msg) {
    Logger.logNoOp(TAG, msg);
  }

  public static void logError(String msg) {
    Logger.logErrorTagged(TAG, msg);
  }

    public static void logErrorTagged(String tag, String msg) {
        Log.e(tag, msg);
    }

  public static void logInfo(String msg) {
    Logger.logInfoTagged(TAG, msg);
  }

    public static void logInfoTagged(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Debug output under the names the screens call; like logDebug it is discarded.
     */
    public static void d(String msg) {
        logNoOp(TAG, msg);
    }

    public static void d(String tag, String msg) {
        logNoOp(tag, msg);
    }

    public static void debug(String msg) {
        logNoOp(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        logNoOp(tag, msg);
    }

    public static void log(String msg) {
        logNoOp(TAG, msg);
    }

    public static void log(String tag, String msg) {
        logNoOp(tag, msg);
    }

    public static void logTag(String tag, String msg) {
        logNoOp(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        logNoOp(tag, msg);
    }

    public static void error(String tag, String msg) {
        logErrorTagged(tag, msg);
    }

    /**
     * Passes the throwable to Log.e, so its stack trace is printed with the message.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    public static void logException(String tag, String msg, Exception exception) {
        Log.e(tag, msg, exception);
    }
}
