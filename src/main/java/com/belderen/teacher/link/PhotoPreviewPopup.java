/*
 * Shows an image full screen in a focusable popup with a white background. The image is loaded
 * from the given url into a TouchImageView, and the host Activity's window is dimmed while the
 * popup is open. Tapping the image closes the popup, and onDismiss puts the window opacity back.
 */
package com.belderen.teacher.link;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belderen.teacher.R;
import com.belderen.teacher.photo.widget.TouchImageView;
import com.belderen.teacher.utils.ImageLoadUtils;

/**
 * 图片预览
 *
 */
public class PhotoPreviewPopup extends PopupWindow implements PopupWindow.OnDismissListener,
        View.OnClickListener {
    private Context context;

    //PopupWindow来作为预览窗口
    private PopupWindow popupWindow;
    private String imageUrl;

    public PhotoPreviewPopup() {
    }

    /**
     * 设置屏幕透明度
     */
    private void setWindowAlpha(float bgAlpha) {
        // Only applies when the context is an Activity; otherwise the opacity is left as it is.
        if (this.context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) this.context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) this.context).getWindow().setAttributes(lp);
        }
    }

    /**
     * 隐藏弹出窗口
     */
    private void dismissPopup() {
        // Clearing the reference makes later taps after a close do nothing.
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 显示图片预览
     */
    public void show(Context context, View view, String url) {
        this.context = context;
        this.imageUrl = url;
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_photo_preview_layout, null);
        // 全屏显示，可获取焦点
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置白色背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        TouchImageView touchImageView = (TouchImageView) contentView.findViewById(R.id.touch_image);
        //加载图片
        ImageLoadUtils.loadImage(this.context, touchImageView, imageUrl);

        // Paired with onDismiss, which sets the opacity back to 1, so the window recovers however
        // the preview closes.
        setWindowAlpha(0.5f);

        touchImageView.setOnClickListener(this);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);

        //设置动画
        popupWindow.setAnimationStyle(R.style.popup_window_anim);
        //居中显示
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Any tap on the image closes the preview.
        dismissPopup();
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }
}
