package com.belderen.teacher.group.event;

import com.belderen.teacher.core.event.ReloadClassListEvent;

/**
 * A class was renamed, dissolved or left. The class list reloads on it.
 */
public class GroupListChangedEvent extends ReloadClassListEvent {
}
