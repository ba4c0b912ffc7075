package com.belderen.teacher.utils.keyboard;

/**
 * 软件盘回调
 *
 */
public interface SoftKeyboardCallback {
    /**
     * 输入框打开回调
     */
    void onKeyboardShown();

    /**
     * 输入框关闭回调
     */
    void onKeyboardHidden();
}
