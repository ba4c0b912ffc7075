package com.belderen.teacher.utils.keyboard;

import android.app.Activity;

import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.utils.ScreenUtils;

/**
 * Registers screens for the app's events on the one event bus, and gives the screen sizes that
 * the soft-keyboard listener measures against.
 */
public class NetworkEventHelper {
    private static final NetworkEventHelper INSTANCE = new NetworkEventHelper();

    public static NetworkEventHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBusHelper.getInstance().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBusHelper.getInstance().unregister(subscriber);
    }

    public int getScreenHeight(Activity activity) {
        return ScreenUtils.getScreenHeight(activity);
    }

    public int getStatusBarHeight(Activity activity) {
        return ScreenUtils.getStatusBarHeight(activity);
    }
}
