/*
 * Common base for reporters. The constructor starts a named worker thread with its handler and a
 * main-thread handler, and picks webrtcType from the thread name. Subclasses build JSON fragments
 * with the build helpers and serialize action events with buildActionReport, which stamps a
 * per-instance sequence number. A flag bitmask set through setFlags decides what
 * isSecondaryFlagSet and isFlag4Set report. destroy stops the worker thread, clears both handlers
 * and restarts the sequence at zero.
 */
package org.jaltavia.sdk.impl;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.jaltavia.sdk.BRTCTypes;
import org.jaltavia.sdk.impl.util.NetworkUtils;
import org.jaltavia.sdk.user.UserProfile;

import java.util.UUID;

public abstract class BaseReporter implements RtcApi {

    /**
     * Bit values for the flags mask: 1, 2 and 4.
     */
    private static final int FLAG_BIT1 = 1;
    private static final int FLAG_BIT2 = 1 << 1;
    private static final int FLAG_BIT4 = 1 << 2;

    /**
     * Background looper for subclass work; mainHandler posts to the context's main thread. Both
     * are null after destroy, so nothing may be posted to them afterwards.
     */
    protected HandlerThread workerThread;
    protected Handler workerHandler;
    protected Handler mainHandler;

    protected String delimiter;
    protected String sessionId;

    protected BRTCTypes.StatsListener statsListener;
    protected Context context;
    protected UserProfile userProfile;

    protected int webrtcType;
    protected Gson gson = new Gson();
    /**
     * Incremented once per action report, so the first report carries seq 0.
     */
    private int sequence = 0;

    protected BaseReporter(SessionConfig config, String thread_name ) {
        context = config.context;
        sessionId = config.sessionId;
        delimiter = config.delimiter;
        workerThread = new HandlerThread(thread_name);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(context.getMainLooper());
        // Only "TBRTC" yields type 1; "BBRTC" and any other name yield 0.
        switch(thread_name) {
            case "BBRTC":
                webrtcType = 0;
                break;
            case "TBRTC":
                webrtcType = 1;
                break;
            default:
                webrtcType = 0;
        }
    }

    private static final boolean REPORT_ENABLED = true;

    private int flags;

    /**
     * True only when every bit of the argument is set in flags.
     */
    private boolean hasFlag(int bit) {
        return (flags & bit) == bit;
    }

    private boolean isBaseFlagSet() {
        return hasFlag(FLAG_BIT1);
    }

    // without the base flag every report is allowed
    protected boolean isSecondaryFlagSet() {
        // When bit 1 is set, bit 2 decides. For example, flags 1 gives false, flags 3 gives true,
        // and flags 0 gives true.
        if (isBaseFlagSet()) {
            return hasFlag(FLAG_BIT2);
        }
        return REPORT_ENABLED;
    }

    /**
     * Same rule with bit 4. For example, flags 3 gives false and flags 5 gives true.
     */
    protected boolean isFlag4Set() {
        if (isBaseFlagSet()) {
            return hasFlag(FLAG_BIT4);
        }
        return REPORT_ENABLED;
    }

    protected int getFlags() {
        return flags;
    }

    /**
     * Package-private, so only classes in this package can change the gating mask.
     */
    void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Strips the last delimiter and everything after it. With delimiter "/", "a/b/c" gives "a/b".
     * A delimiter at position 0, as in "/a", or no delimiter at all gives an empty string.
     */
    protected String parentPath(String userId) {
        int lastPos = userId.lastIndexOf(delimiter);
        if (lastPos <= 0) {
            return "";
        }
        return userId.substring(0, lastPos);
    }

    protected JsonObject buildStreamObject(String stream) {
        JsonObject obj = new JsonObject();
        obj.addProperty("stream", stream);
        return obj;
    }

    protected JsonObject buildStreamStatus(String stream) {
        JsonObject obj = new JsonObject();
        obj.addProperty("stream", stream);
        return obj;
    }

