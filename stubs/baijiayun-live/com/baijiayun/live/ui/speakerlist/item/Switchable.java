// Stand-in for the Baijiayun live-class UI SDK (speakerlist.item.Switchable): a video tile that can move between
// the speaker list and the main area.
package com.baijiayun.live.ui.speakerlist.item;

import android.view.View;

public interface Switchable {
    View getView();
}
