/*
 * Shows short toasts through the application context, so a toast does not keep the calling screen
 * alive. Every other name hands on to the two show methods; the resource form looks up its string
 * and then goes through the text form's checks.
 */
package com.belderen.teacher.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts for the screens; empty text or a missing context shows nothing.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, int resId) {
        // Resource id 0 is never valid, so it is skipped before getString could throw.
        if (context != null && resId != 0) {
            show(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastText(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }
}
