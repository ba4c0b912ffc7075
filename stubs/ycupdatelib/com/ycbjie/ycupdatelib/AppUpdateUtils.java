// Stand-in for YCUpdateLib (com.ycbjie.ycupdatelib.AppUpdateUtils): where a downloaded APK is put,
// below the app's external files folder.
package com.ycbjie.ycupdatelib;

import java.io.File;

public final class AppUpdateUtils {
    public static String APP_UPDATE_DOWN_APK_PATH = "apk" + File.separator + "downApk";

    private AppUpdateUtils() {
    }
}
