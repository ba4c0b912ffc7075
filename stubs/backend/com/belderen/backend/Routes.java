package com.belderen.backend;

import java.util.Map;

/**
 * The path table of the backend stand-in. Paths are written as in the Retrofit interfaces, with
 * or without the leading slash; a path is served whichever host the app sends it to.
 */
public final class Routes {

    private final Map<String, BackendServer.Route> routes;

    Routes(Map<String, BackendServer.Route> routes) {
        this.routes = routes;
    }

    /** An endpoint that needs the access token of a signed-in teacher (status 10 without it). */
    public void add(String path, Handler handler) {
        put(path, handler, false);
    }

    /** An endpoint that answers without a signed-in teacher (login, codes, images). */
    public void open(String path, Handler handler) {
        put(path, handler, true);
    }

    private void put(String path, Handler handler, boolean open) {
        String key = normalize(path);
        if (routes.containsKey(key)) {
            throw new IllegalStateException("path registered twice: " + path);
        }
        routes.put(key, new BackendServer.Route(handler, open));
    }

    /** Drops the leading slash and empty segments, so "a//b" and "/a/b" both read "a/b". */
    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                if (out.length() > 0) {
                    out.append('/');
                }
                out.append(segment);
            }
        }
        return out.toString();
    }
}