    /**
     * Maps the network type to a lowercase label; any type not listed becomes "unknown".
     */
    private String getNetworkType() {
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET:
                return "ethernet";
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_5G:
                return "5g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_2G:
                return "2g";
        }
        return "unknown";
    }

    protected String intToString(int i) {
        return String.valueOf(i);
    }

    /**
     * A null or empty value returns the profile's user id, which needs userProfile to be set. "42"
     * gives 42, and "abc" gives -1.
     */
    protected int parseIntOrDefault(String value) {
        if (value == null || value.isEmpty()) {
            return userProfile.getUserId();
        }
        try {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * userProfile must be non-null here. Each call adds a fresh random eid and the current time as
     * ts. options is nested only when it is supplied.
     */
    protected String buildActionReport(String action, JsonObject options, String roomId, String actionKey, long start, long end, int result) {
        JsonObject jObj = new JsonObject();
        jObj.addProperty("type", "action");
        jObj.addProperty("room", roomId);
        jObj.addProperty("user", String.valueOf(userProfile.getUserId()));
        jObj.addProperty("callId", actionKey);
        jObj.addProperty("ts", System.currentTimeMillis());
        jObj.addProperty("action", action);
        jObj.addProperty("sendTs", start);
        jObj.addProperty("receiveTs", end);
        jObj.addProperty("eid", UUID.randomUUID().toString());
        jObj.addProperty("seq", sequence++);
        jObj.addProperty("success", result);
        jObj.addProperty("platform", "Android");
        jObj.addProperty("version", "0.1.0-1");
        jObj.addProperty("webrtcType", webrtcType);
        if (options != null) {
            jObj.add("options", options);
        }
        return gson.toJson(jObj);
    }

    /**
     * Full device object, including version and empty ua and ip fields. buildDeviceInfoJson
     * returns a smaller serialized form.
     */
    protected JsonObject buildDeviceInfo() {
        JsonObject obj = new JsonObject();
        obj.addProperty("device", Build.MANUFACTURER + Build.MODEL);
        obj.addProperty("network", getNetworkType());
        obj.addProperty("platform", "Android");
        obj.addProperty("role", "anchor");
        obj.addProperty("version", "0.1.0-1");
        String ua = "";
        obj.addProperty("ua", ua);
        String ip = "";
        obj.addProperty("ip", ip);
        return obj;
    }

    /**
     * Builds {"stream", audio/video flags, "attribute": {"video": {w, h, fps, bitrate, codec},
     * "audio": {bitrate, codec}}}, with fixed microphone and camera labels.
     */
    protected JsonObject buildStreamConfig(String roomId,
                                           String stream,
                                           boolean audio, boolean video, boolean audio_enable, boolean video_enable,
                                           int video_width, int video_height, int video_framerate, int video_bitrate, String video_codec,
                                           int audio_bitrate, String audio_codec)
    {
        JsonObject obj = new JsonObject();
        obj.addProperty("microphoneId", "audio device");
        obj.addProperty("cameraId", "camera");
        obj.addProperty("stream", stream);
        obj.addProperty("audio", audio);
        obj.addProperty("video", video);
        obj.addProperty("audio_enable", audio_enable);
        obj.addProperty("video_enable", video_enable);
        JsonObject videoObj = new JsonObject();
        videoObj.addProperty("w", video_width);
        videoObj.addProperty("h", video_height);
        videoObj.addProperty("fps", video_framerate);
        videoObj.addProperty("bitrate", video_bitrate);
        videoObj.addProperty("codec", video_codec);
        JsonObject audioObj = new JsonObject();
        audioObj.addProperty("bitrate", audio_bitrate);
        audioObj.addProperty("codec", audio_codec);
        JsonObject attributeObj = new JsonObject();
        attributeObj.add("video", videoObj);
        attributeObj.add("audio", audioObj);
        obj.add("attribute", attributeObj);
        return obj;
    }

    protected JsonObject buildSizeJson(int w, int h) {
        JsonObject obj = new JsonObject();
        obj.addProperty("width", w);
        obj.addProperty("height", h);
        return obj;
    }

    protected JsonObject buildMediaInfo(boolean audio, boolean video, String stream) {
        JsonObject obj = new JsonObject();
        obj.addProperty("audio", audio);
        obj.addProperty("video", video);
        obj.addProperty("stream", stream);
        return obj;
    }

    protected JsonObject buildStreamStop(String stream) {
        JsonObject obj = new JsonObject();
        obj.addProperty("stream", stream);
        return obj;
    }

    protected JsonObject buildStreamStart(String stream) {
        JsonObject obj = new JsonObject();
        obj.addProperty("stream", stream);
        return obj;
    }

    protected JsonObject buildStreamPublish(String stream) {
        JsonObject obj = new JsonObject();
        obj.addProperty("stream", stream);
        return obj;
    }

    @Override
    public void destroy() {
        // Resetting the sequence makes the next report start again at seq 0.
        sequence = 0;
        if (workerThread != null) {
            // quitSafely lets messages that are already due run before the looper ends. join then
            // waits up to 2000 ms, and if interrupted only the stack trace is printed.
            workerThread.quitSafely();
            try {
                workerThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            workerThread = null;
            workerHandler = null;
        }
        mainHandler = null;
    }

    protected JsonObject buildReasonJson(String reason) {
        JsonObject obj = new JsonObject();
        obj.addProperty("reason", reason);
        return obj;
    }

    protected JsonObject buildStreamSubscribe(String stream) {
        JsonObject obj = new JsonObject();
        obj.addProperty("stream", stream);
        return obj;
    }

    /**
     * Returns a serialized string with only platform, device, network and role, using a new Gson
     * instead of the shared field.
     */
    protected String buildDeviceInfoJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("platform", "Android");
        obj.addProperty("device", Build.MANUFACTURER + Build.MODEL);
        obj.addProperty("network", getNetworkType());
        obj.addProperty("role", "anchor");
        return new Gson().toJson(obj);
    }
}
