// Stand-in for the vendor RTC SDK (org.jaltavia.sdk, a renamed vendor package): the real-time
// audio/video engine is a device/host service and is not rebuilt; screen sharing state: the projection service and the
// helper activity that asks the user for permission.
package org.jaltavia.sdk.adapter.boomcore;

import android.app.Activity;
import android.media.projection.MediaProjectionManager;

public class BRTCScreenCapture {
    static BRTCScreenCaptureActivity assistantActivity;
    MediaProjectionManager mediaProjectionManager;

    public static class BRTCScreenCaptureActivity extends Activity {
        BRTCScreenCapture capture;
    }
}
