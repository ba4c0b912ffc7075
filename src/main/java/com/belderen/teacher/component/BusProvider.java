/*
 * Adds nothing to EventBusHelper; the private constructor leaves only the inherited statics.
 */
package com.belderen.teacher.component;

/**
 * Another name of the app's event bus: BusProvider.getInstance() is EventBusHelper's bus.
 */
public final class BusProvider extends EventBusHelper {
    private BusProvider() {
    }
}
