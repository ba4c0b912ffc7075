// Stand-in for the Baijiayun live-class UI SDK (speakerlist.item.RemoteItem): a remote user's tile.
package com.baijiayun.live.ui.speakerlist.item;

import android.view.View;

public class RemoteItem implements Switchable {
    private final View view;
    private final boolean audio;
    private final boolean video;
    private final boolean keepAlive;

    public RemoteItem(View view, boolean audio, boolean video, boolean keepAlive) {
        this.view = view;
        this.audio = audio;
        this.video = video;
        this.keepAlive = keepAlive;
    }

    @Override
    public View getView() {
        return view;
    }

    public boolean hasAudio() {
        return audio;
    }

    public boolean hasVideo() {
        return video;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }
}
