/*
 * Gives ScreenUtils' conversions and window helpers extra names, and most methods only forward.
 * Its own logic is a system-bar height estimate, a tablet test by screen size class, and a window
 * setup that adds full screen in landscape and clears it in portrait. adapt and adaptScreen are
 * that same setup.
 */
package com.belderen.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.Window;
import android.view.WindowManager;

/**
 * Density and screen helpers under the names the screens call. dp2px, getScreenWidth,
 * getScreenHeight, getStatusBarHeight and isLandscape are inherited from ScreenUtils; the other
 * names hand on to it.
 */
public class DensityUtils extends ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /**
     * sp to whole pixels, rounded to the nearest pixel.
     */
    public static int spToPx(Context context, float spValue) {
        // sp2px takes the Resources and yields a float, which is rounded here; for example, 1.5 px
        // becomes 2.
        return Math.round(sp2px(context.getResources(), spValue));
    }

    public static int getDisplayHeight(Activity activity) {
        return getScreenHeight(activity);
    }

    public static int getStatusHeight(Activity activity) {
        return getStatusBarHeight(activity);
    }

    /**
     * The part of the screen height that the system bars take from the window, 0 before the
     * window is laid out.
     */
    public static int getSoftwareHeight(Activity activity) {
        Rect frame = new Rect();
        // The visible frame is the part of the window not covered by system decorations.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Before layout the frame is empty, so 0 is returned instead of the full screen height.
        if (frame.height() <= 0) {
            return 0;
        }
        // Clamped at 0, so a frame taller than the reported screen height never gives a negative
        // value.
        return Math.max(0, getScreenHeight(activity) - frame.height());
    }

    /**
     * Large and extra-large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        // Only the size bits of screenLayout are compared. Large and xlarge pass, while normal and
        // small do not.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Full screen in landscape, where the report needs all the height; the status bar shows in
     * portrait.
     */
    public static void setupActivityWindow(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (isLandscape(activity)) {
            // The flag is set or cleared on every call, so rerunning this after a rotation undoes
            // the other orientation's setting.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void adapt(Activity activity) {
        setupActivityWindow(activity);
    }

    public static void adaptScreen(Activity activity) {
        setupActivityWindow(activity);
    }
}
