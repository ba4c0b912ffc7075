/*
 * Adapts the SDK's own types to the Tencent TRTC engine. Render modes, stream types, volume types,
 * orientations, audio quality levels and encoder sizes are translated into TRTCCloudDef constants,
 * and each call is forwarded to the engine's shared instance. Some mappings depend on the engine
 * version, read once at construction and compared with isVersionBelow. Several calls change state
 * together: setListener mutes all remote media, and enterRoom forces the audience role and default
 * encoder settings. Screen capture stops the local preview, and stopping it restarts the preview
 * on the view recorded by startLocalPreview.
 */
package org.jaltavia.sdk.impl.trtc;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.jaltavia.sdk.BRTCCanvas;
import org.jaltavia.sdk.BRTCTypes;
import org.jaltavia.sdk.model.config.AudioQualityConfig;
import org.jaltavia.sdk.model.config.ScreenShareParams;
import org.jaltavia.sdk.model.config.VideoEncConfig;

class TrtcCloudWrapper {
    /**
     * Starts true and flips on each switchCamera call, before the engine is asked to switch.
     */
    private boolean frontCamera = true;
    /**
     * Recorded by startLocalPreview; stopScreenCapture restarts the preview on it, and it is null
     * until startLocalPreview has run.
     */
    private TXCloudVideoView videoView;
    private TRTCCloud trtcCloud;
    /**
     * Compared below part by part as numbers. For example, "7.4.1" is not below "7.4", and "10.1"
     * is not below "7.3".
     */
    private final String sdkVersion = TRTCCloud.getSDKVersion();
    TrtcCloudWrapper(Context context) {
        // The wrapper holds the engine's shared instance; destroy() releases that shared instance
        // itself rather than anything owned only by this object.
        trtcCloud = TRTCCloud.sharedInstance(context);
    }

    /**
     * Each part of version keeps only its leading digits, and a missing or non-numeric part counts
     * as 0; min must be plain digits or parseLong throws. For example, "7.6.9_b" against "7.3"
     * compares 7 with 7, then 6 > 3 and returns false. "7" against "7.3" treats the missing second
     * part as 0 < 3, so it returns true. Equal versions fall through to false.
     */
    private static boolean isVersionBelow(String version, String min) {
        String[] v = version.split("\\.");
        String[] m = min.split("\\.");
        for (int i = 0; i < m.length; i++) {
            String digits = i < v.length ? v[i].replaceAll("\\D.*", "") : "";
            long part = digits.isEmpty() ? 0 : Long.parseLong(digits);
            long target = Long.parseLong(m[i]);
            if (part != target) {
                return part < target;
            }
        }
        return false;
    }

    private void updateAudioQuality(AudioQualityConfig audioQualityConfig) {
        // The quality field is read before the version check, so a null config throws even on
        // engines below 7.3, where nothing else is changed.
        int quality = audioQualityConfig.quality;
        if (isVersionBelow(sdkVersion, "7.3")) {
            return;
        }
        int trtcSdkParam = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
        // Thresholds by value: 16 or less, including zero and negatives, picks speech; 17 to 48
        // picks the default; above 48 picks music. For example, 32 gives default and 64 gives
        // music. The initial default assigned above is always overwritten.
        if (quality <= 16) {
            trtcSdkParam = TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH;
        } else if (quality <= 48) {
            trtcSdkParam = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
        } else {
            trtcSdkParam = TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC;
        }
        trtcCloud.setAudioQuality(trtcSdkParam);
    }

    /**
     * Only Fill maps to the engine's fill mode; Fit and every other value map to fit, and a null
     * mode throws from the switch.
     */
    private static int toTrtcFillMode(BRTCTypes.BRTCVideoRenderMode aDefault) {
        switch (aDefault) {
            case BRTCVideoRenderModeFill:
                return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            case BRTCVideoRenderModeFit:
            default:
                return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        }
    }

