package com.belderen.teacher.mvp.event;

/**
 * A student was added to a class from the search; the class's student list reloads on it.
 */
public class StudentChangedEvent extends StudentListChangedEvent {
}
