// Stand-in for the Baijiayun live-class and playback SDK (videoplayer.ui.bean.VideoPlayerConfig): who watches a recording.
package com.baijiayun.videoplayer.ui.bean;

public class VideoPlayerConfig {
    public String userName;
    public String userIdentity;

    public VideoPlayerConfig(String userName, String userIdentity) {
        this.userName = userName;
        this.userIdentity = userIdentity;
    }
}
