/*
 * Shows a non-focusable tip popup with the given text in one of three places: under an anchor,
 * above or below an anchor depending on screen space, or centred in an activity window. The two
 * anchored forms align an up or down arrow with the anchor's centre once the content has been laid
 * out. PopupPositioner's space test decides which arrow is shown. Each call inflates a new content
 * view and returns its PopupWindow for the caller to dismiss.
 */
package com.belderen.teacher.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.teacher.R;

public class TipPopupWindow {

    private String tipText;

    public TipPopupWindow(String tipText) {
        this.tipText = tipText;
    }

    /**
     * Needs the content on screen and laid out, because it reads on-screen positions and the
     * arrow's width; the callers run it from a one-time global layout listener.
     */
    private void updateArrowPosition(View contentView, View anchorView) {
        final View ivUpArrow = contentView.findViewById(R.id.up_arrow);
        final View ivDownArrow = contentView.findViewById(R.id.down_arrow);
        int[] tmp = new int[2];
        contentView.getLocationOnScreen(tmp);
        int contentX = tmp[0];
        anchorView.getLocationOnScreen(tmp);
        int anchorX = tmp[0];

        // 箭头对准锚点中心
        int toLeft = anchorX - contentX + anchorView.getWidth() / 2 - ivUpArrow.getWidth() / 2;
        // The up arrow shows when the popup fits below the anchor and the down arrow when it goes
        // above, so exactly one of them is visible.
        ivUpArrow.setVisibility(PopupPositioner.isSpaceBelowInsufficient(anchorView, contentView) ? View.INVISIBLE : View.VISIBLE);
        ivDownArrow.setVisibility(!PopupPositioner.isSpaceBelowInsufficient(anchorView, contentView) ? View.INVISIBLE : View.VISIBLE);

        // Both arrows get the same left margin. E.g. anchor at x 300 and 100 wide, content at x
        // 250, arrow 20 wide gives 300 - 250 + 50 - 10 = 90.
        RelativeLayout.LayoutParams arrowUpParams = (RelativeLayout.LayoutParams) ivUpArrow.getLayoutParams();
        arrowUpParams.leftMargin = toLeft;

        RelativeLayout.LayoutParams arrowDownParams = (RelativeLayout.LayoutParams) ivDownArrow.getLayoutParams();
        arrowDownParams.leftMargin = toLeft;
    }


    public PopupWindow showBelowAnchor(final View anchorView) {
        final View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.popup_content_top_arrow_layout, null);
        ((TextView) contentView.findViewById(R.id.tip_text)).setText(tipText);
        contentView.measure(0, 0);
        // Sized to the measured content and non-focusable, so the window underneath keeps input
        // focus.
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateArrowPosition(contentView, anchorView);
                // Removed after the first pass, so the arrow is placed once and not on every later
                // layout.
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Half the anchor width minus half the content width centres the content under the anchor,
        // e.g. anchor 100 wide and content 300 wide gives x = -100.
        int x = (anchorView.getWidth() / 2 - contentView.getMeasuredWidth() / 2);
        popupWindow.showAsDropDown(anchorView, x , 0);
        return popupWindow;
    }


    public PopupWindow showAtAnchor(final View anchorView) {
        final View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.popup_content_top_arrow_layout, null);
        ((TextView) contentView.findViewById(R.id.tip_text)).setText(tipText);
        contentView.measure(0, 0);
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateArrowPosition(contentView, anchorView);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Screen coordinates come from PopupPositioner, with x moved 10 px left before the popup
        // is shown at top-left gravity.
        int[] point = PopupPositioner.computePopupOffset(anchorView, contentView);
        point[0] = point[0] - 10;
        popupWindow.showAtLocation(anchorView, Gravity.START|Gravity.TOP, point[0], point[1]);
        return popupWindow;
    }


    public PopupWindow showTopArrowPopup(Activity activity) {
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_content_top_arrow_layout, null);
        ((TextView) contentView.findViewById(R.id.tip_text)).setText(tipText);
        contentView.measure(0, 0);
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);

        final View ivUpArrow = contentView.findViewById(R.id.up_arrow);
        final View ivDownArrow = contentView.findViewById(R.id.down_arrow);
        // The popup is centred in the window with no anchor, so neither arrow is shown.
        ivUpArrow.setVisibility(View.GONE);
        ivDownArrow.setVisibility(View.GONE);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The activity's decor view supplies the window the popup is centred in.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return popupWindow;
    }

}
