/*
 * Exposes device facts to native code through three package-private methods marked
 * @CalledByNative, each delegating to DeviceUtil; only b() reads the stored Context.
 */
package org.dalsano.webrtc.sdk;

import android.content.Context;

import com.baijiayun.CalledByNative;

import org.dalsano.webrtc.sdk.util.DeviceUtil;

public class VloudDevice {

    private Context context;


    public VloudDevice(Context context) {
        this.context = context;
    }

    @CalledByNative
    int a() {
        return DeviceUtil.getCpuCoreCount();
    }


    @CalledByNative
    int b() {
        return DeviceUtil.getMemoryClass(context);
    }

    @CalledByNative
    int c() {
        return DeviceUtil.getAbiCode();
    }
}
