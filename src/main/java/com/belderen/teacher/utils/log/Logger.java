package com.belderen.teacher.utils.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "wentest";

    /**
     * Discards the message. logDebug routes here, so debug messages never reach logcat.
     */
    public static void logNoOp(String tag, String msg) {
    }

  public static void logDebug(String msg) {
    Logger.logNoOp(TAG, msg);
  }

  /**
   * Errors and info go to logcat under the fixed tag.
   */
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
}
