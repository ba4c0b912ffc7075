/*
 * Abstract base for popups that inflates a layout, lets the subclass look up and bind its views,
 * and wraps the content in a focusable PopupWindow sized to the content's measured size. Both
 * hooks are called from this constructor, so they run before the subclass's own field initialisers
 * and constructor body.
 */
package com.belderen.teacher.view.lineChart;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * <PopupWindow 基类 >
 */
public abstract class PopupBase {
    protected PopupWindow popupWindow;
    protected Context context;
    protected View contentView;

    public PopupBase(Context content, int resId) {
        this.context = content;
        this.contentView = LayoutInflater.from(content).inflate(resId, null, false);

        initViews();
        // A spec of 0 is UNSPECIFIED with no size, so the content measures at its natural size,
        // which then becomes the window size.
        contentView.measure(0, 0);
        bindViews();

        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        this.popupWindow = new PopupWindow(contentView, contentWidth, contentHeight, true);
        initPopup();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    protected void initPopup() {
        // A transparent background together with outside touchability lets a touch outside the
        // window dismiss it.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
    }

    protected abstract void initViews();

    protected abstract void bindViews();

    public void showAt(View parent, int gravity, int x, int y) {
        this.popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
