/*
 * Places a popup next to an anchor view on screen. It measures the content at its natural size and
 * tests whether the space between the anchor's bottom and the screen bottom is smaller than the
 * content's height.
 */
package com.belderen.teacher.view.popupwindow;

import android.view.View;

import com.belderen.teacher.utils.ScreenUtils;

/**
 * Popup窗口显示计算辅助类
 */
public class PopupPositioner {
    /**
     * Returns screen coordinates for showAtLocation. In both cases x right-aligns the content with
     * the screen edge; y puts it just above the anchor when the space below is short, else just
     * below. E.g. screen height 2000, anchor at y 1800 and 100 high, content 200 high: the 100 px
     * below is too little, so y is 1600.
     */
    public static int[] computePopupOffset(final View anchorView, final View contentView){
        int[] location = new int[2];
        int[] intLocation=new int[2];
        anchorView.getLocationOnScreen(intLocation);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // measure(0,0) passes UNSPECIFIED specs, so the measured size is what the content asks
        // for.
        contentView.measure(0,0);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        boolean isSpaceBelowInsufficient  = screenHeight-intLocation[1]-anchorHeight<contentHeight;
        if (isSpaceBelowInsufficient){
            // 显示在弹窗锚点上方
            location[0] = screenWidth - contentWidth;
            location[1] = intLocation[1] - contentHeight;
        } else {
            // 显示在弹窗锚点下方
            location[0] = screenWidth - contentWidth;
            location[1] = intLocation[1] + anchorHeight;
        }

        return location;

    }

    /**
     * Runs the same test as computePopupOffset, for callers that only need to know which side the
     * popup goes on.
     */
    public static boolean isSpaceBelowInsufficient(final View anchorView, final View contentView){
        int[] intLocation=new int[2];
        anchorView.getLocationOnScreen(intLocation);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        contentView.measure(0,0);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        boolean isSpaceBelowInsufficient  = screenHeight-intLocation[1]-anchorHeight<contentHeight;
        return isSpaceBelowInsufficient;
    }
}
