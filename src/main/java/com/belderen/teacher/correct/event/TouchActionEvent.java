/*
 * Holds the MotionEvent action code, set once in the constructor and read by subscribers through
 * getAction.
 */
package com.belderen.teacher.correct.event;

/**
 * Posted on the event bus when a finger goes down on a TouchRelativeLayout; carries the
 * MotionEvent action.
 */
public class TouchActionEvent {
    private final int action;

    public TouchActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
