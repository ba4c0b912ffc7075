/*
 * Passes recorded microphone samples to registered AudioSinks on a dedicated HandlerThread.
 * addSink, removeSink and sample delivery all post to the same handler, so the sink list is
 * touched only on that thread and needs no lock. Posts run in order, so a sink added before a
 * batch of samples arrives receives that batch.
 */
package org.dalsano.webrtc.sdk.audio;

import android.os.Handler;
import android.os.HandlerThread;

import com.baijiayun.audio.JavaAudioDeviceModule;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class LocalAudioDataPipe implements JavaAudioDeviceModule.SamplesReadyCallback {
    private final Handler handler;
    private final LinkedList<AudioSink> sinks;
    public LocalAudioDataPipe() {
        // The thread starts in the constructor, so the pipe is ready to accept posts as soon as it
        // is built.
        HandlerThread handlerThread = new HandlerThread("LocalAudioDataPipe");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        sinks = new LinkedList<>();
    }
    /**
     * Adding is deferred to the handler thread; a sink is not in the list until that post runs.
     */
    public void addSink(final AudioSink sink){
        handler.post(new Runnable() {
            @Override
            public void run() {
                sinks.add(sink);
            }
        });
    }
    public void removeSink(final AudioSink sink){
        handler.post(new Runnable() {
            @Override
            public void run() {
                sinks.remove(sink);
            }
        });

    }
    @Override
    public void onWebRtcAudioRecordSamplesReady(final JavaAudioDeviceModule.AudioSamples audioSamples) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With no sinks the copy is skipped entirely, so idle capture allocates no
                // buffers.
                if(sinks.size() == 0){
                    return;
                }
                // A fresh direct buffer is made for each batch, so sinks never see a later batch
                // overwrite the bytes they were given.
                ByteBuffer data = ByteBuffer.allocateDirect(audioSamples.getData().length);
                data.put(audioSamples.getData());
                // Sets the limit to the bytes just written and the position to zero, so readers
                // see exactly the copied samples.
                data.flip();
                // Every sink receives the same buffer instance, so a sink that moves its position
                // changes what the next sink sees.
                for (AudioSink sink:
                     sinks) {
                    sink.onAudioData(data, 16, audioSamples.getSampleRate(), audioSamples.getChannelCount(), audioSamples.getAudioFormat());
                }
            }
        });
    }
}
