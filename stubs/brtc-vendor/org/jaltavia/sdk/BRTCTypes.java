// Stand-in for the vendor RTC SDK (org.jaltavia.sdk, a renamed vendor package): the real-time
// audio/video engine is a device/host service and is not rebuilt; these are the engine's option types.
package org.jaltavia.sdk;

public final class BRTCTypes {
    private BRTCTypes() {
    }

    public enum BRTCVideoMirrorMode {
        BRTCVideoMirrorModeAuto, BRTCVideoMirrorModeEnabled, BRTCVideoMirrorModeDisabled
    }

    public enum BRTCVideoRenderMode {
        BRTCVideoRenderModeFill, BRTCVideoRenderModeFit
    }

    public enum BRTCVideoStreamType {
        BRTCVideoStreamTypeBig, BRTCVideoStreamTypeSmall, BRTCVideoStreamTypeSub
    }

    public enum SystemVolumeType {
        AUTO, MEDIA, VOIP
    }

    public enum LogLevel {
        VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), NONE(5);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class NetworkQos {
        public int preference;
        public int controlMode;
    }

    /** Receives the statistics reported when a user or the local side leaves. */
    public interface StatsListener {
        void onStats(String stats);
    }

    /** Receives the results of API calls. */
    public interface ApiListener {
        void onResult(String api, int code, String message);
    }
}
