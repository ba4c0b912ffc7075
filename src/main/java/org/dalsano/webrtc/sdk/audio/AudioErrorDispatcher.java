/*
 * Forwards audio record and track error callbacks from the audio device module to delegates that
 * can be replaced. One instance can be registered as both callback types, and the two setters can
 * later swap or clear each target without registering again. Each handler copies its field into a
 * local before the null check, so the delegate that passed the check is the one that gets called.
 */
package org.dalsano.webrtc.sdk.audio;

import com.baijiayun.audio.JavaAudioDeviceModule;

public class AudioErrorDispatcher implements JavaAudioDeviceModule.AudioRecordErrorCallback,
        JavaAudioDeviceModule.AudioTrackErrorCallback {
    /**
     * Passing null stops record errors from being forwarded, since every record handler skips a
     * null delegate.
     */
    public void setRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback callback) {
        recordErrorCallback = callback;
    }

    public void setTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback callback) {
        trackErrorCallback = callback;
    }
    /**
     * Both delegates start as null, so events that arrive before a setter is called are dropped.
     */
    private JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback = null;
    private JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorCallback = null;
    @Override
    public void onWebRtcAudioRecordError(String s) {
        // Reads the field once; if the field were read again after the check, a setter call
        // between check and use could null it.
        JavaAudioDeviceModule.AudioRecordErrorCallback callback = recordErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordError(s);
        }
    }

    @Override
    public void onWebRtcAudioRecordInitError(String s) {
        JavaAudioDeviceModule.AudioRecordErrorCallback callback = recordErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordInitError(s);
        }
    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String s) {
        JavaAudioDeviceModule.AudioRecordErrorCallback callback = recordErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordStartError(audioRecordStartErrorCode, s);
        }
    }

    @Override
    public void onWebRtcAudioTrackError(String s) {
        JavaAudioDeviceModule.AudioTrackErrorCallback callback = trackErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackError(s);
        }
    }

    @Override
    public void onWebRtcAudioTrackInitError(String s) {
        JavaAudioDeviceModule.AudioTrackErrorCallback callback = trackErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackInitError(s);
        }
    }

    /**
     * Forwarded through the track delegate like the track error callbacks, because it belongs to
     * the same interface.
     */
    @Override
    public void onWebRtcAudioTrackRun() {
        JavaAudioDeviceModule.AudioTrackErrorCallback callback = trackErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackRun();
        }
    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {
        JavaAudioDeviceModule.AudioTrackErrorCallback callback = trackErrorCallback;
        if (callback != null) {
            callback.onWebRtcAudioTrackStartError(audioTrackStartErrorCode, s);
        }
    }
}
