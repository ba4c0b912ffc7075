// Stand-in for the Baijiayun live-class and playback SDK (live.ui.LiveSDKWithUI): the vendor's live-class service is not
// rebuilt; entering a room reports that it cannot be reached.
package com.baijiayun.live.ui;

import android.content.Context;

import com.baijiayun.livecore.context.LPConstants;

public final class LiveSDKWithUI {
    private static RoomEnterConflictListener sConflictListener;

    private LiveSDKWithUI() {
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    public interface LPRoomExitCallback {
        void exit();
    }

    public interface RoomEnterConflictListener {
        void onConflict(Context context, LPConstants.LPEndType type, LPRoomExitCallback callback);
    }

    public static class LiveRoomUserModel {
        private final String userName;
        private final String userAvatar;
        private final String userNumber;
        private final LPConstants.LPUserType userType;

        public LiveRoomUserModel(String userName, String userAvatar, String userNumber, LPConstants.LPUserType userType) {
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userNumber = userNumber;
            this.userType = userType;
        }
    }

    public static void enterRoom(Context context, String code, String name, LiveSDKEnterRoomListener listener) {
        unavailable(listener);
    }

    public static void enterRoom(Context context, long roomId, String sign, LiveRoomUserModel user,
                                 LiveSDKEnterRoomListener listener) {
        unavailable(listener);
    }

    public static void setEnterRoomConflictListener(RoomEnterConflictListener listener) {
        sConflictListener = listener;
    }

    private static void unavailable(LiveSDKEnterRoomListener listener) {
        if (listener != null) {
            listener.onError("The live class service is not available");
        }
    }
}