    private TRTCCloudDef.TRTCVideoEncParam buildVideoEncParam(VideoEncConfig config) {
        // A null config yields null, which setVideoEncoderParam, enableEncSmallVideoStream and
        // startScreenCapture pass straight to the engine.
        if (config == null) {
            return null;
        }
        TRTCCloudDef.TRTCVideoEncParam ret = new TRTCCloudDef.TRTCVideoEncParam();
        int width = config.resolution.width;
        int height = config.resolution.height;
        int bitrate = config.bitrate;
        // Only width and height choose a preset, via resolutionForSize; bitrate and fps are copied
        // as given.
        ret.videoResolution = resolutionForSize(width, height);
        ret.videoBitrate = bitrate;
        ret.videoFps = config.fps;
        ret.videoResolutionMode = toOrientationMode(config.orientation);
        return ret;
    }

    private int toOrientationMode(VideoEncConfig.OrientationMode config) {
        // Any orientation other than landscape, including null, ends as portrait.
        int ret = TRTCCloudDef.VIDEO_RESOLUTION_MODE_PORTRAIT;
        if (config == VideoEncConfig.OrientationMode.ORIENTATION_MODE_PORTRAIT) {
            ret = TRTCCloudDef.VIDEO_RESOLUTION_MODE_PORTRAIT;
        } else if (config == VideoEncConfig.OrientationMode.ORIENTATION_MODE_LANDSACPE) {
            ret = TRTCCloudDef.VIDEO_RESOLUTION_MODE_LANDSCAPE;
        }
        return ret;
    }

