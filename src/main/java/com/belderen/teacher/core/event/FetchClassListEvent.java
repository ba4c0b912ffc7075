package com.belderen.teacher.core.event;

/**
 * The class list was loaded and stored, so each class-type page reads its classes again.
 */
public class FetchClassListEvent {
}
