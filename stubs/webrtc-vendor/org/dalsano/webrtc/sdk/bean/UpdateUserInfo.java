// Stand-in for the vendor WebRTC client SDK (org.dalsano.webrtc.sdk, a renamed vendor package): a plain value the callbacks carry.
package org.dalsano.webrtc.sdk.bean;

public class UpdateUserInfo {
}
