/*
 * One shared instance puts subscribers on EventBusHelper's bus and remembers those it added
 * itself, so unregister removes only those. A subscriber must go through register here for
 * unregister here to take it off. The two size methods just hand on to ScreenUtils.
 */
package com.belderen.teacher.utils.keyboard;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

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

    /**
     * The screens this helper put on the bus. A screen that is on the bus already (ClientHolder and
     * EventBusHelper are the same bus) is left as it is, and so is its unregister.
     */
    private final Set<Object> registered = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public void register(Object subscriber) {
        try {
            // An IllegalArgumentException here is taken to mean the subscriber is already on the
            // bus; the add below is then skipped, so unregister leaves that registration to
            // whoever made it.
            EventBusHelper.getInstance().register(subscriber);
            // The set holds its keys weakly, so a collected screen drops out even if unregister is
            // never called.
            registered.add(subscriber);
        } catch (IllegalArgumentException alreadyRegistered) {
            // Already on the bus.
        }
    }

    public void unregister(Object subscriber) {
        // remove is false for a subscriber this helper did not add or for a repeated call, so the
        // bus sees at most one unregister per register.
        if (registered.remove(subscriber)) {
            EventBusHelper.getInstance().unregister(subscriber);
        }
    }

    public int getScreenHeight(Activity activity) {
        return ScreenUtils.getScreenHeight(activity);
    }

    public int getStatusBarHeight(Activity activity) {
        return ScreenUtils.getStatusBarHeight(activity);
    }
}
