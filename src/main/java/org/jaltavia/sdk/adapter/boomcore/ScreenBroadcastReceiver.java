/*
 * Handles the broadcast sent when the assistant activity is created. It gives that activity the
 * capture object and, from the activity, starts the system screen-capture permission request with
 * request code 1001.
 */
package org.jaltavia.sdk.adapter.boomcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    BRTCScreenCapture capture;

    public ScreenBroadcastReceiver(BRTCScreenCapture capture){
        this.capture = capture;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("BRTCScreenCapture.OnAssistantActivityCreated")) {
            BRTCScreenCapture capture = this.capture;
            BRTCScreenCapture.BRTCScreenCaptureActivity activity = BRTCScreenCapture.assistantActivity;
            // If no assistant activity is registered, the broadcast is ignored.
            if (activity != null) {
                activity.capture = capture;
                // The projection manager is looked up once and then reused on later broadcasts.
                if (capture.mediaProjectionManager == null) {
                    capture.mediaProjectionManager = (MediaProjectionManager) activity.getSystemService("media_projection");
                }
                // ask the user for screen capture permission
                activity.startActivityForResult(activity.capture.mediaProjectionManager.createScreenCaptureIntent(), 1001);
            }
        }
    }
}
