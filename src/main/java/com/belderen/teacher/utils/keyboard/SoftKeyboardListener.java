/*
 * Detects the soft keyboard appearing and disappearing by measuring, on each global layout pass,
 * how much of the screen the window's visible frame has lost, and informs the registered
 * SoftKeyboardCallback objects. currentState keeps the last reported state, so callbacks fire only
 * on a change, plus once on the first measured pass. After release, the add, remove, query and
 * layout methods return without effect.
 */
package com.belderen.teacher.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘显示监听器，注意调用 release()
 *
 */

public class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * STATE_UNKNOWN forces the next layout pass to report whichever state it measures.
     */
    private final int STATE_UNKNOWN = -1;
    private final int STATE_SHOWN = 1;
    private final int STATE_HIDDEN = 2;

    private Activity activity;
    private List<SoftKeyboardCallback> callbacks;

    private int currentState = STATE_UNKNOWN;

    public SoftKeyboardListener(Activity a) {
        activity = a;
        callbacks = new ArrayList<SoftKeyboardCallback>();
    }

    private void notifyKeyboardHidden() {
        if (callbacks == null) {
            return;
        }

        for (SoftKeyboardCallback cb : callbacks) {
            cb.onKeyboardHidden();
        }
    }

    private void notifyKeyboardShown() {
        if (callbacks == null) {
            return;
        }

        for (SoftKeyboardCallback cb : callbacks) {
            cb.onKeyboardShown();
        }
    }

    /**
     * Accepts any object but only registers SoftKeyboardCallback instances, silently ignoring the
     * rest. Adding the same callback twice makes it notified twice.
     */
    public void addCallback(Object o) {
        if (callbacks == null) {
            return;
        }
        if (o instanceof SoftKeyboardCallback) {
            callbacks.add((SoftKeyboardCallback) o);
        }
    }

    public boolean hasNoCallbacks() {
        if (callbacks == null) {
            return true;
        }
        return callbacks.isEmpty();
    }

    public void release() {
        currentState = STATE_UNKNOWN;
        activity = null;
        callbacks.clear();
        callbacks = null;
    }

    public void removeCallback(Object o) {
        if (callbacks == null) {
            return;
        }
        callbacks.remove(o);
    }

    @Override
    public void onGlobalLayout() {
        if (activity == null) {
            return;
        }

        final Rect r = new Rect();
        final View rootView = activity.getWindow().getDecorView();
        rootView.getWindowVisibleDisplayFrame(r);
        final int screenHeight = NetworkEventHelper.getInstance().getScreenHeight(activity);
        final int softKeyBoard = NetworkEventHelper.getInstance().getStatusBarHeight(activity);
        // Example: a screen height of 1920, a status bar value of 60 and a visible frame of 1000
        // give 860, which is at least 1920/3 = 640, so the keyboard counts as shown. A frame of
        // 1800 gives 60, so it counts as hidden.
        final int heightDifference = screenHeight - softKeyBoard - r.height();//键盘高度

        boolean visible = heightDifference >= (screenHeight / 3);//计算的软键盘需要高度大于屏幕三分之一

        // Repeated passes in the same state notify nobody.
        if (currentState == STATE_UNKNOWN || (visible && currentState == STATE_HIDDEN) || (!visible && currentState == STATE_SHOWN)) {
            if (visible) {
                currentState = STATE_SHOWN;
                notifyKeyboardShown();
            } else {
                currentState = STATE_HIDDEN;
                notifyKeyboardHidden();
            }
        }
    }
}
