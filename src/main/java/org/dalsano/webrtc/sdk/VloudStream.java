/*
 * 音视频流抽象基类: declares the whole stream API as abstract methods, and the static create factory
 * always builds a VloudStreamImp from the given config. Besides its getters, the class pairs
 * setters with removers for video and audio sinks, and pairs start/stop, startPublish/stopPublish
 * and pause/resume for the stream's life. Observers are attached through setObserver, which takes
 * a VloudStreamObserver.
 */
package org.dalsano.webrtc.sdk;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoSink;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.dalsano.webrtc.sdk.audio.AudioSink;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

/**
 * 音视频流抽象基类
 */
public abstract class VloudStream{
    /**
     * 根据配置创建流实例
     */
    public static VloudStream create(VloudStreamConfig config){
        // Always returns a new VloudStreamImp; the declared type hides that class from callers.
        return new VloudStreamImp(config);
    }

    public abstract String getStreamId();

    public abstract String getUserId();

    public abstract String getRoomId();

    public abstract String getToken();

    public abstract VloudStreamConfig getConfig();

    public abstract int getState();

    /**
     * Package-private, unlike the other getters, so only classes in org.dalsano.webrtc.sdk can
     * read the creation time.
     */
    abstract long getCreateTime();

    public abstract Map<String, String> getExtras();

    public abstract boolean isPublishing();

    public abstract boolean isLocal();

    public abstract boolean isAudioEnabled();

    public abstract boolean isVideoEnabled();

    public abstract void enableAudio();

    public abstract void enableVideo();


    public abstract boolean isRecording();


    public abstract void setBitrate(int maxBitrate);

    public abstract void setVideoCapturer(VideoCapturer videoCapturer);

    public abstract void setVolume(double value);


    public abstract void setResolutions(List<Size> streamResolutions);

    public abstract void muteAudio(boolean isMute);

    public abstract void muteVideo(boolean isMute);

    public abstract void startRecord(@NonNull String path, String spec, String profile, int width, int height, int fps, int bitrate, double audioVolume) throws IOException;



    /**
     * Video sinks use the VideoSink type while audio sinks use this package's AudioSink; each
     * setter has its own remove method.
     */
    public abstract void setVideoSink(VideoSink observer);

    public abstract void removeVideoSink(VideoSink observer);

    public abstract void setAudioSink(AudioSink observer);


    public abstract void removeAudioSink(AudioSink observer);

    /**
     * Takes VloudStreamObserver, which implements the lifecycle, state and event listener
     * interfaces at once, so one object receives all three groups of callbacks.
     */
    public abstract void setObserver(VloudStreamObserver observer);


    public abstract void start();

    public abstract void setConfig(VloudStreamConfig config);

    public abstract void reconnect();

    public abstract void stop();

    public abstract void release();


    public abstract void startPublish();

    public abstract void setSize(String link, int width, int height);

    public abstract void pause();

    public abstract void stopPublish();

    public abstract void resume();

    public abstract void setParameter(String parameter, int value);

    public abstract void setMirror(boolean enable);

    public abstract void setRole(int framerate);

    public abstract void switchCamera();

    public abstract void setLabel(String str);

    public abstract void saveSnapshot(@NonNull String path, @NonNull Bitmap watermark, int marginLeft, int marginTop, double size);

    public abstract void drawWatermark(@NonNull String resourceId, @NonNull Bitmap watermark, int marginLeft, int marginTop, int positionX, int positionY, double alpha);

}
