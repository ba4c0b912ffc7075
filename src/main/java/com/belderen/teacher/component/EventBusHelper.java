/*
 * Wraps ClientHolder's bus behind one INSTANCE. register, unregister and post each look up
 * ClientHolder.getClient() on every call instead of keeping a reference to it.
 */
package com.belderen.teacher.component;

/**
 * Access to the app's one event bus, ClientHolder's Otto bus. Subscribers register themselves and
 * receive posted events in their @Subscribe methods; EventBusManager and BusProvider are other
 * names for it.
 */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    /**
     * Protected so that BusProvider and EventBusManager can extend it; their getInstance() is this
     * inherited method.
     */
    protected EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        ClientHolder.getClient().register(subscriber);
    }

    public void unregister(Object subscriber) {
        ClientHolder.getClient().unregister(subscriber);
    }

    public void post(Object event) {
        ClientHolder.getClient().post(event);
    }
}
