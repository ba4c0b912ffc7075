/*
 * Forwards BRTCEventHandler callbacks to a wrapped handler, but never calls it directly. Each
 * method instead posts a Runnable to an Android Handler, so the wrapped listener runs later on
 * that Handler's looper thread while the caller returns at once. Callbacks posted through the same
 * Handler run in the order they were posted. The Handler and the listener are fixed at
 * construction, and if either is null every event is dropped without being queued.
 */
package org.jaltavia.sdk.impl;

import android.os.Handler;

import org.jaltavia.sdk.BRTCEventHandler;
import org.jaltavia.sdk.BRTCTypes;
import org.jaltavia.sdk.model.data.RoomInfo;
import org.jaltavia.sdk.model.data.Statistics;
import org.jaltavia.sdk.model.data.VoiceVolumeInfo;

import java.util.ArrayList;

public class ThreadSafeListener implements BRTCEventHandler {
    /**
     * Target of every post; its looper decides which thread the wrapped listener runs on.
     */
    private Handler handler;
    /**
     * The real receiver; callbacks reach it only from inside posted Runnables, never on the
     * calling thread.
     */
    private BRTCEventHandler listener;

    /**
     * Both references are stored as given and never reassigned in this class, so passing a null
     * here turns the wrapper into a silent sink.
     */
    public ThreadSafeListener(Handler handler, BRTCEventHandler listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Parameters are final so the anonymous Runnable can capture them; the values are fixed at the
     * moment of the call, not when the listener runs.
     */
    @Override
    public void firstRemoteAudioFrameDecoded(final int uid) {
        if (handler != null && listener != null) {
            // The boolean result of post is ignored, so if the Handler's looper is exiting the
            // Runnable is discarded and the listener never hears of this frame.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.firstRemoteAudioFrameDecoded(uid);
                }
            });
        }
    }

    @Override
    public void firstRemoteVideoFrameDecoded(final int uid, final int width, final int height) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.firstRemoteVideoFrameDecoded(uid, width, height);
                }
            });
        }
    }

    @Override
    public void onConnectionChangedToState(final int state) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionChangedToState(state);
                }
            });
        }
    }

    /**
     * Error codes are forwarded unchanged; this class neither interprets nor filters them.
     */
    @Override
    public void onError(final int errorCode) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(errorCode);
                }
            });
        }
    }

    /**
     * userId and roomNum are captured together, so the listener receives the pair exactly as
     * reported for this eviction.
     */
    @Override
    public void onEvicted(final String userId, final int roomNum) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEvicted(userId, roomNum);
                }
            });
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(final int uid) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFirstRemoteAudioFrame(uid);
                }
            });
        }
    }

    /**
     * width and height are captured as ints at call time, so the listener gets the frame size as
     * it was when reported.
     */
    @Override
    public void onFirstVideoFrameRendered(final int uid, final int width, final int height) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFirstVideoFrameRendered(uid, width, height);
                }
            });
        }
    }

    /**
     * RoomInfo is handed over as the same object, not a copy, so any change made to it after this
     * call returns is visible when the listener finally runs.
     */
    @Override
    public void onJoinedRoom(final String domain, final int roomId, final RoomInfo roomInfo) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onJoinedRoom(domain, roomId, roomInfo);
                }
            });
        }
    }

    @Override
    public void onLeaveRoom(final BRTCTypes.StatsListener statsListener) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLeaveRoom(statsListener);
                }
            });
        }
    }

    @Override
    public void onRoomClosed(final String domain) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRoomClosed(domain);
                }
            });
        }
    }

    @Override
    public void onScreenCapturePaused() {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onScreenCapturePaused();
                }
            });
        }
    }

    @Override
    public void onScreenCaptureResumed() {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onScreenCaptureResumed();
                }
            });
        }
    }

    @Override
    public void onScreenCaptureStarted() {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onScreenCaptureStarted();
                }
            });
        }
    }

    @Override
    public void onScreenCaptureStopped(final int reason) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onScreenCaptureStopped(reason);
                }
            });
        }
    }

    @Override
    public void onSendFirstLocalAudioFrame(final int userId) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSendFirstLocalAudioFrame(userId);
                }
            });
        }
    }

    @Override
    public void onSendFirstLocalVideoFrame(final int userId) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSendFirstLocalVideoFrame(userId);
                }
            });
        }
    }

    /**
     * Statistics is likewise passed without a copy; if the caller reuses one instance and updates
     * it before the posted Runnable runs, the listener reads the updated values.
     */
    @Override
    public void onStatistics(final Statistics statistics) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStatistics(statistics);
                }
            });
        }
    }

    /**
     * The expired token string is forwarded unchanged; nothing here refreshes or stores it.
     */
    @Override
    public void onTokenExpire(final String expiredToken) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onTokenExpire(expiredToken);
                }
            });
        }
    }

    /**
     * expireTimeRemain is forwarded exactly as received; time spent waiting in the Handler's queue
     * is not subtracted, so the value the listener sees can be slightly high.
     */
    @Override
    public void onTokenPrivilegeWillExpire(final String token, final int expireTimeRemain) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onTokenPrivilegeWillExpire(token, expireTimeRemain);
                }
            });
        }
    }

    @Override
    public void onUserAudioAvailable(final int userId, final boolean enabled) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserAudioAvailable(userId, enabled);
                }
            });
        }
    }

    @Override
    public void onUserJoined(final String domain, final int userId) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserJoined(domain, userId);
                }
            });
        }
    }

    /**
     * statsListener is passed through untouched; this wrapper never calls it itself.
     */
    @Override
    public void onUserLeave(final String domain, final int userId, final BRTCTypes.StatsListener statsListener) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserLeave(domain, userId, statsListener);
                }
            });
        }
    }

    @Override
    public void onUserSubStreamAvailable(final int userId, final boolean enabled) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserSubStreamAvailable(userId, enabled);
                }
            });
        }
    }

    @Override
    public void onUserVideoAvailable(final int userId, final boolean enabled) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onUserVideoAvailable(userId, enabled);
                    }
                }
            });
        }
    }

    /**
     * The list is the caller's own ArrayList, not a copy; clearing or refilling it before the
     * Runnable runs changes what the listener receives alongside totalVolume.
     */
    @Override
    public void onUserVoiceVolume(final ArrayList<VoiceVolumeInfo> list, final int totalVolume) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserVoiceVolume(list, totalVolume);
                }
            });
        }
    }
}
