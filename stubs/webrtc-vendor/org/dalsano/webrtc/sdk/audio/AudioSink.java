// Stand-in for the vendor WebRTC client SDK (org.dalsano.webrtc.sdk, a renamed vendor package): receives captured audio.
package org.dalsano.webrtc.sdk.audio;

import java.nio.ByteBuffer;

public interface AudioSink {
    void onAudioData(ByteBuffer data, int bitsPerSample, int sampleRate, int channels, int audioFormat);
}
