// Stand-in for the vendor RTC SDK (org.jaltavia.sdk, a renamed vendor package): the real-time
// audio/video engine is a device/host service and is not rebuilt; the local user.
package org.jaltavia.sdk.user;

public class UserProfile {
    private final int userId;

    public UserProfile(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
