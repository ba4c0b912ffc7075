// Stand-in for the vendor WebRTC client SDK (org.dalsano.webrtc.sdk, a renamed vendor package): a user in a room.
package org.dalsano.webrtc.sdk;

public class VloudUser {
}
