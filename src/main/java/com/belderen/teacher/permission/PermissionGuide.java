package com.belderen.teacher.permission;

import android.app.Activity;

/**
 * The app settings screen under the name some screens call; see PermissionSettings.
 */
public class PermissionGuide extends PermissionSettings {

    public static void openPermissionSettings(Activity activity) {
        openSettings(activity);
    }
}
