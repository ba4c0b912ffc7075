/*
 * Shows a drop-down menu under an anchor view with a settings item, visible only when isAuthor is
 * true, and an export item, and passes item taps and dismissal to a MoreMenuCallback. showMenu
 * inflates the layout, wires the items through initMenuItems, creates the inner popup window if
 * none is held, dims the host activity and shows the popup. Tapping an item or a bare area of the
 * menu dismisses it, and onDismiss restores full opacity before notifying the callback.
 * setCallBack must be called before a tap for the tap to reach anyone.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.ScreenUtils;

public class MoreMenu extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private Context context;
    private MoreMenuCallback callBack;
    private PopupWindow moreMenuWindow;

    /**
     * Dims or restores the host window by changing its alpha. This only has an effect when the
     * context passed to showMenu is an Activity; with any other context nothing changes.
     */
    private void setWindowAlpha(float bgAlpha) {
        if (context instanceof Activity) {//其他Activity，设置背景透明度
            //设置Window属性
            WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
            attributes.alpha = bgAlpha;//透明度0.0f～1.0f
            ((Activity) context).getWindow().setAttributes(attributes);
        }
    }

    /**
     * Nulling the window after dismissing makes repeated calls harmless, and makes the next
     * showMenu build a fresh window.
     */
    private void dismissMenu() {
        if (moreMenuWindow != null) {
            moreMenuWindow.dismiss();
            moreMenuWindow = null;
        }
    }


    public void initMenuItems(boolean isAuthor, View menuView) {
        TextView tvSetting = menuView.findViewById(R.id.tv_setting);
        TextView tvExportReport = menuView.findViewById(R.id.tv_export_report);

        tvSetting.setVisibility(isAuthor ? View.VISIBLE : View.GONE);
        //添加点击事件
        tvSetting.setOnClickListener(this);
        tvExportReport.setOnClickListener(this);
        // Touches that reach the menu root rather than being taken by an item close the menu.
        // Returning false leaves the event unconsumed.
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissMenu();
                return false;
            }
        });
    }

    public void setCallBack(MoreMenuCallback callBack) {
        this.callBack = callBack;
    }

    public void showMenu(Context context, boolean isAuthor, View anchorView) {
        this.context = context;
        final int MENU_WIDTH = ScreenUtils.dp2px(this.context, 160f);

        ViewGroup menuView = (ViewGroup) LayoutInflater.from(this.context)
                .inflate(R.layout.menu_report_more_layout, null);
        initMenuItems(isAuthor, menuView);
        // Measuring with UNSPECIFIED gives the content's natural height, which becomes the popup
        // height when a new window is created.
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        if (moreMenuWindow == null) {
            moreMenuWindow = new PopupWindow(menuView,
                    MENU_WIDTH, menuView.getMeasuredHeight(), true);
        }

        moreMenuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWindowAlpha(0.5f);
        moreMenuWindow.setOutsideTouchable(true);
        moreMenuWindow.setOnDismissListener(this);
        moreMenuWindow.setAnimationStyle(R.style.popup_window_anim);
        // On API 24 and above the height is stretched to reach from the anchor's visible bottom to
        // the bottom of the display. For example, a 1920px display with the anchor ending at 200px
        // gives a 1720px window.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            int height = anchorView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

            moreMenuWindow.setHeight(height);
            int offAbove = ScreenUtils.dp2px(this.context, 16f);
            int offSet = ScreenUtils.dp2px(this.context, 8f);
            // The offsets shift the menu 8dp toward the start and 16dp up from the anchor's lower
            // edge, and Gravity.END lines it up with the anchor's end side.
            PopupWindowCompat.showAsDropDown(moreMenuWindow, anchorView, -offSet, -offAbove, Gravity.END);
            moreMenuWindow.update();
        } else {
            int offAbove = ScreenUtils.dp2px(this.context, 16f);
            int offSet = ScreenUtils.dp2px(this.context, 8f);
            PopupWindowCompat.showAsDropDown(moreMenuWindow, anchorView, -offSet, -offAbove, Gravity.END);
            moreMenuWindow.update();
        }
    }

    @Override
    public void onClick(View v) {
        if (callBack != null) {
            int id = v.getId();
            if (id == R.id.tv_setting) {
                dismissMenu();
                callBack.onSettingClick();
            } else if (id == R.id.tv_export_report) {
                dismissMenu();
                callBack.onExportReport();
            }
        }
    }

    @Override
    public void onDismiss() {
        // This runs for outside taps as well as item taps, so the dim set in showMenu is undone
        // here.
        setWindowAlpha(1f);
        if (callBack != null) {
            callBack.onDismiss();
        }
    }


    /**
     * Receiver for the two item taps and for the menu's dismissal.
     */
    public interface MoreMenuCallback {

        void onSettingClick();

        void onExportReport();

        void onDismiss();

    }
}
