/*
 * Shows a popup on the right edge with one switch that mirrors the hot setting in AppConfigPrefs,
 * writes each change back and reports it through OnHotSwitchListener. show() inflates and binds
 * the layout, places the popup below the status bar, a 40dp title area and the anchor, and then
 * loads the switch state. Closing the popup reaches onDismiss, which notifies the listener and
 * unbinds the views.
 */
package com.belderen.teacher.report.ui.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.log.Logger;

public class OpenHotMenu implements PopupWindow.OnDismissListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_hot)
    SwitchCompat mSwitchHot;

    private Unbinder unbinder;
    private PopupWindow popupWindow;
    private Activity activity;
    
    public interface OnHotSwitchListener {
        void onHotChanged(boolean isOpen);
        void onDismiss();
    }

    private OnHotSwitchListener callback;

    /**
     * The stored value is set before the listener is attached, so the initial load neither writes
     * prefs nor calls onHotChanged.
     */
    private void bindSwitchState() {
        mSwitchHot.setChecked(AppConfigPrefs.getInstance().isHotOpen());
        mSwitchHot.setOnCheckedChangeListener(this);
    }

    /**
     * Dropping the reference makes isShowing return false and updateSize do nothing.
     */
    public void dismissMenu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * The popup is 240dp wide and right-aligned. It is pushed down by status bar, 40dp title and
     * anchor height, and its height is whatever display height is left after those three, so it
     * reaches the bottom edge.
     */
    public void show(Activity context, View anchor, OnHotSwitchListener cb) {
        this.activity = context;
        this.callback = cb;
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.menu_open_hot_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        int width = DensityUtils.dp2px(this.activity, 240f);
        int screenHeight = DensityUtils.getDisplayHeight(this.activity);
        int statusHeight = DensityUtils.getStatusHeight(this.activity);
        int titleHeight = DensityUtils.dp2px(this.activity, 40f);
        int offsetHeight = anchor.getHeight();
        int height = screenHeight - statusHeight - titleHeight - offsetHeight;
        popupWindow = new PopupWindow(contentView, width, height, true);
        ColorDrawable whiteDrawable = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(whiteDrawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAtLocation(anchor, Gravity.RIGHT, 0, statusHeight + titleHeight + offsetHeight);
        bindSwitchState();
    }

    public void updateSize(final int width, final int height) {
        if (popupWindow != null) {
            popupWindow.update(width, height);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppConfigPrefs.getInstance().setHotOpen(isChecked);
        if (callback != null) {
            callback.onHotChanged(isChecked);
        }
    }

    /**
     * Unbinding a second time throws, so the call is wrapped and only logged.
     */
    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
    }

}
