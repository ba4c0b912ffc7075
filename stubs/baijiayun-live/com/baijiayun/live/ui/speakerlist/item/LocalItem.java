// Stand-in for the Baijiayun live-class UI SDK (speakerlist.item.LocalItem): the local user's tile.
package com.baijiayun.live.ui.speakerlist.item;

import android.view.View;

public class LocalItem implements Switchable {
    private final View view;
    private final boolean video;

    public LocalItem(View view, boolean video) {
        this.view = view;
        this.video = video;
    }

    @Override
    public View getView() {
        return view;
    }

    public boolean hasVideo() {
        return video;
    }
}
