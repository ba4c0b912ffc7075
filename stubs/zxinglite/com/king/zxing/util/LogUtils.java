// Stand-in for ZXingLite 2.x (com.king.zxing) (util.LogUtils): debug log lines.
package com.king.zxing.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "ZXingLite";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
