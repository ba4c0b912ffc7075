// Stand-in for the vendor RTC SDK (org.jaltavia.sdk, a renamed vendor package): the real-time
// audio/video engine is a device/host service and is not rebuilt; these are the engine's event callbacks.
package org.jaltavia.sdk;

import org.jaltavia.sdk.model.data.RoomInfo;
import org.jaltavia.sdk.model.data.Statistics;
import org.jaltavia.sdk.model.data.VoiceVolumeInfo;

import java.util.ArrayList;

public interface BRTCEventHandler {

    enum VolumeType {
        AUTO, MEDIA, VOIP
    }

    void firstRemoteAudioFrameDecoded(int uid);

    void firstRemoteVideoFrameDecoded(int uid, int width, int height);

    void onConnectionChangedToState(int state);

    void onError(int errorCode);

    void onEvicted(String userId, int roomNum);

    void onFirstRemoteAudioFrame(int uid);

    void onFirstVideoFrameRendered(int uid, int width, int height);

    void onJoinedRoom(String domain, int roomId, RoomInfo roomInfo);

    void onLeaveRoom(BRTCTypes.StatsListener statsListener);

    void onRoomClosed(String domain);

    void onScreenCapturePaused();

    void onScreenCaptureResumed();

    void onScreenCaptureStarted();

    void onScreenCaptureStopped(int reason);

    void onSendFirstLocalAudioFrame(int userId);

    void onSendFirstLocalVideoFrame(int userId);

    void onStatistics(Statistics statistics);

    void onTokenExpire(String expiredToken);

    void onTokenPrivilegeWillExpire(String token, int expireTimeRemain);

    void onUserAudioAvailable(int userId, boolean enabled);

    void onUserJoined(String domain, int userId);

    void onUserLeave(String domain, int userId, BRTCTypes.StatsListener statsListener);

    void onUserSubStreamAvailable(int userId, boolean enabled);

    void onUserVideoAvailable(int userId, boolean enabled);

    void onUserVoiceVolume(ArrayList<VoiceVolumeInfo> list, int totalVolume);
}
