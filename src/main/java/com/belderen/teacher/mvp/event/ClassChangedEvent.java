package com.belderen.teacher.mvp.event;

import com.belderen.teacher.core.event.ReloadClassListEvent;

/**
 * A class was created or joined, or its students changed. The class list reloads on it.
 */
public class ClassChangedEvent extends ReloadClassListEvent {
}
