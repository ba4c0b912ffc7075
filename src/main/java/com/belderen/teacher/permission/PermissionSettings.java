package com.belderen.teacher.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's details screen of this app, where the user grants what was denied.
 */
public class PermissionSettings {

    public static void openSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(createSettingsIntent(activity));
    }

    public static void gotoSettings(Activity activity) {
        openSettings(activity);
    }

    /**
     * The settings screen, its result coming back to the activity under requestCode.
     */
    public static void openSettingsForResult(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(createSettingsIntent(activity), requestCode);
    }

    static Intent createSettingsIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }
}
