/*
 * Broadcast receiver that, on each received broadcast, reads the current network type and hands it
 * to every registered listener. Listeners live in one static list shared by all receiver
 * instances. A single background thread delivers notifications one at a time, in the order
 * broadcasts arrive.
 */
package com.belderen.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @description 监听网络状态变化
 */
public class ConnectionMonitor extends BroadcastReceiver {
    private static final String TAG = "ConnectionMonitor";

    private static final List<ConnectionListener> listeners = new ArrayList<>();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private void notifyListeners(final int state) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The size is read once, so listeners added during delivery wait for the next
                // broadcast. An exception from any listener ends the loop and skips the rest.
                int length = listeners.size();
                Logger.log(TAG, "length=" + length + "  state=" + state);
                for (int i = 0; i < length; i++) {
                    try {
                        Logger.log(TAG, "i=" + i);
                        listeners.get(i).onStateChanged(state);
                    } catch (Exception e) {
                        break;
                    }
                }
            }
        });
    }

    public static void addListener(ConnectionListener listener) {
        // A listener already present, judged by equals, is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(TAG, "ConnectionMonitor");
        // The state is whatever getNetworkType reports; the intent itself is not read.
        int state = AppInitializer.getInstance().getNetworkStatus().getNetworkType();
        notifyListeners(state);
    }
}
