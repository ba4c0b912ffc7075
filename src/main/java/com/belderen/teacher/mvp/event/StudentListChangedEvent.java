package com.belderen.teacher.mvp.event;

/**
 * The students of a class changed, so the class's student list loads them again.
 */
public class StudentListChangedEvent {
}
