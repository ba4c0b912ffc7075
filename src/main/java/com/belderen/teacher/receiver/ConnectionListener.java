/*
 * Callback for network state changes, with integer codes from unknown through ethernet.
 */
package com.belderen.teacher.receiver;

/**
 * @description 网络状态变化的监听器抽象
 */
public interface ConnectionListener {
    int STATE_UNKNOWN = -1;
    int STATE_NONE = 0;
    int STATE_MOBILE = 1;
    int STATE_WIFI = 2;
    int STATE_ETHERNET = 3;

    void onStateChanged(int state);
}
