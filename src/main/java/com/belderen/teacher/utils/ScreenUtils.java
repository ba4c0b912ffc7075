/*
 * Converts between dp, sp and pixels, and reports screen, status bar and action bar sizes and the
 * current orientation. The density and screen-size getters share one static DisplayMetrics field,
 * which updateDisplayMetrics refreshes from the given context on each call before it is read, so
 * results follow the context passed in the latest call.
 */
package com.belderen.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class ScreenUtils {
    /**
     * Adding 0.5 before the int cast rounds a positive result to the nearest whole number: 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 rather than a truncated 27.
     */
    private static final float HALF = 0.5f;
    private static DisplayMetrics displayMetrics;

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * getDensity(context) + HALF);
    }

    public static float getDensity(Context context) {
        updateDisplayMetrics(context);
        return displayMetrics.density;
    }

    public static int getDensityDpi(Context context) {
        updateDisplayMetrics(context);
        return displayMetrics.densityDpi;
    }

    public static int getScreenHeight(Context context) {
        updateDisplayMetrics(context);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        updateDisplayMetrics(context);
        return displayMetrics.widthPixels;
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        // getRealSize, available from API 17, includes system decorations such as the navigation
        // bar, while getSize reports only the area given to the app, so the two branches can
        // return different heights on the same device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(outSize);
        } else {
            wm.getDefaultDisplay().getSize(outSize);
        }
        return outSize.y;
    }

    public static int getStatusBarHeight(Context context) {
        // -1 comes back when the platform dimension is not found or the lookup throws, so callers
        // must treat a negative result as unknown.
        int height = -1;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return height;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // 48 dp is used only when the theme does not resolve actionBarSize.
        int actionBarHeight = dp2px(context, 48.0f);
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    private synchronized static void updateDisplayMetrics(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public static boolean isLandscape(Context context) {
        // isLandscape and isPortrait both return false when the configuration's orientation is
        // undefined.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void setFullScreen(Activity activity) {
    }

    public static int px2dp(Context context, float pxValue) {
        return (int) (pxValue / getDensity(context) + HALF);
    }

    /**
     * 将sp值转换为px值
     */
    public static float sp2px(Resources resources, float spValue) {
        // scaledDensity includes the user's font size setting, so the same sp value yields more
        // pixels when the system font is enlarged.
        float scaledDensity = resources.getDisplayMetrics().scaledDensity;
        return spValue * scaledDensity;
    }

    /**
     * 将sp值转换为px值，结果取整
     */
    public static int sp2pxInt(Resources resources, int spValue) {
        float scaledDensity = resources.getDisplayMetrics().scaledDensity;
        // The cast truncates, with no rounding as in dp2px: 15 sp at scaledDensity 2.625 is 39.375
        // and becomes 39.
        return (int) (spValue * scaledDensity);
    }
}
