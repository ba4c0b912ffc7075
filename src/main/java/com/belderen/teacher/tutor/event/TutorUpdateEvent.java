package com.belderen.teacher.tutor.event;

/**
 * The teacher's tutoring of an exercise was saved; the detail screen reloads it.
 */
public class TutorUpdateEvent {
}
