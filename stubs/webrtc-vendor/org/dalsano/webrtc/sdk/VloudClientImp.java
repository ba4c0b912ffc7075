// Stand-in for the vendor WebRTC client SDK (org.dalsano.webrtc.sdk, a renamed vendor package): the
// real-time audio/video engine is a device/host service and is not rebuilt; this holds the client callbacks the SDK's observer classes implement.
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.bean.MediaType;
import org.dalsano.webrtc.sdk.bean.RoomInfo;
import org.dalsano.webrtc.sdk.bean.RoomState;
import org.dalsano.webrtc.sdk.bean.UpdateUserInfo;

public final class VloudClientImp {
    private VloudClientImp() {
    }

    public interface ClientListener {
        void onError(int code, String errMsg);

        void onUserJoined(String roomId, VloudUser user);

        void onUserLeft(String roomId, VloudUser user);

        void onStreamAdded(VloudStream stream);

        void onStreamRemoved(VloudStream stream);

        void onStreamUpdated(VloudStream stream);

        void onRoomStopped(String s);

        void onRoomJoined();

        void onSignalReceived(String s, VloudClientImp.SignalMessage signalMessage);

        void onUserUpdated(String s, VloudUser vloudUser);

        void onSignalSent(String s, VloudClientImp.SignalMessage signalMessage);

        void onUserAttributeChanged(String s, VloudUser vloudUser, String s1);

        void onMessageReceived(String s, String s1);

        void onUserLeaving(String s);

        void onUserKicked(String s);

        void onRoomClosed(String s);

        void onKickedOut(int i, String s);

        void onTokenExpire(String s);

        void onPlaybackStarted(String s);

        void onBatchPublished(MediaType[] mediaTypes, String s);

        void onUserPublished(MediaType mediaType, String s);

        void onUserUnpublished(MediaType mediaType, String s);

        void onUserInfoUpdated(String s, VloudUser vloudUser, UpdateUserInfo updateUserInfo);

        void onUserVideoChanged(MediaType mediaType, String s);

        void onUserMuted(MediaType mediaType, String s);

        void onRoomInfo(String s, RoomInfo roomInfo);

        void onRoomEvent(String s, VloudClientImp.RoomEvent roomEvent);

        void onUserRecording(MediaType mediaType, String s);

        void onRoomPropertyChanged(String s, RoomInfo roomInfo);

        void onStreamRequest(String s, VloudClientImp.StreamRequest streamRequest);

        void onNetworkQuality(String s, int i);

        void onUsersUpdated(String s, VloudUser[] vloudUsers, int i, int i1, int i2);

        void onJoinedRoom(String roomId, String userId, String metaData, boolean isHide, boolean videoEnabled, boolean audioEnabled);
    }

    public interface ClientStateListener {
        void onRoomStateChanged(String roomId, VloudClientImp.RoomStateChange stateChange);

        void onUserStateChanged(MediaType mediaType, String s);

        void onDisConnect();

        void onPublishStateChanged(MediaType mediaType, String s);

        void onRoomStateUpdated(String s, RoomState roomState);

        void onReconnecting();

        void onReconnected();

        void onConnectFailed(int i, String s);
    }

    public static class RoomStateChange {
    }

    public static class SignalMessage {
    }

    public static class RoomEvent {
    }

    public static class StreamRequest {
    }
}
