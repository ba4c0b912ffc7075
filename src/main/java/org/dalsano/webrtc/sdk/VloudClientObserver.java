/*
 * Gives empty implementations of both client listener interfaces, so a caller can subclass it and
 * override only the callbacks it needs. Every method body here is empty, so any event whose
 * callback is not overridden is dropped without effect. An instance can be handed wherever either
 * a ClientListener or a ClientStateListener is expected, because this one class satisfies both.
 */
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.bean.MediaType;
import org.dalsano.webrtc.sdk.bean.RoomInfo;
import org.dalsano.webrtc.sdk.bean.RoomState;
import org.dalsano.webrtc.sdk.bean.UpdateUserInfo;

/**
 * Not abstract, so it can be used as is as a listener that ignores every event, or subclassed,
 * anonymously or by name, to react to chosen ones.
 */
public class VloudClientObserver implements VloudClientImp.ClientListener, VloudClientImp.ClientStateListener {
    /**
     * Errors arrive as a numeric code plus message; with this empty body they are dropped unless a
     * subclass overrides it.
     */
    @Override
    public void onError(int code, String errMsg) {

    }

    @Override
    public void onUserJoined(String roomId, VloudUser user) {

    }

    @Override
    public void onUserLeft(String roomId, VloudUser user) {

    }

    @Override
    public void onStreamAdded(VloudStream stream) {

    }

    @Override
    public void onStreamRemoved(VloudStream stream) {

    }

    @Override
    public void onStreamUpdated(VloudStream stream) {

    }

    /**
     * The state change is passed as the nested VloudClientImp.RoomStateChange type, so an override
     * works on that type rather than on a plain string.
     */
    @Override
    public void onRoomStateChanged(String roomId, VloudClientImp.RoomStateChange stateChange) {

    }

    @Override
    public void onRoomStopped(String s) {

    }

    @Override
    public void onRoomJoined() {

    }

    @Override
    public void onSignalReceived(String s, VloudClientImp.SignalMessage signalMessage) {

    }

    @Override
    public void onUserUpdated(String s, VloudUser vloudUser) {

    }

    @Override
    public void onSignalSent(String s, VloudClientImp.SignalMessage signalMessage) {

    }

    @Override
    public void onUserStateChanged(MediaType mediaType, String s) {

    }

    /**
     * Kept and marked deprecated here so that subclasses still compile against the interface; an
     * override of it still gets the annotation's warning.
     */
    @Override
    @Deprecated
    public void onUserAttributeChanged(String s, VloudUser vloudUser, String s1) {

    }

    @Override
    public void onMessageReceived(String s, String s1) {

    }

    @Override
    public void onUserLeaving(String s) {

    }

    @Override
    public void onUserKicked(String s) {

    }

    @Override
    public void onRoomClosed(String s) {

    }

    /**
     * One of several callbacks that carry an int plus a string; onConnectFailed has the same
     * shape, so an override must handle each one separately.
     */
    @Override
    public void onKickedOut(int i, String s) {

    }

    @Override
    public void onTokenExpire(String s) {

    }

    @Override
    public void onDisConnect() {

    }

    @Override
    public void onPlaybackStarted(String s) {

    }

    @Override
    public void onPublishStateChanged(MediaType mediaType, String s) {

    }

    @Override
    public void onBatchPublished(MediaType[] mediaTypes, String s) {

    }

    @Override
    public void onUserPublished(MediaType mediaType, String s) {

    }

    @Override
    public void onUserUnpublished(MediaType mediaType, String s) {

    }

    @Override
    public void onUserInfoUpdated(String s, VloudUser vloudUser, UpdateUserInfo updateUserInfo) {

    }

    @Override
    public void onUserVideoChanged(MediaType mediaType, String s) {

    }

    @Override
    public void onUserMuted(MediaType mediaType, String s) {

    }

    @Override
    public void onRoomInfo(String s, RoomInfo roomInfo) {

    }

    @Override
    public void onRoomEvent(String s, VloudClientImp.RoomEvent roomEvent) {

    }

    @Override
    public void onRoomStateUpdated(String s, RoomState roomState) {

    }

    @Override
    public void onUserRecording(MediaType mediaType, String s) {

    }

    @Override
    public void onRoomPropertyChanged(String s, RoomInfo roomInfo) {

    }

    @Override
    public void onStreamRequest(String s, VloudClientImp.StreamRequest streamRequest) {

    }

    @Override
    public void onNetworkQuality(String s, int i) {

    }

    /**
     * onReconnecting and onReconnected come as a pair with no arguments; an override that tracks
     * connection state needs both.
     */
    @Override
    public void onReconnecting() {

    }

    @Override
    public void onReconnected() {

    }

    /**
     * Deprecated like onJoinedRoom below; both are still declared so the class keeps satisfying
     * the interfaces.
     */
    @Override
    @Deprecated
    public void onUsersUpdated(String s, VloudUser[] vloudUsers, int i, int i1, int i2) {

    }

    @Override
    @Deprecated
    public void onJoinedRoom(String roomId, String userId, String metaData, boolean isHide, boolean videoEnabled, boolean audioEnabled) {

    }

    /**
     * The last callback in the class; like the rest, it does nothing unless overridden.
     */
    @Override
    public void onConnectFailed(int i, String s) {

    }
}
