package com.belderen.backend;

/**
 * One part's endpoints of the backend stand-in (BackendServer lists them). A part registers its
 * paths and may bring its own seed file, loaded beside seed.json before it registers.
 */
public abstract class Part {

    protected abstract void register(Routes routes);

    /** A data file beside seed.json whose tables are added to the store, or null. */
    protected String seedFile() {
        return null;
    }
}
