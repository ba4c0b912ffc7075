package com.belderen.teacher.examination.event;

/**
 * Posted when the marking keyboard panel type changes; the new type is in AppConfigPrefs.
 */
public class KeyboardPanelChangedEvent {
}
