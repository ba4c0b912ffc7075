package com.belderen.teacher.core.event;

/**
 * The teacher's classes changed on the server, so the class list loads them again.
 */
public class ReloadClassListEvent {
}
