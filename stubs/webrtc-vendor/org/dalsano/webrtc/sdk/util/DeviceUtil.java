// Stand-in for the vendor WebRTC client SDK (org.dalsano.webrtc.sdk, a renamed vendor package): facts about the device the engine asks for.
package org.dalsano.webrtc.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static int getMemoryClass(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager == null ? 0 : manager.getMemoryClass();
    }

    /** 1 for a 64-bit ARM, 2 for 32-bit ARM, 3 for x86 (any width), 0 otherwise. */
    public static int getAbiCode() {
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        if (abi.startsWith("arm64")) {
            return 1;
        }
        if (abi.startsWith("armeabi")) {
            return 2;
        }
        return abi.startsWith("x86") ? 3 : 0;
    }
}
