// Stand-in for the Baijiayun live-class and playback SDK (videoplayer.ui.playback.PBRoomUI): the vendor's playback service and
// player are not rebuilt; entering a playback room reports that it cannot be reached.
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;

import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

public final class PBRoomUI {
    private PBRoomUI() {
    }

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String message);
    }

    public static void enterPBRoom(Context context, String roomId, String roomToken, String sessionId,
                                   VideoPlayerConfig config, OnEnterPBRoomFailedListener listener) {
        if (listener != null) {
            listener.onEnterPBRoomFailed("The playback service is not available");
        }
    }
}
