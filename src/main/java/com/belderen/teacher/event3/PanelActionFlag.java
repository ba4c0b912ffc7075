/*
 * Carries either a motion action code or an only-handle-panel flag; each one-argument constructor
 * sets one field and leaves the other at its default, 0 or false.
 */
package com.belderen.teacher.event3;

public class PanelActionFlag {
    private int motionAction;
    private boolean onlyHandlePanel;

    public PanelActionFlag() {
    }

    public int getMotionAction() {
        return motionAction;
    }

    public boolean isOnlyHandlePanel() {
        return onlyHandlePanel;
    }

    public PanelActionFlag(boolean onlyHandlePanel) {
        this.onlyHandlePanel = onlyHandlePanel;
    }

    public PanelActionFlag(int motionAction) {
        this.motionAction = motionAction;
    }
}
