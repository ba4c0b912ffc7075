package com.belderen.teacher.homework.event;

/**
 * Posted when marks were submitted: screens showing the homework reload it.
 */
public class RefreshDataEvent {
}
