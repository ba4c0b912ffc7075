/*
 * Immutable event; the no-argument constructor delegates to the boolean one with false, so a bare
 * new GlobalConfigEvent() lets the report reload.
 */
package com.belderen.teacher.mvp.event;

/**
 * A report setting (score groups, student borders, target numbers) was saved. refreshNothing true
 * tells the open report not to reload.
 */
public class GlobalConfigEvent {
    private final boolean refreshNothing;

    public GlobalConfigEvent() {
        this(false);
    }

    public GlobalConfigEvent(boolean refreshNothing) {
        this.refreshNothing = refreshNothing;
    }

    public boolean isRefreshNothing() {
        return refreshNothing;
    }
}
