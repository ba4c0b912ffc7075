// Stand-in for the vendor RTC SDK (org.jaltavia.sdk, a renamed vendor package): the real-time
// audio/video engine is a device/host service and is not rebuilt; receives the engine's raw events.
package org.jaltavia.sdk.model.config;

public interface EventListener {
    void onEvent(String event, String data);
}
