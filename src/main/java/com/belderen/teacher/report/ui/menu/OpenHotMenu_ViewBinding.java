/*
 * Binds the single switch of OpenHotMenu's layout into mSwitchHot and clears it again on unbind. A
 * second unbind throws IllegalStateException, which OpenHotMenu.onDismiss catches.
 */
package com.belderen.teacher.report.ui.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class OpenHotMenu_ViewBinding implements Unbinder {
    private OpenHotMenu target;

    @UiThread
    public OpenHotMenu_ViewBinding(OpenHotMenu target, View source) {
        this.target = target;

        target.mSwitchHot = Utils.findRequiredViewAsType(source, R.id.switch_hot, "field 'mSwitchHot'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenHotMenu target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwitchHot = null;
    }
}
