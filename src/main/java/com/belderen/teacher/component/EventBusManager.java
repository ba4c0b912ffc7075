/*
 * Adds nothing to EventBusHelper; the private constructor leaves only its inherited statics
 * usable.
 */
package com.belderen.teacher.component;

/**
 * Another name of the app's event bus: EventBusManager.getInstance() is EventBusHelper's bus.
 */
public final class EventBusManager extends EventBusHelper {
    private EventBusManager() {
    }
}
