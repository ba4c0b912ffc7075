/*
 * Shows a small focusable menu with two entries near the top right of the screen and dims the host
 * Activity's window while the menu is open. show sizes and places the popup. A click on an entry
 * closes it and calls the matching listener method, and onDismiss puts the window opacity back and
 * tells the listener. show must run before any click or dismiss, because those paths use the
 * context and popup it stores.
 */
package com.belderen.teacher.link;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.ScreenUtils;

/**
 * 作业菜单
 *
 */
public class HomeworkMenuPopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context context;

    //PopupWindow来作为菜单
    private PopupWindow popupWindow;

    //菜单事件的监听器
    private HomeworkMenuListener listener;

    /**
     * 弹出菜单监听事件
     */
    public interface HomeworkMenuListener {
        void onResourceClick();

        void onDraftClick();

        void onDismiss();
    }

    public HomeworkMenuPopup() {
    }

    /**
     * 设置屏幕透明度
     */
    private void setWindowAlpha(float bgAlpha) {
        // Only an Activity has a window here to dim; for other contexts the opacity is left as it
        // is.
        if (this.context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) this.context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) this.context).getWindow().setAttributes(lp);
        }
    }

    /**
     * 隐藏弹出菜单
     */
    private void dismissPopup() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 获取statusBar高度
     */
    private int getStatusBarHeight() {
        // Uses the top of the decor view's visible frame as the status bar height; for a context
        // that is not an Activity the rect stays empty and this returns 0.
        Rect frame = new Rect();
        if (context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        }
        return frame.top;
    }

    /**
     * 设置点击监听的方法
     */
    public void setOnMenuListener(HomeworkMenuListener callBack) {
        listener = callBack;
    }

    /**
     * 显示菜单
     */
    public void show(Context context, View view) {
        this.context = context;
        int popupWidth = ScreenUtils.dp2px(context, 120.0f);
        // 测量布局以获取其高度
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_homework_layout, null);
        // Measuring with an unspecified spec gives the layout's natural height, which becomes the
        // popup height, so the window wraps its entries.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        // 设置弹出窗体的宽和高，可获取焦点
        popupWindow = new PopupWindow(contentView, popupWidth, popupHeight, true);
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Paired with onDismiss, which sets the opacity back to 1, so the window recovers however
        // the menu closes.
        setWindowAlpha(0.5f);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        //设置监听器
        contentView.findViewById(R.id.tv_draft).setOnClickListener(this);
        contentView.findViewById(R.id.tv_homework_resource).setOnClickListener(this);
        //设置动画
        popupWindow.setAnimationStyle(R.style.popup_window_anim);
        //显示在右上角
        int marginRight = ScreenUtils.dp2px(context, 16.0f);
        // Example: with an anchor 168 px tall, a status bar top of 72 px and 16 dp at 48 px, y is
        // 240 and the offset used is 192.
        int y = view.getHeight() + getStatusBarHeight();
        int marginBottom = ScreenUtils.dp2px(context, 16.0f);
        popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, marginRight, y - marginBottom);
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks leave the menu open.
        if (null == listener) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_draft:
                // Closed before the callback, so the listener may open other screens without this
                // menu still showing.
                dismissPopup();
                listener.onDraftClick();
                break;
            case R.id.tv_homework_resource:
                dismissPopup();
                listener.onResourceClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
        if (null != listener) {
            listener.onDismiss();
        }
    }
}
