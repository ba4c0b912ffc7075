// Stand-in for the vendor-repackaged WebRTC classes (com.baijiayun): the media engine is not rebuilt; a video source.
package com.baijiayun;

public interface VideoCapturer {
}
