package com.belderen.teacher.mvp.event;

/**
 * The rank groups were changed; the exam overview reloads the student analysis.
 */
public class RefreshRankGroupEvent {
}
