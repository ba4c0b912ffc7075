// Stand-in for the vendor WebRTC client SDK (org.dalsano.webrtc.sdk, a renamed vendor package): the
// real-time audio/video engine is a device/host service and is not rebuilt; this is the stream
// VloudStream.create() makes: it keeps its config, and nothing is sent or received.
package org.dalsano.webrtc.sdk;

import android.graphics.Bitmap;
import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoSink;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.dalsano.webrtc.sdk.audio.AudioSink;
import org.dalsano.webrtc.sdk.bean.StreamSettings;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

public class VloudStreamImp extends VloudStream {
    public interface StreamLifecycleListener {
        void onStreamFailure(int code, String desc);

        void onStreamReady(VloudStream stream);

        void onStreamClosed(VloudStream stream);

        void onStreamStarted(VloudStream stream);

        void onStreamStopped(VloudStream stream);
    }

    public interface StreamStateListener {
        void onStreamLayoutChanged(VloudStream stream, StreamSettings layout);

        void onStreamConfigChanged(VloudStream stream, StreamSettings config);

        void onStreamStatusChanged(VloudStream stream, boolean videoEnabled, boolean audioEnabled);

        void onStreamTitleChanged(VloudStream stream, String presenterName);

        void onStreamMuteChanged(VloudStream stream, boolean isAudioEnabled);

        void onStreamRoleChanged(VloudStream stream, String role);
    }

    public interface StreamEventListener {
        void onStreamMessage(VloudStream stream, String message);

        void onStreamStats(VloudStream stream, VloudStreamImp.StreamStats stats);

        void onStreamProgress(VloudStream stream, VloudStreamImp.StreamProgress progress);

        void onStreamError(VloudStream stream, String errorMsg);
    }

    public static class StreamStats {
    }

    public static class StreamProgress {
    }

    private VloudStreamConfig mConfig;

    VloudStreamImp(VloudStreamConfig config) {
        mConfig = config;
    }

    @Override
    public String getStreamId() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getRoomId() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public VloudStreamConfig getConfig() {
        return mConfig;
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    long getCreateTime() {
        return 0;
    }

    @Override
    public Map<String, String> getExtras() {
        return null;
    }

    @Override
    public boolean isPublishing() {
        return false;
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public boolean isAudioEnabled() {
        return false;
    }

    @Override
    public boolean isVideoEnabled() {
        return false;
    }

    @Override
    public void enableAudio() {
    }

    @Override
    public void enableVideo() {
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void setBitrate(int maxBitrate) {
    }

    @Override
    public void setVideoCapturer(VideoCapturer videoCapturer) {
    }

    @Override
    public void setVolume(double value) {
    }

    @Override
    public void setResolutions(List<Size> streamResolutions) {
    }

    @Override
    public void muteAudio(boolean isMute) {
    }

    @Override
    public void muteVideo(boolean isMute) {
    }

    @Override
    public void startRecord(String path, String spec, String profile, int width, int height, int fps, int bitrate, double audioVolume) throws IOException {
    }

    @Override
    public void setVideoSink(VideoSink observer) {
    }

    @Override
    public void removeVideoSink(VideoSink observer) {
    }

    @Override
    public void setAudioSink(AudioSink observer) {
    }

    @Override
    public void removeAudioSink(AudioSink observer) {
    }

    @Override
    public void setObserver(VloudStreamObserver observer) {
    }

    @Override
    public void start() {
    }

    @Override
    public void setConfig(VloudStreamConfig config) {
        mConfig = config;
    }

    @Override
    public void reconnect() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    @Override
    public void startPublish() {
    }

    @Override
    public void setSize(String link, int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stopPublish() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setParameter(String parameter, int value) {
    }

    @Override
    public void setMirror(boolean enable) {
    }

    @Override
    public void setRole(int framerate) {
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void setLabel(String str) {
    }

    @Override
    public void saveSnapshot(String path, Bitmap watermark, int marginLeft, int marginTop, double size) {
    }

    @Override
    public void drawWatermark(String resourceId, Bitmap watermark, int marginLeft, int marginTop, int positionX, int positionY, double alpha) {
    }
}
