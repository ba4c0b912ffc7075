package com.belderen.teacher.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for the screens: checks, requests with a rationale the user has seen once
 * declined, the result handed to PermissionCallbacks and to the methods marked with
 * OnPermissionGranted or PermissionRequest, and the dialog that leads to the app settings.
 */
public class PermissionUtils {

    /**
     * What a screen hears of its request: the permissions granted and those denied.
     */
    public interface PermissionCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        if (context == null) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String perm) {
        return hasPermissions(context, perm);
    }

    /**
     * Asks for the permissions; where the user declined them before, the rationale is shown
     * first, and cancelling it counts as a denial.
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode,
                                          final String... perms) {
        if (activity == null) {
            return;
        }
        if (shouldShowRationale(activity, perms)) {
            showRationale(activity, rationale, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, perms, requestCode);
                }
            }, activity, requestCode, perms);
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    public static void requestPermissions(final Fragment fragment, String rationale, final int requestCode,
                                          final String... perms) {
        Activity activity = fragment == null ? null : fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (shouldShowRationale(activity, perms)) {
            showRationale(activity, rationale, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    fragment.requestPermissions(perms, requestCode);
                }
            }, fragment, requestCode, perms);
        } else {
            fragment.requestPermissions(perms, requestCode);
        }
    }

    public static void requestPermission(Activity activity, String rationale, int requestCode, String perm) {
        requestPermissions(activity, rationale, requestCode, perm);
    }

    /**
     * Splits the result into granted and denied permissions and tells each receiver that is a
     * PermissionCallbacks; when all are granted, the receivers' methods marked with this request
     * code run too.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runGrantedMethods(receiver, requestCode);
            }
        }
    }

    public static void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                               Object... receivers) {
        onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    /**
     * Explains why the permission is needed and offers the app settings; their result comes back
     * to the activity under requestCode.
     */
    public static void showSettingsDialog(final Activity activity, String rationale, String title,
                                          String positiveButton, String negativeButton, final int requestCode) {
        showRationaleDialog(activity, rationale, title, positiveButton, negativeButton, null, requestCode);
    }

    public static void showAppSettingsDialog(Activity activity, String rationale, String title,
                                             String positiveButton, String negativeButton, int requestCode) {
        showRationaleDialog(activity, rationale, title, positiveButton, negativeButton, null, requestCode);
    }

    /**
     * Like showSettingsDialog, with a listener for the negative button.
     */
    public static void showRationaleDialog(final Activity activity, String rationale, String title,
                                           String positiveButton, String negativeButton,
                                           DialogInterface.OnClickListener negativeListener, final int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionSettings.openSettingsForResult(activity, requestCode);
                    }
                })
                .setNegativeButton(negativeButton, negativeListener)
                .show();
    }

    private static boolean shouldShowRationale(Activity activity, String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    private static void showRationale(Activity activity, String rationale, DialogInterface.OnClickListener onRequest,
                                      final Object receiver, final int requestCode, final String... perms) {
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onRequest)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (receiver instanceof PermissionCallbacks) {
                            List<String> denied = new ArrayList<>();
                            for (String perm : perms) {
                                denied.add(perm);
                            }
                            ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                        }
                    }
                })
                .show();
    }

    private static void runGrantedMethods(Object receiver, int requestCode) {
        if (receiver == null) {
            return;
        }
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (!marksRequest(method, requestCode) || method.getParameterTypes().length != 0) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot run " + method.getName() + " after the permission grant", e);
                }
            }
        }
    }

    private static boolean marksRequest(Method method, int requestCode) {
        OnPermissionGranted granted = method.getAnnotation(OnPermissionGranted.class);
        if (granted != null && granted.requestCode() == requestCode) {
            return true;
        }
        PermissionRequest request = method.getAnnotation(PermissionRequest.class);
        return request != null && request.value() == requestCode;
    }
}
