// Stand-in for NotchFit (com.wcl.notchfit): lets a full-screen page draw into the cut-out area and reports the
// cut-out read from the window insets once the page is laid out.
package com.wcl.notchfit;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

public final class NotchFit {
    private NotchFit() {
    }

    public static void fit(Activity activity, NotchScreenType type, final OnNotchCallBack callBack) {
        if (type == NotchScreenType.FULL_SCREEN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
        final View decor = activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                DisplayCutout cutout = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    cutout = insets == null ? null : insets.getDisplayCutout();
                }
                if (callBack != null) {
                    callBack.onNotchReady(cutout == null ? new NotchProperty(false, 0, 0)
                            : new NotchProperty(true, cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
                }
            }
        });
    }
}
