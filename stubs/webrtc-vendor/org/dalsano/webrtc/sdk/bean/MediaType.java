// Stand-in for the vendor WebRTC client SDK (org.dalsano.webrtc.sdk, a renamed vendor package): the kind of a published medium.
package org.dalsano.webrtc.sdk.bean;

public enum MediaType {
    AUDIO, VIDEO, SCREEN
}
