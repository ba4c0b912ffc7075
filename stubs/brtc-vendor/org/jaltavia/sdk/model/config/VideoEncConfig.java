// Stand-in for the vendor RTC SDK (org.jaltavia.sdk, a renamed vendor package): the real-time
// audio/video engine is a device/host service and is not rebuilt; a plain set of engine options.
package org.jaltavia.sdk.model.config;

public class VideoEncConfig {
}
