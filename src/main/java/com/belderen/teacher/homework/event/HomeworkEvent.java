/*
 * setType returns the event itself, so it can be created and typed in one expression when posted.
 */
package com.belderen.teacher.homework.event;

/**
 * Posted when homework was handed out: type 3 from the home tab, 2 otherwise.
 */
public class HomeworkEvent {
    public int type;

    public HomeworkEvent setType(int type) {
        this.type = type;
        return this;
    }
}
