// Stand-in for the vendor RTC SDK (org.jaltavia.sdk, a renamed vendor package): the real-time
// audio/video engine is a device/host service and is not rebuilt; what a reporter session is set up with.
package org.jaltavia.sdk.impl;

import android.content.Context;

class SessionConfig {
    Context context;
    String sessionId;
    String delimiter;

    SessionConfig(Context context, String sessionId, String delimiter) {
        this.context = context;
        this.sessionId = sessionId;
        this.delimiter = delimiter;
    }
}
