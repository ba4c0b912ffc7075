/*
 * Immutable event with one flag, fixed in the constructor, that lets a receiver tell a save from a
 * setting screen apart from other refreshes.
 */
package com.belderen.teacher.mvp.event;

/**
 * The score groups were changed; the open report reloads its score distribution. fromSetting is
 * true when a custom setting screen saved them.
 */
public class ScoreDistributionRefreshEvent {
    private final boolean fromSetting;

    public ScoreDistributionRefreshEvent(boolean fromSetting) {
        this.fromSetting = fromSetting;
    }

    public boolean isFromSetting() {
        return fromSetting;
    }
}
