package b.j.a;

import android.app.Application;

/**
 * Stand-in for an outside SDK that BeldeRenApp.onCreate initialises under this obfuscated name
 * (one call, J(Application); the library cannot be identified from it, see the libs inventory).
 * It keeps the application and does nothing else.
 */
public final class v {
    private static Application application;

    private v() {
    }

    public static void J(Application app) {
        application = app;
    }

    public static Application getApp() {
        return application;
    }
}
