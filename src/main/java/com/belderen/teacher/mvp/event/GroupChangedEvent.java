package com.belderen.teacher.mvp.event;

import com.belderen.teacher.core.event.ReloadClassListEvent;

/**
 * Students were added to a class. The class list reloads on it.
 */
public class GroupChangedEvent extends ReloadClassListEvent {
}