    /**
     * Buckets the short edge into presets within one of three shape classes: square, ratio under
     * 1.4, and wider; short edges beyond the last bucket take the largest preset of the class. For
     * example, 640x480 has ratio 1.33 and short edge 480, giving 640_480. 1280x720 has ratio 1.78
     * and short edge 720, giving 1280_720. 0x0 is square and gives 120_120. A 100x0 size divides
     * 100.0 by 0 into Infinity, lands in the wide class and gives 160_90.
     */
    private int resolutionForSize(int width, int height) {
        int shortEdge = Math.min(width, height);
        int longEdge = Math.max(width, height);
        int ret;
        if (longEdge == shortEdge) {
            if (shortEdge <= 120) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120;
            } else if (shortEdge <= 160) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160;
            } else if (shortEdge <= 270) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270;
            } else {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
            }
        } else if (longEdge * 1.0 / shortEdge < 1.4) {
            if (shortEdge <= 120) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120;
            } else if (shortEdge <= 180) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180;
            } else if (shortEdge <= 210) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210;
            } else if (shortEdge <= 240) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240;
            } else if (shortEdge <= 300) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300;
            } else if (shortEdge <= 360) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360;
            } else if (shortEdge <= 480) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
            } else {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720;
            }
        } else {
            if (shortEdge <= 90) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
            } else if (shortEdge <= 144) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144;
            } else if (shortEdge <= 180) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180;
            } else if (shortEdge <= 270) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270;
            } else if (shortEdge <= 360) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
            } else if (shortEdge <= 540) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
            } else if (shortEdge <= 720 || isVersionBelow(sdkVersion, "7.4")) {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
            } else {
                ret = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
            }
        }
        return ret;
    }


    public void resumeScreenCapture() {
        trtcCloud.resumeScreenCapture();
    }

    public void setAudioCaptureVolume(int volume) {
        trtcCloud.setAudioCaptureVolume(volume);
    }

    void applyAudioQuality(AudioQualityConfig config) {
        updateAudioQuality(config);
    }

    public void setAudioPlayoutVolume(int volume) {
        trtcCloud.setAudioPlayoutVolume(volume);
    }

    void setAudioRoute(int arAudioRouteEarpiece) {
        trtcCloud.setAudioRoute(arAudioRouteEarpiece);
    }

    void setLocalViewFillMode(BRTCTypes.BRTCVideoRenderMode mode) {
        trtcCloud.setLocalViewFillMode(TrtcCloudWrapper.toTrtcFillMode(mode));
    }

    void setLocalViewMirror(boolean mirror) {
        if (null != trtcCloud) {
            trtcCloud.setLocalViewMirror(mirror ? TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE : TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE);
        }
    }

    void setLogLevel(BRTCTypes.LogLevel level) {
        // The enum's numeric value goes straight to the engine's static setter, so it must match
        // the engine's level numbering.
        int value = level.getValue();
        TRTCCloud.setLogLevel(value);
    }

    void setNetworkQosParam(BRTCTypes.NetworkQos qosValues) {
        TRTCCloudDef.TRTCNetworkQosParam params = new TRTCCloudDef.TRTCNetworkQosParam();
        params.preference = qosValues.preference.getValue();
        params.controlMode = qosValues.controlMode;
        trtcCloud.setNetworkQosParam(params);
    }

    void setPriorRemoteVideoStreamType(int videoStreamTypeSmall) {
        trtcCloud.setPriorRemoteVideoStreamType(videoStreamTypeSmall);
    }

    void setRemoteViewFillMode(String remoteUserId, BRTCTypes.BRTCVideoRenderMode mode) {
        trtcCloud.setRemoteViewFillMode(remoteUserId, TrtcCloudWrapper.toTrtcFillMode(mode));
    }

    void setRemoteVideoStreamType(String userId, BRTCTypes.BRTCVideoStreamType streamType) {
        // Anything other than Big, including null, selects the small stream.
        int trtcStreamType = streamType == BRTCTypes.BRTCVideoStreamType.BRTCVideoStreamTypeBig ? TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG : TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL;
        trtcCloud.setRemoteVideoStreamType(userId, trtcStreamType);
    }

    void setSystemVolumeType(BRTCTypes.SystemVolumeType type) {
        // Unlisted types fall to default and change nothing; a null type throws from the switch.
        switch (type) {
            case BRTCSystemVolumeTypeAuto:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeAuto);
                break;
            case BRTCSystemVolumeTypeVOIP:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP);
                break;
            case BRTCSystemVolumeTypeMedia:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia);
                break;
            default:
                break;
        }
    }

    void setVideoEncoderParam(VideoEncConfig videoEncoderParams) {
        TRTCCloudDef.TRTCVideoEncParam trtcEncoderParams = buildVideoEncParam(videoEncoderParams);
        trtcCloud.setVideoEncoderParam(trtcEncoderParams);
    }

    public void setVideoEncoderMirror(boolean mirror) {
        trtcCloud.setVideoEncoderMirror(mirror);
    }

    public void setZoom(int zoom) {
        trtcCloud.setZoom(zoom);
    }

    void snapshotVideo(String userId, int parts, TRTCCloudListener.TRTCSnapshotListener listener) {
        trtcCloud.snapshotVideo(userId, parts, listener);
    }

    void startLocalPreview(BRTCCanvas videoCanvas) {
        // The canvas's view must be a TXCloudVideoView, as CloudVideoCanvas creates; any other
        // view throws ClassCastException.
        this.videoView = (TXCloudVideoView) videoCanvas.getView();
        this.trtcCloud.startLocalPreview(true, videoView);
    }

    void startRemoteView(String identifier, BRTCCanvas videoCanvas) {
        trtcCloud.startRemoteView(identifier, (TXCloudVideoView) videoCanvas.getView());
    }
    public void startScreenCapture(VideoEncConfig config, ScreenShareParams params) {
        TRTCCloudDef.TRTCScreenShareParams sdkParams = new TRTCCloudDef.TRTCScreenShareParams();
        sdkParams.floatingView = params.floatingView;
        // The camera preview is stopped before capture starts; stopScreenCapture undoes this by
        // restarting it on videoView.
        this.trtcCloud.stopLocalPreview();
        trtcCloud.startScreenCapture(buildVideoEncParam(config), sdkParams);
    }

    void stopLocalPreview() {
        trtcCloud.stopLocalPreview();
    }

    void stopRemoteView(String uid) {
        trtcCloud.stopRemoteView(uid);
    }

    public void stopScreenCapture() {
        trtcCloud.stopScreenCapture();
        // If startLocalPreview never ran, the restart is given a null view.
        this.trtcCloud.startLocalPreview(true, videoView);
    }

    void switchCamera() {
        frontCamera = !frontCamera;
        trtcCloud.switchCamera();
    }

    void switchRole(boolean identity) {
        // true selects anchor, false audience.
        trtcCloud.switchRole(identity ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience);
    }

    void destroy() {
        TRTCCloud.destroySharedInstance();
    }

    void enableAudioVolumeEvaluation(int interval) {
        trtcCloud.enableAudioVolumeEvaluation(interval);
    }

    void enableEncSmallVideoStream(boolean enable, VideoEncConfig smallVideoConfig) {
        TRTCCloudDef.TRTCVideoEncParam params = buildVideoEncParam(smallVideoConfig);
        trtcCloud.enableEncSmallVideoStream(enable, params);
    }

    void setVideoEnabled(boolean enable) {
    }

    void setLocalAudio(boolean enable) {
        if (enable) {
            trtcCloud.startLocalAudio();
        } else {
            trtcCloud.stopLocalAudio();
        }
    }

    public boolean enableTorch(boolean enabled) {
        return trtcCloud.enableTorch(enabled);
    }

    public int getAudioCaptureVolume() {
        return trtcCloud.getAudioCaptureVolume();
    }

    public int getAudioPlayoutVolume() {
        return trtcCloud.getAudioPlayoutVolume();
    }

    public TXBeautyManager getBeautyManager() {
        if (trtcCloud != null) {
            return trtcCloud.getBeautyManager();
        }
        return null;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }


    void setListener(TRTCCloudListener trtcCloudListener) {
        // All remote audio and video are muted before the listener is registered, so remote media
        // stays silent and hidden until muteAllRemoteAudio and muteAllRemoteVideo are called with
        // false.
        trtcCloud.muteAllRemoteAudio(true);
        trtcCloud.muteAllRemoteVideoStreams(true);

        trtcCloud.setListener(trtcCloudListener);

    }

    public boolean isCameraTorchSupported() {
        return trtcCloud.isCameraTorchSupported();
    }

    public boolean isCameraZoomSupported() {
        return trtcCloud.isCameraZoomSupported();
    }



    void enterRoom(TRTCCloudDef.TRTCParams trtcParams) {
        // Entering always uses the live scene, then forces the audience role and applies encoder
        // settings from a default VideoEncConfig. Because of this, switchRole(true) is needed
        // afterwards to act as anchor, and earlier encoder settings are replaced.
        trtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        trtcCloud.setVideoEncoderParam(buildVideoEncParam(new VideoEncConfig()));
    }


    void exitRoom() {
        trtcCloud.exitRoom();
    }

    void muteAllRemoteAudio(boolean mute) {
        trtcCloud.muteAllRemoteAudio(mute);
    }

    void muteAllRemoteVideo(boolean mute) {
        trtcCloud.muteAllRemoteVideoStreams(mute);
    }

    void muteLocalAudio(boolean mute) {
        trtcCloud.muteLocalAudio(mute);
    }

    void muteLocalVideo(boolean mute) {
        trtcCloud.muteLocalVideo(mute);
    }

    void muteRemoteAudio(String userId, boolean muted) {
        trtcCloud.muteRemoteAudio(userId, muted);
    }

    void muteRemoteVideoStream(String userId, boolean muted) {
        trtcCloud.muteRemoteVideoStream(userId, muted);
    }

    public void pauseScreenCapture() {
        trtcCloud.pauseScreenCapture();
    }
}
