/*
 * Declares the operations the SDK calls on a real-time audio/video backend. These cover token and
 * listener setup, leaving the room and switching role, local capture and preview, per-user remote
 * video and audio control, encoder and network settings, camera zoom and torch, and screen
 * capture. Canvases come from createCanvasView and are the objects later passed to setLocalView
 * and the remote view setters. The TRTC wrapper requires such a canvas's view to be the engine's
 * own video view.
 */
package org.jaltavia.sdk.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import org.jaltavia.sdk.BRTCCanvas;
import org.jaltavia.sdk.BRTCEventHandler;
import org.jaltavia.sdk.BRTCTypes;
import org.jaltavia.sdk.model.config.AudioQualityConfig;
import org.jaltavia.sdk.model.config.EventListener;
import org.jaltavia.sdk.model.config.ScreenShareParams;
import org.jaltavia.sdk.model.config.VideoEncConfig;

public interface RtcApi {
    int getVideoBitrate();
    void setToken(@NonNull String token);
    boolean enableTorch(boolean enabled);
    void destroy();
    BRTCCanvas createCanvasView(Context context);
    void setListener(BRTCTypes.ApiListener apiListener);
    void setRenderMode(BRTCTypes.BRTCVideoRenderMode fillMode);
    void setZoom(int distance);
    void switchCamera();
    void setEventListener(EventListener listener);
    /**
     * The three listener setters take different types. A BRTCEventHandler can be wrapped in
     * ThreadSafeListener so its callbacks are posted to a Handler instead of running on the
     * caller's thread.
     */
    void setSdkListener(BRTCEventHandler sdkListener);
    void setLogLevel(BRTCTypes.LogLevel logLevel);
    void setVideoEncoderParam(VideoEncConfig config);
    void setNetworkQosParam(BRTCTypes.NetworkQos params);
    void leaveRoom();
    void setVideoEncoderMirror(boolean mirror);
    void muteAllRemoteVideo(boolean mute);
    void muteAllRemoteAudio(boolean mute);
    void snapshotVideo(String userId, int parts, BRTCTypes.LogLevel streamType);
    void unsubscribeUser(String userId);
    void setAudioVolumeType(BRTCTypes.SystemVolumeType volumeType);
    void setLocalView(BRTCCanvas videoCanvas);
    void setVideoEnabled(boolean enable);
    void setLocalViewMirror(boolean mirror);
    /**
     * Remote users are addressed by int ids in these setters, while snapshotVideo and
     * unsubscribeUser take String ids.
     */
    void setRemoteVideoView(final int userId, BRTCCanvas videoCanvas, BRTCTypes.BRTCVideoStreamType streamType);
    void setRemoteCanvas(final int userId, BRTCCanvas videoCanvas);
    void setRemoteStreamType(final int userId, BRTCTypes.BRTCVideoStreamType streamType);
    void setRemoteRenderMode(final int userId, BRTCTypes.BRTCVideoRenderMode renderMode);
    void switchRole(final int role);
    void startLocalPreview();
    boolean isCameraZoomSupported();
    void setLocalAudioEnabled(boolean enable);
    void setMuteRemoteAudio(boolean mute);
    void enableEncSmallVideoStream(boolean enable, VideoEncConfig smallVideoConfig);
    void setPriorRemoteVideoStreamType(int type);
    void setRemoteVideoMuted(final int userId, boolean mute);
    void setRemoteStreamMuted(final int userId, boolean muted);
    boolean isCameraTorchSupported();
    /**
     * Screen capture takes its own encoder config alongside the share parameters, separate from
     * the one given to setVideoEncoderParam.
     */
    void startScreenCapture(VideoEncConfig config, ScreenShareParams screenShareParams);
    void stopScreenCapture();
    void setConnectionListener(AudioQualityConfig config);
    void setAudioCaptureVolume(int volume);
    void setAudioQuality(int audioQuality);
    void pauseScreenCapture();
    void resumeScreenCapture();
    void setAudioRoute(int au_Type);
    void setSystemVolumeType(int audioTypeValue, BRTCEventHandler.VolumeType volumeType);
    int getCameraZoom();
}
